/*
 * Holds the speed-dial grid shown to the user and keeps it in step with three stores: a JSON file
 * in the cache directory with the last server list, per-item serialized strings in the
 * "grid_item_data" preferences, and a built-in list. init runs load, which picks the source by the
 * default flag in PrefsHelper. The inherited request code calls fillRequestParams and
 * onJsonReceived, which write icons and JSON to the cache directory, swap the list and set
 * dataUpdated. Edit methods change the list and its saved slots together and set the default flag
 * back to true.
 */
package com.melnovio.app.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.melnovio.app.BuildConfig;
import com.melnovio.app.models.data.GridItemData;
import com.melnovio.app.utils.DeviceUtils;
import com.melnovio.browser.common.SettingManager;
import com.melnovio.util.Base64Util;
import com.melnovio.util.FileUtil;
import com.melnovio.util.SerialUtil;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * GridDataSubscriber
 */
public class SpeedDialManager extends JsonRequestHandler {
    private static final String TAG = "GridDataSubscriber";
    private static final String SPEED_DIAL_DIR = "speeddail";
    private static final String ICON_DIR = "icon";
    private static final String SPEED_DIAL_FILE = "speedDail.json";
    private static final String PREFS_NAME = "grid_item_data";
    private static final String KEY_ITEM_PREFIX = "grid_item_data_";
    private static SpeedDialManager sInstance = new SpeedDialManager();
    /**
     * Shared with callers through getGridItems; most mutators lock on this list, and its last
     * entry is often the Add entry that addAddButton appends.
     */
    private final List gridItems = new ArrayList();
    /**
     * Cap on entries, the Add entry included.
     */
    private final int maxItems = 8;
    /**
     * Used only by DeviceUtils.ck in loadDefaultItems; file and preference access goes through the
     * inherited appContext.
     */
    private Context mContext;
    /**
     * Guarded by this object's monitor; onJsonReceived sets it after a server list is applied, and
     * callers reset it through clearDataUpdated.
     */
    private boolean dataUpdated = false;
    /**
     * Opened by load; resetGridItems, replaceItem, addItem and removeItem use it without a null
     * check, so init must run first.
     */
    private SharedPreferences prefs;
    /**
     * Null until setRequestUrl; BrowserApplication sets it right after init.
     */
    private String requestUrl = null;

    public SpeedDialManager() {
    }

    public static SpeedDialManager getInstance() {
        return sInstance;
    }

    /**
     * Lines are joined without line breaks before parsing. parseContent is told not to save icons,
     * because the cached JSON already holds file paths in its icon fields. A missing file, bad
     * JSON or a missing site field lands in the catch and yields false.
     */
    private boolean loadFromCache() {
        boolean success = false;
        BufferedReader reader = null;
        Log.i(TAG, "loadFromCache");
        try {
            String filePath = appContext.getCacheDir().getPath() + File.separator + SPEED_DIAL_DIR + File.separator
                    + SPEED_DIAL_FILE;
            File file = new File(filePath);
            InputStreamReader isr = new InputStreamReader(new FileInputStream(file));
            reader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            String jsonString = sb.toString();
            // On success, parseContent has also set the default flag to false.
            parseContent(new JSONObject(jsonString), false);
            success = true;
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
        } finally {
            FileUtil.closeQuietly(reader);
        }

        return success;
    }

    private void clearIconCache() {
        String filePath = appContext.getCacheDir().getPath() + File.separator + SPEED_DIAL_DIR + File.separator
                + ICON_DIR;
        File file = new File(filePath);
        deleteRecursive(file);
    }

