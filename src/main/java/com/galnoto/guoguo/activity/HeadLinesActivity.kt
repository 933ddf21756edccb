/*
 * Shows a paged list of headlines with pull-to-refresh and load-more. loadData chooses the page
 * token and calls the view model with two callbacks. The first ends the refresh, and for a
 * load-more it also ends the load as unsuccessful. The second hands the returned page to fillData,
 * which either replaces or extends the adapter's list, switches between the list and the empty
 * view, and sets the footer's no-more-data state. pageToken carries the next page's token from one
 * request to the next.
 */
package com.galnoto.guoguo.activity

import android.view.View
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarLightMode
import cn.calravio.entity.HeadlinesEntity
import cn.calravio.entity.HeadlinesList
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.HeadLinesAdapter
import com.galnoto.guoguo.databinding.ActivityHeadLinesBinding
import com.galnoto.guoguo.viewmodel.HeadlinesViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/app/entertainment_headlines_activity")
class HeadLinesActivity(
    override var mLayoutId: Int =R.layout.activity_head_lines
) : BaseActivity<ActivityHeadLinesBinding>() {


    @Autowired(name="params_headlines_list")
    @JvmField
    var headLinesList: ArrayList<HeadlinesEntity>? = null

    /**
     * Token for the next request. "1" asks for the first page; after each page it holds the
     * returned token, and an empty value means there are no further pages.
     */
    private var pageToken: String = "1"
    private val headlinesViewModel: HeadlinesViewModel by viewModel()

    private val headLinesAdapter: HeadLinesAdapter by lazy {
        HeadLinesAdapter()
    }

    private fun fillData(headlinesList: HeadlinesList,isLoadMore:Boolean){
        binding?.apply {
            // A null token falls back to "1", so only an explicit empty token marks the end of the
            // data.
            pageToken = headlinesList.pageToken ?: "1"
            val list = mutableListOf<HeadlinesEntity>()
            // For load-more the items already shown are copied first, so submitList receives old
            // plus new items (20 shown and 10 fetched gives 30). For a refresh the list starts
            // empty, so the new page replaces the old one.
            if (isLoadMore) list.addAll(headLinesAdapter.currentList)
            headlinesList.list?.let { list.addAll(it) }
            // The check runs on the merged list, so an empty load-more page still keeps the
            // existing items visible.
            if (list.isEmpty()){
                rvHeadLines.visibility = View.GONE
                llEmptyView.visibility = View.VISIBLE
            }else{
                rvHeadLines.visibility = View.VISIBLE
                llEmptyView.visibility = View.GONE
                headLinesAdapter.submitList(list)
                // an empty page token means there is no further page
                if (isLoadMore) {
                    if (pageToken.isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                } else {
                    // After a refresh the load-more footer is armed or disabled directly from the
                    // token, since no load-more is pending.
                    refreshLayout.setNoMoreData(pageToken.isEmpty())
                }
            }
        }
    }

    private fun finishRefresh(){
        binding?.refreshLayout?.finishRefresh()
    }

    private fun loadData(isLoadMore: Boolean = false){
        // A refresh always restarts from "1"; load-more reuses the token from the last page.
        pageToken = if (isLoadMore) pageToken else "1"
        headlinesViewModel.getHeadlineData(
            pageToken,{
                finishRefresh()
                if (isLoadMore) binding?.refreshLayout?.finishLoadMore(false)
            },{
                fillData(it,isLoadMore)
            }
        )
    }


    override fun onCreated() {
        statusBarLightMode()
        // Must run before headLinesList is read, because injection is what fills it from the
        // intent.
        ARouter.getInstance().inject(this)
        binding?.apply {
            rvHeadLines.adapter = headLinesAdapter
            loadData()
            refreshLayout.setRefreshFooter(ClassicsFooter(this@HeadLinesActivity))
            refreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Clears an earlier no-more-data state so load-more works again after the list
                    // is reloaded.
                    this@apply.refreshLayout.resetNoMoreData()
                    loadData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(true)
                }
            })
        }
    }
}
