// Stand-in for Fetch2 (com.tonyodev.fetch2), which the Maven registry here does not serve: where a download's bytes are written.
package com.tonyodev.fetch2core;

import java.io.Closeable;
import java.io.IOException;

public abstract class OutputResourceWrapper implements Closeable {
    public abstract void setWriteOffset(long offset) throws IOException;

    public abstract void write(byte[] bytes, int offset, int length) throws IOException;
}
