package cn.ixtelix.uki.ukilog;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.ixtelix.uki.ukilog";
  public static final String BUILD_TYPE = "release";
}
