/*
 * Top-level suspend function that takes a RetData; its body is empty, so calling it has no effect.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

suspend fun downMikeData(data: RetData) {

}
