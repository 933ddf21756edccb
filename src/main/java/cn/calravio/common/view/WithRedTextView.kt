/*
 * A text view paired with a red dot. The text starts as the defaultHint attribute, or "未设置" when
 * that is absent. The dot stays visible until setContent receives non-empty text.
 */
package cn.calravio.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.calravio.common.R
import cn.calravio.common.databinding.WithRedTextviewLayoutBinding

class WithRedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: WithRedTextviewLayoutBinding by lazy {
        WithRedTextviewLayoutBinding.inflate(LayoutInflater.from(context))
    }

    init {
        addView(binding.root)

        // 自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WithRedTextView, 0, 0)
        binding.tvContent.text =
            typedArray.getString(R.styleable.WithRedTextView_defaultHint) ?: "未设置"
        typedArray.recycle()
    }


    fun setContent(content: String?) {
        // Null or empty input shows the dot but keeps the old text, so setContent("") after "abc"
        // leaves "abc" showing beside the dot.
        binding.imgRedDot.visibility = if (content.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!content.isNullOrEmpty()) {
            binding.tvContent.text = content
        }
    }
}
