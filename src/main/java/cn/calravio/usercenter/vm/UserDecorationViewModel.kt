/*
 * Exposes user decoration and gift data to callers by handing each repository call to the
 * inherited request builder as onBlock, then routing its result to the caller's success callback
 * and any ApiException to the error callback. No results are cached here; each call starts a fresh
 * request, and the outcome reaches the caller only through the callbacks.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.BackPackGiftDTO
import cn.calravio.usercenter.data.DecorationInfoDTO
import cn.calravio.usercenter.data.GiftSwitchEntity
import cn.calravio.usercenter.data.MyWeaDecorateBean
import cn.calravio.usercenter.repository.UserDecorationRepository

/**
 * The same repository is also handed to BaseViewModel.
 */
class UserDecorationViewModel(val userDecorationRepository: UserDecorationRepository) :
    BaseViewModel(userDecorationRepository) {

    /**
     * Always asks the repository for the "avatar" category, so it reports only the user's head
     * frames.
     */
    fun getMyHeadFrame(
        success: (MyWeaDecorateBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request {
            onBlock = {
                userDecorationRepository.getMyWeaDecorate("avatar")
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun getDecora(
        category: String,
        success: (DecorationInfoDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request {
            onBlock = {
                userDecorationRepository.getDecora(category)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun decorateOperation(
        serial: String, op: String,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The repository receives both arguments under the keys "serial" and "op".
        val param: HashMap<String, Any> = hashMapOf()
        param["serial"] = serial
        param["op"] = op
        request {
            onBlock = {
                userDecorationRepository.decorateOperation(param)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 礼物开关，error 可不传
     */
    fun fetchGiftSwitch(success: (GiftSwitchEntity) -> Unit, error: ((ApiException) -> Unit)? = null) {
        request {
            onBlock = {
                userDecorationRepository.fetchGiftSwitch()
            }
            onSuccess = { success.invoke(it) }
            // When no error callback is supplied, failures are silently dropped.
            onError = { error?.invoke(it) }
        }
    }

    /**
     * 包裹礼物列表
     */
    fun getPackageGift(
        success: (BackPackGiftDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Reads from the repository's backpack gift call.
        request {
            onBlock = {
                userDecorationRepository.getBackpackGift()
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }
}
