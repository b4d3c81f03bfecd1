/*
 * BrowserView implementation that wraps one AndroidWebView and wires its event paths. The
 * constructor installs a PageWebViewClient and a BrowserWebChromeClient, whose events pass through
 * BrowserPageListener and BrowserChromeListener to the callback from setCallback. Dialogs,
 * uploads, downloads, detected videos and fullscreen video go to the BrowserViewHost. The
 * package-private fields browserViewListener, dialogDelegate and videoUrl are shared with those
 * helper classes. Most calls are forwarded to the WebView; go re-applies single settings from
 * SettingManager, and customViewShowing keeps fullscreen entry and exit paired.
 */
package com.melnovio.browser.browserview.webview;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.melnovio.browser.browserview.BrowserView;
import com.melnovio.browser.browserview.BrowserViewCallback;
import com.melnovio.browser.browserview.BrowserViewHost;
import com.melnovio.browser.browserview.webview.useragent.WebSettingsHelper;
import com.melnovio.browser.common.SettingManager;
import com.melnovio.contextmenu.ContextMenuItem;
import com.melnovio.util.DisplayUtil;

public class WebViewBrowserView implements BrowserView
{
    private static final String TAG = "AndroidBrowserView";

    /**
     * Null until setCallback; the listeners check it before each use, so events arriving before
     * that are dropped.
     */
    BrowserViewCallback browserViewListener;

    /**
     * Host given to the constructor and shared with both clients, the download listener and the
     * video bridge.
     */
    BrowserViewHost dialogDelegate;

    /**
     * True while a fullscreen custom view is shown, so each enter and each exit acts only once.
     */
    private boolean customViewShowing;

    /**
     * Created on each fullscreen entry and dropped on exit, so it is non-null only while
     * customViewShowing is true.
     */
    private FullscreenHelper fullscreenVideoHolder;

    private AndroidWebView webView;

    private BrowserWebChromeClient chromeClient;

    private PageWebViewClient pageClient;

    /**
     * Last video URL passed to the host; written by JavascriptVideoBridge and cleared by
     * BrowserPageListener on page start and on history updates.
     */
    String videoUrl;

    /**
     * 构造函数
     *
     * @param context
     *            当前上下文环境
     */
    public WebViewBrowserView(Context context, BrowserViewHost dialogDelegate)
    {
        this.dialogDelegate = dialogDelegate;
        webView = new AndroidWebView(context);
        // Gives the WebView its owner before any client is attached.
        webView.setBrowserView(this);

        // 创建页面事件接收处理器
        pageClient = WebSettingsHelper
                .createWebViewClient(new BrowserPageListener(this));
        // The host is set on the page client before it is installed, and installing it through
        // AndroidWebView.setWebViewClient also makes it the source for getUrl.
        pageClient.setDialogHost(this.dialogDelegate);
        webView.setWebViewClient(pageClient);

        // 创建Chrome事件接收处理器（支持UI操作）
        chromeClient = WebSettingsHelper.createWebView(context,
                new BrowserChromeListener(this));
        // The chrome client needs the host before the first page can raise a dialog or an upload
        // request.
        chromeClient.setDialogDelegate(this.dialogDelegate);
        webView.setWebChromeClient(chromeClient);

        // 添加到系统JavaScript脚本接口
        webView.addJavascriptInterface(new JavascriptVideoBridge(this, this),
                "SpeedMain");

        // 设置下载监听器
        webView.setDownloadListener(new BrowserDownloadListener(this));
    }

    /**
     * 隐藏显示自定义View(主要是全屏显示时使用)
     */
    final void dismissCustomView()
    {
        // Does nothing when no custom view is shown, so goBack and onPause can call it on every
        // run.
        if (customViewShowing)
        {
            fullscreenVideoHolder.exitFullscreen();
            customViewShowing = false;
            fullscreenVideoHolder = null;
        }
    }

    /**
     * 显示自定义View(主要是全屏显示时使用)
     *
     * @param view
     *            自定义View
     * @param paramCustomViewCallback
     *            View退出回调
     */
    final void showCustomView(View view,
            WebChromeClient.CustomViewCallback paramCustomViewCallback)
    {
        // A second request while one is shown is ignored, and its view and callback are not passed
        // on.
        if (!customViewShowing)
        {
            fullscreenVideoHolder = new FullscreenHelper(
                    this.dialogDelegate.getActivity(),
                    this.dialogDelegate.getVideoContainer());
            fullscreenVideoHolder.enterFullscreen(view,
                    paramCustomViewCallback);
            customViewShowing = true;
        }
    }

    /*
     * 清除WebView资源及上传缓存
     */
    private void clear()
    {
        WebSettingsHelper.clearWebView(webView);
        webView.close();
    }

