/*
 * Shows a paged list of scramble orders with pull-to-refresh and load-more, fetched through
 * UserPageViewModel.getQiangDanList using a page tag. Swipe refresh, becoming visible, a
 * BuyOrderSuccessEvent and a confirmed record dialog each reset mPageTag to empty and call
 * loadData, which replaces the list. Load-more calls loadData with the stored tag, which appends
 * to the list. Item taps open order details, a chat, or a text or voice record dialog. EventBus
 * registration in onCreated is paired with unregistering in onDestroy.
 */
package cn.calravio.usercenter.fragment

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.event.BuyOrderSuccessEvent
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.ScrambleOrderAdapter
import cn.calravio.usercenter.data.OrderInfoBean
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentScrambleOrderRecordBinding
import cn.calravio.usercenter.dialog.OrderTextInputDialogFragment
import cn.calravio.usercenter.dialog.QiangDanVoiceRecordDialogFragment
import cn.calravio.usercenter.event.GoAccpetRecordEvent
import cn.calravio.usercenter.listener.OrderItemClickListener
import cn.calravio.usercenter.vm.UserPageViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 订单管理
 */
class ScrambleRecordRecordFragment constructor(
    private val mLayoutId: Int = R.layout.module_usercenter_fragment_scramble_order_record
) : DataBindingFragment<ModuleUsercenterFragmentScrambleOrderRecordBinding>() {

    /**
     * Comes from the constructor; newInstance uses the default record layout.
     */
    override fun getMLayoutId(): Int = mLayoutId

    private var mAdapter: ScrambleOrderAdapter? = null
    private val viewmodel: UserPageViewModel by viewModel()
    /**
     * An empty or null value means the first page is requested. After a non-empty page it holds
     * the tag for the next page, which the next load-more sends.
     */
    private var mPageTag: String? = ""
    /**
     * 10dp is converted to pixels once and used as each item's top, left and right inset.
     */
    private var mItemDecoration: Int = DimensionUtils.dp2px(10)

    companion object {
        fun newInstance(): ScrambleRecordRecordFragment {
            return ScrambleRecordRecordFragment()
        }
    }

    private fun loadData() {
        // The tag is captured before the request, so the callbacks choose between replace and
        // append by the tag actually sent. This holds even if a refresh resets mPageTag while a
        // load-more is still in flight.
        val requestTag = mPageTag
        viewmodel.getQiangDanList(requestTag, {
            // Empty tag: this is a first page, so the adapter contents are replaced and the
            // refresh spinner is stopped.
            if (requestTag.isNullOrEmpty()) {
                mAdapter?.setList(orderL)
                binding?.apply {
                    refreshLayout.finishRefresh()
                    emptyView.visibility =
                        if (orderL?.isEmpty() == true) View.VISIBLE else View.GONE
                }
            } else {

                // Non-empty tag: the page is appended to the rows already shown.
                orderL?.let {
                    mAdapter?.addData(it)
                }


                binding?.apply {
                    refreshLayout.finishLoadMore()
                    // Rows are being appended, so the empty placeholder is hidden here; the check
                    // below can show it again.
                    if (emptyView.isVisible) {
                        emptyView.visibility = View.GONE
                    }
                }
            }


            //数据为空了，或者是第一次进入的空数据，都设置没有下一页
            if (orderL.isNullOrEmpty() || (mAdapter?.data?.isEmpty() == true)) {
                binding?.refreshLayout?.apply {
                    finishRefresh()
                    setEnableLoadMore(false)
                }
            } else {
                // The next tag is stored only for a non-empty page. For example, 10 orders with
                // tag "x" make the next onLoadMore send "x". An empty page leaves the tag
                // unchanged and turns load-more off.
                mPageTag = pageTag
                binding?.refreshLayout?.setEnableLoadMore(true)
            }

            // This runs last and decides the placeholder's final state from the whole adapter, not
            // just this page. For example, an empty page appended to an empty adapter shows it.
            binding?.emptyView?.apply {
                visibility = if (mAdapter?.data?.isEmpty() == true) View.VISIBLE else View.GONE
            }
        }, {
            //失败
            if (requestTag.isNullOrEmpty()) {
                binding?.refreshLayout?.finishRefresh()
            } else {
                binding?.refreshLayout?.finishLoadMore()
            }
        })
    }

    private val orderItemClickListener = object : OrderItemClickListener {
        override fun onItemClick(order: OrderRecordInoBean?) {
            // Opens the order detail screen with the whole record and its order id, and with the
            // buddy section turned off.
            ARouter.getInstance().build("/usercenter/order/details")
                .withSerializable("params_order_record_ino_bean", order)
                .withString("params_order_id", order?.ordersInfo?.id)
                .withBoolean("params_order_showBuudy", false)
                .navigation()
        }

        // This callback and those below it, up to toChat, are empty, so these actions do nothing
        // from this list.
        override fun onEnterUserPage(userInfo: UserInfo?) {
        }

        override fun userApplyRefund(order: OrderRecordInoBean?) {
        }

        override fun onUserAppeal(order: OrderRecordInoBean) {
        }

        override fun toPay(position: Int, orderId: String, bindOrderId: String?, source: String?) {
        }

        override fun onAgainOrder(order: OrderRecordInoBean) {
        }

        override fun onMasterAgreeOrder(order: OrderRecordInoBean?) {
        }


        override fun onMasterRejectOrder(order: OrderRecordInoBean?) {
        }

        override fun onUserConfrimComplete(order: OrderRecordInoBean?) {
        }

        override fun onMasterAgreeRefund(order: OrderRecordInoBean?) {
        }

        override fun onMasterRejectRefund(order: OrderRecordInoBean?) {

        }

        override fun onMasterConfrimComplete(order: OrderRecordInoBean?) {
        }

        override fun onBuyOrderAppraise(order: OrderRecordInoBean?) {
        }


        override fun toChat(userInfo: UserInfo?, order: OrderInfoBean?) {
            if (userInfo == null) {
                return
            }
            // Taps closer together than 1000 ms are ignored.
            if (ClickUtils.isClickAvalible(1000)) {
                // The logged-in uid is captured before the async calls. It is compared again after
                // the session check so that a changed login does not open this chat.
                val uid = UserUtils.getUserInfo().uid
                AliLogService2.upChatClickLog(
                    hashMapOf(
                        "uid" to userInfo.uid,
                        "source" to "orderList",
                        "oid" to order?.id,
                        "sid" to order?.commodity?.id
                    )
                )
                viewmodel.createConverastion(userInfo.uid, {
                    // A missing conversation id becomes an empty string before the session is set
                    // up.
                    val conversationId = it.conversationId ?: ""
                    lifecycleScope.launch {
                        val ok = ConversationManager.ensureSingleChatSession(
                            conversationId,
                            userInfo.uid,
                            uid
                        )
                        if (ok && UserUtils.getUserInfo().uid == uid) {
                            // The fragment may have been detached while the coroutine ran, so
                            // navigation happens only while it is added and has a view.
                            if (isAdded && view != null) {
                                ARouter.getInstance().build("/module_chat/chat_activity")
                                    .withString("params_conversation_id", conversationId)
                                    .withString("params_uid", userInfo.uid)
                                    .withString("params_nickname", userInfo.name)
                                    .withString(
                                        "params_skill_source",
                                        "ScrambleRecordRecordFragment"
                                    )
                                    .withBoolean("params_chat_is_sayhello", false)
                                    .navigation()
                            }
                        } else {
                            // Shown when the session check fails or the logged-in uid changed
                            // during the call.
                            ToastUtils.show("会话准备失败，请重试")
                        }
                    }
                }, {
                    ToastUtils.show(it.errorMessage)
                })
            }
        }

    }


    private fun recordText(orderId: String) {
        // The dialog needs the hosting BaseActivity's fragment manager. Under any other context,
        // nothing happens.
        if (context is BaseActivity<*>) {
            val inputDialog = OrderTextInputDialogFragment.newInstance()
            inputDialog.orderId = orderId
            (context as BaseActivity<*>).supportFragmentManager.beginTransaction()
                .add(inputDialog, "recordText").commitAllowingStateLoss()
            // commit is asynchronous, so this callback is set before the dialog can be shown.
            // Confirming closes the dialog and reloads from page one.
            inputDialog.onConfirm = {
                inputDialog.dismissAllowingStateLoss()
                refreshData()
            }
        }

    }

    private fun recordVoice(orderId: String) {
        if (context is BaseActivity<*>) {
            // Recording is refused while the user is on a live-room mic.
            if (LiveRoomHolder.isSelfOnMic()) {
                ToastUtils.showCenter("您当前正在麦位上，需要下麦后才可以录音")
                return
            }
            val inputDialog = QiangDanVoiceRecordDialogFragment.newInstance()
            inputDialog.orderId = orderId
            (context as BaseActivity<*>).supportFragmentManager.beginTransaction()
                .add(inputDialog, "recordVoice").commitAllowingStateLoss()
            inputDialog.onConfirm = {
                inputDialog.dismissAllowingStateLoss()
                refreshData()
            }
        }
    }


    /**
     * Reloads from the first page and dismisses any loading popup that is showing.
     */
    internal fun refreshData() {
        mPageTag = ""
        loadData()
        LoadingPopupViewUtils.dismiss()
    }

    override fun onCreated() {
        // EventBus rejects a second registration of the same subscriber, so registration happens
        // only when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.let { binding ->
            mAdapter = ScrambleOrderAdapter()
            // Only the top, left and right sides are inset, so the gap between rows comes from
            // each row's top offset.
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The superclass leaves the offsets at zero, which keeps the bottom inset at
                    // zero.
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.top = mItemDecoration
                    outRect.left = mItemDecoration
                    outRect.right = mItemDecoration
                }
            })
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = mAdapter

        }

        mAdapter?.setOrderItemClickListener(orderItemClickListener)

        mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Returns without acting when the position has no row or the order has no orderId.
                val order = mAdapter?.data?.get(position) ?: return
                val orderId = order.orderId ?: return
                when (view.id) {
                    R.id.btnGoAccpetRecord -> {
                        // Only posts an event, leaving the reaction to whatever subscribes to
                        // GoAccpetRecordEvent.
                        EventBus.getDefault().post(GoAccpetRecordEvent())
                    }
                    R.id.btnVoice -> {
                        recordVoice(orderId)
                    }
                    R.id.btnText -> {
                        recordText(orderId)
                    }
                }
            }
        })




        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Uses the tag stored by the last non-empty page, so the next page is appended.
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageTag = ""
                loadData()
            }

        })
    }


    /**
     * Each time the fragment becomes menu-visible, the list reloads from page one. The binding
     * calls are null-safe, which skips UI updates before the view exists.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            mPageTag = ""
            loadData()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreated.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because loadData updates views. A successful purchase reloads
     * from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: BuyOrderSuccessEvent) {
        mPageTag = ""
        loadData()
    }
}
