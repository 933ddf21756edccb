/*
 * Forwards three parameterless requests to FileService: gift effects, decorations and a switch
 * configuration. Each ApiResponse is returned unchanged.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.FileService
import cn.calravio.usercenter.data.GiftEffectsDTO

class FileRepository(val service: FileService) : BaseRepository() {

    //加载所有礼物特效列表
    suspend fun getGiftEffectsList(): ApiResponse<GiftEffectsDTO> {
        return service.getGiftEffectsList()
    }

    //我的装扮
    suspend fun getDecorationEffects(): ApiResponse<GiftEffectsDTO> {
        return service.getDecorationEffects()
    }

    //获取开关配置
    suspend fun getSwitch(): ApiResponse<Map<String, Any?>> {
        // The switch map's values are nullable Any, so callers must check and cast each entry.
        return service.getSwitch()
    }
}
