/*
 * Plays a game's background music and sound effects through the Agora service, first downloading
 * each https audio URL into an on-disk cache. Game callbacks and user toggles all go through
 * runOnMain, so the maps, flags and session counter are only read and changed on the main thread.
 * playWhenCached queues a callback for each URL and starts at most one download per URL on a
 * single background thread. When the download ends, it runs the queued callbacks back on the main
 * thread. beginGameSession starts a game and release ends it; each bumps sessionId, so callbacks
 * queued earlier do nothing.
 */
package cn.calravio.chatroom.game

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import cn.calravio.chatroom.service.AgoraServiceDelegate
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import tech.renlefen.mgp.SudMGPWrapper.decorator.SudFSTAPPDecorator
import tech.renlefen.mgp.SudMGPWrapper.state.SudMGPMGState

/**
 * sudDecoratorProvider is called each time settings are pushed to the game; a null result skips
 * that push.
 */
class SudGameAudioController(
    context: Context,
    internal val agoraService: AgoraServiceDelegate,
    private val sudDecoratorProvider: () -> SudFSTAPPDecorator?
) {
    private val appContext = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A var because release shuts the executor down and beginGameSession builds a new one; its
     * daemon thread does not keep the process alive.
     */
    private var downloadExecutor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "SudGameAudioDownload").apply { isDaemon = true }
    }
    private val httpClient = OkHttpClient.Builder()
        .build()
    private val audioCacheDir = File(appContext.cacheDir, "sud_game_audio")

    /**
     * Queued callbacks capture this value and run only if it is unchanged when the download
     * finishes.
     */
    private var sessionId = 0L
    private var released = false

    /**
     * Maps a sound name to the URL and type from the game's sound list; a repeated name keeps the
     * last entry.
     */
    private val resources = linkedMapOf<String, SoundResource>()
    /**
     * Callbacks waiting for a URL's download, keyed by URL; downloadingUrls marks URLs that
     * already have a download queued or running.
     */
    private val pendingPlays = linkedMapOf<String, MutableList<() -> Unit>>()
    private val downloadingUrls = HashSet<String>()

    /**
     * Kept so that re-enabling music, by the user or the game, can restart the most recent track.
     */
    private var lastBgmPlayback: BgmPlayback? = null

    /**
     * Music plays only while both this user flag and gameAllowsBgMusic are true; effects likewise
     * need soundEnabled and gameAllowsSound.
     */
    private var bgMusicEnabled = true
    internal var soundEnabled = true

    private var gameAllowsBgMusic = true
    internal var gameAllowsSound = true

    /**
     * downloadingUrls is not cleared here, so a download still running for a URL is reused rather
     * than started again, and it serves callbacks queued in the new session.
     */
    fun beginGameSession() {
        runOnMain {
            sessionId++
            released = false
            if (downloadExecutor.isShutdown) {
                downloadExecutor = Executors.newSingleThreadExecutor { runnable ->
                    Thread(runnable, "SudGameAudioDownload").apply { isDaemon = true }
                }
            }
            resources.clear()
            pendingPlays.clear()
            gameAllowsBgMusic = true
            gameAllowsSound = true
            lastBgmPlayback = null
            agoraService.stopAndReleaseSudGameAudio()
        }
    }

    /**
     * Disabling stops the current track; enabling replays the remembered one. Both flags are then
     * reported to the game either way.
     */
    fun setBgMusicEnabled(enabled: Boolean) {
        runOnMain {
            bgMusicEnabled = enabled
            if (!enabled) {
                agoraService.stopSudGameBgm()
            } else {
                playLatestBgmIfAllowed()
            }
            notifySudSoundSettings()
        }
    }

    fun setSoundEnabled(enabled: Boolean) {
        runOnMain {
            soundEnabled = enabled
            if (!enabled) {
                agoraService.stopSudGameEffects()
            }
            notifySudSoundSettings()
        }
    }

    /**
     * Entries with a blank name or a non-https URL are skipped, so onGameSound can later resolve
     * only valid names.
     */
    fun onGameSoundList(model: SudMGPMGState.MGCommonGameSoundList?) {
        runOnMain {
            if (released) return@runOnMain

            model?.list.orEmpty().forEach { sound ->
                val name = sound?.name?.trim().orEmpty()
                val url = sound?.url?.trim().orEmpty()
                if (name.isNotEmpty() && isSupportedUrl(url)) {
                    resources[name] = SoundResource(url = url, type = sound?.type)
                }
            }
            notifySudSoundSettings()
        }
    }

    fun onGameBgMusicState(model: SudMGPMGState.MGCommonGameBgMusicState?) {
        runOnMain {
            if (released || model == null) return@runOnMain

            gameAllowsBgMusic = model.state
            if (!gameAllowsBgMusic) {
                agoraService.stopSudGameBgm()
            } else {
                playLatestBgmIfAllowed()
            }
        }
    }

    fun onGameSoundState(model: SudMGPMGState.MGCommonGameSoundState?) {
        runOnMain {
            if (released || model == null) return@runOnMain

            gameAllowsSound = model.state
            if (!gameAllowsSound) {
                agoraService.stopSudGameEffects()
            }
        }
    }

    /**
     * A missing URL falls back to the one registered for the name, and a missing type does the
     * same. Effects use the slot id "name|url", so a stop request must carry the same pair to hit
     * the playing effect.
     */
    fun onGameSound(model: SudMGPMGState.MGCommonGameSound?) {
        runOnMain {
            if (released || model == null) return@runOnMain

            val name = model.name?.trim().orEmpty()
            val resource = resources[name]
            val url = model.url?.trim().orEmpty().ifEmpty { resource?.url.orEmpty() }
            if (name.isEmpty() || !isSupportedUrl(url)) return@runOnMain

            val type = model.type ?: resource?.type
            if (!model.isPlay) {
                if (isBgm(type, model.times)) {
                    lastBgmPlayback = null
                    agoraService.stopSudGameBgm()
                } else {
                    agoraService.stopSudGameEffect("$name|$url")
                }
                return@runOnMain
            }

            if (isBgm(type, model.times)) {
                lastBgmPlayback = BgmPlayback(url = url, loopCount = parseLoopCount(model.times))
                playLatestBgmIfAllowed()
                return@runOnMain
            }

            // Checked both here and inside the callback, because either flag may turn off while
            // the file downloads.
            if (!soundEnabled || !gameAllowsSound) return@runOnMain

            val slotId = "$name|$url"
            playWhenCached(url) { localPath ->
                if (soundEnabled && gameAllowsSound) {
                    agoraService.playSudGameEffect(slotId, localPath, parseLoopCount(model.times), SOUND_VOLUME)
                }
            }
        }
    }

    /**
     * Cancelling HTTP calls and shutting the executor down stops downloads, and the released flag
     * keeps any late main-thread post from playing.
     */
    fun release() {
        runOnMain {
            released = true
            sessionId++
            resources.clear()
            pendingPlays.clear()
            downloadingUrls.clear()
            lastBgmPlayback = null
            agoraService.stopAndReleaseSudGameAudio()
            httpClient.dispatcher.cancelAll()
            downloadExecutor.shutdownNow()
        }
    }

    private fun playLatestBgmIfAllowed() {
        val playback = lastBgmPlayback ?: return
        if (!bgMusicEnabled || !gameAllowsBgMusic) return

        playWhenCached(playback.url) { localPath ->
            if (bgMusicEnabled && gameAllowsBgMusic) {
                agoraService.playSudGameBgm(
                    localPath,
                    playback.loopCount,
                    BGM_VOLUME
                )
            }
        }
    }

    /**
     * A non-empty cached file plays at once. Otherwise the callback is queued, and it checks again
     * for the file and the session, so a failed download simply plays nothing.
     */
    private fun playWhenCached(url: String, onReady: (String) -> Unit) {
        val cachedFile = cacheFile(url)
        if (cachedFile.isFile && cachedFile.length() > 0L) {
            onReady(cachedFile.absolutePath)
            return
        }

        val currentSessionId = sessionId
        pendingPlays.getOrPut(url) { mutableListOf() }.add {
            val file = cacheFile(url)
            if (!released && currentSessionId == sessionId && file.isFile && file.length() > 0L) {
                onReady(file.absolutePath)
            }
        }

        // The callback is already queued, so a second request for a URL being downloaded waits on
        // the first download.
        if (!downloadingUrls.add(url)) return

        downloadExecutor.execute {
            downloadToCache(url, cacheFile(url))
            mainHandler.post {
                downloadingUrls.remove(url)
                val callbacks = pendingPlays.remove(url).orEmpty()
                if (!released) {
                    callbacks.forEach { it.invoke() }
                }
            }
        }
    }

    /**
     * Any failure returns quietly and leaves target as it was. A body of unknown length
     * (contentLength -1) passes the first size check, so the byte count while streaming enforces
     * the 30 MiB limit too. Writing to a .tmp file and then renaming means a caller never sees a
     * partial file.
     */
    private fun downloadToCache(url: String, target: File) {
        val response = try {
            target.parentFile?.mkdirs()
            httpClient.newCall(Request.Builder().url(url).get().build()).execute()
        } catch (e: Throwable) {
            return
        }

        try {
            response.use { netResponse ->
                if (!netResponse.isSuccessful) return
                val body = netResponse.body ?: return
                if (body.contentLength() > MAX_SINGLE_AUDIO_BYTES) return

                val tempFile = File(target.parentFile, "${target.name}.tmp")
                var writtenBytes = 0L
                body.byteStream().use { input ->
                    tempFile.outputStream().use { output ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        while (true) {
                            val length = input.read(buffer)
                            if (length < 0) break
                            writtenBytes += length
                            if (writtenBytes > MAX_SINGLE_AUDIO_BYTES) {
                                tempFile.delete()
                                return
                            }
                            output.write(buffer, 0, length)
                        }
                    }
                }

                if (tempFile.length() <= 0L) {
                    tempFile.delete()
                    return
                }
                if (target.exists()) {
                    target.delete()
                }
                tempFile.renameTo(target)
                trimCache()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * The name is the SHA-256 hex of the whole URL, so each URL always maps to one file. The
     * suffix comes from the last path segment: "Click.WAV" gives "wav", while a segment with no
     * dot, or a suffix longer than 8 characters or not alphanumeric, gives "mp3".
     */
    private fun cacheFile(url: String): File {
        val suffix = Uri.parse(url).lastPathSegment
            ?.substringAfterLast('.', "mp3")
            ?.lowercase(Locale.ROOT)
            ?.takeIf { it.matches(Regex("[a-z0-9]{1,8}")) }
            ?: "mp3"
        return File(audioCacheDir, "${sha256(url)}.$suffix")
    }

    /**
     * Deletes the oldest files by modification time until the total is at most 80 MiB. Example:
     * files of 50, 40 and 20 MiB, oldest first, total 110; deleting the 50 leaves 60 and stops.
     */
    private fun trimCache() {
        val files = audioCacheDir.listFiles()
            ?.sortedBy { it.lastModified() }
            .orEmpty()
        var totalBytes = files.sumOf { it.length() }
        for (file in files) {
            if (totalBytes <= MAX_CACHE_BYTES) break
            totalBytes -= file.length()
            file.delete()
        }
    }

    /**
     * Produces 64 lowercase hex characters, two per digest byte.
     */
    private fun sha256(value: String): String {
        return MessageDigest.getInstance("SHA-256")
            .digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }

    /**
     * Null, blank or non-numeric input counts as 1. "0" becomes -1, and anything else is clamped
     * to 1..100, so "-5" gives 1 and "500" gives 100.
     */
    internal fun parseLoopCount(times: String?): Int {
        val count = times?.trim()?.toIntOrNull() ?: 1
        return when (count) {
            0 -> -1
            else -> count.coerceIn(1, MAX_LOOP_COUNT)
        }
    }

    /**
     * A times value of "0" marks a sound as music whatever its type, matching parseLoopCount's -1
     * for that case.
     */
    private fun isBgm(type: String?, times: String?): Boolean {
        val normalized = type?.trim()?.lowercase(Locale.ROOT).orEmpty()
        return normalized == "bgm" ||
                normalized == "music" ||
                normalized == "background_music" ||
                normalized == "backgroundmusic" ||
                normalized == "background" ||
                normalized == "background-music" ||
                normalized == "0" ||
                times?.trim() == "0"
    }

    /**
     * Only https URLs are accepted; any other scheme, or a parse error, is rejected.
     */
    private fun isSupportedUrl(url: String): Boolean {
        return try {
            Uri.parse(url).scheme.equals("https", ignoreCase = true)
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * On the main thread the block runs at once; from any other thread it is posted, so the caller
     * returns before it runs.
     */
    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    private fun notifySudSoundSettings() {
        sudDecoratorProvider()?.let { decorator ->
            decorator.notifyAPPCommonOpenBgMusic(bgMusicEnabled)
            decorator.notifyAPPCommonOpenSound(soundEnabled)
        }
    }

    data class SoundResource(
        val url: String,
        val type: String?
    )

    data class BgmPlayback(
        val url: String,
        val loopCount: Int
    )

    /**
     * Sizes are in bytes (80 MiB cache, 30 MiB per file); the volumes are passed as is to the
     * Agora play calls.
     */
    private companion object {
        private const val MAX_CACHE_BYTES = 80L * 1024L * 1024L
        private const val MAX_SINGLE_AUDIO_BYTES = 30L * 1024L * 1024L
        private const val MAX_LOOP_COUNT = 100
        private const val BGM_VOLUME = 45
        private const val SOUND_VOLUME = 70
    }
}
