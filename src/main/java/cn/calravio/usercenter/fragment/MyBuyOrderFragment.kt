/*
 * Shows one paged list of orders, either the user's purchases or the orders they accepted, chosen
 * by the isBuyOrder argument, and turns taps on list items into order actions. loadData asks
 * OrderViewModel for a page, using updateTime as a cursor: an empty cursor means a first page that
 * replaces the list, and any other value appends the next page. Pull-to-refresh, refreshData,
 * EventBus events and becoming the current page all reset the cursor and reload.
 * orderRefreshPending holds back a reload until the fragment is resumed and visible. Each item
 * action passes the order id and handler objects built with this fragment to a view model call.
 */
package cn.calravio.usercenter.fragment

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager

import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.event.BuyOrderSuccessEvent
import cn.calravio.common.core.event.OrderStatusChangedEvent
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.OrderAdapter
import cn.calravio.usercenter.data.OrderInfoBean
import cn.calravio.usercenter.data.OrderRecordInoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentMyBuyOrderBinding
import cn.calravio.usercenter.dialog.OrderSkillAppraiseDIalogFragment
import cn.calravio.usercenter.dialog.SkillOrderDialogFragment
import cn.calravio.usercenter.listener.OrderItemClickListener
import cn.calravio.usercenter.vm.OrderViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *
 * description 买单Fragment
 * @attar mLayoutId 布局资源文件ID
 */
