/*
 * Process-wide singleton for showing toasts. showToast and showToastResource reuse one platform
 * Toast and change its text each time. showActionToast and showCardToast build a new styled toast
 * per call and do nothing for a null activity, and cancelActivityToasts clears the action toasts
 * of an activity.
 */
package com.melnovio.cache;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import com.github.johnpersano.supertoasts.SuperActivityToast;
import com.github.johnpersano.supertoasts.SuperCardToast;
import com.github.johnpersano.supertoasts.SuperToast;

public class ToastHelper {
	private static ToastHelper instance = new ToastHelper();
	/**
	 * Created by the first showToast call that has a non-null context and kept afterwards;
	 * contexts passed later are ignored.
	 */
	private Toast toast;

	private ToastHelper() {
	}

	public static ToastHelper getInstance() {
		return instance;
	}

	public void showToast(Context context, String msg) {
		if (toast != null) {
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setText(msg);
		} else {
			// With no toast yet and a null context, nothing is shown.
			if (context != null) {
				toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
			}
		}
		if (toast != null) {
			toast.show();
		}
	}

	public void cancelActivityToasts(Activity activity) {
		SuperActivityToast.clearSuperActivityToastsForActivity(activity);
	}

	public void showActionToast(Activity activity, int resId, int resTextId, com.github.johnpersano.supertoasts.util.OnClickWrapper listener) {
		if (activity != null) {
			// Button toast lasting 2750 ms whose button shows the text of resTextId beside a
			// transparent icon.
			SuperActivityToast superActivityToast = new SuperActivityToast(activity, SuperToast.Type.BUTTON);
			superActivityToast.setText(activity.getString(resId));
			superActivityToast.setDuration(2750);
			superActivityToast.setTextColor(Color.WHITE);
			superActivityToast.setButtonIcon(android.R.color.transparent, activity.getString(resTextId));
			superActivityToast.setOnClickWrapper(listener);
			superActivityToast.setAnimations(SuperToast.Animations.FADE);
			superActivityToast.show();
		}
	}

	public void showCardToast(Activity activity, int resId) {
		if (activity != null) {
			final SuperCardToast scToast = new SuperCardToast(activity, SuperToast.Type.STANDARD);
			scToast.setText(activity.getString(resId));
			scToast.setDuration(3500);
			scToast.setTextColor(Color.WHITE);
			scToast.setAnimations(SuperToast.Animations.FADE);
			scToast.show();
		}
	}

	public void showToastResource(Context context, int resId) {
		if (context != null) {
			showToast(context, context.getString(resId));
		}
	}
}
