/*
 * Keeps an in-memory list of favorites that mirrors the favorite table, and sends each change to
 * both the list and FavoriteDao. Until init supplies a context, the ready flag stays false: every
 * mutator and reload does nothing and getFavorites returns null. init loads the table into the
 * list through a FavoriteLoader, which appends rows straight to the package-visible favorites
 * field. Matching is by URL, through Favorite.equals.
 */
package com.melnovio.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavoriteManager {

    private static FavoriteManager instance = new FavoriteManager();
    List favorites;
    private FavoriteDao dao;
    /**
     * Set only by init; guards every operation that needs dao.
     */
    private boolean ready;

    private FavoriteManager() {
        favorites = new ArrayList();
    }

    public static FavoriteManager getInstance() {
        return instance;
    }
    /**
     * 从数据库重新加载收藏夹
     */
    public synchronized void loadFavorites(){
        if (ready) {
            this.favorites.clear();
            dao.loadFavorites(new FavoriteLoader(this));
        }
    }
    /**
     * 读取收藏夹列表
     * 
     * @return 收藏夹列表
     */
    public synchronized List getFavorites() {
        // Returns the live list rather than a copy, so callers see later changes.
        return (ready) ? favorites : null;
    }
    
    /**
     * 清除所有收藏夹记录
     */
    public synchronized void clearFavorites(){
        
        if (ready) {
            favorites.clear();
            dao.clearFavorites();
        }
    }

    /**
     * 清除多个收藏夹记录
     */
    public synchronized void removeFavorites(List favorites){
        if (ready) {
            Iterator iter = favorites.iterator();
            Favorite favorite=null;
            while(iter.hasNext()){
                favorite = (Favorite) iter.next();
                // The parameter shadows the field, so the stored list is reached through
                // getFavorites(); removal matches by URL.
                getFavorites().remove(favorite);
            }
            // The database delete goes by each passed object's id, so entries without an id are
            // removed from the list but stay in the table.
            dao.removeFavorites(favorites);
        }
        
    }
    /**
     * 判断一个URL是否已收藏
     * 
     * @param favorite
     */
    public synchronized boolean contains(Favorite favorite){
        return this.favorites.contains(favorite);
    }
    /**
     * 添加一个标签
     */
    public synchronized void addFavorite(Favorite favorite) {
        if (ready) {
            // A URL already in the list is not added again, so the list and table hold at most one
            // entry per URL.
            if (!contains(favorite)){
                favorites.add(favorite);
                dao.addFavorite(favorite);
            }
        }
    }

    /**
     * 初始化收藏管理器
     */
    public synchronized void init(Context context) {
        dao = FavoriteDao.getInstance(context);
        ready = true;
        loadFavorites();
    }


    /**
     * 删除一个标签
     * 
     * @param favorite
     */
    public synchronized void removeFavorite(Favorite favorite) {
        if (ready) {
            if (contains(favorite)) {
                // 传入对象可能没有数据库id，取列表中已存对象的id
                int index = favorites.indexOf(favorite);
                favorite.setId(((Favorite)favorites.get(index)).getId());
                favorites.remove(favorite);
                dao.deleteFavorite(favorite);
            }
        }
    }
}
