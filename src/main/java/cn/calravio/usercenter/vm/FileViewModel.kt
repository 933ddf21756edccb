/*
 * Fetches effect lists and a switch configuration by handing each FileRepository call to
 * BaseViewModel's request builder as onBlock. The two effect-list methods pass results and
 * ApiExceptions straight to the caller's callbacks, while getSwitch writes the voice-mode setting
 * into MMKV storage.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.Constants
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.usercenter.data.GiftEffectsDTO
import cn.calravio.usercenter.repository.FileRepository

class FileViewModel(val rep: FileRepository) : BaseViewModel(rep) {

    /**
     * 获取装扮特效列表
     * @param success 返回礼物特效列表回调方法
     * @param error 返回失败回调方法
     */
    fun getDecorationEffects(
        success: (GiftEffectsDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<GiftEffectsDTO> {
            onBlock = { rep.getDecorationEffects() }
            onSuccess = { data ->
                success(data)
            }
            onError = { e ->
                error(e)
            }
        }
    }

    /**
     * 获取礼物特效列表
     * @param success 返回礼物特效列表回调方法
     * @param error 返回失败回调方法
     */
    fun getGiftEffectsList(success: (GiftEffectsDTO) -> Unit, error: (ApiException) -> Unit) {
        request<GiftEffectsDTO> {
            onBlock = { rep.getGiftEffectsList() }
            onSuccess = { data ->
                success(data)
            }
            onError = { e ->
                error(e)
            }
        }
    }

    /**
     * 获取开关配置，保存语音模式开关
     */
    fun getSwitch() {
        request<Map<String, Any?>> {
            onBlock = { rep.getSwitch() }
            onSuccess = {
                if (it.containsKey("voiceMode")) {
                    var voiceMode = it["voiceMode"]
                    MmkvHelper.put(
                        Constants.PARAMS_SP_ROOM_PROFILE_SWITCH,
                        voiceMode
                    )
                    // Only a value equal to false forces the stored profile value to 1; true, null
                    // or non-Boolean values leave it unchanged.
                    if (voiceMode == false) {
                        MmkvHelper.put(Constants.PARAMS_SP_ROOM_PROFILE, 1)
                    }
                }
            }
            // Errors are swallowed, so a failed request keeps whatever settings were stored
            // before.
            onError = { }
        }
    }
}
