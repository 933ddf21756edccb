/*
 * Saves a GuanMingBean to MMKV key-value storage as a Gson-serialized JSON string under a fixed
 * key.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GuanMingBean
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper

/**
 * 单事件类：在 ViewModel 的流程中被调用执行
 */
internal class GuanMingBeanSaved {
    suspend operator fun invoke(guanMingBean: GuanMingBean) {
        MmkvHelper.put(
            " params_gift_guan_ming",
            GsonUtils.objToJsonString(guanMingBean)
        )
    }
}
