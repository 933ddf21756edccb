package cn.calravio.chatroom.interface_

import com.alibaba.fastjson.JSONObject

interface GiftEndListener {
    /**
     * Either argument may be null, so implementations must handle both being absent.
     */
    fun onItemClick(emoteDesc: String?, emoteUser: JSONObject?)

    /** An emote gif on a seat finished playing. */
    fun onEndEnd()
}
