/*
 * Supplies a fade-in for list items: one 800 ms linear animator taking the view's alpha from mFrom
 * up to fully opaque.
 */
package com.galnoto.guoguo.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.LinearInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation
import kotlin.jvm.JvmOverloads

class MyAlphaInAnimation @JvmOverloads constructor(private val mFrom: Float = DEFAULT_ALPHA_FROM) :
    BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        @SuppressLint("ObjectAnimatorBinding") val alpha = ObjectAnimator.ofFloat(
            view, "alpha", mFrom, 1f
        )
        alpha.duration = 800
        alpha.interpolator = LinearInterpolator()
        return arrayOf(alpha)
    }

    companion object {
        /**
         * The default start of zero makes items fade in from fully transparent.
         */
        private const val DEFAULT_ALPHA_FROM = 0f
    }
}
