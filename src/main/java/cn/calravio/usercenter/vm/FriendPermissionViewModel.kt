/*
 * Reads and writes the allow-follow-room setting through FriendPermissionRepository, wrapping each
 * call in BaseViewModel's request builder. Each outcome goes to the success or error callback the
 * caller supplies.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.AllowFollowRoomStatusBean
import cn.calravio.usercenter.repository.FriendPermissionRepository

class FriendPermissionViewModel constructor(val friendsPepository:  FriendPermissionRepository) : BaseViewModel(friendsPepository) {

    fun getAllowFollowRoomStatus(suceess: (AllowFollowRoomStatusBean) -> Unit, error: (ApiException) -> Unit) {
        // The fetched bean goes to suceess unchanged, and an ApiException goes to error.
        request<AllowFollowRoomStatusBean> {
            onBlock = {
                friendsPepository.getAllowFollowRoomStatus()
            }
            onSuccess = {
                suceess(it)
            }
            onError = {
                error(it)
            }
        }
    }


    fun setAllowFollowRoom(isAllowFollowRoom:Boolean,sucess: (Any) -> Unit, error: (ApiException) -> Unit) {
        // The boolean is sent as a string under key allowFollow, so true becomes {allowFollow=on}
        // and false becomes {allowFollow=off}.
        val map = HashMap<String, Any>()
        if (isAllowFollowRoom){
            map["allowFollow"] = "on"
        }else{
            map["allowFollow"] = "off"
        }

        // The result is typed Any, so sucess receives whatever the repository call returns,
        // uninspected.
        request<Any> {
            onBlock = {
                friendsPepository.setAllowFollowRoom(map)
            }
            onSuccess = {
                sucess(it)
            }
            onError = {
                error(it)
            }
        }
    }
}
