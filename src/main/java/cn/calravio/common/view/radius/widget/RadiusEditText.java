/*
 * An EditText, built on ClearAbleEditText, that paints its own rounded background, with an
 * optional border and gradient fills, and shapes its shadow outline to match. init reads the view
 * attributes and seeds the corner radii, the fill and border colors, the shader settings and the
 * dash style. Each public setter stores its value and marks the view for a rebuild. The drawable
 * is built only in onLayout, once the size is known: setBackground combines the stored radii,
 * width, height and colors into a RadiusDrawable. The path it returns becomes the view outline
 * whenever the view has elevation or translation Z.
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

import cn.calravio.common.R;

import java.util.Arrays;
import java.util.List;

public class RadiusEditText extends ClearAbleEditText implements IRadiusLayout {
    /**
     * Set by forceRefreshLayout and cleared in onLayout. It makes onLayout rebuild the background
     * even when the bounds did not change.
     */
    private boolean forceRefreshLayout;
    /**
     * Dash style for the border, handed to RadiusDrawable only when solidWidth is positive. It
     * comes from rv_solid_type in init or from setSolidDashPathEffect.
     */
    private DashPathEffect dashPathEffect = null;

    public RadiusEditText(Context context) {
        this(context, null);
    }

    public RadiusEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void setRadius(final int radius) {
        // A negative value is ignored and leaves all four corners as they were. Zero is accepted.
        if (radius < 0) return;

        this.leftTopRadius = radius;
        this.rightTopRadius = radius;
        this.rightBottomRadius = radius;
        this.leftBottomRadius = radius;
        forceRefreshLayout();
    }

    @Override
    public void setLeftTopRadius(int leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
        forceRefreshLayout();
    }

    @Override
    public void setRightTopRadius(int rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
        forceRefreshLayout();
    }

    @Override
    public void setRightBottomRadius(int rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
        forceRefreshLayout();
    }

    @Override
    public void setLeftBottomRadius(int leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
        forceRefreshLayout();
    }

    @Override
    public void setRadius(int leftTopRadius, int rightTopRadius, int rightBottomRadius, int leftBottomRadius) {
        // Arguments run clockwise from the top left: leftTop, rightTop, rightBottom, leftBottom.
        this.leftTopRadius = leftTopRadius;
        this.rightTopRadius = rightTopRadius;
        this.rightBottomRadius = rightBottomRadius;
        this.leftBottomRadius = leftBottomRadius;
        forceRefreshLayout();
    }

    @Override
    public void setBackgroundColor(int color) {
        this.bgColorStateList = ColorStateList.valueOf(color);
        // -1 means no shader, so a plain color set here replaces any background gradient chosen
        // earlier, and setBackground skips shader creation.
        this.bgShaderType = -1;

        RadiusDrawable radiusDrawable = this.radiusDrawable;

        // The drawable exists only after the first layout. Until then, the new colors are picked
        // up when onLayout first builds it.
        if (radiusDrawable != null) {
            radiusDrawable.setBackground(bgColorStateList, solidColorStateList);
        }

        forceRefreshLayout();
    }

    @Override
    public void setBackgroundColor(ColorStateList colors) {
        this.bgColorStateList = colors;
        this.bgShaderType = -1;

        RadiusDrawable radiusDrawable = this.radiusDrawable;

        if (radiusDrawable != null) {
            radiusDrawable.setBackground(bgColorStateList, solidColorStateList);
        }

        forceRefreshLayout();
    }

    @Override
    public void setShaderInfo(@ShaderUtils.ShaderType int shaderType, int[] shaderColors) {
        // Passes 110 as the orientation, the same default that init uses for
        // rv_shader_linear_orientation.
        this.setShaderInfo(shaderType,shaderColors, 110);
    }

    @Override
    public void setShaderInfo(@ShaderUtils.ShaderType int shaderType, int[] shaderColors, @ShaderUtils.LinearOrientation int shaderLinearOrientation) {
        // A null or empty color array is ignored. Type and orientation stay unchanged, and no
        // rebuild is requested.
        if (shaderColors != null && shaderColors.length > 0) {
            this.bgShaderType = shaderType;
            this.bgShaderColors = shaderColors;
            this.bgShaderLinearOrientation = shaderLinearOrientation;
            forceRefreshLayout();
        }
    }

    @Override
    public void setSolidColor( int color) {
        // Unlike setBackgroundColor, this does not reset solidShaderType to -1.
        this.solidColorStateList = ColorStateList.valueOf(color);

        RadiusDrawable radiusDrawable = this.radiusDrawable;

        if (radiusDrawable != null) {
            radiusDrawable.setBackground(bgColorStateList, solidColorStateList);
        }

        forceRefreshLayout();
    }

    @Override
    public void setSolidColor(ColorStateList colors) {
        this.solidColorStateList = colors;

        RadiusDrawable radiusDrawable = this.radiusDrawable;

        if (radiusDrawable != null) {
            radiusDrawable.setBackground(bgColorStateList, solidColorStateList);
        }

        forceRefreshLayout();
    }

    @Override
    public void setSolidShaderInfo(@ShaderUtils.ShaderType int shaderType, int[] shaderColors) {
        this.setSolidShaderInfo(shaderType, shaderColors, 110);
    }

    @Override
    public void setSolidShaderInfo(@ShaderUtils.ShaderType int shaderType, int[] shaderColors, @ShaderUtils.LinearOrientation int shaderLinearOrientation) {
        if (shaderColors != null && shaderColors.length > 0) {
            this.solidShaderType = shaderType;
            this.solidShaderColors = shaderColors;
            this.solidShaderLinearOrientation = shaderLinearOrientation;
            forceRefreshLayout();
        }
    }

    @Override
    public void setSolidDashPathEffect(DashPathEffect dashPathEffect) {
        // A null argument is ignored and keeps the current dash effect.
        if (dashPathEffect != null) {
            this.dashPathEffect = dashPathEffect;
            forceRefreshLayout();
        }
    }

    /**
     * Without the flag, onLayout would return early whenever the bounds are unchanged, and a new
     * radius or color would never reach the drawable.
     */
    private void forceRefreshLayout() {
        this.forceRefreshLayout = true;
        this.requestLayout();
    }

    /**
     * Builds a fresh RadiusDrawable from the cached width and height, so it is only meaningful
     * after onLayout has set them. It installs the drawable as the view background and returns the
     * fill path for the outline.
     */
    private Path setBackground() {
        // RadiusUtils takes the corners in the order leftTop, rightTop, leftBottom, rightBottom,
        // which differs from the clockwise order the setters use.
        Path bgPath = RadiusUtils.calculateBgPath(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius, width, height);

        int shaderType = this.bgShaderType;
        Shader createShader = null;

        if (shaderType != -1) {
            createShader = ShaderUtils.createShader(shaderType, width, height, bgShaderColors,this.bgShaderLinearOrientation);
        }

        // The border branch runs only for a positive solidWidth. At zero, no border shader, border
        // paths or dash effect are passed on, and a dash set earlier has no effect.
        if (solidWidth > 0) {
            int solidShaderType = this.solidShaderType;
            Shader solidCreateShader = null;

            if (solidShaderType != -1) {
                solidCreateShader = ShaderUtils.createShader(solidShaderType, width, height, solidShaderColors,this.solidShaderLinearOrientation);
            }

            // Arrays.asList wraps the returned array in a fixed-size list that is backed by the
            // array.
            List<Path> lineList = Arrays.asList(RadiusUtils.calculateSocketPath(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius, width, height, solidWidth));
            radiusDrawable = new RadiusDrawable(bgColorStateList, createShader, bgPath, solidWidth, solidColorStateList, solidCreateShader, lineList,this.dashPathEffect);
        } else {
            radiusDrawable = new RadiusDrawable(bgColorStateList, createShader, bgPath);
        }

        // This replaces any background the view had, including one set through the framework
        // before layout.
        this.setBackground(radiusDrawable);

        return bgPath;
    }

    private int leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius;
    private int[] bgShaderColors;
    private int[] solidShaderColors;
    /**
     * Width and height are copied from the view in onLayout and stay 0 until the first layout.
     */
    private int height, width, solidWidth;
    private ColorStateList bgColorStateList;
    private ColorStateList solidColorStateList;
    private RadiusDrawable radiusDrawable;
    /**
     * -1 means no shader, both here and in solidShaderType.
     */
    private int bgShaderType;
    private int solidShaderType;
    private int bgShaderLinearOrientation;
    private int solidShaderLinearOrientation;

    public void init(Context context, AttributeSet attrs) {
        this.setFocusableInTouchMode(true);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Every dimension read below defaults to 0 when the attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusView);

        int radiusAll = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_all, 0);
        leftTopRadius = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_leftTop, 0);
        rightTopRadius = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_rightTop, 0);
        rightBottomRadius = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_rightBottom, 0);
        leftBottomRadius = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_leftBottom, 0);
        bgColorStateList = ta.getColorStateList(R.styleable.RadiusView_rv_background_color);

        int bgShaderStartColor = ta.getColor(R.styleable.RadiusView_rv_shader_start_color, 1);
        int bgShaderMiddleColor = ta.getColor(R.styleable.RadiusView_rv_shader_middle_color, 1);
        int bgShaderEndColor = ta.getColor(R.styleable.RadiusView_rv_shader_end_color, 1);
        this.bgShaderType = ta.getInt(R.styleable.RadiusView_rv_shader_type, -1);
        this.bgShaderLinearOrientation = ta.getInt(R.styleable.RadiusView_rv_shader_linear_orientation, 110);

        this.bgShaderColors = ShaderUtils.createColorsArray(bgShaderStartColor, bgShaderMiddleColor, bgShaderEndColor);

        // When createColorsArray returns null, the shader type is forced to -1, so setBackground
        // never passes a null color array to ShaderUtils.
        if (bgShaderColors == null) {
            bgShaderType = -1;
        }

        solidWidth = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_solid_width, 0);
        solidColorStateList = ta.getColorStateList(R.styleable.RadiusView_rv_solid_color);

        int dashGap = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_solid_dashGap, 0);
        int dashWidth = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_solid_dashWidth, 0);
        int solidType = ta.getInt(R.styleable.RadiusView_rv_solid_type, 0);

        int solidShaderStartColor = ta.getColor(R.styleable.RadiusView_rv_solid_shader_start_color, 1);
        int solidShaderMiddleColor = ta.getColor(R.styleable.RadiusView_rv_solid_shader_middle_color, 1);
        int solidShaderEndColor = ta.getColor(R.styleable.RadiusView_rv_solid_shader_end_color, 1);

        // The border shader follows the same rules as the background shader: type -1 by default,
        // with orientation default 110.
        this.solidShaderType = ta.getInt(R.styleable.RadiusView_rv_solid_shader_type, -1);
        this.solidShaderLinearOrientation = ta.getInt(R.styleable.RadiusView_rv_solid_shader_linear_orientation, 110);

        this.solidShaderColors = ShaderUtils.createColorsArray(solidShaderStartColor, solidShaderMiddleColor, solidShaderEndColor);

        if (solidShaderColors == null) {
            solidShaderType = -1;
        }

        //读完回收
        ta.recycle();

        // A corner left at 0 falls back to radiusAll. For example, rv_radius_all of 8px with only
        // rv_radius_rightTop set to 4px gives rightTop 4 and the other three corners 8.
        if (radiusAll <= 0) radiusAll = 0;
        if (leftTopRadius <= 0) leftTopRadius = radiusAll;
        if (rightTopRadius <= 0) rightTopRadius = radiusAll;
        if (rightBottomRadius <= 0) rightBottomRadius = radiusAll;
        if (leftBottomRadius <= 0) leftBottomRadius = radiusAll;
        // Missing colors become transparent, so RadiusDrawable always receives a non-null
        // ColorStateList from init.
        if (bgColorStateList == null) {
            bgColorStateList = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        if (solidColorStateList == null) {
            solidColorStateList = ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // rv_solid_type 1 means dashed. For dashWidth 6 and dashGap 3, the border draws 6px on and
        // 3px off, starting at phase 0. Any other type leaves the border solid.
        if (solidType == 1) {
            this.dashPathEffect = new DashPathEffect(new float[]{dashWidth, dashGap}, 0f);
        } else {
            this.dashPathEffect = null;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The background is rebuilt only when the bounds changed or a setter requested it. The
        // flag is cleared before the rebuild, so the next layout pass starts clean.
        if (!changed && !forceRefreshLayout) return;
        forceRefreshLayout = false;

        this.width = getWidth();
        this.height = getHeight();
        final Path bgPath = this.setBackground();

        // Use the rounded background path as the outline so the shadow follows the shape
        float elevation = Math.max(this.getElevation(), getTranslationZ());

        if (elevation > 0) {
            // When translationZ is not positive, the maximum is the current elevation, so this
            // writes back the same value.
            if (getTranslationZ() <= 0) this.setElevation(elevation);
            this.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {

                    // The fill path is used directly when convex. Otherwise, a path is built from
                    // the current fields through the static readers, with an extra false argument
                    // to calculateBgPath.
                    if (bgPath.isConvex()) {
                        outline.setConvexPath(bgPath);
                    } else {
                        Path tempPath = RadiusUtils.calculateBgPath(readLeftTopRadius(RadiusEditText.this), readRightTopRadius(RadiusEditText.this), readLeftBottomRadius(RadiusEditText.this), readRightBottomRadius(RadiusEditText.this), readWidth(RadiusEditText.this), readHeight(RadiusEditText.this), false);
                        outline.setConvexPath(tempPath);
                    }
                }
            });
            // Clipping to the outline keeps content and background inside the rounded shape
            // whenever a shadow is shown.
            this.setClipToOutline(true);
        }
    }

    /**
     * These static readers return the raw fields unchanged; the outline provider above uses them
     * to read the view's current radii and size.
     */
    public static int readLeftTopRadius(RadiusEditText radiusEditText) {
        return radiusEditText.leftTopRadius;
    }

    public static int readRightTopRadius(RadiusEditText radiusEditText) {
        return radiusEditText.rightTopRadius;
    }

    public static int readLeftBottomRadius(RadiusEditText radiusEditText) {
        return radiusEditText.leftBottomRadius;
    }

    public static int readRightBottomRadius(RadiusEditText radiusEditText) {
        return radiusEditText.rightBottomRadius;
    }

    public static int readWidth(RadiusEditText radiusEditText) {
        return radiusEditText.width;
    }

    public static int readHeight(RadiusEditText radiusEditText) {
        return radiusEditText.height;
    }
}
