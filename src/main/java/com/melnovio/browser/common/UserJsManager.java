/*
 * Reads the user.js asset into memory and exposes its text prefixed with the javascript: scheme,
 * so the result can be used as a script URL.
 */
package com.melnovio.browser.common;

import android.content.Context;

import com.melnovio.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * @描述 提供user.js文件的读取
 * 
 */
public class UserJsManager {
    // 单例实现
    private static UserJsManager instance;

    public static UserJsManager getInstance() {
        if (instance == null) {
            instance = new UserJsManager();
        }
        return instance;
    }

    // Log输出
    private static final String TAG = "UserJsManager";

    // user.js文件名
    private static final String USER_JS_FILE = "user.js";

    // 内容前缀
    private String scriptPrefix = "javascript:";

    // 供外部获得内容前缀
    public String getScriptPrefix() {
        return scriptPrefix;
    }

    /**
     * 读取user.js文件内容
     * 
     * @param context
     *            上下文引用
     */
    public void init(Context context) {
        // Each successful call appends the asset's text to the current prefix. Before init runs,
        // or when opening the asset fails, getScriptPrefix returns only the scheme.
        try {
            InputStream in = context.getAssets().open(USER_JS_FILE);
            scriptPrefix += FileUtil.readStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
