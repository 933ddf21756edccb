// Stand-in for videocache (com.danikula.videocache), which the Maven registry here does not serve. Instead of a local
// caching proxy it answers a cached copy of a URL as a file:// URI once the copy is on disk; until then it answers the
// URL itself and fetches the copy in the background. The least recently used copies beyond the file limit are deleted.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * videocache answers an uncached URL with a local proxy address that streams the media while it
 * caches it; here the player gets the original URL, and the same URL is fetched a second time in
 * full on one background thread, so that first play is not served from the cache.
 */
public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final int maxCacheFilesCount;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<String> loading = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        maxCacheFilesCount = builder.maxCacheFilesCount;
    }

    public String getProxyUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) return url;
        File cached = cacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        if (loading.add(url)) executor.execute(() -> fetch(url));
        return url;
    }

    private File cacheFile(String url) {
        String name;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            name = String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String path = Uri.parse(url).getPath();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot >= 0 && path.length() - dot <= 5 && path.indexOf('/', dot) < 0) name += path.substring(dot);
        return new File(cacheRoot, name);
    }

    private void fetch(String url) {
        File target = cacheFile(url);
        File partial = new File(cacheRoot, target.getName() + ".download");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) return;
            if (!cacheRoot.exists() && !cacheRoot.mkdirs()) return;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
            }
            if (!partial.renameTo(target)) partial.delete();
            trim();
        } catch (IOException e) {
            partial.delete();
        } finally {
            loading.remove(url);
        }
    }

    private void trim() {
        File[] files = cacheRoot.listFiles(file -> !file.getName().endsWith(".download"));
        if (files == null || files.length <= maxCacheFilesCount) return;
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length - maxCacheFilesCount; i++) files[i].delete();
    }

    public static final class Builder {
        private File cacheRoot;
        /**
         * Without a maxCacheFilesCount call nothing is ever trimmed, whereas the library's builder
         * limits the cache to 512 MB in total by default.
         */
        private int maxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        /** Keeps at most this many cached files. */
        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
