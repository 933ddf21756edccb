/*
 * Shows a paged list of system messages and turns a tap on a message into navigation to another
 * screen. loadData asks the view model for one page and uses updateTime as a cursor: an empty
 * cursor means a first page that replaces the list, and any other value means a page appended
 * below it. The pull-to-refresh layout drives loadData, and the success callback ends the layout's
 * spinners, decides whether more pages may be loaded and moves the cursor forward. The adapter's
 * button listener routes a tapped message by its redirect URL first, and otherwise by its type,
 * often parsing the JSON in its extra field.
 */
package cn.calravio.usercenter.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.extension.value
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.H5UrlHelper
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.entity.ExitRoomEvent
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.SystemMessageAdapter
import cn.calravio.usercenter.data.OrderInfoBean
import cn.calravio.usercenter.data.SystemMessageBean
import cn.calravio.usercenter.data.SystemMessageLiveBean
import cn.calravio.usercenter.data.SystemMessageType
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySystemMessageBinding
import cn.calravio.usercenter.event.GoContactCustomerServceEvent
import cn.calravio.usercenter.vm.OfficialAnnouncementViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/system_message_activity")
class SystemMessageActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_system_message
) : BaseActivity<ModuleUsercenterActivitySystemMessageBinding>() {
    private val viewmodel: OfficialAnnouncementViewModel by viewModel()
    /**
     * Paging cursor shared by loadData and the refresh listener: empty asks for the first page,
     * otherwise it holds the last loaded row's updateTime as text.
     */
    private var updateTime: String = ""
    /**
     * Stays null until onCreated creates it, so every use goes through a safe call.
     */
    private var adapter: SystemMessageAdapter? = null

    override fun onCreated() {
        statusBarDarkModeSkin()
        binding?.apply {
            this@SystemMessageActivity.adapter = SystemMessageAdapter()
            rvMsg.layoutManager = LinearLayoutManager(this@SystemMessageActivity)
            rvMsg.adapter = this@SystemMessageActivity.adapter
            ivBack.setOnClickListener { finish() }
        }
        // Runs after the adapter is assigned above, because setListener registers the click
        // listener through adapter?. and would register nothing on a null adapter.
        setListener()
        // The cursor is still empty here, so the first call fills the list as a first page.
        loadData()
    }

    private fun loadData() {
        // The callbacks read updateTime when the reply arrives, not when the request was sent, and
        // the cursor only changes at the end of the success path.
        viewmodel.getSystemMessage(updateTime, {
            // For a first page the refresh spinner stops and old rows are dropped; a later page
            // only stops the load-more spinner.
            if (updateTime.isNullOrEmpty()) {
                binding?.smartRefreshLayout?.finishRefresh()
                adapter?.data?.clear()

            } else {
                binding?.smartRefreshLayout?.finishLoadMore()
            }
            if (updateTime.isNullOrEmpty()) {
                // setList replaces the contents for a first page, while addData appends a later
                // page and is skipped when notice is null.
                adapter?.setList(it.notice)

            } else {
                it.notice?.let { adapter?.addData(it) }
            }
            // Load-more stays on only after a full page of at least 20 rows: 20 rows keeps it on,
            // while 7 rows or a null or empty list turns it off.
            if (it.notice.isNullOrEmpty()) {
                binding?.smartRefreshLayout?.setEnableLoadMore(false)
            } else
                binding?.smartRefreshLayout?.setEnableLoadMore(it.notice.size >= 20)

            // The empty view shows only for an empty first page; an empty later page hides it and
            // keeps the rows already shown.
            if (updateTime.isNullOrEmpty() && it.notice.isNullOrEmpty()) {
                binding?.emptyView?.visibility = View.VISIBLE
            } else {
                binding?.emptyView?.visibility = View.GONE
            }
            // The last row's time is the cursor the next load-more asks from.
            it.notice?.lastOrNull()?.updateTime?.let { time -> updateTime = time.toString() }
        }, {
            // Both spinners are ended as unsuccessful because this callback does not track which
            // one started the request; the cursor is unchanged, so a retry asks for the same page.
            binding?.smartRefreshLayout?.finishRefresh(false)
            binding?.smartRefreshLayout?.finishLoadMore(false)
        })
    }

    private fun setListener() {
        adapter?.setOnBtnClickListener(object : SystemMessageAdapter.OnBtnClickListener {
            override fun onClick(item: SystemMessageBean) {
                // A non-empty redirectUrl wins over the type: the message opens that page in the
                // common web view and its type is ignored.
                if (!item.redirectUrl.isNullOrEmpty()) {
                    ARouter.getInstance().build("/common/common_webview_activity")
                        .withString("params_webview_url", item.redirectUrl).navigation()
                } else {
                    LogUtils.i("system message type:${item.type}")
                    when (item.type) {
                        // Wealth and charm level-ups need a non-empty extra holding
                        // SystemMessageLiveBean JSON, from whose level, avatar and name the level
                        // page URL is built.
                        SystemMessageType.LEVEL_UP_WEALTH.type -> {
                            if (!item.extra.isNullOrEmpty()) {
                                val bean: SystemMessageLiveBean = Gson().fromJson(
                                    item.extra, (SystemMessageLiveBean::class.java)
                                )
                                val url = H5UrlHelper.getWealthLevelUrl(
                                    (bean.wealth).value(),
                                    bean.avatarUrl, bean.name
                                )
                                ARouter.getInstance().build("/common/common_webview_activity")
                                    .withString("params_webview_url", url).navigation()
                            }
                        }

                        SystemMessageType.LEVEL_UP_CHARM.type -> {
                            if (!item.extra.isNullOrEmpty()) {
                                val bean: SystemMessageLiveBean = Gson().fromJson(
                                    item.extra, (SystemMessageLiveBean::class.java)
                                )
                                val url = H5UrlHelper.getCharmLevelUrl(
                                    bean.charm.value(),
                                    bean.avatarUrl, bean.name
                                )
                                ARouter.getInstance().build("/common/common_webview_activity")
                                    .withString("params_webview_url", url).navigation()
                            }
                        }

                        SystemMessageType.FOLLOW.type -> {
                            ARouter.getInstance().build("/usercenter/circle_record_activity")
                                .withInt("params_tab_index", 0).navigation()
                        }

                        // A generic level-up picks one page: wealth when its value is above 0,
                        // else charm when above 0, else nothing. For example, wealth 0 and charm 3
                        // opens the charm page. Parse errors are caught and printed.
                        SystemMessageType.LEVEL_UP.type -> {
                            try {
                                if (!item.extra.isNullOrEmpty()) {
                                    val bean: SystemMessageLiveBean = Gson().fromJson(
                                        item.extra, (SystemMessageLiveBean::class.java)
                                    )
                                    if (bean.wealth.value()>0){
                                        val url = H5UrlHelper.getWealthLevelUrl(
                                            (bean.wealth).value(),
                                            bean.avatarUrl, bean.name
                                        )
                                        ARouter.getInstance().build("/common/common_webview_activity")
                                            .withString("params_webview_url", url).navigation()
                                    }else if (bean.charm.value()>0){
                                        val url = H5UrlHelper.getCharmLevelUrl(
                                            (bean.charm).value(),
                                            bean.avatarUrl, bean.name
                                        )
                                        ARouter.getInstance().build("/common/common_webview_activity")
                                            .withString("params_webview_url", url).navigation()
                                    }

                                }
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }
                        // Recharge, guild and order taps close this screen after navigating,
                        // unlike the level, follow and other cases.
                        SystemMessageType.RECHARGE_FIRST.type -> {
                            //跳转充值
                            PageJumpUtils.goRechargePay()
                            finish()
                        }

                        SystemMessageType.GUILD.type -> {
                            //跳转公会大厅
                            ARouter.getInstance().build("/usercenter/trade_union_hall").navigation()
                            finish()
                        }

                        SystemMessageType.ORDER.type -> {
                            try {
                                // The order id comes from extra parsed as OrderInfoBean. If
                                // parsing throws, the order record list with page source
                                // "orderList" opens instead, and both paths then finish.
                                val bean = Gson().fromJson(item.extra, (OrderInfoBean::class.java))
                                 ARouter.getInstance().build("/usercenter/order/details")
                                    .withBoolean("params_order_showBuudy",false)
                                    .withString("params_order_id", bean?.id)
                                    .navigation()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                 ARouter.getInstance().build("/usercenter/order/record")
                                    .withString("params_page_source",
                                        "orderList")
                                    .navigation()
                            }
                            finish()
                        }
                        SystemMessageType.OPENLIVE.type -> {
                            try {
                                // Joining a live room needs a roomId in the parsed extra; without
                                // one, nothing happens.
                                if (!item.extra.isNullOrEmpty()) {
                                    val bean: SystemMessageLiveBean? = Gson().fromJson(
                                        item.extra, (SystemMessageLiveBean::class.java)
                                    )
                                    bean?.let {
                                        it.roomId?.let {
                                            // When that room is already the one LiveRoomHolder
                                            // holds, a toast is shown and the return leaves
                                            // onClick at once, because the enclosing let blocks
                                            // are inline; nothing is posted and the screen stays
                                            // open.
                                            if (AppStringUtils.equals(
                                                    it,
                                                    LiveRoomHolder.getInstance().roomId
                                                )
                                            ) {
                                                ToastUtils.show("您已在房间中啦")
                                                return
                                            }
                                            // Otherwise an ExitRoomEvent is posted before the chat
                                            // room opens with the new id, and this screen then
                                            // finishes.
                                            EventBus.getDefault()
                                                .post(ExitRoomEvent(""))
                                            ARouter.getInstance()
                                                .build("/module_chatroom/chatroom_actiivty")
                                                .withString("params_room_id", it)
                                                .navigation()
                                            finish()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        SystemMessageType.UNDERAGE.type -> {
                            ARouter.getInstance()
                                .build("/usercenter/real_name_ali_authentication_activity").navigation()
                        }
                        SystemMessageType.GIFT_GIVE.type -> {
                            ARouter.getInstance()
                                .build("/usercenter/gift_get_or_transfer_list_activity")
                                .navigation()
                        }
                        SystemMessageType.CHECK_IN_BACK.type -> {
                            ARouter.getInstance()
                                .build("/usercenter/my_backpack_activity").navigation()
                        }
                        else -> {
                            // Any other type acts only when its content text contains that phrase,
                            // which posts GoContactCustomerServceEvent; otherwise the tap does
                            // nothing.
                            if (item.content.toString().contains("在线客服")) {
                                EventBus.getDefault()
                                    .post(GoContactCustomerServceEvent())
                            }

                        }
                    }
                }
            }
        })
        binding?.smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more keeps the cursor, so the next page starts after the last loaded row.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh clears the cursor first so that loadData treats the reply as a new first
                // page.
                updateTime = ""
                loadData()
            }

        })
    }
}
