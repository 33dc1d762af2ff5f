/*
 * Sets the Cookie and User-Agent headers on every request through the OkHttp client. The cookie is
 * fixed when the interceptor is built. When it is empty, each request asks SessionManager for a
 * cookie and saves it under "COOKIE", so the next client RetrofitClient builds can read it.
 */
package main.java.com.zhangyu.http

import com.blankj.utilcode.util.SPUtils
import com.landeza.track.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 动态添加Cookie
 */
internal class CookieInterceptor(private val cookie: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        if (cookie == ""){
            val newCookie = SessionManager.getSessionCookie()
            SPUtils.getInstance().put("COOKIE",newCookie)
            val userAgent  = RetrofitClient.getUserAgent()
            return chain.proceed(oldRequest.newBuilder()
                    .header("Cookie", newCookie)
                    .removeHeader("User-Agent")
                    .header("User-Agent",userAgent!!)
                    .build())
        }
        val userAgent  = RetrofitClient.getUserAgent()
        return chain.proceed(oldRequest.newBuilder()
                .header("Cookie", cookie)
                .removeHeader("User-Agent")
                .header("User-Agent",userAgent!!)
                .build())
    }

}
