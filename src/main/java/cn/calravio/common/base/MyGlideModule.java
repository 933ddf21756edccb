/*
 * Sets Glide's app-wide options: a memory cache sized from the heap that is free at setup time,
 * with manifest module lookup turned off.
 */
package cn.calravio.common.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideModule extends AppGlideModule {

    // Memory cache sized to 80% of the currently free heap
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        LogUtils.e("setMemoryCache:"+Runtime.getRuntime().freeMemory());
        // With 50 MB free when options are applied, the cache gets 40 MB; the size is fixed then
        // and does not follow later heap changes.
        builder.setMemoryCache(new LruResourceCache((long) (Runtime.getRuntime().freeMemory()*0.8)));

    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False means Glide does not read modules from manifest metadata.
        return false;
    }

}
