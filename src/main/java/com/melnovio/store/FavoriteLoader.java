/*
 * Collects each loaded favorite into the manager's list, in query order, newest first.
 */
package com.melnovio.store;

/**
 * 收藏夹列表回调
 */
class FavoriteLoader implements FavoriteCallback {
    final FavoriteManager manager;

    FavoriteLoader(FavoriteManager manager){
        this.manager = manager;
    }

    @Override
    public void onFavorite(Favorite item) {
        manager.favorites.add(item);
    }
}
