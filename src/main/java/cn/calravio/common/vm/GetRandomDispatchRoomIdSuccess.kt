/*
 * Passes the random dispatch room response map straight to a caller-supplied success callback.
 */
package cn.calravio.common.vm

/**
 * Get Random Dispatch RoomId
 */
class GetRandomDispatchRoomIdSuccess(private val success: (responseBody: Map<String,Any>) -> Unit){
    suspend operator fun invoke(responseBody: Map<String,Any>) = success(responseBody)
}
