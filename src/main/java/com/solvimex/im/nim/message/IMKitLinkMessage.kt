package com.solvimex.im.nim.message

class IMKitLinkMessage : IMKitMessage {

    var shareContent: String = ""


    constructor(conversationId: String) : super("111", conversationId)

    override fun generateCompatContent(): String {
        if (!hasRecall()) {
            return shareContent
        }

        return String.format(
            "%s\$\$\$^_^\$\$\$%s",
            shareContent,
            recallContent
        )
    }

    override fun parseCompatContent(value: String) {
        if (!hasRecall()) {
            shareContent = value
            return
        }

        val index = value.indexOf("\$\$\$^_^\$\$\$")
        if (index > -1) {
            shareContent = value.substring(0, index)
            recallContent = value.substring(index + 9)
        } else {
            recallContent = value
        }
    }
}
