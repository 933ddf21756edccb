/*
 * Plays game-requested audio through the Agora delegate, after first copying or downloading each
 * source into a hashed cache file. Two protocols feed it: typed commands through onCommand and
 * legacy JSON notifications through onNotify. The first Play command switches the controller to
 * the command path for good, and later legacy notifications are dropped. State is changed on the
 * main looper, while file resolution runs on one worker thread and posts its result back.
 * Generation counters, per-key request numbers and track identity checks then discard results that
 * are stale.
 */
package cn.calravio.chatroom.game

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import cn.calravio.chatroom.service.AgoraServiceDelegate
import com.torsalix.quleban.QulebanGameAudioCommand
import java.io.File
import java.net.URI
import java.security.MessageDigest
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class QulebanGameAudioController(
    context: Context,
    private val agora: AgoraServiceDelegate,
    private val onDiagnostic: (String) -> Unit = {}
) {
    private val appContext = context.applicationContext
    private val main = Handler(Looper.getMainLooper())
    private val worker = Executors.newSingleThreadExecutor()
    private val client = OkHttpClient()
    private val cache = File(appContext.cacheDir, "quleban_audio")
    // Keyed by command id; a pending resolution later compares its captured AudioTrack instance
    // against this map by identity.
    private val tracks = mutableMapOf<String, AudioTrack>()
    // Agora has a single background-music channel, so at most one music track is tracked as
    // active.
    private var activeMusicId: String? = null
    // Volatile because resolve reads it on the worker thread while setGameUrl may write it from
    // elsewhere.
    @Volatile private var gameUrl: String? = null
    // Bumped by the protocol switch, StopAll and release; a legacy result whose captured
    // generation differs is dropped.
    private var generation = 0L
    private var released = false
    private var modernAudioSeen = false
    private var nextLegacyRequest = 0L
    // Maps a schedule key to its newest request number, so only the latest pending legacy request
    // per key may play.
    private val legacyRequests = mutableMapOf<String, Long>()

    data class AudioTrack(
        val id: String,
        val kind: String,
        var volume: Int,
        var playing: Boolean = false
    )

    private fun effectKey(id: String) = "qlb:$id"

    // Blocking, and run only on the worker. The cache name is the SHA-256 of "gameUrl|path", so
    // the same path under another game URL gets its own file. The extension is the last path
    // segment's suffix if it is allowed, else mp3: "x/a.OGG?v=1" gives "ogg". A non-empty cached
    // file returns with no copy or download.
    private fun resolve(path: String, sourceType: Int): File? {
        val key = gameUrl
        val hash = MessageDigest.getInstance("SHA-256")
            .digest("$key|$path".toByteArray()).joinToString("") { "%02x".format(it) }
        val extension = runCatching {
            URI(path).path?.substringAfterLast('/')?.substringAfterLast('.', "")
                ?.lowercase()?.takeIf { it in AUDIO_EXTENSIONS }
        }.getOrNull() ?: "mp3"
        cache.mkdirs()
        val destination = File(cache, "$hash.$extension")
        if (destination.isFile && destination.length() > 0) return destination
        // Data goes to a temporary file and is renamed only when complete, so a partial write is
        // never seen as a cache hit; finally removes any leftover.
        val temporary = File(cache, "$hash.$extension.tmp")
        try {
            if (sourceType == 0) {
                val assetName = path.removePrefix("file:///android_asset/").removePrefix("assets/")
                // Rejects absolute names and any ".." segment so the copy stays inside the APK
                // assets.
                if (assetName.startsWith('/') || assetName.split('/').contains("..")) return null
                // An asset that cannot be copied falls back to a download.
                try {
                    appContext.assets.open(assetName).use { input ->
                        temporary.outputStream().use { output -> input.copyTo(output) }
                    }
                } catch (exception: Exception) {
                    temporary.delete()
                }
            }
            if (!temporary.isFile || temporary.length() == 0L) {
                val url = when {
                    path.startsWith("https://", ignoreCase = true) -> path
                    key != null -> URI(key).resolve(path).toString()
                    else -> return null
                }
                // A relative path resolved against a non-https game URL is refused here.
                if (!url.startsWith("https://", ignoreCase = true)) return null
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) return null
                    val contentLength = body.contentLength()
                    // contentLength is -1 when unknown, which passes this check, so the streaming
                    // count below still enforces the cap.
                    if (contentLength > MAX_AUDIO_BYTES) return null
                    body.byteStream().use { input ->
                        temporary.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var total = 0L
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                total += read
                                if (total > MAX_AUDIO_BYTES) return null
                                output.write(buffer, 0, read)
                            }
                        }
                    }
                }
            }
            // Asset copies skip the streaming count, so the size cap is checked again for both
            // sources.
            if (temporary.length() == 0L || temporary.length() > MAX_AUDIO_BYTES) return null
            return if (temporary.renameTo(destination)) destination else null
        } catch (exception: Exception) {
            return null
        } finally {
            temporary.delete()
        }
    }

    // Music stops the channel only when this track is the active one, so a replaced track cannot
    // silence its successor.
    private fun stopTrack(track: AudioTrack) {
        if (track.kind == "music") {
            if (activeMusicId == track.id) {
                agora.stopSudGameBgm()
                activeMusicId = null
            }
        } else {
            agora.stopSudGameEffect(effectKey(track.id))
        }
    }

    private fun systemMusicVolume(): String {
        val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE)
            as? AudioManager ?: return "unavailable"
        return "${audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)}/${audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)}"
    }

    private fun trace(message: String) {
        onDiagnostic(message)
    }

    // Safe to call from any thread: the work is posted to the main looper, and nothing runs after
    // release.
    fun onCommand(command: QulebanGameAudioCommand) {
        main.post {
            if (released) return@post
            when (command) {
                is QulebanGameAudioCommand.Play -> {
                    // On the first Play, the generation bump and cleared request map make
                    // in-flight legacy resolutions drop, and Agora audio is reset.
                    if (!modernAudioSeen) {
                        modernAudioSeen = true
                        generation += 1
                        legacyRequests.clear()
                        agora.stopAndReleaseSudGameAudio()
                        trace("APP gameAudio switchedToApp")
                    }
                    // A repeated id stops the earlier track before the new one replaces it.
                    tracks.remove(command.id)?.let(::stopTrack)
                    if (command.kind == "music") {
                        activeMusicId?.let { oldId ->
                            tracks.remove(oldId)?.let(::stopTrack)
                        }
                        activeMusicId = command.id
                    }
                    // Maps 0..1 to 0..LOCAL_VOLUME: 0.5 gives 50, and 1.7 clamps to 100.
                    val volume = (command.volume.coerceIn(0f, 1f) * LOCAL_VOLUME).toInt()
                    val track = AudioTrack(command.id, command.kind, volume)
                    tracks[command.id] = track
                    trace("RX gameAudio play kind=${track.kind} loop=${command.loop} volume=${track.volume}")
                    worker.execute {
                        // Source type 1 skips the asset copy, so command URLs are only downloaded
                        // or read from the cache.
                        val file = resolve(command.url, 1)
                        main.post {
                            // A Stop, StopAll or newer Play for this id removes or replaces the
                            // instance, so the identity test drops the stale result.
                            if (released || tracks[command.id] !== track) return@post
                            if (file == null) {
                                tracks.remove(command.id)
                                if (activeMusicId == command.id) activeMusicId = null
                                trace("DROP gameAudio play reason=resourceUnavailable kind=${track.kind}")
                                return@post
                            }
                            // A looping command gives -1; otherwise music plays with 1 and effects
                            // with 0.
                            val loop = if (command.loop) -1 else if (track.kind == "music") 1 else 0
                            val result = if (track.kind == "music") {
                                agora.playSudGameBgm(file.absolutePath, loop, track.volume)
                            } else {
                                agora.playSudGameEffect(effectKey(track.id), file.absolutePath, loop, track.volume)
                            }
                            // Only a zero result marks the track playing, and SetVolume pushes to
                            // Agora only for playing tracks.
                            track.playing = result == 0
                            trace("APP Agora gameAudio play kind=${track.kind} loop=$loop volume=${track.volume} result=$result")
                        }
                    }
                }
                is QulebanGameAudioCommand.SetVolume -> {
                    // Unknown ids are ignored, and a track still resolving just keeps the new
                    // volume for when it starts.
                    tracks[command.id]?.let { track ->
                        track.volume = (command.volume.coerceIn(0f, 1f) * LOCAL_VOLUME).toInt()
                        if (track.playing) {
                            val result = if (track.kind == "music") {
                                agora.setSudGameBgmVolume(track.volume)
                            } else {
                                agora.setSudGameEffectVolume(effectKey(track.id), track.volume)
                            }
                            trace("APP Agora gameAudio volume kind=${track.kind} volume=${track.volume} result=$result")
                        }
                    }
                }
                is QulebanGameAudioCommand.Stop -> {
                    tracks.remove(command.id)?.let(::stopTrack)
                    trace("APP Agora gameAudio stop")
                }
                // Clears tracks without stopping each one, because stopAndReleaseSudGameAudio ends
                // all game audio at once.
                QulebanGameAudioCommand.StopAll -> {
                    generation += 1
                    tracks.clear()
                    legacyRequests.clear()
                    activeMusicId = null
                    agora.stopAndReleaseSudGameAudio()
                    trace("APP Agora gameAudio stopAll")
                }
                else -> trace("DROP gameAudio reason=unsupportedCommand")
            }
        }
    }

    // JSON is parsed on the caller's thread; only state changes and playback go to the main
    // looper.
    fun onNotify(raw: String) {
        val data = try {
            JSONObject(raw)
        } catch (exception: Exception) {
            trace("DROP type3003 reason=invalidJson")
            return
        }
        val path = data.optString("path")
        if (path.isBlank()) {
            trace("DROP type3003 reason=missingPath")
            return
        }
        val type = data.optInt("type", 1)
        val isPlay = data.optBoolean("isPlay", true)
        // Effects are keyed by the first 128 characters, so paths sharing that prefix share one
        // effect slot.
        val legacyKey = path.take(128)
        // Six hash bytes give a 12-character hex tag that traces a resource without logging its
        // path.
        val resourceId = MessageDigest.getInstance("SHA-256")
            .digest(path.toByteArray()).take(6).joinToString("") { "%02x".format(it) }
        trace(
            "RX type3003 resource=$resourceId type=$type isPlay=$isPlay " +
                "sourceType=${data.optInt("sourceType", 1)} " +
                "protocolVolume=${(data.opt("volume") as? Number)?.toString() ?: "absent"}"
        )
        main.post {
            if (released || modernAudioSeen) {
                trace("DROP type3003 resource=$resourceId reason=${if (released) "released" else "newAudioProtocol"}")
                return@post
            }
            // All type 0 requests share one "music" key, so a newer background request supersedes
            // a pending older one.
            val scheduleKey = if (type == 0) "music" else legacyKey
            if (!isPlay) {
                // Removing the pending number makes an in-flight resolution for this key drop when
                // it returns.
                legacyRequests.remove(scheduleKey)
                if (type == 0) {
                    agora.stopSudGameBgm()
                } else {
                    agora.stopSudGameEffect(legacyKey)
                }
                trace("APP Agora stop resource=$resourceId type=$type")
                return@post
            }
            // Each play request takes a fresh number, so its key now points at this request.
            val request = ++nextLegacyRequest
            legacyRequests[scheduleKey] = request
            // true maps to -1 and false or absent to 0, or 1 for background music; numbers clamp
            // to -1..100, so 250 becomes 100.
            val loop = when (val rawLoop = data.opt("loop")) {
                is Boolean -> if (rawLoop) -1 else if (type == 0) 1 else 0
                is Number -> rawLoop.toInt().coerceIn(-1, 100)
                else -> if (type == 0) 1 else 0
            }
            val generationAtRequest = generation
            trace("APP resolve audio resource=$resourceId loop=$loop")
            worker.execute {
                val file = resolve(path, data.optInt("sourceType", 1))
                // This trace runs on the worker thread, so onDiagnostic can be called off the main
                // thread.
                if (file == null) {
                    trace("DROP type3003 resource=$resourceId reason=resourceUnavailable")
                    return@execute
                }
                main.post {
                    // Drops the result if release, StopAll, the protocol switch, a stop or a newer
                    // request for the key came in meanwhile.
                    if (released || generation != generationAtRequest ||
                        legacyRequests[scheduleKey] != request) {
                        trace("DROP type3003 resource=$resourceId reason=staleOrStopped")
                        return@post
                    }
                    val result = if (type == 0) {
                        // Legacy playback always uses full volume; any volume sent in the
                        // notification is only logged.
                        agora.playSudGameBgm(file.absolutePath, loop, 100)
                    } else {
                        agora.playSudGameEffect(legacyKey, file.absolutePath, loop, 100)
                    }
                    trace("APP Agora play resource=$resourceId type=$type loop=$loop volume=100/100 systemMusic=${systemMusicVolume()} result=$result")
                }
            }
        }
    }

    // Changes state directly instead of posting, then stops Agora audio and interrupts the worker,
    // so a running download is abandoned.
    fun release() {
        trace("APP audio controller release")
        generation += 1
        // Set before posted callbacks run, so each one returns early on its released check.
        released = true
        tracks.clear()
        legacyRequests.clear()
        activeMusicId = null
        agora.stopAndReleaseSudGameAudio()
        worker.shutdownNow()
    }
    // Affects only later resolutions, and changes the cache key, so the same paths are fetched
    // again under the new URL.
    fun setGameUrl(url: String) {
        gameUrl = url
        trace("APP game URL available=${url.isNotBlank()}")
    }

    // Caps every cached file at 10 MiB, and limits cache extensions to these formats.
    private companion object { const val LOCAL_VOLUME = 100; const val MAX_AUDIO_BYTES = 10L * 1024 * 1024; val AUDIO_EXTENSIONS = setOf("mp3", "m4a", "aac", "wav", "ogg", "opus", "flac") }
}
