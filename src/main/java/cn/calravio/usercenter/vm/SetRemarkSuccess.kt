/*
 * Suspend wrapper forwarding possibly null data to a plain success callback.
 */
package cn.calravio.usercenter.vm

class SetRemarkSuccess(private val success: (Any?) -> Unit) : suspend (Any?) -> Unit {
    override suspend fun invoke(data: Any?) {
        success.invoke(data)
    }
}
