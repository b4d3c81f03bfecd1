/*
 * Immutable result of an update check. The no-argument form means nothing was found: present is
 * false, version is zero, needUpdate is false and the strings are null. The other form sets
 * present to true and stores the URL, version number, update flag, changelog and version name as
 * given.
 */
package com.melnovio.model;

public class UpdateInfo {
    
    public UpdateInfo() {
        present = false;
        this.url = null;
        this.version = 0;
        this.needUpdate = false;
        this.changelog = null;
        this.versionName = null;
    }

    public UpdateInfo(String url, int version, boolean needUpdate, String changelog, 
            String versionName) {
        this.present = true;
        this.url = url;
        this.version = version;
        this.needUpdate = needUpdate;
        this.changelog = changelog;
        this.versionName = versionName;
    }

    public final boolean present;
    
    public final String url;

    public final int version;

    public final boolean needUpdate;

    public final String changelog;
    
    public final String versionName;
}
