package uni.UNIBC9BF5E;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "uni.UNIBC9BF5E";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "normal";
  public static final int VERSION_CODE = 20112;
  public static final String VERSION_NAME = "2.1.12";
  public static final String CHANNEL = "normal";
}
