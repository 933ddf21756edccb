/*
 * Binds each account entry to a row showing its avatar, nickname and ID, and marks the row whose
 * uid equals the signed-in user's uid from UserUtils. All clicks go to one optional
 * OnItemClickListener, and both row clicks and delete clicks pass the entry's uid, which may be
 * null.
 */
package cn.calravio.usercenter.adapter

import android.view.View

import cn.calravio.common.core.data.AccountManageBean
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterItemAccountBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AccountManageAdapter :
    BaseQuickAdapter<AccountManageBean, BaseDataBindingHolder<ModuleUsercenterItemAccountBinding>>(
        R.layout.module_usercenter_item_account,
        null
    ) {
    /**
     * Stays null until setOnItemClickListener is called, so the safe calls drop any clicks made
     * before then.
     */
    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(l: OnItemClickListener) {
        onItemClickListener = l
    }

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemAccountBinding>,
        item: AccountManageBean
    ) {
        holder.dataBinding?.let {
            item.user?.let { user ->
                GlideUtils.loadAvatar(it.imgAvatar, user.avatar, user.isDynamicAvatar)
                // A blank uid is replaced so that the label reads "ID:" rather than "ID:null".
                val uuid = if (user.uid.isNullOrEmpty()) {
                    ""
                } else user.uid
                it.tvID.text = String.format("ID:%s", uuid)
                if(user.uid == UserUtils.getUserInfo().uid){
                    it.imgCheck.visibility = View.VISIBLE
                }else {
                    // INVISIBLE rather than GONE keeps the row's layout the same whether or not
                    // the check mark shows.
                    it.imgCheck.visibility = View.INVISIBLE
                }
                it.tvNickName.text = user.name
            }
            // The delete area and its click listener exist only in edit mode; otherwise GONE
            // removes the area's space as well.
            if (item.isEdit) {
                it.llDel.visibility = View.VISIBLE
                it.llDel.setOnClickListener {
                    onItemClickListener?.onDel(item.user?.uid)
                }
            } else {
                it.llDel.visibility = View.GONE
            }
            it.llContent.setOnClickListener {
                onItemClickListener?.onItemClick(item.user?.uid)
            }

        }
    }

    interface OnItemClickListener {
        fun onDel(uid: String?)
        fun onItemClick(uid: String?)

    }
}
