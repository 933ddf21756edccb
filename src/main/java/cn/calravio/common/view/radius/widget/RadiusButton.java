/*
 * A button that paints its own background: a rounded rectangle with separate corner radii, a flat
 * color or gradient fill, an optional solid or dashed border, and a matching shadow outline. The
 * constructor reads styled XML attributes into fields once through init. onLayout then builds a
 * RadiusDrawable from those fields and the measured size, but only when the bounds change or a
 * setter has raised the refresh flag. Most public setters store the new value and then call
 * forceRefreshLayout, so the change shows up at the next layout pass rather than right away.
 */
package cn.calravio.common.view.radius.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatButton;

import cn.calravio.common.R;

import java.util.Arrays;

/**
 * 一个带边框，阴影，并且有形状效果的 Button
 */
public class RadiusButton extends AppCompatButton implements IRadiusLayout {
    // region Border-相关属性
    /**
     * 矩形的宽
     */
    private int width;
    /**
     * 矩形的高
     */
    private int height;
    /**
     * 左上角的弧度
     */
    private int leftTopRadius;
    /**
     * 右上角的弧度
     */
    private int rightTopRadius;
    /**
     * 右下角的弧度
     */
    private int rightBottomRadius;
    /**
     * 左下角的弧度
     */
    private int leftBottomRadius;

    /**
     * Set by forceRefreshLayout() and cleared in onLayout before rebuilding; it lets a rebuild
     * happen even when the bounds did not change and the changed argument is false.
     */
    private boolean forceRefreshLayout;
    // endregion

    // region Color-相关属性
    /**
     * 背景色
     */
    private ColorStateList bgColorStateList;
    /**
     * 背景色的渐变类型
     */
    @ShaderUtils.ShaderType
    private int bgShaderType;
    /**
     * 背景色的渐变色数组
     */
    private int[] bgShaderColors;
    /**
     * 背景色的渐变方向
     */
    @ShaderUtils.LinearOrientation
    private int bgShaderLinearOrientation;
    // endregion

    // region Solid-相关属性
    /**
     * 镂空部分的色值
     */
    private ColorStateList solidColorStateList;
    /**
     * 镂空的宽度，如果不设置的话，默认没有镂空部分，当设置了 {@link #solidWidth} 的时候，默认镂空的颜色为透明色
     */
    private int solidWidth;
    /**
     * 镂空部分的渐变类型
     */
    @ShaderUtils.ShaderType
    private int solidShaderType;
    /**
     * 镂空部分渐变色数组
     */
    private int[] solidShaderColors;
    /**
     * 背景镂空部分的渐变方向
     */
    @ShaderUtils.LinearOrientation
    private int solidShaderLinearOrientation;
    // endregion

    // region Solid-虚线相关属性
    private DashPathEffect dashPathEffect = null;
    // endregion

    private RadiusDrawable radiusDrawable;

    public RadiusButton(Context context) {
        this(context, null);
    }

    /**
     * Uses the AppCompat buttonStyle theme attribute as the default style, so the view keeps
     * normal button styling when only attrs are given.
     */
    public RadiusButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public RadiusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The flag is set before requestLayout so that the layout pass this triggers sees it; with an
     * unchanged size, onLayout would otherwise skip the rebuild.
     */
    private void forceRefreshLayout() {
        forceRefreshLayout = true;
        requestLayout();
    }