    private void loadFromPrefs() {
        if (prefs == null) {
            prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        gridItems.clear();
        // Slots are numbered 0 to size - 1; a missing or empty slot is skipped, so the list can
        // come out shorter than size.
        int size = prefs.getInt(KEY_ITEM_PREFIX + "size", 0);
        for (int i = 0; i < size; i++) {
            try {
                if (prefs.contains(KEY_ITEM_PREFIX + i)) {
                    String base64String = prefs.getString(KEY_ITEM_PREFIX + i, "");
                    if (!TextUtils.isEmpty(base64String)) {
                        gridItems.add((GridItemData) SerialUtil.deserialize(base64String));
                    }
                }
            } catch (StreamCorruptedException e) {
                // A slot that fails to deserialize empties the list built so far.
                gridItems.clear();
                e.printStackTrace();
            } catch (IOException e) {
                gridItems.clear();
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                gridItems.clear();
                e.printStackTrace();
            }
        }
        // An Add entry is appended only when something was saved; addAddButton checks that the read
        // items leave room (the size that addItem saves counts the Add entry, which is not saved).
        // An empty store is left empty so that load can fill it with defaults.
        if (size != 0) {
            addAddButton();
        }
    }

    private void addAddButton() {
        // Example: five items ending in one with style 0 get an Add entry as the sixth; eight
        // items, or a last item with style -1, get none.
        if (gridItems.size() == 0
                || (gridItems.size() < maxItems && ((GridItemData) gridItems.get(gridItems.size() - 1)).style != -1)) {
            gridItems.add(new GridItemData("Add", "ic_add"));
        }
    }

    private boolean saveToPrefs() {
        if (prefs == null) {
            prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor editor = prefs.edit();
        // The size counts every entry, Add included. Slots at or above a smaller new size are not
        // removed, but loadFromPrefs reads only below size.
        editor.putInt(KEY_ITEM_PREFIX + "size", gridItems.size());
        for (int i = 0; i < gridItems.size(); i++) {
            editor.remove(KEY_ITEM_PREFIX + i);
            String base64String = null;
            // A slot whose item fails to serialize stays removed, so loadFromPrefs skips it.
            try {
                base64String = SerialUtil.serialize(gridItems.get(i));
                editor.putString(KEY_ITEM_PREFIX + i, base64String);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "Save grid info error!");
            }
        }
        return editor.commit();
    }

    /**
     * Builds the new list from the "st" array. With needSaveIcon true, each base64 icon is decoded
     * and written as a file, and its path is written back into the JSON, so the returned string
     * can later be loaded with needSaveIcon false. A site without "fix" counts as fixed; a "fix"
     * of 1 is fixed and any other number is not. An id that does not parse as an integer stays 0.
     * A missing title, url or icon throws before the swap, leaving the current list as it was.
     */
    private String parseContent(JSONObject stData, boolean needSaveIcon) throws JSONException {
        List newItems = new ArrayList();
        JSONArray siteArray = stData.getJSONArray(JsonKeys.KEY_SITES);
        for (int i = 0, length = siteArray.length(); i < length; i++) {
            JSONObject object = siteArray.getJSONObject(i);
            String title = object.getString(JsonKeys.KEY_TITLE);
            String url = object.getString(JsonKeys.KEY_URL);
            String icon;
            if (needSaveIcon) {
                String base64 = object.getString(JsonKeys.KEY_ICON);
                icon = saveIconToCache(title, Base64Util.decodeBase64(base64));
                object.put(JsonKeys.KEY_ICON, icon);
            } else {
                icon = object.getString(JsonKeys.KEY_ICON);
            }

            boolean isFixed = true;
            if (object.has(JsonKeys.KEY_FIXED))
                isFixed = object.getInt(JsonKeys.KEY_FIXED) == 1;
            int id = 0;
            if (object.has(JsonKeys.KEY_ID)) {
                try {
                    id = Integer.valueOf(object.getString(JsonKeys.KEY_ID));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.i(TAG, "parseContent, title:" + title + ", url:" + url + ", fixed:" + isFixed);
            newItems.add(new GridItemData(title, icon, url, isFixed, id));
        }
        // Fill result data
        String result = stData.toString();

        // The swap happens under the list lock, so getGridItems never copies a half-filled list.
        // The default flag goes false because the grid now holds server data.
        synchronized (gridItems) {
            gridItems.clear();
            gridItems.addAll(newItems);
            new PrefsHelper(appContext).setSpeedDialDefault(false);
        }
        return result;
    }

    private String saveIconToCache(String title, byte[] iconData) {
        Log.i(TAG, "saveIconToCache");

        // Characters outside the allowed set become spaces, then each run of whitespace becomes
        // one underscore. Example: "News: Today" gives "News  Today", then "News_Today.png".
        // Titles that map to the same name share one file, and the later write wins.
        String filename = title.replaceAll("[\\?\\\\/:|<>\\*]", " ")
                .replaceAll("\\s+", "_") + ".png";
        String fileFullPath = appContext.getCacheDir().getPath() + File.separator + SPEED_DIAL_DIR + File.separator
                + ICON_DIR + File.separator + filename;

        File iconFile = new File(fileFullPath);
        if (!iconFile.exists()) {
            iconFile.getParentFile().mkdirs();
        }

        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(
                iconFile))) {
            bos.write(iconData);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return fileFullPath;
    }

    private void updateSpeedDial(String jsonForCache) {
        Log.i(TAG, "updateSpeedDail");
        saveToCache(jsonForCache);
    }

    private void saveToCache(String jsonForCache) {
        Log.i(TAG, "saveToCache");
        // Write to json file.
        String filePath = appContext.getCacheDir().getPath() + File.separator + SPEED_DIAL_DIR + File.separator
                + SPEED_DIAL_FILE;
        File file = new File(filePath);
        // mkdirs is needed on the first write, when the speed-dial folder does not yet exist.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }

        // The file is overwritten whole on each write.
        try (OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(file))) {
            osw.write(jsonForCache);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes children depth first, then the folder itself, and returns whether that last delete
     * worked; a path that does not exist returns false. When listFiles gives null, the method
     * returns true without deleting anything.
     */
    private static boolean deleteRecursive(File parent) {
        if (parent.exists()) {
            File[] files = parent.listFiles();
            if (files == null) {
                return true;
            }

            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    Log.i(TAG, "delete dir:" + files[i].getPath());
                    deleteRecursive(files[i]);
                } else {
                    Log.i(TAG, "delete file:" + files[i].getPath());
                    files[i].delete();
                }
            }
        }
        return parent.delete();
    }

    private void load() {
        // The default flag is true until a server list has been parsed, and again once the user
        // changes the grid. While it is true, prefs are read first; otherwise the cached JSON is
        // tried, with prefs and then the built-in defaults as fallbacks. Every source leaves prefs
        // open for the later edits.
        prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (new PrefsHelper(appContext).isSpeedDialDefault()) {
            Log.i(TAG, "load -> usingDefault");
            loadFromPrefs();
            Log.i(TAG, "load -> usingDefault, mGridItemDatas.size() = " + gridItems.size());
            // An empty result, as after resetGridItems removed the size key, falls through to the
            // built-in list, which loadDefaultItems also saves to prefs.
            if (gridItems.size() == 0) {
                loadDefaultItems();
            }
        } else {
            // Using cache data.
            Log.i(TAG, "load -> other");
            if (!loadFromCache()) {
                // No json cache loaded, use the saved items.
                loadFromPrefs();
                if (gridItems.size() == 0) {
                    loadDefaultItems();
                }
            }
        }
    }

    @Override
    protected String getRequestUrl() {
        return requestUrl;
    }

    @Override
    protected String getLastModifyKey() {
        return PrefKeys.SPEED_DIAL_LAST_MODIFY_TIME;
    }

    @Override
    protected String getLastReqTimeKey() {
        return PrefKeys.SPEED_DIAL_LAST_REQ_TIME;
    }

    @Override
    protected String getUpdateIntervalKey() {
        return PrefKeys.SPEED_DIAL_UPDATE_INTERVAL;
    }

    @Override
    protected boolean isEnabled() {
        // The switch comes from SettingManager, which BrowserApplication initialises before this
        // class.
        return SettingManager.getInstance().isSpdlNaviPushEnabled();
    }

    @Override
    protected void onRequestFailed() {
    }

    public synchronized boolean isDataUpdated() {
        return dataUpdated;
    }

    public synchronized void clearDataUpdated() {
        dataUpdated = false;
    }

    public List getGridItems() {
        synchronized (gridItems) {
            // Returns a copy, so callers can iterate it while this list changes.
            return new ArrayList(gridItems);
        }
    }

    public void resetGridItems() {
        // The size is read before locking. Every slot below it and the size key are removed, so
        // the next load finds no saved items and falls back to the built-in list; in memory, only
        // the Add entry remains.
        int size = gridItems.size();
        // Needs prefs, which load opens.
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < size; i++) {
            editor.remove(KEY_ITEM_PREFIX + i);
        }

        editor.remove(KEY_ITEM_PREFIX + "size");
        editor.commit();
        new PrefsHelper(appContext).setSpeedDialDefault(true);
        synchronized (gridItems) {
            gridItems.clear();
            addAddButton();
        }
    }

