package com.melnovio.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hindibrowser.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "hindi";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.2";
  public static final String APP_SHORT_NAME = "HindiBrowser";
  public static final String APP_CODE = "11016_6001_00";
  public static final String BRAND = "HindiBrowserGP";
}