    /**
     * 设置背景色
     *
     * @return 设置处的背景的路径, 主要用于添加阴影
     */
    private Path setBackground() {

        // The width and height fields are zero until the first onLayout, so this method is only
        // useful when called from there after they are assigned.
        Path bgPath = RadiusUtils.calculateBgPath(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius, width, height);
        // 背景色
        Shader bgShader = null;
        // 创建背景色的渐变
        if (bgShaderType != -1) {
            // The gradient spans the whole view size, not just the border area; a type of -1 means
            // no gradient and leaves the shader null.
            bgShader = ShaderUtils.createShader(bgShaderType, width, height, bgShaderColors, bgShaderLinearOrientation);
        }

        // A border is built only when solidWidth is positive; otherwise the border color, gradient
        // and dash settings are all ignored.
        if (solidWidth > 0) {

            Shader solidShader = null;
            if (solidShaderType != -1) {
                // 镂空部位创建渐变色
                solidShader = ShaderUtils.createShader(solidShaderType, width, height, solidShaderColors, solidShaderLinearOrientation);
            }
            // 镂空部位的边框路径
            Path[] solidPaths = RadiusUtils.calculateSocketPath(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius, width, height, solidWidth);

            radiusDrawable = new RadiusDrawable(bgColorStateList, bgShader, bgPath, solidWidth, solidColorStateList, solidShader, Arrays.asList(solidPaths), dashPathEffect);

        } else {
            // 无边框
            radiusDrawable = new RadiusDrawable(bgColorStateList, bgShader, bgPath);
        }
        // This replaces whatever background the view had on every rebuild; the path is returned so
        // onLayout can reuse it for the shadow outline.
        setBackground(radiusDrawable);
        return bgPath;
    }

    // region Init
    /**
     * 初始化
     */
    @SuppressWarnings("JavaDocReference")
    public void init(Context context, AttributeSet attrs) {

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusView);

