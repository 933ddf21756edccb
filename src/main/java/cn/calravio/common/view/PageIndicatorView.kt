package cn.calravio.common.view

import android.content.Context
import android.util.AttributeSet

/**
 * 分页圆点指示器（与聊天室的 PageIndicatorView 相同）
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : cn.calravio.chatroom.adapter.PageIndicatorView(context, attrs, defStyle) {

    /**
     * 按页数重建圆点，第一页选中
     */
    fun initIndicator(count: Int) = setPageCount(count)
}