class MyBuyOrderFragment(@LayoutRes private val mLayoutId: Int = R.layout.module_usercenter_fragment_my_buy_order) :
    DataBindingFragment<ModuleUsercenterFragmentMyBuyOrderBinding>() {

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance of this
         * fragment.
         */
        var pageSource: String = "orderList"

        fun newInstance(orderStatus: String?, isBuyOrder: Boolean? = true): MyBuyOrderFragment {
            // The values go in the arguments, so a fragment the system recreates keeps them, and
            // the layout ID always takes its default here. A null status becomes "" and a null
            // isBuyOrder becomes true.
            val fragment = MyBuyOrderFragment()
            fragment.arguments = Bundle().apply {
                putString("status", orderStatus ?: "")
                putBoolean("isBuyOrder", isBuyOrder ?: true)
            }
            return fragment
        }
    }

    /**
     * Returns the constructor value, which newInstance leaves at the default layout.
     */
    override fun getMLayoutId(): Int {
        return mLayoutId
    }

    /**
     * Resolved lazily through Koin on first access and scoped to this fragment.
     */
    val viewmodel by viewModel<OrderViewModel>()
    /**
     * Created in onCreated and set back to null in onDestroyView, so every use goes through a
     * null-safe call.
     */
    var adapter: OrderAdapter? = null
    /**
     * Read from the arguments on every access; it falls back to "" when there are no arguments.
     */
    private val status get() = arguments?.getString("status") ?: ""
    /**
     * Paging cursor: null or empty makes the next load a first page; after a full page it holds
     * the last row's updateTime.
     */
    private var updateTime: String? = ""
    /**
     * Defaults to true when the arguments or the key are missing; it picks the view model query,
     * the adapter mode and the detail screen flag.
     */
    private val isBuyOrder get() = arguments?.getBoolean("isBuyOrder", true) ?: true
    /**
     * Set when a reload was asked for while the fragment could not show it, and cleared whenever
     * that deferred reload runs.
     */
    private var orderRefreshPending = false

    /**
     * Example: the cursor is "" and 20 rows come back, so the list is cleared and filled, the
     * cursor moves to row 20's updateTime and load more is enabled. The next onLoadMore sends that
     * cursor; if 7 rows come back they are appended and load more is turned off. Both branches
     * follow the same path and differ only in the query.
     */
    private fun loadData() {
        if (isBuyOrder) {
            viewmodel.getBuyOrders(
                status,
                updateTime,
                success = {
                    if (updateTime.isNullOrEmpty()) {
                        adapter?.clear()
                        adapter?.modifyData(multiOrderInfoAndUserInfo)
                        binding?.refreshLayout?.finishRefresh()
                        // The empty view is shown only when a first page comes back with zero
                        // rows.
                        if (multiOrderInfoAndUserInfo?.size == 0) {
                            binding?.emptyView?.visibility = View.VISIBLE
                        } else {
                            binding?.emptyView?.visibility = View.GONE
                        }
                    } else {
                        adapter?.modifyData(multiOrderInfoAndUserInfo)
                        binding?.refreshLayout?.finishLoadMore()
                        // Appended rows mean the list is no longer empty, so a leftover empty view
                        // is hidden.
                        if (binding?.emptyView?.visibility == View.VISIBLE)
                            binding?.emptyView?.visibility = View.GONE
                    }

                    if (multiOrderInfoAndUserInfo.isNullOrEmpty() || multiOrderInfoAndUserInfo.size < 20) {
                        binding?.refreshLayout?.finishRefresh()
                        binding?.refreshLayout?.setEnableLoadMore(false)
                    } else {
                        updateTime = multiOrderInfoAndUserInfo[multiOrderInfoAndUserInfo.lastIndex].ordersInfo?.updateTime?.toString()
                        binding?.refreshLayout?.setEnableLoadMore(true)
                    }
                },
                error = {
                    if (updateTime.isNullOrEmpty()) {
                        binding?.refreshLayout?.finishRefresh()
                    } else {
                        binding?.refreshLayout?.finishLoadMore()
                    }
                }
            )
        } else {
            // Same flow as the purchase branch, fed by accepted orders.
            viewmodel.getAcceptOrders(
                status,
                updateTime,
                success = {
                    if (updateTime.isNullOrEmpty()) {
                        adapter?.clear()
                        adapter?.modifyData(multiOrderInfoAndUserInfo)
                        binding?.refreshLayout?.finishRefresh()
                        if (multiOrderInfoAndUserInfo?.size == 0) {
                            binding?.emptyView?.visibility = View.VISIBLE
                        } else {
                            binding?.emptyView?.visibility = View.GONE
                        }
                    } else {
                        adapter?.modifyData(multiOrderInfoAndUserInfo)
                        binding?.refreshLayout?.finishLoadMore()
                        if (binding?.emptyView?.visibility == View.VISIBLE)
                            binding?.emptyView?.visibility = View.GONE
                    }

                    if (multiOrderInfoAndUserInfo.isNullOrEmpty() || multiOrderInfoAndUserInfo.size < 20) {
                        binding?.refreshLayout?.setEnableLoadMore(false)
                    } else {
                        updateTime = multiOrderInfoAndUserInfo[multiOrderInfoAndUserInfo.lastIndex].ordersInfo?.updateTime?.toString()
                        binding?.refreshLayout?.setEnableLoadMore(true)
                    }
                },
                error = {
                    if (updateTime.isNullOrEmpty()) {
                        binding?.refreshLayout?.finishRefresh()
                    } else {
                        binding?.refreshLayout?.finishLoadMore()
                    }
                }
            )
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // Besides reloading from the first page, this closes any loading popup that an item action
        // left open.
        updateTime = ""
        LoadingPopupViewUtils.dismiss()
        loadData()
    }

    /**
     * Registration is guarded because this can run again for a new view while the instance is
     * still registered; the matching unregister happens only in onDestroy.
     */
    override fun onCreated() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // If binding is null, no adapter is created and the listener call below does nothing.
        binding?.let {
            adapter = OrderAdapter(requireContext(), isBuyOrder)
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = adapter
        }
        adapter?.setOrderItemClickListener(orderItemClickListener)
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh clears the cursor; load more keeps it so that the next page is asked
                // for.
                updateTime = ""
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Paired with the guarded register in onCreated, so the bus does not keep a reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Runs before super so that the recycler view, the adapter and the listener, which refers
        // to this fragment, are unlinked together with the old view.
        binding?.recyclerView?.adapter = null
        adapter?.setOrderItemClickListener(null)
        adapter = null
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, and reloads the first page right away whether or not the
     * fragment is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: BuyOrderSuccessEvent) {
        updateTime = ""
        loadData()
    }

    /**
     * Marks a reload as pending and runs it only if the fragment is resumed and visible. Otherwise
     * onResume or setMenuVisibility picks it up later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderStatusChanged(event: OrderStatusChangedEvent) {
        orderRefreshPending = true
        if (isResumed && isVisible) {
            orderRefreshPending = false
            updateTime = ""
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only a pending reload, and only while visible, so a plain resume does not reload.
        if (orderRefreshPending && isVisible) {
            orderRefreshPending = false
            updateTime = ""
            loadData()
        }
    }

    /**
     * When the host marks this fragment as the current one, it reloads if the view exists.
     * Otherwise it sets the pending flag so that onResume loads the list once the view is up.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            if (isAdded && view != null) {
                orderRefreshPending = false
                updateTime = ""
                loadData()
            } else {
                orderRefreshPending = true
            }
        }
    }

    /**
     * Most actions follow one pattern: skip a null order or ordersInfo, show the loading popup,
     * and call the view model with the order id and handlers built with this fragment.
     */
    private val orderItemClickListener = object : OrderItemClickListener {
        override fun onItemClick(order: OrderRecordInoBean?) {
            // Passes the whole order, its id, and isBuyOrder so the detail screen knows which side
            // is viewing.
            ARouter.getInstance().build("/usercenter/order/details")
                .withSerializable("params_order_record_ino_bean", order)
                .withString("params_order_id", order?.ordersInfo?.id)
                .withBoolean("params_order_showBuudy", isBuyOrder) //判断是否是用户视角
                .navigation()
        }

        // The success handler gets this fragment; the error handler is a shared object that does
        // not.
        override fun onMasterAgreeRefund(order: OrderRecordInoBean?) {
            order?.let { it ->
                it.ordersInfo?.let {
                    LoadingPopupViewUtils.showLoading(requireContext())
                    viewmodel.masterAgreeRefundByBuddy(
                        it.id,
                        success = AgreeRefundSuccess(this@MyBuyOrderFragment),
                        error = AgreeRefundError
                    )
                }
            }
        }

        // Unlike the other master actions, the error handler here also gets this fragment.
        override fun onMasterRejectOrder(order: OrderRecordInoBean?) {
            order?.let { order ->
                order.ordersInfo?.let {
                    LoadingPopupViewUtils.showLoading(requireContext())
                    viewmodel.rejectOrder(
                        it.id,
                        success = RejectOrderSuccess(this@MyBuyOrderFragment),
                        error = RejectOrderError(this@MyBuyOrderFragment)
                    )
                }
            }
        }

        override fun onMasterRejectRefund(order: OrderRecordInoBean?) {
            order?.let { it ->
                it.ordersInfo?.let {
                    LoadingPopupViewUtils.showLoading(requireContext())
                    viewmodel.masterRejectRefundByBuddy(
                        it.id,
                        success = RejectRefundSuccess(this@MyBuyOrderFragment),
                        error = RejectRefundError
                    )
                }
            }
        }

        override fun onMasterAgreeOrder(order: OrderRecordInoBean?) {
            order?.let { order ->
                order.ordersInfo?.let {
                    LoadingPopupViewUtils.showLoading(requireContext())
                    viewmodel.acceptOrder(
                        it.id,
                        success = AgreeOrderSuccess(this@MyBuyOrderFragment),
                        error = AgreeOrderError
                    )
                }
            }
        }

        // The user completes through the consumer endpoint and the master through the buddy
        // endpoint in the next method.
        override fun onUserConfrimComplete(order: OrderRecordInoBean?) {
            order?.let { order ->
                order.ordersInfo?.let {
                    LoadingPopupViewUtils.showLoading(requireContext())
                    viewmodel.confirmOrderCompleteByConsumer(
                        it.id,
                        success = UserConfirmCompleteSuccess(this@MyBuyOrderFragment),
                        error = ConfirmCompleteErrorHandler
                    )
                }
            }
        }

        override fun onMasterConfrimComplete(order: OrderRecordInoBean?) {
            order?.let { order ->
                order.ordersInfo?.let {
                    LoadingPopupViewUtils.showLoading(requireContext())
                    viewmodel.confirmOrderCompleteByBuddy(
                        it.id,
                        success = ConfirmCompleteByBuddySuccess(this@MyBuyOrderFragment),
                        error = ConfirmCompleteByBuddyError
                    )
                }
            }
        }

        // A source of "findBuddy" sends bindOrderId through findBuudyOrderPay; any other source,
        // including null, uses orderPay. The row position goes to the success handler.
        override fun toPay(position: Int, orderId: String, bindOrderId:String?, source: String?) {
            LoadingPopupViewUtils.showLoading(requireActivity())
            if ("findBuddy" == source) {
                viewmodel.findBuudyOrderPay(
                    orderId,
                    bindOrderId,
                    PayConfirmedHandler(this@MyBuyOrderFragment, position),
                    PayFailedHandler(this@MyBuyOrderFragment)
                )
            } else {
                viewmodel.orderPay(
                    orderId,
                    OrderPaidHandler(this@MyBuyOrderFragment, position),
                    OrderPayFailedHandler(this@MyBuyOrderFragment)
                )
            }
        }

        // A null userInfo does nothing, and the click goes ahead only when
        // ClickUtils.isClickAvalible(1000) allows it. A click log with the partner uid, order id
        // and commodity id is sent before the conversation is created. The current user's uid is
        // read at tap time and passed to the success handler.
        override fun toChat(userInfo: UserInfo?, order: OrderInfoBean?) {
            userInfo?.let {
                if (ClickUtils.isClickAvalible(1000)) {
                    val consumerID = UserUtils.userInfo.uid
                    AliLogService2.upChatClickLog(
                        hashMapOf(
                            "uid" to it.uid,
                            "source" to "orderList",
                            "oid" to order?.id,
                            "sid" to order?.commodity?.id,
                        )
                    )
                    viewmodel.createConverastion(
                        taUid = it.uid,
                        success = ConversationCreatedHandler(this@MyBuyOrderFragment, userInfo, consumerID),
                        error = ConversationCreateErrorHandler
                    )
                }
            }
        }


        // The parameter is non-null, so only a missing ordersInfo stops the call.
        override fun onUserAppeal(order: OrderRecordInoBean) {
            order?.let { it ->
                it.ordersInfo?.let {
                    LoadingPopupViewUtils.showLoading(requireContext())
                    viewmodel.userAppeal(
                        it.id,
                        success = UserAppealSuccess(this@MyBuyOrderFragment),
                        error = UserAppealError
                    )

                }
            }
        }

        // Sets isSelected on the order's own commodity object and wraps it in a one-item list. No
        // dialog opens when the commodity is null.
        override fun onAgainOrder(order: OrderRecordInoBean) {
            val skillInfoBeans: MutableList<SkillInfoBean> = ArrayList()
            order.ordersInfo?.commodity?.isSelected = true
            order.ordersInfo?.commodity?.let { skillInfoBeans.add(it) }
            val skillInfo = SkillInfoBeanDTO(skillInfoBeans)
            val skillOrderDialogFragment =
                order.ordersInfo?.commodity?.let {
                    SkillOrderDialogFragment.newInstance(
                        it,
                        skillInfo,
                        order.userInfo
                    )
                }
            skillOrderDialogFragment?.showDialog(childFragmentManager)
        }

        override fun onBuyOrderAppraise(order: OrderRecordInoBean?) {
           // commitAllowingStateLoss does not throw after the state has been saved. The commit
           // runs later, so onSave is set before the dialog is attached.
           val dialog = OrderSkillAppraiseDIalogFragment.newInstance()
                childFragmentManager.beginTransaction()
                    .add(dialog,"OrderSkillAppraiseDIalogFragment")
                    .commitAllowingStateLoss()
            dialog.onSave = BuyOrderAppraiseAction(this@MyBuyOrderFragment,order)
        }

        // The request goes to viewmodel.agreeRefundByBuddy with the order id, and the loading
        // popup is shown on the activity.
        override fun userApplyRefund(order: OrderRecordInoBean?) {
            order?.let { it ->
                it.ordersInfo?.let {
                    LoadingPopupViewUtils.showLoading(requireActivity())
                    viewmodel.agreeRefundByBuddy(
                        it.id,
                        success = RefundAppliedHandler(this@MyBuyOrderFragment),
                        error = RefundFailedHandler
                    )
                }
            }
        }

        override fun onEnterUserPage(userInfo: UserInfo?) {
            //进人用户页面
        }
    }
}
