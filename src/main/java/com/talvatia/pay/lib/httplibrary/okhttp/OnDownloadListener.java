/*
 * Callbacks for a download's start, its percentage progress and its final outcome with a message.
 */
package com.talvatia.pay.lib.httplibrary.okhttp;

public interface OnDownloadListener {

    public void onDownloadStart();

    public void onDownloadComplete(boolean success, String msg);

    public void onDownloadProgress(int progress);


}
