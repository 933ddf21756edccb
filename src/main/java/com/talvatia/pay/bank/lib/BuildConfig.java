package com.talvatia.pay.bank.lib;

public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String LIBRARY_PACKAGE_NAME = "com.talvatia.pay.bank.lib";
	public static final String BUILD_TYPE = "release";
}
