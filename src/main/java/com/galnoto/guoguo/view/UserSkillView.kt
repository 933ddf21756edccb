/*
 * Shows a skill tag as a text label with an optional logo image, inflated and added into this
 * frame on construction.
 */
package com.galnoto.guoguo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

import cn.calravio.common.utils.GlideUtils

import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ModuleUserSkillFlagLayoutBinding

class UserSkillView(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val binding by lazy { ModuleUserSkillFlagLayoutBinding.inflate(LayoutInflater.from(context)) }

    init {
        addView(binding.root)
    }



    /**
     * The image view is hidden when logo is null or empty, yet the load is still requested, with
     * R.mipmap.img_error_holder passed along.
     */
    fun setData(name: String, logo: String?) {
        binding.tagLabel.text = name

        binding.imgTag.isVisible = !logo.isNullOrEmpty()
        GlideUtils.loadImageAddHolder48x48(context, logo, 0, binding.imgTag, R.mipmap.img_error_holder)
    }


}
