/*
 * The main screen: a ViewPager2 of five tab pages that changes page only through the bottom
 * navigation, and a sidebar that events open and close. onCreated reads the router extras and
 * registers on EventBus first, because the last step relies on those extras and startup requests
 * may post events. It then binds the two services, builds the pager and navigation, and starts the
 * startup requests. It finishes by choosing one entry route: the random order room, a push jump,
 * or the recommended-room prompt. tabIds, tabNames and fragments share one index order, so
 * position 2 is always navigation_square, "square" and SquareFragment. onDestroy undoes the
 * EventBus registration and both service bindings.
 */
package com.galnoto.guoguo.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import cn.calravio.chatroom.floatwindow.FloatWindowService
import cn.calravio.chatroom.recoverhelper.MicStateReconciler
import cn.calravio.chatroom.service.AgoraRtcEngineService
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.chatroom.vm.FindBuddyModel
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingConfig
import cn.calravio.common.core.data.ChageCeLaEvent
import cn.calravio.common.core.data.ChagePageEvent
import cn.calravio.common.core.data.FirstRechargeSuccessEvent
import cn.calravio.common.core.data.KeetBeatEvent
import cn.calravio.common.core.data.ShowActvityDialogEvent
import cn.calravio.common.core.data.ShowTeenagerModelBean
import cn.calravio.common.core.event.RefreshUserInfoEvent
import cn.calravio.common.dialog.FirstRechargeDialog
import cn.calravio.common.extension.applicationScope
import cn.calravio.common.heartbeat.HeartbeatRecoveredEvent
import cn.calravio.common.utils.ImTokenManager
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.event.GoContactCustomerServceEvent
import cn.calravio.usercenter.vm.GuildViewModel
import cn.calravio.usercenter.vm.RealNameAuthViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.fragment.MessageCenterFragment
import com.galnoto.guoguo.BR
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ActivityMainBinding
import com.galnoto.guoguo.dialog.EnterTeenagerModelDialogFragment
import com.galnoto.guoguo.dialog.HomeActivityDialogFragment
import com.galnoto.guoguo.dialog.SignInDialog
import com.galnoto.guoguo.fragment.HappyFragment
import com.galnoto.guoguo.fragment.HomeFragment
import com.galnoto.guoguo.fragment.MineFragment
import com.galnoto.guoguo.fragment.SquareFragment
import com.galnoto.guoguo.icon.BottomNavRemoteStyleHelper
import com.galnoto.guoguo.service.KeepBeatWorker
import com.galnoto.guoguo.viewmodel.MainViewModel
import com.galnoto.guoguo.viewmodel.MineViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页：底部五个 Tab（首页、娱乐、广场、消息、我的）与侧拉菜单。
 */
@Route(path = "/app/main_activity")
class MainActivity(override var mLayoutId: Int = R.layout.activity_main) : BaseActivity<ActivityMainBinding>() {

    /** 推送带来的跳转参数 */
    @JvmField
    @Autowired(name = "params_push_nextras")
    var pushNextras: String? = null

    /** 进入后直接去随机派单房 */
    @JvmField
    @Autowired(name = "params_randm_order_rrom")
    var enterOrdeRoom: Boolean = false

    /**
     * LazyThreadSafetyMode.NONE builds each view model on first access with no locking. Two
     * threads reaching one at the same moment could build two instances, so these are read from
     * lifecycle, click and main-thread EventBus callbacks.
     */
    private val mainViewModel by lazy(LazyThreadSafetyMode.NONE) { MainViewModelProvider(this, null, null)() as MainViewModel }
    private val mineViewModel by lazy(LazyThreadSafetyMode.NONE) { MineViewModelProvider(this, null, null)() as MineViewModel }
    private val chatViewModel by lazy(LazyThreadSafetyMode.NONE) { ChatViewModelProvider(this, null, null)() as ChatViewModel }
    private val findBuddyModel by lazy(LazyThreadSafetyMode.NONE) { FindBuddyModelProvider(this, null, null)() as FindBuddyModel }
    private val realNameAuthViewModel by lazy(LazyThreadSafetyMode.NONE) {
        RealNameAuthViewModelProvider(this, null, null)() as RealNameAuthViewModel
    }
    /**
     * Internal rather than private, so other code in this module can reach the guild view model
     * through the activity.
     */
    internal val guildViewModel by lazy(LazyThreadSafetyMode.NONE) { GuildViewModelProvider(this, null, null)() as GuildViewModel }

