/*
 * Shows queued dialog requests one at a time through a single shared instance. enqueue adds an
 * entry; when nothing is current, showNext picks the first pending entry whose tag is the current
 * tag or null and attaches it. When that request reports finishing, its listener removes it and
 * calls showNext again. Tags are compared by identity. setEnabled(false) stops entries from being
 * picked. The removal methods dismiss a matching current request but do not advance the queue
 * themselves.
 */
package com.melnovio.dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DialogQueue {

	QueueEntry current;

	List pending = new ArrayList();

	private boolean enabled = true;

	private static DialogQueue instance = new DialogQueue();

	private DialogTag currentTag;

	public static DialogQueue getInstance() {
		return instance;
	}

	/**
	 * Example: pending holds A tagged T1, then B with no tag, and the current tag is T2. A is
	 * skipped and B is shown. When nothing matches, current stays null until enqueue,
	 * setCurrentTag or setEnabled tries again.
	 */
	final void showNext() {
		if (enabled) {
			current = null;
			for (Iterator iter = pending.iterator(); iter.hasNext();) {
				QueueEntry entry = (QueueEntry) iter.next();
				if (entry.tag == currentTag || entry.tag == null) {
					iter.remove();
					showEntry(entry);
					return;
				}
			}
		}
	}

	private void showEntry(QueueEntry entry) {
		current = entry;
		current.request.attach(current.mContext);
		current.request.setFinishedListener(new QueueRequestListener(this));
	}

	/**
	 * 入队
	 * 
	 * @param context
	 *            上下文
	 * @param tag
	 *            标签
	 * @param r
	 *            请求
	 */
	public void enqueue(Context context, DialogTag tag, DialogRequest r) {
		pending.add(new QueueEntry(context, tag, r));
		if (current == null) {
			showNext();
		}
	}

	/**
	 * 设置当前Tag
	 * 
	 * @param tag
	 *            标签
	 */
	public void setCurrentTag(DialogTag tag) {
		currentTag = tag;
		if (current == null) {
			showNext();
		}
	}

	/**
	 * 移除
	 * 
	 * @param tag
	 *            标签
	 */
	public void removeByTag(DialogTag tag) {
		List newPending = new ArrayList();
		for (Iterator iter = pending.iterator(); iter.hasNext();) {
			QueueEntry entry = (QueueEntry) iter.next();
			if (entry.tag != tag) {
				newPending.add(entry);
			}
		}
		pending = newPending;
		if (current != null && current.tag == tag) {
			current.request.dismiss();
		}
	}

	/**
	 * 设置队列是否有效
	 * 
	 * @param flag
	 *            是否有效
	 */
	public void setEnabled(boolean flag) {
		enabled = flag;
		if (enabled && current == null) {
			showNext();
		}
	}

	/**
	 * 移除请求
	 * @param request 请求
	 */
	public void removeRequest(DialogRequest request) {
		for (Iterator iter = pending.iterator(); iter.hasNext();) {
			QueueEntry entry = (QueueEntry) iter.next();
			if (entry.request.equals(request)) {
				iter.remove();
			}
		}
		if (current != null && request.equals(current.request)) {
			if (current.request.canShow()) {
				current.request.dismiss();
			}
		}
	}

}
