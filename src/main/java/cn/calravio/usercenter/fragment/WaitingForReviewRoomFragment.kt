/*
 * Shows one guild's rooms in the "audit" state as a paged list with pull-to-refresh and load-more.
 * A refresh sends an empty token, replaces the adapter's rows and re-arms load-more. A load-more
 * sends the token saved in lastTime and appends the rows it gets back. The guild id comes from the
 * arguments set by newInstance. The isLoading flag lets only one request run at a time, and
 * onResume starts a new refresh each time the fragment resumes.
 */
package cn.calravio.usercenter.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.calravio.common.base.DataBindingFragment
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.RoomListAdaper
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentWaitingForReviewBinding
import cn.calravio.usercenter.vm.GuildViewModel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class WaitingForReviewRoomFragment(
    private val mLayoutId: Int = R.layout.module_usercenter_fragment_waiting_for_review,
) : DataBindingFragment<ModuleUsercenterFragmentWaitingForReviewBinding>() {
    override fun getMLayoutId() = mLayoutId
    private var adapter: RoomListAdaper? = null
    /**
     * Set before each request and cleared in both the success and failure callbacks; if it stayed
     * true, every later refresh and load-more would be dropped.
     */
    private var isLoading = false
    /**
     * Falls back to an empty id when no arguments were set, so the request is still sent without a
     * guild id.
     */
    private val id: String get() = arguments?.getString("id") ?: ""
    private val viewModel: GuildViewModel by viewModel()
    /**
     * Paging token for the next load-more; an empty value means the last page was reached, and
     * onLoadMore then stops without a request.
     */
    private var lastTime: String? = ""

    companion object {
        fun newInstance(id: String): WaitingForReviewRoomFragment {
            // Kept in the arguments, so a fragment the system recreates asks for the same guild's rooms.
            return WaitingForReviewRoomFragment().apply {
                arguments = Bundle().apply { putString("id", id) }
            }
        }
    }


    private fun loadData(isRefresh: Boolean) {
        if (isLoading) {
            // A call dropped while another is running still ends its own header or footer
            // animation, so the spinner doesn't hang.
            if (isRefresh) binding?.smartRefreshLayout?.finishRefresh() else binding?.smartRefreshLayout?.finishLoadMore()
            return
        }

        // A refresh always starts from the first page, whatever token is stored.
        val reqTime = if (isRefresh) "" else lastTime ?: ""
        isLoading = true

        viewModel.getGuildRoom(
            id,
            "audit",
            reqTime,
            { it.run {
                isLoading = false
                val rows = this.list ?: emptyList()

                if (isRefresh) {
                    // A refresh replaces the rows, so an empty result clears the list; a load-more
                    // appends only a non-empty page.
                    adapter?.setList(rows)
                } else if (rows.isNotEmpty()) {
                    adapter?.addData(rows)
                }

                // The empty view is shown only when the list has no rooms
                binding?.llEmptyView?.visibility =
                    if (adapter?.data.isNullOrEmpty()) View.VISIBLE else View.GONE

                val nextToken = this.pageToken.orEmpty()
                // A token equal to the one just sent counts as the end. For example, reqTime "100"
                // and pageToken "100" give hasMore false, so the same page isn't fetched again.
                val hasMore = nextToken.isNotEmpty() && nextToken != reqTime
                // Clearing the token here is what makes the next onLoadMore finish at once with no
                // more data.
                lastTime = if (hasMore) nextToken else ""

                if (isRefresh) {
                    binding?.smartRefreshLayout?.finishRefresh()
                    // After a refresh the footer is marked done when the first page is already the
                    // last one.
                    binding?.smartRefreshLayout?.setNoMoreData(!hasMore)
                } else {
                    if (hasMore) binding?.smartRefreshLayout?.finishLoadMore()
                    else binding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
            } },
            {
                isLoading = false
                // A failure leaves the list and lastTime as they were, so the next load-more
                // retries the same token.
                if (isRefresh) binding?.smartRefreshLayout?.finishRefresh() else binding?.smartRefreshLayout?.finishLoadMore()
            }
        )
    }


    override fun onCreated() {

        adapter = RoomListAdaper()
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        binding?.recyclerView?.adapter = adapter

        binding?.smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (lastTime.isNullOrEmpty()) {
                    // 已到最后一页
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    loadData(false)
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clears an earlier no-more-data state so the footer can load again after the new
                // first page.
                refreshLayout.resetNoMoreData()
                loadData(true)
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // A refresh that arrives while a request is running is dropped by the isLoading check in
        // loadData.
        loadData(true)
    }


}