    /** Menu item ids of the tabs, in page order. */
    private val tabIds = listOf(
        R.id.navigation_home, R.id.navigation_happy, R.id.navigation_square, R.id.navigation_message, R.id.navigation_mine
    )
    /**
     * Kept index-aligned with tabIds for the tab logs: navigation_message is at index 3 in tabIds,
     * so "message" is recorded.
     */
    private val tabNames = listOf("home", "happy", "square", "message", "mine")

    /**
     * Built once on first access, and the adapter hands back these same instances for every
     * position. Reordering this list without reordering tabIds would show the wrong page for a
     * tab.
     */
    val fragments: List<Fragment> by lazy {
        listOf(
            HomeFragment.newInstance(),
            HappyFragment.newInstance(),
            SquareFragment.newInstance(),
            MessageCenterFragment.newInstance(),
            MineFragment.newInstance()
        )
    }

    /** The voice engine and the float window are bound for the app's lifetime; the rooms reach them through BaseApplication. */
    private val agoraConnection = AgoraServiceConnection()
    /**
     * Both connections stay bound until onDestroy unbinds them.
     */
    private val floatWindowConnection = FloatWindowServiceConnection()

    /** Set while a tab switch settles, so a second tap in the meantime is ignored. */
    var clicked = false
    var mLastRecommendTime = 0L

    /**
     * The reconciler gets the root view lazily, since binding can be null, and calls back into
     * reconcileMicState with a source string such as "network" or "heartbeat".
     */
    internal val micStateReconciler by lazy(LazyThreadSafetyMode.NONE) {
        MicStateReconciler(this, applicationScope, { binding?.root }, { source -> reconcileMicState(source) }, MicStateLogger)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return super.getDataBindingConfig().apply {
            // Exposes the sidebar handlers to the layout as viewClickMine, so sidebar clicks land
            // in OnViewClickListener.
            addBindingParam(BR.viewClickMine, OnViewClickListener())
        }
    }

