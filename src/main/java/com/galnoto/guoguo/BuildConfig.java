package com.galnoto.guoguo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galnoto.guoguo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = 116;
  public static final String VERSION_NAME = "4.3.5";

  public static final String SDK_APP_ID = "YOUR_SDK_APP_ID";
  public static final String BUILD_ID = "20261120203408821";
  public static final boolean ENABLE_FEATURE_FLAG = true;
  public static final String SDK_KEY = "YOUR_SDK_KEY";
  public static final String SDK_CLIENT_ID = "YOUR_SDK_CLIENT_ID";
  public static final String SDK_SECRET = "YOUR_SDK_SECRET";

  public static final String CHANNEL_KEY ="YOUR_BUSINESS_ID";
  public static final String CHANNEL_SECRET ="YOUR_BUSINESS_ID";
}
