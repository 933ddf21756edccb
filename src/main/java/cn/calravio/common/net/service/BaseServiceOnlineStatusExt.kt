/*
 * Splits an online-status lookup into sequential batches of at most 50 user ids, calls
 * getUsersOnLineStatus for each batch with a 10-second timeout, and merges the batch results into
 * one ApiResponse. Each batch call gets a copy of the caller's parameters with "tos" replaced by
 * that batch. The first batch that throws, times out or returns a code other than 1 ends the whole
 * call with that error, and results from earlier batches are dropped.
 */
package cn.calravio.common.net.service

import android.util.Log

import cn.calravio.common.core.data.OnLineContent
import cn.calravio.common.core.data.UserOnLineBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.exception.ApiError
import cn.calravio.common.net.exception.ApiException

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

private const val ONLINE_STATUS_BATCH_SIZE = 50
private const val ONLINE_STATUS_BATCH_TIMEOUT_MS = 10_000L
private const val ONLINE_STATUS_LOG_TAG = "OnlineStatusBatch"

suspend fun BaseService.getUsersOnLineStatusBatched(map: HashMap<String, Any?>): ApiResponse<UserOnLineBean> {
    // A "tos" value that is neither an Iterable nor an Array gives null here, which becomes an
    // argument-error response.
    val ids = map["tos"].toUserIds()
        ?: return ApiResponse(
            code = ApiError.ERROR_CODE_ARGUMENT.first,
            message = "批量查询在线状态缺少合法的 tos 参数",
        )
    // An empty id list returns success with empty data and makes no request.
    if (ids.isEmpty()) {
        return ApiResponse(UserOnLineBean(ret = linkedMapOf<String, Boolean>(), list = arrayListOf()), 1, "success")
    }

    val retMap = linkedMapOf<String, Boolean>()
    val contentByUid = linkedMapOf<String, OnLineContent>()
    val contentWithoutUid = mutableListOf<OnLineContent>()
    var successMessage: String? = null

    // For example, 120 ids become batches of 50, 50 and 20, which run one after another.
    ids.chunked(ONLINE_STATUS_BATCH_SIZE).forEachIndexed { index, batch ->
        val batchParams = HashMap(map).apply {
            put("tos", batch)
        }
        val response = try {
            withTimeout(ONLINE_STATUS_BATCH_TIMEOUT_MS) {
                getUsersOnLineStatus(batchParams)
            }
        } catch (timeout: TimeoutCancellationException) {
            Log.w(ONLINE_STATUS_LOG_TAG, "batch ${index + 1} timeout, size=${batch.size}", timeout)
            return ApiResponse(
                code = ApiError.ERROR_CODE_TIMEOUT.first,
                message = ApiError.ERROR_CODE_TIMEOUT.second,
            )
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (error: Throwable) {
            // A socket timeout gets the same timeout code as the coroutine timeout above.
            val apiError = when (error) {
                is SocketTimeoutException -> ApiException(
                    ApiError.ERROR_CODE_TIMEOUT.first,
                    ApiError.ERROR_CODE_TIMEOUT.second,
                )
                else -> ApiException.getApiException(error)
            }
            Log.w(ONLINE_STATUS_LOG_TAG, "batch ${index + 1} failed, size=${batch.size}", error)
            return ApiResponse(
                code = apiError.code,
                message = apiError.errorMessage,
            )
        }
        if (response.code != 1) {
            Log.w(
                ONLINE_STATUS_LOG_TAG,
                "batch ${index + 1} rejected, size=${batch.size}, code=${response.code}",
            )
            return ApiResponse(
                code = response.code,
                message = response.message,
            )
        }

        // Keeps the last non-null message from a successful batch.
        successMessage = response.message ?: successMessage
        val data = response.data
        // If a key appears again, the later batch's value wins.
        retMap.putAll(data?.ret.orEmpty())
        data?.list.orEmpty().forEach { content ->
            val uid = content.uid
            if (uid.isNullOrBlank()) {
                contentWithoutUid += content
            } else {
                // A repeated uid replaces the earlier content but keeps its first-seen position in
                // the linked map.
                contentByUid[uid] = content
            }
        }
    }

    // Contents with a uid come first, in first-seen order, followed by contents with a blank or
    // null uid.
    val mergedContents = mutableListOf<OnLineContent>()
    mergedContents += contentByUid.values
    mergedContents += contentWithoutUid

    return ApiResponse(
        data = UserOnLineBean(ret = retMap, list = mergedContents),
        code = 1,
        message = successMessage ?: "success",
    )
}

/**
 * Drops nulls, trims each toString(), drops empty results and removes duplicates while keeping the
 * first occurrence; for example [" a", "a", null, ""] becomes ["a"].
 */
private fun Any?.toUserIds(): List<String>? {
    val rawValues = when (this) {
        is Iterable<*> -> this
        is Array<*> -> this.asIterable()
        else -> return null
    }
    return rawValues
        .mapNotNull { value -> value?.toString()?.trim() }
        .filter { it.isNotEmpty() }
        .distinct()
}
