/*
 * Mutable holder of three strings for one file: a path, a content type and a name. All three start
 * null and nothing validates them. The fields are public, so callers can bypass the getters and
 * setters.
 */
package com.talvatia.pay.lib.httplibrary.okhttp;

public class HttpFile {
    public String filePath;
    public String contentType;
    public String fileName;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
