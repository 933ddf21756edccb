/*
 * Display settings for one sub tab, enabled unless stated otherwise.
 */
package com.galnoto.guoguo.happyv2.model

data class HappySubTabConfig(
    val id: String,
    val name: String,
    val order: Int,
    val iconUrl: String? = null,
    val enabled: Boolean = true,
)
