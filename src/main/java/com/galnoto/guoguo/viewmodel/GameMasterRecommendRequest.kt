/*
 * Builds the request for a recommended game master list by filling in the three callbacks of a
 * RequestHandler when the object is invoked as a function. The block assembles a parameter map and
 * calls the view model's repository. Results go to success, and failures go to the optional error
 * callback.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.data.GameMasterRecommendDTO

import com.alibaba.fastjson.JSONObject

internal class GameMasterRecommendRequest(
    private val type: String?,
    private val pageTag: String?,
    private val isMengXin: String?,
    private val sex: String?,
    private val priceSort: String?,
    private val viewModel: GameGangupViewModel,
    private val success: (GameMasterRecommendDTO) -> Unit,
    private val error: ((ApiException) -> Unit)?
) : (RequestHandler<GameMasterRecommendDTO>) -> Unit {
    override fun invoke(request: RequestHandler<GameMasterRecommendDTO>) {
        request.onBlock = {
            val params = HashMap<String, Any?>()
            params["type"] = type
            params["pageTag"] = pageTag
            // Filter options are sent as a nested JSON object
            val filter = JSONObject().also {
                // A null isMengXin is sent as an empty string instead of being left out.
                it["isMengXin"] = isMengXin ?: ""
                // Only sex gives an explicit fallback of 0; priceSort and type rely on the
                // extension's default.
                it["sex"] = sex.toSafeInt(0)
                it["priceSort"] = priceSort.toSafeInt()
                it["skillType"] = type.toSafeInt()
            }
            params["filter"] = filter
            params["uid"] = UserUtils.getUserInfo().uid
            viewModel.gameGangupRepository.getGameRecommendedList(params)
        }
        request.onSuccess = { data ->
            success(data)
        }
        // With no error callback, failures are silently dropped.
        request.onError = { exception ->
            error?.invoke(exception)
        }
    }
}
