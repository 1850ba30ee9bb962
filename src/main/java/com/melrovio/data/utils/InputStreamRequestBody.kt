/*
 * Streams the bytes behind a content URI as an OkHttp request body without first loading them into
 * memory.
 */
package com.melrovio.data.utils

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class InputStreamRequestBody(
    private val contentType: MediaType,
    private val contentResolver: ContentResolver,
    private val uri: Uri
) : RequestBody() {

    override fun contentType(): MediaType = contentType

    override fun writeTo(sink: BufferedSink) {

        // The stream is opened again on each call, so a retried request rereads the URI; a null
        // stream throws here, and use closes the stream.
        contentResolver.openInputStream(uri)!!.use {
            sink.writeAll(it.source())
        }
    }

    /**
     * -1 tells OkHttp the length is unknown.
     */
    override fun contentLength(): Long = -1

}
