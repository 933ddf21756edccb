/*
 * Draws a fixed-height title row with a back button, a title text and an optional right image
 * button, colored by a light or dark mode read from XML or set later. A tap on the back button
 * runs the registered back callback, or closes the hosting AppCompatActivity when none is set. A
 * tap on the right button runs mRightBtnCallback. Height is forced to 44dp whenever the parent
 * bounds it.
 */
package cn.calravio.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import cn.calravio.common.R
import cn.calravio.common.databinding.TitleBarViewBinding
import cn.calravio.common.utils.AppResourcesUtil
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils

class TitleBar @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {
    /**
     * Public and assigned directly by callers; while null, right-button taps do nothing.
     */
    var mRightBtnCallback: (() -> Unit)? = null
    /**
     * Set through setOnClickBackCallback; while null, the back button falls back to finishing the
     * activity.
     */
    private var mCallback: (() -> Unit)? = null

    private val binding by lazy { TitleBarViewBinding.inflate(LayoutInflater.from(context)) }

    /**
     * 44dp converted to pixels once, at construction, for the current screen density.
     */
    private val defaultHeight = SizeUtils.dp2px(44.0f)

    init {
        addView(binding.root)

        context.obtainStyledAttributes(attr, R.styleable.TitleBar, 0, 0).apply {
            val titleBarText = getString(R.styleable.TitleBar_titleBarText)
            // A missing attribute reads as 0, so light mode, with white text and a white back
            // arrow, is the default; any other value gives black.
            val isLightMode = getInt(R.styleable.TitleBar_titleBarMode, 0) == 0
            LogUtils.i("isLightMode = $isLightMode,titleBarText = $titleBarText")
            binding.titleBarText.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isLightMode) R.color.white else R.color.black
                )
            )
            binding.titleBarBack.setImageResource(if (isLightMode) R.drawable.ic_back_white else R.drawable.ic_back_black)

            // A missing titleBarText attribute yields null, which leaves the title empty.
            binding.titleBarText.text = titleBarText
            recycle()
        }

        binding.titleBarBack.setOnClickListener {
            // invoke returns Unit, never null, so the elvis branch runs only when no callback is
            // set; if the context is not an AppCompatActivity, the tap does nothing.
            mCallback?.invoke() ?: context.apply {
                if (this is AppCompatActivity) this.finish()
            }
        }

        binding.titleIvRightBtn.setOnClickListener {
            mRightBtnCallback?.invoke()
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a parent passing EXACTLY 300px or AT_MOST 300px gets 44dp in pixels with that
        // same mode, while UNSPECIFIED passes its size through unchanged.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                // 父布局限定高度（AT_MOST 或 EXACTLY）时使用固定默认高度，否则沿用给定高度
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ) defaultHeight else MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.getMode(heightMeasureSpec)
            )
        )
    }

    fun setIsLightMode(lightMod: Boolean) {
        // Uses the same color and icon mapping as the XML mode in init, so both places must be
        // changed together.
        binding.titleBarText.setTextColor(
            ContextCompat.getColor(
                context,
                if (lightMod) R.color.white else R.color.black
            )
        )
        binding.titleBarBack.setImageResource(if (lightMod) R.drawable.ic_back_white else R.drawable.ic_back_black)
    }

    fun setOnClickBackCallback(callback: () -> Unit) {
        this.mCallback = callback
    }

    //传入一个资源ID用于设置右侧按钮
    fun setRightImage(res: Int) {
        // Showing the button first means a resource id alone is enough to reveal it, even if it
        // started hidden.
        binding.titleIvRightBtn.isVisible = true
        binding.titleIvRightBtn.setImageDrawable(AppResourcesUtil.getDrawable(res))
    }

    fun setRightImageDrawable(drawable: Drawable?) {
        // A null drawable returns early, leaving the button's visibility and current image
        // untouched.
        drawable?: run { return }
        binding.titleIvRightBtn.isVisible = true
        binding.titleIvRightBtn.setImageDrawable(drawable)
    }

    fun setRightImageVisible(isVisible: Boolean) {
        // Lets callers hide the button again after setRightImage or setRightImageDrawable has
        // shown it.
        binding.titleIvRightBtn.isVisible = isVisible
    }

}
