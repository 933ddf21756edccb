/*
 * Shows a bubble popup attached to a message, with a copy entry and an optional report entry. Each
 * entry dismisses the popup and then runs the callback the caller passed in.
 */
package com.bralazo.chat.view

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.bralazo.chat.R
import com.lxj.xpopup.core.BubbleAttachPopupView

class MsgCustomBubbleAttachPopup(
    activity: Activity,
    val isHasReport:Boolean = true,
    val copyCallBack: () -> Unit,
    val reportCallBack: () -> Unit,
) : BubbleAttachPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.module_chat_msg_custom_bubble_attach_popup

    override fun onCreate() {
        super.onCreate()
        // Colors and sizes are set after super.onCreate, and the dp values are converted to pixels
        // for the current screen.
        setBubbleBgColor(Color.WHITE)
        setBubbleShadowColor(Color.parseColor("#3b000000"))
        setBubbleShadowSize(SizeUtils.dp2px(6f))
        setArrowWidth(SizeUtils.dp2px(8f))
        setArrowHeight(SizeUtils.dp2px(9f))
        setArrowRadius(SizeUtils.dp2px(2f))

        findViewById<TextView>(R.id.tvCopy)!!.setOnClickListener {
            dismiss()
            copyCallBack.invoke()
        }
        // When isHasReport is false, the report entry is hidden but its listener is still set, so
        // it can never be tapped.
        findViewById<TextView>(R.id.tvReport)!!.apply {
            visibility = if (isHasReport) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()
                reportCallBack.invoke()
            }
        }
        // The divider follows the report entry's visibility, so no lone separator is left beside
        // the copy entry.
        findViewById<View>(R.id.viewLine)!!.visibility = if (isHasReport) View.VISIBLE else View.GONE


    }

}
