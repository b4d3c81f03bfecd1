/*
 * Callback type whose single method receives a cancelled dialog request.
 */
package com.melnovio.dialog;

/**
 * 弹出请求显示监听
 * 
 * 
 */
public interface RequestShownListener {
    public void onRequestCancelled(DialogRequest r);
}
