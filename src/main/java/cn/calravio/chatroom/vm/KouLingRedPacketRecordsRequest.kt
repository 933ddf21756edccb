/*
 * Fetches the KouLing red packet records through the view model's chatRes and returns the raw
 * ApiResponse for the caller to unwrap.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketRecordList
import cn.calravio.common.net.ApiResponse

import java.util.HashMap

/**
 * 口令红包记录请求
 */
internal class KouLingRedPacketRecordsRequest(
    private val viewModel: ChatViewModel
) {

    /** 调用获取口令红包记录接口 */
    suspend operator fun invoke(): ApiResponse<PasswordRedPacketRecordList> {
        // Nothing is put in the map, so no parameters are sent.
        val params = HashMap<String, Any>()
        return viewModel.chatRes.getKouLingRedPacketRecords(params)
    }
}
