// Stand-in for Fetch2 (com.tonyodev.fetch2), which the Maven registry here does not serve: downloads each request over
// HTTP into its file on a pool of threads, telling the listeners on the main thread. Records live in memory only.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Func2;
import com.tonyodev.fetch2core.OutputResourceWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.Response;
import okhttp3.ResponseBody;

final class FetchImpl implements Fetch {
    private static final long PROGRESS_INTERVAL_MS = 2000;

    private final FetchConfiguration configuration;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Item> downloads = new ConcurrentHashMap<>();
    private final Set<FetchListener> listeners = new CopyOnWriteArraySet<>();
    private volatile boolean closed;

    FetchImpl(FetchConfiguration configuration) {
        this.configuration = configuration;
        executor = Executors.newFixedThreadPool(configuration.concurrentLimit);
    }

    private static final class Item implements Download, DownloadBlock {
        final Request request;
        volatile Status status = Status.ADDED;
        volatile boolean stopped;
        Future<?> task;

        Item(Request request) {
            this.request = request;
        }

        @Override
        public int getId() {
            return request.getId();
        }

        @Override
        public String getFile() {
            return request.getFile();
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    private interface Event {
        void fire(FetchListener listener);
    }

    private void tell(Event event) {
        mainHandler.post(() -> {
            for (FetchListener listener : listeners) event.fire(listener);
        });
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    @Override
    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    @Override
    public Fetch enqueue(Request request) {
        checkOpen();
        Item current = downloads.get(request.getId());
        if (current != null && (current.status == Status.QUEUED || current.status == Status.DOWNLOADING)) return this;
        Item item = new Item(request);
        downloads.put(request.getId(), item);
        tell(l -> l.onAdded(item));
        queue(item);
        return this;
    }

    @Override
    public Fetch resume(int id) {
        checkOpen();
        Item item = downloads.get(id);
        if (item != null && item.status == Status.PAUSED) {
            tell(l -> l.onResumed(item));
            queue(item);
        }
        return this;
    }

    @Override
    public Fetch retry(int id) {
        checkOpen();
        Item item = downloads.get(id);
        if (item != null && (item.status == Status.FAILED || item.status == Status.CANCELLED)) queue(item);
        return this;
    }

    @Override
    public Fetch delete(int id) {
        checkOpen();
        Item item = stop(id, Status.DELETED);
        if (item != null) {
            configuration.storageResolver.deleteFile(item.getFile());
            tell(l -> l.onDeleted(item));
        }
        return this;
    }

    @Override
    public Fetch remove(int id) {
        checkOpen();
        Item item = stop(id, Status.REMOVED);
        if (item != null) tell(l -> l.onRemoved(item));
        return this;
    }

    @Override
    public Fetch getDownload(int id, Func2<Download> func2) {
        checkOpen();
        Item item = downloads.get(id);
        mainHandler.post(() -> func2.call(item));
        return this;
    }

    @Override
    public void close() {
        closed = true;
        for (Item item : downloads.values()) item.stopped = true;
        executor.shutdownNow();
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Fetch instance has been closed");
    }

    private void queue(Item item) {
        item.stopped = false;
        item.status = Status.QUEUED;
        tell(l -> l.onQueued(item, false));
        item.task = executor.submit(() -> run(item));
    }

    private Item stop(int id, Status status) {
        Item item = downloads.remove(id);
        if (item == null) return null;
        item.stopped = true;
        item.status = status;
        if (item.task != null) item.task.cancel(true);
        return item;
    }

    private void run(Item item) {
        if (item.stopped) return;
        item.status = Status.DOWNLOADING;
        tell(l -> l.onStarted(item, Collections.singletonList(item), 1));
        // Only the Request's URL goes into the HTTP call in this stub, unlike Fetch2, which also
        // sends the headers set on the request.
        okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(item.request.getUrl()).build();
        try (Response response = configuration.httpDownloader.execute(httpRequest)) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                fail(item, response.code() == 404 ? Error.HTTP_NOT_FOUND : Error.REQUEST_NOT_SUCCESSFUL, null);
                return;
            }
            long total = body.contentLength();
            // Each run deletes the file and writes from byte 0, so resume and retry download the
            // whole file again in this stub, unlike Fetch2, which can continue a partly written
            // file with a range request when the server supports it.
            configuration.storageResolver.deleteFile(item.getFile());
            configuration.storageResolver.createFile(item.getFile());
            try (OutputResourceWrapper out = configuration.storageResolver.getRequestOutputResourceWrapper(item.getFile());
                 InputStream in = body.byteStream()) {
                out.setWriteOffset(0);
                byte[] buffer = new byte[8192];
                long downloaded = 0;
                long reportedBytes = 0;
                long reportedAt = SystemClock.elapsedRealtime();
                for (int read; (read = in.read(buffer)) != -1; ) {
                    if (item.stopped) return;
                    out.write(buffer, 0, read);
                    downloaded += read;
                    long now = SystemClock.elapsedRealtime();
                    if (now - reportedAt >= PROGRESS_INTERVAL_MS) {
                        long speed = (downloaded - reportedBytes) * 1000 / (now - reportedAt);
                        long eta = speed > 0 && total > 0 ? (total - downloaded) * 1000 / speed : -1;
                        tell(l -> {
                            l.onDownloadBlockUpdated(item, item, 1);
                            l.onProgress(item, eta, speed);
                        });
                        reportedAt = now;
                        reportedBytes = downloaded;
                    }
                }
            }
            if (item.stopped) return;
            item.status = Status.COMPLETED;
            tell(l -> l.onCompleted(item));
        } catch (IOException e) {
            if (item.stopped) return;
            fail(item, e instanceof UnknownHostException ? Error.UNKNOWN_HOST
                    : e instanceof SocketTimeoutException ? Error.CONNECTION_TIMED_OUT : Error.UNKNOWN_IO_ERROR, e);
        }
    }

    private void fail(Item item, Error error, Throwable throwable) {
        item.status = Status.FAILED;
        tell(l -> l.onError(item, error, throwable));
    }
}
