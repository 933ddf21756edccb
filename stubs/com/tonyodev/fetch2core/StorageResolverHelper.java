// Stand-in for Fetch2 (com.tonyodev.fetch2), which the Maven registry here does not serve: opens a download's target, a file path or a content:// uri, for writing.
package com.tonyodev.fetch2core;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class StorageResolverHelper {
    private StorageResolverHelper() {
    }

    /** Opens an existing target; throws FileNotFoundException when there is none. */
    public static OutputResourceWrapper getOutputResourceWrapper(String filePath, ContentResolver contentResolver)
            throws IOException {
        if (filePath.startsWith(ContentResolver.SCHEME_CONTENT + "://")) {
            ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(Uri.parse(filePath), "rw");
            if (descriptor == null) throw new FileNotFoundException(filePath);
            return new ChannelWrapper(new FileOutputStream(descriptor.getFileDescriptor()).getChannel(), descriptor);
        }
        File file = new File(filePath);
        if (!file.exists()) throw new FileNotFoundException(filePath);
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
        return new ChannelWrapper(randomAccessFile.getChannel(), randomAccessFile);
    }

    private static final class ChannelWrapper extends OutputResourceWrapper {
        private final FileChannel channel;
        private final Closeable owner;

        ChannelWrapper(FileChannel channel, Closeable owner) {
            this.channel = channel;
            this.owner = owner;
        }

        @Override
        public void setWriteOffset(long offset) throws IOException {
            channel.position(offset);
        }

        @Override
        public void write(byte[] bytes, int offset, int length) throws IOException {
            ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, length);
            while (buffer.hasRemaining()) channel.write(buffer);
        }

        @Override
        public void close() throws IOException {
            channel.close();
            owner.close();
        }
    }
}
