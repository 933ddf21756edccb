/*
 * Base popup that inflates the layout resourceId as its content. Its size, outside-touch and focus
 * settings come from overridable getters and are applied while the constructor runs, after which
 * initData is called. It can be shown as a drop-down with dp offsets. It can also be shown at
 * absolute coordinates computed from the anchor's on-screen position, placing the popup just below
 * or just above the anchor.
 */
package cn.calravio.common.base

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ScreenDisplayUtils

/**
 * PopupWindow抽象基类
 */
abstract class BasePopupWindow : PopupWindow {

    abstract val resourceId: Int
    var mContext: Context ?=null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext=context
        // This runs inside the constructor, before any subclass property initializers. So
        // resourceId, the get* overrides and initData see none of the values the subclass's own
        // initializers set.
        initView()
    }

    open fun getFocusable():Boolean{
        return true
    }

    open fun getOutsideTouchable():Boolean{
        return true
    }

    open fun getPWWidth():Int{
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun getPWHeight():Int{
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * 初始化界面ViewUI
     */
    private fun initView() {
        val contentView = LayoutInflater.from(mContext).inflate(resourceId, null)
        this.contentView = contentView
        height = getPWHeight()
        width = getPWWidth()
        /*是否可以被外界点击 */
        isOutsideTouchable = getOutsideTouchable()
        /* 获取焦点 */
        isFocusable = getFocusable()
        /* 初始化 */
        initData()
    }

    abstract fun initData()

    open fun showAsDropDownForDp(anchor: View, xDp: Int = 0, yDp: Int = 0) {
        // The offsets are given in dp and converted to pixels before calling showAsDropDown.
        showAsDropDown(anchor, DimensionUtils.dp2px(xDp), DimensionUtils.dp2px(yDp))
    }

    /**
     * 在屏幕的某个位置显示
     * @param anchor View
     * @param xDp Int  x偏移量
     * @param yDp Int   y偏移量
     * @param isBottom Boolean      true: 在View的下方显示，false: 在View的上方显示
     */
    open fun showAtLocationForDp(
        anchor: View,
        xDp: Int = 0,
        yDp: Int = 0,
        isBottom: Boolean = true
    ) {
        val dpList = calculatePopWindowPos(anchor, this.contentView, xDp, yDp, isBottom)
        // With NO_GRAVITY, the computed x and y are offsets from the top-left corner.
        showAtLocation(anchor, Gravity.NO_GRAVITY, dpList[0], dpList[1])
    }

    /**
     * 计算PopupWindow的显示位置
     * @param anchorView View 锚点View
     * @param contentView View 弹窗内容View
     * @param xoffDp Int x偏移量
     * @param yoffDp Int y偏移量
     * @param isBottom Boolean true: 显示在锚点下方，false: 显示在锚点上方
     * @return 屏幕坐标 [x, y]
     */
    private fun calculatePopWindowPos(
        anchorView: View,
        contentView: View,
        xoffDp: Int,
        yoffDp: Int,
        isBottom: Boolean
    ): IntArray {
        val windowPos = IntArray(2)
        val anchorLoc = IntArray(2)

        anchorView.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchorView.height
        val anchorWidth = anchorView.width
        val screenWidth: Int = ScreenDisplayUtils.getPhoneScreenWidth(AppUtils.getContext())
        // A zero MeasureSpec is UNSPECIFIED, so the content reports its natural size with no
        // parent to constrain it.
        contentView.measure(0, 0)
        val contentHeight = contentView.measuredHeight //获取测量后的高度
        val contentWidth = contentView.getMeasuredWidth()
        windowPos[0] = anchorLoc[0] + DimensionUtils.dp2px(xoffDp)

        if (isBottom) {
            windowPos[1] = anchorLoc[1] + anchorHeight + DimensionUtils.dp2px(yoffDp)
        }else{
            // Above the anchor, the popup's bottom edge meets the anchor's top. For example, an
            // anchor top of 500 with content 300 tall and yoffDp 0 gives y 200. Below an anchor
            // 100 tall, the same values give 600.
            windowPos[1] = anchorLoc[1] - (contentHeight) + DimensionUtils.dp2px(yoffDp)
        }
        return windowPos
    }


}
