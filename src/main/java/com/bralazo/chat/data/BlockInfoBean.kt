/*
 * Holds two nullable block flags, each defaulting to false when omitted.
 */
package com.bralazo.chat.data

data class BlockInfoBean(
    val block: Boolean? = false,
    val beBlock: Boolean? = false
)
