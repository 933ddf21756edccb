/*
 * Shows a vertical list of game categories and reports the tapped one. The caller sets mCallBack
 * and mCategoryPostion and then calls setData, which attaches the adapter, loads the list,
 * installs the click handler and scrolls to the stored position.
 */
package cn.calravio.chatroom.orderv2.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.PublicOrderRequirements
import cn.calravio.common.base.BasePopupWindow

class PublishOrderGameCategoryPopup(context: Context) : BasePopupWindow(context) {

    private val publishOrderGameCategoryAdapter by lazy { PublishOrderGameCategoryAdapter() }
    /**
     * The callback gets the tapped item paired with its adapter position, and the popup does not
     * dismiss itself.
     */
    var mCallBack: ((Pair<PublicOrderRequirements, Int>) -> Unit)? = null
    /**
     * This is read only inside setData, so it must be set before that call to affect the initial
     * scroll.
     */
    var mCategoryPostion: Int = 0

    override val resourceId: Int get() {
        return R.layout.popup_item_select
    }

    override fun initData() {

    }

    fun setData(mFlow: MutableList<PublicOrderRequirements>?) {

        contentView.findViewById<RecyclerView>(R.id.itemRecyclerView)!!.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = publishOrderGameCategoryAdapter
        }

        // A null list is passed straight through to setList.
        publishOrderGameCategoryAdapter.setList(mFlow)
        publishOrderGameCategoryAdapter.setOnItemClickListener { _, _, position ->
            mCallBack?.invoke(publishOrderGameCategoryAdapter.data[position] to position)
        }
        // Zero and negative positions skip the scroll, leaving the list at its top.
        if (mCategoryPostion > 0) {
            contentView.findViewById<RecyclerView>(R.id.itemRecyclerView)!!
                .scrollToPosition(mCategoryPostion)
        }


    }
}
