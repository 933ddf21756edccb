/*
 * Shows one skill's reviews as a paged list that can be filtered by rating tab. onCreated injects
 * skillId, sets up the list, then calls setListener and loadData. loadData asks for one page using
 * the current filter type and the updateTime cursor. An empty cursor marks a first page, which
 * replaces the list and refreshes the counts; any other cursor appends to the list. Tabs and
 * pull-to-refresh clear the cursor before reloading, while load-more keeps it.
 */
package cn.calravio.usercenter.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.extension.value
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.SkillAppraiseAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySkillAppraiseDetailsBinding
import cn.calravio.usercenter.vm.OrderViewModel

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_usercenter/skill/appraise_details_activity")
class SkillAppraiseDetailsActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_skill_appraise_details
) : BaseActivity<ModuleUsercenterActivitySkillAppraiseDetailsBinding>() {

    /**
     * The name must match the key the injector reads; without that extra, skillId stays empty.
     */
    @Autowired(name = "params_skill_id")
    @JvmField
    var skillId = ""

    private var adapter: SkillAppraiseAdapter? = null
    private val viewModel: OrderViewModel by viewModel()

    // Paging cursor: update time of the last loaded review, empty for the first page
    private var updateTime = ""
    /**
     * Filter sent with each request: "" for tvAll, "3" for tvGood, "2" for tvMedium and "1" for
     * tvVeryBad, as set in setListener.
     */
    private var type = ""

    override fun onCreated() {
        statusBarDarkModeSkin()
        // This must run before loadData so the first request carries the injected skillId.
        ARouter.getInstance().inject(this)

        binding?.apply {
            llBack.setOnClickListener { finish() }

            adapter = SkillAppraiseAdapter()
            recyclerView.layoutManager = LinearLayoutManager(this@SkillAppraiseDetailsActivity)
            recyclerView.adapter = adapter
        }

        setListener()
        loadData()
    }

    private fun loadData() {
        // These snapshots let the callback spot a response that arrives after the filter or cursor
        // has changed.
        val requestTime = updateTime
        val requestType = type
        viewModel.getSkillReviews(skillId, type, updateTime, {
            // A stale response is dropped without touching the list or the cursor; only a pending
            // load-more spinner is closed.
            if (requestTime != updateTime || requestType != type) {
                if (requestTime.isNotEmpty()) binding?.refreshLayout?.finishLoadMore()
                return@getSkillReviews
            }
            dismissLoadingDialog()
            // The cursor still equals the one sent, so an empty value means this response is a
            // first page.
            if (updateTime.isEmpty()) {
                binding?.refreshLayout?.finishRefresh()

                reviewsWithCount?.apply {
                    binding?.tvAppraiseNum?.text = "共${countReview.value()}条评价"
                    binding?.tvServicePeopleNum?.text = "服务人数${countOrder.value()}"
                    // Each tab label changes only when its count is positive, so a zero count
                    // leaves the earlier text in place.
                    if (countReview.value() > 0)
                        binding?.tvAll?.text = "全部 ${countReview.value()}"
                    if (countHaoReview.value() > 0)
                        binding?.tvGood?.text = "很满意 ${countHaoReview.value()}"
                    if (countZhongReview.value() > 0)
                        binding?.tvMedium?.text = "一般般 ${countZhongReview.value()}"
                    if (countChaReview.value() > 0)
                        binding?.tvVeryBad?.text = "非常差 ${countChaReview.value()}"
                    if (countReview.value() > 0) {
                        // A null rate counts as 0, and the percentage is truncated, not rounded:
                        // 0.856 becomes 85.6, then 85, shown as "85%".
                        val tvGradeText = String.format("%s", ((haoReviewRate ?: 0f) * 100).toInt()) + '%'
                        binding?.tvGrade?.text = tvGradeText
                    }
                }

                // A first page replaces the list, so switching filters never mixes results from
                // two filters.
                adapter?.setList(reviewsWithCount?.reviews)
                if (reviewsWithCount?.reviews.isNullOrEmpty()) {
                    binding?.llEmptyView?.visibility = View.VISIBLE
                } else {
                    binding?.llEmptyView?.visibility = View.GONE
                }
            } else {
                binding?.refreshLayout?.finishLoadMore()
                reviewsWithCount?.reviews?.apply {
                    adapter?.addData(this)
                }
            }
            // The cursor moves to the last review's updateTime, and an empty page leaves it
            // unchanged.
            reviewsWithCount?.reviews?.apply {
                if (isNotEmpty())
                    updateTime = this[size - 1].updateTime.toString()
            }
            // A page shorter than 20 is taken as the last one: 20 reviews keep load-more on, 19
            // turn it off.
            if (reviewsWithCount?.reviews.isNullOrEmpty()) binding?.refreshLayout?.setEnableLoadMore(false) else binding?.refreshLayout?.setEnableLoadMore(
                reviewsWithCount?.reviews!!.size >= 20
            )
        }, {
            // On failure the cursor is unchanged, so a retry asks for the same page again.
            dismissLoadingDialog()
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
        })
    }

    private fun setListener() {
        binding?.apply {
            tvAll.isSelected = true
            tvAll.setOnClickListener {
                tvAll.isSelected = true
                tvGood.isSelected = false
                tvMedium.isSelected = false
                tvVeryBad.isSelected = false
                // Tapping the tab that is already active only updates the selection and does not
                // reload.
                if (type != "") {
                    type = ""
                    // Clearing the cursor makes the next response replace the list instead of
                    // appending to it.
                    updateTime = ""
                    showLoading()
                    loadData()
                }
            }
            tvGood.setOnClickListener {
                tvAll.isSelected = false
                tvGood.isSelected = true
                tvMedium.isSelected = false
                tvVeryBad.isSelected = false
                if (type != "3") {
                    type = "3"
                    updateTime = ""
                    showLoading()
                    loadData()
                }
            }
            tvMedium.setOnClickListener {
                tvAll.isSelected = false
                tvGood.isSelected = false
                tvMedium.isSelected = true
                tvVeryBad.isSelected = false
                if (type != "2") {
                    type = "2"
                    updateTime = ""
                    showLoading()
                    loadData()
                }
            }
            tvVeryBad.setOnClickListener {
                tvAll.isSelected = false
                tvGood.isSelected = false
                tvMedium.isSelected = false
                tvVeryBad.isSelected = true
                if (type != "1") {
                    type = "1"
                    updateTime = ""
                    showLoading()
                    loadData()
                }
            }
        }

        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting the cursor makes this reload a first page, which also refreshes the
                // counts.
                updateTime = ""
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The cursor is kept, so this asks for the reviews after the last one loaded.
                loadData()
            }
        })
    }
}
