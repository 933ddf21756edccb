/*
 * Shows dispatch message records as a paged, pull-to-refresh list, using the last record's insert
 * time as the cursor for the next page. loadData passes the cursor in time to the view model; when
 * it is empty the result replaces the adapter's rows, otherwise the rows are appended.
 * Pull-to-refresh, a BuyOrderSuccessEvent and the fragment becoming menu-visible each clear the
 * cursor and reload. Load-more keeps the cursor. The fragment registers with EventBus in onCreated
 * and unregisters in onDestroy.
 */
package cn.calravio.usercenter.fragment

import android.graphics.Rect
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.event.BuyOrderSuccessEvent
import cn.calravio.common.extension.value
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.DistrubutionOrderListAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentMyBuyGrabOrderBinding
import cn.calravio.usercenter.vm.UserPageViewModel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyDispatchOrderFragment(private val mLayoutId: Int = R.layout.module_usercenter_fragment_my_buy_grab_order): DataBindingFragment<ModuleUsercenterFragmentMyBuyGrabOrderBinding>() {
    companion object {
        var pageSource: String = "orderList"
        fun newInstance(): MyDispatchOrderFragment {
            return MyDispatchOrderFragment()
        }
    }


    /**
     * Paging cursor. Empty means the next load starts from the first page.
     */
    private var time = ""
    private val viewModel: UserPageViewModel by  viewModel<UserPageViewModel>()
    private var status: String = ""
    private var updateTime: String? = ""
    /**
     * 10dp, used as the left and right inset of every row and the top inset of the first row.
     */
    private val mItemDecoration: Int = DimensionUtils.dp2px(10)
    private val adapter: DistrubutionOrderListAdapter by lazy { DistrubutionOrderListAdapter() }
    private fun loadData() {
        // Taken before the request because the success callback moves time to the next cursor, and
        // the list update at the end still needs to know whether this was a first-page load.
        val isFirstPage = time.isEmpty()
        viewModel.getDispatchMsgRecordList(time, {
            if (time.isEmpty()){
                binding?.refreshLayout?.finishRefresh()
            }else{
                binding?.refreshLayout?.finishLoadMore()
            }
            // On the last page both indicators are stopped, whichever kind of load started the
            // request.
            if (it.isLastPage == true){
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMore()
            }
            // This holds only when isLastPage is exactly false, so a null flag disables load-more
            // here.
            binding?.refreshLayout?.setEnableLoadMore(it.isLastPage == false)
            if (it.recordList?.size.value() > 0){
                // the last record's insert time is the cursor for the next page
                time =  it.recordList?.get(it.recordList.size - 1)?.insertAt.toString()
            }
            // For example, a refresh that returns 20 records replaces the rows with those 20, and
            // a later load-more that returns 5 leaves 25.
            if (isFirstPage) adapter.setList(it.recordList) else adapter.addData(it.recordList.orEmpty())
            binding?.refreshLayout?.setEnableLoadMore(!it.isLastPage.value())
            // The empty view follows the row count the adapter holds after the update, not the size
            // of the response.
            binding?.emptyView?.isVisible = adapter.data.size == 0
        },{
            // On failure both indicators stop and the rows already shown are kept, so the empty
            // view appears only if nothing was loaded before.
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
            binding?.emptyView?.isVisible = adapter.data.size == 0
        })
    }
    override fun getMLayoutId(): Int = mLayoutId
    override fun onCreated() {
        // The guard keeps a second onCreated from registering again, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.right = mItemDecoration
                outRect.left = mItemDecoration
                // Only the first row gets a top inset, so rows are not spaced apart vertically by
                // this decoration.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = mItemDecoration
                }
            }
        })
        binding?.recyclerView?.adapter = adapter
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing the cursor makes the result replace the list instead of extending it.
                time = ""
                loadData()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The event is delivered on the main thread, so the reload starts there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: BuyOrderSuccessEvent) {
        time = ""
        loadData()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Each time the fragment becomes menu-visible, the list is reloaded from the first page.
        if (menuVisible) {
            time = ""
            loadData()
        }
    }
}
