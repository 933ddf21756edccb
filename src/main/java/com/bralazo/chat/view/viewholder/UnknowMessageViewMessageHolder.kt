/*
 * Holder for message types with no dedicated layout; binding leaves the inflated view unchanged.
 */
package com.bralazo.chat.view.viewholder

import android.view.View
import cn.calravio.common.core.data.UserInfo
import com.solvimex.im.nim.message.IMKitMessage

class UnknowMessageViewMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {

    }

}
