/*
 * Forwards start-link result data to the optional callback; null data invokes nothing.
 */
package cn.calravio.chatroom.vm

//开始连麦成功，数据非空时回调
fun linkStartSuccess(success: ((Any) -> Unit)?, data: Any?){
    if (data != null) {
        success?.invoke(data)
    }
}
