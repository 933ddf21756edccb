/*
 * Publishes the failure on the model's roomVipInfoError without invoking any caller callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun roomVipInfoError(e: ApiException, model: ChatViewModel) {
    model.roomVipInfoError.value = e
}
