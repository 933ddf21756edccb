/*
 * Shows a paged list of rush orders pushed to the current user, with the refresh layout driving
 * each load. mPageTag is the shared paging cursor: clearing it and calling loadData fetches the
 * first page and replaces the list, while leaving it set appends the next page. A pull-to-refresh,
 * a confirmed text or voice dialog, a BuyOrderSuccessEvent from EventBus and the fragment becoming
 * menu-visible all restart from the first page. onCreated has to run before any load, because it
 * wires the adapter, the listeners and the EventBus registration that onDestroy later removes.
 */
package cn.calravio.usercenter.fragment

import android.graphics.Rect
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.event.BuyOrderSuccessEvent
import cn.calravio.common.extension.value
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.GrabOrderListAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentMyBuyGrabOrderBinding
import cn.calravio.usercenter.dialog.OrderTextInputDialogFragment
import cn.calravio.usercenter.dialog.QiangDanVoiceRecordDialogFragment
import cn.calravio.usercenter.vm.UserPageViewModel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * mLayoutId defaults to the grab-order layout and is handed back through getMLayoutId.
 */
class MyRushOrderFragment(private val mLayoutId: Int = R.layout.module_usercenter_fragment_my_buy_grab_order) : DataBindingFragment<ModuleUsercenterFragmentMyBuyGrabOrderBinding>() {

    private val viewModel by viewModel<UserPageViewModel>()

    private var status: String = ""

    /**
     * Cursor sent with each request; null and empty both count as the first page in loadData.
     */
    private var mPageTag: String? = ""
    /**
     * Ten dp converted to pixels once and reused as the spacing around every item.
     */
    private val mItemDecoration = DimensionUtils.dp2px(10)

    companion object {

        fun newInstance(): MyRushOrderFragment {
            return MyRushOrderFragment()
        }
    }

    private val mAdapter by lazy {
        GrabOrderListAdapter()
    }

    override fun onCreated() {
        // The isRegistered check stops a repeated onCreated from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item gets side and top spacing, so neighbours are separated by a single
                // gap.
                outRect.right = mItemDecoration
                outRect.left = mItemDecoration
                outRect.top = mItemDecoration
                // Only the last adapter position also gets bottom spacing; with three items that
                // is position 2, and with none nothing matches.
                if (parent.getChildAdapterPosition(view) == mAdapter.data.size - 1) {
                    outRect.bottom = mItemDecoration
                }
            }
        })
        binding?.recyclerView?.adapter = mAdapter
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing the cursor makes loadData treat the reply as a first page and replace
                // the list.
                mPageTag = ""
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Keeps the cursor from the last non-empty page so the following page is
                // requested.
                loadData()
            }
        })
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = mAdapter.data[position]
            // Rows without an order id are ignored, so no dialog opens for them.
            val orderId = data?.orderId ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tvText -> {
                    recordText(orderId)
                }

                R.id.tvVoice -> {
                    recordVoice(orderId)
                }
            }
        }
    }

    private fun loadData() {
        // Taken when the request is sent, so this result answers a refresh rather than a
        // load-more even if another reply has moved mPageTag meanwhile.
        val isFirstPage = mPageTag.isNullOrEmpty()
        viewModel.getOrderPushToMeList(mPageTag,
            {
                if (isFirstPage) {
                    binding?.refreshLayout?.finishRefresh()
                } else {
                    binding?.refreshLayout?.finishLoadMore()
                }
                // The cursor moves only when the page held orders; after an empty page a load-more
                // asks for the same page again.
                if ((orderL?.size).value() > 0) {
                    mPageTag = pageTag
                }
                if (isFirstPage) {
                    // A first page replaces the whole list, while later pages are appended below.
                    mAdapter.setList(orderL)
                } else {
                    orderL?.let { mAdapter.addData(it) }
                }
                // Tells the refresh layout whether further pages exist, which stops further
                // load-more requests.
                binding?.refreshLayout?.setNoMoreData(isLastPag.value())
                binding?.emptyView?.isVisible = mAdapter.data.size == 0
                if (mAdapter.data.size == 0) {
                    showEmpty(false, true)
                } else {
                    showEmpty(false, false)
                }
            }, {
                ToastUtils.show(it.errorMessage)
                if (isFirstPage) {
                    binding?.refreshLayout?.finishRefresh()
                } else {
                    binding?.refreshLayout?.finishLoadMore()
                }
                // On failure the empty view shows the network message even when rows are already
                // listed.
                showEmpty(true, true)
            }
        )
    }

    private fun recordText(orderId: String) {
        // The dialog is added through the host activity's fragment manager, so nothing opens when
        // the context is not a BaseActivity.
        if (this.context is BaseActivity<*>) {
            val dialog = OrderTextInputDialogFragment.newInstance()
            dialog.orderId = orderId
            (this.context as BaseActivity<*>).supportFragmentManager.beginTransaction()
                .add(dialog, "recordText").commitAllowingStateLoss()
            // On confirm the list reloads from the first page before the dialog is dismissed.
            dialog.onConfirm = {
                mPageTag = ""
                loadData()
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    private fun recordVoice(orderId: String) {
        if (this.context is BaseActivity<*>) {
            // While the user holds a mic seat, a centred toast is shown and no recording dialog
            // opens.
            if (LiveRoomHolder.isSelfOnMic()) {
                ToastUtils.showCenter("您当前正在麦位上，需要下麦后才可以录音")
                return
            }

            val dialog = QiangDanVoiceRecordDialogFragment.newInstance()
            dialog.orderId = orderId
            (this.context as BaseActivity<*>).supportFragmentManager.beginTransaction()
                .add(dialog, "recordVoice")
                .commitAllowingStateLoss()
            // As with the text dialog, confirming reloads from the first page and then dismisses.
            dialog.onConfirm = {
                mPageTag = ""
                loadData()
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    private fun showEmpty(netError: Boolean, isVisible: Boolean) {
        // 显示缺省页
        binding?.emptyView?.isVisible = isVisible
        // The tip text is only updated when the view is shown; netError picks the network message
        // over the no-orders one.
        if (isVisible) {
            binding?.tvEmptyTips?.text = if (netError)
                AppResourcesUtil.getString(R.string.no_network)
            else
                AppResourcesUtil.getString(R.string.no_orders_data)
        }
    }

    override fun getMLayoutId() = mLayoutId

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onCreated so the event stops reaching this fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so loadData may touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: BuyOrderSuccessEvent) {
        // 我的抢单
        mPageTag = ""
        loadData()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Each time the fragment is marked menu-visible, the list restarts from the first page.
        if (menuVisible) {
            mPageTag = ""
            loadData()
        }
    }
}
