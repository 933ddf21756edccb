/*
 * Holds one process-wide typeface setting made of an enabled flag, a Typeface and a style.
 * TypefaceFactory reads this setting for each TextView once registerFactory has added it to the
 * skin service's view-creation interceptors. The setting is changed through chained setters, and
 * each registerFactory call adds another new factory.
 */
package org.elvedor.component.fount;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import org.elvedor.component.skin.service.ThemeSkinService;

public final class TypefacePlugin {
    /**
     * The nested holder creates the single instance on first access to INSTANCE, so getInstance
     * needs no locking.
     */
    public static class TypefacePluginHolder {
        public static final TypefacePlugin INSTANCE = new TypefacePlugin();

        public static TypefacePlugin getInstance() {
            return INSTANCE;
        }
    }

    public static TypefacePlugin getInstance() {
        return TypefacePluginHolder.getInstance();
    }


    public static void registerFactory() {
        ThemeSkinService.getInstance().getCreateViewInterceptor().add(new TypefaceFactory());
    }

    public boolean enabled;

    public Typeface typeface;
    /**
     * -1 means no explicit style, and setTypeface resets the style to that value.
     */
    public int style = -1;

    public Typeface getTypeface() {
        return typeface;
    }

    public int getStyle() {
        return style;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public TypefacePlugin setEnabled(boolean enabled) {
        this.enabled = enabled;
        // This returns the singleton, which is this same object because the private constructor is
        // only called by the holder.
        return getInstance();
    }

    public TypefacePlugin setTypeface(@NonNull final Typeface typeface) {
        setTypefaceAndStyle(typeface, -1);
        return getInstance();
    }

    public TypefacePlugin setTypefaceAndStyle(@NonNull final Typeface typeface, final int style) {
        this.typeface = typeface;
        this.style = style;
        return getInstance();
    }

    private TypefacePlugin() {

    }
}
