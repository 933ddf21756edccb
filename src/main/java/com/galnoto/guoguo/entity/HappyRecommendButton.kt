/*
 * Button entry with an optional id, name and sort value, all null by default.
 */
package com.galnoto.guoguo.entity

data class HappyRecommendButton(
    val id: String? = null,
    val name: String? = null,
    val sort: Int? = null
)
