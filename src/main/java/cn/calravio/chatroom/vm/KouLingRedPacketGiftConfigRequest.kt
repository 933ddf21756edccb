/*
 * Fetches the KouLing red packet gift configuration through the view model's chatRes and returns
 * the raw ApiResponse.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PasswodGiftBean
import cn.calravio.common.net.ApiResponse

import java.util.HashMap

/**
 * 口令红包礼物配置请求
 */
internal class KouLingRedPacketGiftConfigRequest(
    private val viewModel: ChatViewModel
) {

    /** 调用获取口令红包礼物配置接口 */
    suspend operator fun invoke(): ApiResponse<PasswodGiftBean> {
        // The map stays empty, so the request carries no parameters.
        val params = HashMap<String, Any>()
        return viewModel.chatRes.getKouLingRedPacketGiftConfig(params)
    }
}
