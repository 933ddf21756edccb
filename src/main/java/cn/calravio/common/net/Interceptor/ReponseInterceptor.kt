/*
 * Logs every response header name and value at info level, one line each, and returns the response
 * unchanged.
 */
package cn.calravio.common.net.Interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class ReponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.headers.forEach { (first, second) -> Log.i("ReponseInterceptor_", "${first},${second}") }
        return response
    }
}
