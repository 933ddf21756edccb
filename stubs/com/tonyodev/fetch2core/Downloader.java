// Stand-in for Fetch2 (com.tonyodev.fetch2), which the Maven registry here does not serve: what makes the HTTP request of a download.
package com.tonyodev.fetch2core;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface Downloader {
    Response execute(Request request) throws IOException;
}
