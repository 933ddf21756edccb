package com.bralazo.chat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bralazo.chat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "keke";
  public static final String VERSION_NAME = "";
}
