/*
 * Turns suspend API calls into Flows that run on Dispatchers.IO, retry once on IOException and
 * pass ApiResponse codes to caller callbacks. asyncRequest takes an account-session snapshot when
 * it is called. Each later stage (start, response, completion, error) checks that this session is
 * still current, so a reply that arrives after an account switch fires no callbacks. Codes -1 and
 * 401 go to handleTokenInvalid, which logs out only if the request's credential epoch still
 * matches. getApiService gets a Retrofit instance from Koin, by name or by default.
 */
package cn.calravio.common.net

import android.util.Log
import cn.calravio.common.BaseApplication
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.net.service.BaseService
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named
import retrofit2.Retrofit

/**
 * @Description Flow 扩展：在开始、结束和出错时执行回调
 */

fun <T> Flow<T>.nextStep(
    onStart: suspend () -> Unit = {},
    onComplete: suspend () -> Unit = {},
    onError: suspend (e: ApiException) -> Unit = { },
): Flow<T> {
    // onCompletion sits upstream of catch, so it runs on both success and failure, before onError.
    return this.onStart {
        // 开始前
        onStart()
    }.onCompletion {
        // 结束时
        onComplete()
    }.catch {
        // 错误捕获
        it.printStackTrace()
        onError(ApiException.getApiException(it))
    }
}

open class BaseRepository {

    suspend inline fun <T> asyncFlow(noinline suspendBlock: suspend () -> ApiResponse<T>): Flow<ApiResponse<T>> {
        return flow {
            val response = suspendBlock()
            emit(response)
        }
            .flowOn(Dispatchers.IO)
            .retry(1) { it is IOException }
    }

    suspend inline fun <T> asyncRequest(
        noinline suspendBlock: suspend () -> ApiResponse<T>,
        noinline onSuccess: suspend (T) -> Unit = {},
        noinline onEmpty: suspend () -> Unit = {},
        noinline onStart: suspend () -> Unit = {},
        noinline onComplete: suspend () -> Unit = {},
        noinline onError: suspend (ApiException) -> Unit = {}
    ): Flow<ApiResponse<T>> {
        // The snapshot is taken when asyncRequest is called, not when the flow is collected.
        val sessionSnapshot = AccountSessionManager.capture(UserUtils.getUserInfo().uid)

        // Credential epoch captured when the request is sent; -1 until then
        val credentialEpochRef = AtomicLong(-1L)

        // Logs out and opens the login screen once, only if the request's credential is still the current one
        val handleTokenInvalid: suspend () -> Boolean = handleTokenInvalid@{
            if (!UserUtils.isLogined()) return@handleTokenInvalid false
            withContext(Dispatchers.Main.immediate) {
                val context = BaseApplication.applicationContext
                val currentUid = UserUtils.getUserInfo().uid
                val currentActivityName = context.currentActiivty?.javaClass?.simpleName
                if (currentActivityName == "LoginByPhoneActivity") return@withContext false
                // The epoch is the one recorded when the request went out (-1 if that never
                // happened), so a failure from an older token won't log out a user whose
                // credential has since changed.
                if (!AccountSessionManager.isCurrentCredential(
                        sessionSnapshot,
                        credentialEpochRef.get(),
                        currentUid,
                        UserUtils.getToken()
                    )
                ) return@withContext false
                // The logout path runs only when claimTokenInvalid returns true.
                if (!AccountSessionManager.claimTokenInvalid(sessionSnapshot, currentUid)) {
                    return@withContext false
                }
                // Order: clear the session, close the app's screens, then route to the login
                // screen.
                UserUtils.logout()
                context.closeAPP()
                ARouter.getInstance().build("/login/login_by_phone_activity").navigation()
                true
            }
        }

        return flow {
            // Returning here completes the flow without a response: onEach never runs, but onStart
            // and onComplete still can.
            if (!AccountSessionManager.isCurrent(sessionSnapshot, UserUtils.getUserInfo().uid)) {
                return@flow
            }
            // A null epoch means no credential for this session, so no request is sent.
            val epoch = AccountSessionManager.credentialEpoch(
                sessionSnapshot,
                UserUtils.getUserInfo().uid
            ) ?: return@flow
            credentialEpochRef.set(epoch)
            emit(suspendBlock())
        }
            .flowOn(Dispatchers.IO)
            .retry(1) { it is IOException }
            .onStart {
                if (AccountSessionManager.isCurrent(sessionSnapshot, UserUtils.getUserInfo().uid)) {
                    onStart()
                }
            }
            .onEach { response ->
                if (!AccountSessionManager.isCurrent(sessionSnapshot, UserUtils.getUserInfo().uid)) {
                    return@onEach
                }
                // Example: code 1 with data null calls onEmpty; code 1 with data calls onSuccess;
                // -1 goes to the token check with no screen test here.
                when (response.code) {
                    -1 -> handleTokenInvalid()
                    1 -> response.data?.let { onSuccess(it) } ?: onEmpty()
                    401 -> {
                        val context = BaseApplication.applicationContext
                        val isLoggedIn = UserUtils.isLogined()
                        val currentActivityName = context.currentActiivty?.javaClass?.simpleName

                        // A 401 while logged out, or while already on the login screen, is
                        // reported through onError, with a fallback message if none was sent.
                        if (isLoggedIn && currentActivityName != "LoginByPhoneActivity") {
                            handleTokenInvalid()
                        } else {
                            onError(ApiException(response.code, response.message ?: "登录已失效"))
                        }
                    }

                    else -> {
                        Log.e("BaseRepository", "data:" + response.data)
                        onError(ApiException(response.code, response.message ?: "未知异常"))
                    }
                }
            }
            .onCompletion {
                if (AccountSessionManager.isCurrent(sessionSnapshot, UserUtils.getUserInfo().uid)) {
                    onComplete()
                }
            }
            .catch { error: Throwable ->
                if (!AccountSessionManager.isCurrent(sessionSnapshot, UserUtils.getUserInfo().uid)) {
                    return@catch
                }
                // Thrown errors are mapped to ApiException, so an error whose code is 401 follows
                // the same logout rule as a 401 response code.
                val apiEx = ApiException.getApiException(error)
                val context = BaseApplication.applicationContext
                val currentActivityName = context.currentActiivty?.javaClass?.simpleName

                val is401Error = apiEx.code == 401
                        && UserUtils.isLogined()
                        && currentActivityName != "LoginByPhoneActivity"

                if (is401Error) {
                    handleTokenInvalid()
                } else {
                    onError(apiEx)
                }

                // Stack traces are printed only for errors other than 401.
                if (apiEx.code != 401) {
                    error.printStackTrace()
                }
            }
    }

    inline fun <reified R : BaseService> getApiService(retrofitName: String = ""): R {
        val component: KoinComponent = RetrofitServiceProvider
        // A blank name uses the unnamed Retrofit binding; any other name is looked up as a Koin
        // qualifier.
        val retrofit = if (retrofitName.isNotBlank()) {
            component.getKoin().get<Retrofit>(named(retrofitName))
        } else {
            component.getKoin().get<Retrofit>()
        }
        android.util.Log.d("RetrofitInit", "Using retrofit[$retrofitName] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(R::class.java)
    }

    inline fun <reified R : BaseService> getApiServiceV2(): R {
        // Uses the Retrofit instance bound under the "retrofit_v2" qualifier.
        return getApiService("retrofit_v2")
    }

}
