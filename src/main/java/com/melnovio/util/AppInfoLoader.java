/*
 * Reads the label and icon of an APK file on disk without installing it, and memoises the result
 * per file path.
 */
package com.melnovio.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.WeakHashMap;

public class AppInfoLoader {

    /**
     * Weak keys let an entry be dropped once nothing else holds the same filename String object,
     * so a cache miss can follow an earlier hit.
     */
    private static WeakHashMap iconCache = new WeakHashMap();
    
    public static AppInfo loadAppInfo(Context context, String filename) {

        // The existence check comes before the cache lookup, so a deleted file returns null even
        // when an entry for it is still cached.
        if (!FileUtil.fileExists(filename)) {
            return null;
        }
                
        if (iconCache.containsKey(filename)) {
            return (AppInfo) iconCache.get(filename);
        }
            
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(filename, 0);
        
        if (packageInfo == null) {
            return null;
        }
            
        ApplicationInfo appInfo = packageInfo.applicationInfo;
            
        // Pointing both source paths at the archive makes loadIcon and loadLabel read resources
        // from that file rather than from an installed package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            appInfo.sourceDir = filename;
            appInfo.publicSourceDir = filename;
        }
            
        Drawable icon = appInfo.loadIcon(context.getPackageManager());
        CharSequence name = appInfo.loadLabel(context.getPackageManager());
            
        // A failed load returns null and is not cached, so the next call for the same path tries
        // the package manager again.
        if ((icon == null) || (name == null)) {
            return null;
        }

        AppInfo info = new AppInfo();
        info.name = name.toString();
        info.icon = icon;
            
        iconCache.put(filename, info);
            
        return info;
    }
}
