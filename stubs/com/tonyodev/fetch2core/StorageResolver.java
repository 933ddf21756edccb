// Stand-in for Fetch2 (com.tonyodev.fetch2), which the Maven registry here does not serve: creates, opens and deletes the files downloads write to.
package com.tonyodev.fetch2core;

import java.io.IOException;

public interface StorageResolver {
    boolean fileExists(String file);

    void createFile(String file) throws IOException;

    OutputResourceWrapper getRequestOutputResourceWrapper(String file) throws IOException;

    boolean deleteFile(String file);
}
