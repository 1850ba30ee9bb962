/*
 * OkHttp interceptor that reads each response body as the auth error JSON. When both result and
 * error are set, it rewrites the response's HTTP code from the result and uses the error text as
 * the message, so callers see auth failures as ordinary HTTP statuses. Responses with no body,
 * missing fields or unparseable JSON pass through unchanged.
 */
package com.melrovio.data.network

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.melrovio.data.entity.AuthV3ErrorResponse

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthV3ErrorInterceptor() : Interceptor {
    private val gson = Gson()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val body = response.body ?: return response

        val source = body.source()
        // Buffers the whole body and reads a clone of the buffer, so the original source is not
        // consumed and the unchanged response can still be read downstream.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer.clone()
        val bodyString = buffer.readString(Charset.forName("UTF-8"))

        return try {
            val errorResponse = gson.fromJson(bodyString, AuthV3ErrorResponse::class.java)
            // An empty body makes Gson return null, and the safe call then treats it as no error.
            // A result of 0 with an error still maps to 200.
            if (errorResponse?.result != null && errorResponse.error != null) {
                response.newBuilder()
                    .code(translateResultToHttpCode(errorResponse.result, errorResponse.error))
                    .message(errorResponse.error)
                    .body(bodyString.toResponseBody(body.contentType()))
                    .build()
            } else {
                response
            }
        } catch (e: JsonSyntaxException) {
            // Bodies that Gson cannot parse into the error type leave the response untouched
            // instead of failing the call.
            response
        }
    }

    // Maps the auth service result code to an HTTP status code
    private fun translateResultToHttpCode(result: Int, error: String): Int {
        return when (result) {
            0 -> 200
            2 -> 500
            1, 6 -> 400
            12, 21 -> 401
            4, 5 -> 429
            8 -> 400
            9 -> 503
            3, 10, 15 -> 403
            // Result 26 splits on the error text: an error containing low_score gives 403 and any
            // other gives 400. For example, 12 maps to 401, and an unlisted result such as 7 falls
            // through to 500.
            26 -> if ("low_score" in error) 403 else 400
            19, 20 -> 400
            else -> 500
        }
    }
}
