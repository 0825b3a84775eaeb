package com.ralrefen.openlauncher;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ralrefen.openlauncher";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 35;
    public static final String VERSION_NAME = "0.5.12";
    public static final String BUILD_DATE = "2018-11-15T14:44Z";
    public static final String GITHASH = "unknown";
    public static final boolean IS_GPLAY_BUILD = false;
    public static final boolean IS_TEST_BUILD = false;

    public static final String[] DETECTED_ANDROID_LOCALES = new String[] {"zh-rCN", "de", "ru", "eo", "nb-rNO", "it", "fr", "kab", "es", "pt-rBR", "cs", "sc", "ar", "ja", "sk", "pt-rPT", "pl", "ca", "sr"};
}
