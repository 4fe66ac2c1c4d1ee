package com.vungle.ads.internal.network

import V6.e_2
import V6.f_2
import okhttp3.MediaType
import okhttp3.RequestBody

// Request body that writes the already gzipped bytes held in the output buffer
class GzipRequestBody(private val requestBody: RequestBody, private val output: e_2) : RequestBody() {
    /**
     * OkHttp expects this length to equal the bytes writeTo sends.
     */
    override fun contentLength(): Long = output.Z()
    override fun contentType(): MediaType? {
        // Content type comes from the wrapped body, not the compressed buffer.
        return requestBody.contentType()
    }
    override fun writeTo(sink: f_2) {
        sink.i(output.a0())
    }
}
