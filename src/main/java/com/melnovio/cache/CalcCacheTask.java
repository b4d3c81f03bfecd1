/*
 * Runnable that computes the cache size on its own thread and reports it to the listener.
 */
package com.melnovio.cache;

import android.content.Context;

final class CalcCacheTask implements Runnable{
	final CacheSizeListener listener;
	final Context context;
	
	CalcCacheTask(CacheSizeListener listener, Context context){
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	public void run() {
		long cacheSize = 0;
		listener.onStart();
		try{
			cacheSize = CacheManager.computeCacheSize(context);
		}catch(Exception e){
		}finally{
			// Runs even when the scan throws, in which case the size reported is 0.
			listener.onSizeCalculated(cacheSize);
		}
	}
}
