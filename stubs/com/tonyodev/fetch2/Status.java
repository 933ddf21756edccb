// Stand-in for Fetch2 (com.tonyodev.fetch2), which the Maven registry here does not serve: the states of a download.
package com.tonyodev.fetch2;

public enum Status {
    ADDED, QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, REMOVED, DELETED
}
