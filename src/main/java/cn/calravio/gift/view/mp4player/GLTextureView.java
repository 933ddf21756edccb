/*
 * A TextureView that accepts GLSurfaceView-style setup calls and forwards its surface events to a
 * GLSurfaceView.Renderer on a dedicated HandlerThread. setRenderer creates that thread.
 * queueEvent, requestRender and each SurfaceTextureListener callback post work to it, so renderer
 * calls run one at a time in posting order. surfaceReady is only touched inside posted tasks and
 * so stays on that thread. onRelease stops the thread, and posts made after that are dropped.
 */
package cn.calravio.gift.view.mp4player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;

/**
 * Plain stand-in for the GL texture view that renders the gift video: a TextureView that takes the
 * GLSurfaceView-style configuration and drives its renderer's lifecycle on a render thread, without
 * an EGL context (nothing is drawn).
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private GLSurfaceView.Renderer renderer;
    private HandlerThread renderThread;
    private Handler renderHandler;
    /**
     * True between surface availability and destruction; requestRender draws only inside that
     * window.
     */
    private boolean surfaceReady = false;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
    }

    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
    }

    public void setPreserveEGLContextOnPause(boolean preserveOnPause) {
    }

    public void setRenderMode(int renderMode) {
    }

    /**
     * Must be called before the surface appears, because until then renderHandler is null and the
     * onSurfaceCreated task from onSurfaceTextureAvailable is dropped.
     */
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        renderThread = new HandlerThread("GLTextureView");
        renderThread.start();
        renderHandler = new Handler(renderThread.getLooper());
    }

    public void queueEvent(Runnable r) {
        // With no handler, either before setRenderer or after onRelease, the runnable is discarded
        // rather than run inline.
        if (renderHandler != null) renderHandler.post(r);
    }

    public void requestRender() {
        queueEvent(() -> {
            if (surfaceReady && renderer != null) renderer.onDrawFrame(null);
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        queueEvent(() -> {
            surfaceReady = true;
            if (renderer != null) {
                // The renderer receives null for GL10 and EGLConfig, so it must not rely on them.
                renderer.onSurfaceCreated(null, null);
                renderer.onSurfaceChanged(null, width, height);
            }
        });
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        queueEvent(() -> {
            if (renderer != null) renderer.onSurfaceChanged(null, width, height);
        });
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        queueEvent(() -> surfaceReady = false);
        // Returning true lets TextureView release the SurfaceTexture itself; the flag is cleared
        // on the render thread, in order with any queued draws.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    /**
     * Ends the render thread once the view's player is released.
     */
    public void onRelease() {
        if (renderThread != null) {
            // quitSafely still delivers messages already due; nulling the fields makes later
            // queueEvent calls do nothing and makes a second onRelease harmless.
            renderThread.quitSafely();
            renderThread = null;
            renderHandler = null;
        }
    }

}
