// Stand-in for SVGAPlayer (com.opensource.svgaplayer): the parser. It has no SVGA decoder: whatever it is given that
// can be read (an asset, a URL, a stream) yields an animation with no frames, and what can't be read ends in
// ParseCompletion.onError, as a real parser reports a file it fails to read. Reading runs on the parser's thread pool;
// the answer comes on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    private static final SVGAParser shared = new SVGAParser(null);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Executor threadPoolExecutor = Executors.newCachedThreadPool();
    private Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static SVGAParser shareParser() {
        return shared;
    }

    public static void setThreadPoolExecutor(ThreadPoolExecutor executor) {
        threadPoolExecutor = executor;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        decodeFromAssets(name, callback, null);
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        decode(() -> context.getAssets().open(name), true, callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback, null);
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        decode(url::openStream, true, callback);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream) {
        decodeFromInputStream(inputStream, cacheKey, callback, closeInputStream, null);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback) {
        decode(() -> inputStream, closeInputStream, callback);
    }

    /** Reads what [source] opens to its end; an animation with no frames if it could be read, else onError. */
    private static void decode(Callable<InputStream> source, boolean close, ParseCompletion callback) {
        threadPoolExecutor.execute(() -> {
            boolean read;
            try {
                InputStream in = source.call();
                try {
                    byte[] buffer = new byte[8192];
                    while (in.read(buffer) != -1) {
                    }
                } finally {
                    if (close) in.close();
                }
                read = true;
            } catch (Exception e) {
                read = false;
            }
            if (callback == null) return;
            if (read) {
                mainHandler.post(() -> callback.onComplete(new SVGAVideoEntity(0)));
            } else {
                mainHandler.post(callback::onError);
            }
        });
    }
}
