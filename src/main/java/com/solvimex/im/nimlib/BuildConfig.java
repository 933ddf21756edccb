package com.solvimex.im.nimlib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solvimex.im.nimlib";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 11;
  public static final int VERSION_PATCH = 3;
}
