/*
 * WebView subclass that applies the browser's settings when built, remembers the page client it is
 * given and tracks pause state. Both constructors run initializeOptions, which turns on
 * JavaScript, zoom, wide viewport, DOM storage, app cache and database storage under the app cache
 * dir, sets the user agent and reads the user choices once from SettingManager. WebViewBrowserView
 * later re-applies single settings through its go method and reads the URL, incognito flag and
 * upload folder through this class.
 */
package com.melnovio.browser.browserview.webview;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnovio.browser.browserview.webview.useragent.UserAgentBuilder;
import com.melnovio.browser.browserview.webview.useragent.WebSettingsHelper;
import com.melnovio.browser.common.SettingManager;
import com.melnovio.util.FileUtil;
import com.melnovio.util.LogUtil;

import java.io.File;

/**
 * Android原生WebView扩展基类
 *
 */
public class AndroidWebView extends WebView
{
    private static final String TAG = "AndroidWebView";

    private static final String APP_CACHE_DIR = "/webviewAppCache";

    private static final String DATABASES_DIR = "/webviewDatabases";

    /**
     * Public, and the folder that close deletes under the app cache dir.
     */
    public static final String UPLOAD_DIR = "/webviewUpload";

    /**
     * Limit handed to WebSettingsHelper.setAppCache, equal to 16 × 1024 × 1024.
     */
    private static final int MAX_APP_CACHE_SIZE = 16777216;

    /**
     * Owning wrapper, set by setBrowserView from the WebViewBrowserView constructor; null before
     * that.
     */
    WebViewBrowserView browserView;

    /**
     * Page cache capacity picked from the device memory class in initializeOptions, either 5 or 1.
     */
    private int cacheSize;

    private Context mContext;

    /**
     * Copied from SettingManager at construction and changed only through setEnableIncognito;
     * nothing in this class applies it to WebSettings.
     */
    private boolean incognito;

    /**
     * True between onPause and the next onResume, so each pause is matched by one WebView resume.
     */
    private boolean paused = false;

    /**
     * Set when setWebViewClient receives a PageWebViewClient; getCurrentUrl reads from it once
     * present.
     */
    private PageWebViewClient pageClient;

    final Handler uiHandler = new LongClickMessageHandler(this);

    @SuppressWarnings("deprecation")
    public AndroidWebView(Context context)
    {
        super(context);
        initializeOptions(context);
    }

