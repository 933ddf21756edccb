/*
 * ARouter provider contract that opens a user operations dialog; every argument is nullable, and
 * the profile fields default to empty strings.
 */
package cn.calravio.common.iprocessor

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider

interface IUserMoreOperationProcessor : IProvider {
    fun showDialog(
        conext:FragmentActivity?,
        uid:String?,
        avatarUrl:String? = "", nickName:String?="", showFollow:Boolean= false)
}
