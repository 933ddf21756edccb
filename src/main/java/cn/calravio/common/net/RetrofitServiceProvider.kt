/*
 * Creates Retrofit service proxies from a Retrofit instance looked up in Koin, and logs its base
 * URL first.
 */
package cn.calravio.common.net

import android.util.Log
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named
import retrofit2.Retrofit

object RetrofitServiceProvider : KoinComponent {

    inline fun <reified R> getApiService(retrofitName: String = ""): R {
        // A blank name, including the empty default, gets the unqualified binding. Any other name
        // becomes a Koin named qualifier.
        val retrofit: Retrofit = if (retrofitName.isNotBlank()) {
            val qualifier = named(retrofitName)
            getKoin().get(qualifier = qualifier)
        } else {
            getKoin().get()
        }
        Log.d("RetrofitInit", "Using retrofit[$retrofitName] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(R::class.java)
    }
}
