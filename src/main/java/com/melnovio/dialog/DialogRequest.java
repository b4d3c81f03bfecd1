package com.melnovio.dialog;

import android.content.Context;

/**
 * 弹出请求接口
 * 
 * 
 */
public interface DialogRequest {
    public enum DialogButton {
        Positive, Negative, Neutral
    }

    /**
     * 弹出请求管理器调用此函数来描返回一个布尔值表示对话框是否可以弹出
     * 
     * @return 返回一个布尔值表示对话框是否可以弹出
     */
    public boolean canShow();

    public void dismiss();

    /**
     * 设置关闭监听
     * 
     * @param listener
     *            监听器
     */
    public void setFinishedListener(RequestFinishedListener listener);

    /**
     * 设置显示监听
     * 
     * @param listener
     *            监听器
     */
    public void setShownListener(RequestShownListener listener);

    /**
     * 关联上下文
     * 
     * @param context
     *            上下文
     */
    public void attach(Context context);
}