    /**
     * Fills exactly eight entries with ids 0 to 7. One set is used when DeviceUtils.ck(mContext)
     * equals "IN"; otherwise APP_CODE picks entries 5 and 6. Because the list is at maxItems,
     * addAddButton will not append an Add entry. The list is then written to prefs and the default
     * flag set to true, so load reads these items back from prefs next time.
     */
    public void loadDefaultItems() {
        synchronized (gridItems) {
            gridItems.clear();

            if (DeviceUtils.ck(mContext).equals("IN")) {
                gridItems.add(new GridItemData("Google", 0, "ic_google", "https://www.google.com/search?q=hindi+music",
                        true));
                gridItems.add(new GridItemData("Facebook", 1, "ic_facebook", "https://www.facebook.com/SongPageDemo",
                        true));
                gridItems.add(new GridItemData("Twitter", 2, "ic_twitter", "https://twitter.com/SongPageDemo", true));
                gridItems.add(new GridItemData("Yahoo", 3, "ic_yahoo", "https://search.yahoo.com/search?p=hindi+video",
                        true));
                gridItems.add(new GridItemData("Youtube", 4, "ic_youtube", "https://www.youtube.com/watch?v=4V4E16OlXk0",
                        true));
                gridItems.add(new GridItemData("Sunny Leone", 5, "ic_sunny_leone",
                        "https://search.yahoo.com/search?p=sunny+leone", true));
                gridItems.add(new GridItemData("Amazon", 6, "ic_amazon", "www.amazon.com", true));
                gridItems.add(new GridItemData("Game", 7, "ic_game", "http://www.webarcadefree.com/index.html",
                        true));
            } else {

                gridItems.add(new GridItemData("Google", 0, "ic_google", "https://www.google.com.hk", true));
                gridItems.add(new GridItemData("Facebook", 1, "ic_facebook", "m.facebook.com", true));
                gridItems.add(new GridItemData("Twitter", 2, "ic_twitter", "mobile.twitter.com", true));
                gridItems.add(new GridItemData("Yahoo", 3, "ic_yahoo", "m.yahoo.com", true));
                gridItems.add(new GridItemData("Youtube", 4, "ic_youtube", "m.youtube.com", true));

                if (BuildConfig.APP_CODE.contentEquals("11005_5001_00")
                        || BuildConfig.APP_CODE.contentEquals("11005_3001_00")) {
                    gridItems.add(new GridItemData("West Series", 5, "ic_usa", "http://west.series.example/?cid=121",
                            true));
                    gridItems.add(new GridItemData("K-drama", 6, "ic_korea", "http://korea.series.example/?cid=114",
                            true));
                } else if (BuildConfig.APP_CODE.equals("11016_6001_00")
                        && DeviceUtils.ck(mContext).equals("IN")) {
                    gridItems.add(new GridItemData("Sunny Leone", 5, "ic_sunny_leone", "https://search.yahoo.com/search?p=sunny+leone",
                            true));
                    gridItems.add(new GridItemData("Amazon", 6, "ic_amazon", "www.amazon.com",
                            true));
                } else {
                    gridItems.add(new GridItemData("Hot Video", 5, "ic_hotvideo", "https://search.yahoo.com/search?p=hot video",
                            true));
                    gridItems.add(new GridItemData("Amazon", 6, "ic_amazon", "www.amazon.com",
                            true));
                }
                gridItems.add(new GridItemData("Game", 7, "ic_game", "http://www.webarcadefree.com/index.html",
                        true));
            }
        }
        saveToPrefs();
        new PrefsHelper(appContext).setSpeedDialDefault(true);
    }

