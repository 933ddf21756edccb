/*
 * Mutable holder for a ban prompt's user id, type and content, each given a placeholder default.
 */
package com.solvimex.im.nim.entity

data class BannedPromptEvent(
    var uid: String? = "",
    var type: String = "Muted",
    var content: String = "content"
)
