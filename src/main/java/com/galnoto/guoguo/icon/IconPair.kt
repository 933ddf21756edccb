/*
 * Image URLs for one icon's normal and selected states.
 */
package com.galnoto.guoguo.icon

data class IconPair(
    val normalUrl: String,
    val selectedUrl: String
)
