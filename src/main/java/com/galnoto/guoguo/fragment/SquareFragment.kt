/*
 * Shows a paged feed of tweets with pull-to-refresh, adapter-driven load-more, a publish entry
 * gated by real-name authentication, and per-item delete, like, unlike and chat actions. The
 * string field time is the paging cursor that ties these together: loadData sends it to
 * getTweetList, an empty value means the first page, and after each non-empty page it becomes the
 * createAt of the last item. Pull-to-refresh, a successful delete and a PublishDynamicEvent each
 * clear the cursor and reload from the top, while the adapter's load-more reuses the current
 * cursor. EventBus registration in onCreated is paired with unregistration in onDestroy.
 */
package com.galnoto.guoguo.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.skin.basic.template.IThemeSkinAble
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.adapter.SquareAdapter
import cn.calravio.usercenter.vm.RealNameAuthViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.FragmentSquareBinding
import com.galnoto.guoguo.event.PublishDynamicEvent
import com.galnoto.guoguo.icon.BottomNavRemoteStyleHelper
import com.galnoto.guoguo.viewmodel.SquareViewModel
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class SquareFragment(private val mLayoutId: Int = R.layout.fragment_square) :
    DataBindingFragment<FragmentSquareBinding>(), IThemeSkinAble {

    override fun getMLayoutId(): Int = mLayoutId
    companion object {
        const val TAG = "SquareFragment_"

        fun newInstance(): SquareFragment {
            return SquareFragment()
        }
    }

    private val viewModel: SquareViewModel by viewModel()
    private val adapter: SquareAdapter by lazy {
        SquareAdapter()
    }
    /**
     * Paging cursor: empty requests the first page and makes the result replace the list, any
     * other value makes the result be appended.
     */
    var time: String = "";
    override fun onCreated() {

        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated onCreated from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.let {
            setSkin()
            it.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            it.recyclerView.adapter = adapter

            it.publishLayout.setOnClickListener {
                // The first callback receives the auth result and only opens the publish screen
                // when isAuth is true; the second shows the request error.
                viewmodelAuth.isRealNameAuth({
                    if (it.isAuth) {
                        ARouter.getInstance()
                            .build("/app/PublishDynamicActivity")
                            .navigation()
                    } else {
                        ToastUtils.show(AppResourcesUtil.getString(R.string.reaNameAuthTips))
                    }
                }, {
                    ToastUtils.show(it.errorMessage)
                })
            }
        }
        adapter.loadMoreModule.isAutoLoadMore = true
        // Load-more does not fire while the first page does not fill the screen, so a short list
        // never triggers a second request on its own.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }
        binding?.refreshLayout?.setRefreshFooter(ClassicsFooter(requireActivity()))
        // The refresh layout only handles pull-to-refresh; paging goes through the adapter's
        // load-more module, which is why onLoadMore below is empty.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing the cursor makes loadData treat the response as a first page and
                // replace the whole list.
                time = "";
                loadData()
            }

        })
        adapter.setClickListener(object : SquareAdapter.OnItemClickListener {
            override fun onDelDynamic(tweetId: String?) {
                LoadingPopupViewUtils.showLoading(requireContext())
                viewModel.delMyTweetList(tweetId, {
                    ToastUtils.show("删除成功")
                    LoadingPopupViewUtils.dismiss()
                    // After a delete the list is reloaded from the first page rather than patched
                    // in place.
                    time = "";
                    loadData()
                },{
                    LoadingPopupViewUtils.dismiss()
                    ToastUtils.show(it.errorMessage)
                })

            }

            override fun onLike(tweetId: String?) {
                viewModel.likeTweet(tweetId, {
                    ToastUtils.show("点赞成功")
                }, {
                    ToastUtils.show(it.errorMessage)
                })
            }

            override fun onUnLike(tweetId: String?) {
                viewModel.unlikeTweet(tweetId, {
                    ToastUtils.show("取消点赞成功")
                }, {
                    ToastUtils.show(it.errorMessage)
                })
            }

            override fun toChat(uid: String, nickName: String) {
                // Clicks within 1000 ms of the previous accepted one are ignored, so one tap
                // cannot start several conversation requests.
                if (ClickUtils.isClickAvalible(1000)) {
                    LoadingPopupViewUtils.showLoading(requireActivity())
                    // The uid at click time is kept so the later check can drop the result if the
                    // logged-in user changed while the session was being prepared.
                    val openingAccount = UserUtils.getUserInfo().uid;
                    viewModel.createConverastion(uid, {
                        // A missing conversation id becomes an empty string and is still passed to
                        // the session setup and the chat screen.
                        val conversationId = it.conversationId ?: ""
                        lifecycleScope.launch {
                            val sessionReady = ConversationManager.ensureSingleChatSession(
                                conversationId,
                                uid,
                                openingAccount
                            )
                            // Navigation only happens when the session is ready and the same
                            // account is still logged in; otherwise the loading popup is closed
                            // and a retry message is shown.
                            if (!sessionReady || UserUtils.getUserInfo().uid != openingAccount) {
                                LoadingPopupViewUtils.dismiss()
                                ToastUtils.show("会话准备失败，请重试")
                                return@launch
                            }
                            AliLogService2.upChatClickLog(
                                hashMapOf(
                                    "uid" to uid,
                                    "source" to "square"
                                )
                            )
                            LoadingPopupViewUtils.dismiss()
                            ARouter.getInstance()
                                .build("/module_chat/chat_activity")
                                .withString("params_conversation_id", conversationId)
                                .withString("params_uid", uid)
                                .withString("params_skill_source", "SquareFragment")
                                .withString("params_nickname", nickName)
                                .withBoolean("params_chat_is_sayhello", false)
                                .navigation()
                        }
                    }, {
                        LoadingPopupViewUtils.dismiss()
                        ToastUtils.show(it.errorMessage)
                    })
                }
            }

        })
        loadData();
    }

    private val viewmodelAuth: RealNameAuthViewModel by viewModel()

    fun loadData() {
        // Snapshot of the cursor this request was made with, used both for the stale-response
        // check and for choosing the failure branch.
        val requestTime = time
        viewModel.getTweetList(time, {
            // A page requested before the cursor changed belongs to an older load and is dropped.
            if (requestTime != time) return@getTweetList
            val data = it.tweet
            // A full page of 20 or more keeps load-more on; for example a page of 12 items turns
            // it off because no further page is expected.
            adapter.loadMoreModule.isEnableLoadMore = data.size >= 20
            if (time.isEmpty()) {
                adapter.setList(data)
                binding?.refreshLayout?.finishRefresh()
                if (adapter.data.size == 0) {
                    binding?.emptyView?.visibility = View.VISIBLE
                } else {
                    binding?.emptyView?.visibility = View.GONE
                }
            } else {
                // The empty view can still be visible from an earlier failed first load, so it is
                // hidden once appended items arrive.
                if (binding?.emptyView?.visibility == View.VISIBLE) {
                    binding?.emptyView?.visibility = View.GONE
                }
                adapter.addData(data)
                adapter.loadMoreModule.loadMoreComplete()

            }
            // The cursor only moves on a non-empty page; if the last item's createAt is 12345, the
            // next load sends "12345". A null createAt resets it to empty, so the next load
            // replaces the list.
            if (data.isNotEmpty()) {
                time = data.last().tweet?.createAt?.toString() ?: ""
            }
        }, {
            // The snapshot, not the current cursor, decides the branch: a failed first page shows
            // the empty view and ends the refresh, and a failed later page marks load-more as
            // failed.
            if (requestTime.isEmpty()) {
                binding?.emptyView?.visibility = View.VISIBLE
                binding?.refreshLayout?.finishRefresh()
            } else {
                adapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreated so a destroyed fragment no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }

    // This method will be called when a PublishDynamicEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: PublishDynamicEvent) {
        // Publishing adds content at the top of the feed, so the cursor is cleared and the first
        // page is reloaded.
        time = ""
        loadData()
    }

    override fun onThemeSkinSwitch() {
        super.onThemeSkinSwitch()
    }

    override fun onThemeSkinSwitchRunOnUiThread() {
        // Reapplies the title styling and header background after a theme switch.
        setSkin()
    }

    private fun setSkin() {
        binding?.run {
            mineTitle.let {
                // The title is drawn with a fake-bold paint style instead of a bold typeface.
                it.paint.setFakeBoldText(true)
            }
            // Posting to the header view defers the background setup until the view has been
            // attached and laid out.
            squarePageHeadBg.post { BottomNavRemoteStyleHelper.setTopBg(squarePageHeadBg, null, mineTitle) }
        }
    }


}
