package cn.calravio.usercenter;

public class BR {
  public static final int _all = 0;

  public static final int a = 1;

  public static final int agreed = 2;

  public static final int b = 3;

  public static final int c = 4;

  public static final int click = 5;

  public static final int clickDelegate = 6;

  public static final int clickListener = 7;

  public static final int d = 8;

  public static final int delegate = 9;

  public static final int e = 10;

  public static final int f = 11;

  public static final int hint = 12;

  public static final int i = 13;

  public static final int k = 14;

  public static final int l = 15;

  public static final int maxLength = 16;

  public static final int onClickListener = 17;

  public static final int onItemClickListener = 18;

  public static final int onViewClick = 19;

  public static final int roomViewClick = 20;

  public static final int text = 21;

  public static final int viewClick = 22;

  public static final int viewItemClick = 23;

  public static final int viewModel = 24;
}
