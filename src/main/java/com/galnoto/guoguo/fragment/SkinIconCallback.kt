/*
 * Glide target for a skin icon, which puts a ready drawable straight into the view.
 */
package com.galnoto.guoguo.fragment

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows a loaded skin icon in [view], or [fallback] when it can't be loaded.
 */
internal class SkinIconCallback(private val view: ImageView, private val fallback: Drawable?) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.setImageDrawable(resource)
    }

    /**
     * A failure shows the fallback, not Glide's error drawable.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setImageDrawable(fallback)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // When Glide clears the load, the fallback replaces the shown resource so the view stops
        // holding the cleared drawable.
        view.setImageDrawable(fallback)
    }
}