    /*
     * (non-Javadoc)
     * @see com.melnovio.browser.browserview.BrowserView#stopLoading()
     */
    @Override
    public void stopLoading()
    {
        this.webView.stopLoading();
    }

    /*
     * (non-Javadoc)
     * @see com.melnovio.browser.browserview.BrowserView#reload()
     */
    @Override
    public void reload()
    {
        this.webView.reload();
    }

    /*
     * (non-Javadoc)
     * @see com.melnovio.browser.browserview.BrowserView#createCookieSyncManager()
     */
    @SuppressWarnings("deprecation")
    @Override
    public void createCookieSyncManager()
    {
        // Below Lollipop, the CookieSyncManager must exist before startCookieSync or
        // stopCookieSync, since its getInstance throws otherwise; from Lollipop on, all three
        // cookie methods do nothing.
        if (DisplayUtil.getSdkVersion() < Build.VERSION_CODES.LOLLIPOP)
        {
            // 创建Cookie同步管理器
            CookieSyncManager.createInstance(this.webView.getContext());
        }
    }

    /*
     * (non-Javadoc)
     * @see com.melnovio.browser.browserview.BrowserView#hideCustomView()
     */
    @Override
    public void hideCustomView()
    {
        dismissCustomView();
    }

    /*
     * (non-Javadoc)
     * @see com.melnovio.browser.browserview.BrowserView#pauseTimers()
     */
    @Override
    public void pauseTimers()
    {
        this.webView.pauseTimers();
    }

    /*
     * (non-Javadoc)
     * @see com.melnovio.browser.browserview.BrowserView#resumeTimers()
     */
    @Override
    public void resumeTimers()
    {
        this.webView.resumeTimers();
    }

