package com.amazonaws.mobile.downloader;

import android.os.Bundle;

/** Receives the download service's answer to one request. */
public interface ResponseHandler {
    void onResponse(Bundle result);
}
