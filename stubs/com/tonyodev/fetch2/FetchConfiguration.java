// Stand-in for Fetch2 (com.tonyodev.fetch2), which the Maven registry here does not serve: how a Fetch instance stores and fetches its downloads.
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.DefaultStorageResolver;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.FetchCoreUtils;
import com.tonyodev.fetch2core.StorageResolver;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import okhttp3.OkHttpClient;

public class FetchConfiguration {
    final StorageResolver storageResolver;
    final int concurrentLimit;
    final Downloader httpDownloader;

    private FetchConfiguration(Builder builder) {
        storageResolver = builder.storageResolver != null ? builder.storageResolver
                : new DefaultStorageResolver(builder.context, FetchCoreUtils.getFileTempDir(builder.context));
        concurrentLimit = builder.concurrentLimit;
        // Without a downloader set, this stub fetches over OkHttp with a default client, unlike
        // Fetch2, whose default downloader is built on HttpURLConnection.
        httpDownloader = builder.httpDownloader != null ? builder.httpDownloader : new OkHttpDownloader(new OkHttpClient());
    }

    public static class Builder {
        private final Context context;
        private StorageResolver storageResolver;
        private int concurrentLimit = 1;
        private Downloader httpDownloader;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setStorageResolver(StorageResolver storageResolver) {
            this.storageResolver = storageResolver;
            return this;
        }

        /** How many downloads run at the same time. */
        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = Math.max(1, limit);
            return this;
        }

        public Builder setHttpDownloader(Downloader downloader) {
            httpDownloader = downloader;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
