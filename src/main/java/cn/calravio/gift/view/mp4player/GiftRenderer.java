/*
 * Renderer whose onSurfaceCreated makes a new SurfaceTexture and wraps it in a Surface for the
 * prepare listener. From then on, every frame that texture receives sets frameAvailable and runs
 * updateCallback. frameAvailable is cleared by onDrawFrame or resetFrameState, and alphaMode is
 * only stored and returned.
 */
package cn.calravio.gift.view.mp4player;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Plain stand-in for the gift video renderer: it hands the player a surface to decode into and
 * reports each new frame through the update callback, but composes no alpha and draws nothing.
 */
public class GiftRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    public interface OnSurfacePrepareListener {
        void surfacePrepared(Surface surface);
    }

    private AlphaMode alphaMode;
    private Runnable updateCallback;
    private OnSurfacePrepareListener onSurfacePrepareListener;
    private SurfaceTexture surfaceTexture;
    private boolean frameAvailable = false;

    public AlphaMode getAlphaMode() {
        return alphaMode;
    }

    public void setAlphaMode(AlphaMode alphaMode) {
        this.alphaMode = alphaMode;
    }

    public void setUpdateCallback(Runnable updateCallback) {
        this.updateCallback = updateCallback;
    }

    public void setOnSurfacePrepareListener(OnSurfacePrepareListener listener) {
        this.onSurfacePrepareListener = listener;
    }

    public void resetFrameState() {
        frameAvailable = false;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A repeated onSurfaceCreated releases the old texture first, so a Surface handed out
        // earlier stops receiving frames and only the newest one is usable.
        if (surfaceTexture != null) surfaceTexture.release();
        // This constructor creates the texture detached from any GL texture, with single-buffer
        // mode off, so no GL context is needed here.
        surfaceTexture = new SurfaceTexture(false);
        surfaceTexture.setOnFrameAvailableListener(this);
        if (onSurfacePrepareListener != null) {
            onSurfacePrepareListener.surfacePrepared(new Surface(surfaceTexture));
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        frameAvailable = false;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frameAvailable = true;
        if (updateCallback != null) updateCallback.run();
    }
}
