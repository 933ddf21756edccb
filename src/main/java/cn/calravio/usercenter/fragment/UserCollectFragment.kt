/*
 * Shows the user's collected rooms in a list with pull-to-refresh and paged load-more, and lets
 * each room be uncollected after a confirm dialog. The lastTime field is the shared paging cursor:
 * an empty value asks for the first page, and a non-empty one asks for the page after that item.
 * loadData reads the cursor to decide whether a result replaces the list or is appended to it.
 * cancelRoomCollect removes the row locally and, once the list is empty, resets the cursor and
 * reloads.
 */
package cn.calravio.usercenter.fragment

import android.view.View

import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.RoomCollectListAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentUserCollectListBinding
import cn.calravio.usercenter.dialog.UnfollowDialogFragment
import cn.calravio.usercenter.vm.UserCircleRecordViewModel

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id defaults to the collect-list layout and is returned as-is by getMLayoutId.
 */
class UserCollectFragment(private val mLayoutId: Int = R.layout.module_usercenter_fragment_user_collect_list) :
    DataBindingFragment<ModuleUsercenterFragmentUserCollectListBinding>() {
    override fun getMLayoutId(): Int = mLayoutId

    companion object {

        fun newInstance(): UserCollectFragment {
            return UserCollectFragment()
        }
    }

    private val viewModel by viewModel<UserCircleRecordViewModel>()

    private var adapter: RoomCollectListAdapter? = null
    /**
     * Null or empty means the next request is a first-page load, and a refresh resets it to "".
     */
    private var lastTime: String? = ""

    override fun onCreated() {
        binding?.let {
            adapter = RoomCollectListAdapter()
            it.recyclerView.adapter = adapter
        }

        activity?.let { ctx -> binding?.refreshLayout?.setRefreshFooter(ClassicsFooter(ctx)) }
        // Load-more stays off until a first page arrives with at least one item.
        binding?.refreshLayout?.setEnableLoadMore(false)

        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                lastTime = ""
                loadData()
            }
        });

        // The position is captured when the button is clicked and is used later, when the user
        // confirms the dialog.
        adapter?.setBtnListener { roomId, position ->
            val fragment = UnfollowDialogFragment.newInstance(getString(R.string.cancel_collect))
            childFragmentManager.beginTransaction()
                .add(fragment, "UnfollowDialogFragment").commitAllowingStateLoss()
            fragment.setConfirmListener {
                cancelRoomCollect(roomId, position)
            }

        }

        loadData()
    }

    private fun loadData() {
        viewModel.getRoomCollectList(lastTime, {
            // A first page replaces the adapter data. For example, after onRefresh sets lastTime
            // to "", a result with 3 items shows 3 rows and hides the empty view.
            if (lastTime.isNullOrEmpty()) {
                binding?.refreshLayout?.finishRefresh()
                it.list?.let { list ->
                    adapter?.setList(list)
                }
                if (it.list?.size == 0) {
                    binding?.emptyView?.visibility = View.VISIBLE
                } else {
                    binding?.emptyView?.visibility = View.GONE
                }
                // An empty first page leaves load-more off, so no further page is requested.
                binding?.refreshLayout?.setEnableLoadMore(!it.list.isNullOrEmpty())
            } else {
                // On an appended page, hide the empty view if it is still showing.
                if (binding != null && binding?.emptyView?.visibility == View.VISIBLE) {
                    binding?.emptyView?.visibility = View.GONE
                }
                it.list?.let { list ->
                    adapter?.addData(list)
                }
                binding?.refreshLayout?.finishLoadMore()
            }

            // The update time of the last item is the cursor for the next page
            if (it.list?.isNotEmpty() == true) {
                lastTime = it.list[it.list.lastIndex].updateTime
            }
        }, {
            // The cursor decides which pending indicator, refresh or load-more, gets finished.
            if (lastTime.isNullOrEmpty()) {
                binding?.refreshLayout?.finishRefresh()
            } else {
                binding?.refreshLayout?.finishLoadMore()
            }
            ToastUtils.show(it.errorMessage)
        })
    }

    private fun cancelRoomCollect(roomId: String, position: Int) {
        viewModel.cancelRoomCollect(roomId, {
            ToastUtils.show(getString(R.string.cancel_collect_successful))
            adapter?.let {
                // Removes the row at the position captured when the button was clicked.
                it.data?.removeAt(position)
            }
            adapter?.notifyItemRemoved(position)

            var tempList = adapter?.data
            // After the last row is removed, reset the cursor and reload the first page so the
            // empty view can reappear.
            if (tempList?.isEmpty() == true) {
                lastTime = ""
                loadData()
            }
        }, {
            ToastUtils.show(it.errorMessage)
        })
    }
}
