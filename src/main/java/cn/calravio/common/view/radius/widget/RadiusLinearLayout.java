/*
 * Paints this LinearLayout's background as a rounded shape with its own drawable, which can have a
 * gradient fill and a solid or dashed border that can also be a gradient. `init` reads the
 * RadiusView attributes, gives any corner without its own radius the shared radius, and turns
 * missing colors into transparent. Each setter stores its value and calls `forceRefreshLayout`. On
 * the next `onLayout`, the shape is rebuilt for the current size. When the view is raised, it also
 * gets an outline taken from the same path and is clipped to it.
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

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cn.calravio.common.R;

import java.util.Arrays;
import java.util.List;

public class RadiusLinearLayout extends AutoLinearLayout implements IRadiusLayout {

    /**
     * Fill colors. `init` replaces a missing attribute with transparent.
     */
    private ColorStateList bgColorStateList;
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;
    /**
     * Gradient colors and type for the fill. A type of -1 means plain color, with no shader.
     */
    private int[] bgShaderColors;
    private int bgShaderType;
    private int bgShaderLinearOrientation;
    private int solidWidth;
    private ColorStateList solidColorStateList;
    /**
     * Null draws a solid border. It is set only when `rv_solid_type` is 1, or through
     * `setSolidDashPathEffect`.
     */
    private DashPathEffect dashPathEffect;
    private int solidShaderType;
    private int solidShaderLinearOrientation;
    private int[] solidShaderColors;
    /**
     * Size taken at the last rebuild. It is used for the path, the shaders and the outline.
     */
    private int width;
    private int height;
    /**
     * Null until the first rebuild in `onLayout`. The color setters update it in place before a
     * new one replaces it.
     */
    private RadiusDrawable radiusDrawable;
    /**
     * Makes the next `onLayout` rebuild even when the bounds did not change.
     */
    private boolean forceRefreshLayout;

    public RadiusLinearLayout(Context context) {
        this(context, null, 0);
    }

    public RadiusLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RadiusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * These static accessors let the anonymous outline provider read the current field values when
     * the outline is asked for, not the values held when the provider was made.
     */
    public static int getLayoutHeight(RadiusLinearLayout layout) {
        return layout.height;
    }

    public static int getLeftBottomRadius(RadiusLinearLayout layout) {
        return layout.leftBottomRadius;
    }

    public static int getLeftTopRadius(RadiusLinearLayout layout) {
        return layout.leftTopRadius;
    }

    public static int getRightBottomRadius(RadiusLinearLayout layout) {
        return layout.rightBottomRadius;
    }

    public static int getRightTopRadius(RadiusLinearLayout layout) {
        return layout.rightTopRadius;
    }

    public static int getLayoutWidth(RadiusLinearLayout layout) {
        return layout.width;
    }

    /**
     * `requestLayout` alone would reach `onLayout` with `changed` false and be skipped, so the
     * flag forces the rebuild.
     */
    private void forceRefreshLayout() {
        forceRefreshLayout = true;
        requestLayout();
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Start with a solid border. A dash effect is created below only for the dashed border
        // type.
        dashPathEffect = null;
        // A ViewGroup skips its own drawing by default, so this flag is cleared.
        setWillNotDraw(false);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Android 9 以下使用软件绘制
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // The TypedArray must be recycled once every value has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusView);

        // All radii are read in pixels, and 0 means not set.
        int radiusAll = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_all, 0);
        leftTopRadius = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_leftTop, 0);
        rightTopRadius = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_rightTop, 0);
        rightBottomRadius = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_rightBottom, 0);
        leftBottomRadius = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_leftBottom, 0);

        bgColorStateList = typedArray.getColorStateList(R.styleable.RadiusView_rv_background_color);
        int bgShaderStartColor = typedArray.getColor(R.styleable.RadiusView_rv_shader_start_color, 1);
        int bgShaderMiddleColor = typedArray.getColor(R.styleable.RadiusView_rv_shader_middle_color, 1);
        int bgShaderEndColor = typedArray.getColor(R.styleable.RadiusView_rv_shader_end_color, 1);
        bgShaderType = typedArray.getInt(R.styleable.RadiusView_rv_shader_type, -1);
        bgShaderLinearOrientation = typedArray.getInt(R.styleable.RadiusView_rv_shader_linear_orientation, 110);

        // `ShaderUtils.createColorsArray` decides from the three colors whether a gradient exists.
        // When it returns null, the type is forced to -1 so no shader is built.
        bgShaderColors = ShaderUtils.createColorsArray(bgShaderStartColor, bgShaderMiddleColor, bgShaderEndColor);
        if (bgShaderColors == null) {
            bgShaderType = -1;
        }

        // 边框
        solidWidth = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_solid_width, 0);
        solidColorStateList = typedArray.getColorStateList(R.styleable.RadiusView_rv_solid_color);
        // The dash sizes matter only when `solidType` is 1.
        int dashGap = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_solid_dashGap, 0);
        int dashWidth = typedArray.getDimensionPixelSize(R.styleable.RadiusView_rv_solid_dashWidth, 0);
        int solidType = typedArray.getInt(R.styleable.RadiusView_rv_solid_type, 0);
        int solidShaderStartColor = typedArray.getColor(R.styleable.RadiusView_rv_solid_shader_start_color, 1);
        int solidShaderMiddleColor = typedArray.getColor(R.styleable.RadiusView_rv_solid_shader_middle_color, 1);
        int solidShaderEndColor = typedArray.getColor(R.styleable.RadiusView_rv_solid_shader_end_color, 1);
        solidShaderType = typedArray.getInt(R.styleable.RadiusView_rv_solid_shader_type, -1);
        solidShaderLinearOrientation = typedArray.getInt(R.styleable.RadiusView_rv_solid_shader_linear_orientation, 110);

        // Same rule as the fill gradient: without a colors array, the border has no shader.
        solidShaderColors = ShaderUtils.createColorsArray(solidShaderStartColor, solidShaderMiddleColor, solidShaderEndColor);
        if (solidShaderColors == null) {
            solidShaderType = -1;
        }

        typedArray.recycle();

        // A negative shared radius is clamped to 0.
        if (radiusAll <= 0) {
            radiusAll = 0;
        }
        // A corner at 0 or below takes the shared radius. For example, with `rv_radius_all` = 8px
        // and `rv_radius_rightTop` = 12px, the result is leftTop 8, rightTop 12, rightBottom 8 and
        // leftBottom 8.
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

        // Missing colors become transparent, so the drawable always gets a color list from `init`.
        if (bgColorStateList == null) {
            bgColorStateList = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        if (solidColorStateList == null) {
            solidColorStateList = ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // Type 1 means dashed, with intervals {dashWidth, dashGap} and phase 0. For example, 6px
        // and 3px give 6px dashes with 3px gaps.
        if (solidType == 1) {
            dashPathEffect = new DashPathEffect(new float[]{dashWidth, dashGap}, 0);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are laid out first, and then the background is rebuilt only when needed.
        super.onLayout(changed, left, top, right, bottom);

        // With the same bounds and no pending refresh, the current drawable is kept instead of
        // being made again on every layout pass.
        if (!changed && !forceRefreshLayout) {
            return;
        }

        // The flag is cleared before rebuilding, so a later request sets it again.
        forceRefreshLayout = false;
        width = getWidth();
        height = getHeight();

        final Path bgPath = setBackground();

        // The higher of elevation and translationZ decides whether the view casts a shadow that
        // needs a rounded outline.
        float elevation = Math.max(getElevation(), getTranslationZ());
        if (elevation > 0) {
            if (getTranslationZ() <= 0) setElevation(elevation);
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // `Outline.setConvexPath` expects a convex path. A non-convex background path
                    // is therefore replaced by one recomputed from the current radii and size,
                    // with the extra `false` argument.
                    if (bgPath.isConvex()) {
                        outline.setConvexPath(bgPath);
                    } else {
                        outline.setConvexPath(RadiusUtils.calculateBgPath(getLeftTopRadius(RadiusLinearLayout.this), getRightTopRadius(RadiusLinearLayout.this),
                                getLeftBottomRadius(RadiusLinearLayout.this), getRightBottomRadius(RadiusLinearLayout.this), getLayoutWidth(RadiusLinearLayout.this),
                                getLayoutHeight(RadiusLinearLayout.this), false));
                    }
                }
            });
            // Children are clipped to the rounded outline only on this raised path.
            setClipToOutline(true);
        }
    }

    /**
     * Builds the path, optional shaders and drawable for the cached size, installs the drawable,
     * and returns the path for the outline. It differs from `View.setBackground(Drawable)`, which
     * it calls below, only by its parameters.
     */
    private Path setBackground() {
        // `RadiusUtils` takes the corners in the order leftTop, rightTop, leftBottom, rightBottom.
        // `setRadius` takes them in the order leftTop, rightTop, rightBottom, leftBottom.
        Path path = RadiusUtils.calculateBgPath(leftTopRadius, rightTopRadius, leftBottomRadius,
                rightBottomRadius, width, height);

        Shader shader = null;
        if (bgShaderType != -1) {
            shader = ShaderUtils.createShader(bgShaderType, width, height, bgShaderColors, bgShaderLinearOrientation);
        }

        // A border width of 0 or less uses the fill-only drawable, so the border color, shader and
        // dash are not passed.
        if (solidWidth > 0) {
            Shader solidShader = null;
            if (solidShaderType != -1) {
                solidShader = ShaderUtils.createShader(solidShaderType, width, height, solidShaderColors, solidShaderLinearOrientation);
            }
            // The border path is inset by `solidWidth` and wrapped in a List for the drawable's
            // constructor.
            List<Path> socketPath = Arrays.asList(
                    RadiusUtils.calculateSocketPath(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius, width, height, solidWidth)
            );
            radiusDrawable = new RadiusDrawable(bgColorStateList, shader, path, solidWidth,
                    solidColorStateList, solidShader, socketPath, dashPathEffect);
        } else {
            radiusDrawable = new RadiusDrawable(bgColorStateList, shader, path);
        }
        // This replaces whatever background the view had.
        this.setBackground(radiusDrawable);

        return path;
    }

    @Override
    public void setRadius(int radiusAll) {
        // Negative values are ignored, and 0 gives square corners.
        if (radiusAll >= 0) {
            this.leftTopRadius = radiusAll;
            this.rightTopRadius = radiusAll;
            this.rightBottomRadius = radiusAll;
            this.leftBottomRadius = radiusAll;
            forceRefreshLayout();
        }
    }

    @Override
    public void setRadius(int leftTopRadius, int rightTopRadius, int rightBottomRadius, int leftBottomRadius) {
        // Nothing is checked here, and the shared-radius fallback from `init` is not applied
        // again.
        this.leftTopRadius = leftTopRadius;
        this.rightTopRadius = rightTopRadius;
        this.rightBottomRadius = rightBottomRadius;
        this.leftBottomRadius = leftBottomRadius;
        forceRefreshLayout();
    }


    @Override
    public void setLeftTopRadius(int leftTopRadius) {
        // Each single-corner setter requests a layout. Several calls in a row are served by one
        // rebuild, because the flag is cleared there.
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
    public void setShaderInfo(@ShaderUtils.ShaderType int shapeType, int[] shapeColors) {
        // Uses the same default orientation as `init`.
        setShaderInfo(shapeType, shapeColors, 110);
    }

    @Override
    public void setShaderInfo(@ShaderUtils.ShaderType int shapeType, int[] shapeColors, @ShaderUtils.LinearOrientation int shaderLinearOrientation) {
        // Null or empty colors are ignored, and the previous fill gradient stays.
        if (shapeColors != null && shapeColors.length > 0) {
            this.bgShaderType = shapeType;
            this.bgShaderColors = shapeColors;
            this.bgShaderLinearOrientation = shaderLinearOrientation;
            forceRefreshLayout();
        }
    }

    @Override
    public void setSolidColor(int solidColor) {
        // The existing drawable is recolored at once. The forced layout then rebuilds it with the
        // new border color.
        this.solidColorStateList = ColorStateList.valueOf(solidColor);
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
    public void setBackgroundColor(int color) {
        this.bgColorStateList = ColorStateList.valueOf(color);
        // Choosing a plain color turns off any fill gradient, by setting the type back to -1.
        this.bgShaderType = -1;
        if (radiusDrawable != null) {
            radiusDrawable.setBackground(bgColorStateList, solidColorStateList);
        }
        forceRefreshLayout();
    }

    @Override
    public void setBackgroundColor(ColorStateList colors) {
        this.bgColorStateList = colors;
        this.bgShaderType = -1;
        if (radiusDrawable != null) {
            radiusDrawable.setBackground(bgColorStateList, solidColorStateList);
        }
        forceRefreshLayout();
    }

    @Override
    public void setSolidDashPathEffect(DashPathEffect dashPathEffect) {
        // Null is ignored, and the current effect stays.
        if (dashPathEffect != null) {
            this.dashPathEffect = dashPathEffect;
            forceRefreshLayout();
        }
    }

    @Override
    public void setSolidShaderInfo(@ShaderUtils.ShaderType int solidShapeType, int[] solidShapeColors) {
        // Uses the same default orientation as the fill variant.
        setSolidShaderInfo(solidShapeType, solidShapeColors, 110);
    }

    @Override
    public void setSolidShaderInfo(
            @ShaderUtils.ShaderType int solidShapeType,
            int[] solidShapeColors,
            @ShaderUtils.LinearOrientation int shaderLinearOrientation) {
        // Null or empty colors are ignored, and the previous border gradient stays.
        if (solidShapeColors != null && solidShapeColors.length > 0) {
            this.solidShaderType = solidShapeType;
            this.solidShaderColors = solidShapeColors;
            this.solidShaderLinearOrientation = shaderLinearOrientation;
            forceRefreshLayout();
        }
    }
}
