/*
 * Turns RadiusView attributes and later setter calls into a rounded background drawable for the
 * view it is given. The constructor reads the corner radii, the fill colour or gradient, and the
 * border width, colour, dash and gradient, then fills in defaults. Each setter stores its value
 * and calls forceRefreshLayout, which raises a flag and requests layout. The next onLayout then
 * rebuilds the path, shaders and RadiusDrawable from the current size and installs them. When the
 * view has elevation, the same corner shape also becomes its outline.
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
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;

import java.util.Arrays;

import cn.calravio.common.R;

/**
 * The state and background logic of a radius view, read from the RadiusView attributes. The view
 * forwards its {@link IRadiusLayout} setters and onLayout here; the rounded background is rebuilt
 * at the next layout after a change.
 */
public final class RadiusViewHelper implements IRadiusLayout {
    /**
     * The host view; its size, elevation and translationZ are read, and its background and outline
     * are written, at each rebuild.
     */
    private final View view;
    /**
     * Corner radii in pixels. The shared-radius fallback runs only in the constructor, so a value
     * of 0 or less set later stays as given.
     */
    private int leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius;
    private ColorStateList bgColorStateList;
    /**
     * -1 means the fill has no gradient; other values are ShaderUtils shader types.
     */
    private int bgShaderType;
    private int[] bgShaderColors;
    private int bgShaderLinearOrientation;
    private int solidWidth;
    private ColorStateList solidColorStateList;
    private DashPathEffect dashPathEffect;
    private int solidShaderType;
    private int[] solidShaderColors;
    private int solidShaderLinearOrientation;
    /**
     * Set by forceRefreshLayout and cleared when a rebuild starts, so onLayout rebuilds once even
     * when the bounds did not change.
     */
    private boolean forceRefreshLayout;
    private boolean oval;
    /**
     * Kept so recolor can update the colours of the current drawable in place; it is null until
     * the first rebuild.
     */
    private RadiusDrawable radiusDrawable;
    /**
     * Replaced by a new instance at each rebuild, so callers of getBgPath should fetch it again
     * after layout instead of holding the old one.
     */
    private Path bgPath = new Path();

