/*
 * Draws a radius view's background by filling one path and then stroking any border paths over it.
 * Each part is painted either by a fixed shader or by a colour picked from its ColorStateList for
 * the current drawable state. updateColors is the one place where colours are resolved; the
 * constructor, setBackground and onStateChange all call it. An alpha set from outside is kept so
 * that it survives later colour changes.
 */
package cn.calravio.common.view.radius.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Fills the background path (colour by state, or a shader) and strokes the border paths.
 */
public class RadiusDrawable extends Drawable {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint solidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bgPath;
    private final List<Path> solidPaths;
    private final int solidWidth;
    private ColorStateList bgColorStateList;
    private ColorStateList solidColorStateList;
    /**
     * -1 means no alpha was set, so colours keep their own alpha.
     */
    private int alpha = -1;
    private final Shader bgShader;
    private final Shader solidShader;

    public RadiusDrawable(ColorStateList bgColorStateList, @Nullable Shader bgShader, Path bgPath) {
        // Width 0 and an empty path list mean draw never strokes a border.
        this(bgColorStateList, bgShader, bgPath, 0, null, null, Collections.<Path>emptyList(), null);
    }

    public RadiusDrawable(ColorStateList bgColorStateList, @Nullable Shader bgShader, Path bgPath, int solidWidth,
                          @Nullable ColorStateList solidColorStateList, @Nullable Shader solidShader,
                          List<Path> solidPaths, @Nullable DashPathEffect dashPathEffect) {
        this.bgColorStateList = bgColorStateList;
        this.bgShader = bgShader;
        this.bgPath = bgPath;
        this.solidWidth = solidWidth;
        this.solidColorStateList = solidColorStateList;
        this.solidShader = solidShader;
        this.solidPaths = solidPaths;
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(bgShader);
        solidPaint.setStyle(Paint.Style.STROKE);
        solidPaint.setStrokeWidth(solidWidth);
        solidPaint.setShader(solidShader);
        solidPaint.setPathEffect(dashPathEffect);
        // Resolves the first colours from the state the drawable holds when it is created.
        updateColors(getState());
    }

    /**
     * Replaces the background and border colours; shaders, when set, still take precedence.
     */
    public void setBackground(ColorStateList bgColorStateList, ColorStateList solidColorStateList) {
        this.bgColorStateList = bgColorStateList;
        this.solidColorStateList = solidColorStateList;
        updateColors(getState());
        // Redraws whether or not the colours changed.
        invalidateSelf();
    }

    private boolean updateColors(int[] state) {
        boolean changed = false;
        // A shader takes precedence, so the colour list is read only when there is no shader.
        if (bgShader == null && bgColorStateList != null) {
            // The default colour is used when no entry matches the state.
            int color = bgColorStateList.getColorForState(state, bgColorStateList.getDefaultColor());
            changed = color != bgPaint.getColor();
            bgPaint.setColor(color);
            // Paint.setColor also replaces the alpha, so a stored alpha is applied again
            // afterwards.
            if (alpha >= 0) {
                bgPaint.setAlpha(alpha);
            }
        }
        if (solidShader == null && solidColorStateList != null) {
            int color = solidColorStateList.getColorForState(state, solidColorStateList.getDefaultColor());
            // |= keeps a background change already found.
            changed |= color != solidPaint.getColor();
            solidPaint.setColor(color);
            if (alpha >= 0) {
                solidPaint.setAlpha(alpha);
            }
        }
        // true tells the caller that a redraw is needed.
        return changed;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawPath(bgPath, bgPaint);
        // Paint treats stroke width 0 as a one-pixel hairline, so borders are skipped entirely at
        // 0.
        if (solidWidth > 0) {
            for (Path path : solidPaths) {
                canvas.drawPath(path, solidPaint);
            }
        }
    }

    @Override
    public boolean isStateful() {
        // Only a stateful colour list makes the drawable stateful; shaders never do.
        return (bgColorStateList != null && bgColorStateList.isStateful())
                || (solidColorStateList != null && solidColorStateList.isStateful());
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // The framework redraws when this returns true, for example when the pressed colour
        // differs from the normal one.
        return updateColors(state);
    }

    @Override
    public void setAlpha(int alpha) {
        // Stored so that updateColors can apply it again after a later colour change.
        this.alpha = alpha;
        bgPaint.setAlpha(alpha);
        solidPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        bgPaint.setColorFilter(colorFilter);
        solidPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Areas outside the rounded path stay transparent, so the drawable is never opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
