/*
 * Shows the user's block list as a pull-to-refresh list with paging, and lets each entry be
 * unblocked. Paging is driven by mUpdateTime. An empty value makes the request fetch the first
 * page and replace the list, and a non-empty value fetches the next page and appends it. loadData
 * is the single entry for the first load, refresh, load-more and the reload after an unblock, and
 * its callbacks close whichever indicator matches the cursor.
 */
package cn.calravio.usercenter.activity

import androidx.recyclerview.widget.LinearLayoutManager

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.UseBlockListAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityUserBlockListBinding
import cn.calravio.usercenter.vm.UserViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.koin.androidx.viewmodel.ext.android.viewModel

import android.view.View

/**
 * 黑名单
 */
@Route(path = "/usercenter/user_block_list_activity")
class UserBlockListActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_user_block_list) : BaseActivity<ModuleUsercenterActivityUserBlockListBinding>() {
    private var adapter: UseBlockListAdapter? = null
    /**
     * Paging cursor passed to getBlockList. Null or empty selects the first page, and it is
     * cleared again before every full reload.
     */
    private var mUpdateTime: String? = ""

    private val viewmodel by viewModel<UserViewModel>()

    private fun loadData() {
        viewmodel.getBlockList(mUpdateTime, { dto ->
            if (binding?.refreshLayout != null) {
                // A page with fewer than 20 users, for example 12, turns load-more off, so the
                // list is treated as complete.
                binding?.refreshLayout?.setEnableLoadMore(dto.usersInfo != null && dto.usersInfo.isNotEmpty() && dto.usersInfo.size >= 20)
            }

            if (mUpdateTime.isNullOrEmpty()) {
                binding?.refreshLayout?.finishRefresh()
                adapter?.setList(dto.usersInfo)
                binding?.llEmptyView?.visibility = if (dto.usersInfo.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else {
                binding?.refreshLayout?.finishLoadMore()
                if (!dto.usersInfo.isNullOrEmpty()) {
                    adapter?.addData(dto.usersInfo)
                }
            }

            if (!dto.block.isNullOrEmpty()) {
                // The next cursor comes from the last entry of dto.block, not of usersInfo. It
                // stays unchanged when block is empty.
                mUpdateTime = dto.block.last().updateTime
            }
        }, {
            // On failure, the indicator that was started is still closed, chosen by the same
            // cursor test as on success.
            if (mUpdateTime.isNullOrEmpty()) {
                binding?.refreshLayout?.finishRefresh()
            } else {
                binding?.refreshLayout?.finishLoadMore()
            }
        })
    }

    private fun setListener() {
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mUpdateTime = ""
                loadData()
            }
        })

        adapter?.setOnItemListener(object : UseBlockListAdapter.OnItemClickListner {
            override fun remove(user: UserInfo?) {
                showLoading()
                viewmodel.unBlock(user?.uid, {
                    // Resetting the cursor makes the reload replace the whole list, which drops
                    // the unblocked user.
                    mUpdateTime = ""
                    ToastUtils.show(getString(R.string.unblock_successful))
                    loadData()
                    dismissLoadingDialog()
                }, {
                    dismissLoadingDialog()
                })
            }
        })
    }

    override fun onCreated() {
        statusBarDarkModeSkin()

        // 初始化
        binding?.also {
            adapter = UseBlockListAdapter()
            it.recyclerView.layoutManager = LinearLayoutManager(this@UserBlockListActivity)
            it.recyclerView.adapter = adapter
            // 返回
            it.llBack.setOnClickListener {
                finish()
            }
        }

        // Must run after the adapter is created, because the item listener is set through the
        // nullable adapter and would otherwise be skipped.
        setListener()

        loadData()
    }
}
