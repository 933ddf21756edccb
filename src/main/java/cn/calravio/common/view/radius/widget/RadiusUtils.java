package cn.calravio.common.view.radius.widget;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Rounded-rectangle paths with a radius per corner.
 */
public final class RadiusUtils {
    private RadiusUtils() {
    }

    public static Path calculateBgPath(int leftTopRadius, int rightTopRadius, int leftBottomRadius,
                                       int rightBottomRadius, int width, int height) {
        return calculateBgPath(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius, width, height, true);
    }

    /**
     * @param exactRadius true keeps the radii as given; false limits each to half the shorter
     *                    side, which keeps the path convex (usable as an outline)
     */
    public static Path calculateBgPath(int leftTopRadius, int rightTopRadius, int leftBottomRadius,
                                       int rightBottomRadius, int width, int height, boolean exactRadius) {
        return roundRect(new RectF(0, 0, width, height), leftTopRadius, rightTopRadius, leftBottomRadius,
                rightBottomRadius, exactRadius ? Float.MAX_VALUE : Math.min(width, height) / 2f);
    }

    /**
     * The border path: the outline inset by half the border width, so a stroke of solidWidth
     * stays inside the view.
     */
    public static Path[] calculateSocketPath(int leftTopRadius, int rightTopRadius, int leftBottomRadius,
                                             int rightBottomRadius, int width, int height, int solidWidth) {
        float inset = solidWidth / 2f;
        RectF rect = new RectF(inset, inset, width - inset, height - inset);
        return new Path[]{roundRect(rect, Math.max(0, leftTopRadius - inset), Math.max(0, rightTopRadius - inset),
                Math.max(0, leftBottomRadius - inset), Math.max(0, rightBottomRadius - inset), Float.MAX_VALUE)};
    }

    private static Path roundRect(RectF rect, float leftTop, float rightTop, float leftBottom, float rightBottom,
                                  float maxRadius) {
        float lt = Math.min(leftTop, maxRadius);
        float rt = Math.min(rightTop, maxRadius);
        float rb = Math.min(rightBottom, maxRadius);
        float lb = Math.min(leftBottom, maxRadius);
        Path path = new Path();
        path.addRoundRect(rect, new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        return path;
    }
}
