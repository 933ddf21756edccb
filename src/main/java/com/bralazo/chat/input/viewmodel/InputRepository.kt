/*
 * Each suspend method forwards its arguments unchanged to the InputService method of the same name
 * and returns that call's result, with no caching or mapping of its own.
 */
package com.bralazo.chat.input.viewmodel

import cn.calravio.common.net.BaseRepository

class InputRepository(val service: InputService) : BaseRepository() {
    // 获取钻石余额
    suspend fun getDiamondBalance() = service.getDiamondBalance()
    suspend fun getUserInfo(uid: String?) = service.getUserInfo(uid)
    suspend fun getRelationship(taUid: String) = service.getRelationship(taUid)
    suspend fun follow(taUid: String) = service.follow(taUid)
    suspend fun getGiftList(scene: String?) = service.getGiftList(scene)
    /**
     * The caller's HashMap is passed straight through as the request map.
     */
    suspend fun giftBrush(map: HashMap<String, Any?>) = service.giftBrush(map)
    suspend fun isMaster(uid: String? = "") = service.isMaster(uid)
    suspend fun getBannedFromSpeakingInfo(uid: String?) = service.getBannedFromSpeakingInfo(uid)

}
