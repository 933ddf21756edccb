/*
 * Shows one guild's rooms in a paged list with pull-to-refresh and load-more. A refresh asks the
 * view model for the first page and replaces the adapter's list, while a load-more sends the page
 * token saved from the last reply and appends. Both paths share the isLoading flag and the
 * lastTime token, and onCreated must set the adapter before the first loadData call.
 */
package cn.calravio.usercenter.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.RoomListAdaper
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentOpenFragmentBinding
import cn.calravio.usercenter.vm.GuildViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class OpenRoomFragment(private val mLayoutId: Int = R.layout.module_usercenter_fragment_open_fragment) : DataBindingFragment<ModuleUsercenterFragmentOpenFragmentBinding>() {
    override fun getMLayoutId(): Int = mLayoutId
    private var isLoading=false
    private var adapter: RoomListAdaper?=null
    companion object{
        fun newInstance(id:String): OpenRoomFragment {
            val fragment = OpenRoomFragment()
            // This must be set before onCreated, because loadData sends it. Kept in the arguments, so
            // a fragment the system recreates asks for the same guild's rooms.
            fragment.arguments = Bundle().apply { putString("id", id) }
            return fragment
        }
    }
    private val viewModel by viewModel<GuildViewModel>()
    /**
     * Falls back to an empty id when the fragment was created without newInstance.
     */
    private val id: String get() = arguments?.getString("id") ?: ""
    private var lastTime: String? = ""

    private fun loadData(isRefresh: Boolean) {
        // While a request is pending, a second call only closes the spinner it opened, so replies
        // never overlap.
        if (isLoading) {
            if (isRefresh) binding?.refreshLayout?.finishRefresh() else binding?.refreshLayout?.finishLoadMore()
            return
        }

        // A refresh always restarts from the first page, whatever token was saved.
        val currentToken = if (isRefresh) "" else (lastTime ?: "")

        isLoading = true
        viewModel.getGuildRoom(id, "pass", currentToken, { it.run {
            isLoading = false
            val list = this.list?: emptyList()

            if (isRefresh) {
                adapter?.setList(list)
            } else {
                if (list.isNotEmpty()) {
                    adapter?.addData(list)
                }
            }

            // an empty or repeated page token means there is no further page
            val newToken=this.pageToken?:""
            // For example, sending "t1" and getting "t1" back gives hasMore false, which clears
            // lastTime and stops further load-more requests.
            val hasMore = newToken.isNotEmpty() && newToken != currentToken
            lastTime = if (hasMore) newToken else ""

            if (isRefresh) {
                binding?.refreshLayout?.finishRefresh()
                // The footer shows no more data when the first page is also the last.
                binding?.refreshLayout?.setNoMoreData(!hasMore)
            } else {
                if (hasMore) binding?.refreshLayout?.finishLoadMore() else binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        } }, {
            // On failure lastTime is kept, so the next load-more retries the same token.
            isLoading = false
            if (isRefresh) binding?.refreshLayout?.finishRefresh() else binding?.refreshLayout?.finishLoadMore()
        })
    }

    override fun onCreated() {
        adapter =RoomListAdaper()
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter

        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // An empty token means the last reply had no further page, so no request is made.
                if (lastTime.isNullOrEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    loadData(false)
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clears a no-more-data state left from an earlier last page, so load-more works
                // again.
                refreshLayout.resetNoMoreData()
                loadData(true)
            }
        })

        loadData(true)
    }
}
