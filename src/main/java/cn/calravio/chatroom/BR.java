package cn.calravio.chatroom;

public class BR {
  public static final int _all = 0;
}
