/*
 * Routes Glide's image downloads through an OkHttp client that adds the same device and
 * bearer-token headers the API client uses, but only for requests to the API host. initialize must
 * run before the first image request to that host, because the interceptor dereferences both
 * companion fields with !! and reads them with blocking calls on the loading thread.
 */
package com.melrovio.data.network

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.utils.Urls
import com.melrovio.locale.IDeviceManager
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

@GlideModule
class CustomAppGlideModule : AppGlideModule() {

    /**
     * The dependencies are held statically because Glide creates the module itself through its
     * generated code, so they cannot be passed in a constructor.
     */
    companion object {
        var sharedPrefs: ISharePrefs? = null
        var deviceManager: IDeviceManager? = null

        fun initialize(sharedPrefs: ISharePrefs, deviceManager: IDeviceManager) {
            Companion.sharedPrefs = sharedPrefs
            Companion.deviceManager = deviceManager
        }
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(Log.VERBOSE)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    val apiHost = Urls.DEFAULT_BASE_URL.toHttpUrlOrNull()?.host
                    // Only hosts that match the API host, ignoring case, get credentials. For
                    // example, an image on another host passes through untouched, and so does
                    // every URL if the base URL fails to parse.
                    if (apiHost == null || !original.url.host.equals(apiHost, ignoreCase = true)) {
                        return chain.proceed(original)
                    }
                    // The token and the validation key are read from preferences on every request,
                    // so a newly saved token applies to the next image without rebuilding the
                    // client.
                    val token = sharedPrefs!!.getString(ISharePrefs.Keys.WB_TOKEN).blockingFirst()
                    val cookie = StringBuilder("wbx-validation-key=${sharedPrefs!!.getString(ISharePrefs.Keys.WBX_VALIDATION_KEY).blockingFirst()}")

                    val request = original.newBuilder()
                        .addHeader("deviceId", deviceManager!!.getDeviceId().blockingGet())
                        .addHeader("wb-apptype", "android")
                        .addHeader("Authorization", "Bearer $token")
                        .addHeader("cookie", cookie.toString())
                        .build()

                    // Interceptors run in the order they are added, so Chucker, added after this
                    // one, records the request with these headers attached.
                    return chain.proceed(request)
                }
            })
            .addInterceptor(ChuckerInterceptor(context))
            .build()
        // Replacing the GlideUrl loader makes every image that Glide fetches by URL use this
        // client instead of its default network stack.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }
}