        // The per-corner values read below default to 0, which here means "not set"; such corners
        // are later replaced by radiusAll.
        int radiusAll = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_all, 0);
        leftTopRadius = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_leftTop, 0);
        rightTopRadius = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_rightTop, 0);
        rightBottomRadius = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_rightBottom, 0);
        leftBottomRadius = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_leftBottom, 0);

        // 背景颜色
        bgColorStateList = typedArray.getColorStateList(R.styleable.RadiusView_rv_background_color);
        // 背景渐变色属性
        int shaderStartColor = typedArray.getColor(R.styleable.RadiusView_rv_shader_start_color, 1);
        // The color defaults of 1 and the three colors are handed to
        // ShaderUtils.createColorsArray; when it returns null, the gradient type is forced to -1
        // below.
        int shaderMiddleColor = typedArray.getColor(R.styleable.RadiusView_rv_shader_middle_color, 1);
        int shaderEndColor = typedArray.getColor(R.styleable.RadiusView_rv_shader_end_color, 1);
        // -1 is the "no gradient" marker that setBackground checks before creating a shader.
        bgShaderType = typedArray.getInt(R.styleable.RadiusView_rv_shader_type, -1);
        bgShaderLinearOrientation = typedArray.getInt(R.styleable.RadiusView_rv_shader_linear_orientation, 110);

        bgShaderColors = ShaderUtils.createColorsArray(shaderStartColor, shaderMiddleColor, shaderEndColor);
        if (null == bgShaderColors) {
            bgShaderType = -1;
        }

        // A width of 0, the default, means no border at all.
        solidWidth = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_solid_width, 0);
        solidColorStateList = typedArray.getColorStateList(R.styleable.RadiusView_rv_solid_color);

        // 虚线空隙
        int solidDashGap = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_solid_dashGap, 0);
        // 虚线宽度
        int solidDashWidth = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_solid_dashWidth, 0);
        // 边框类型，虚线或实线
        int solidType = typedArray.getInt(R.styleable.RadiusView_rv_solid_type, 0);

        // 边框背景渐变色属性
        int solidShaderStartColor = typedArray.getColor(R.styleable.RadiusView_rv_solid_shader_start_color, 1);
        int solidShaderMiddleColor = typedArray.getColor(R.styleable.RadiusView_rv_solid_shader_middle_color, 1);
        int solidShaderEndColor = typedArray.getColor(R.styleable.RadiusView_rv_solid_shader_end_color, 1);
        solidShaderType = typedArray.getInt(R.styleable.RadiusView_rv_solid_shader_type, -1);
        solidShaderLinearOrientation = typedArray.getInt(R.styleable.RadiusView_rv_solid_shader_linear_orientation, 110);

        solidShaderColors = ShaderUtils.createColorsArray(solidShaderStartColor, solidShaderMiddleColor, solidShaderEndColor);
        if (null == solidShaderColors) {
            solidShaderType = -1;
        }


        // All attribute reads happen before this recycle; the TypedArray must not be touched
        // afterwards.
        typedArray.recycle();

        if (radiusAll <= 0) {
            radiusAll = 0;
        }
        // Any corner that is zero or negative falls back to radiusAll. Example: rv_radius_all=8px
        // and leftTop=16px give leftTop 16 and the other three corners 8. So a single corner
        // cannot be made square from XML while radiusAll is positive.
        if (leftTopRadius <= 0) {
            leftTopRadius = radiusAll;
        }
        if (rightTopRadius <= 0) {
            rightTopRadius = radiusAll;
        }
        if (rightBottomRadius <= 0) {
            rightBottomRadius = radiusAll;
        }
        if (leftBottomRadius <= 0) {
            leftBottomRadius = radiusAll;
        }


        // Defaults both color lists to transparent, so the drawable gets a non-null color even
        // when the attribute is absent.
        if (null == bgColorStateList) {
            //默认透明
            bgColorStateList = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        if (null == solidColorStateList) {
            //默认透明
            solidColorStateList = ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // solidType 1 selects a dashed border with intervals {dashWidth, dashGap} and phase 0; any
        // other value leaves the effect null, which means a solid line.
        if (solidType == 1) {
            // 为虚线
            dashPathEffect = new DashPathEffect(new float[]{solidDashWidth, solidDashGap}, 0);
        } else {
            // 为实线，将 path effect 置为空即可
            dashPathEffect = null;
        }
    }
    // endregion

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super runs first so the normal button layout is done before the background is rebuilt
        // from getWidth() and getHeight().
        super.onLayout(changed, left, top, right, bottom);
        // The drawable is rebuilt only on a bounds change or a forced refresh, not on every layout
        // pass.
        if (changed || forceRefreshLayout) {

            forceRefreshLayout = false;

            width = getWidth();
            height = getHeight();

            // 设置背景
            Path bgPath = setBackground();
            // 设置阴影
            float elevation = Math.max(getElevation(), getTranslationZ());
            // The outline and clipping are set up only when elevation or translationZ is positive;
            // otherwise the view keeps its existing outline provider.
            if (elevation > 0) {

                // Writes the larger value back as elevation only without translationZ, which would
                // otherwise add on top of it.
                if (getTranslationZ() <= 0) setElevation(elevation);
                // A new provider is installed on each rebuild and captures this pass's bgPath; the
                // fallback branch reads the radius and size fields when the outline is requested.
                setOutlineProvider(new ViewOutlineProvider() {

                    @Override
                    public void getOutline(View view, Outline outline) {
                        // Outline.setConvexPath expects a convex path, so a non-convex background
                        // path is swapped for the one built by the calculateBgPath overload with a
                        // trailing false argument.
                        if (bgPath.isConvex()) {
                            outline.setConvexPath(bgPath);
                        } else {
                            outline.setConvexPath(RadiusUtils.calculateBgPath(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius, width, height, false));
                        }
                    }
                });

                // Clipping to the outline keeps the button's content and pressed states inside the
                // rounded shape.
                setClipToOutline(true);
            }

        }
    }

    /**
     * 以下为对外提供的函数 ----------------------------------------------------------------------------------------------------
     **/

    /**
     * 修改背景色，注意，设置后，背景色渐变自动失效
     *
     * @param bgColor 背景色
     */
    @Override
    public void setBackgroundColor(int bgColor) {
        // A single color int becomes a one-state ColorStateList, so both overloads share one path.
        setBackgroundColor(ColorStateList.valueOf(bgColor));
    }

    @Override
    public void setBackgroundColor(ColorStateList bgColorStateList) {
        // Clearing bgShaderType makes the next rebuild use the flat color instead of any gradient
        // set earlier.
        this.bgColorStateList = bgColorStateList;
        // 背景渐变色失效
        bgShaderType = -1;

        // radiusDrawable is null before the first layout; in that case only the fields change and
        // the first onLayout builds the drawable from them.
        if (null != radiusDrawable) {
            radiusDrawable.setBackground(bgColorStateList, solidColorStateList);
        }

        forceRefreshLayout();
    }

    /**
     * 设置镂空部位的颜色(边框颜色)
     *
     * @param solidColor 镂空部位颜色
     */
    @Override
    public void setSolidColor(int solidColor) {
        setSolidColor(ColorStateList.valueOf(solidColor));
    }

    @Override
    public void setSolidColor(ColorStateList solidColorStateList) {
        // This color only shows when solidWidth is positive, because setBackground builds no
        // border otherwise.
        this.solidColorStateList = solidColorStateList;

        if (null != radiusDrawable) {
            radiusDrawable.setBackground(bgColorStateList, solidColorStateList);
        }

        forceRefreshLayout();
    }

    @Override
    public void setRadius(int radius) {
        // Negative values are ignored without any change; the four-argument and single-corner
        // setters do no such check.
        if (radius >= 0) {
            leftTopRadius = rightTopRadius = rightBottomRadius = leftBottomRadius = radius;
            forceRefreshLayout();
        }
    }

    @Override
    public void setRadius(int leftTopRadius, int rightTopRadius, int rightBottomRadius, int leftBottomRadius) {
        // Unlike init, there is no fallback to a shared radius here, so 0 gives a square corner.
        this.leftTopRadius = leftTopRadius;
        this.rightTopRadius = rightTopRadius;
        this.rightBottomRadius = rightBottomRadius;
        this.leftBottomRadius = leftBottomRadius;

        forceRefreshLayout();
    }

    @Override
    public void setLeftBottomRadius(int leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
        forceRefreshLayout();
    }

    @Override
    public void setLeftTopRadius(int leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
        forceRefreshLayout();
    }

    @Override
    public void setRightBottomRadius(int rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
        forceRefreshLayout();
    }

    @Override
    public void setRightTopRadius(int rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
        forceRefreshLayout();
    }

    @Override
    public void setShaderInfo(@ShaderUtils.ShaderType int shapeType, int[] shapeColors) {
        // Uses the same default orientation value, 110, that init uses when the XML attribute is
        // absent.
        setShaderInfo(shapeType, shapeColors, 110);
    }

    @Override
    public void setShaderInfo(@ShaderUtils.ShaderType int shapeType, int[] shapeColors, @ShaderUtils.LinearOrientation int shaderLinearOrientation) {
        // A null or empty color array is ignored and the previous gradient stays; otherwise the
        // array is kept by reference, not copied.
        if (null != shapeColors && shapeColors.length > 0) {
            this.bgShaderType = shapeType;
            this.bgShaderColors = shapeColors;
            this.bgShaderLinearOrientation = shaderLinearOrientation;
            forceRefreshLayout();
        }
    }

    @Override
    public void setSolidShaderInfo(@ShaderUtils.ShaderType int shapeType, int[] shapeColors) {
        setSolidShaderInfo(shapeType, shapeColors, 110);
    }

    @Override
    public void setSolidShaderInfo(@ShaderUtils.ShaderType int shapeType, int[] shapeColors, @ShaderUtils.LinearOrientation int shaderLinearOrientation) {
        // The border gradient is only drawn when solidWidth is positive, since setBackground skips
        // the border otherwise.
        if (null != shapeColors && shapeColors.length > 0) {
            this.solidShaderType = shapeType;
            this.solidShaderColors = shapeColors;
            this.solidShaderLinearOrientation = shaderLinearOrientation;
            forceRefreshLayout();
        }
    }

    /**
     * 设置 Solid 部分的虚线
     *
     * @param dashPathEffect {@link DashPathEffect}
     */
    @Override
    public void setSolidDashPathEffect(DashPathEffect dashPathEffect) {
        // A null argument is ignored and keeps the current effect, so this method only sets a new
        // dash pattern and cannot remove one.
        if (null != dashPathEffect) {
            this.dashPathEffect = dashPathEffect;
            forceRefreshLayout();
        }
    }
}
