/*
 * Gives a RelativeLayout rounded corners, a solid or gradient background and an optional solid,
 * dashed or gradient border, all read from the RadiusView XML attributes in init or set through
 * the IRadiusLayout setters. Setters only store values and call forceRefreshLayout, which sets a
 * flag and requests layout. The next onLayout then rebuilds a RadiusDrawable from the stored
 * fields and installs it as the background. When the view has elevation or translationZ, the same
 * corner path also shapes and clips the outline.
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

import androidx.annotation.ColorInt;
import androidx.annotation.RequiresApi;

import cn.calravio.common.R;

import java.util.Arrays;
import java.util.List;

public class RadiusRelativeLayout extends AutoRelativeLayout implements IRadiusLayout {

    /**
     * Corner radii in pixels; after init a corner left at zero or below in XML takes the
     * rv_radius_all value.
     */
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;
    /**
     * Size cached at the last refresh in onLayout; it stays zero until the first refresh, and the
     * static getters return these cached values.
     */
    private int width;
    private int height;

    private ColorStateList bgColorStateList;

    /**
     * A value of -1 makes setBackground skip shader creation, so only bgColorStateList fills the
     * background.
     */
    private int bgShaderType;
    private int[] bgShaderColors;
    private int bgShaderLinearOrientation;

    private int solidWidth;
    private ColorStateList solidColorStateList;
    /**
     * Stays null for a plain border; init only builds it when rv_solid_type is 1.
     */
    private DashPathEffect dashPathEffect = null;

    private int solidShaderType;
    private int[] solidShaderColors;
    private int solidShaderLinearOrientation;

    /**
     * Set by forceRefreshLayout so the next onLayout rebuilds the drawable even when the bounds
     * did not change; onLayout clears it.
     */
    private boolean forceRefreshLayout;
    /**
     * Null until the first refresh, so the color setters check it before updating it.
     */
    private RadiusDrawable radiusDrawable;

    public RadiusRelativeLayout(Context context) {
        this(context, null);
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RadiusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        setWillNotDraw(false);
        // On API 28 and below the whole view is drawn with a software layer.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusView);

        // Kept local because it only serves as the fallback for the four per-corner radii after
        // the array is recycled.
        int radius;
        // 圆角
        {
            radius = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_all, 0);
            leftTopRadius = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_leftTop, 0);
            rightTopRadius = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_rightTop, 0);
            rightBottomRadius = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_rightBottom, 0);
            leftBottomRadius = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_leftBottom, 0);
        }

        // 背景色
        {
            bgColorStateList = ta.getColorStateList(R.styleable.RadiusView_rv_background_color);
            // A default of 1 is passed for every shader color; how ShaderUtils.createColorsArray
            // treats these values is decided there.
            int startColor = ta.getColor(R.styleable.RadiusView_rv_shader_start_color, 1);
            int middleColor = ta.getColor(R.styleable.RadiusView_rv_shader_middle_color, 1);
            int middleColor2 = ta.getColor(R.styleable.RadiusView_rv_shader_middle_color2, 1);
            int middleColor3 = ta.getColor(R.styleable.RadiusView_rv_shader_middle_color3, 1);
            int endColor = ta.getColor(R.styleable.RadiusView_rv_shader_end_color, 1);
            bgShaderType = ta.getInt(R.styleable.RadiusView_rv_shader_type, -1);
            bgShaderLinearOrientation = ta.getInt(R.styleable.RadiusView_rv_shader_linear_orientation, 110);
            bgShaderColors = ShaderUtils.createColorsArray(startColor, middleColor, middleColor2, middleColor3, endColor);
            // If no color array can be built, the background shader is turned off so setBackground
            // never creates a shader without colors.
            if (bgShaderColors == null) {
                bgShaderType = -1;
            }
        }

        // 边框
        {
            solidWidth = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_solid_width, 0);
            solidColorStateList = ta.getColorStateList(R.styleable.RadiusView_rv_solid_color);
            int dashGap = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_solid_dashGap, 0);
            int dashWidth = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_solid_dashWidth, 0);
            int borderType = ta.getInt(R.styleable.RadiusView_rv_solid_type, 0);

            int solidStartColor = ta.getColor(R.styleable.RadiusView_rv_solid_shader_start_color, 1);
            int solidMiddleColor = ta.getColor(R.styleable.RadiusView_rv_solid_shader_middle_color, 1);
            int solidMiddleColor2 = ta.getColor(R.styleable.RadiusView_rv_solid_shader_middle_color2, 1);
            int solidMiddleColor3 = ta.getColor(R.styleable.RadiusView_rv_solid_shader_middle_color3, 1);
            int solidEndColor = ta.getColor(R.styleable.RadiusView_rv_solid_shader_end_color, 1);
            solidShaderType = ta.getInt(R.styleable.RadiusView_rv_solid_shader_type, -1);
            solidShaderLinearOrientation = ta.getInt(R.styleable.RadiusView_rv_solid_shader_linear_orientation, 110);
            solidShaderColors = ShaderUtils.createColorsArray(solidStartColor, solidMiddleColor, solidMiddleColor2, solidMiddleColor3, solidEndColor);

            // The border shader is turned off the same way when no color array is available.
            if (solidShaderColors == null) {
                solidShaderType = -1;
            }

            // The recycled array is not read after this point; the remaining steps work only on
            // the fields and locals already copied out.
            ta.recycle();
            // A negative rv_radius_all is clamped to 0, so no corner can fall back to a negative
            // value. Example: rv_radius_all=8, leftTop unset, rightTop=12 gives leftTop 8 and
            // rightTop 12, and the two bottom corners also get 8.
            if (radius <= 0) {
                radius = 0;
            }
            if (leftTopRadius <= 0) {
                leftTopRadius = radius;
            }
            if (rightTopRadius <= 0) {
                rightTopRadius = radius;
            }
            if (rightBottomRadius <= 0) {
                rightBottomRadius = radius;
            }
            if (leftBottomRadius <= 0) {
                leftBottomRadius = radius;
            }
            // Missing colors become transparent, so RadiusDrawable is never given a null color
            // list from XML.
            if (bgColorStateList == null) {
                bgColorStateList = ColorStateList.valueOf(Color.TRANSPARENT);
            }
            if (solidColorStateList == null) {
                solidColorStateList = ColorStateList.valueOf(Color.TRANSPARENT);
            }
            // Type 1 draws dashes of dashWidth followed by gaps of dashGap, starting at phase 0;
            // any other type draws a continuous line.
            if (borderType == 1) {
                dashPathEffect = new DashPathEffect(new float[]{dashWidth, dashGap}, 0);
            } else {
                dashPathEffect = null;
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 当布局没变，且未强制刷新时，就不刷新
        if (!changed && !forceRefreshLayout) return;
        // The flag is cleared before the rebuild, so only a later setter call forces another
        // rebuild.
        forceRefreshLayout = false;

        // The cached size must be updated before setBackground, which builds the paths and shaders
        // from it.
        width = getWidth();
        height = getHeight();

        Path path = setBackground();
        // The larger of elevation and translationZ decides whether a shadow outline is needed;
        // with both at zero the outline and clipping are left unchanged.
        float viewElevation = Math.max(getElevation(), getTranslationZ());
        // 大于0证明有阴影
        if (viewElevation > 0) {
            if (getTranslationZ() <= 0) setElevation(viewElevation);
            // A new provider is installed on each refresh and captures that refresh's path, so the
            // outline follows the current radii and size.
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // 获取圆角路径构造outline
                    if (path.isConvex()) {
                        outline.setConvexPath(path);
                    } else {
                        // For a non-convex path, a second path is built from the same corners and
                        // cached size, passing false as the last argument, and that path is given
                        // to the outline.
                        Path outPath = RadiusUtils.calculateBgPath(
                                getLeftTopRadius(RadiusRelativeLayout.this),
                                getRightTopRadius(RadiusRelativeLayout.this),
                                getLeftBottomRadius(RadiusRelativeLayout.this),
                                getRightBottomRadius(RadiusRelativeLayout.this),
                                getLayoutWidth(RadiusRelativeLayout.this),
                                getLayoutHeight(RadiusRelativeLayout.this),
                                false
                        );
                        outline.setConvexPath(outPath);
                    }
                }
            });
            // Children are clipped to the outline, so content cannot draw past the rounded corners
            // when a shadow is shown.
            this.setClipToOutline(true);
        }
    }

    /**
     * Builds the fill path from the four radii and cached size, adds a shader when its type is not
     * -1, and adds a border only when solidWidth is above zero. It returns the fill path so
     * onLayout can reuse it for the outline.
     */
    private Path setBackground() {
        Path path = RadiusUtils.calculateBgPath(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius, width, height);
        Shader bgShader = null;
        if (bgShaderType != -1) {
            bgShader = ShaderUtils.createShader(bgShaderType, width, height, bgShaderColors, bgShaderLinearOrientation);
        }
        if (solidWidth > 0) {
            Shader solidShader = null;
            if (solidShaderType != -1) {
                solidShader = ShaderUtils.createShader(solidShaderType, width, height, solidShaderColors, solidShaderLinearOrientation);
            }
            // The border paths come from RadiusUtils.calculateSocketPath using the same radii and
            // size plus the border width.
            List<Path> strokeRawPaths = Arrays.asList(RadiusUtils.calculateSocketPath(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius, width, height, solidWidth));
            radiusDrawable = new RadiusDrawable(bgColorStateList, bgShader, path, solidWidth, solidColorStateList, solidShader, strokeRawPaths, dashPathEffect);
        } else {
            radiusDrawable = new RadiusDrawable(bgColorStateList, bgShader, path);
        }
        // With a Drawable argument this call resolves to View.setBackground, not to this private
        // no-argument method.
        setBackground(radiusDrawable);
        return path;
    }

    /**
     * 个别
     */
    @Override
    public void setRadius(int leftTopValue, int rightTopValue, int rightBottomValue, int leftBottomValue) {
        leftTopRadius = leftTopValue;
        rightTopRadius = rightTopValue;
        rightBottomRadius = rightBottomValue;
        leftBottomRadius = leftBottomValue;
        forceRefreshLayout();
    }

    /**
     * 四周都相等
     */
    @Override
    public void setRadius(int value) {
        // Negative values are ignored, and no refresh is requested for them.
        if (value >= 0) {
            leftTopRadius = value;
            rightTopRadius = value;
            rightBottomRadius = value;
            leftBottomRadius = value;
            forceRefreshLayout();
        }
    }

    @Override
    public void setSolidColor(@ColorInt int solidColor) {
        // The existing drawable is updated at once, and the forced refresh then rebuilds it from
        // the new field.
        solidColorStateList = ColorStateList.valueOf(solidColor);
        if (radiusDrawable != null) {
            radiusDrawable.setBackground(bgColorStateList, solidColorStateList);
        }
        forceRefreshLayout();
    }

    @Override
    public void setSolidColor(ColorStateList solidColorStateList) {
        this.solidColorStateList = solidColorStateList;
        if (radiusDrawable != null) {
            radiusDrawable.setBackground(bgColorStateList, solidColorStateList);
        }
        forceRefreshLayout();
    }

    @Override
    public void setSolidDashPathEffect(DashPathEffect dashPathEffect) {
        // A null effect is ignored, so this setter cannot switch a dashed border back to a solid
        // one.
        if (dashPathEffect != null) {
            this.dashPathEffect = dashPathEffect;
            forceRefreshLayout();
        }
    }

    @Override
    public void setLeftTopRadius(int leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
        forceRefreshLayout();
    }

    @Override
    public void setLeftBottomRadius(int leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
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
    public void setBackgroundColor(@ColorInt int bgColor) {
        bgColorStateList = ColorStateList.valueOf(bgColor);
        bgShaderType = -1;
        if (radiusDrawable != null) {
            radiusDrawable.setBackground(bgColorStateList, solidColorStateList);
        }
        forceRefreshLayout();
    }

    @Override
    public void setBackgroundColor(ColorStateList bgColorStateList) {
        this.bgColorStateList = bgColorStateList;
        bgShaderType = -1;
        if (radiusDrawable != null) {
            radiusDrawable.setBackground(bgColorStateList, solidColorStateList);
        }
        forceRefreshLayout();
    }

    @Override
    public void setShaderInfo(@ShaderUtils.ShaderType int shapeType, int[] shapeColors) {
        setShaderInfo(shapeType, shapeColors, 110);
    }

    @Override
    public void setShaderInfo(@ShaderUtils.ShaderType int shapeType, int[] shapeColors, @ShaderUtils.LinearOrientation int linearOrientation) {
        // A null or empty color array is ignored, leaving the current shader and its colors
        // unchanged.
        if (shapeColors != null && shapeColors.length > 0) {
            this.bgShaderType = shapeType;
            this.bgShaderColors = shapeColors;
            this.bgShaderLinearOrientation = linearOrientation;
            forceRefreshLayout();
        }
    }

    @Override
    public void setSolidShaderInfo(@ShaderUtils.ShaderType int shapeType, int[] shapeColors) {
        setSolidShaderInfo(shapeType, shapeColors, 110);
    }

    @Override
    public void setSolidShaderInfo(@ShaderUtils.ShaderType int shapeType, int[] shapeColors, @ShaderUtils.LinearOrientation int linearOrientation) {
        // Same rule as the background shader: null or empty colors leave the border shader
        // unchanged.
        if (shapeColors != null && shapeColors.length > 0) {
            this.solidShaderType = shapeType;
            this.solidShaderColors = shapeColors;
            this.solidShaderLinearOrientation = linearOrientation;
            forceRefreshLayout();
        }
    }

    /**
     * Only marks the view for a rebuild; the drawable changes on the next layout pass, not during
     * this call.
     */
    private void forceRefreshLayout() {
        forceRefreshLayout = true;
        requestLayout();
    }

    /**
     * These static getters give the outline provider the radii and the size cached by the last
     * refresh.
     */
    public static int getLayoutHeight(RadiusRelativeLayout radiusRelativeLayout) {
        return radiusRelativeLayout.height;
    }

    public static int getLeftBottomRadius(RadiusRelativeLayout radiusRelativeLayout) {
        return radiusRelativeLayout.leftBottomRadius;
    }

    public static int getLeftTopRadius(RadiusRelativeLayout radiusRelativeLayout) {
        return radiusRelativeLayout.leftTopRadius;
    }

    public static int getRightBottomRadius(RadiusRelativeLayout radiusRelativeLayout) {
        return radiusRelativeLayout.rightBottomRadius;
    }

    public static int getRightTopRadius(RadiusRelativeLayout radiusRelativeLayout) {
        return radiusRelativeLayout.rightTopRadius;
    }

    public static int getLayoutWidth(RadiusRelativeLayout radiusRelativeLayout) {
        return radiusRelativeLayout.width;
    }
}
