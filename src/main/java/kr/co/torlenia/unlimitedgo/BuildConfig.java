package kr.co.torlenia.unlimitedgo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "kr.co.torlenia.unlimitedgo";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 24080614;
  public static final String VERSION_NAME = "V3.5.3";
}
