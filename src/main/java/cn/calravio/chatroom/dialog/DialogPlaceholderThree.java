/*
 * Declares an empty final class with no fields or methods.
 */
package cn.calravio.chatroom.dialog;

public final class DialogPlaceholderThree {}
