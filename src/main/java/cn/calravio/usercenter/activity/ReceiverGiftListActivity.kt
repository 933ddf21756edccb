/*
 * Shows a paged list of received gifts for one month, with a summary line of the gift count and
 * total diamond value. A month picker and pull-to-refresh both reload from the first page, and the
 * load-more footer asks for the next page. `loadData` sends the selected month and `pageToken` to
 * the view model, and `fillData` handles the response. The response's page token decides whether
 * more pages remain, and `pageToken` and `requestDate` are shared between the two methods.
 */
package cn.calravio.usercenter.activity

import android.graphics.Color
import android.view.View
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.dialog.CustomDialogManager
import cn.calravio.common.extension.statusBarDarkMode
import cn.calravio.common.utils.TimeUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.GiftRecordAdapter
import cn.calravio.usercenter.data.GiftItemInfo
import cn.calravio.usercenter.data.GiftRecordEntity
import cn.calravio.usercenter.databinding.ActivityReceiverGiftListBinding
import cn.calravio.usercenter.vm.UserPageViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/receiver_list")
class ReceiverGiftListActivity(override var mLayoutId: Int = R.layout.activity_receiver_gift_list) :
    BaseActivity<ActivityReceiverGiftListBinding>() {
    private val viewModel by viewModel<UserPageViewModel>()
    private val giftRecordAdapter by lazy { GiftRecordAdapter() }
    /**
     * Token sent with the next load-more request; it is taken from each response and set to empty
     * when a fresh load starts.
     */
    private var pageToken: String = ""
    /**
     * Month sent to the server in `REQUEST_DATE_PATTERN` form; it is updated together with the
     * displayed month label.
     */
    private var requestDate: String? = ""

    override fun onCreated() {
        statusBarDarkMode()
        initView()
        loadData()
    }

    private fun initView() {
        binding?.apply {
            tvDate.text = TimeUtils.formatDate(System.currentTimeMillis(), DATE_PATTERN)
            requestDate = TimeUtils.formatDate(System.currentTimeMillis(), REQUEST_DATE_PATTERN)
            rvGiftList.adapter = giftRecordAdapter
            tvDate.setOnClickListener {
                selectDate {
                    tvDate.text = TimeUtils.formatDate(it, DATE_PATTERN)
                    requestDate = TimeUtils.formatDate(it, REQUEST_DATE_PATTERN)
                    loadData()
                }
            }
            // The footer is set before the listener so that load-more has a visible indicator.
            refreshLayout.setRefreshFooter(ClassicsFooter(this@ReceiverGiftListActivity))
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(true)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Clears the no-more-data state left by the last page so that load-more works
                    // again after a refresh.
                    this@apply.refreshLayout.resetNoMoreData()
                    loadData()
                }
            })
        }
    }

    private fun selectDate(callback: (timestamp: Long) -> Unit) {
        CustomDialogManager.showYMTimePickerDialog(this, "日期") { selectedDate ->
            LogUtils.i("selectDate = $selectedDate")
            // If the picker's value cannot be converted, the current time is used, so the list
            // falls back to the current month.
            val timestamp = try {
                TimeUtils.convertYYMMToTime(selectedDate)
            } catch (e: Exception) {
                System.currentTimeMillis()
            }
            // A zero timestamp makes no change, so the label, request month and list stay as they
            // were.
            if (timestamp != 0L) {
                callback(timestamp)
            }
        }
    }

    private fun fillData(giftRecordEntity: GiftRecordEntity, isLoadMore: Boolean) {
        binding?.apply {
            SpanUtils.with(tvSummary).append(giftRecordEntity.giftNum.toString()).setForegroundColor(
                    Color.parseColor(
                        "#FF525B"
                    )
                ).append("个礼物，总价值").setForegroundColor(Color.parseColor("#999999")).append(
                    giftRecordEntity.totalDiamonds.toString()
                ).setForegroundColor(Color.parseColor("#FF525B"))
                .append(" 钻石").setForegroundColor(Color.parseColor("#999999")).create()
            // A null token from the server is stored as empty, and the checks below treat an empty
            // token as the last page.
            pageToken = giftRecordEntity.pageToken ?: ""
            LogUtils.i("fillData pageToken : $pageToken")
            // A new list is built instead of changing `currentList`, because `submitList` is given
            // a separate list to compare against the one on screen.
            val mutableList = mutableListOf<GiftItemInfo>().apply {
                if (isLoadMore) {
                    addAll(giftRecordAdapter.currentList)
                }
                giftRecordEntity.list?.also {
                    addAll(it)
                }
            }
            // The empty view appears only when the old rows and the new rows together are empty.
            if (mutableList.isEmpty()) {
                rvGiftList.visibility = View.GONE
                llEmptyView.visibility = View.VISIBLE
            } else {
                rvGiftList.visibility = View.VISIBLE
                llEmptyView.visibility = View.GONE
                giftRecordAdapter.submitList(mutableList)
                if (isLoadMore) {
                    // On load-more, an empty token ends paging and shows the no-more-data footer;
                    // otherwise the footer only stops its loading state.
                    if (pageToken.isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                } else {
                    // After a first-page load, paging is turned off when that single page is
                    // already the last one.
                    refreshLayout.setNoMoreData(pageToken.isEmpty())
                }
            }
        }
    }

    private fun loadData(isLoadMore: Boolean = false) {
        val month =
            requestDate ?: TimeUtils.formatDate(System.currentTimeMillis(), REQUEST_DATE_PATTERN)
        // A fresh load clears the token so the server returns the first page of the month;
        // load-more reuses the token from the last response.
        pageToken = if (isLoadMore) {
            pageToken
        } else {
            ""
        }
        LogUtils.i("loadData", "month : $month,pageToken : $pageToken")
        viewModel.getGiftRecordData(month, pageToken, {
            fillData(it, isLoadMore)
        }, {
            // The second callback given to the view model only stops the pull-to-refresh
            // animation.
            binding?.refreshLayout?.finishRefresh()
        })
    }

    companion object {
        /**
         * Format of the month label on screen; `REQUEST_DATE_PATTERN` gives the six-digit
         * year-month sent in requests.
         */
        const val DATE_PATTERN = "yyyy年MM月"
        const val REQUEST_DATE_PATTERN = "yyyyMM"
    }
}
