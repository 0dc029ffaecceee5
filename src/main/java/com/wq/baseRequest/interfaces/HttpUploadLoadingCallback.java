/*
 * Listener for the start of a transfer and its progress, given as total and current counts plus an
 * uploading flag.
 */
package com.wq.baseRequest.interfaces;

public interface HttpUploadLoadingCallback {
  void onStart();
  void onLoading(long total, long current, boolean isUploading);

}
