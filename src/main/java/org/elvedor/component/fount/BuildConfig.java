package org.elvedor.component.fount;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "org.elvedor.component.fount";
  public static final String BUILD_TYPE = "release";
}
