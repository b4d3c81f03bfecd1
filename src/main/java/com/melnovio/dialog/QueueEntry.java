/*
 * One queued dialog: the request, the context it will be attached to, and its tag.
 */
package com.melnovio.dialog;

import android.content.Context;

class QueueEntry {
	Context mContext;
	DialogTag tag;
	DialogRequest request;

	QueueEntry(Context context, DialogTag tag, DialogRequest r) {
		mContext = context;
		this.tag = tag;
		request = r;
	}
}
