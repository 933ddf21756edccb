/*
 * Shows one of a chat room's kick, mute or block record lists in a full-width dialog anchored to
 * the bottom of the screen. The `title` string picks which list is fetched, how each row is worded
 * and which cancel operation the buttons send. onViewCreated registers observers on ChatViewModel
 * LiveData, builds the adapter over hisList and requests the first page; later pages come from the
 * load-more footer, with updateTime as the cursor. A cancel tap goes through a confirmation
 * CommDialog, then roomManage records `op`, and the roomManage observer uses `op` and rmPosition
 * to remove one row or clear them all.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogCommHisBinding
import cn.calravio.chatroom.entity.CommHis
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.ToastUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.footer.ClassicsFooter
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomCommHisDialog : DataBindingDialogFragment<DialogCommHisBinding>() {

    /**
     * Set by the caller before the dialog is shown. A list loads only when title equals "踢人记录",
     * "禁言列表" or "拉黑列表"; any other title leaves the list empty and the buttons without effect.
     * Every request dereferences roomId with !!, so roomId must be non-null by then.
     */
    var roomId: String? = null
    var title: String? = null
    var topLeftText: String? = null

    init {
        // Runs at construction, before any view or window exists.
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    override val mlayoutId: Int
        get() = R.layout.dialog_comm_his

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is non-null only when the fragment is recreated; the keys match those written
        // in onSaveInstanceState.
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString("roomId")
            title = savedInstanceState.getString("title")
            topLeftText = savedInstanceState.getString("topLeftText")
            // getString can return null, but identity is non-null, so it falls back to an empty
            // string.
            identity = savedInstanceState.getString("identity") ?: ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putString("title", title)
        outState.putString("topLeftText", topLeftText)
        outState.putString("identity", identity)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // The transparent background and a dimAmount of 0 leave the screen behind the
                // dialog undarkened.
                window.setBackgroundDrawableResource(android.R.color.transparent)
                val layoutParams = window.attributes
                layoutParams.dimAmount = 0.0f
                // Bottom gravity, matching width and wrapped height make the dialog a full-width
                // sheet at the screen's bottom that is as tall as its content.
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                // Assigning the attributes back to the window is what applies the changed
                // parameters.
                window.attributes = layoutParams
            }
        }
    }

    val chatViewModel: ChatViewModel by viewModel()

    /**
     * The status text is inserted into both the confirmation title and its message. The lambda in
     * the last argument calls callback with true; nothing here ever passes false.
     */
    private fun showTipsDialog(status: String, callback: ((isOk: Boolean) -> Unit)? = null) {
        val dialog = CommDialog.newInstance()
        dialog.setListener("解除${status}提示", "确定解除当前用户的${status}状态吗？", null, {
            callback?.invoke(true)
        })
        // Uses childFragmentManager, so the confirmation belongs to this dialog rather than to its
        // host.
        dialog.showDialog(childFragmentManager, "showTipsDialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.titleText?.text = title
        binding?.topLeftButton?.text = topLeftText
        binding?.closeButton?.setOnClickListener { dismiss() }
        binding?.topLeftButton?.setOnClickListener {
            // With no rows there is nothing to cancel, so the "cancel all" confirmation is never
            // shown.
            if (hisList?.size == 0) {
                return@setOnClickListener
            }
            if (ClickUtils.isClickAvalible(800)) {
                when (title) {
                    "踢人记录" -> {
                        showTipsDialog("踢人") {
                            // An empty `to` makes roomManage leave out the "to" key, so the
                            // ...CancelAll op covers the whole list for the room.
                            roomManage("", "kickCancelAll")
                        }
                    }

                    "禁言列表" -> {
                        showTipsDialog("禁言") {
                            roomManage("", "forbidSayCancelAll")
                        }
                    }

                    "拉黑列表" -> {
                        showTipsDialog("拉黑") {
                            roomManage("", "blackCancelAll")
                        }
                    }

                    else -> {}
                }
            }
        }
        binding?.recyclerView?.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // Branches on the `op` field, not on the emitted value; roomManage sets `op` before each
        // request. Example: the row at position 2 is tapped, so rmPosition is 2; after
        // confirmation `op` is "kickCancel", and on success row 2 is removed with
        // notifyItemRemoved(2).
        chatViewModel.roomManage.observe(this) {
            when (op) {
                "kickCancel", "blackCancel", "forbidSayCancel" -> {
                    hisList?.removeAt(rmPosition)
                    hisAdapter?.notifyItemRemoved(rmPosition)
                    refEmptyView()
                }

                "kickCancelAll", "blackCancelAll", "forbidSayCancelAll" -> {
                    hisList?.clear()
                    hisAdapter?.notifyDataSetChanged()
                    refEmptyView()
                }

                else -> {
                    refEmptyView()
                }
            }
        }
        chatViewModel.roomManageError.observe(this) {
            ToastUtils.showCenter(it.errorMessage)
        }
        // The list is created before the adapter, which is built over it; the observers below
        // change hisList and then notify hisAdapter.
        hisList = ArrayList()
        hisAdapter = object : BaseQuickAdapter<CommHis, BaseViewHolder>(
            R.layout.item_comm_his, hisList!!
        ) {
            override fun convert(holder: BaseViewHolder, item: CommHis) {
                val tv = holder.getView<TextView>(R.id.title)
                val tv1 = holder.getView<TextView>(R.id.title1)
                val subtitle = holder.getView<TextView>(R.id.subtitle)
                val operationButton = holder.getView<TextView>(R.id.operationButton)
                operationButton.setOnClickListener {
                    // The position is recorded at tap time, before the confirmation, and read
                    // later when the roomManage result arrives.
                    rmPosition = holder.layoutPosition
                    if (ClickUtils.isClickAvalible(800)) {
                        when (title) {
                            "踢人记录" -> {
                                showTipsDialog("踢人") {
                                    // A null item.to becomes "", in which case roomManage sends no
                                    // "to" key.
                                    roomManage(item.to ?: "", "kickCancel")
                                }
                            }

                            "禁言列表" -> {
                                showTipsDialog("禁言") {
                                    roomManage(item.to ?: "", "forbidSayCancel")
                                }
                            }

                            "拉黑列表" -> {
                                showTipsDialog("拉黑") {
                                    roomManage(item.to ?: "", "blackCancel")
                                }
                            }

                            else -> {}
                        }
                    }
                }
                subtitle.setText("时间：" + item.createTime)
                // Maps the identity code to a short label; null or any unlisted code gives "其他".
                var 身份 = ""
                when (item.identity) {
                    "superAdmin" -> {
                        身份 = "超管"
                    }

                    "master" -> {
                        身份 = "房主"
                    }

                    "admin" -> {
                        身份 = "管理"
                    }

                    else -> {
                        身份 = "其他"
                    }
                }
                val userName = item.name
                val toName = item.toName
                val spannableStringBuilder = SpanUtils.with(tv)
                if (!userName.isNullOrEmpty()) {
                    // Names longer than 4 characters are cut to their first 4 plus an ellipsis,
                    // e.g. "abcdef" becomes "abcd…". A null or empty name adds nothing.
                    if (userName.length > 4) {
                        spannableStringBuilder.append("${userName.substring(0, 4)}…")
                            .setForegroundColor(Color.parseColor("#0FE7CC"))
                    } else {
                        spannableStringBuilder.append(userName)
                            .setForegroundColor(Color.parseColor("#0FE7CC"))
                    }
                }
                // The identity label and "将" sit in white between the two highlighted names.
                spannableStringBuilder.append("(${身份}) 将")
                    .setForegroundColor(Color.parseColor("#FFFFFF"))
                if (!toName.isNullOrEmpty()) {
                    if (toName.length > 4) {
                        spannableStringBuilder.append("${toName.substring(0, 4)}…")
                            .setForegroundColor(Color.parseColor("#0FE7CC"))
                    } else {
                        spannableStringBuilder.append(toName)
                            .setForegroundColor(Color.parseColor("#0FE7CC"))
                    }
                }
                // The title picks the action word appended to the sentence and the button's label;
                // for any other title tv1 is cleared and the button is hidden.
                when (title) {
                    "踢人记录" -> {
                        spannableStringBuilder.append("踢出房间").setForegroundColor(Color.parseColor("#FFFFFF"))
                        operationButton.isVisible = true
                        operationButton.text = "解除"
                    }

                    "禁言列表" -> {
                        spannableStringBuilder.append("禁言").setForegroundColor(Color.parseColor("#FFFFFF"))
                        operationButton.isVisible = true
                        operationButton.text = "解除禁言"
                    }

                    "拉黑列表" -> {
                        spannableStringBuilder.append("拉黑").setForegroundColor(Color.parseColor("#FFFFFF"))
                        operationButton.isVisible = true
                        operationButton.text = "解除拉黑"
                    }

                    else -> {
                        tv1.text = ""
                        operationButton.isVisible = false
                    }
                }
                // SpanUtils.with(tv) binds the builder to tv, so create() places the finished
                // styled text on that view.
                spannableStringBuilder.create()
            }

        }
        binding?.recyclerView?.adapter = hisAdapter
        chatViewModel.roomForbidSayList.observe(this) {
            // An empty updateTime marks a first load. The list is replaced and the empty view
            // updated. Otherwise the results are appended after the existing rows. Either way the
            // last row's updateTime is the cursor for the next page.
            if (TextUtils.isEmpty(updateTime)) {
                hisList?.clear()
                hisList?.addAll(it?.list ?: ArrayList())
                val size = it?.list?.size ?: 0
                if (size == 0) {
                    binding?.emptyView?.isVisible = true
                    binding?.emptyText?.setText("暂无禁言记录")
                } else {
                    binding?.emptyView?.isVisible = false
                }
                // Only the last element's updateTime becomes the cursor. An empty page skips the
                // loop and leaves updateTime unchanged.
                it?.list?.forEachIndexed { index, commHis ->
                    if (index == size - 1) {
                        updateTime = commHis.updateTime ?: ""
                    }
                }
            } else {
                hisList?.addAll(it?.list ?: ArrayList())
                // In append mode an empty page also keeps the old cursor, so the next load-more
                // sends the same updateTime again.
                it?.list?.lastOrNull()?.let { last -> updateTime = last.updateTime ?: "" }
            }
            hisAdapter?.notifyDataSetChanged()
        }
        // Kick records use the same replace-or-append paging as the mute list above, with their
        // own empty text.
        chatViewModel.roomKickRecord.observe(this) {
            if (TextUtils.isEmpty(updateTime)) {
                hisList?.clear()
                hisList?.addAll(it?.list ?: ArrayList())
                val size = it?.list?.size ?: 0
                if (size == 0) {
                    binding?.emptyView?.isVisible = true
                    binding?.emptyText?.setText("暂无踢人记录")
                } else {
                    binding?.emptyView?.isVisible = false
                }
                it?.list?.forEachIndexed { index, commHis ->
                    if (index == size - 1) {
                        updateTime = commHis.updateTime ?: ""
                    }
                }
            } else {
                hisList?.addAll(it?.list ?: ArrayList())
                it?.list?.lastOrNull()?.let { last -> updateTime = last.updateTime ?: "" }
            }
            hisAdapter?.notifyDataSetChanged()
        }
        // Block records follow the same paging rules, with their own empty text.
        chatViewModel.roomBlackList.observe(this) {
            if (TextUtils.isEmpty(updateTime)) {
                hisList?.clear()
                hisList?.addAll(it?.list ?: ArrayList())
                val size = it?.list?.size ?: 0
                if (size == 0) {
                    binding?.emptyView?.isVisible = true
                    binding?.emptyText?.setText("暂无拉黑记录")
                } else {
                    binding?.emptyView?.isVisible = false
                }
                it?.list?.forEachIndexed { index, commHis ->
                    if (index == size - 1) {
                        updateTime = commHis.updateTime ?: ""
                    }
                }
            } else {
                hisList?.addAll(it?.list ?: ArrayList())
                it?.list?.lastOrNull()?.let { last -> updateTime = last.updateTime ?: "" }
            }
            hisAdapter?.notifyDataSetChanged()
        }
        // Pull-to-refresh is off, so new rows arrive only through the load-more footer.
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setRefreshFooter(ClassicsFooter(requireActivity()))
        binding?.refreshLayout?.setOnLoadMoreListener {
            when (title) {
                "踢人记录" -> {
                    // Sends the current cursor; the second lambda is the one that ends the
                    // footer's loading state.
                    chatViewModel.roomKickRecord(
                        mutableMapOf("roomId" to roomId!!, "updateTime" to updateTime),
                        {},
                        {
                            binding?.refreshLayout?.finishLoadMore()
                        },
                        {},
                        {}
                    )
                }

                "禁言列表" -> {
                    chatViewModel.roomForbidSayList(
                        mutableMapOf("roomId" to roomId!!, "updateTime" to updateTime),
                        {},
                        {
                            binding?.refreshLayout?.finishLoadMore()
                        },
                        {},
                        {}
                    )
                }

                "拉黑列表" -> {
                    chatViewModel.roomBlackList(
                        mutableMapOf("roomId" to roomId!!, "updateTime" to updateTime),
                        {},
                        {
                            binding?.refreshLayout?.finishLoadMore()
                        },
                        {},
                        {}
                    )
                }

                else -> {}
            }
        }
        // First request on display. updateTime is still "" here, so the matching observer takes
        // the replace branch.
        when (title) {
            "踢人记录" -> {
                chatViewModel.roomKickRecord(
                    mutableMapOf("roomId" to roomId!!, "updateTime" to updateTime),
                    {}, {}, {}, {}
                )
            }

            "禁言列表" -> {
                chatViewModel.roomForbidSayList(
                    mutableMapOf("roomId" to roomId!!, "updateTime" to updateTime),
                    {}, {}, {}, {}
                )
            }

            "拉黑列表" -> {
                chatViewModel.roomBlackList(
                    mutableMapOf("roomId" to roomId!!, "updateTime" to updateTime),
                    {}, {}, {}, {}
                )
            }

            else -> {}
        }
    }

    /**
     * State shared by the observers, the adapter and the click handlers.
     */
    var hisList: MutableList<CommHis>? = null
    var hisAdapter: BaseQuickAdapter<CommHis, BaseViewHolder>? = null
    var identity: String = ""
    /**
     * The operation most recently sent by roomManage, read by the roomManage observer to choose
     * between removing one row and clearing all rows.
     */
    var op: String = ""
    /**
     * Paging cursor taken from the last loaded row; "" marks the first page.
     */
    var updateTime = ""
    /**
     * Stays -1 until a row's button is tapped.
     */
    var rmPosition = -1

    /**
     * Called after a roomManage result. Shows the empty view when no rows remain; any title other
     * than the kick and block titles gets the mute list's empty text.
     */
    fun refEmptyView() {
        val size = hisList?.size ?: 0
        if (size == 0) {
            binding?.emptyView?.isVisible = true
            binding?.emptyText?.setText(
                when (title) {
                    "踢人记录" -> "暂无踢人记录"
                    "拉黑列表" -> "暂无拉黑记录"
                    else -> "暂无禁言记录"
                }
            )
        } else {
            binding?.emptyView?.isVisible = false
        }
    }

    /**
     * Stores `op` on the fragment before sending, so the LiveData observer can tell which
     * operation produced the result. Success and error are also reported here by toast.
     */
    fun roomManage(to: String, op: String) {
        this.op = op
        val mutableMapOf = mutableMapOf("roomId" to roomId!!, "op" to op)
        // A "to" key is added only for single-user cancels; the "all" operations pass an empty
        // string and send only roomId and op.
        if (!TextUtils.isEmpty(to)) {
            mutableMapOf["to"] = to
        }
        chatViewModel.roomManage(mutableMapOf,
            start = {}, complete = {},
            success = {
                ToastUtils.show("解除成功")
            },
            error = {
                ToastUtils.show(it.errorMessage)
            })
    }

}
