/*
 * Hooks for playing chest, magic gift, gift count and magic expression effects; each has an empty
 * default body, so implementers override only those they need.
 */
package cn.calravio.chatroom.pk

import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.GiftsMessageV2
import cn.calravio.chatroom.entity.MikeMultipleEntity

import com.alibaba.fastjson.JSONObject

interface MagicGiftPlayer {
    fun playChestGiftAnima(index: Int, mikeMultipleEntity: MikeMultipleEntity) {}
    fun onPlayMagicGift(msg: GiftsMessageV2) {}
    fun onPlayMagicGift(msg: GiftsMessage) {}
    fun onPlayGiftNumAnim(msg: GiftsMessage) {}
    fun onPlayMagicExpress(jsonObject: JSONObject) {}
}
