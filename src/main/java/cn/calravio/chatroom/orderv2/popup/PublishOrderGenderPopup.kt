/*
 * Shows a list of Gender entries in a popup and reports the one the user taps. setData fills the
 * adapter and installs a click listener. The listener sends the tapped Gender and its row index to
 * mCallBack, skipping null entries and catching any exception the click throws.
 */
package cn.calravio.chatroom.orderv2.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.Gender
import cn.calravio.common.base.BasePopupWindow
import com.solvimex.im.nimlib.utils.postCatchedException

/*
* 选性别
* */
class PublishOrderGenderPopup(context: Context) : BasePopupWindow(context) {
    private val genderItemAdapter by lazy {
        GenderItemAdapter()
    }
    /**
     * This receives the chosen Gender and its row index. It is read on each tap, so it can be
     * assigned after setData.
     */
    var mCallBack: ((Pair<Gender, Int>) -> Unit)? = null
    override val resourceId: Int get() {
        return R.layout.popup_item_select
    }

    fun setData(genders: List<Gender>?) {
        val mRcvChooseRoleView = contentView.findViewById<RecyclerView>(R.id.itemRecyclerView)!!
        mRcvChooseRoleView.layoutManager = LinearLayoutManager(mContext)
        mRcvChooseRoleView.adapter = genderItemAdapter
        genderItemAdapter.setList(genders);
        genderItemAdapter.setOnItemClickListener { _, _, position ->
            try {
                // A null entry ends the click without calling back. An out-of-range position
                // instead throws and lands in the catch below.
                if (genderItemAdapter.data[position] == null){
                    return@setOnItemClickListener
                }
                mCallBack?.let {
                    it(Pair(genderItemAdapter.data[position], position))
                }
            } catch (e: Exception) {
                // Any failure in the click is reported through postCatchedException with the
                // message tagged by adapter, and the tap is then ignored.
                postCatchedException(Throwable("genderItemAdapter:$e"))
            }
        }
    }

    override fun initData() {

    }
}
