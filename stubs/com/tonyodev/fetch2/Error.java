// Stand-in for Fetch2 (com.tonyodev.fetch2), which the Maven registry here does not serve: why a download failed, with the library's numeric codes.
package com.tonyodev.fetch2;

public enum Error {
    CONNECTION_TIMED_OUT(2),
    UNKNOWN_HOST(3),
    HTTP_NOT_FOUND(4),
    REQUEST_NOT_SUCCESSFUL(15),
    UNKNOWN_IO_ERROR(16);

    private final int value;

    Error(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
