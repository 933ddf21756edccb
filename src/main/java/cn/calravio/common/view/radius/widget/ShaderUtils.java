/*
 * Builds gradient shaders sized to a view and packs attribute colours into the array those shaders
 * need. createColorsArray drops unset entries and ensures at least two colours. createShader then
 * picks a linear, radial or sweep gradient that spans or is centred in the given width and height.
 * The int constants are the attribute values for type and orientation, checked at compile time
 * through the two IntDef annotations.
 */
package cn.calravio.common.view.radius.widget;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Gradient shaders for the radius views. A colour attribute that is not set reads as 1, which
 * {@link #createColorsArray} leaves out.
 */
public final class ShaderUtils {
    public static final int SHADER_TYPE_LINEAR = 0;
    public static final int SHADER_TYPE_RADIAL = 1;
    public static final int SHADER_TYPE_SWEEP = 2;

    public static final int LINEAR_ORIENTATION_LEFT_TO_RIGHT = 110;
    public static final int LINEAR_ORIENTATION_TOP_TO_BOTTOM = 111;
    public static final int LINEAR_ORIENTATION_LEFT_TOP_TO_RIGHT_BOTTOM = 112;
    public static final int LINEAR_ORIENTATION_LEFT_BOTTOM_TO_RIGHT_TOP = 113;

    private static final int UNSET_COLOR = 1;

    @IntDef({SHADER_TYPE_LINEAR, SHADER_TYPE_RADIAL, SHADER_TYPE_SWEEP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShaderType {
    }

    @IntDef({LINEAR_ORIENTATION_LEFT_TO_RIGHT, LINEAR_ORIENTATION_TOP_TO_BOTTOM,
            LINEAR_ORIENTATION_LEFT_TOP_TO_RIGHT_BOTTOM, LINEAR_ORIENTATION_LEFT_BOTTOM_TO_RIGHT_TOP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LinearOrientation {
    }

    private ShaderUtils() {
    }

    /**
     * The set colours in order; one set colour is used for both ends. Null when none is set.
     */
    @Nullable
    public static int[] createColorsArray(int... colors) {
        // The first pass counts the set colours so the result can be sized exactly. Example: (1,
        // red, 1, 1, blue) counts 2 and yields [red, blue].
        int count = 0;
        for (int color : colors) {
            if (color != UNSET_COLOR) count++;
        }
        if (count == 0) {
            return null;
        }
        // At least two slots, because the gradients need two colours.
        int[] result = new int[Math.max(count, 2)];
        int i = 0;
        for (int color : colors) {
            if (color != UNSET_COLOR) result[i++] = color;
        }
        if (count == 1) {
            // Example: (green, 1, 1, 1, 1) gives [green, green], a flat gradient.
            result[1] = result[0];
        }
        return result;
    }

    @Nullable
    public static Shader createShader(@ShaderType int shaderType, int width, int height, int[] colors,
                                      @LinearOrientation int linearOrientation) {
        // Fewer than two colours, or a zero-sized area, yields no shader.
        if (colors == null || colors.length < 2 || width <= 0 || height <= 0) {
            return null;
        }
        switch (shaderType) {
            case SHADER_TYPE_RADIAL:
                // A circle centred in the area with half the longer side as radius. Example: 200 x
                // 100 px gives centre (100, 50) and radius 100; beyond that, CLAMP repeats the
                // edge colour.
                return new RadialGradient(width / 2f, height / 2f, Math.max(width, height) / 2f,
                        colors, null, Shader.TileMode.CLAMP);
            case SHADER_TYPE_SWEEP:
                return new SweepGradient(width / 2f, height / 2f, colors, null);
            case SHADER_TYPE_LINEAR:
            // Unknown types fall back to linear.
            default:
                // Starts as left to right along y = 0, and the branches move the end points. 111
                // gives (0,0) to (0,h), 112 gives (0,0) to (w,h), and 113 gives (0,h) to (w,0).
                float x0 = 0, y0 = 0, x1 = width, y1 = 0;
                if (linearOrientation == LINEAR_ORIENTATION_TOP_TO_BOTTOM) {
                    x1 = 0;
                    y1 = height;
                } else if (linearOrientation == LINEAR_ORIENTATION_LEFT_TOP_TO_RIGHT_BOTTOM) {
                    y1 = height;
                } else if (linearOrientation == LINEAR_ORIENTATION_LEFT_BOTTOM_TO_RIGHT_TOP) {
                    y0 = height;
                }
                return new LinearGradient(x0, y0, x1, y1, colors, null, Shader.TileMode.CLAMP);
        }
    }
}
