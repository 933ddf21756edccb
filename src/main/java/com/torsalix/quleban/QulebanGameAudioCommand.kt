/*
 * Turns an untrusted JSON text into one of four typed audio commands, or null when anything is
 * missing, malformed or out of range. parse checks fields in the order each action needs them:
 * stopAll needs nothing, stop needs an id, setVolume adds a volume, and play also needs kind, loop
 * and an http or https url.
 */
package com.torsalix.quleban

import java.net.URI
import org.json.JSONObject

sealed class QulebanGameAudioCommand {
    data class Play(
        val id: String,
        val kind: String,
        val url: String,
        val loop: Boolean,
        val volume: Float,
    ) : QulebanGameAudioCommand()

    data class Stop(val id: String) : QulebanGameAudioCommand()

    object StopAll : QulebanGameAudioCommand()

    data class SetVolume(
        val id: String,
        val volume: Float,
    ) : QulebanGameAudioCommand()

    companion object {
        private val soundId = Regex("[A-Za-z0-9_.:-]{1,128}")

        fun parse(raw: String?): QulebanGameAudioCommand? {
            // Texts longer than 16384 characters are refused before any JSON parsing.
            if (raw == null || raw.length > 16 * 1024) return null
            return try {
                val root = JSONObject(raw)
                val action = root.opt("action")
                if (action == "stopAll") return StopAll
                val id = (root.opt("id") as? String)?.takeIf { soundId.matches(it) } ?: return null
                if (action == "stop") return Stop(id)
                // Any JSON number from 0.0 to 1.0 inclusive passes, while 1.5, -0.1 or the string
                // "0.5" give null.
                val volume = (root.opt("volume") as? Number)?.toDouble()
                    ?.takeIf { it in 0.0..1.0 }
                    ?: return null
                if (action == "setVolume") return SetVolume(id, volume.toFloat())
                if (action != "play") return null
                val kind = (root.opt("kind") as? String)?.takeIf { it == "music" || it == "effect" }
                    ?: return null
                val loop = root.opt("loop") as? Boolean ?: return null
                val url = (root.opt("url") as? String)?.takeIf { it.length in 1..8192 } ?: return null
                val uri = URI(url)
                // Refuses URLs with no host or with user info such as user@host; a malformed URL
                // throws, and the catch returns null.
                if (uri.scheme?.lowercase() !in setOf("http", "https") || uri.host.isNullOrBlank() || uri.rawUserInfo != null) {
                    return null
                }
                Play(id, kind, url, loop, volume.toFloat())
            } catch (_: Exception) {
                null
            }
        }
    }
}
