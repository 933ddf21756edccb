package com.solvimex.im.nim.utils

import java.security.MessageDigest

// Stable account partition; the raw account id stays out of file paths.
fun accountChatMediaDirectory(account: String): String {
    val digest = MessageDigest.getInstance("SHA-256").digest(account.toByteArray(Charsets.UTF_8))
    val hex = "0123456789abcdef"
    return buildString(40) {
        append("account_")
        // Uses the first 16 of the 32 digest bytes: "account_" plus 32 hex characters, 40 in all.
        repeat(16) { index ->
            val value = digest[index].toInt() and 0xFF
            append(hex[value ushr 4])
            append(hex[value and 0x0F])
        }
    }
}
