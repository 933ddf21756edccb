/*
 * Sealed set of request outcomes: nothing, success with untyped data, or an error message.
 */
package cn.calravio.common.net

sealed class RequestState {
    object Noting : RequestState()
    data class Success(val data: Any) : RequestState()
    data class Error(val message: String) : RequestState()
}
