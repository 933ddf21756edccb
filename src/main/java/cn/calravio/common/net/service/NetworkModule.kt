/*
 * Builds the app's HTTP stack for Koin. Two named OkHttpClient factories feed two singleton
 * Retrofit instances. Each Retrofit takes its base URL from the current server environment, wraps
 * its client in QaAwareCallFactory and parses JSON with Gson. Every client built here shares one
 * lazily created disk cache, so the application context must be ready before the first client is
 * built. An unqualified Retrofit request returns the v1 instance.
 */
package cn.calravio.common.net.service

import android.util.Log
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.net.Interceptor.ApiDiagnosticsInterceptor
import cn.calravio.common.net.Interceptor.MobPlusInterceptor
import cn.calravio.common.net.Interceptor.NetworkInterceptor
import cn.calravio.common.net.download.QaAwareCallFactory
import cn.calravio.common.utils.FileUtils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 共享的HTTP响应缓存，位于可用缓存目录下的 http_resp
 */
private val sharedHttpCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Created once, under a lock, on first access, so every client built here uses the same cache
    // object.
    Cache(
        File(FileUtils.getAvailableCacheDir(BaseApplication.applicationContext), "http_resp"),
        CACHE_SIZE_50M
    )
}

/**
 * 网络相关的Koin模块
 * 提供OkHttpClient和Retrofit实例
 */
val networkModule = module {

    // 提供 v1 版本的 OkHttpClient
    factory<OkHttpClient>(named("okhttp_v1")) { createOkHttpClient(true) }

    // 提供 v2 版本的 OkHttpClient
    factory<OkHttpClient>(named("okhttp_v2")) { createOkHttpClient(true) }

    // 提供 v1 版本的 Retrofit
    single<Retrofit>(named("retrofit_v1")) {
        // The base URL is read when this singleton is first resolved, so a later environment
        // switch does not reach an instance that is already built.
        Retrofit.Builder()
            .baseUrl(ServerEnvManager.getCurrentServerEnv().mobPlusUrl) // v1
            .callFactory(QaAwareCallFactory(get<OkHttpClient>(named("okhttp_v1"))))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    // 提供 v2 版本的 Retrofit
    single<Retrofit>(named("retrofit_v2")) {
        Retrofit.Builder()
            .baseUrl(ServerEnvManager.getCurrentServerEnv().mobPlusUrlV2) // v2
            .callFactory(QaAwareCallFactory(get<OkHttpClient>(named("okhttp_v2"))))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    // Runs while the module is being declared, not when retrofit_v2 is built, so it logs the
    // environment as it is at declaration time.
    Log.d(
        "RetrofitInit",
        "retrofit_v2 = ${ServerEnvManager.getCurrentServerEnv().mobPlusUrlV2}"
    )

    // 默认 Retrofit 绑定 v1
    single<Retrofit> { get(named("retrofit_v1")) }
}


/**
 * Also used as the whole-call timeout, so a call is cut off after 30 seconds even across retries
 * and redirects.
 */
private const val TIME_OUT_LIMIT = 30L

/**
 * 50 × 1024 × 1024 = 52,428,800 bytes.
 */
private const val CACHE_SIZE_50M = 50 * 1024 * 1024L


val TAG = "okhttp"
/**
 * ApiDiagnosticsInterceptor and then MobPlusInterceptor run on every call, cache hits included.
 * NetworkInterceptor runs only for requests that reach the network.
 */
private fun createOkHttpClient(): OkHttpClient {
    Log.i(TAG, "onCreate_")
    return OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .connectTimeout(TIME_OUT_LIMIT, TimeUnit.SECONDS)   //连接超时时间
        .readTimeout(TIME_OUT_LIMIT, TimeUnit.SECONDS)      //读取超时时间
        .writeTimeout(TIME_OUT_LIMIT, TimeUnit.SECONDS)
        .callTimeout(TIME_OUT_LIMIT, TimeUnit.SECONDS)
        .addInterceptor(ApiDiagnosticsInterceptor())
        .addInterceptor(MobPlusInterceptor())
        .addNetworkInterceptor(NetworkInterceptor())
        .cache(sharedHttpCache)
        .build()
}
fun createOkHttpClient(enableSsl: Boolean): OkHttpClient {
    return OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .connectTimeout(TIME_OUT_LIMIT, TimeUnit.SECONDS)
        .readTimeout(TIME_OUT_LIMIT, TimeUnit.SECONDS)
        .writeTimeout(TIME_OUT_LIMIT, TimeUnit.SECONDS)
        .callTimeout(TIME_OUT_LIMIT, TimeUnit.SECONDS)
        .addInterceptor(ApiDiagnosticsInterceptor())
        .addInterceptor(MobPlusInterceptor())
        .addNetworkInterceptor(NetworkInterceptor())
        .cache(sharedHttpCache)
        .build()
}
val okHttpClientFactory = createOkHttpClient()
