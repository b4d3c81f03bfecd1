/*
 * Base for dialog requests: attach(Context) builds an AlertDialog from the subclass hooks for
 * title, message, content view and button texts, then creates and shows it. Button clicks, cancels
 * and dismissals come back through small listener classes that call onButtonClicked,
 * notifyCancelled and notifyDismissed. The built dialog is kept in mDialog: attach runs only while
 * it is null, and dismiss and dismissSilently run only once it is set. The show listener reads
 * mContext and mDialog.
 */
package com.melnovio.dialog.variants;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.DialogRequest.DialogButton;
import com.melnovio.dialog.RequestFinishedListener;
import com.melnovio.dialog.RequestShownListener;
import com.melnovio.util.ErrorUtil;

public abstract class AbstractDialogRequest implements DialogRequest {

    /**
     * Set by buildDialog and null until attach runs; ShowListener reads it to resolve the button
     * color.
     */
    Context mContext;

    protected AlertDialog.Builder builder;

    /**
     * Null until attach; neither dismiss nor dismissSilently clears it, so a second attach on the
     * same request is refused.
     */
    protected AlertDialog mDialog;

    protected RequestShownListener observer;

    private RequestFinishedListener dismissListener;

    public AbstractDialogRequest(RequestShownListener observer) {
        this.observer = observer;
    }

    /**
     * Reports through onRequestCancelled. It runs on user cancel and on dismiss(); a null observer
     * is skipped.
     */
    final void notifyCancelled() {
        if (this.observer != null) {
            this.observer.onRequestCancelled(this);
        }
    }

    /**
     * Tells the finished listener, if one is set, that the dialog has gone; wired to the dialog's
     * dismiss event.
     */
    final void notifyDismissed() {
        if (this.dismissListener != null) {
            this.dismissListener.onRequestFinished(this);
        }
    }

    /**
     * Fallback body used by createContent when the subclass gives no view: left-aligned,
     * vertically centered text in the dialog message style.
     */
    protected View createMessageView(Context context, String message) {
        TextView titleView = new TextView(context);
        titleView.setText(message);
        titleView.setTextAppearance(context, R.style.DialogMessageStyle);
        titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        return titleView;
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup parent);

    protected abstract String getTitle(Context context);

    protected abstract String getMessage(Context context);

    protected abstract String getButtonText(Context context, DialogButton button);

    protected abstract void onButtonClicked(DialogButton button);

    /**
     * A non-null createContentView result means the wrapped view from createContent becomes the
     * body. Otherwise a non-empty message is set as plain text, and with neither the dialog has no
     * body. createContentView runs here once as a probe and again inside createContent, so
     * subclasses must tolerate building their view twice. Buttons are added only for non-empty
     * texts: a subclass returning null for Neutral gets just OK and Cancel.
     */
    protected void buildDialog(Context context) {
        this.mContext = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogStyle);
        this.builder = builder;
        LinearLayout contentRoot = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_content_holder, null, false);
        View content = createContentView(LayoutInflater.from(context), contentRoot);
        if (content != null) {
            builder.setView(createContent(context));
        } else if (!TextUtils.isEmpty(getMessage(context))) {
            builder.setMessage(getMessage(context));
        }
        String title = getTitle(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        String positiveButton = getButtonText(context, DialogButton.Positive);
        if (!TextUtils.isEmpty(positiveButton)) {
            builder.setPositiveButton(positiveButton, new PositiveClickListener(this));
        }

        String neutralButton = getButtonText(context, DialogButton.Neutral);
        if (!TextUtils.isEmpty(neutralButton)) {
            builder.setNeutralButton(neutralButton, new NeutralClickListener(this));
        }

        String negativeButton = getButtonText(context, DialogButton.Negative);
        if (!TextUtils.isEmpty(negativeButton)) {
            builder.setNegativeButton(negativeButton, new NegativeClickListener(this));
        }
        // Cancel (back key or outside touch) goes to notifyCancelled, and every dismissal goes to
        // notifyDismissed.
        builder.setOnCancelListener(new CancelListener(this));
        builder.setOnDismissListener(new DismissListener(this));
    }

    /**
     * Puts the view in the holder layout's hold_content frame, copying its own layout params when
     * it has any; otherwise it fills the width and wraps its height.
     */
    protected View createContent(Context context) {
        LinearLayout contentRoot = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_content_holder, null, false);
        View content = createContentView(LayoutInflater.from(context), contentRoot);
        if (content == null) {
            content = createMessageView(context, getMessage(context));
        }
        @SuppressWarnings("ConstantConditions") FrameLayout contentHolder = contentRoot.findViewById(R.id.hold_content);
        ViewGroup.LayoutParams params = null;
        try {
            params = content.getLayoutParams();
        } catch (Exception ignored) {
        }
        if (params != null) {
            contentHolder.addView(content, new FrameLayout.LayoutParams(params));
        } else {
            contentHolder.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        return contentRoot;
    }

    /**
     * buildDialog must run first, or builder is still null.
     */
    protected void createDialog() {
        mDialog = builder.create();
    }

    @Override
    public final void setShownListener(RequestShownListener observer) {
        this.observer = observer;
    }

    @Override
    public void setFinishedListener(RequestFinishedListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * True only while the dialog exists and is on screen; false before attach.
     */
    @Override
    public boolean canShow() {
        return mDialog != null ? mDialog.isShowing() : false;
    }

    /**
     * One-shot: a second call finds mDialog set and goes to ErrorUtil.fail instead. The show
     * listener is set before show() so that it sees the first showing.
     */
    @Override
    public void attach(Context context) {
        if (mDialog != null) {
            ErrorUtil.fail();
            return;
        }
        buildDialog(context);
        createDialog();
        mDialog.setOnShowListener(new ShowListener(this));
        mDialog.show();
    }

    @Override
    public void dismiss() {
        if (mDialog == null) {
            ErrorUtil.fail();
            return;
        }
        notifyCancelled();
        mDialog.dismiss();
    }

    /**
     * Closes the dialog without telling the observer; the finished listener still fires through
     * the dismiss event.
     */
    protected void dismissSilently() {
        if (mDialog == null) {
            ErrorUtil.fail();
            return;
        }
        mDialog.dismiss();
    }
}
