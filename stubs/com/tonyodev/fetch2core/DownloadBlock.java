// Stand-in for Fetch2 (com.tonyodev.fetch2), which the Maven registry here does not serve: a part of a download, reported to listeners (this stand-in downloads each file as one part).
package com.tonyodev.fetch2core;

public interface DownloadBlock {
}
