/*
 * Converts any Throwable into an ApiException that carries a code and a message, with the original
 * kept as its cause. The pair comes from ApiError according to the exception type. Negative codes
 * are also sent through uplog as a JSON record to the logging service.
 */
package cn.calravio.common.net.exception

import android.text.TextUtils

import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes

import com.alibaba.fastjson.JSONObject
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
            // The branches are tested in order and the first matching type wins. For example, an
            // UnknownHostException gives -1000 with an empty message.
            val errorPair = when (throwable) {
                // 未设置 host 时
                is UnknownHostException -> ApiError.ERROR_CODE_UN_HOST
                // 请求超时
                is ConnectException -> ApiError.ERROR_CODE_TIMEOUT
                is IllegalArgumentException -> ApiError.ERROR_CODE_ARGUMENT
                is HttpException -> ApiError.getHttpException(throwable)
                // 解析错误
                is JsonParseException,
                is ParseException,
                is JSONException,
                is JsonIOException
                -> ApiError.ERROR_CODE_PARSE_ERROR
                else -> ApiError.ERROR_CODE_UN_KNOW
            }
            // HTTP statuses are positive, so a 404 is returned without logging, while a parse
            // error gives -1003 and is logged.
            if(errorPair.first < 0){
                uplog(errorPair.first, null, throwable, errorPair.second)
            }
            val apiException = ApiException(errorPair.first, errorPair.second)
            // The constructor sets no cause, so this single initCause call attaches the original
            // throwable.
            apiException.initCause(throwable)
            return apiException
        }

        /**
         * The url is written only when it is non-empty, and getApiException always passes null.
         * throwable.message.toString() turns a null message into "null". Any exception is printed
         * and swallowed, so logging cannot break error handling.
         */
        fun uplog(code: Int? = 999, url: String?, throwable: Throwable, msg: String?) {
            try {
                val jsonObject = JSONObject()
                if (!TextUtils.isEmpty(url)) {
                    jsonObject["url"] = url
                }
                jsonObject["code"] = code
                jsonObject["getApiException"] = throwable.message.toString()
                jsonObject["msg"] = msg
                AliLogService2.addCustomDataLogGson(LogCodes.ApiError, jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
