/*
 * Fades in the user-center toolbar title as the app bar collapses. The listener holds the binding
 * only weakly, and once the binding is gone each callback returns without doing anything.
 */
package com.galnoto.guoguo.fragment

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.galnoto.guoguo.databinding.FragmentUserCenterBinding
import java.lang.ref.WeakReference
import kotlin.math.abs

class WeakOffsetChangedListener(binding: FragmentUserCenterBinding) :
    AppBarLayout.OnOffsetChangedListener {

    private val bindingRef = WeakReference(binding)

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val binding = bindingRef.get() ?: return
        // Gives the fraction collapsed: a scroll range of 200 with an offset of -50 gives 0.25.
        val r = 1.0 / appBarLayout!!.totalScrollRange * abs(verticalOffset)
        // When the bar is fully expanded, the title is made transparent and hidden.
        binding.toolBarUserTitle.alpha = if (verticalOffset == 0) 0F else r.toFloat()
        binding.toolBarUserTitle.visibility =
            if (verticalOffset == 0) View.INVISIBLE else View.VISIBLE
    }
}
