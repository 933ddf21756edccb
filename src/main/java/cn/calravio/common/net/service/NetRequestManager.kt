/*
 * A lazily created singleton that builds Retrofit service proxies with Gson conversion. Every
 * service it creates shares one QaAwareCallFactory that wraps okhttpClient.
 */
package cn.calravio.common.net.service

import cn.calravio.common.net.download.QaAwareCallFactory

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * <p>类描述: Retrofit请求服务类的管理，主要是创建Service对象</p>
 */

class NetRequestManager private constructor() {
    /*** 对外公开的OkhttpClient，首次创建服务时用于构建 call factory  */
    var okhttpClient : OkHttpClient? = okHttpClientFactory

    /** 基于 [okhttpClient] 的 call factory，只创建一次。  */
    private val qaCallFactory: QaAwareCallFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Runs on the first create() call and reads okhttpClient only at that time. If it is null,
        // checkNotNull throws IllegalStateException. Later changes to okhttpClient do not affect
        // this factory.
        QaAwareCallFactory(checkNotNull(okhttpClient))
    }

    /**
     * 创建服务接口对象
     */
    fun <T: BaseService> create(service: Class<T>, baseUrl: String): T {
        val builder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
        builder.callFactory(qaCallFactory)
        return builder.build().create(service)
    }


    companion object {
        val sIntance: NetRequestManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetRequestManager() }
    }
}
