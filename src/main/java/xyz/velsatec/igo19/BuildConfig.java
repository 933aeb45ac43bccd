package xyz.velsatec.igo19;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "xyz.velsatec.igo19";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.8.8";
  public static final int VERSION_CODE = 65;
}
