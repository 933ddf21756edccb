/*
 * Pads its own bottom edge by the larger of the navigation bar and keyboard insets, so framed web
 * content ends above both.
 */
package cn.calravio.common.web

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 网页容器：底部留出导航栏与输入法的高度，网页内容不被遮挡
 */
class WebViewInsetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.ime()).bottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
            // Returned unconsumed, so child views still receive the same insets.
            insets
        }
    }
}
