// Stand-in for Fetch2 (com.tonyodev.fetch2), which the Maven registry here does not serve: a download as listeners see it.
package com.tonyodev.fetch2;

public interface Download {
    int getId();

    String getFile();

    Status getStatus();
}
