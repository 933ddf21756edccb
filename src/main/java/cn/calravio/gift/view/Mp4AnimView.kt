/*
 * Subclasses AnimView unchanged, and @JvmOverloads generates the constructor overloads that layout
 * inflation and Java callers use.
 */
package cn.calravio.gift.view

import android.content.Context
import android.util.AttributeSet

import com.tencent.qgame.animplayer.AnimView

class Mp4AnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AnimView(context, attrs, defStyleAttr)
