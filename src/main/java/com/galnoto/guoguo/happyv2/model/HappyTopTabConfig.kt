/*
 * Display settings for one top tab and the page model it opens.
 */
package com.galnoto.guoguo.happyv2.model

data class HappyTopTabConfig(
    val id: String,
    val name: String,
    val order: Int,
    val pageModel: HappyPageModel,
)
