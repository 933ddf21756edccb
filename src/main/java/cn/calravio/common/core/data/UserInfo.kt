/*
 * Serializable user profile that also derives display decisions from its nested guiZu record and
 * its worn decorations. Most helpers walk guiZu?.record and fall back to 0, false or an empty
 * string when any link in that chain is null, so a user without a guiZu entry reads as level 0,
 * not expired and not invisible.
 */
package cn.calravio.common.core.data

import android.text.TextUtils
import cn.calravio.common.base.Base64Util
import cn.calravio.common.extension.isBase64String
import cn.calravio.common.extension.toSafeInt
import java.io.Serializable
import kotlin.text.Charsets

data class UserInfo(
    var uid: String="",
    var name: String?="",
    var phone: String?="",
    var avatar: String?="",
    var sex: Int = 0,
    var token: String?=null,
    var birth: Long? = 0L,
    var city: String?="",
    var slogan: String? = "",
    var photos: MutableList<UserPhotoBean>? = null,
    var itemSelect: Boolean =false,
    var accid:String="",
    var recentAt:Long = 0 ,
    var im: IMBean? = null,
    var wealth: Long? = 0L, // 阔气值
    var charm: Long? = 0L, // 魅力值
    var updateTime: Long? = 0L, // 修改时间
    var registerTime: Long? = 0L, // 注册时间
    var isMaster: Boolean? = false, // 是否是群主
    var serial: String? = "",
    var imageUrl: String? = "",
    var animationUrl: String? = "",
    var isBan: Boolean? = false, // true为被封禁
    var delete: Boolean? = false, //账号是否在注销期内
    var isDynamicAvatar: Boolean? = false, // 是否是动态头像
    var label: String? = "", // 用户标签 ，多个标签用逗号分割
    var voice: MutableList<UserVoiceBean>? = null, // 语音
    var IP: IPBean? = null, // 用户IP属地
    var tag: MutableList<TagBean>? = null, // 标签
    val decorate: MutableList<WearingResources?>? = null, // 佩戴的商品信息
    val guiZu: GuiZuBean? = null, // 贵族信息

    ) : Serializable {
    // The phone may be stored Base64-encoded; decode it when it is.
    fun getDcodPhone(): String {
        return if (phone.isBase64String()) {
            String(Base64Util.decode(phone), Charsets.UTF_8)
        } else {
            phone ?: ""
        }
    }

    fun getDanmuCount(): Int {
        return guiZu?.record?.danmuCount.toSafeInt()
    }

    fun isMysteriousPerson():Boolean{
        // A null mysteriousPerson flag counts as false, and an expired record hides the flag even
        // when it is true.
        return !isGuiZuExpire() && this.guiZu?.record?.mysteriousPerson==true
    }
    fun mysteriousHeadUrl():String{
        return guiZu?.mysteriousPerson?.mysteriousHeadUrl()?:""
    }
    fun mysteriousLogo():String?{
        return guiZu?.mysteriousPerson?.mysteriousLogo()?:""
    }
    fun mysteriousLogo1():String{
        return guiZu?.mysteriousPerson?.mysteriousLogo1()?:""
    }
    fun unCompleteInfo(): Boolean {
        // True when any profile part is missing; for example, two photos or a null birth (caught
        // by the elvis check) marks the profile incomplete.
        return this.birth == 0L || TextUtils.isEmpty(city) || TextUtils.isEmpty(slogan) || voice.isNullOrEmpty() || (photos?.size
            ?: 0) < 3 || (birth ?: 0L) == 0L
    }

    /**
     * A user with level 0 or no record gets tab 3; a user with level 4 gets tab 4.
     */
    fun getDanmuTab(): Int {
        return if (isGuiZu()) {
            getGuizuLevel()
        } else {
            if (getGuizuLevel() <= 2) {
                3
            } else {
                getGuizuLevel()
            }
        }
    }

    /**
     * A user with level 0 or no record yields -1 here.
     */
    fun getGuiZuTab(): Int {
        return if (isGuiZu()) {
            getGuizuLevel()
        } else {
            getGuizuLevel() - 1
        }
    }

    fun isGuiZu(): Boolean {
        // Elvis binds tighter than the comparison, so this reads as (level ?: 0) > 0.
        return guiZu?.record?.level ?: 0 > 0
    }

    fun onlineInvisible(): Boolean {
        return guiZu?.record?.onlineInvisible ?: false
    }

    fun rankInvisible(): Boolean {
        return guiZu?.record?.rankInvisible ?: false
    }

    fun isGuiZuExpire(): Boolean {
        // Any null along the chain yields false.
        return ((guiZu?.record?.isExpire() ?: false) as Boolean)
    }

    fun getGuizuLevel(): Int {
        return guiZu?.record?.level ?: 0
    }

    fun headFrameAnimationUrl(): String? {
        // The first decoration whose category is "avatar" wins; null entries never match because
        // their category reads as null.
        decorate?.forEach {
            if ("avatar" == it?.category) {
                return it.animationUrl
            }
        }
        return null
    }

    fun getBubbleId(): String? {
        // Same first-match rule as headFrameAnimationUrl, but for "bubble", returning the serial
        // instead of the URL.
        decorate?.forEach {
            if ("bubble" == it?.category) {
                return it.serial
            }
        }
        return null
    }
}