    public RadiusViewHelper(View view, Context context, @Nullable AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusView);
        // A negative shared radius is clamped to 0, because it serves as the fallback for unset
        // corners below.
        int radiusAll = Math.max(0, ta.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_all, 0));
        leftTopRadius = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_leftTop, 0);
        rightTopRadius = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_rightTop, 0);
        rightBottomRadius = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_rightBottom, 0);
        leftBottomRadius = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_radius_leftBottom, 0);
        bgColorStateList = ta.getColorStateList(R.styleable.RadiusView_rv_background_color);
        // With these defaults, -1 leaves the fill without a gradient and 110 is
        // ShaderUtils.LINEAR_ORIENTATION_LEFT_TO_RIGHT.
        bgShaderType = ta.getInt(R.styleable.RadiusView_rv_shader_type, -1);
        bgShaderLinearOrientation = ta.getInt(R.styleable.RadiusView_rv_shader_linear_orientation, 110);
        // Unset colour attributes read as 1, which createColorsArray drops; with all five unset
        // the array is null.
        bgShaderColors = ShaderUtils.createColorsArray(
                ta.getColor(R.styleable.RadiusView_rv_shader_start_color, 1),
                ta.getColor(R.styleable.RadiusView_rv_shader_middle_color, 1),
                ta.getColor(R.styleable.RadiusView_rv_shader_middle_color2, 1),
                ta.getColor(R.styleable.RadiusView_rv_shader_middle_color3, 1),
                ta.getColor(R.styleable.RadiusView_rv_shader_end_color, 1));
        solidWidth = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_solid_width, 0);
        solidColorStateList = ta.getColorStateList(R.styleable.RadiusView_rv_solid_color);
        int dashGap = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_solid_dashGap, 0);
        int dashWidth = ta.getDimensionPixelSize(R.styleable.RadiusView_rv_solid_dashWidth, 0);
        // A solidType of 1 selects a dashed border; see the end of the constructor.
        int solidType = ta.getInt(R.styleable.RadiusView_rv_solid_type, 0);
        solidShaderType = ta.getInt(R.styleable.RadiusView_rv_solid_shader_type, -1);
        solidShaderLinearOrientation = ta.getInt(R.styleable.RadiusView_rv_solid_shader_linear_orientation, 110);
        solidShaderColors = ShaderUtils.createColorsArray(
                ta.getColor(R.styleable.RadiusView_rv_solid_shader_start_color, 1),
                ta.getColor(R.styleable.RadiusView_rv_solid_shader_middle_color, 1),
                ta.getColor(R.styleable.RadiusView_rv_solid_shader_middle_color2, 1),
                ta.getColor(R.styleable.RadiusView_rv_solid_shader_middle_color3, 1),
                ta.getColor(R.styleable.RadiusView_rv_solid_shader_end_color, 1));
        // Must come after the last read from the TypedArray.
        ta.recycle();

        // A gradient type given without any colour is switched off, so onLayout never builds a
        // shader from a null array.
        if (bgShaderColors == null) bgShaderType = -1;
        if (solidShaderColors == null) solidShaderType = -1;
        // A corner left at 0 takes the shared radius.
        if (leftTopRadius <= 0) leftTopRadius = radiusAll;
        if (rightTopRadius <= 0) rightTopRadius = radiusAll;
        if (rightBottomRadius <= 0) rightBottomRadius = radiusAll;
        if (leftBottomRadius <= 0) leftBottomRadius = radiusAll;
        // Missing colours become transparent, so RadiusDrawable and recolor always receive a
        // non-null list.
        if (bgColorStateList == null) bgColorStateList = ColorStateList.valueOf(Color.TRANSPARENT);
        if (solidColorStateList == null) solidColorStateList = ColorStateList.valueOf(Color.TRANSPARENT);
        // Only type 1 is dashed, with dashWidth on and dashGap off from phase 0. Otherwise
        // dashPathEffect stays null until setSolidDashPathEffect is called.
        if (solidType == 1) dashPathEffect = new DashPathEffect(new float[]{dashWidth, dashGap}, 0);
    }

    /**
     * The current background path, for clipping content to the rounded shape.
     */
    public Path getBgPath() {
        return bgPath;
    }

    /**
     * Called from the view's onLayout.
     */
    public void onLayout(boolean changed) {
        // A layout with unchanged bounds is skipped unless a setter asked for a rebuild.
        if (!changed && !forceRefreshLayout) {
            return;
        }
        // Cleared before the rebuild, so a setter called during it can raise the flag again.
        forceRefreshLayout = false;
        int width = view.getWidth();
        int height = view.getHeight();
        // Local copies, so the oval case below affects only this rebuild and the stored radii
        // apply again once oval is off.
        int leftTopRadius = this.leftTopRadius, rightTopRadius = this.rightTopRadius;
        int rightBottomRadius = this.rightBottomRadius, leftBottomRadius = this.leftBottomRadius;
        if (oval) {
            // An oval view is fully round: every corner is half the shorter side.
            int half = Math.min(width, height) / 2;
            // Example: for 120 x 80 px, half is 80 / 2 = 40 for each corner.
            leftTopRadius = rightTopRadius = rightBottomRadius = leftBottomRadius = half;
        }
        // Note the argument order: leftBottom comes before rightBottom here, unlike in the
        // setters.
        bgPath = RadiusUtils.calculateBgPath(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius, width, height);
        // A shader is built only when a gradient type is set; createShader also returns null for a
        // zero width or height.
        Shader shader = bgShaderType == -1 ? null
                : ShaderUtils.createShader(bgShaderType, width, height, bgShaderColors, bgShaderLinearOrientation);
        // A border is drawn only for a positive width. Otherwise the drawable gets the fill alone,
        // and the border colour and dash effect go unused.
        if (solidWidth > 0) {
            Shader solidShader = solidShaderType == -1 ? null
                    : ShaderUtils.createShader(solidShaderType, width, height, solidShaderColors, solidShaderLinearOrientation);
            // The border path comes from calculateSocketPath, which is given the border width, and
            // is passed as a one-element list.
            radiusDrawable = new RadiusDrawable(bgColorStateList, shader, bgPath, solidWidth, solidColorStateList,
                    solidShader, Arrays.asList(RadiusUtils.calculateSocketPath(leftTopRadius, rightTopRadius,
                    leftBottomRadius, rightBottomRadius, width, height, solidWidth)), dashPathEffect);
        } else {
            radiusDrawable = new RadiusDrawable(bgColorStateList, shader, bgPath);
        }
        // A new drawable replaces the background at every rebuild.
        view.setBackground(radiusDrawable);

        // The outline and clipping are set up only when the larger of elevation and translationZ
        // is positive.
        float elevation = Math.max(view.getElevation(), view.getTranslationZ());
        if (elevation > 0) {
            // Built separately from bgPath, with the extra false argument, and captured by the
            // provider below.
            final Path outlinePath = RadiusUtils.calculateBgPath(leftTopRadius, rightTopRadius, leftBottomRadius,
                    rightBottomRadius, width, height, false);
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    // A non-convex path leaves the outline unset.
                    if (outlinePath.isConvex()) {
                        outline.setConvexPath(outlinePath);
                    }
                }
            });
            // Clips the view's drawing to the outline; the provider above also shapes the
            // elevation shadow.
            view.setClipToOutline(true);
        }
    }

    /**
     * Shared by every setter. The flag makes the next onLayout rebuild even when requestLayout
     * leads to a layout with unchanged bounds.
     */
    private void forceRefreshLayout() {
        forceRefreshLayout = true;
        view.requestLayout();
    }

    /**
     * Pushes the new colour lists into the current drawable at once, then still requests a full
     * rebuild.
     */
    private void recolor() {
        if (radiusDrawable != null) {
            radiusDrawable.setBackground(bgColorStateList, solidColorStateList);
        }
        forceRefreshLayout();
    }

    @Override
    public void setRadius(int radius) {
        // A negative shared radius is ignored; the four-value overload stores whatever it
        // receives.
        if (radius < 0) return;
        setRadius(radius, radius, radius, radius);
    }

    @Override
    public void setRadius(int leftTopRadius, int rightTopRadius, int rightBottomRadius, int leftBottomRadius) {
        this.leftTopRadius = leftTopRadius;
        this.rightTopRadius = rightTopRadius;
        this.rightBottomRadius = rightBottomRadius;
        this.leftBottomRadius = leftBottomRadius;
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
    public void setBackgroundColor(int color) {
        setBackgroundColor(ColorStateList.valueOf(color));
    }

    @Override
    public void setBackgroundColor(ColorStateList colors) {
        bgColorStateList = colors;
        // Setting a plain colour switches off the fill gradient.
        bgShaderType = -1;
        recolor();
    }

    @Override
    public void setSolidColor(int color) {
        setSolidColor(ColorStateList.valueOf(color));
    }

    @Override
    public void setSolidColor(ColorStateList colors) {
        solidColorStateList = colors;
        recolor();
    }

    @Override
    public void setShaderInfo(int shaderType, int[] shaderColors) {
        // Uses left-to-right orientation (110).
        setShaderInfo(shaderType, shaderColors, 110);
    }

    @Override
    public void setShaderInfo(int shaderType, int[] shaderColors, int shaderLinearOrientation) {
        // A null or empty colour array leaves the gradient settings unchanged and triggers no
        // layout.
        if (shaderColors != null && shaderColors.length > 0) {
            bgShaderType = shaderType;
            bgShaderColors = shaderColors;
            bgShaderLinearOrientation = shaderLinearOrientation;
            forceRefreshLayout();
        }
    }

    @Override
    public void setSolidShaderInfo(int shaderType, int[] shaderColors) {
        setSolidShaderInfo(shaderType, shaderColors, 110);
    }

    @Override
    public void setSolidShaderInfo(int shaderType, int[] shaderColors, int shaderLinearOrientation) {
        // Same guard as setShaderInfo, applied to the border gradient.
        if (shaderColors != null && shaderColors.length > 0) {
            solidShaderType = shaderType;
            solidShaderColors = shaderColors;
            solidShaderLinearOrientation = shaderLinearOrientation;
            forceRefreshLayout();
        }
    }

    /**
     * Round shape: the corners follow the view's size at each layout.
     */
    public void setOval(boolean oval) {
        // The stored radii are kept and used again once oval is false.
        this.oval = oval;
        forceRefreshLayout();
    }

    /**
     * Border width in pixels; 0 draws no border.
     */
    public void setSolidWidth(int solidWidth) {
        this.solidWidth = solidWidth;
        forceRefreshLayout();
    }

    @Override
    public void setSolidDashPathEffect(DashPathEffect dashPathEffect) {
        // Null is ignored, so this method cannot remove a dash that is already set.
        if (dashPathEffect != null) {
            this.dashPathEffect = dashPathEffect;
            forceRefreshLayout();
        }
    }
}
