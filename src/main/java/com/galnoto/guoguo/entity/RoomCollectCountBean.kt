/*
 * Holds one room collect count; num defaults to 0 but may still be null.
 */
package com.galnoto.guoguo.entity

data class RoomCollectCountBean(
    val num: Int? = 0
)
