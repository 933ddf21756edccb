/*
 * Shows one avatar entry of a ranking header. On construction it inflates its layout, adds it as
 * its only child and resizes the root, the avatar and an overlay image with hwOffset values.
 * setData then loads the avatar as a circle and picks the border colour and overlay by rank
 * position. Positions 3–5 repeat the styles of 0–2 in the same order.
 */
package com.galnoto.guoguo.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import cn.calravio.common.extension.hwOffset
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils

import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.RecomListHeaderRankItemBinding

class RankItemView(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    /**
     * This is lazy, but init reads it first, so the layout is inflated while the view is built and
     * setData reuses the same binding.
     */
    private val binding by lazy { RecomListHeaderRankItemBinding.inflate(LayoutInflater.from(context)) }

    init {
        addView(binding.root)
        // The layout params are read, changed and assigned back so that the new height is applied
        // on the next layout pass.
        binding.rootLayout.run {
            val layoutParams = layoutParams
            layoutParams.height = 25.hwOffset()

            this.layoutParams = layoutParams
        }
        binding.ivHeder.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = 18.hwOffset()
            params.height = 18.hwOffset()

            this.layoutParams = params
        }
        binding.topImage.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = 10.hwOffset()
            params.height = 9.hwOffset()

            this.layoutParams = params

            // Translation moves the overlay up and left of its constrained spot without changing
            // its layout bounds, so neighbouring views are not pushed.
            translationX = (-3).hwOffset().toFloat()
            translationY = (-7).hwOffset().toFloat()
        }
    }

    fun setData(
        avatarUrl: String, position: Int
    ) {
        binding.ivHeder.apply {
            GlideUtils.loadCircleImage96x96(this@RankItemView.context, avatarUrl, this)
        }
        // Positions 0 and 3 show the overlay drawable, and 1, 2, 4 and 5 clear it, so a reused
        // view does not keep an old overlay. Any other position leaves the border colour and
        // overlay from the previous call unchanged.
        when (position) {
            0 -> {
                binding.ivHeder.borderColor = Color.parseColor("#FFD154")
                binding.topImage.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_huangguang_01))
            }

            1 -> {
                binding.ivHeder.borderColor = Color.parseColor("#B6C1C8")
                binding.topImage.setImageDrawable(null)
            }

            2 -> {
                binding.ivHeder.borderColor = Color.parseColor("#DE8F56")
                binding.topImage.setImageDrawable(null)
            }

            3 -> {
                binding.ivHeder.borderColor = Color.parseColor("#FFD154")
                binding.topImage.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_huangguang_01))
            }

            4 -> {
                binding.ivHeder.borderColor = Color.parseColor("#B6C1C8")
                binding.topImage.setImageDrawable(null)
            }

            5 -> {
                binding.ivHeder.borderColor = Color.parseColor("#DE8F56")
                binding.topImage.setImageDrawable(null)
            }

            else -> {

            }
        }
    }

}
