/*
 * Runnable that tries to delete each collected cache file in list order and reports progress after
 * each attempt.
 */
package com.melnovio.cache;

import android.content.Context;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

final class 	ClearCacheTask implements Runnable{
	final ClearCacheListener listener;
	final Context context;
	
	ClearCacheTask(ClearCacheListener listener, Context context){
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	public void run() {
		listener.onStart();
		try{
			List<File> files = new LinkedList<File>();
			CacheManager.collectCacheFiles(context, files);
			for (int i = 0; i < files.size(); ++i) {
				boolean result = files.get(i).delete();
				if (!result) {
				}
				// Progress is the zero-based index: three files give (0,3), (1,3), (2,3); an empty
				// list gives only onStart and onFinish.
				listener.onProgress(i, files.size());
			}
		}catch(Exception e){
		}finally{
			listener.onFinish();
		}
	}
}
