package cn.calravio.login;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.calravio.login";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "keke";
  public static final String encodedData = "nJlkhfywYwwMjgKZouE+tuk3d3bPnDbLJYx+bkKhl621PxzRtdvh8H17kdVX0qleyjKXnGi0ud5Wn5TdhDgh6f3GQbEQsXglF/HaqyCddAwuX29VQd3r+1b2WJTXHyzrlr9AxFduevRNrwu1fOtk9J/tkF+AZ80Y60pJN1ujSBtfcqSXC1ggwyPWNyN6rHivaTbLP2hNzU4ijtbzwumXAOrxM1spEdKePbCOCohF/a0I8AaUi+I+ur1D7gA/SOW0W2XUeiEsggTpII2eZX4QG4hSl92IMxIEUYjC2kslGFhtB35ZYchGwA==";
  public static final String buildId = "YOUR_APP_ID";
}
