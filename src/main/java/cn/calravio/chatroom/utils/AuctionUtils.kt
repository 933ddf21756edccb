/*
 * Holds process-wide auction menu state in a singleton: observable menu data and config as
 * LiveData, plus a non-observable logo string.
 */
package cn.calravio.chatroom.utils

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.AuctionMenuConfig
import cn.calravio.chatroom.entity.AuctionMenuData

object AuctionUtils {
    var auctionMenuData = MutableLiveData<AuctionMenuData>()
    var auctionMenuLogo: String? = ""
    var auctionMenuConfig = MutableLiveData<AuctionMenuConfig>()
}
