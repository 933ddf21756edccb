/*
 * Forwards end-link result data to the optional callback; null data invokes nothing.
 */
package cn.calravio.chatroom.vm

//结束连麦成功，数据非空时回调
fun linkEndSuccess(success: ((Any) -> Unit)?, data: Any?){
    if (data != null) {
        success?.invoke(data)
    }
}
