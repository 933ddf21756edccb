// Stand-in for Fetch2 (com.tonyodev.fetch2), which the Maven registry here does not serve: the download manager.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func2;

public interface Fetch {
    boolean isClosed();

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    /** Adds the request and starts it when a slot is free; a request already queued or running is left alone. */
    Fetch enqueue(Request request);

    /** Starts a paused download again. */
    Fetch resume(int id);

    /** Starts a failed or cancelled download again. */
    Fetch retry(int id);

    /** Stops a download and forgets it, deleting its file. */
    Fetch delete(int id);

    /** Stops a download and forgets it, keeping its file. */
    Fetch remove(int id);

    /** Hands the download with this id, or null, to func2 on the main thread. */
    Fetch getDownload(int id, Func2<Download> func2);

    void close();

    final class Impl {
        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new FetchImpl(configuration);
        }
    }
}
