package com.talravio.emeapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.talravio.emeapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "consumer";
  public static final int VERSION_CODE = 34;
  public static final String VERSION_NAME = "1.3.1";
}
