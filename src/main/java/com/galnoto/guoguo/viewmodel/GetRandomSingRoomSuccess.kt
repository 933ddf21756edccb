/*
 * Hands a result map straight to a required, non-null callback.
 */
package com.galnoto.guoguo.viewmodel

class GetRandomSingRoomSuccess(
    private val success: (Map<String, Any>) -> Unit
){
    suspend operator fun invoke(map: Map<String, Any>) {
        success(map)
    }
}