    public AndroidWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initializeOptions(context);
    }

    /**
     * Setting values are read once here; later changes reach the view only when
     * WebViewBrowserView.go re-applies them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initializeOptions(Context context)
    {
        LogUtil.logDebug(TAG, "initializeOptions");
        mContext = context;
        WebSettings webSettings = getSettings();

        // 打开JS支持
        webSettings.setJavaScriptEnabled(true);

        // 设置概览模式加载
        WebSettingsHelper.setLoadWithOverviewMode(webSettings, true);

        // 设置支持Viewport
        webSettings.setUseWideViewPort(true);

        // 启用WebView内建的缩放功能
        webSettings.setSupportZoom(true);

        // 设置WebView显示缩放控件
        webSettings.setBuiltInZoomControls(true);

        // 隐藏缩放控件
        WebSettingsHelper.disableDisplayZoomControls(this, webSettings);

        // 启用插件按需加载
        WebSettingsHelper.enablePluginOnDemand(webSettings);

        // 设置WebView的渲染级别
        WebSettingsHelper.setRenderPriority(webSettings,
                WebSettings.RenderPriority.HIGH);

        // 设置缓存模式为默认
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 设置WebView的User-Agent字符串
        webSettings.setUserAgentString(UserAgentBuilder.buildUserAgent(this));

        // 是否允许Cookie
        CookieManager.getInstance().setAcceptCookie(true);

        // 设置滚动条样式
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // 设置隐私模式
        incognito = SettingManager.getInstance().getEnableIncognito();

        // 设置默认文本字体大小
        webSettings.setTextZoom(SettingManager.getInstance().getTextSize());

        // 设置WebView是否支持保存表单数据
        webSettings.setSaveFormData(SettingManager.getInstance()
                .getSaveFormData());

        // 设置是否支持地理位置服务
        webSettings.setGeolocationEnabled(SettingManager.getInstance()
                .isGeoLocationEnabled());

        // 设置是否显示图片
        webSettings.setBlockNetworkImage(SettingManager.getInstance()
                .isBlockImages());

        // 设置是否保存密码
        WebSettingsHelper.setSavePassword(webSettings, SettingManager
                .getInstance().getSavePassword());

        // 设置应用程序缓存
        WebSettingsHelper.setAppCache(webSettings, true, MAX_APP_CACHE_SIZE,
                context.getCacheDir().getAbsolutePath() + APP_CACHE_DIR);

        // 启用DOM存储
        WebSettingsHelper.setDomStorageEnabled(webSettings, true);

        // 按设置启用地理位置
        WebSettingsHelper.setGeolocationEnabled(webSettings, SettingManager
                .getInstance().isGeoLocationEnabled());

        // 设置数据库及其存储路径
        WebSettingsHelper.setDatabase(webSettings, true, context.getCacheDir()
                .getAbsolutePath() + DATABASES_DIR);

        // getMemoryClass gives the app's heap limit in megabytes; above 16 the page cache capacity
        // is 5, otherwise 1, so a device reporting exactly 16 gets 1.
        int memoryClass = ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();

        if (memoryClass > 16)
        {
            cacheSize = 5;
        }
        else
        {
            cacheSize = 1;
        }

        // 根据内存等级设置页面缓存容量
        WebSettingsHelper.setPageCacheCapacity(webSettings, cacheSize);

        // 设置长按是否有效
        setLongClickable(true);

        // 注册长按处理事件监听器
        setOnLongClickListener(new LongClickListener(this));

    }

    /**
     * 删除上传文件缓存数据
     */
    public void close()
    {
        // Deletes the webviewUpload folder under the app cache dir; mContext is set in
        // initializeOptions, so this works after either constructor.
        FileUtil.deleteRecursive(new File(mContext.getCacheDir()
                .getAbsolutePath() + UPLOAD_DIR), false);
    }

    /**
     * 获取当前URL
     *
     * @return 当前URL
     */
    public String getCurrentUrl()
    {
        // Prefers the URL tracked by the PageWebViewClient and falls back to WebView.getUrl until
        // one is installed.
        return (pageClient == null) ? getUrl() : pageClient.getCurrentUrl();
    }

    /**
     * 获取是否允许隐私模式
     *
     * @return true=允许隐私模式
     */
    public boolean getEnableIncognito()
    {
        return incognito;
    }

    /**
     * 获取UA字符串
     *
     * @return UA字符串
     */
    public String getUserAgentString()
    {
        return WebSettingsHelper.getUserAgentString(getSettings());
    }

    /*
     * (non-Javadoc)
     *
     * @see android.webkit.WebView#loadUrl(java.lang.String)
     */
    @Override
    public void loadUrl(String url)
    {
        super.loadUrl(url);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.webkit.WebView#onPause()
     */
    @Override
    public void onPause()
    {
        // Marking paused before calling super lets onResume know a matching resume is due.
        paused = true;
        super.onPause();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.webkit.WebView#onResume()
     */
    @Override
    public void onResume()
    {
        // Without a prior onPause this does nothing, so repeated or unpaired resume calls never
        // reach WebView.onResume.
        if (paused)
        {
            super.onResume();
            paused = false;
        }
    }

    /**
     * 设置父窗口引用
     *
     * @param parent
     *            父窗口引用
     */
    protected void setBrowserView(WebViewBrowserView parent)
    {
        browserView = parent;
    }

    /**
     * 设置是否允许隐私模式
     *
     * @param value
     *            true=允许隐私模式
     */
    public void setEnableIncognito(boolean value)
    {
        incognito = value;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.webkit.WebView#setWebViewClient(android.webkit.WebViewClient)
     */
    @Override
    public void setWebViewClient(WebViewClient client)
    {
        // Other client types are installed without changing pageClient.
        if (client instanceof PageWebViewClient)
        {
            pageClient = (PageWebViewClient) client;
        }
        super.setWebViewClient(client);
    }
}
