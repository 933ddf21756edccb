/*
 * Defines the setters that every radius view implements, each forwarding them to its helper.
 * Corner radii can be set all at once or one corner at a time. The background and the border
 * ("solid") each take a plain colour, a colour list or a gradient. The border can also take a dash
 * effect.
 */
package cn.calravio.common.view.radius.widget;

import android.content.res.ColorStateList;
import android.graphics.DashPathEffect;

/**
 * Setters shared by the radius views: corner radii, background and border colours, gradients and
 * a dashed border. Each takes effect at the next layout.
 */
public interface IRadiusLayout {
    void setRadius(int radius);

    /**
     * Clockwise order from the top left; RadiusUtils.calculateBgPath takes its radii in a
     * different order, with left-bottom before right-bottom.
     */
    void setRadius(int leftTopRadius, int rightTopRadius, int rightBottomRadius, int leftBottomRadius);

    void setLeftTopRadius(int leftTopRadius);

    void setRightTopRadius(int rightTopRadius);

    void setRightBottomRadius(int rightBottomRadius);

    void setLeftBottomRadius(int leftBottomRadius);

    void setBackgroundColor(int color);

    /**
     * A colour list lets the colour follow the view state.
     */
    void setBackgroundColor(ColorStateList colors);

    /**
     * Colour for the border, which the radius views call solid.
     */
    void setSolidColor(int color);

    void setSolidColor(ColorStateList colors);

    void setShaderInfo(@ShaderUtils.ShaderType int shaderType, int[] shaderColors);

    /**
     * Adds a ShaderUtils.LinearOrientation value for the gradient direction.
     */
    void setShaderInfo(@ShaderUtils.ShaderType int shaderType, int[] shaderColors,
                       @ShaderUtils.LinearOrientation int shaderLinearOrientation);

    void setSolidShaderInfo(@ShaderUtils.ShaderType int shaderType, int[] shaderColors);

    void setSolidShaderInfo(@ShaderUtils.ShaderType int shaderType, int[] shaderColors,
                            @ShaderUtils.LinearOrientation int shaderLinearOrientation);

    /**
     * The dash effect goes to the border stroke.
     */
    void setSolidDashPathEffect(DashPathEffect dashPathEffect);
}
