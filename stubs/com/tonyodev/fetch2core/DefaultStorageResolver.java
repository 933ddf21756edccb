// Stand-in for Fetch2 (com.tonyodev.fetch2), which the Maven registry here does not serve: the storage of downloads, for file paths and content:// uris.
package com.tonyodev.fetch2core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DefaultStorageResolver implements StorageResolver {
    private final Context context;

    /** defaultTempDir is where the library keeps the parts of multi-connection downloads, which this stand-in does not make. */
    public DefaultStorageResolver(Context context, String defaultTempDir) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    private static boolean isUri(String file) {
        return file.startsWith(ContentResolver.SCHEME_CONTENT + "://");
    }

    @Override
    public boolean fileExists(String file) {
        if (!isUri(file)) return new File(file).exists();
        try (InputStream ignored = context.getContentResolver().openInputStream(Uri.parse(file))) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void createFile(String file) throws IOException {
        if (isUri(file)) return;
        File target = new File(file);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) throw new IOException("Cannot create " + parent);
        if (!target.exists() && !target.createNewFile()) throw new IOException("Cannot create " + file);
    }

    @Override
    public OutputResourceWrapper getRequestOutputResourceWrapper(String file) throws IOException {
        return StorageResolverHelper.getOutputResourceWrapper(file, context.getContentResolver());
    }

    @Override
    public boolean deleteFile(String file) {
        if (isUri(file)) return context.getContentResolver().delete(Uri.parse(file), null, null) > 0;
        return new File(file).delete();
    }
}
