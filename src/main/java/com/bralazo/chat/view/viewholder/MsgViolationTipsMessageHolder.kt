/*
 * Binds violation-warning rows. The bubble background is chosen from the live-room state, and the
 * JSON content is parsed with Gson into MessgeViolationBean. Its text is shown with the first
 * keyword occurrence styled as a blue, non-underlined link, and tapping the link calls the
 * listener's toReport. The movement method set at the end lets those taps reach the span.
 */
package com.bralazo.chat.view.viewholder

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.LiveRoomHolder
import com.google.gson.Gson
import com.bralazo.chat.R
import com.bralazo.chat.data.MessgeViolationBean
import com.bralazo.chat.databinding.ModuleChatItemMsgViolationTipsBinding
import com.solvimex.im.nim.message.IMKitMessage

class MsgViolationTipsMessageHolder(view: View) : MessageBaseHolder(view) {

    /**
     * Binds the constructor's view, which is the same root that itemView refers to.
     */
    val mBinding: ModuleChatItemMsgViolationTipsBinding? = DataBindingUtil.bind(view)

    override fun layoutViews(
        msg: IMKitMessage,
        position: Int,
        fromUser: UserInfo?
    ) {
        mBinding?.run {
            try {
                val liveId = LiveRoomHolder.getInstance().currentId
                if (TextUtils.isEmpty(liveId) || LiveRoomHolder.getInstance().isFloating) {
                    violationTips.background = getDrawableResource(R.drawable.module_chat_violation_tips)
                } else {
                    violationTips.background = getDrawableResource(R.drawable.module_chat_violation_tips2)
                }
                // Empty content makes Gson return null, so the field access below throws and the
                // catch only prints it.
                val messageBean = Gson().fromJson(msg.content ?: "", MessgeViolationBean::class.java)
                // An empty text leaves msgContent showing its previous value.
                if (!messageBean.text.isNullOrEmpty()) {
                    val span = messageBean.text
                    val tv = msgContent
                    val spanTxt = SpannableString(span)
                    // A null keyword is templated to the literal text null before the contains
                    // check.
                    if (messageBean.text.contains("${messageBean.keyword}")) {
                        // Example: text "please report this" with keyword "report" gives
                        // startIndex 7 and end 13, so only "report" is clickable.
                        val startIndex: Int = messageBean.text.indexOf("${messageBean.keyword}", 0)
                        // The span covers the first keyword occurrence only (an empty keyword
                        // keeps the whole text). Tapping it calls toReport.
                        spanTxt.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                onItemClickListener?.toReport()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isAntiAlias = true
                                // A fixed color, not a skin resource, so the link looks the same
                                // in every skin.
                                ds.color = Color.parseColor("#5C9BFF")
                                ds.isUnderlineText = false //去掉下划线
                            }
                        }, startIndex, if (messageBean.keyword == "") span.length else startIndex + "${messageBean.keyword}".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // Without a keyword match, the text is shown without any clickable span.
                    tv.text = spanTxt
                }
                // Set even when no span was added. Without it, a ClickableSpan does not receive
                // taps.
                msgContent.movementMethod = LinkMovementMethod.getInstance() //开始响应点击事件
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
