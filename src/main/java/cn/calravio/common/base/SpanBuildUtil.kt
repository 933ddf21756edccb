/*
 * Builds text out of colored sections. create returns an empty builder, each addForeColorSection
 * appends its text and colors only that range, and showIn puts the accumulated text on a TextView,
 * doing nothing when the view is null.
 */
package cn.calravio.common.base

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * 分段设置文字颜色的 Spannable 构建
 */
class SpanBuildUtil private constructor() {

    private val builder = SpannableStringBuilder()

    fun addForeColorSection(text: String, @ColorInt color: Int): SpanBuildUtil {
        val start = builder.length
        builder.append(text)
        // The exclusive-exclusive flag stops the span from spreading onto text appended later. For
        // example, adding "ab" and then "cd" colors the ranges 0–2 and 2–4 separately.
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun showIn(textView: TextView?) {
        textView?.text = builder
    }

    companion object {
        @JvmStatic
        fun create(): SpanBuildUtil = SpanBuildUtil()
    }
}
