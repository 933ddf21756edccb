/*
 * Extension messages carry a type string and a text payload. getExtText builds the text lazily
 * through the overridable generateExtras, while newestExtText rebuilds it on every read.
 */
package com.solvimex.im.nim.message

/**
 * 送礼物、心跳通道等扩展消息
 */
open class IMKitExtensionMessage : IMKitMessage {

    private var extType: String = ""
    private var extText: String = ""


    constructor(conversationId: String, extType: String): super("extension", conversationId) {
        this.extType = extType
    }

    fun getExtType(): String {
        return extType?:""
    }

    fun setExtType(type: String) {
        this.extType = type
    }

    open fun generateExtras() {
        // do nothing
    }

    fun getExtText(): String {
        // Text is generated only while it is still empty, so later field changes are not reflected
        // here; use newestExtText to force regeneration.
        if (this.extText.isEmpty()) {
            generateExtras()
        }
        return this.extText
    }

    internal val newestExtText: String
        get() {
            generateExtras()
            return getExtText()
        }

    fun setExtText(text: String) {
        this.extText = text
    }

    override fun isTransient(): Boolean {
        // Only the extType "heart_user_join_channel" is transient.
        return when (getExtType()) {
            "heart_user_join_channel"-> true
            else -> false
        }
    }
}
