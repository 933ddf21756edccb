/*
 * Shows a list of SkillGameLevel entries in a popup and reports the one the user taps. setData
 * fills the adapter, installs the click listener and, if mDunPostion is above zero, scrolls to
 * that row. A tap passes the tapped entry and its row index to mCallBack.
 */
package cn.calravio.chatroom.orderv2.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.SkillGameLevel
import cn.calravio.common.base.BasePopupWindow

/*
* 选择段位
* */
class PublishOrderGameDuanPopup(context: Context) : BasePopupWindow(context) {
    private val publishOrderGameDuanAdapter by lazy {
        DuanItemAdapter()
    }
    /**
     * This is read only inside setData, so set it before that call. For example, 3 scrolls row 3
     * into view, while 0 leaves the list at its top.
     */
    var mDunPostion = 0
    var mCallBack: ((Pair<SkillGameLevel, Int>) -> Unit)? = null
    override val resourceId: Int get() {
        return R.layout.popup_item_select
    }

    fun setData(mFlow: List<SkillGameLevel>?) {
        val mRcvChooseRoleView = contentView.findViewById<RecyclerView>(R.id.itemRecyclerView)!!
        mRcvChooseRoleView.layoutManager = LinearLayoutManager(mContext)
        mRcvChooseRoleView.adapter = publishOrderGameDuanAdapter
        publishOrderGameDuanAdapter.setList(mFlow);
        // The callback is looked up at click time, so mCallBack may be set before or after
        // setData. When it is null, taps do nothing.
        publishOrderGameDuanAdapter.setOnItemClickListener { _, _, position ->
            mCallBack?.let {
                it(
                    Pair(
                        publishOrderGameDuanAdapter.data[position],
                        position
                    )
                )
            }
        }
        if (mDunPostion > 0) {
            mRcvChooseRoleView.scrollToPosition(mDunPostion)
        }
    }

    override fun initData() {

    }
}