    /*
     * (non-Javadoc)
     * @see com.melnovio.browser.browserview.BrowserView#startCookieSync()
     */
    @SuppressWarnings("deprecation")
    @Override
    public void startCookieSync()
    {
        if (DisplayUtil.getSdkVersion() < Build.VERSION_CODES.LOLLIPOP)
        {
            CookieSyncManager.getInstance().startSync();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.melnovio.browser.browserview.BrowserView#stopCookieSync()
     */
    @SuppressWarnings("deprecation")
    @Override
    public void stopCookieSync()
    {
        if (DisplayUtil.getSdkVersion() < Build.VERSION_CODES.LOLLIPOP)
        {
            CookieSyncManager.getInstance().stopSync();
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.melnovio.browser.browserview.BrowserView#handleActivityResult(int,
     * android.content.ContentResolver, android.content.Intent)
     */
    @Override
    public void handleActivityResult(int requestCode, ContentResolver resolver,
            Intent data)
    {
        // Uploads depend on this: SelectFileHandler receives the chooser activity's result only
        // through this path.
        this.chromeClient.handleActivityResult(requestCode, resolver, data);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.melnovio.browser.browserview.BrowserView#setCallback(com.melnovio.browser
     * .browserview.BrowserViewCallback)
     */
    @Override
    public void setCallback(BrowserViewCallback callback)
    {
        // Can be replaced or set to null at any time, since the listeners read it on each event.
        this.browserViewListener = callback;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.melnovio.browser.browserview.BrowserView#loadDataWithBaseUrl(java.lang
     * .String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public void loadDataWithBaseUrl(String url, String data, String mimeType,
            String encoding, String historyUrl)
    {
        this.webView.loadDataWithBaseURL(url, data, mimeType, encoding,
                historyUrl);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.melnovio.browser.browserview.BrowserView#addJavascriptInterface(java
     * .lang.Object, java.lang.String)
     */
    @Override
    public void addJavascriptInterface(Object object, String name)
    {
        webView.addJavascriptInterface(object, name);
    }

    /**
     * 将权限请求交给宿主处理
     *
     * @param menu
     *            上下文菜单对象
     */
    public boolean handleRequest(ContextMenuItem menu)
    {
        return this.dialogDelegate.handlePermissionRequest(menu);
    }

    /**
     * 检测是否可以向后跳转
     *
     * @return 是否可以后跳转
     */
    @Override
    public boolean canGoBack()
    {
        return this.webView.canGoBack();
    }

    /**
     * 检测是否可以向前跳转
     *
     * @return 是否可以前跳转
     */
    @Override
    public boolean canGoForward()
    {
        return this.webView.canGoForward();
    }

    /**
     * 销毁视图
     */
    @Override
    public void destroy()
    {
        // Only the WebView is destroyed; dismissCustomView is not called here.
        this.webView.destroy();
    }

    /**
     * 获取是否隐私访问模式
     *
     * @return 是否隐私访问模式
     */
    @Override
    public boolean getEnableIncognito()
    {
        return this.webView.getEnableIncognito();
    }

    /**
     * 获取当前文档标题
     *
     * @return 当前文档标题
     */
    @Override
    public String getTitle()
    {
        return this.webView.getTitle();
    }

    /**
     * 获取当前URL
     *
     * @return 当前URL
     */
    @Override
    public String getUrl()
    {
        // Uses the page client's tracked URL rather than the raw WebView URL.
        return this.webView.getCurrentUrl();
    }

    /**
     * 获取当前UA
     *
     * @return 当前UA
     */
    @Override
    public String getUserAgentString()
    {
        return this.webView.getUserAgentString();
    }

    /**
     * 获取视频URL
     *
     * @return 视频URL
     */
    @Override
    public String getVideoUrl()
    {
        // Null until a video is reported on the current page.
        return videoUrl;
    }

    /**
     * 获取控件视图
     *
     * @return 控件视图
     */
    @Override
    public View getView()
    {
        return this.webView;
    }

    /**
     * 执行浏览客户端功能
     *
     * @param cmdid
     *            命令ID
     * @return 设置类命令返回false, 其余命令返回true
     */
    @Override
    public boolean go(String cmdid)
    {
        // Each settings command copies one value from SettingManager onto the WebView and returns
        // false, while the clear commands and unknown ids return true. Example: spd_text_size sets
        // text zoom from getTextSize and returns false, while action_spd_clear_webview_cache
        // clears the cache and returns true.
        WebSettings webSettings = this.webView.getSettings();
        boolean commandDone = false;
        if (cmdid.equals("spd_block_img"))
        {
            webSettings.setBlockNetworkImage(SettingManager.getInstance()
                    .isBlockImages());
        }
        else if (cmdid.equals("spd_save_formdata"))
        {
            webSettings.setSaveFormData(SettingManager.getInstance()
                    .getSaveFormData());
        }
        else if (cmdid.equals("spd_save_passwd"))
        {
            webSettings.setSavePassword(SettingManager.getInstance()
                    .getSavePassword());
        }
        else if (cmdid.equals("spd_text_size"))
        {
            webSettings.setTextZoom(SettingManager.getInstance().getTextSize());
        }
        else if (cmdid.equals("spd_geo_location"))
        {
            webSettings.setGeolocationEnabled(SettingManager.getInstance()
                    .isGeoLocationEnabled());
        }
        else if (cmdid.equals("spd_block_img"))
        {
            webSettings.setBlockNetworkImage(SettingManager.getInstance()
                    .isBlockImages());
        }
        else if (cmdid.equals("spd_incognito"))
        {
            // Only updates the flag kept by AndroidWebView; no WebSettings value changes.
            this.webView.setEnableIncognito(SettingManager.getInstance()
                    .getEnableIncognito());
        }
        else if (cmdid.equals("action_spd_clear_webview_cache"))
        {
            // With true, clearCache also removes the disk cache files, not only the memory cache.
            this.webView.clearCache(true);
            commandDone = true;
        }
        else if (cmdid.equals("action_spd_clear_pwd_form_data"))
        {
            this.webView.clearFormData();
            commandDone = true;
        }
        else
        {
            // An id that matches no branch counts as done without any action.
            commandDone = true;
        }

        return commandDone;
    }

    /*
     * (non-Javadoc)
     * @see com.melnovio.browser.browserview.BrowserView#goBack()
     */
    @Override
    public void goBack()
    {
        // Fullscreen is left before navigating back; goForward does not do this.
        dismissCustomView();
        this.webView.goBack();
    }

    /*
     * (non-Javadoc)
     * @see com.melnovio.browser.browserview.BrowserView#goForward()
     */
    @Override
    public void goForward()
    {
        this.webView.goForward();
    }

    /*
     * (non-Javadoc)
     * @see com.melnovio.browser.browserview.BrowserView#loadUrl(java.
     * lang.String)
     */
    @Override
    public void loadUrl(String url)
    {
        this.webView.loadUrl(url);
    }

    /*
     * (non-Javadoc)
     * @see com.melnovio.browser.browserview.BrowserView#onPause()
     */
    @Override
    public void onPause()
    {
        // Fullscreen is left before the WebView pauses.
        dismissCustomView();
        this.webView.onPause();
    }

    /*
     * (non-Javadoc)
     * @see com.melnovio.browser.browserview.BrowserView#onResume()
     */
    @Override
    public void onResume()
    {
        // AndroidWebView resumes only after a pause, so a call without a prior onPause does
        // nothing.
        this.webView.onResume();
    }
}
