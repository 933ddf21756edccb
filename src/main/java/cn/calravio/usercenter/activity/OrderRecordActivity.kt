/*
 * Shows a tabbed order-history screen whose pages depend on the route extra ordertpye. "0" gives
 * two pages: BuyOrderFragment and MyOrderRecordFragment with "1". Any other value gives three
 * pages under different titles. Route extras are injected at the start of onCreated, so every
 * route field reflects the launching intent before the pages are built. While registered on
 * EventBus, one event returns the pager to its first page. Another creates a conversation through
 * OrderViewModel, waits for ConversationManager to ready the session, logs the click and routes to
 * the chat screen.
 */
package cn.calravio.usercenter.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.calravio.chatroom.event.GoToChatViewEvent
import cn.calravio.common.adapter.MyFragmentPagerAdapter
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityOrderRecordBinding
import cn.calravio.usercenter.event.GoAccpetRecordEvent
import cn.calravio.usercenter.fragment.AcceptOrderRecordFragment
import cn.calravio.usercenter.fragment.BuyOrderFragment
import cn.calravio.usercenter.fragment.MyBuyOrderFragment
import cn.calravio.usercenter.fragment.MyOrderRecordFragment
import cn.calravio.usercenter.fragment.ScrambleRecordRecordFragment
import cn.calravio.usercenter.vm.OrderViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.core.conversation.ConversationManager
import kotlin.jvm.JvmField
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/order/record")
class OrderRecordActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_order_record) :
    BaseActivity<ModuleUsercenterActivityOrderRecordBinding>() {
    /**
     * Created in onCreated after fragments has been filled, and wraps that same list.
     */
    private var fragmentAdapter: MyFragmentPagerAdapter? = null

    /**
     * Requested starting tab. It is applied only when below the tab count, so index 2 is ignored
     * in the two-tab layout but selects the third tab in the three-tab one.
     */
    @Autowired(name = "params_tab_index")
    @JvmField
    var index: Int = 0

    /**
     * When true, the pager is moved to the second page after the index tab is selected, so it
     * overrides index.
     */
    @Autowired(name = "isDistribution")
    @JvmField
    var isDistribution: Boolean = false

    private val viewmodel: OrderViewModel by viewModel()
    private val fragments = arrayListOf<Fragment>()
    /**
     * Default titles for the two-page layout. It is replaced by three titles whenever three
     * fragments are built, which keeps tabs and fragments the same length.
     */
    private var tabs = arrayOf("下单记录", "派单记录")

    /**
     * Copied into MyBuyOrderFragment's class-level pageSource before any page is created.
     */
    @Autowired(name = "params_page_source")
    @JvmField
    var pageSource: String="orderList"

    /**
     * Compared as an exact string; only "0" selects the two-page layout.
     */
    @Autowired(name = "ordertpye")
    @JvmField
    var ordertpye: String="0"
    override fun onCreated() {
        statusBarDarkModeSkin(this)
        // Must run before the route fields are read below; otherwise their declared defaults would
        // be used.
        ARouter.getInstance().inject(this)
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this)
        // Set on the class rather than on one fragment instance, so the most recently created
        // activity's value is the one held.
        MyBuyOrderFragment.pageSource = pageSource
        if(ordertpye=="0"){
            // Clearing first keeps the list holding only this layout's pages, with no duplicates.
            fragments.clear()
            fragments.add(BuyOrderFragment.newInstance())
            fragments.add(MyOrderRecordFragment.newInstance("1"))
        }else{
            tabs = arrayOf("接单记录", "派单记录","抢单记录")

            fragments.clear()
            fragments.add(AcceptOrderRecordFragment.newInstance())
            fragments.add(MyOrderRecordFragment.newInstance("2"))
            fragments.add(ScrambleRecordRecordFragment.newInstance())
        }

        fragmentAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)

        binding?.run {
            viewPager.adapter = fragmentAdapter
            tabLayout.setViewPager(viewPager, tabs)
            // Guards setCurrentTab against an index past the last tab.
            if (index < tabs.size) {
                tabLayout.setCurrentTab(index, false)
            }
            backLayout.setOnClickListener { finish() }
        }
        // Runs after the tab selection, so with isDistribution true the second page is shown
        // whatever index asked for.
        if (isDistribution) {
            binding?.viewPager?.currentItem = 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so EventBus stops delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoAccpetRecordEventt(event: GoAccpetRecordEvent) {
        // The first page is BuyOrderFragment or AcceptOrderRecordFragment, depending on ordertpye.
        binding?.viewPager?.currentItem = 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToChatViewEvent(event: GoToChatViewEvent) {
        LogUtils.i("GoToChatViewEvent $event")
        // When the map or key is missing, toString on null yields the text "null" rather than
        // failing.
        val peerUid = event.map?.get("uid").toString()
        val name = event.map?.get("name").toString()
        val sid = event.map?.get("sid").toString()
        val oid = event.map?.get("oid").toString()
        // Captured before the asynchronous steps so the check after the session wait can detect an
        // account switch.
        val openingAccount = UserUtils.getUserInfo().uid
        viewmodel.createConverastion(
            peerUid,
            {
                // A missing conversation id becomes an empty string before it is passed to the
                // session check and the chat route.
                val conversationId = it.conversationId ?: ""
                // Launched in the activity's lifecycle scope, so the wait for the session is
                // cancelled if the activity is destroyed.
                lifecycleScope.launch {
                    val ready = ConversationManager.ensureSingleChatSession(
                        conversationId,
                        peerUid,
                        openingAccount
                    )
                    // Only open the chat if the session is ready and the logged-in account has not changed meanwhile
                    if (!ready || UserUtils.getUserInfo().uid != openingAccount) {
                        ToastUtils.show("会话准备失败，请重试")
                        return@launch
                    }
                    // The click is logged only after the session is confirmed ready.
                    AliLogService2.upChatClickLog(
                        hashMapOf(
                            "uid" to peerUid,
                            "source" to "orderList",
                            "oid" to oid,
                            "sid" to sid
                        )
                    )
                    // Opens the chat screen with the conversation, the peer and this activity's
                    // simple class name as the source, marked as not a greeting chat.
                    ARouter.getInstance().build("/module_chat/chat_activity")
                        .withString("params_conversation_id", conversationId)
                        .withString("params_uid", peerUid)
                        .withString("params_nickname", name)
                        .withString(
                            "params_skill_source",
                            OrderRecordActivity::class.java.simpleName
                        )
                        .withBoolean("params_chat_is_sayhello", false)
                        .navigation()
                }
            },
            {
                // Failure path of createConverastion; it only shows the returned error message.
                ToastUtils.show(it.errorMessage)
            }
        )
    }
}
