/*
 * Measures itself at four times the app screen width whatever width the parent offers, keeping
 * only the parent's measure mode; on a 1080-pixel screen the width becomes 4320 pixels.
 */
package cn.calravio.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.ScreenUtils
import kotlin.jvm.JvmOverloads

class LuckyBagListLinearLayoutCompat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayoutCompat(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 在 onMeasure 方法中强制设置宽度为屏幕宽度的4倍
        val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtils.getAppScreenWidth() * 4, MeasureSpec.getMode(widthMeasureSpec))
        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
    }

}
