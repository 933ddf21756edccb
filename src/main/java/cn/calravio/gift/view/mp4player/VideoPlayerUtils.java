/*
 * Declares an empty final class with no fields or methods.
 */
package cn.calravio.gift.view.mp4player;

public final class VideoPlayerUtils {
}
