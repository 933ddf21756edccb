/*
 * Holds the integer ids that data binding uses for layout variables. Layouts and generated
 * bindings look variables up by these constants. Every id here is a distinct value in a single
 * sequence from 0 to 32, so a variable name maps to the same number whichever module's layout uses
 * it. The field named _all takes id 0. Ids 1 to 32 follow the variable names in sorted order, with
 * short names mixed in among the long ones.
 */
package cn.calravio.chatroom;

/** One numbering for every module (the union of the variable names), as the merged app build gives. */
public class BR {
  /**
   * Id 0 is kept for _all; every variable id starts at 1.
   */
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

  public static final int infoViewModel = 14;

  public static final int isShowDelete = 15;

  public static final int k = 16;

  public static final int l = 17;

  public static final int maxInputCount = 18;

  public static final int maxLength = 19;

  public static final int onClickListener = 20;

  public static final int onItemClickListener = 21;

  public static final int onSettingViewClick = 22;

  public static final int onViewClick = 23;

  public static final int roomViewClick = 24;

  public static final int text = 25;

  public static final int title = 26;

  public static final int viewCLick = 27;

  public static final int viewClick = 28;

  public static final int viewClickListener = 29;

  public static final int viewClickMine = 30;

  public static final int viewItemClick = 31;

  public static final int viewModel = 32;
}
