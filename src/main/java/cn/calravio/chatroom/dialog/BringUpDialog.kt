/*
 * Shows a bottom-sheet grid of the room's mic seats so the user in userInfo can be moved onto an
 * empty one. roomId and userInfo must be set before the dialog is shown; they survive recreation
 * through the saved-state bundle. onViewCreated builds the adapter over maiWeiList and asks the
 * view model for seat data. Seat data arrives either through mikePosDetailOtherList or through a
 * MikePosDetailEvent posted on EventBus. Tapping an empty seat sends a "holdOn" request through
 * roomMikeOp, and a successful result closes the dialog.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.AuctionRoomActivity
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.databinding.ModuleChartroomDialogBringupBinding
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.event.MikePosDetailEvent
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class BringUpDialog : DataBindingDialogFragment<ModuleChartroomDialogBringupBinding>() {

    /**
     * Target user of the move; only uid and name are kept across recreation, so other fields are
     * lost after a restore.
     */
    var userInfo: UserInfo? = null
    var roomId: String? = null

    /**
     * Null until onViewCreated creates it, so every earlier use goes through a safe call and does
     * nothing.
     */
    private var gitTopAdapter: BaseQuickAdapter<MikePosDetail, BaseViewHolder>? = null

    val chatViewModel by viewModel<ChatViewModel>()

    /**
     * Rows are read back from this list by adapter position in the click handler, so it must stay
     * in the same order as the adapter's rows.
     */
    var maiWeiList: MutableList<MikePosDetail>? = null

    init {
        setChidDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    /**
     * Operation type of the most recent roomMikeOp call.
     */
    var op: String = "";

    /**
     * Sets select to false on every seat, then redraws all rows with the "ref_select" payload,
     * which goes to the three-argument convert instead of a full rebind.
     */
    private fun selectAll() {
        maiWeiList?.forEach {
            it.select = false
        }
        gitTopAdapter?.notifyItemRangeChanged(0, maiWeiList?.size ?: 0, "ref_select")

    }

    /**
     * Sets select to true on every seat and redraws with the same payload.
     */
    private fun unSelectAll() {
        maiWeiList?.forEach {
            it.select = true
        }
        gitTopAdapter?.notifyItemRangeChanged(0, maiWeiList?.size ?: 0, "ref_select")
    }

    override val mlayoutId: Int
        get() = R.layout.module_chartroom_dialog_bringup;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // 从 Bundle 中恢复数据
            roomId = savedInstanceState.getString("roomId", roomId)
            // Falls back to the current field when the bundle holds no usable UserInfo, so a value
            // set before recreation is not cleared.
            userInfo = savedInstanceState.getSerializable("userInfo") as? UserInfo ?: userInfo
        }

        // Registration lasts until onDestroy, so seat events can arrive while the view is absent;
        // the safe calls on the adapter cover that case.
        EventBus.getDefault().register(this);
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(event: String?) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMikePosDetailEvent(event: MikePosDetailEvent) {
        var mikePosDetailList = event.mikePosDetailList
        if (mikePosDetailList != null) {
            // A null list in the event is ignored and leaves the grid unchanged.
            chatViewModel.refBringUpMakeList(mikePosDetailList.toMutableList(), maiWeiList)
            // A full redraw is needed because the list may change in length, not only in content.
            gitTopAdapter?.notifyDataSetChanged()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("roomId", roomId)
        // 只保存 uid 和昵称
        outState.putSerializable("userInfo", userInfo?.let { UserInfo(it.uid, it.name) })
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied here because the dialog's window exists only once the dialog
        // has been created.
        dialog?.let { dialog ->
            // 获取 Dialog 的 Window
            dialog.window?.let { window ->
                // 设置背景为透明
                window.setBackgroundDrawableResource(android.R.color.transparent)

                // 获取 LayoutParams
                val layoutParams = window.attributes

                layoutParams.dimAmount = 0f           // 背景透明度
                layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND // 背景变暗
                layoutParams.gravity = Gravity.BOTTOM // 底部对齐

                // 设置宽度为屏幕宽度
                layoutParams.width =  ScreenUtils.getAppScreenWidth()

                // 应用新的 LayoutParams
                window.attributes = layoutParams

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var roomId = roomId
        val userUid = userInfo?.uid
        // Both values are required: roomId for every request and the uid as the "to" target, so
        // the dialog closes instead of showing an unusable grid.
        if (roomId.isNullOrBlank() || userUid.isNullOrBlank()) {
            ToastUtils.show("房间信息已失效，请重新打开操作菜单")
            // The state-loss variant lets the dialog close even when this runs after the state has
            // been saved.
            dismissAllowingStateLoss()
            return
        }

        // Any emitted result closes the dialog; errors below only show a toast and keep it open
        // for another try.
        chatViewModel.roomMikeOp.observe(this) {
            dismiss()
        }

        chatViewModel.roomMikeOpError.observe(this) {
            ToastUtils.showCenter(it.errorMessage)

        }

        binding?.run {
            SpanUtils.with(titleText)
                .append("请选择将 ")
                .append(userInfo?.name.toString())
                .setForegroundColor(Color.parseColor("#0FE7CC"))
                .append(" 抱上几号麦位")
                .create()



            // 设置 GridLayoutManager，4 列
            giftTopList.layoutManager = GridLayoutManager(activity, 4)


            maiWeiList = mutableListOf()

            gitTopAdapter = object : BaseQuickAdapter<MikePosDetail, BaseViewHolder>(
                R.layout.module_chatroom_item_bringup,
                maiWeiList as MutableList<MikePosDetail>
            ) {

                override fun convert(holder: BaseViewHolder, item: MikePosDetail, payloads: List<Any>) {
                    super.convert(holder, item, payloads)
                }

                // Returns a fixed label for seats "0", "7" and "8". Otherwise, in
                // DistributionOrdersRoomActivityV2, the label comes from the seat's position in
                // that activity's list: if mikePos "5" sits at index 2, the result is "3 号麦位".
                // When the seat is missing (index -1) or its index is above 7, the result is an
                // empty string.
                private fun getMicNameV2(mikePos: String?): String {
                    var name = ""

                    // 固定麦位的名称
                    when (mikePos) {
                        "0" -> name = "主持"
                        "7" -> name = "收银台"
                        "8" -> name = "嘉宾"
                    }

                    val context = context
                    if (TextUtils.isEmpty(name) && context is DistributionOrdersRoomActivityV2) {
                        val maiWeiList = context.maiWeiList
                        if (maiWeiList != null) {
                            val index = maiWeiList.indexOfFirst { it.content?.mikePos == mikePos }

                            when (index) {
                                0 -> name = "1 号麦位"
                                1 -> name = "2 号麦位"
                                2 -> name = "3 号麦位"
                                3 -> name = "4 号麦位"
                                4 -> name = "5 号麦位"
                                5 -> name = "6 号麦位"
                                6 -> name = "7 号麦位"
                                7 -> name = "8 号麦位"
                            }
                        }
                    }

                    return name
                }

                override fun convert(holder: BaseViewHolder, item: MikePosDetail) {
                    val maiShang = holder.getView<ImageView>(R.id.otherMaiWei)
                    val maiWeiHao = holder.getView<TextView>(R.id.maiWei)

                    //1.加载麦上头像
                    if (!TextUtils.isEmpty(item.uid)) {
                        GlideUtils.loadCircleImage(
                            maiShang.context,
                            item.avatar,
                            maiShang,
                            48f,
                            R.drawable.moudule_chart_room_load_image_placeholder_black
                        )
                    } else {
                        // Clearing the bitmap first makes sure a recycled row does not keep
                        // showing the previous occupant's avatar before the sofa icon is set.
                        maiShang.setImageBitmap(null)
                        maiShang.setImageResource(R.drawable.ic_bao_shafa)
                    }


                    //2.加载麦位名称
                    val context = context
                    // Each room type labels seats its own way; every other room falls back to the
                    // raw position plus "号麦位".
                    if (context is DistributionOrdersRoomActivityV2) {
                        var mikeOpIndexStr = getMicNameV2(item.mikePos)
                        maiWeiHao.text = mikeOpIndexStr
                    } else if (context is AuctionRoomActivity && AppStringUtils.equals("8", item.mikePos)) {
                        maiWeiHao.text = "嘉宾"
                    } else {
                        maiWeiHao.text = "${item.mikePos}号麦位"
                    }
                }

            }


            // 为 RecyclerView 设置 Adapter
            giftTopList.adapter = gitTopAdapter


        }

        gitTopAdapter?.setOnItemClickListener { adapter, view, position ->
            var pos = maiWeiList?.get(position)
            // Clicks on occupied seats are ignored. If userInfo has no uid, an empty "to" is
            // passed and roomMikeOp leaves it out of the request.
            if (TextUtils.isEmpty(pos?.uid)) {
                roomMikeOp(userInfo?.uid ?: "", "holdOn", maiWeiList?.get(position)?.mikePos ?: "")
            }
        }

        chatViewModel.mikePosDetailOtherList.observe(this) {
            // Only the first element of the pair is used to rebuild the seat list.
            chatViewModel.refBringUpMakeList(it.first.toMutableList(), maiWeiList)
            gitTopAdapter?.notifyDataSetChanged()
        }
        // Triggers the initial load; its result arrives through the observer above, so the
        // callbacks here are empty.
        chatViewModel.posDetail(mutableMapOf("roomId" to roomId), {}, { }, {}, {})

    }


    /**
     * 房间管理麦上操作
     * @param to 被操作用户的 uid
     * @param op 麦位操作类型
     * @param mikePos 麦位
     */
    fun roomMikeOp(to: String, op: String, mikePos: String) {
        // Rechecked here because roomMikeOp can be called outside onViewCreated's guarded path.
        var roomId = roomId
        if (roomId.isNullOrBlank()) {
            ToastUtils.show("房间信息已失效，请重新打开操作菜单")
            return
        }
        this.op = op
        val map = mutableMapOf("roomId" to roomId, "op" to op, "mikePos" to mikePos)
        // "to" is sent only when a target uid is known.
        if (!TextUtils.isEmpty(to)) {
            map.put("to", to)
        }
        // Success and error come back through roomMikeOp and roomMikeOpError observed in
        // onViewCreated, so the callbacks here stay empty.
        chatViewModel.roomMikeOp(map, {}, {}, {}, {})
    }



}