    override fun onCreated() {
        // Must run before the entry-route check below, which reads enterOrdeRoom and pushNextras
        // filled in here.
        ARouter.getInstance().inject(this)
        // Registered before the startup requests, so events they post reach the onMessage
        // handlers. onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // BIND_AUTO_CREATE starts the service if it is not already running. Each bind here has a
        // matching unbindService in onDestroy.
        bindService(Intent(this, AgoraRtcEngineService::class.java), agoraConnection, Context.BIND_AUTO_CREATE)
        bindService(Intent(this, FloatWindowService::class.java), floatWindowConnection, Context.BIND_AUTO_CREATE)
        binding?.viewPager?.apply {
            // Swiping is off, so the page only moves through onBottomTabSelected or
            // ChagePageEvent.
            isUserInputEnabled = false
            // A limit of fragments.size (5) keeps every tab page alive once created, so switching
            // tabs does not rebuild a page.
            offscreenPageLimit = fragments.size
            adapter = object : FragmentStateAdapter(this@MainActivity) {
                override fun getItemCount(): Int = fragments.size
                override fun createFragment(position: Int): Fragment = fragments[position]
            }
        }
        // The menu is inflated only when it is empty, so an XML-supplied menu is not duplicated.
        binding?.navView?.let { if (it.menu.size() == 0) it.inflateMenu(R.menu.activity_main_nav) }
        setNavViewListener()
        // The pager starts at position 0, so the first tab shown is "home".
        TabbarLogAggregator.recordFirst(tabNames[0])
        micStateReconciler.observeNetwork()

        val uid = UserUtils.getUserInfo().uid
        // A user still signed in from an earlier start logs in to IM again.
        if (ImTokenManager.needReLogin()) ImTokenManager.reLoginIM(uid)
        mainViewModel.isMaster(uid, CheckIsMasterCallback(uid), CheckIsMasterError(uid))
        // The operators' switches (the personal-room button among them) and the user's own room.
        mainViewModel.getRoomRelateStatus()
        // Passes this device's JPush registration id to bindGeTuiCid.
        mainViewModel.bindGeTuiCid(cn.jpush.android.api.JPushInterface.getRegistrationID(this), BindGeTuiCidSuccessCallback, BindGeTuiCidErrorCallback)
        findBuddyModel.getInPublishOrder(HashMap(), OrderFloatingCallback, OrderClearOnErrorCallback)
        // One KeepBeatWorker run is queued on every activity creation.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.Builder(KeepBeatWorker::class.java).build())
        refreshMineBadge()
        loadFirstRecharge()
        showSignIn()

        // Only one route runs: the random order room flag wins, then a non-empty push payload, and
        // otherwise the recommended-room prompt is requested.
        if (enterOrdeRoom) {
            jioinRandomOrderRoom()
        } else if (!TextUtils.isEmpty(pushNextras)) {
            PageJumpUtils.appPushJumpPage(pushNextras)
        } else {
            mineViewModel.getRandomAlertDispatchRoom(GotoRecommendRoomAlert(this), GotoRecommendRoomError(this))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Cleared first, so a new intent without the extra cannot replay the previous push jump
        // when inject keeps the old value. enterOrdeRoom is not reset and is not acted on here.
        pushNextras = null
        // setIntent above is what lets this inject read the new intent's extras instead of the
        // launch intent's.
        ARouter.getInstance().inject(this)
        if (!TextUtils.isEmpty(pushNextras)) PageJumpUtils.appPushJumpPage(pushNextras)
    }

    /**
     * Attaches the tab listeners, with the remote tab icons when the server sends a skin.
     */
    fun setNavViewListener() {
        val navView = binding?.navView ?: return
        // The helper receives one action for selecting a tab and one for scrolling a page to the
        // top, and is detached again in onDestroy.
        BottomNavRemoteStyleHelper.checkUpdateSKin(navView, BottomTabSelectAction(this), ScrollToTopAction(this))
    }

    /**
     * Maps a navigation item id to its page index. For example, navigation_square gives 2, so page
     * 2 is shown without animation and "square" is logged. Ids outside tabIds give -1 and are
     * ignored.
     */
    fun onBottomTabSelected(itemId: Int) {
        val index = tabIds.indexOf(itemId)
        // A tap arriving while clicked is still true is dropped until resetClickedAfterDelay
        // clears the flag.
        if (index < 0 || clicked) return
        clicked = true
        binding?.viewPager?.setCurrentItem(index, false)
        TabbarLogAggregator.record(tabNames[index])
        // Opening the mine tab re-checks the visitor badge so it reflects the latest count.
        if (itemId == R.id.navigation_mine) refreshMineBadge()
        // Runs in lifecycleScope, so the delayed reset is cancelled together with the activity.
        lifecycleScope.launch { resetClickedAfterDelay(this@MainActivity) }
    }

    /**
     * Shows the visitor count as the badge of the mine tab.
     */
    fun refreshMineBadge() {
        val navView = binding?.navView ?: return
        if (UserUtils.hasVisitorNum()) {
            // Only visibility is set here; no number is written into the badge by this method.
            navView.getOrCreateBadge(R.id.navigation_mine).isVisible = true
        } else {
            navView.removeBadge(R.id.navigation_mine)
        }
    }

    fun gotoFirstRecharge() {
        // showAllowingStateLoss lets the dialog appear even if the activity state was already
        // saved. A failed fetch shows nothing.
        mainViewModel.fetchFirstRechargeInfo({ entity ->
            FirstRechargeDialog.create(entity).showAllowingStateLoss(supportFragmentManager, "first_charge")
        }, {})
    }

    fun showSignInTipsDialog() {
        SignInDialog.create().showDialog(supportFragmentManager, "SignInDialog")
    }

    private fun loadFirstRecharge() {
        mainViewModel.fetchFirstRechargeInfo({ entity ->
            if (entity.firstPageSwitch && entity.hasPaid != true) {
                // Shown only when the home-page switch is on and hasPaid is not true, so a null
                // hasPaid counts as unpaid. On a success that fails the test, the visibility is
                // left as it was.
                binding?.flFirstRecharge?.visibility = View.VISIBLE
                binding?.flFirstRecharge?.setOnClickListener { gotoFirstRecharge() }
            }
        }, {
            // A failed fetch hides the entry.
            binding?.flFirstRecharge?.visibility = View.GONE
        })
    }

    /**
     * Once a day, a user who hasn't signed in yet sees the sign-in dialog shortly after start.
     */
    private fun showSignIn() {
        // The key carries the uid, so each account on the device keeps its own last-shown time.
        val key = "params_sp_sign_in_show_time_" + UserUtils.getUserInfo().uid
        // If the stored time falls on today, no status request is made at all.
        if (android.text.format.DateUtils.isToday(MmkvHelper.getLong(key))) return
        mainViewModel.fetchSignStatus({ status ->
            val signed = status.ret == true
            // Only ret == true counts as signed, so a null ret shows the red dot and schedules the
            // dialog.
            UserUtils.setSignStatus(signed)
            binding?.qiaodaoRedDot?.visibility = if (signed) View.GONE else View.VISIBLE
            // The dialog is delayed by SIGN_IN_DELAY_MS (1500 ms) inside lifecycleScope, so it is
            // dropped if the activity is destroyed first.
            if (!signed) lifecycleScope.launch { showSignInAfterDelay(SIGN_IN_DELAY_MS) }
        }, {})
    }

    /**
     * Checks that the user is still on a mic of the room kept in the float window.
     */
    private fun reconcileMicState(source: String) {
        // A non-empty JobUtils.roomId means a room is kept in the float window. The flag is
        // wrapped in a BooleanRef so MicStateRecoverCheck shares the same mutable value.
        val haveFloatWindow = Ref.BooleanRef().apply { element = JobUtils.roomId.isNotEmpty() }
        if (!haveFloatWindow.element) {
            // With no room, a network-triggered check only resets the reconciler's network
            // counter.
            if (source == "network") micStateReconciler.resetNetworkCount()
            return
        }
        // Asks for the mic positions of the kept room. A null result or a null error is ignored,
        // and non-null ones go to MicStateRecoverCheck or MicStateRecoverError with the same
        // source.
        chatViewModel.posDetail(hashMapOf("roomId" to JobUtils.roomId), null, null,
            { info -> info?.let { MicStateRecoverCheck(haveFloatWindow, source, this)(it) } },
            { error -> error?.let { MicStateRecoverError(source, this)(it) } })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChagePageEvent) {
        // An index outside 0..4 falls back to the first tab, so index 7 selects navigation_home.
        binding?.navView?.selectedItemId = tabIds.getOrElse(event.index) { tabIds[0] }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChageCeLaEvent) {
        // The sidebar is shown when the event's open flag is true and hidden otherwise;
        // onBackPressed also closes it.
        binding?.clSidebar?.visibility = if (event.open) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: KeetBeatEvent) {
        // The keep-beat request is sent only while a room id is held.
        if (JobUtils.roomId.isNotEmpty()) {
            mainViewModel.keepBeat(JobUtils.roomId, KeepBeatRunAnyHandler, KeepBeatRunApiErrorHandler)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: HeartbeatRecoveredEvent) {
        // The event's personalRoom value is used as the reconcile source, and "heartbeat" is used
        // when it is null.
        micStateReconciler.requestReconcileMicState(event.personalRoom ?: "heartbeat")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: RefreshUserInfoEvent) {
        // Reloads the current user's info by uid whenever another screen posts a refresh.
        mineViewModel.getUserInfo(UserUtils.getUserInfo().uid, OnMessageUserInfoHandler, OnMessageApiErrorHandler)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: FirstRechargeSuccessEvent) {
        binding?.flFirstRecharge?.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: GoContactCustomerServceEvent) {
        PageJumpUtils.openExternalWeb(H5UrlConfig.H5_WX_CUSTOM_SERVICE_URL)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ShowTeenagerModelBean) {
        // A closed-mode event shows nothing.
        if (!event.isOpen) return
        EnterTeenagerModelDialogFragment.newInstance().apply {
            // Confirming opens the teenager-mode page through the router.
            onConfirm = { ARouter.getInstance().build("/usercenter/teenager_model_activity").navigation() }
        }.showDialog(supportFragmentManager, "EnterTeenagerModelDialogFragment")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ShowActvityDialogEvent) {
        if (event.isOpen) HomeActivityDialogFragment.newInstance().showDialog(supportFragmentManager, "HomeActivityDialogFragment")
    }

    override fun onBackPressed() {
        // Back first closes an open sidebar and consumes the press.
        if (binding?.clSidebar?.visibility == View.VISIBLE) {
            binding?.clSidebar?.visibility = View.GONE
            return
        }
        // The main screen goes to the background instead of closing, as the launcher would.
        moveTaskToBack(true)
    }

    /**
     * Flushes the tab logs before anything is torn down. super.onDestroy runs last, after the
     * unregister, detach and unbind steps.
     */
    override fun onDestroy() {
        TabbarLogAggregator.flushOnLeave()
        EventBus.getDefault().unregister(this)
        binding?.navView?.let { BottomNavRemoteStyleHelper.detach(it) }
        // Pairs with the bindService calls in onCreated.
        unbindService(agoraConnection)
        unbindService(floatWindowConnection)
        super.onDestroy()
    }

    /**
     * 侧拉菜单的点击
     */
    inner class OnViewClickListener {
        /**
         * Each sidebar handler calls this before navigating, so the sidebar is already closed when
         * the user returns.
         */
        private fun closeSidebar() {
            binding?.clSidebar?.visibility = View.GONE
        }

        fun signIn() {
            closeSidebar()
            ARouter.getInstance().build("/common/common_webview_activity")
                .withString("params_webview_url", H5UrlConfig.ACT_SIGN_IN).navigation()
        }

        fun toIntegratePage() {
            closeSidebar()
            PageJumpUtils.goRechargePay(1)
        }

        fun toOrderRecordPage() {
            closeSidebar()
            ARouter.getInstance().build("/usercenter/order/record").navigation()
        }

        fun toTradeUnioHallPage() {
            closeSidebar()
            ARouter.getInstance().build("/usercenter/trade_union_hall").navigation()
        }

        /**
         * 大神入驻：已实名且已加入公会时进大神中心，否则去身份认证
         */
        fun toBuyPage() {
            closeSidebar()
            // The loading indicator stays up across the async check. A null result dismisses it
            // here, and a non-null one goes to ToBuyPageRealNameCallback.
            showLoading()
            realNameAuthViewModel.isRealNameAuth({ it?.let(ToBuyPageRealNameCallback(this@MainActivity)) ?: dismissLoadingDialog() },
                ToBuyPageRealNameError(this@MainActivity))
        }

        fun toUserDecorationPage() {
            closeSidebar()
            PageJumpUtils.toUserDecorationPage()
        }

        fun toMyPackagePage() {
            closeSidebar()
            ARouter.getInstance().build("/usercenter/my_backpack_activity").navigation()
        }

        fun toTaskCenter() {
            closeSidebar()
            ARouter.getInstance().build("/common/common_webview_activity")
                .withString("params_webview_url", H5UrlConfig.ACT_TASK_CENTER).navigation()
        }

        fun toMyCouponPage() {
            closeSidebar()
            ARouter.getInstance().build("/usercenter/my_coupon").navigation()
        }

        fun toMyAccountManage() {
            closeSidebar()
            ARouter.getInstance().build("/usercenter/account_manage").navigation()
        }

        fun clickToContactCustomerService() {
            closeSidebar()
            ARouter.getInstance().build("/app/servicecenter/CustomerServiceCenterActivity").navigation()
        }

        fun onSetting() {
            closeSidebar()
            ARouter.getInstance().build("/usercenter/usersetting_activity").navigation()
        }
    }

    companion object {
        /**
         * Wait between receiving an unsigned status and showing the sign-in dialog.
         */
        private const val SIGN_IN_DELAY_MS = 1500L
    }
}
