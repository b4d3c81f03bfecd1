package com.melnovio.cache;

/**
 * Both methods are called on the calculation thread, onStart first.
 */
public interface CacheSizeListener {

	void onStart();

	void onSizeCalculated(long cacheSize);
}
