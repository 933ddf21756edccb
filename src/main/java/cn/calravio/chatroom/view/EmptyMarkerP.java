/*
 * An empty final class that declares no fields or methods.
 */
package cn.calravio.chatroom.view;

public final class EmptyMarkerP {

}
