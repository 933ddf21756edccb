/*
 * Carries the room id returned for a random room pick, left null when the key is absent.
 */
package com.galnoto.guoguo.entity

data class HappyRecommendRandomRoomData(
    val roomId: String? = null,
)
