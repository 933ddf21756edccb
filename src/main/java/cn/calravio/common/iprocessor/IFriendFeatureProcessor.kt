/*
 * ARouter provider contract for friend actions: show an apply flow for a user from a
 * FragmentActivity, and report a relation check through a Boolean callback.
 */
package cn.calravio.common.iprocessor

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider

interface IFriendFeatureProcessor : IProvider {
    fun showApply(activity:FragmentActivity,uid: String
    , nickname: String = ""
    , avatar: String = ""
    , wealth: Long? = null
    , charm: Long? = null
    , gender:Int = 0,isDynamicAvatar:Boolean = false)

    fun queryRelation(uid:String,callback:(Boolean) -> Unit)
}
