/*
 * Callback contract for a download: total length first, then progress updates, or failure.
 */
package com.lorvitix.common.downloadnew;

public interface ProgressListener {

    void onPreExecute(long contentLength);
    
    void update(long bytesRead, boolean done);
    
    void ioFailed();
}
