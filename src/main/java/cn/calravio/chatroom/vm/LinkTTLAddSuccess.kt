/*
 * Forwards renewal result data to the optional callback; null data is dropped silently.
 */
package cn.calravio.chatroom.vm

//连麦续期成功，数据非空时回调
fun linkTTLAddSuccess(success: ((Any) -> Unit)?, data: Any?){
    if (data != null) {
        success?.invoke(data)
    }
}
