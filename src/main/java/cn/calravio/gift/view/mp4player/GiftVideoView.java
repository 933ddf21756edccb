/*
 * Plays a MediaPlayer video into a Surface supplied by a GiftRenderer and sizes the view from the
 * video's metadata, halving one dimension because half of each frame carries alpha. Most public
 * entry points run their work through runOnMainThread, so source changes, surface hand-offs, start
 * requests and listener callbacks happen on the main thread. Playback needs three things, which
 * may arrive in any order: a renderer surface (surfaceReady), a source with a valid size
 * (dataSourceSet) and a start request (pendingStart). tryStart checks them each time one arrives
 * and drives prepareAsync and then start. dataSourceGeneration is bumped for each new source so
 * that a late onPrepared for an older source is dropped, and after release() source and start
 * calls do nothing.
 */
package cn.calravio.gift.view.mp4player;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;

import androidx.annotation.IntDef;

import cn.calravio.gift.R;

import java.io.FileDescriptor;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * GL texture view that renders MediaPlayer video through a GiftRenderer.
 */
public class GiftVideoView extends GLTextureView {
    /**
     * Used until applyVideoSize derives a ratio from the decoded frame size.
     */
    public static final float DEFAULT_ASPECT_RATIO = 4f / 3;
    public static final int SCALE_STRETCH = 1;
    public static final int SCALE_CROP = 2;
    /**
     * Constants that specify how the video should be scaled (resized) to fit in
     * the VideoView's bounds.
     */
    @IntDef({SCALE_FIT, SCALE_STRETCH, SCALE_CROP, SCALE_ORIGINAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScaleType {
    }

    /**
     * Default for scaleType; readAttributes may replace it with any integer parsed from XML.
     */
    public static final int SCALE_FIT = 0;
    public static final int SCALE_ORIGINAL = 3;
    /**
     * Aspect ratio of the video
     */
    public float aspectRatio = DEFAULT_ASPECT_RATIO;
    /**
     * Stores how the video should be scaled to fit
     */
    public int scaleType = SCALE_FIT;
    /**
     * Player that can prepare & play video
     */
    public MediaPlayer mediaPlayer;
    /**
     * Current MediaPlayer state
     */
    public PlayerState playerState = PlayerState.NOT_PREPARED;
    /**
     * Surface used for video rendering
     */
    public Surface surface;
    /**
     * Whether a surface was passed to mediaPlayer
     */
    public boolean surfaceReady;
    /**
     * Whether video width and height are known
     */
    public boolean dataSourceSet;
    /**
     * Video real width from metadata.
     */
    public int videoWidth;
    /**
     * Video real height from metadata.
     */
    public int videoHeight;
    /**
     * Currently set width
     */
    public int width;
    /**
     * Currently set height
     */
    public int height;
    /**
     * Whether release() has been called
     */
    public boolean released = false;
    /**
     * Data source counter; callbacks for an older data source are ignored.
     */
    public int dataSourceGeneration = 0;
    /**
     * Renderer drawing the video frames
     */
    public GiftRenderer renderer;
    /**
     * Callbacks are always delivered through runOnMainThread, so listeners run on the main thread.
     */
    public OnVideoStartedListener onVideoStartedListener;
    public OnVideoEndedListener onVideoEndedListener;
    public OnVideoErrorListener onVideoErrorListener;
    /**
     * Set by requestStart when a start is asked for before the player can start; cleared once a
     * start succeeds or fails, and on stop, reset or error.
     */
    public boolean pendingStart = false;
    /**
     * Total number of plays when not looping; 0 together with looping means play without end.
     */
    public int loopCount = 1;
    /**
     * One-based count of plays done in the current run; 0 means no run is counting.
     */
    public int currentLoop = 0;
    /**
     * When true, MediaPlayer loops by itself and onPlaybackCompleted returns early.
     */
    public boolean looping = false;
    /**
     * Cleared on every start, restart and stop, so isVideoRendering only reports frames from the
     * current run.
     */
    public boolean renderingStarted = false; //播放画面已经开始

    public enum PlayerState {
        NOT_PREPARED, // initial, or after reset()
        PREPARING,    // prepareAsync() called, but not finished
        PREPARED,     // onPrepared called
        STARTED,      // mediaPlayer.start() called and playing
        PAUSED,       // mediaPlayer.pause() called, or playback completed
        STOPPED,      // stop() called, or an error occurred
        RELEASE,      // mediaPlayer.release() called
        ;

        /**
         * Builds a new array on each call, so callers may change it freely.
         */
        public static PlayerState[] all() {
            return new PlayerState[]{NOT_PREPARED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, RELEASE};
        }
    }


    /**
     * Used when inflated from XML; initView creates the MediaPlayer and the renderer, so the
     * player exists from construction onwards.
     */
    public GiftVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView();
    }

    /**
     * Read xml attributes
     */
    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs,
                    R.styleable.GiftVideoView);

