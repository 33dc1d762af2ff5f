/*
 * Builds the single Retrofit instance and OkHttp client that ApiClient's services run on. The host
 * comes from the system property "server.host", with a fallback, on port 9994. Responses are
 * parsed by Gson, and calls may also be adapted to RxJava2 types. The client is built once, while
 * the object initializes, and reads the stored cookie at that moment. A cookie saved later reaches
 * requests only through CookieInterceptor's per-request path.
 */
package main.java.com.zhangyu.http

import android.webkit.WebSettings
import com.orhanobut.logger.Logger
import com.blankj.utilcode.util.SPUtils
import com.landeza.app.MyApplication
import com.landeza.network.LoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    @JvmField val instance = this
    private lateinit var httpClient: OkHttpClient

    private val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("http://${System.getProperty("server.host", "203.0.113.10")}:9994")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(buildHttpClient())
            .build()

    /**
     * Each call makes a new service proxy over the same Retrofit, so all services share one OkHttp
     * client.
     */
    fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    private fun buildHttpClient(): OkHttpClient {
        val cookie = SPUtils.getInstance().getString("COOKIE")
        val ua = SPUtils.getInstance().getString("UA")
        // the cookie value itself is not written to the log
        Logger.d("Cookie" + if (cookie.isNullOrEmpty()) "" else "<hidden>")
        httpClient = OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addInterceptor(LoggingInterceptor())
                .addInterceptor(CookieInterceptor(cookie))
                .build()
        return httpClient
    }

    // 获取UserAgent
    fun getUserAgent(): String? {
        var userAgent = ""
        try {
            userAgent = WebSettings.getDefaultUserAgent(MyApplication.getContext())
        } catch (e: Exception) {
            // Without a WebView the system's agent serves, or none.
            userAgent = System.getProperty("http.agent") ?: ""
        }
        val sb = StringBuffer()
        run {
            var i = 0
            val length = userAgent.length
            while (i < length) {
                val c: Char = userAgent.get(i)
                if (c > '\u001F' && c < '\u007F') {
                    sb.append(c)
                } else {
                    sb.append(String.format("\\u%04x", c.code))
                }
                i++
            }
        }
        return sb.toString()
    }
}
