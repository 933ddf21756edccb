/*
 * Adds the radius setters to a FrameLayout by handing every call to a RadiusViewHelper created
 * from the view, its context and its attributes. The helper is built after the superclass
 * constructor and then follows each layout pass. The class of the same name in the package above
 * extends this one, so changes here affect both names.
 */
package cn.calravio.common.view.radius.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.DashPathEffect;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * A FrameLayout with a rounded background and border; with elevation the shadow and children follow the shape.
 */
public class RadiusFrameLayout extends FrameLayout implements IRadiusLayout {
    /**
     * Stays null until the superclass constructor has returned.
     */
    private RadiusViewHelper helper;

    public RadiusFrameLayout(Context context) {
        // With null attributes the helper has no XML values to read.
        this(context, null);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RadiusViewHelper(this, context, attrs);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper does not receive defStyleAttr; only the superclass uses it.
        helper = new RadiusViewHelper(this, context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are placed before the helper runs; by then the view's new bounds are set, and
        // changed reports whether they moved.
        super.onLayout(changed, left, top, right, bottom);
        helper.onLayout(changed);
    }

    @Override
    public void setBackgroundColor(int color) {
        // The view's constructor may set a colour before the helper exists.
        if (helper == null) {
            super.setBackgroundColor(color);
        } else {
            // Once the helper exists, a colour set after construction goes to it instead of the
            // superclass background.
            helper.setBackgroundColor(color);
        }
    }

    @Override
    public void setRadius(int radius) {
        helper.setRadius(radius);
    }

    @Override
    public void setRadius(int leftTopRadius, int rightTopRadius, int rightBottomRadius, int leftBottomRadius) {
        // Order is top-left, top-right, bottom-right, bottom-left.
        helper.setRadius(leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius);
    }

    @Override
    public void setLeftTopRadius(int leftTopRadius) {
        helper.setLeftTopRadius(leftTopRadius);
    }

    @Override
    public void setRightTopRadius(int rightTopRadius) {
        helper.setRightTopRadius(rightTopRadius);
    }

    @Override
    public void setRightBottomRadius(int rightBottomRadius) {
        helper.setRightBottomRadius(rightBottomRadius);
    }

    @Override
    public void setLeftBottomRadius(int leftBottomRadius) {
        helper.setLeftBottomRadius(leftBottomRadius);
    }

    @Override
    public void setBackgroundColor(ColorStateList colors) {
        // A colour list lets the background follow states such as pressed.
        helper.setBackgroundColor(colors);
    }

    @Override
    public void setSolidColor(int color) {
        helper.setSolidColor(color);
    }

    /**
     * Not part of IRadiusLayout, so it can be reached only through this type.
     */
    public void setSolidWidth(int solidWidth) {
        helper.setSolidWidth(solidWidth);
    }

    @Override
    public void setSolidColor(ColorStateList colors) {
        helper.setSolidColor(colors);
    }

    @Override
    public void setShaderInfo(int shaderType, int[] shaderColors) {
        // Gradient background without an explicit orientation.
        helper.setShaderInfo(shaderType, shaderColors);
    }

    @Override
    public void setShaderInfo(int shaderType, int[] shaderColors, int shaderLinearOrientation) {
        helper.setShaderInfo(shaderType, shaderColors, shaderLinearOrientation);
    }

    @Override
    public void setSolidShaderInfo(int shaderType, int[] shaderColors) {
        // Gradient for the border, which these views call solid.
        helper.setSolidShaderInfo(shaderType, shaderColors);
    }

    @Override
    public void setSolidShaderInfo(int shaderType, int[] shaderColors, int shaderLinearOrientation) {
        helper.setSolidShaderInfo(shaderType, shaderColors, shaderLinearOrientation);
    }

    @Override
    public void setSolidDashPathEffect(DashPathEffect dashPathEffect) {
        // Dash pattern for the border stroke.
        helper.setSolidDashPathEffect(dashPathEffect);
    }
}
