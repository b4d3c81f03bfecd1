/*
 * Offers the android.util.Log levels from verbose to wtf, each in a plain form and a form that
 * takes a Throwable. Callers still evaluate their arguments, so message strings built at the call
 * site are still computed.
 */
package com.melnovio.util;

/**
 * Logging hooks; output is disabled, so every method does nothing.
 */
public class LogUtil {
	
	public static void logVerbose(String tag, String message) {
	}    
	
    public static void logDebug(String tag, String message) {
    }    

    public static void logInfo(String tag, String message) {
    }
    
    public static void logWarn(String tag, String message) {
    }
    
    public static void logError(String tag, String message) {
    }  
    
    public static void logWtf(String tag, String message) {
    }    
        
	/**
	 * The Throwable is neither recorded nor rethrown, so exceptions passed here leave no trace.
	 */
	public static void logVerboseThrowable(String tag, String message, Throwable throwable) {
	}    
	
    public static void logDebugThrowable(String tag, String message, Throwable throwable) {
    }    

    public static void logInfoThrowable(String tag, String message, Throwable throwable) {
    }
    
    public static void logWarnThrowable(String tag, String message, Throwable throwable) {
    }
    
    public static void logErrorThrowable(String tag, String message, Throwable throwable) {
    }  
    
    public static void logWtfThrowable(String tag, String message, Throwable throwable) {
    }     	
}
