/*
 * Builds Retrofit services on OkHttp clients that add device and credential headers to every
 * request. create targets the main API and sends the bearer token and validation-key cookie from
 * preferences. createAuth targets the auth host and sends device identity and the push token; on
 * auth responses it stores the validation key and refresh token taken from set-cookie headers.
 * Both share the same timeout setup and a Retrofit builder with the RxJava2 call adapter and the
 * Gson converter. Each call builds a fresh client and Retrofit instance.
 */
package com.melrovio.data.network

import android.content.Context
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.utils.Urls
import com.melrovio.locale.IDeviceManager
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ServiceFactory(private val sharePrefs: ISharePrefs, private val deviceManager: IDeviceManager) {

    /**
     * The interceptor reads preferences at request time, so a token saved after the service is
     * created is still picked up.
     */
    fun <T> create(context: Context, serviceType: Class<T>, baseUrl: String = Urls.DEFAULT_BASE_URL): T {
        val okHttpClient = addDebugInterceptors(
            getOkHttpClientBuilder()
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain) = addUsualV3Interceptor(chain)
                }), context).build()
        val retrofit = getRetrofitBuilder(baseUrl)
            .client(okHttpClient)
            .build()
        return retrofit.create(serviceType)
    }

    /**
     * Uses the auth interceptor, which both adds headers and captures cookies from auth responses.
     */
    fun <T> createAuth(context: Context, serviceType: Class<T>, baseUrl: String = Urls.DEFAULT_AUTH_URL): T {
        val okHttpClient = addDebugInterceptors(
            getOkHttpClientBuilder()
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain) = addAuthV3Interceptor(chain)
                }), context).build()
        val retrofit = getRetrofitBuilder(baseUrl)
            .client(okHttpClient)
            .build()
        return retrofit.create(serviceType)
    }

    private fun getOkHttpClientBuilder(connectionTimeout: Long = CONNECT_TIMEOUT_DEFAULT, readTimeout: Long = READ_TIMEOUT_DEFAULT): OkHttpClient.Builder {
        return OkHttpClient()
            .newBuilder()
            .connectTimeout(connectionTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
    }

    private fun getRetrofitBuilder(baseUrl: String): Retrofit.Builder {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
    }

    private fun addAuthV3Interceptor(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original
            .newBuilder()
            .addHeader("deviceId", deviceManager.getDeviceId().blockingGet())
            .addHeader("deviceName", deviceManager.getDeviceName())
            .addHeader("deviceToken", sharePrefs.getString(ISharePrefs.Keys.PUSH_TOKEN).blockingFirst())
            .addHeader("wb-apptype", "android")
            .addHeader("Content-Type", "application/json")
            .build()

        val response = chain.proceed(request)
        val path = original.url.toUrl().toString()
        // The match runs on the full URL string, so any URL that contains v2/auth anywhere
        // triggers cookie capture.
        if (path.contains("v2/auth")) {
            try {
                val cookies = response.headers.values(AUTH_HEADER_NAME)
                // The first set-cookie value is taken as the refresh token and the second as the
                // validation key. For example, 'name=abc; Path=/' splits to 'name=abc' and then to
                // 'abc'. If there are too few headers or no '=', an exception is thrown and the
                // empty catch swallows it. Both values are parsed before either is saved, so
                // stored values then stay unchanged.
                val refreshToken = cookies[0].split(";")[0].split("=")[1]
                val validationKey = cookies[1].split(";")[0].split("=")[1]

                // сохраняем защитный ключ
                sharePrefs.putString(ISharePrefs.Keys.WBX_VALIDATION_KEY, validationKey).blockingFirst()

                // сохраняем рефреш токен
                sharePrefs.putString(ISharePrefs.Keys.WBX_REFRESH, refreshToken)
            } catch (ignore: Exception) {
            }
        }
        return response
    }

    private fun addUsualV3Interceptor(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // blockingFirst runs on OkHttp's request thread, so each call waits for preferences before
        // the request goes out.
        val token = sharePrefs.getString(ISharePrefs.Keys.WB_TOKEN).blockingFirst()
        // Sent as a single cookie header. For example, a stored key k1 gives
        // 'wbx-validation-key=k1'.
        val cookie = StringBuilder("$WBX_VALIDATION_KEY=${sharePrefs.getString(ISharePrefs.Keys.WBX_VALIDATION_KEY).blockingFirst()}")

        val request = original
            .newBuilder()
            .addHeader("deviceId", deviceManager.getDeviceId().blockingGet())
            .addHeader("wb-apptype", "android")
            .addHeader("Authorization", "Bearer $token")
            .addHeader("cookie", cookie.toString())
            .build()

        return chain.proceed(request)
    }

    private fun addDebugInterceptors(builder: OkHttpClient.Builder, context: Context): OkHttpClient.Builder {
        return builder
    }

    companion object {
        const val QUERY_RETROFIT = "QUERY_MASK_FIX_RETROFIT"

        /**
         * Both timeouts are in seconds. getOkHttpClientBuilder applies them unless other values
         * are passed in.
         */
        private const val CONNECT_TIMEOUT_DEFAULT = 12L
        private const val READ_TIMEOUT_DEFAULT = 12L

        private const val AUTH_HEADER_NAME = "set-cookie"
        private const val WBX_VALIDATION_KEY = "wbx-validation-key"
    }
}
