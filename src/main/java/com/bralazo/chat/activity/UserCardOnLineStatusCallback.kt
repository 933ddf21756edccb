/*
 * When the online status arrives, tints the title with redName if present, stores the status as
 * the card's roomInfo, then shows the card.
 */
package com.bralazo.chat.activity

import android.graphics.Color
import cn.calravio.common.core.data.OnLineStatusBean
import com.bralazo.chat.data.UserCardBean

/**
 * 在线状态回调
 */
class UserCardOnLineStatusCallback(
    private val activity: ChatActivity,
    private val userCard: UserCardBean
) : Function1<OnLineStatusBean, Unit> {

    override fun invoke(onLineStatusBean: OnLineStatusBean) {
        // 有红名时为标题着色
        val redName = onLineStatusBean.redName
        if (redName != null && redName.isNotEmpty()) {
            val titleTextView = activity.binding?.tvTitle
            if (titleTextView != null) {
                // redName is expected as hex digits without '#', for example "FF0000" becomes
                // "#FF0000".
                titleTextView.setTextColor(Color.parseColor("#${redName}"))
            }
        }

        userCard.roomInfo = onLineStatusBean

        activity.setupUserCard(userCard)
    }
}
