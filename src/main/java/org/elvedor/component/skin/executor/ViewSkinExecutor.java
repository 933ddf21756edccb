/*
 * Maps skin attribute names to View setters. "background" and "foreground" take drawables or
 * colors, "backgroundTint" and "foregroundTint" take tint lists, and any other name is ignored.
 * The apply methods call one another, so a color state list for either, or a single color for
 * foreground, becomes a drawable routed through applyDrawable. Subclasses override applyDrawable
 * to add their own attributes.
 */
package org.elvedor.component.skin.executor;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class ViewSkinExecutor<T extends View> extends BaseSkinExecutor<T> {
    public ViewSkinExecutor(@NonNull final SkinElement skinElement) {
        super(skinElement);
    }

    @Override
    public void applyColor(@NonNull T view, @NonNull ColorStateList colorStateList, @NonNull String attributeName) {
        switch (attributeName) {
            case "background":
            case "foreground":
                // From API 29 the whole state list becomes a ColorStateListDrawable. Below that,
                // only its default color is applied through the int overload, so state-dependent
                // colors are dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    applyDrawable(view, new ColorStateListDrawable(colorStateList), attributeName);
                } else {
                    applyColor(view, colorStateList.getDefaultColor(), attributeName);
                }
                break;
            case "foregroundTint":
                // Foreground tint and foreground drawables are View APIs only from API 23, so on
                // older versions these attributes are skipped without any effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.setForegroundTintList(colorStateList);
                }
                break;
            case "backgroundTint":
                view.setBackgroundTintList(colorStateList);
                break;
            default:
                break;
        }
    }

    @Override
    public void applyDrawable(@NonNull T view, @NonNull Drawable drawable, @NonNull String attributeName) {
        switch (attributeName) {
            case "background":
                view.setBackground(drawable);
                break;
            case "foreground":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.setForeground(drawable);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void applyColor(@NonNull T view, @ColorInt int color, @NonNull String attributeName) {
        switch (attributeName) {
            case "background":
                // Background colors go straight to setBackgroundColor. Foreground colors are
                // wrapped in a ColorDrawable because View has no foreground color setter.
                view.setBackgroundColor(color);
                break;
            case "foreground":
                applyDrawable(view, new ColorDrawable(color), attributeName);
                break;
            case "foregroundTint":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A single color becomes a one-state ColorStateList, so it applies in every
                    // view state.
                    view.setForegroundTintList(ColorStateList.valueOf(color));
                }
                break;
            case "backgroundTint":
                view.setBackgroundTintList(ColorStateList.valueOf(color));
                break;
            default:
                break;
        }
    }
}
