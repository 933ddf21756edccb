/*
 * Helpers for building styled text: spannableString runs a block on a new SpannableStringBuilder
 * and returns it, and append inside that block adds one piece of text and styles only that piece.
 */
package cn.calravio.common.skin.basic.utils

import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableStringBuilder

internal fun SpannableStringBuilder.append(content: String, vararg spans: ParcelableSpan) {
    // Empty text is skipped, so no zero-length span is ever set.
    if (content.isEmpty()) return
    this.append(content)
    if (spans.isEmpty()) return
    // span covers only the text just appended
    val start = this.length - content.length
    // Example: the builder holds "ab" and append("cd") runs, so start is 2 and end is 4.
    val end = this.length
    // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on these spans.
    spans.forEach { setSpan(it, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

internal fun spannableString(builderScope: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    return SpannableStringBuilder().apply(builderScope)
}
