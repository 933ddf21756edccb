/*
 * Immutable gift record holding its diamond price, category and media URLs, plus an optional tag
 * that defaults to null.
 */
package com.bralazo.chat.data

data class Gift(
    val giftId: String,
    val name: String,
    val diamonds: Int,
    val category: String,
    val coverUrl: String,
    val previewUrl: String,
    val animationUrl: String,
    val animationType: String,
    val tag: String? = null
)
