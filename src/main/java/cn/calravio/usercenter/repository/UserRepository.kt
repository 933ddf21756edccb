/*
 * Suspending pass-through over UserService: each method forwards its arguments to the same-named
 * service call and returns that result. The only exceptions are the two methods that reshape their
 * input or output.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.UserService

class UserRepository(val service:UserService) :BaseRepository() {
  suspend fun getBlockList(updateTime:String?)=service.getBlockList(updateTime)

  suspend fun fetchSendGiftInlet(uid: String) = service.fetchSendGiftInlet(uid)

  suspend fun block(uid: String?) = service.block(uid)
  suspend fun unBlock(uid: String?) = service.unBlock(uid)

  suspend fun updateInfo(params:HashMap<String,Any>) = service.updateInfo(params)

  suspend fun getGameList(roomId:String)= service.getGameList(roomId)

  suspend fun setRemark(params:HashMap<String,Any>) = service.setRemark(params)

  suspend fun getSensitiveAction() = service.getSensitiveAction()
  /**
   * Packs both values into a map under the keys anotherId and extra, and keeps null values as
   * entries in that map.
   */
  suspend fun createConversation(anotherId:String?,extra:String?) =
    service.createConversation(hashMapOf("anotherId" to anotherId,"extra" to extra))

  /**
   * Copies only data, code and message into a new ApiResponse rather than handing back the
   * service's response object.
   */
  suspend fun isBlockAndBebBlock(from:String?,to:String) = service.isBlockAndBebBlock(from, to).let { ApiResponse(it.data, it.code, it.message) }

  suspend fun getDiamondBalance()= service.getDiamondBalance()

}
