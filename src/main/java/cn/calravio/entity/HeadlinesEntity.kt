/*
 * Headline record naming a sender, a receiver and a gift, with helpers that derive display text
 * and state from desc, type and roomId.
 */
package cn.calravio.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HeadlinesEntity(
    val id: String?="",
    val uid: String?="",
    val name: String?="",
    val avatar: String?="",
    val toUid: String?="",
    val toName: String? ="",
    val toAvatar: String? ="",
    val giftName: String?="",
    val coverUrl: String? ="",
    val num: Int? =0,
    val roomId: String? ="",
    val type: String?="",
    val createTime: String?="",
    val desc: String? ="",
) : Serializable {

    /**
     * With false, a leading "恭喜" is cut off, so "恭喜AB" gives "AB"; otherwise desc comes back
     * unchanged, null included.
     */
    fun getDesc(isContainsCongratulations:Boolean=true):String?{
        return if(isContainsCongratulations){
            desc
        }else{
            if(desc?.startsWith("恭喜")==true){
                desc.substring(desc.indexOf("恭喜")+2)
            }else{
                desc
            }
        }
    }

    fun isGiftWall():Boolean{
        return type=="giftWall"
    }

    /**
     * A null, empty or blank roomId all count as not in a room.
     */
    fun isRooming(): Boolean {
        return (roomId ?: "").trim().isNotEmpty()
    }
}
