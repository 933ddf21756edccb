/*
 * Describes one room label with its icon, text, sort value and tag, each optional and defaulting
 * to null.
 */
package com.galnoto.guoguo.entity

data class HappyRoomLabel(
    val icon: String? = null,
    val label: String? = null,
    val sort: Int? = null,
    val tag: String? = null,
)
