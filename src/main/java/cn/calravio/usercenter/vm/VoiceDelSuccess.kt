/*
 * Passes the response object unchanged to the success callback.
 */
package cn.calravio.usercenter.vm

private class VoiceDelSuccess(
    private val success: (Any) -> Unit
) {
    operator fun invoke(o: Any) {
        success(o)
    }
}