            String scale = ta.getString(R.styleable.GiftVideoView_videoViewScaleType);
            // Non-numeric text leaves scaleType unchanged, and any integer that parses is stored
            // as is; for example "2" gives SCALE_CROP.
            if (!TextUtils.isEmpty(scale)) {
                try {
                    scaleType = Integer.parseInt(scale);
                } catch (Throwable ignored) {
                    // ignore
                }
            }

            ta.recycle();
        }
    }

    /**
     * Returns 0 for null, non-numeric, zero or negative input, so callers can treat 0 as unknown;
     * " 720 " gives 720, "-5" gives 0.
     */
    public static int parsePositiveInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            int result = Integer.parseInt(value.trim());
            return result > 0 ? result : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * true makes loopCount 0 (endless) and false makes it 1 (a single play); currentLoop restarts
     * from 0 either way.
     */
    private void applyLooping(boolean loop) {
        this.looping = loop;
        this.loopCount = loop ? 0 : 1;
        this.currentLoop = 0;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setLooping(loop);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * times <= 0 means loop forever. For example, 3 sets loopCount 3 and looping false: the first
     * start sets currentLoop 1, and each completion restarts while currentLoop is below 3, so the
     * clip plays three times before the end callback.
     */
    private void applyPlayCount(int times) {
        if (times <= 0) {
            this.looping = true;
            this.loopCount = 0;
        } else {
            this.looping = false;
            this.loopCount = times;
        }
        this.currentLoop = 0;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setLooping(this.looping);
            } catch (Throwable ignored) {
            }
        }
    }


    /**
     * Receives the renderer's Surface on the main thread. With no live player, the Surface is
     * released because nothing will own it. Otherwise the old surface is released and replaced
     * before it is handed to the player, and tryStart follows because the surface may be the last
     * missing precondition.
     */
    private void applySurface(Surface newSurface) {
        if (released || mediaPlayer == null) {
            releaseSurface(newSurface);
            return;
        }
        surfaceReady = true;
        releaseSurface(surface);
        surface = newSurface;
        try {
            mediaPlayer.setSurface(newSurface);
        } catch (Throwable e) {
            // Undo the hand-off so that tryStart waits for a new surface, then report the failure.
            releaseSurface(surface);
            surface = null;
            surfaceReady = false;
            dispatchError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "setSurface failed: " + e);
            return;
        }
        tryStart();
    }

    /**
     * Unbinds the player before releasing the Surface, so the player never holds a released
     * surface; leaves surfaceReady false until the renderer supplies another one.
     */
    public final void detachSurface() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(null);
            }
        } catch (Throwable ignored) {
        }
        releaseSurface(surface);
        surface = null;
        surfaceReady = false;
    }

    /**
     * Swallows errors so that cleanup cannot replace the error already being reported.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Throwable ignored) {
        }
    }

    /**
     * The caller's retriever must already point at the same media. This method owns it and
     * releases it on every path: here when released or on failure, otherwise inside
     * onDataSourceSet. The generation is bumped before the reset so that a pending onPrepared for
     * the previous source is ignored.
     */
    private void setDataSourceUrl(String urlPath, MediaMetadataRetriever mediaMetadataRetriever) {
        if (released) {
            releaseRetriever(mediaMetadataRetriever);
            return;
        }
        dataSourceGeneration++;
        resetForNewSource();
        try {
            mediaPlayer.setDataSource(urlPath);
            onDataSourceSet(mediaMetadataRetriever, dataSourceGeneration);
        } catch (Exception e) {
            releaseRetriever(mediaMetadataRetriever);
            dispatchError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "setVideoByUrl exception: " + e);
        }
    }


    private void setDataSourceFromAssets(String assetPath) {
        if (released) return;
        dataSourceGeneration++;
        resetForNewSource();
        AssetFileDescriptor fileDescriptor = null;
        try {
            // The same descriptor, offset and length feed both the player and the retriever;
            // finally closes the descriptor once both have it.
            fileDescriptor = getContext().getAssets().openFd(assetPath);
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // Released here on its own failure because the outer catch has no reference to it; on
            // success onDataSourceSet releases it.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } catch (RuntimeException e) {
                releaseRetriever(retriever);
                throw e;
            }
            onDataSourceSet(retriever, dataSourceGeneration);
        } catch (Exception e) {
            dispatchError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "setVideoFromAssets exception: " + e);
        } finally {
            if (fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }


    /**
     * The caller keeps ownership of the descriptor; it isn't closed here.
     */
    private void setDataSourceFromFile(FileDescriptor fileDescriptor) {
        if (released) return;
        dataSourceGeneration++;
        resetForNewSource();
        try {
            mediaPlayer.setDataSource(fileDescriptor);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(fileDescriptor);
            } catch (RuntimeException e) {
                releaseRetriever(retriever);
                throw e;
            }
            onDataSourceSet(retriever, dataSourceGeneration);
        } catch (Exception e) {
            dispatchError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "setVideoFromFile exception: " + e);
        }
    }

    private void setDataSourceFromFileOffset(FileDescriptor fileDescriptor, long offset, long length) {
        if (released) return;
        dataSourceGeneration++;
        resetForNewSource();
        try {
            mediaPlayer.setDataSource(fileDescriptor, offset, length);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(fileDescriptor, offset, length);
            } catch (RuntimeException e) {
                releaseRetriever(retriever);
                throw e;
            }
            onDataSourceSet(retriever, dataSourceGeneration);
        } catch (Exception e) {
            dispatchError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "setVideoFromFile(offset) exception: " + e);
        }
    }

    /**
     * Needs API 23; the player and the retriever both read from the same MediaDataSource object.
     */
    private void setDataSourceFromMediaDataSource(MediaDataSource dataSource) {
        if (released) return;
        dataSourceGeneration++;
        resetForNewSource();
        try {
            mediaPlayer.setDataSource(dataSource);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(dataSource);
            } catch (RuntimeException e) {
                releaseRetriever(retriever);
                throw e;
            }
            onDataSourceSet(retriever, dataSourceGeneration);
        } catch (Exception e) {
            dispatchError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "setVideoFromMediaDataSource exception: " + e);
        }
    }

    /**
     * Same ownership rule for the retriever as in setDataSourceUrl.
     */
    private void setDataSourceFromSd(String sdPath, MediaMetadataRetriever mediaMetadataRetriever) {
        if (released) {
            releaseRetriever(mediaMetadataRetriever);
            return;
        }
        dataSourceGeneration++;
        resetForNewSource();
        try {
            mediaPlayer.setDataSource(sdPath);
            onDataSourceSet(mediaMetadataRetriever, dataSourceGeneration);
        } catch (Exception e) {
            releaseRetriever(mediaMetadataRetriever);
            dispatchError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "setVideoFromSD exception: " + e);
        }
    }

    private void setDataSourceFromUri(Context context, Uri uri) {
        if (released) return;
        dataSourceGeneration++;
        resetForNewSource();
        try {
            mediaPlayer.setDataSource(context, uri);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
            } catch (RuntimeException e) {
                releaseRetriever(retriever);
                throw e;
            }
            onDataSourceSet(retriever, dataSourceGeneration);
        } catch (Exception e) {
            dispatchError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "setVideoFromUri exception: " + e);
        }
    }

    /**
     * Records the request first. PREPARED or PAUSED start at once, STARTED just drops the request,
     * and any other state defers to tryStart, which may begin preparing; onPrepared then honours
     * pendingStart.
     */
    private void requestStart() {
        if (released || mediaPlayer == null) return;
        pendingStart = true;
        if (playerState == PlayerState.PREPARED || playerState == PlayerState.PAUSED) {
            startPlayer();
            return;
        }
        if (playerState == PlayerState.STARTED) {
            pendingStart = false;
            return;
        }
        tryStart();
    }

    /**
     * Central gate, called whenever a surface, a source or a start request arrives. NOT_PREPARED
     * or STOPPED begins an async prepare, PREPARED or PAUSED starts only when a start is pending,
     * and PREPARING or STARTED do nothing.
     */
    public final void tryStart() {
        if (released || mediaPlayer == null) return;
        if (!surfaceReady || !dataSourceSet) return;

        if (playerState == PlayerState.NOT_PREPARED || playerState == PlayerState.STOPPED) {
            prepareInternal(dataSourceGeneration);
            return;
        }

        if ((playerState == PlayerState.PREPARED || playerState == PlayerState.PAUSED) && pendingStart) {
            startPlayer();
        }
    }

    /**
     * A missing or non-positive size is turned into an exception so that the catch marks the
     * player STOPPED and reports it, and the retriever is released on every path. For example, a
     * 1440x1280 side-by-side clip yields 720x1280. tryStart runs only while the generation still
     * matches the current source.
     */
    public final void onDataSourceSet(MediaMetadataRetriever retriever, int generation) {
        try {
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            int parsedWidth = parsePositiveInt(width);
            int parsedHeight = parsePositiveInt(height);
            if (parsedWidth <= 0 || parsedHeight <= 0) {
                throw new IllegalArgumentException("Invalid size");
            }
            applyVideoSize(parsedWidth, parsedHeight);
            dataSourceSet = true;
            if (generation == dataSourceGeneration) {
                tryStart();
            }
        } catch (Throwable e) {
            playerState = PlayerState.STOPPED;
            pendingStart = false;
            currentLoop = 0;
            dispatchError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "onDataSourceSet failed: " + e);
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Sets video from assets
     */
    public void setVideoFromAssets(final String assetPath) {
        // Like the other async wrappers: runs inline on the main thread and is posted to the view
        // otherwise, so the reset and generation bump happen on the main thread.
        runOnMainThread(() -> setDataSourceFromAssets(assetPath));
    }

    /**
     * Sets video from a file descriptor
     */
    public void setVideoFromFile(final FileDescriptor fileDescriptor) {
        runOnMainThread(() -> setDataSourceFromFile(fileDescriptor));
    }

    public void setDataSourceFromFileOffsetAsync(final FileDescriptor fileDescriptor, final long offset, final long length) {
        runOnMainThread(() -> setDataSourceFromFileOffset(fileDescriptor, offset, length));
    }

    /**
     * Callers must check for API 23 themselves; the annotation only documents the requirement.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setVideoFromMediaDataSource(final MediaDataSource dataSource) {
        runOnMainThread(() -> setDataSourceFromMediaDataSource(dataSource));
    }

    public void setDataSourceUrlAsync(final String urlPath, final MediaMetadataRetriever mediaMetadataRetriever) {
        runOnMainThread(() -> setDataSourceUrl(urlPath, mediaMetadataRetriever));
    }

    public void setDataSourceFromSdAsync(final String sd, final MediaMetadataRetriever mediaMetadataRetriever) {
        runOnMainThread(() -> setDataSourceFromSd(sd, mediaMetadataRetriever));
    }

    public void setDataSourceFromUriAsync(final Context context, final Uri uri) {
        runOnMainThread(() -> setDataSourceFromUri(context, uri));
    }

    /**
     * Safe to call before a source or surface is ready; playback begins once all three
     * preconditions are met.
     */
    public void startAsync() {
        runOnMainThread(this::requestStart);
    }

    /**
     * Sets scale type of this View
     */
    public void setScaleType(@ScaleType int scaleType) {
        // Only stores the value; no layout pass is requested here.
        this.scaleType = scaleType;
    }

    /**
     * Set true, if you want to keep screen on
     *
     * @param isScreenOnWhilePlaying Desired value
     */
    public void setScreenOnWhilePlaying(boolean isScreenOnWhilePlaying) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setScreenOnWhilePlaying(isScreenOnWhilePlaying);
            } catch (Throwable ignored) {
            }
        }
    }

    public void setLooping(boolean isLooping){
        runOnMainThread(() -> applyLooping(isLooping));
    }
    public void setPlayCount(int playCount){
        runOnMainThread(() -> applyPlayCount(playCount));
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // default measurement
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Once width or height is set, it overrides the parent's size. The first measure stores
        // the spec size, so a later pass reuses it: a first spec of 1080 keeps width at 1080 even
        // if a later spec offers 720. The parent's modes are kept.
        int widthSize = this.width > 0 ? this.width : MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = this.height > 0 ? this.height : MeasureSpec.getSize(heightMeasureSpec);

        this.width = widthSize;
        this.height = heightSize;
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                MeasureSpec.makeMeasureSpec(heightSize, heightMode)
        );
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops playback and drops the surface but keeps the MediaPlayer. Because stopPlayer
        // clears pendingStart, playback resumes after re-attach only when a start is requested
        // again and the renderer supplies a new surface.
        runOnMainThread(this::detachPlayer);
    }

    public void setWidth(int width) {
        // Takes effect at the next measure pass; no layout is requested here.
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback isn't resumed by the view itself; startAsync restarts from PAUSED.
        pauseAsync();
    }

    public void pauseAsync() {
        runOnMainThread(this::pausePlayer);
    }

    public void releaseAsync() {
        runOnMainThread(this::release);
    }

    public boolean isVideoPlaying() {
        try {
            // Requires both the tracked state and MediaPlayer to agree; a player in an illegal
            // state throws, which maps to false.
            return mediaPlayer != null
                    && playerState == PlayerState.STARTED
                    && mediaPlayer.isPlaying();
        } catch (Throwable ignored) {
            return false;
        }
    }

    public boolean isVideoRendering() {
        try {
            // Additionally requires the first frame of the current run to have been rendered.
            return mediaPlayer != null
                    && playerState == PlayerState.STARTED
                    && mediaPlayer.isPlaying()
                    && renderingStarted;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public void seekToAsync(final int millis) {
        runOnMainThread(() -> seekPlayer(millis));
    }

    public void resetMediaPlayerAsync() {
        runOnMainThread(this::resetMediaPlayer);
    }

    public void resetStateAsync() {
        runOnMainThread(this::resetState);
    }

    public void resetPlayerAsync() {
        runOnMainThread(this::resetPlayer);
    }

    public void resetSourceAsync() {
        runOnMainThread(this::resetSource);
    }

    public void setOnVideoStartedListener(OnVideoStartedListener listener) {
        this.onVideoStartedListener = listener;
    }

    public void setOnVideoEndedListener(OnVideoEndedListener listener) {
        this.onVideoEndedListener = listener;
    }

    public void setOnVideoErrorListener(OnVideoErrorListener listener) {
        this.onVideoErrorListener = listener;
    }

    private void pausePlayer() {
        if (mediaPlayer == null) return;
        // Only a running player is paused; the state becomes PAUSED even if pause() threw.
        if (playerState != PlayerState.STARTED) return;

        try {
            mediaPlayer.pause();
        } catch (Throwable ignored) {
        }
        playerState = PlayerState.PAUSED;
    }


    /**
     * Stops and resets the player, then clears the renderer's frame on the GL thread and redraws
     * so that the old frame disappears; the surface is kept. Unlike resetForNewSource, does
     * nothing after release.
     */
    private void resetSource() {
        if (released) return;
        stopPlayer();
        resetMediaPlayer();
        postRenderRequest();
        requestRender();
    }

    private void seekPlayer(int position) {
        if (mediaPlayer == null) return;
        try {
            // No state check; errors from seeking in an invalid state are ignored.
            mediaPlayer.seekTo(position);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the player to idle and clears the size and flags, so tryStart waits for a new data
     * source; surfaceReady is left as it was.
     */
    public final void resetMediaPlayer() {
        if (mediaPlayer == null) return;
        try {
            mediaPlayer.reset();
        } catch (Throwable ignored) {
        }
        playerState = PlayerState.NOT_PREPARED;
        videoWidth = 0;
        videoHeight = 0;
        dataSourceSet = false;
        pendingStart = false;
        currentLoop = 0;
        renderingStarted = false;
    }

    private void detachPlayer() {
        stopPlayer();
        detachSurface();
    }

    /**
     * The generation is captured in the listener so that onPrepared can ignore a prepare finishing
     * for a superseded source. The guards repeat tryStart's checks, and the state becomes
     * PREPARING before prepareAsync so that a second tryStart doesn't prepare again.
     */
    public final void prepareInternal(final int generationSnapshot) {
        if (mediaPlayer == null) return;
        if (playerState != PlayerState.NOT_PREPARED && playerState != PlayerState.STOPPED) return;
        if (!surfaceReady || !dataSourceSet) return;

        playerState = PlayerState.PREPARING;
        try {
            mediaPlayer.setOnPreparedListener(mp -> onPrepared(generationSnapshot, mp));
            mediaPlayer.prepareAsync();
        } catch (Throwable e) {
            playerState = PlayerState.STOPPED;
            pendingStart = false;
            dispatchError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "prepareAsync failed: " + e);
        }
    }

    /**
     * Keeps the data source and dataSourceSet; if the stop moved the player to STOPPED, a later
     * startAsync prepares the same source again.
     */
    private void resetState() {
        stopPlayer();
        videoWidth = 0;
        videoHeight = 0;
        pendingStart = false;
    }

    /**
     * Drops the surface and the shown frame but keeps the data source.
     */
    private void resetPlayer() {
        stopPlayer();
        detachSurface();
        postRenderRequest();
        requestRender();
    }

    private void onPrepared(final int generationSnapshot, MediaPlayer mp) {
        if (released) return;
        // A newer source has been set since this prepare began.
        if (generationSnapshot != dataSourceGeneration) return;

        playerState = PlayerState.PREPARED;
        if (pendingStart) {
            startPlayer();
        }
    }

    /**
     * Only PREPARED or PAUSED can start; other states are ignored silently. currentLoop becomes 1
     * on a fresh run but keeps its count when resuming mid-run.
     */
    public final void startPlayer() {
        if (released || mediaPlayer == null) return;

        try {
            if (playerState == PlayerState.PREPARED || playerState == PlayerState.PAUSED) {
                // first playback counts as the first loop
                if (currentLoop == 0) {
                    currentLoop = 1;
                }
                mediaPlayer.start();
                playerState = PlayerState.STARTED;
                pendingStart = false;
                renderingStarted = false;
            }
        } catch (Throwable e) {
            playerState = PlayerState.STOPPED;
            pendingStart = false;
            currentLoop = 0;
            dispatchError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "start failed: " + e);
        }
    }

    public final void stopPlayer() {
        if (mediaPlayer == null) return;

        try {
            // stop() is only called from STARTED or PAUSED, so a PREPARED player keeps its state
            // while the flags below are still cleared.
            if (playerState == PlayerState.STARTED || playerState == PlayerState.PAUSED) {
                mediaPlayer.stop();
                playerState = PlayerState.STOPPED;
            }
        } catch (Throwable ignored) {
        }

        pendingStart = false;
        currentLoop = 0;
        renderingStarted = false;
    }

    /**
     * One-shot. Listeners are cleared before release() so that no callback reaches the released
     * view, and mediaPlayer becomes null so every later guard returns early.
     */
    private void release() {
        if (released) return;
        released = true;
        pendingStart = false;
        currentLoop = 0;
        loopCount = 1;
        looping = false;
        renderingStarted = false;

        stopPlayer();
        detachSurface();

        if (mediaPlayer != null) {
            try {
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.setOnErrorListener(null);
                mediaPlayer.setOnInfoListener(null);
                mediaPlayer.release();
            } catch (Throwable ignored) {
            }
            mediaPlayer = null;
        }

        playerState = PlayerState.RELEASE;
        onRelease();
    }

    /**
     * Applies video size; one half of the frame holds the alpha channel
     */
    public final void applyVideoSize(int videoWidth, int videoHeight) {
        // A null alpha mode counts as side by side. 1440x1280 with LeftColorRightAlpha gives
        // 720x1280 and a ratio of 0.5625; other modes halve the height, so 720x2560 gives
        // 720x1280. If halving yields 0 (width 1 gives 0), the ratio is kept while the size is
        // still stored.
        boolean alphaHoriz = renderer.getAlphaMode() == null
                || renderer.getAlphaMode() == AlphaMode.LeftAlphaRightColor
                || renderer.getAlphaMode() == AlphaMode.LeftColorRightAlpha;
        int realVideoWidth = alphaHoriz ? (videoWidth / 2) : videoWidth;
        int realVideoHeight = alphaHoriz ? videoHeight : (videoHeight / 2);

        if (realVideoWidth > 0 && realVideoHeight > 0) {
            aspectRatio = (float) realVideoWidth / realVideoHeight;
        }
        this.videoWidth = realVideoWidth;
        this.videoHeight = realVideoHeight;
        requestLayout();
        invalidate();
    }

    private void initView() {
        // GLES 2 with an RGBA8888 config and a 16-bit depth buffer. Frames draw only when the
        // renderer's update callback requests them, the renderer's Surface reaches applySurface on
        // the main thread, and setOpaque(false) lets transparent pixels show what lies beneath the
        // view.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        initMediaPlayer();
        renderer = new GiftRenderer();
        renderer.setUpdateCallback(this::requestRender);
        renderer.setOnSurfacePrepareListener(this::setSurfaceAsync);
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        setPreserveEGLContextOnPause(true);
        setOpaque(false);
    }

    public void setAlphaMode(AlphaMode alphaMode) {
        if (renderer != null) {
            renderer.setAlphaMode(alphaMode);
        }
    }

    private void setSurfaceAsync(final Surface newSurface) {
        runOnMainThread(() -> applySurface(newSurface));
    }

    public final void initMediaPlayer() {
        // Replaces the field with a fresh player and routes completion, error and info events to
        // the handlers below.
        mediaPlayer = new MediaPlayer();
        setScreenOnWhilePlaying(true);
        mediaPlayer.setOnCompletionListener(this::onPlaybackCompleted);
        mediaPlayer.setOnErrorListener(this::onPlaybackError);
        mediaPlayer.setOnInfoListener(this::onPlaybackInfo);
    }

    /**
     * With loopCount 1 the else branch ends at once. The end state is PAUSED rather than STOPPED,
     * so startAsync can call start() again without preparing; a failed restart is reported like a
     * start failure.
     */
    private void onPlaybackCompleted(MediaPlayer mp) {
        if (released) return;
        if (looping) return;
        if (loopCount > 1 && currentLoop < loopCount) {
            currentLoop++;
            try {
                renderingStarted = false;
                mp.seekTo(0);
                mp.start();
                playerState = PlayerState.STARTED;
            } catch (Throwable e) {
                playerState = PlayerState.STOPPED;
                pendingStart = false;
                currentLoop = 0;
                renderingStarted = false;
                dispatchError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "restart failed: " + e);
            }
        } else {
            playerState = PlayerState.PAUSED;
            pendingStart = false;
            currentLoop = 0;
            renderingStarted = false;
            dispatchVideoEnded();
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener.
     */
    private boolean onPlaybackError(MediaPlayer mp, int what, int extra) {
        playerState = PlayerState.STOPPED;
        pendingStart = false;
        currentLoop = 0;
        renderingStarted = false;
        dispatchError(what, extra, "MediaPlayer onError");
        return true;
    }

    /**
     * Only the render-start event is consumed; other info codes return false.
     */
    private boolean onPlaybackInfo(MediaPlayer mp, int what, int extra) {
        if (released) return true;
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            renderingStarted = true;
            runOnMainThread(this::notifyVideoStarted);
            return true;
        }
        return false;
    }

    /**
     * Runs inline on the main thread; otherwise View.post queues the action on it.
     */
    public final void runOnMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            post(action);
        }
    }

    /**
     * queueEvent runs the reset on the GL thread, where the renderer's state lives; failures to
     * queue are ignored.
     */
    public final void postRenderRequest() {
        try {
            queueEvent(this::resetRendererFrame);
        } catch (Throwable ignored) {
            // ignore
        }
    }

    private void resetRendererFrame() {
        if (renderer == null) return;
        renderer.resetFrameState();
    }

    public final void dispatchVideoEnded() {
        runOnMainThread(this::notifyVideoEnded);
    }

    private void notifyVideoStarted() {
        if (onVideoStartedListener != null) {
            onVideoStartedListener.onVideoStarted();
        }
    }

    private void notifyVideoEnded() {
        if (onVideoEndedListener != null) {
            onVideoEndedListener.onVideoEnded();
        }
    }

    public final void dispatchError(int what, int extra, String message) {
        runOnMainThread(() -> notifyVideoError(what, extra, message));
    }

    private void notifyVideoError(int what, int extra, String message) {
        if (onVideoErrorListener != null) {
            onVideoErrorListener.onVideoError(what, extra, message);
        }
    }

    public final void releaseSurface(Surface target) {
        if (target == null) return;
        try {
            target.release();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Called by every source setter after the generation bump, so the player is idle before
     * setDataSource and the previous frame is cleared.
     */
    public final void resetForNewSource() {
        stopPlayer();
        resetMediaPlayer();
        postRenderRequest();
        requestRender();
    }

    public interface OnVideoStartedListener {
        void onVideoStarted();
    }

    public interface OnVideoEndedListener {
        void onVideoEnded();
    }

    public interface OnVideoErrorListener {
        void onVideoError(int what, int extra, String message);
    }

}
