/*
 * Builds and holds the single Retrofit instance that the app uses for REST calls. setClient reads
 * the stored auth token, wraps it in an OkHttp interceptor, and sets up Gson with a custom Date
 * deserializer, so it must run before authRepository, or the lateinit field throws. Because the
 * token is captured once, setClient has to be called again after the token changes for later
 * requests to carry the new one.
 */
package com.dorlatec.tanisma.network.rest

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dorlatec.tanisma.network.repository.AuthRepository
import com.dorlatec.tanisma.tools.Routes
import com.dorlatec.tanisma.tools.getAuthToken
import com.google.gson.GsonBuilder
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RestClient {

    /**
     * Assigned only by setClient, and each call to setClient replaces it.
     */
    private lateinit var retrofit: Retrofit

    @Synchronized
    fun setClient(context: Context): RestClient {

        // Read once here and captured by the interceptor lambda, so later changes to the stored
        // token are not seen until setClient runs again.
        val authToken = getAuthToken(context)

        val okHttpBuilder = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .addInterceptor {
                // The interceptor runs for every request and copies it with the extra headers
                // before passing it on down the chain.
                var request: Request = it.request()
                val builder: Request.Builder = request.newBuilder()
                builder.addHeader("Cache-Control", "no-cache")
                builder.addHeader("Mobile", "true")
                // When no token is stored, for example before login, requests go out with no
                // Authorization header.
                authToken?.let { token ->
                    builder.addHeader("Authorization", "Bearer $token")
                }
                request = builder.build()

                it.proceed(request)
            }

        val client = okHttpBuilder.build()

        val gsonBuilder = GsonBuilder()
        // Every Date field in a response is parsed by DateTypeDeserializer instead of Gson's
        // default date handling.
        gsonBuilder.registerTypeAdapter(Date::class.java, DateTypeDeserializer())
        val gson = gsonBuilder.create()

        val builder =
            Retrofit.Builder()
                .client(client)
                .baseUrl(Routes.BASE_URL)
                // Callbacks on the main thread, as Retrofit does by itself only on Dalvik.
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .addConverterFactory(GsonConverterFactory.create(gson))

        // Repositories created before this call keep using the previous client and its token.
        retrofit = builder.build()
        return this
    }

    fun authRepository(): AuthRepository {

        // Retrofit builds a new proxy on each call, so callers can either keep the result or call
        // this again after setClient.
        return retrofit.create(AuthRepository::class.java)
    }
}
