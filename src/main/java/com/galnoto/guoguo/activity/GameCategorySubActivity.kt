/*
 * Shows a cursor-paged list of recommended users for one skill category, with the title and logo
 * taken from route arguments. onCreated injects those arguments, sets up the list, wires the
 * listeners and then requests the first page. The shared ping cursor and sex filter are read by
 * every request. An empty ping means a fresh load that replaces the list; otherwise results are
 * appended. Refresh and a gender change clear ping, while load-more reuses whatever cursor the
 * last response left.
 */
package com.galnoto.guoguo.activity

import android.view.View
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkMode
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.view.LinearCommItemDecoration
import cn.calravio.usercenter.data.MasterRecommendInfoBean
import cn.calravio.usercenter.dialog.ShowGenderSelectedFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.HomeGameUserAdapter
import com.galnoto.guoguo.databinding.ActivityGameCategorySubBinding
import com.galnoto.guoguo.viewmodel.GameGangupViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.jvm.JvmField
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/app/game_category_sub_activity")
class GameCategorySubActivity(
    override var mLayoutId: Int = R.layout.activity_game_category_sub
) : BaseActivity<ActivityGameCategorySubBinding>() {

    @Autowired(name = "params_skill_type")
    @JvmField
    var skillType: Int = 0

    @Autowired(name = "params_skill_title")
    @JvmField
    var skillName: String = ""

    @Autowired(name = "params_skill_log")
    @JvmField
    var skillLogo: String = ""

    /**
     * Paging cursor sent with each request; empty selects the first page, otherwise it holds the
     * last loaded item's ping.
     */
    var ping = ""
    /**
     * Gender filter sent with each request: empty for no filter, or "1" or "2" as set by the
     * dialog callback in setListener.
     */
    var sex = ""

    private val homeGameUserAdapter: HomeGameUserAdapter by lazy { HomeGameUserAdapter() }

    private val viewModel: GameGangupViewModel by viewModel()

    private var currentPage = 1

    override fun onCreated() {
        statusBarDarkMode()
        // Must run before the binding block, since it fills skillType, skillName and skillLogo
        // from the launching extras; otherwise the title and logo would use the empty defaults.
        ARouter.getInstance().inject(this)
        getBinding()?.apply {
            titleText.text = skillName
            recyclerView.addItemDecoration(LinearCommItemDecoration(SizeUtils.dp2px(5f)))
            recyclerView.adapter = homeGameUserAdapter
            recyclerView.itemAnimator = null
            GlideUtils.loadImage(skillLogo, gameLogo)
        }

        setListener()
        loadGameUser()
    }

    // recommend
    fun loadGameUser() {
        viewModel.getMasterRecommendList(
            skillType.toString(),
            ping,
            sex,
            { dto -> dto.run {
                val skillUids = mutableListOf<String>()
                recommendedList?.forEach { it ->
                    it.buddyInfo?.uid?.let { skillUids.add(it) }
                }
                recommendedList?.let { dataList ->
                    getBinding()?.refreshLayout?.setEnableLoadMore(dataList.size >= 20)

                    if (currentPage != 1) {
                        LogUtils.d("当前tab是关注页，currentPage = $currentPage")
                        return@let
                    }

                    // An empty cursor means this response answers a first load, refresh or filter
                    // change, so it replaces the list and shows the empty view when nothing came
                    // back.
                    if (ping.isEmpty()) {
                        homeGameUserAdapter.setList(recommendedList)

                        getBinding()?.refreshLayout?.finishRefresh()
                        if (recommendedList?.size == 0) getBinding()?.emptyLayout?.visibility = View.VISIBLE
                        else getBinding()?.emptyLayout?.visibility = View.GONE
                    } else {
                        // A non-empty cursor means a load-more, so the page is appended after the
                        // items already shown.
                        homeGameUserAdapter.addData(dataList)

                        getBinding()?.refreshLayout?.finishLoadMore()
                    }

                    // the last item's ping is the cursor for the next page
                    if (dataList.isNotEmpty()) {
                        val nextPing = dataList.last().buddyInfo?.ping
                        if (nextPing != null) ping = nextPing
                        else getBinding()?.refreshLayout?.setEnableLoadMore(false)
                    }
                } ?: run {
                    // A null list gives no hint which gesture was pending, so both indicators are
                    // stopped; the empty view appears only for a first-page load, keeping earlier
                    // items after a failed load-more.
                    getBinding()?.refreshLayout?.finishRefresh()
                    getBinding()?.refreshLayout?.finishLoadMore()
                    if (ping.isEmpty()) getBinding()?.emptyLayout?.visibility = View.VISIBLE
                }
            } }
        )
    }

    private fun setListener() {
        getBinding()?.let {
            it.refreshLayout.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener{
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Sends the current ping unchanged, which is the cursor the previous response
                    // stored.
                    loadGameUser()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Clearing the cursor makes the response replace the list instead of appending
                    // to it.
                    ping = ""
                    loadGameUser()
                }
            })

            it.backLayout.setOnClickListener { finish() }

            it.genderFilterText.setOnClickListener { view ->
                val fragment = ShowGenderSelectedFragment.newInstance(getBinding()?.genderFilterText?.text.toString())
                // Maps the three dialog labels to sex values; any other label leaves sex unchanged
                // but still updates the text and reloads.
                fragment.setOnBtnListener { content ->
                    when (content) {
                        "不限" -> sex = ""
                        "男生" -> sex = "1"
                        "女生" -> sex = "2"
                    }
                    getBinding()?.genderFilterText?.setText(content)
                    // Resets the cursor so the filtered results replace the old list from the
                    // first page.
                    ping = ""
                    loadGameUser()
                }
                fragment.showDialog(supportFragmentManager)
            }

            // item click
            homeGameUserAdapter.setOnItemClickListener { adapter, view, position ->
                val data: MasterRecommendInfoBean? = adapter.getItemOrNull(position) as? MasterRecommendInfoBean
                // If the item is missing or not a MasterRecommendInfoBean, data is null and null
                // uid and id are passed to the details page.
                ARouter.getInstance().build("/usercenter/order/buy_gameorder_details")
                    .withString("params_uid", data?.skillInfo?.uid)
                    .withString("params_skill_source", "skillPage")
                    .withString("params_skill_id", data?.skillInfo?.id).navigation()
            }
        }
    }
}
