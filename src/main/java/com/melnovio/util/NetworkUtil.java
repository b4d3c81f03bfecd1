/*
 * Reports connectivity state and the proxy chosen for a URI. The system service is reached through
 * the context stored in DisplayUtil, so DisplayUtil.setContext must have run first.
 */
package com.melnovio.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;

public class NetworkUtil {

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager 
              = (ConnectivityManager) DisplayUtil.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or an exception from the service, counts as unavailable.
            return activeNetInfo != null && activeNetInfo.isAvailable();
        } catch (Exception e) {
            return false;
        }
    }
    
    public static boolean isWifiConnected() {
        ConnectivityManager connectivityManager 
              = (ConnectivityManager) DisplayUtil.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Checks only the Wi-Fi network. Connected means state CONNECTED, so connecting or
        // suspended states return false.
        NetworkInfo network = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        
        return ((network != null) && (network.getState() == NetworkInfo.State.CONNECTED));
    }
    
    /**
     * Returns the first proxy the default selector offers. It falls back to NO_PROXY when select
     * rejects the URI with an IllegalArgumentException, which is logged.
     */
    public static Proxy getProxy(URI uri) {
        
        Proxy retVal = Proxy.NO_PROXY;
        
        try {
            ProxySelector proxySelect = ProxySelector.getDefault();
            List<Proxy> list = proxySelect.select(uri);
            
            retVal = list.get(0);
        } catch (IllegalArgumentException err) {
            err.printStackTrace();
        }
        
        return retVal;
    }	
}
