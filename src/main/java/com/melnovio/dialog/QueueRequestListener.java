/*
 * Finished listener that DialogQueue installs on each request it shows.
 */
package com.melnovio.dialog;

import java.util.Iterator;

class QueueRequestListener implements RequestFinishedListener {

	final DialogQueue queue;

	QueueRequestListener(DialogQueue queue) {
		this.queue = queue;
	}

	@Override
	public void onRequestFinished(DialogRequest request) {
		for (Iterator iter = queue.pending.iterator(); iter.hasNext();) {
			QueueEntry entry = (QueueEntry) iter.next();
			if (entry.request.equals(request)) {
				iter.remove();
			}
		}
		// Only finishing the current request advances the queue. If the current request still
		// reports canShow, it is dismissed first.
		if (queue.current != null && request.equals(queue.current.request)) {
			if (queue.current.request.canShow()) {
				queue.current.request.dismiss();
			}
			queue.showNext();
		}
	}
}
