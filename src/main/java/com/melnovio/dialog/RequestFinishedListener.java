package com.melnovio.dialog;

/**
 * 弹出请求关闭监听
 * 
 * 
 */
public interface RequestFinishedListener {
    /**
     * 请求完成
     * 
     * @param r
     *            对象
     */
    public void onRequestFinished(DialogRequest r);
}
