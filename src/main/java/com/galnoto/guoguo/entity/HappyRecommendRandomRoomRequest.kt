/*
 * Request body with one id that cannot be null, so it must be given when the request is built.
 */
package com.galnoto.guoguo.entity

data class HappyRecommendRandomRoomRequest(
    val id: String,
)
