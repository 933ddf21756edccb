package com.dranevia.view;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dranevia.view";
  public static final String BUILD_TYPE = "release";
}
