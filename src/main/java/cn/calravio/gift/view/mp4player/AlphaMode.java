package cn.calravio.gift.view.mp4player;

/**
 * Which half of an alpha MP4 frame carries the alpha channel and which the colour.
 */
public enum AlphaMode {
    LeftAlphaRightColor,
    LeftColorRightAlpha,
    TopAlphaBottomColor,
    TopColorBottomAlpha
}
