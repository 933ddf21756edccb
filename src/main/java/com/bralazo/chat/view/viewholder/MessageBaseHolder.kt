/*
 * Abstract base for chat message rows: subclasses bind a message, its position and the optional
 * sender in layoutViews; onRecycled and setUserCard are empty hooks to override.
 */
package com.bralazo.chat.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.core.data.UserInfo
import com.bralazo.chat.adapter.MessageAdapter
import com.bralazo.chat.data.UserCardBean
import com.bralazo.chat.listenter.IMsgAdapterOnItemClickListeenr
import com.solvimex.im.nim.message.IMKitMessage

abstract class MessageBaseHolder(val onItemView: View) :
    RecyclerView.ViewHolder(onItemView) {


    /**
     * Both start null; the holder itself never assigns or reads them.
     */
    var adapter: MessageAdapter? = null
    var onItemClickListener: IMsgAdapterOnItemClickListeenr? = null

    open fun onRecycled() {

    }

    open fun setUserCard(userCardBean: UserCardBean?) {

    }

    abstract fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?)
}
