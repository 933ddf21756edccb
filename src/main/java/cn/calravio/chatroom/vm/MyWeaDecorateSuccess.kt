/*
 * Stores a successful MyWea decoration response in the model's getMyWeaDecorate value, replacing
 * the result of any earlier request.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

internal fun interface MyWeaDecorateSuccess {
    suspend operator fun invoke(data: JSONObject)
}

internal class ModelMyWeaDecorateSuccess(
    private val model: ChatViewModel,
) : MyWeaDecorateSuccess {
    override suspend fun invoke(data: JSONObject) {
        model.getMyWeaDecorate.value = data
    }
}
