/*
 * Plays game sound commands with one MediaPlayer per track id, doing all track work on a single
 * background handler thread. submit posts each command to that thread, where play, volume, stop
 * and stop-all change the insertion-ordered track map. Players created on that thread deliver
 * their listener callbacks on its looper, so the map needs no locking. Each track prepares
 * asynchronously with a 30-second timeout, and a failure releases it and reports its id through
 * onError. close marks the player closed at once, then releases all tracks and stops the thread.
 */
package com.torsalix.quleban.internal

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import com.torsalix.quleban.QulebanGameAudioCommand
import java.util.LinkedHashMap

@Suppress("DEPRECATION")
internal class NativeGameAudioPlayer(private val onError: (String) -> Unit) {
    /**
     * volume keeps the latest requested level even before playback starts; playing becomes true
     * only after start succeeds.
     */
    class Track(
        val player: MediaPlayer,
        val command: QulebanGameAudioCommand.Play,
        var volume: Float,
        var playing: Boolean = false,
    )

    private val thread = HandlerThread("quleban-game-audio").apply { start() }
    private val worker = Handler(thread.looper)
    private val tracks = LinkedHashMap<String, Track>()
    /**
     * Volatile because close sets it on the caller's thread while the worker thread reads it.
     */
    @Volatile private var closed = false

    fun submit(command: QulebanGameAudioCommand) {
        worker.post {
            if (closed) return@post
            when (command) {
                is QulebanGameAudioCommand.Play -> play(command)
                is QulebanGameAudioCommand.SetVolume -> tracks[command.id]?.let {
                    // A track that is still preparing keeps the new volume and applies it when it
                    // starts.
                    it.volume = command.volume
                    if (it.playing) {
                        try { it.player.setVolume(command.volume, command.volume) }
                        catch (_: IllegalStateException) { failed(command.id, it) }
                    }
                }
                is QulebanGameAudioCommand.Stop -> release(command.id)
                QulebanGameAudioCommand.StopAll -> releaseAll()
                else -> Unit
            }
        }
    }

    private fun play(command: QulebanGameAudioCommand.Play) {
        // 同名资源重复播放以最新播放为准。
        release(command.id)
        // Map order is insertion order, and a replayed id was just removed, so "oldest" means
        // least recently started. For example, twelve tracks whose only effects loop lose the
        // first looping effect.
        if (tracks.size >= 12) {
            // 上限保护：优先淘汰最旧的非循环音效，其次任意音效，最后最旧的音轨。
            val victim = tracks.values.firstOrNull { it.command.kind == "effect" && !it.command.loop }
                ?: tracks.values.firstOrNull { it.command.kind == "effect" }
                ?: tracks.values.first()
            release(victim.command.id)
        }
        val player = try { MediaPlayer() } catch (_: RuntimeException) {
            onError(command.id); return
        }
        // The track is registered before setup so that failed, whose identity check needs it in
        // the map, can clean it up.
        val track = Track(player, command, command.volume)
        tracks[command.id] = track
        try {
            player.setAudioAttributes(AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(if (command.kind == "music") AudioAttributes.CONTENT_TYPE_MUSIC
                else AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
            player.setOnPreparedListener {
                // The identity check ignores callbacks from a player that was replaced or released
                // under the same id.
                if (closed || tracks[command.id] !== track) return@setOnPreparedListener
                // Cancels the 30-second timeout, which was posted with the track as its token.
                worker.removeCallbacksAndMessages(track)
                try {
                    player.isLooping = command.loop
                    player.setVolume(track.volume, track.volume)
                    player.start()
                    track.playing = true
                } catch (_: IllegalStateException) { failed(command.id, track) }
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            player.setOnErrorListener { _, _, _ -> failed(command.id, track); true }
            player.setOnCompletionListener {
                if (tracks[command.id] === track) release(command.id)
            }
            player.setDataSource(command.url)
            player.prepareAsync()
            // If preparation has not finished within 30 seconds, the track is failed and reported.
            worker.postAtTime({ failed(command.id, track) }, track,
                SystemClock.uptimeMillis() + 30_000L)
        } catch (_: Exception) { failed(command.id, track) }
    }

    private fun failed(id: String, track: Track) {
        // Stale calls for a track no longer current under this id are ignored, so each track is
        // reported at most once.
        if (tracks[id] !== track) return
        release(id)
        if (!closed) onError(id)
    }

    private fun release(id: String) {
        val track = tracks.remove(id) ?: return
        // Drops this track's pending timeout before the player is freed.
        worker.removeCallbacksAndMessages(track)
        track.player.release()
    }

    private fun releaseAll() {
        // Keys are copied first because release removes entries during the loop.
        tracks.keys.toList().forEach(::release)
    }

    fun close() {
        // Only the first call posts the shutdown; commands queued before it then do nothing
        // because closed is set.
        if (closed) return
        closed = true
        worker.post {
            releaseAll()
            // quitSafely lets messages already due run, then ends the thread.
            thread.quitSafely()
        }
    }
}