    /**
     * Only the changed slot and the size are rewritten. A position outside the list throws from
     * List.remove before anything is saved.
     */
    public void replaceItem(int position, GridItemData item) {
        synchronized (gridItems) {
            gridItems.remove(position);
            gridItems.add(position, item);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_ITEM_PREFIX + "size", gridItems.size());
        try {
            String base64String = SerialUtil.serialize(item);
            editor.putString(KEY_ITEM_PREFIX + position, base64String);
            editor.commit();
            // Setting the default flag makes the next load read these saved slots instead of the
            // cached server JSON.
            new PrefsHelper(appContext).setSpeedDialDefault(true);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "Save grid info error!");
        }
    }

    /**
     * The new item goes just before the last entry, which is the Add entry when one is present.
     * Example: [A, B, Add] becomes [A, B, C, Add], with C saved in slot 2 and size 4. Past eight
     * entries the last one is dropped: seven items plus Add, plus one more, leaves eight items and
     * no Add.
     */
    public void addItem(GridItemData item) {
        int size;
        synchronized (gridItems) {
            size = gridItems.size();
            gridItems.add(size - 1, item);
            if (gridItems.size() > maxItems) {
                gridItems.remove(gridItems.size() - 1);
            }
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_ITEM_PREFIX + "size", gridItems.size());
        try {
            String base64String = SerialUtil.serialize(item);
            // size - 1 is the index where the item was inserted.
            editor.putString(KEY_ITEM_PREFIX + (size - 1), base64String);
            editor.commit();
            new PrefsHelper(appContext).setSpeedDialDefault(true);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "Save grid info error!");
        }
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    /**
     * Saved slot strings from position + 1 upward are copied down one place, then the size key is
     * lowered and the last slot removed. Example: with four entries and position 1, slot 1 takes
     * slot 2's string and slot 2 takes slot 3's; size becomes 3 and slot 3 is removed.
     * addAddButton then appends an Add entry when the shorter list has room and its last item's
     * style is not -1.
     */
    public void removeItem(int position) {
        SharedPreferences.Editor editor = prefs.edit();
        int orgSize;
        synchronized (gridItems) {
            orgSize = gridItems.size();
            gridItems.remove(position);
        }
        for (int i = position; i < orgSize - 1; i++) {
            editor.putString(KEY_ITEM_PREFIX + i,
                    prefs.getString(KEY_ITEM_PREFIX + (i + 1), null));
        }

        editor.putInt(KEY_ITEM_PREFIX + "size", orgSize - 1);
        editor.remove(KEY_ITEM_PREFIX + (orgSize - 1));
        editor.commit();
        new PrefsHelper(appContext).setSpeedDialDefault(true);

        addAddButton();
    }

    @Override
    public void init(Context context) {
        // mContext is set first. load uses appContext, which this class never assigns, so load
        // must follow super.init.
        mContext = context;
        super.init(context);
        load();
    }

    @Override
    protected void fillRequestParams(JSONObject jobj) {
        try {
            // lastModifyTime is the inherited field, sent under "lm".
            jobj.put(JsonKeys.KEY_LAST_MODIFY, lastModifyTime);
        } catch (JSONException e) {
            Log.i(TAG, e.toString());
            e.printStackTrace();
        }
    }

    @Override
    protected void onJsonReceived(JSONObject jobj) {
        try {
            // Every site is checked first, so an unusable list leaves the old icons in place.
            JSONArray sites = jobj.getJSONArray(JsonKeys.KEY_SITES);
            for (int i = 0; i < sites.length(); i++) {
                JSONObject site = sites.getJSONObject(i);
                site.getString(JsonKeys.KEY_TITLE);
                site.getString(JsonKeys.KEY_URL);
                if (Base64Util.decodeBase64(site.getString(JsonKeys.KEY_ICON)) == null) {
                    throw new JSONException("Icon data unreadable");
                }
                if (site.has(JsonKeys.KEY_FIXED)) {
                    site.getInt(JsonKeys.KEY_FIXED);
                }
            }
            // The old icon folder is deleted only after every site has passed the checks above;
            // parseContent then writes the new icons.
            clearIconCache();
            updateSpeedDial(parseContent(jobj, true));
            // Prefs take the new list too, so that later edits change the slots that are shown.
            saveToPrefs();
            // The flag is set only after parsing succeeded.
            synchronized (this) {
                // Callers poll isDataUpdated and reset it with clearDataUpdated; any exception
                // above leaves the flag unset.
                dataUpdated = true;
            }
        } catch (Exception e) {
            Log.i(TAG, "onRequestSucceed" + e.toString());
            e.printStackTrace();
        }
    }
}
