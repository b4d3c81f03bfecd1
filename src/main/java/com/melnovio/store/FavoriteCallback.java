/*
 * Receives each favorite row that FavoriteDao.loadFavorites reads, one call per row.
 */
package com.melnovio.store;

/**
 * 查询收藏夹记录回调接口
 */
public interface FavoriteCallback {
	void onFavorite(Favorite favorite);
}
