/*
 * Turns a conversation's stored preview into display text. Plain strings pass through unchanged,
 * while JSON or escaped JSON is parsed and its first non-empty text, content or msg field is
 * taken, top level before a nested data object. An empty result falls back to normalizing the
 * message content.
 */
package com.bralazo.chat.utils

import cn.calravio.common.extension.toSafeJsonObjectOrNull
import com.solvimex.im.nim.message.utils.IMMessageType
import org.json.JSONObject

object ConversationPreviewFormatter {

    /**
     * Candidates are tried in order, so top-level text beats data.text; optString gives an empty
     * string for absent keys, which the filter skips.
     */
    private fun extractDisplayText(json: JSONObject): String? {
        return sequenceOf(
            json.optString("text"),
            json.optString("content"),
            json.optString("msg"),
            json.optJSONObject("data")?.optString("text").orEmpty(),
            json.optJSONObject("data")?.optString("content").orEmpty(),
            json.optJSONObject("data")?.optString("msg").orEmpty()
        ).firstOrNull { it.isNotEmpty() }
    }

    private fun looksLikeJson(content: String): Boolean {
        return (content.startsWith("{") && content.endsWith("}")) ||
            (content.startsWith("[") && content.endsWith("]"))
    }

    private fun looksLikeEscapedJson(content: String): Boolean {
        return (content.startsWith("\"{") && content.endsWith("}\"")) ||
            (content.startsWith("\"[") && content.endsWith("]\"")) ||
            content.contains("\\\"text\\\"") ||
            content.contains("\\\"content\\\"") ||
            content.contains("\\\"msg\\\"")
    }

    private fun normalize(raw: String): String {
        if (raw.isBlank()) {
            return ""
        }
        val trimmed = raw.trim()
        // Non-JSON input is returned untrimmed, so surrounding spaces survive.
        if (!looksLikeJson(trimmed) && !looksLikeEscapedJson(trimmed)) {
            return raw
        }
        trimmed.toSafeJsonObjectOrNull()?.let { json ->
            extractDisplayText(json)?.let { return it }
        }
        // Retry after unescaping a quoted JSON string
        val restored = runCatching {
            // Quotes are unescaped before backslashes, so the quoted form of {\"text\":\"hi\"}
            // becomes {"text":"hi"} and yields hi.
            trimmed
                .removeSurrounding("\"")
                .replace("\\\"", "\"")
                .replace("\\\\", "\\")
        }.getOrDefault(trimmed)
        restored.toSafeJsonObjectOrNull()?.let { json ->
            return extractDisplayText(json) ?: ""
        }
        // JSON-like input that never parses, or holds no text field, gives an empty string rather
        // than raw markup.
        return ""
    }

    fun parse(
        previewContent: String?,
        previewMessageType: String?,
        previewMessageContent: String?,
        showPreviewContent: Boolean
    ): String {
        val preview = previewContent.orEmpty()
        val messageContent = previewMessageContent.orEmpty()
        // A non-text message whose preview is bracketed, such as [Photo], is returned before any
        // JSON parsing.
        if (previewMessageType != IMMessageType.TEXT && preview.startsWith("[") && preview.endsWith("]")) {
            return preview
        }
        val normalizedPreview = normalize(preview)
        if (normalizedPreview.isNotEmpty() && showPreviewContent) {
            return normalizedPreview
        }
        if (normalizedPreview.isNotEmpty()) {
            return normalizedPreview
        }
        return normalize(messageContent)
    }
}
