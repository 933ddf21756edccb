/*
 * Wraps two gift repository calls in the base view model's request builder and hands each parsed
 * result to a callback supplied by the caller.
 */
package cn.calravio.usercenter.vm

import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.GiftEffectsDTO
import cn.calravio.usercenter.repository.GiftManageRepository

class GiftManageViewModel(
    val rep: GiftManageRepository
) : BaseViewModel(rep){

    /**
     * Both outcomes reach the caller: the DTO through success and the ApiException through error.
     */
    fun getGiftEffectsList(
        success: (dto: GiftEffectsDTO) -> Unit,
        error: (error: ApiException) ->Unit
    ) {
        request<GiftEffectsDTO> {
            onBlock = {
                rep.getGiftEffectsList()
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * The map is passed unchanged to the repository. Only success reaches the caller, since the
     * start, completion and error handlers are empty.
     */
    fun giftList(
        map: Map<String, Any>,
        success: (giftEntity: GiftEntity) -> Unit
    ) {
        request<GiftEntity> {
            onBlock = {
                rep.giftList(map)
            }
            onStart = {
            }
            onComplete = {

            }
            onSuccess = {
                success(it)
            }
            onError = {

            }
        }
    }

}
