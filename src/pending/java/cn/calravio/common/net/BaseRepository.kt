package cn.calravio.common.net

import cn.calravio.common.net.exception.ApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * @Description Flow 扩展：在开始、结束和出错时执行回调
 */

fun <T> Flow<T>.nextStep(
    onStart: suspend () -> Unit = {},
    onComplete: suspend () -> Unit = {},
    onError: suspend (e: ApiException) -> Unit = { },
): Flow<T> {
    // onCompletion sits before catch, so onComplete also runs on error, before onError; errors
    // thrown in onStart or onComplete reach onError too.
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
