/*
 * Builds Android GradientDrawable backgrounds from a fill color or color array, a stroke, corner
 * radii and an alpha, and applies them to views. Each factory creates a new drawable, configures
 * it with a few setters and returns it, so no state is shared between calls and callers may change
 * the result freely. Overloads that take String colors parse them with Color.parseColor. The
 * getBorderShapeDrawable variants delegate the stroke to GradientBorderDrawable or
 * GradientBorderDrawable2 through setBorderColors. The setBackgroundDrawable helpers only hand a
 * drawable to a view.
 */
package cn.calravio.common.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ShapeDrawableUtil {

    /**
     * Replaces the alpha byte of baseColor with alpha scaled from 0..1 to 0..255, clamped and
     * truncated. The original alpha is discarded by masking to the low 24 bits, and the two parts
     * never overlap, so the addition acts like a bitwise OR. Example: alpha 0.5 gives (int)127.5 =
     * 127, which is 0x7F000000; baseColor 0xFF336699 masks to 0x336699, so the result is
     * 0x7F336699. Alpha 1.5 gives 382, clamped to 255.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }
    /**
     * 获取描边shape 的默认背景
     * @param solidColor
     * @param strokeColor
     * @param cornerRadius
     * @param strokeWidth
     * @return
     */
    public static GradientDrawable getShapeDrawable(int solidColor,int strokeColor,int cornerRadius,int strokeWidth){
        GradientDrawable gradientDrawable = new GradientDrawable();
        //solid
        gradientDrawable.setColor(solidColor);

        //圆角半径是每个角的半径，用于创建圆角，当半径等于高度一半的时候就是成了半圆。
        gradientDrawable.setCornerRadius(cornerRadius);
        //stroke    描边
        gradientDrawable.setStroke(strokeWidth, strokeColor);

        return gradientDrawable;
    }



    /**
     * Alpha here is an int from 0 to 255 passed to setAlpha, so it fades the whole drawable, fill
     * and stroke together, rather than changing a color value as getColorWithAlpha does.
     */
    public static GradientDrawable getShapeDrawable(int solidColor,int strokeColor,int cornerRadius,int strokeWidth,int alpha){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(solidColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setAlpha(alpha);//设置透明度
        return gradientDrawable;
    }

	/**
	 * Color.parseColor throws IllegalArgumentException for a string it does not recognise, such as
	 * a hex value missing its leading '#'. Either bad argument makes the call fail before any
	 * drawable is returned.
	 */
	public static GradientDrawable getShapeDrawable(String solidColor, String strokeColor,int cornerRadius,int strokeWidth) {
		GradientDrawable gradientDrawable=new GradientDrawable();
		gradientDrawable.setColor(Color.parseColor(solidColor));//设置Shape 的背景颜色
		gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
		return gradientDrawable;
	}

    public static GradientDrawable getShapeDrawable(String solidColor, String strokeColor,int cornerRadius,int strokeWidth,int alpha) {
        GradientDrawable gradientDrawable=new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(solidColor));//设置Shape 的背景颜色
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
        gradientDrawable.setAlpha(alpha);
        return gradientDrawable;
    }

	/**
	 * With the OVAL shape the fill is drawn as an ellipse filling the bounds, so no corner radius
	 * is set.
	 */
	public static GradientDrawable getOVALGradientDrawable(String solidColor) {
        int argba = Color.parseColor(solidColor);
		GradientDrawable gradientDrawable=new GradientDrawable();//xml  shape
        gradientDrawable.setColor(argba);//设置Shape 的背景颜色
        gradientDrawable.setShape(GradientDrawable.OVAL);
		return gradientDrawable;
	}

	/**
	 * Sets a fill and a uniform radius only; no stroke is applied.
	 */
	public static GradientDrawable getShapeDrawable(int solidColor, int radius) {
		GradientDrawable gradientDrawable=new GradientDrawable();
		gradientDrawable.setColor(solidColor);//设置Shape 的背景颜色
		gradientDrawable.setCornerRadius(radius);
		return gradientDrawable;
	}
	
	/**
	 * @param solidColor  设置Shape内部颜色
	 * @param cornerRadius  设置Shape 的圆角
	 * @param alpha 透明度
	 * @return
	 */
	public static GradientDrawable getShapeDrawable(int solidColor,int cornerRadius,int alpha) {
		GradientDrawable gradientDrawable=new GradientDrawable();
		gradientDrawable.setColor(solidColor);//设置Shape 的背景颜色
		gradientDrawable.setCornerRadius(cornerRadius);
		gradientDrawable.setAlpha(alpha);
		return gradientDrawable;
	}
	
	/**
	 * @param colors  渐变色
	 * @param orientation 渐变方向
	 * @param alpha 透明度
	 * @return
	 */
	public static GradientDrawable getOVALGradientDrawable(int[] colors, Orientation orientation, int alpha) {
		// The constructor already takes the gradient direction and colors. After that, only the
		// alpha and the OVAL shape are added.
		GradientDrawable gradientDrawable=new GradientDrawable(orientation, colors);
		gradientDrawable.setColors(colors);
		gradientDrawable.setAlpha(alpha);
		gradientDrawable.setShape(GradientDrawable.OVAL);
		return gradientDrawable;
	}
	
	/**
	 * 显示描边边框
	 *
	 * @param strokeColor  边框颜色
	 * @param cornerRadius 圆角大小
	 * @param strokeWidth 边框大小
	 * @param solidColor 背景颜色
	 * @return
	 */
	public static GradientDrawable getBorderDrawable(int strokeColor,int cornerRadius, int strokeWidth,int solidColor) {
		GradientDrawable gradientDrawable=new GradientDrawable();
		gradientDrawable.setCornerRadius(cornerRadius);
		gradientDrawable.setStroke(strokeWidth, strokeColor);  //描边
		gradientDrawable.setColor(solidColor);
		return gradientDrawable;
	}
	
	/**
	 * 显示描边边框
	 * 
	 * @param strokeColor  边框颜色
	 * @param cornerRadius 圆角大小
	 * @param strokeWidth 边框大小
	 * @return
	 */
	public static GradientDrawable getBorderDrawable(int strokeColor,int cornerRadius, int strokeWidth) {
		// Sets no fill color, unlike the four-argument overload above, so only the stroke and the
		// corners are configured.
		GradientDrawable gradientDrawable=new GradientDrawable();
		gradientDrawable.setCornerRadius(cornerRadius);
		gradientDrawable.setStroke(strokeWidth, strokeColor);  //描边
		return gradientDrawable;
	}

	/**
	 * 显示描边边框 + 控制圆角大小
	 * @param strokeColor
	 * @param cornerRadius
	 * @param strokeWidth
	 * @param width
	 * @param height
	 * @return
	 */
	public static GradientDrawable getBorderDrawable(int strokeColor,int cornerRadius, int strokeWidth,int width,int height) {
		GradientDrawable gradientDrawable=new GradientDrawable();
		gradientDrawable.setCornerRadius(cornerRadius);
		gradientDrawable.setStroke(strokeWidth, strokeColor);  //描边
		// setSize gives the drawable an intrinsic width and height in pixels, which
		// getIntrinsicWidth and getIntrinsicHeight then report. The corner radius is set
		// independently of these values.
		gradientDrawable.setSize(width, height);
		return gradientDrawable;
	}
	
	/**
	 * 显示渐变，默认描边边框
	 *
	 * @param strokeColor 边框颜色
	 * @param cornerRadius 圆角
	 * @param strokeWidth 边框大小
	 * @param colors 渐变色
	 * @param orientation 渐变方向
	 * @return
	 */
	public static GradientDrawable getBorderShapeDrawable(int strokeColor,int cornerRadius, int strokeWidth,int[] colors, Orientation orientation) {
		GradientBorderDrawable gradientDrawable = new GradientBorderDrawable();
		gradientDrawable.setStroke(strokeWidth, strokeColor);  //描边
		gradientDrawable.setCornerRadius(cornerRadius);
		// The colors array picks the fill. A null or empty array leaves the fill unset. One
		// element becomes a solid color, and orientation is ignored. Two or more make a gradient
		// in the given orientation.
		if(colors!=null && colors.length>0){
            
            if(colors.length == 1){
                gradientDrawable.setColor(colors[0]);
            }else {
                gradientDrawable.setOrientation(orientation);
                gradientDrawable.setColors(colors);
            }
        }
		return gradientDrawable;
	}

    /**
     * The stroke comes from a color array applied through setBorderColors, which also receives the
     * width and radius. Unlike the other variants, setOrientation runs after the color branch in
     * every case, including the solid and the empty one.
     */
    public static GradientDrawable getBorderShapeDrawable2(float strokeWidth, int[] strokeColors, float cornerRadius, int[] colors, Orientation orientation) {
        GradientBorderDrawable2 gradientDrawable = new GradientBorderDrawable2();
        gradientDrawable.setBorderColors(strokeColors,strokeWidth,cornerRadius);  //描边
        gradientDrawable.setCornerRadius(cornerRadius);
        if(colors!=null && colors.length>0){
            
            if(colors.length == 1){
                gradientDrawable.setColor(colors[0]);
            }else {
                gradientDrawable.setColors(colors);
            }
        }
        gradientDrawable.setOrientation(orientation);
        return gradientDrawable;
    }

    public static GradientDrawable getBorderShapeDrawable(float strokeWidth, int[] strokeColors,float cornerRadius,int[] colors, Orientation orientation) {
        GradientBorderDrawable gradientDrawable = new GradientBorderDrawable();
        // Same color branching as the int-stroke overload above, but the stroke is a color array
        // passed with the width and radius to setBorderColors.
        gradientDrawable.setBorderColors(strokeColors,strokeWidth,cornerRadius);  //描边
        gradientDrawable.setCornerRadius(cornerRadius);
        if(colors!=null && colors.length>0){
            
            if(colors.length == 1){
                gradientDrawable.setColor(colors[0]);
            }else {
                gradientDrawable.setOrientation(orientation);
                gradientDrawable.setColors(colors);
            }
        }
		return gradientDrawable;
	}
	
	/**
	 * setCornerRadii takes four x/y radius pairs ordered top-left, top-right, bottom-right,
	 * bottom-left. For example, {20,20,20,20,0,0,0,0} rounds only the top corners by 20 px.
	 */
	public static GradientDrawable getShapeDrawable(int solidColor, float[] radius,int alpha){
		GradientDrawable gradientDrawable=new GradientDrawable();
		gradientDrawable.setColor(solidColor);//设置Shape 的背景颜色
		gradientDrawable.setCornerRadii(radius);
		gradientDrawable.setAlpha(alpha);
		return gradientDrawable;
	}
	
	public static GradientDrawable getShapeDrawable(int solidColor, float[] radius){
		GradientDrawable gradientDrawable=new GradientDrawable();
		gradientDrawable.setColor(solidColor);//设置Shape 的背景颜色
		gradientDrawable.setCornerRadii(radius);
		return gradientDrawable;
	}
	
	
	
	/**
	 * 设置shape的 内部颜色  ， 和显示几度的弧形图  设置方向
	 *
	 * @param colors 设置Shape内部的颜色
	 * @param radius 顶部可选择：android:topRightRadius  、android:topLeftRadius、android:bottomLeftRadius、android:bottomRightRadius
	 * 底部可选择：android:bottomLeftRadius、android:bottomRightRadius
	 * @param orientation 渐变方向
	 * @return
	 */
	public static GradientDrawable getShapeDrawable(int[] colors, float[] radius,Orientation orientation) {
		GradientDrawable gradientDrawable=new GradientDrawable();
		gradientDrawable.setColors(colors);
		gradientDrawable.setCornerRadii(radius);
		gradientDrawable.setOrientation(orientation);
		return gradientDrawable;
	}
	
	
	
	/**
	 * @param radius
	 * @param colors
	 * @param strokeColor
	 * @param strokeWidth
	 * @param appha
	 * @param orientation
	 * @return
	 */
	public static GradientDrawable getShapeDrawable(int radius,int[] colors,int strokeColor, int strokeWidth,int appha ,Orientation orientation) {
		// The parameter appha is the 0..255 drawable alpha. Radius, gradient colors, orientation,
		// alpha and stroke are applied in sequence to one new drawable.
		GradientDrawable gradientDrawable=new GradientDrawable();
		gradientDrawable.setCornerRadius(radius);
		gradientDrawable.setColors(colors);
		gradientDrawable.setOrientation(orientation);
		gradientDrawable.setAlpha(appha);
		gradientDrawable.setStroke(strokeWidth, strokeColor);
		return gradientDrawable;
	}
	
	public static GradientDrawable getShapeDrawable(int radius, int[] colors, Orientation orientation) {
		GradientDrawable gradientDrawable=new GradientDrawable();
		gradientDrawable.setCornerRadius(radius);
		gradientDrawable.setColors(colors);
		gradientDrawable.setOrientation(orientation);
		return gradientDrawable;
	}
	
	public static GradientDrawable getShapeDrawable(String solidColor, int radius) {
		int argba = Color.parseColor(solidColor);
		GradientDrawable gradientDrawable=new GradientDrawable();
		gradientDrawable.setColor(argba);//设置Shape 的背景颜色
		gradientDrawable.setCornerRadius(radius);
		return gradientDrawable;
	}
	
	
	public static GradientDrawable getShapeDrawable(String solidColor, int radius, int alpha) {
		int argba = Color.parseColor(solidColor);
		GradientDrawable gradientDrawable=new GradientDrawable();
		gradientDrawable.setColor(argba);//设置Shape 的背景颜色
		gradientDrawable.setCornerRadius(radius);
		gradientDrawable.setAlpha(alpha);
		return gradientDrawable;
	}
	
	public static GradientDrawable getShapeDrawable(int[] colors,int radius) {
		// The direction is fixed to LEFT_RIGHT. Use the overload with an Orientation parameter for
		// other directions.
		GradientDrawable gradientDrawable=new GradientDrawable(Orientation.LEFT_RIGHT,colors);
		gradientDrawable.setColors(colors);
		gradientDrawable.setCornerRadius(radius);
		return gradientDrawable;
	}
	
	public static GradientDrawable getShapeDrawable(int[] colors,int radius, Orientation orientation) {
		GradientDrawable gradientDrawable=new GradientDrawable(orientation,colors);
		gradientDrawable.setColors(colors);
		gradientDrawable.setCornerRadius(radius);
		return gradientDrawable;
	}
	
	/**
	 * Same as the previous overload, with a 0..255 alpha applied to the whole drawable.
	 */
	public static GradientDrawable getShapeDrawable(int[] colors,int radius, Orientation orientation, int alpha) {
		GradientDrawable gradientDrawable=new GradientDrawable(orientation,colors);
		gradientDrawable.setColors(colors);
		gradientDrawable.setAlpha(alpha);
		gradientDrawable.setCornerRadius(radius);
		return gradientDrawable;
	}
	

	/**
	 * The narrower overloads for TextView, LinearLayout and RelativeLayout do exactly the same
	 * thing. Java picks one by the argument's static type at compile time, so behaviour does not
	 * depend on which one is chosen.
	 */
	public static void setBackgroundDrawable(View v, Drawable d) {
		v.setBackgroundDrawable(d);
	}
	
	public static void setBackgroundDrawable(TextView v, Drawable d) {
		v.setBackgroundDrawable(d);
	}
	
	public static void setBackgroundDrawable(LinearLayout v, Drawable d) {
		v.setBackgroundDrawable(d);
	}
	
	public static void setBackgroundDrawable(RelativeLayout v, Drawable d) {
		v.setBackgroundDrawable(d);
	}
}
