/*
 * Message row holder whose layoutViews draws nothing, so the item view shows only its inflated
 * layout.
 */
package com.bralazo.chat.view.viewholder

import android.view.View
import cn.calravio.common.core.data.UserInfo
import com.solvimex.im.nim.message.IMKitMessage

class EmptyViewMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {

    }

}
