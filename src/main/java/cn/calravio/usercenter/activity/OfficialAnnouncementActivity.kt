/*
 * Lists official announcements in a RecyclerView and loads them through
 * OfficialAnnouncementViewModel on create and on pull-to-refresh. A successful load passes the
 * response's announcement list to the adapter. Success and failure both then decide whether to
 * show the empty view from what the adapter currently holds. onCreated creates the adapter before
 * setListener and loadData, since their callbacks read it.
 */
package cn.calravio.usercenter.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.OfficialAnnouncementAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityOfficialAnnouncementBinding
import cn.calravio.usercenter.vm.OfficialAnnouncementViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *  官方公告页面
 *
 */
@Route(path = "/usercenter/official_announcement_activity")
class OfficialAnnouncementActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_official_announcement) :
    BaseActivity<ModuleUsercenterActivityOfficialAnnouncementBinding>() {

    private val viewmodel by viewModel<OfficialAnnouncementViewModel>()
    /**
     * The adapter is null until onCreated runs, so every use goes through a safe call.
     */
    private var adapter: OfficialAnnouncementAdapter? = null
    override fun onCreated() {
        statusBarDarkModeSkin()
        binding?.run {
            adapter = OfficialAnnouncementAdapter()
            recyclerView.layoutManager = LinearLayoutManager(this@OfficialAnnouncementActivity)
            recyclerView.adapter = adapter
            backLayout.setOnClickListener { finish() }
        }
        setListener()
        loadData()
    }

    /**
     * 请求数据
     */
    private fun loadData() {
        viewmodel.getOfficialAnnouncement({
            adapter?.setList(it.announcement)
            // The empty view is re-checked after the new list is applied. For example, an empty
            // announcement list shows it.
            showEmpty()
        }, {
            // On failure the adapter's data is left unchanged, so the empty view appears only if
            // nothing was loaded before.
            showEmpty()
        })
    }


    /**
     * 设置监听
     */
    private fun setListener() {
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
                // The refresh indicator is finished right after the request starts, without
                // waiting for either callback.
                refreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })

    }

    /**
     * 显示空视图
     */
    private fun showEmpty() {
        // isNullOrEmpty is true both for a null adapter and for an empty list, and either case
        // shows the empty view.
        if (adapter?.data.isNullOrEmpty()) {
            binding?.emptyViewLayout?.visibility = View.VISIBLE
        } else {
            binding?.emptyViewLayout?.visibility = View.GONE
        }
    }
}
