/*
 * Singleton that records microphone audio to an AAC .m4a file and plays audio files through
 * MediaPlayer, reporting results through callbacks. A recording starts with tryStartRecord and
 * ends with stopRecord (callback with the result) or cancelRecord (file deleted, no callback); an
 * auto-stop task on the main-looper handler ends it after maxMillis. A playback starts with
 * startPlay and ends through completion, error or stopPlay, each funnelled into onPlayCompleted.
 * mAudioRecordPath is shared: both recording and playback set it, and getPath and getDuration read
 * whichever was set last. No field is synchronized, and the handler tasks run on the main thread.
 */
package cn.calravio.common.utils;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

/**
 * 语音录制（AAC/m4a）与播放，单例。录音文件放在 TUIConfig 的图片目录同级的 record 目录下。
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    /**
     * This is the default recording limit of 60 seconds, used by startRecord(callback).
     */
    private static final long DEFAULT_MAX_RECORD_MILLIS = 60_000L;
    private static final AudioPlayer sInstance = new AudioPlayer();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Callback mRecordCallback;
    private Callback mPlayCallback;
    private OnAudioPlayListener mPlayListener;
    private String mAudioRecordPath;
    private MediaPlayer mPlayer;
    private MediaRecorder mRecorder;
    private String mLastRecordError;
    private String mLastRecordErrorPhase;
    /**
     * Posted when a recording starts so that stopRecord runs by itself after maxMillis.
     * stopInternalRecord removes it, so a manual stop or cancel keeps it from firing later.
     */
    private final Runnable mAutoStopTask = this::stopRecord;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            MediaPlayer player = mPlayer;
            // The loop continues only through the repost in this branch, so it ends as soon as the
            // player is released or no listener is set.
            if (player != null && mPlayListener != null) {
                try {
                    // The remaining time is rounded up to whole seconds: a duration of 5000 and a
                    // position of 3200 leave 1800 ms, and (1800+999)/1000 = 2.
                    int left = player.getDuration() - player.getCurrentPosition();
                    mPlayListener.onTimeChange(Math.max(0, (left + 999) / 1000));
                } catch (IllegalStateException ignore) {
                    // The task is not reposted here, so an IllegalStateException from the player
                    // ends the progress loop for good.
                    return;
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    public void startRecord(Callback callback) {
        startRecord(DEFAULT_MAX_RECORD_MILLIS, callback);
    }

    /**
     * @param maxMillis 最长录制时间，到时自动结束并回调成功
     */
    public void startRecord(long maxMillis, Callback callback) {
        tryStartRecord(maxMillis, callback);
    }

    /**
     * @return 录音器是否启动成功；失败时已回调 callback(false)
     */
    public boolean tryStartRecord(long maxMillis, Callback callback) {
        // Any recording still running is stopped first. Its old callback is dropped without being
        // called, because mRecordCallback is replaced only afterwards.
        stopInternalRecord();
        mRecordCallback = callback;
        mLastRecordError = null;
        mLastRecordErrorPhase = null;
        // phase records which step failed. "prepare" covers the directory, file and recorder setup
        // as well as prepare(), and the value switches to "start" just before start().
        String phase = "prepare";
        try {
            // The record directory sits beside the image directory from TUIConfig, and
            // getImageBaseDir also creates that image directory.
            File dir = new File(new File(TUIConfig.getImageBaseDir()).getParentFile(), "record");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The millisecond timestamp gives each recording its own file name, in the form
            // auto_<millis>.m4a.
            mAudioRecordPath = new File(dir, "auto_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
            mRecorder = new MediaRecorder();
            // MediaRecorder needs this order: audio source, then output format, then output file
            // and encoder, then prepare and start. Setting these out of order throws
            // IllegalStateException.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setOutputFile(mAudioRecordPath);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.prepare();
            phase = "start";
            mRecorder.start();
            // Any earlier auto-stop is removed before the new one is posted, so only one is ever
            // pending.
            mHandler.removeCallbacks(mAutoStopTask);
            mHandler.postDelayed(mAutoStopTask, maxMillis);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "startRecord failed", e);
            // Releasing a recorder that never started makes its stop() throw, which writes "stop"
            // into the phase. The phase and message are therefore set after this call so they keep
            // the real failing step.
            stopInternalRecord();
            mLastRecordErrorPhase = phase;
            mLastRecordError = e.getMessage();
            // The failure goes to the callback before it is cleared, so the caller hears false
            // once.
            onRecordCompleted(false);
            mRecordCallback = null;
            return false;
        }
    }

    /**
     * Called both by callers and by the auto-stop task. ok is false when nothing was recording or
     * stop() threw, and the callback is cleared so a second stop reports to nobody.
     */
    public void stopRecord() {
        boolean ok = stopInternalRecord();
        onRecordCompleted(ok);
        mRecordCallback = null;
    }

    /**
     * 取消录音：停止并删除录音文件，不回调
     */
    public void cancelRecord() {
        stopInternalRecord();
        mRecordCallback = null;
        // The file at the current path is deleted and the path cleared, after which getPath
        // returns null and getDuration returns 0.
        if (!TextUtils.isEmpty(mAudioRecordPath)) {
            new File(mAudioRecordPath).delete();
        }
        mAudioRecordPath = null;
    }

    /**
     * 清除当前录音/播放路径
     */
    public void retPath() {
        mAudioRecordPath = null;
    }

    /**
     * Shared stop step for stopRecord, cancelRecord and the start paths. It cancels the auto-stop,
     * and it always releases and drops the recorder even when stop() throws, so the next start
     * gets a fresh MediaRecorder. It returns false when there was no recorder or stop() failed.
     */
    private boolean stopInternalRecord() {
        mHandler.removeCallbacks(mAutoStopTask);
        if (mRecorder == null) {
            return false;
        }
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop 在未录到有效数据时抛出
            ok = false;
            mLastRecordErrorPhase = "stop";
            mLastRecordError = e.getMessage();
        }
        mRecorder.release();
        mRecorder = null;
        return ok;
    }

    private void onRecordCompleted(boolean success) {
        if (mRecordCallback != null) {
            mRecordCallback.onCompletion(success);
        }
    }

    public void startPlay(String filePath, Callback callback) {
        // Any current playback is released without a completion call, because its callbacks are
        // replaced right after. Only one of callback and listener is set for each play.
        stopInternalPlay();
        mPlayCallback = callback;
        mPlayListener = null;
        play(filePath);
    }

    public void startPlay(String filePath, OnAudioPlayListener listener) {
        stopInternalPlay();
        mPlayCallback = null;
        mPlayListener = listener;
        play(filePath);
    }

    private void play(String filePath) {
        // Playback shares mAudioRecordPath with recording, so afterwards getPath and getDuration
        // refer to this file.
        mAudioRecordPath = filePath;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(filePath);
            // Both listeners release the player before reporting, so a callback can start a new
            // play at once.
            mPlayer.setOnCompletionListener(mp -> {
                stopInternalPlay();
                onPlayCompleted(true);
            });
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                stopInternalPlay();
                onPlayCompleted(false);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            // prepare() is synchronous and blocks the calling thread until the file is ready to
            // play.
            mPlayer.prepare();
            mPlayer.start();
            if (mPlayListener != null) {
                mPlayListener.onStart();
                // The progress loop runs only for listener plays, and its first tick runs on the
                // next pass of the main loop.
                mHandler.post(mProgressTask);
            }
        } catch (Exception e) {
            Log.w(TAG, "startPlay failed", e);
            stopInternalPlay();
            onPlayCompleted(false);
        }
    }

    public void stopPlay() {
        // Callers hear false only if something was actually playing; stopping while idle just
        // clears the callbacks.
        boolean wasPlaying = mPlayer != null;
        stopInternalPlay();
        if (wasPlaying) {
            onPlayCompleted(false);
        }
        mPlayCallback = null;
        mPlayListener = null;
    }

    private void stopInternalPlay() {
        mHandler.removeCallbacks(mProgressTask);
        if (mPlayer == null) {
            return;
        }
        mPlayer.release();
        mPlayer = null;
    }

    private void onPlayCompleted(boolean success) {
        // The callbacks are copied and cleared before they are called. A callback that starts a
        // new play therefore keeps its new callbacks, and neither callback fires twice for one
        // play.
        Callback callback = mPlayCallback;
        OnAudioPlayListener listener = mPlayListener;
        mPlayCallback = null;
        mPlayListener = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
        if (listener != null) {
            listener.onCompletion(success);
        }
    }

    public boolean isPlaying() {
        try {
            // isPlaying throws IllegalStateException in some player states, and that case is
            // reported as not playing.
            return mPlayer != null && mPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public String getPath() {
        return mAudioRecordPath;
    }

    /**
     * 当前录音/播放文件的时长（毫秒），读不到时为 0
     */
    public int getDuration() {
        // The path can belong to a recording or to the last played file; a null or empty path
        // means there is nothing to measure.
        if (TextUtils.isEmpty(mAudioRecordPath)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mAudioRecordPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a millisecond string, so "4820" gives 4820. Any failure,
            // including an unreadable source or a non-numeric value, yields 0.
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // release() is in finally so the retriever is freed on every path, and its own
                // exception is ignored so it cannot replace the return value.
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    public String getLastRecordError() {
        return mLastRecordError;
    }

    /**
     * 最近一次录音失败的阶段："prepare"、"start" 或 "stop"
     */
    public String getLastRecordErrorPhase() {
        return mLastRecordErrorPhase;
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }

    public interface OnAudioPlayListener {
        void onStart();

        void onCompletion(Boolean success);

        /**
         * 播放中每秒回调一次
         *
         * @param seconds 剩余秒数（向上取整）
         */
        default void onTimeChange(int seconds) {
        }
    }
}
