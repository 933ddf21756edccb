// Stand-in for YYEVA (com.yy.yyeva): the view that plays an alpha effect video. The stand-in has no
// decoder, so every play request ends in IEvaAnimListener.onFailed on the main thread, as a real
// player reports a file it cannot decode; callers then take their fallback.
package com.yy.yyeva.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yy.yyeva.inter.IEvaAnimListener;
import com.yy.yyeva.inter.IEvaFetchResource;
import com.yy.yyeva.inter.OnEvaResourceClickListener;
import com.yy.yyeva.util.ScaleType;

import java.io.File;

public class EvaAnimViewV3 extends FrameLayout {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private IEvaAnimListener animListener;

    public EvaAnimViewV3(Context context) {
        super(context);
    }

    public EvaAnimViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaAnimViewV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IEvaAnimListener listener) {
        animListener = listener;
    }

    public void setFetchResource(IEvaFetchResource fetchResource) {
    }

    public void setOnResourceClickListener(OnEvaResourceClickListener listener) {
    }

    public void setScaleType(ScaleType scaleType) {
    }

    public void setLoop(int loop) {
    }

    public void setVideoMode(int mode) {
    }

    public boolean isRunning() {
        return false;
    }

    public void startPlay(File file) {
        IEvaAnimListener listener = animListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onFailed(-1, "cannot decode " + file.getName()));
        }
    }

    public void pause() {
    }

    public void stopPlay() {
    }
}
