/*
 * Turns any throwable into an ApiException carrying a numeric code and message taken from
 * ApiError's pairs. The throwable's type selects the pair, with HTTP errors delegated to
 * ApiError.getHttpException and anything unmatched falling back to the unknown-error pair.
 */
package com.valvalor.lovewords.base.http.exception

import cn.calravio.common.net.exception.ApiError
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

data class ApiException(val code: Int, val errorMessage: String) : RuntimeException() {

    companion object {

        @JvmStatic
        fun getApiException(throwable: Throwable): ApiException {
            val error = when (throwable) {
                is UnknownHostException -> {//  主机地址异常
                    ApiError.ERROR_CODE_UN_HOST
                }
                is ConnectException -> { //网络连接异常
                    // Connection failures are reported with the timeout code, not a separate
                    // connect code.
                    ApiError.ERROR_CODE_TIMEOUT
                }
                is IllegalArgumentException -> {
                    ApiError.ERROR_CODE_ARGUMENT
                }
                is HttpException -> {//http异常
                    ApiError.getHttpException(throwable)
                }
                is JsonParseException,//解析异常
                is ParseException,
                is JSONException,
                is JsonIOException
                -> {
                    ApiError.ERROR_CODE_PARSE_ERROR
                }
                else -> {    //其他均视为未知错误
                    ApiError.ERROR_CODE_UN_KNOW
                }
            }
            // The original throwable is not kept as the cause; only code and message survive.
            return ApiException(error.first, error.second)
        }
    }

}
