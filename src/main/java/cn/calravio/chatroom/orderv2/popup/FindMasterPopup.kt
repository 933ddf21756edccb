/*
 * Shows a popup that lets the user pick a game category from a five-column grid and press a find
 * button. The caller builds the popup and then calls loadData. loadData styles the header, wires
 * the grid and button, and asks the view model for the requirement options that fill the grid. The
 * button reports true through onCallBack and then closes the popup.
 */
package cn.calravio.chatroom.orderv2.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.vm.PublishOrderViewModel
import cn.calravio.common.base.BasePopupWindow
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import com.luck.picture.lib.decoration.GridSpacingItemDecoration

class FindMasterPopup(context : Context): BasePopupWindow(context) {

    /**
     * This is set by casting the constructor context, so building the popup from a context that is
     * not an AppCompatActivity throws ClassCastException.
     */
    val activity:AppCompatActivity
    private val mGameCategoryAdapter by lazy { GameCategoryAdapter() }
    var onCallBack: ((Any) -> Unit)? = null
    var isPreside = false
    var isOnMic = false
    var roomId : String = ""

    init {
        activity = context as AppCompatActivity
    }

    override val resourceId: Int get() {
        return R.layout.popup_find_master
    }

    override fun initData() {

    }


    /**
     * This looks up views in contentView with !!, so it throws if the layout lacks any of the
     * three ids.
     */
    fun loadData(
        viewModel: PublishOrderViewModel? = null) {
        contentView.findViewById<LinearLayout>(R.id.rlFindLayout)!!.apply {
            val colors = intArrayOf(
                Color.parseColor("#F2626FBF"),
                Color.parseColor("#F2972AE6"))
            // This passes a top-to-bottom pair of colours and a value converted from 15dp to
            // ShapeDrawableUtil to build the header background.
            background = ShapeDrawableUtil.getShapeDrawable(
                colors,DimensionUtils.dp2px(15),
                GradientDrawable.Orientation.TOP_BOTTOM
            )

        }

        contentView.findViewById<RecyclerView>(R.id.gameCategory)!!.apply {
            layoutManager = GridLayoutManager(mContext, 5)
            // This keeps 20dp of spacing between the five columns, and the true flag also applies
            // it to the outer edges.
            addItemDecoration(GridSpacingItemDecoration(5, DimensionUtils.dp2px(20), true))
            adapter =mGameCategoryAdapter
        }
        contentView.findViewById<ImageView>(R.id.ivFindMasterBtn)!!.apply {
            setOnClickListener {
                // The callback gets the constant true, not a chosen category, and runs before the
                // popup is dismissed.
                onCallBack?.invoke(true)
                dismiss()
            }
        }

        // With no view model, nothing is requested and the grid stays empty. On success the list
        // is replaced by it.flow, and the empty failure lambda leaves it as it was.
        viewModel?.getRequirementOptions({
            mGameCategoryAdapter.setList(it.flow)
        }, {})


    }


}
