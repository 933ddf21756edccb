/*
 * Sets a TextView's text size in sp units, whatever the platform default unit is.
 */
@file:JvmName("VoiceCompereMikeViewKt")

package cn.calravio.chatroom.pk

import android.util.TypedValue
import android.widget.TextView

internal fun TextView.setTextSizeSp(value: Float) = setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
