package cn.calravio.chatroom.vm

import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException

// Configures a request handler that ends the PK in the given room.
fun ChatViewModel.pushEndPkRequest(
    roomId: String,
    start: (() -> Unit)? = null,
    complete: (() -> Unit)? = null,
    success: ((Any?) -> Unit)? = null,
    error: ((ApiException) -> Unit)? = null
): RequestHandler<Any?>.() -> Unit = {
    onBlock = {
        // A fresh map per block run, with roomId as the only request parameter.
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        chatRes.pushEndPk(map)
    }
    onStart = { start?.invoke() }
    onComplete = { complete?.invoke() }

    onSuccess = {
        // Every callback defaults to null and is skipped when absent, so callers set only those
        // they need.
        success?.invoke(it)
    }

    onError = {
        error?.invoke(it)
    }
}
