/*
 * Fetches a rank list and a page of records through the inherited request helper: each repository
 * call runs as the block, and its result or ApiException goes to the caller's matching callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.FukubukuroListDTO
import cn.calravio.chatroom.entity.FukubukuroRecordDTO
import cn.calravio.chatroom.repository.FukubukuroRecordResitory
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException

class FukubukuroRecordViewModel(
    val fukubukuroRecordResitory: FukubukuroRecordResitory
) : BaseViewModel(fukubukuroRecordResitory) {

    /**
     * The success callback takes the list as its receiver, so callers can read its fields
     * directly.
     */
    fun getFukubukuroRanks(
        success: FukubukuroListDTO.() -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<FukubukuroListDTO> {
            onBlock = {
                fukubukuroRecordResitory.getFukubukuroRanks()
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
     * Both query arguments default to an empty string, may also be null, and are passed to the
     * repository unchanged.
     */
    fun getFukubukuroRecords(
        pageToken: String? = "",
        bagGiftId: String? = "",
        success: (FukubukuroRecordDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<FukubukuroRecordDTO> {
            onBlock = {
                fukubukuroRecordResitory.getFukubukuroRecords(pageToken, bagGiftId)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

}
