/*
 * Drives the room's end-aligned activity menu: two activity banners, a furnace carousel, a red
 * packet slot, a PK scoreboard and a half-screen H5 web container. The host wires
 * setChatViewModel, addFragmentManager, setWebContainer and the listener, then calls loadData,
 * which registers view model observers once and, on later calls, only switches the room. Carousel
 * content is rebuilt in two steps that share furnaceBannerList: updateConfigBannerItem clears it
 * and adds switch-config entries, then refreshFurnaceBanner appends the BaoTa item and redraws.
 * Each web view is tied to a generation counter so callbacks from a replaced page are dropped, and
 * onDestory releases views, jobs, timers and listeners.
 */
package cn.calravio.chatroom.view

import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.ActivitiesScrollAdapter
import cn.calravio.chatroom.adapter.FurnaceBannerAdapter
import cn.calravio.chatroom.databinding.ModuleChatroomActivitysMenuBinding
import cn.calravio.chatroom.dialog.FurnaceDialog
import cn.calravio.chatroom.dialog.RoomPkDialog
import cn.calravio.chatroom.entity.ActiveStatus
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.InPkRoom
import cn.calravio.chatroom.entity.PkRoomDetail
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.chatroom.utils.HalfWebViewLayout
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.view.data.ActivityBannerPartitioner
import cn.calravio.chatroom.view.data.BannerPositionMapper
import cn.calravio.chatroom.view.data.FurnaceBannerItem
import cn.calravio.chatroom.view.data.RoomRankEntrancePolicy
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.dialog.FirstRechargeDialog
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.utils.AppHandlerUtil
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.NavigationBarUtils
import cn.calravio.common.utils.SvgaLoader
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.web.WebViewInsetLayout
import cn.calravio.protocol.LotteryDrawDialog

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.opensource.svgaplayer.SVGAImageView
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.AlphaPageTransformer

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Job

import unnamed.ActivityCountdownCenter
import unnamed.setTextToDinABold

/**
 * A LinearLayout with end gravity whose child is the inflated binding root, added in init before
 * iniView wires listeners and banners.
 */
class VoiceActvitiysMenuView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    private var activitiesScrollAdapter: ActivitiesScrollAdapter? = null
    /**
     * PK countdown, cancelled and replaced whenever a PK detail reports status "in".
     */
    private var countDownTimer: TimeCount? = null
    /**
     * Collector of the shared activity countdown; it is nulled on detach so onAttachedToWindow
     * knows it must be rebound.
     */
    private var countdownJob: Job? = null
    /**
     * Owner kept from the first loadData so the countdown can be rebound after a detach and attach
     * cycle.
     */
    private var countdownOwner: LifecycleOwner? = null
    /**
     * BaoTa page built from the current active status; it is null while no countdown runs or the
     * room has no BaoTa, and refreshFurnaceBanner appends it last.
     */
    internal var currentBaoTaItem: FurnaceBannerItem? = null
    /**
     * Final H5 url of the live web view, compared in initGame to skip reloading the same page.
     */
    private var currentWebUrl: String? = null
    /**
     * True while an external week-rank listener is set; the week-rank config entry is then held
     * back from the carousel.
     */
    private var externalWeekRankEntryEnabled = false
    private var externalWeekRankEntryListener: ((Boolean) -> Unit)? = null
    /**
     * Week-rank entry opened by performExternalWeekRankClick.
     */
    private var externalWeekRankItem: FurnaceBannerItem? = null
    internal var furnaceBannerAdapter: FurnaceBannerAdapter? = null
    /**
     * Guards addBannerLifecycleObserver so the furnace banner is bound to a lifecycle owner at
     * most once, until onDestory resets the flag.
     */
    private var furnaceBannerLifecycleBound = false
    /**
     * Cancelled together with countdownJob on rebind, detach and destroy.
     */
    internal var idleConfirmJob: Job? = null
    /**
     * Set by the first loadData; later calls keep the registered observers and only switch the
     * room.
     */
    private var isObserverRegistered = false
    /**
     * Set by a tap on the PK layout so the next roomPkDetail result opens the PK dialog; it is
     * cleared when a dialog opened by onPkRoomDetailUpdate is dismissed.
     */
    private var isPKShow = false
    private var isPersonRoom = false
    /**
     * Latest countdown label from the collector, preferred by buildBaoTaBannerItem over reading
     * the countdown state directly.
     */
    internal var latestBaoTaCountDownText: String? = null
    private var luckyWheelActivitiesScrollAdapter: ActivitiesScrollAdapter? = null
    internal var mChatViewModel: ChatViewModel? = null
    internal var mFragmentManager: FragmentManager? = null
    private var mLifecycleScope: LifecycleCoroutineScope? = null
    internal var mRoomId: String? = null
    private var mVoiceActvitiysMenuListener: VoiceActvitiysMenuListener? = null
    /**
     * Ordinary red packet count from refRedEnNum; these packets are shown only while no password
     * red packet is active.
     */
    private var ordinaryRedPacketCount = 0
    private var outSide: View? = null
    private var passwordRedPacketActive = false
    var roomPkDialog: RoomPkDialog? = null
    private var webContainer: LinearLayout? = null
    private var webView: WebViewComponents? = null
    /**
     * Bumped on every release and every new load; a web callback acts only if its captured
     * generation and view still match.
     */
    private var webViewGeneration = 0L
    /**
     * Ordinary banners, which may include the first-charge entry with id "-1".
     */
    private val activityList = ArrayList<BannerMessage>()
    /**
     * Lucky wheel banners, split from the same server list as the ordinary ones.
     */
    private val luckyWheelActivityList = ArrayList<BannerMessage>()
    private val binding: ModuleChatroomActivitysMenuBinding by lazy {
        ModuleChatroomActivitysMenuBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Show type of the last tapped activity banner; "full" means it opened in the full-screen web
     * activity, which isFullWeb reports.
     */
    private var mWebShowType: String? = ""
    /**
     * Evaluated once when the view is created, so urls built later carry the night mode from that
     * moment.
     */
    private val themeType: String = if (SKinManager.isNightMode()) "1" else "0"
    /**
     * Carousel source, rebuilt by updateConfigBannerItem and extended by refreshFurnaceBanner.
     */
    private val furnaceBannerList = ArrayList<FurnaceBannerItem>()
    /**
     * Joined type, image, url and title of the last rendered carousel, used to tell a content
     * change from a plain refresh.
     */
    private var lastFurnaceBannerSignature: String = ""

    init {
        addView(binding.root)
        gravity = Gravity.END
        iniView()
    }

    /**
     * Any previous collector is cancelled first so only one collects at a time. launchWhenStarted
     * suspends collection while the owner is below STARTED. On Running, the label is rebuilt (125
     * left seconds give the countdown prefix plus "02:05"), the BaoTa item is rebuilt and the
     * carousel is redrawn from scratch. Any other state drops the BaoTa page.
     */
    private fun bindCountdown(owner: LifecycleOwner) {
        countdownJob?.cancel()
        idleConfirmJob?.cancel()
        countdownJob = owner.lifecycleScope.launchWhenStarted {
            ActivityCountdownCenter.state.collect { state ->
                if (state is ActivityCountdownCenter.CountdownState.Running) {
                    latestBaoTaCountDownText = "倒计时 " + formatSecondsToMMSS(state.leftSeconds)
                    currentBaoTaItem = buildBaoTaBannerItem(mChatViewModel?.mActiveStatusBean?.value)
                    // updateConfigBannerItem must run before refreshFurnaceBanner, because it
                    // clears the list that the refresh appends the BaoTa item to.
                    updateConfigBannerItem()
                    refreshFurnaceBanner()
                } else {
                    latestBaoTaCountDownText = null
                    resetTimeCount()
                }
            }
        }
    }

    /**
     * Needs the view attached to a tree that has a lifecycle owner; otherwise it returns early and
     * retries on the next attach.
     */
    private fun bindFurnaceBannerLifecycleIfNeeded() {
        if (furnaceBannerLifecycleBound) return
        val owner = findViewTreeLifecycleOwner() ?: return
        binding.furnaceBanner.addBannerLifecycleObserver(owner)
        furnaceBannerLifecycleBound = true
    }

    /**
     * Produces a type-2 page only when the status belongs to this room, the room is a BaoTa room
     * with a BaoTa gift, and a countdown label exists, taken from the collector's last value or
     * the live state. In every other case it returns null, so the carousel carries no BaoTa page.
     */
    private fun buildBaoTaBannerItem(activeStatus: ActiveStatus?): FurnaceBannerItem? {
        var item: FurnaceBannerItem? = null
        if (activeStatus != null && isCurrentRoomBaoTa(activeStatus)) {
            if (ChatVoiceManager.isBaoTaRoom(mRoomId) && ChatVoiceManager.hasBaoTaGift()) {
                val countDownText = latestBaoTaCountDownText ?: getCurrentCountDownText()
                if (countDownText.isNullOrBlank()) return null
                item = FurnaceBannerItem(
                    2,
                    activeStatus.backgroundUrl ?: "",
                    activeStatus.gameUrl,
                    null,
                    true,
                    countDownText,
                    false,
                    false
                )
            }
        }
        return item
    }

    /** Appends environment, theme and user parameters to whitelisted H5 urls. */
    private fun String.buildH5Url(): String {
        if (!H5UrlConfig.isWhitelistedUrl(this)) return this
        // isDev is 1 only in the Dev server environment.
        val isDev = if (ServerEnvManager.getCurrentServerEnv() == ServerEnv.Dev) 1 else 0
        // Choosing the separator: with no "?" it is "?"; a url ending in "?" or "&" gets none;
        // otherwise "&". So "page" becomes "page?isDev=0&themeType=…", and "page?x=1" gets
        // "&isDev=0…" appended.
        val separator = if (contains("?")) {
            if (endsWith("?") || endsWith("&")) "" else "&"
        } else {
            "?"
        }
        val sb = StringBuilder(this)
        sb.append(separator).append("isDev=").append(isDev).append("&themeType=").append(themeType)
            .append("&token=").append(UserUtils.getToken())
            .append("&uid=").append(UserUtils.getUserInfo().uid)
        return sb.toString()
    }

    /**
     * Stops both activity banners, clears their clicks and removes them from their parents. It is
     * called from onDestory, after which they are no longer in the layout.
     */
    private fun cleanActivityBanner() {
        for (banner in listOf<Banner<*, *>>(binding.banner, binding.luckyWheelBanner)) {
            banner.stop()
            banner.clearAnimation()
            banner.setOnClickListener(null)
            (banner.parent as? ViewGroup)?.removeView(banner)
        }
    }

    /**
     * Closes the web container only when the status reports "end", a web view is visible, and its
     * current url starts with the activity's game url. A game page carrying extra query parameters
     * still matches.
     */
    private fun closeWebIfActivityEnded(activeStatus: ActiveStatus?) {
        if (activeStatus == null || activeStatus.status != "end") return
        if (webView?.visibility != View.VISIBLE) return
        val url = webView?.url ?: return
        val gameUrl = activeStatus.gameUrl
        if (!gameUrl.isNullOrEmpty() && url.startsWith(gameUrl)) {
            hidWebContainer()
        }
    }

    /**
     * Shared setup for both activity banners: auto loop from start position 1, alpha transform, a
     * circle indicator, and a click listener that forwards BannerMessage data. The cast is
     * unchecked, and callers pass banners whose adapter is ActivitiesScrollAdapter.
     */
    private fun configureActivityBanner(banner: Banner<*, *>, adapter: ActivitiesScrollAdapter?) {
        @Suppress("UNCHECKED_CAST")
        val activityBanner = banner as Banner<BannerMessage, ActivitiesScrollAdapter>
        activityBanner.setIndicator(CircleIndicator(context))
        activityBanner.addBannerLifecycleObserver(findViewTreeLifecycleOwner())
            .isAutoLoop(true)
            .setStartPosition(1)
            .setAdapter(adapter)
            .setOrientation(Banner.HORIZONTAL)
            .setPageTransformer(AlphaPageTransformer(0.8F))
            .setOnBannerListener { data, _ ->
                if (data is BannerMessage) {
                    handleActivityBannerClick(data)
                }
            }
    }

    /**
     * On success, when the entity asks for it, this replaces any earlier first-charge entry (id
     * "-1") in the ordinary list and scrolls the banner to it. For seven-day entities it also
     * opens the first-charge dialog at most once per day. The stored midnight stamp is compared
     * with today's midnight in whole days, so yesterday's stamp gives a span of 1 and the dialog
     * shows. The failure callback is empty.
     */
    private fun fetchFirstRechargeInfo() {
        mChatViewModel?.fetchFirstRechargeInfo({ entity -> with(entity) {
            if (isShowInSecondPage()) {
                activityList.removeAll { it.id == "-1" }
                activityList.add(
                    BannerMessage(
                        null, "-1", imgUrl, null, null, null, null, -1,
                        null, null, "firstCharge", this
                    )
                )
                refreshActivityBanner(binding.banner, activityList, "-1")
                if (isSevenDay) {
                    val uid = UserUtils.getUserInfo().uid
                    // The key includes the uid so each account on the device keeps its own
                    // last-shown stamp.
                    val lastShowTime = MmkvHelper.getString("showFirstChargeTime$uid")
                    // Shown at most once per day
                    if (lastShowTime.isNullOrEmpty() ||
                        TimeUtils.getTimeSpan(
                            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd 00:00:00")),
                            lastShowTime,
                            TimeUtils.getSafeDateFormat("yyyy-MM-dd 00:00:00"),
                            86400000
                        ) >= 1L
                    ) {
                        // Today's midnight is stored before showing, so re-entering a room the
                        // same day does not repeat the dialog.
                        MmkvHelper.put(
                            "showFirstChargeTime$uid",
                            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd 00:00:00"))
                        )
                        showFirstChargeDialog(this)
                        mVoiceActvitiysMenuListener?.onShowFirstFullOfCourtesy()
                    }
                }
            }
        } }, { })
    }

    /**
     * Sizes the view to the widest expected label (three-digit minutes) plus horizontal padding,
     * so its width stays fixed as the digits change.
     */
    private fun fixCountdownWidth(tv: TextView) {
        val width = tv.paint.measureText("倒计时 000:00").toInt() + tv.paddingLeft + tv.paddingRight
        val layoutParams = tv.layoutParams
        layoutParams.width = width
        tv.layoutParams = layoutParams
    }

    /**
     * Clamps negatives to zero and formats zero-padded minutes and seconds: 125 gives "02:05", -3
     * gives "00:00", and 6000 gives "100:00" because minutes are not capped at two digits.
     */
    internal fun formatSecondsToMMSS(seconds: Long): String {
        val safeSeconds = seconds.coerceAtLeast(0L)
        val minutes = safeSeconds / 60
        val restSeconds = safeSeconds % 60
        return String.format("%02d:%02d", minutes, restSeconds)
    }

    /**
     * Reads the countdown's current value synchronously, for use before the collector has
     * delivered a label.
     */
    private fun getCurrentCountDownText(): String? {
        val state = ActivityCountdownCenter.state.value
        return if (state is ActivityCountdownCenter.CountdownState.Running) {
            "倒计时 " + formatSecondsToMMSS(state.leftSeconds)
        } else {
            null
        }
    }

    /**
     * Debounced to one tap per 1500 ms. The first-charge entry opens its dialog, and "full"
     * banners open the routed full-screen web activity. Any other show type calls openShot and
     * then requests the game agreement, whose result is handled by the observer that loadData
     * registers.
     */
    private fun handleActivityBannerClick(data: BannerMessage) {
        if (!ClickUtils.isClickAvalible(1500L)) return
        if ("-1" == data.id) {
            showFirstChargeDialog(data.entity)
            return
        }
        mWebShowType = data.showType
        if ("full" == data.showType) {
            ARouter.getInstance().build("/common/common_webview_activity")
                .withString("params_webview_url", data.jumpUrl)
                .withString("params_web_title", data.name)
                .navigation()
        } else {
            mVoiceActvitiysMenuListener?.openShot()
            mChatViewModel?.getActivityGameAgreement(mutableMapOf("game" to data.game.toString()), data)
        }
    }

    /**
     * BaoTa pages skip the full-screen and sign checks and go straight to the game agreement
     * request, keyed by the jump url.
     */
    private fun handleBaoTaBannerClick(item: FurnaceBannerItem) {
        if (TextUtils.isEmpty(item.jumpUrl)) return
        val message = BannerMessage()
        message.imgUrl = item.imageUrl
        message.jumpUrl = item.jumpUrl
        mChatViewModel?.getActivityGameAgreement(mutableMapOf("game" to item.jumpUrl.toString()), message)
    }

    /**
     * Checks run in priority order: full-screen web first, then the sign-checked agreement flow,
     * then the half-screen web. An empty url in the last case is only logged with the item type.
     */
    private fun handleCommonBannerClick(item: FurnaceBannerItem) {
        if (item.isShowFull) {
            val postcard = ARouter.getInstance().build("/common/common_webview_activity")
                .withString("params_webview_url", item.jumpUrl)
            postcard.withString("params_web_title", item.title ?: "").navigation()
            return
        }
        if (item.checkSign) {
            mVoiceActvitiysMenuListener?.openShot()
            val message = BannerMessage()
            message.imgUrl = item.imageUrl
            message.jumpUrl = item.jumpUrl
            mChatViewModel?.getActivityGameAgreement(mutableMapOf("game" to item.jumpUrl.toString()), message)
            return
        }
        if (TextUtils.isEmpty(item.jumpUrl)) {
            AliLogService2.addCustomDataLog(
                LogCodes.H5LOG,
                hashMapOf(
                    "sence" to "openHalfWeb isOpenStatus jumpUrl isEmpty",
                    "type" to item.type.toString()
                )
            )
            return
        }
        openHalfWeb(item.jumpUrl)
    }

    /**
     * Type 1 is a config entry, 3 the week-rank entry and 2 the BaoTa page; any other type is
     * ignored.
     */
    private fun handleFurnaceBannerClick(item: FurnaceBannerItem) {
        when (item.type) {
            1, 3 -> handleCommonBannerClick(item)
            2 -> handleBaoTaBannerClick(item)
        }
    }

    /**
     * Runs once from init. The password red packet entry reports its availability, so
     * updateRedPacketSlot can hide the ordinary packet while a password packet is active.
     */
    private fun iniView() {
        binding.redImage.setOnClickListener {
            mVoiceActvitiysMenuListener?.onRobRedEnvelope()
        }
        val passwordRedPacketEntry = binding.passwordRedPacketEntry
        passwordRedPacketEntry.useGameRoomStyle()
        passwordRedPacketEntry.setOnPacketAvailabilityChanged { active ->
            passwordRedPacketActive = active
            updateRedPacketSlot()
        }
        initFurnaceBanner()
        // The request fills the roomPkDetail LiveData observed in loadData, where isPKShow decides
        // whether the dialog opens.
        binding.pkLayout.setOnClickListener {
            isPKShow = true
            mChatViewModel?.roomPkDetail(mutableMapOf("roomId" to (mRoomId ?: "")))
        }
        activitiesScrollAdapter = ActivitiesScrollAdapter(activityList)
        luckyWheelActivitiesScrollAdapter = ActivitiesScrollAdapter(luckyWheelActivityList)
        configureActivityBanner(binding.banner, activitiesScrollAdapter)
        configureActivityBanner(binding.luckyWheelBanner, luckyWheelActivitiesScrollAdapter)
    }

    /**
     * The furnace banner starts without auto loop; refreshFurnaceBanner turns looping on only once
     * more than one page exists. A null item is ignored on click.
     */
    private fun initFurnaceBanner() {
        val adapter = FurnaceBannerAdapter(furnaceBannerList)
        furnaceBannerAdapter = adapter
        @Suppress("UNCHECKED_CAST")
        val furnaceBanner = binding.furnaceBanner as Banner<FurnaceBannerItem, FurnaceBannerAdapter>
        furnaceBanner.setOrientation(Banner.HORIZONTAL)
        furnaceBanner.setPageTransformer(AlphaPageTransformer(0.8F))
        furnaceBanner.setLoopTime(3000L)
        furnaceBanner.setScrollTime(600)
        furnaceBanner.isAutoLoop(false)
        furnaceBanner.setStartPosition(1)
        furnaceBanner.setAdapter(adapter)
        furnaceBanner.setOnBannerListener { data, _ ->
            val item = data ?: return@setOnBannerListener
            handleFurnaceBannerClick(item)
        }
    }

    /** A status without a room id applies to any room. */
    internal fun isCurrentRoomBaoTa(activeStatus: ActiveStatus): Boolean {
        // A blank current room id never matches, for example before loadData has set one.
        val roomId = mRoomId?.takeIf { it.isNotBlank() } ?: return false
        val statusRoomId = activeStatus.roomId?.takeIf { it.isNotBlank() }
        return statusRoomId == null || statusRoomId == roomId
    }

    /**
     * Both the generation and the object identity must match, so a callback from a released view,
     * or from an older load, is ignored.
     */
    internal fun isCurrentWebView(target: WebViewComponents, generation: Long): Boolean {
        return generation == webViewGeneration && webView === target
    }

    /**
     * Order matters: the list is rebuilt from config before the BaoTa item is appended.
     */
    private fun loadConfigActivity() {
        updateConfigBannerItem()
        refreshFurnaceBanner()
    }

    /**
     * Only https urls are opened. The viewRatio query value sets the web height, and isShwoTitle=0
     * plus the live room id are appended before initGame adds the H5 parameters for whitelisted
     * urls.
     */
    private fun openHalfWeb(jumpUrl: String?) {
        val url = jumpUrl?.trim() ?: ""
        if (!H5UrlConfig.isHttpsUrl(url)) return
        mVoiceActvitiysMenuListener?.openShot()
        val uri = Uri.parse(url)
        val heightPx = HalfWebViewLayout.heightPx(uri.getQueryParameter("viewRatio"), ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight())
        val builder = uri.buildUpon()
        builder.appendQueryParameter("isShwoTitle", "0")
        builder.appendQueryParameter("roomId", LiveRoomHolder.getInstance().roomId)
        initGame(builder.build().toString(), heightPx)
    }

    /**
     * Pushes a copy of the list, hides the banner when it is empty and updates the expand-button
     * margin. With several items it styles a centered indicator. It then jumps without animation
     * to the index of preferredId, or to 0 if that id is absent, converted to an adapter position
     * for the banner's loop mode.
     */
    private fun refreshActivityBanner(banner: Banner<*, *>, items: List<BannerMessage>, preferredId: String? = null) {
        @Suppress("UNCHECKED_CAST")
        val activityBanner = banner as Banner<BannerMessage, ActivitiesScrollAdapter>
        activityBanner.setDatas(items.toMutableList())
        activityBanner.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        syncMessageExpandLayout()
        if (items.isEmpty()) return
        if (items.size > 1) {
            activityBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            activityBanner.setIndicatorNormalColorRes(R.color.white_alpha_30)
            activityBanner.setIndicatorSelectedColorRes(R.color.white)
            val margins = IndicatorConfig.Margins()
            margins.bottomMargin = SizeUtils.dp2px(1.0F)
            activityBanner.setIndicatorMargins(margins)
        }
        val preferredIndex = if (preferredId != null) items.indexOfFirst { it.id == preferredId } else -1
        val position = preferredIndex.takeIf { it >= 0 } ?: 0
        activityBanner.setCurrentItem(
            BannerPositionMapper.toAdapterPosition(position, items.size, activityBanner.isInfiniteLoop),
            false
        )
        activityBanner.setIndicatorPageChange()
    }

    /**
     * Appends the BaoTa item to the list that updateConfigBannerItem prepared, so the BaoTa page
     * comes last. The signature decides the page: unchanged content keeps the current real
     * position, clamped to the new size, and changed content starts from page 0. With 3 unchanged
     * pages showing page 1, a refresh stays on page 1.
     */
    internal fun refreshFurnaceBanner() {
        currentBaoTaItem?.let { furnaceBannerList.add(it) }
        val size = furnaceBannerList.size
        binding.furnaceBanner.visibility = if (size > 0) View.VISIBLE else View.GONE
        syncMessageExpandLayout()
        val newSignature = furnaceBannerList.joinToString("|") {
            "${it.type}:${it.imageUrl}:${it.jumpUrl}:${it.title}"
        }
        val changed = newSignature != lastFurnaceBannerSignature
        lastFurnaceBannerSignature = newSignature
        @Suppress("UNCHECKED_CAST")
        val furnaceBanner = binding.furnaceBanner as Banner<FurnaceBannerItem, FurnaceBannerAdapter>
        val realPosition = furnaceBannerAdapter
            ?.takeIf { it.realCount > 0 }
            ?.getRealPosition(furnaceBanner.currentItem) ?: 0
        // Keep the current page when the content is unchanged
        val targetPosition = if (!changed && size != 0) realPosition.coerceAtMost(size - 1) else 0
        // The start position is the adapter slot of page 0; the setCurrentItem below overrides it
        // for this refresh.
        furnaceBanner.setStartPosition(BannerPositionMapper.toAdapterPosition(0, size, furnaceBanner.isInfiniteLoop))
        // The indicator is created the first time more than one page is shown.
        if (size > 1 && furnaceBanner.indicator == null) {
            furnaceBanner.setIndicator(CircleIndicator(context))
        }
        furnaceBanner.setDatas(furnaceBannerList.toMutableList())
        if (size > 0) {
            furnaceBanner.setCurrentItem(
                BannerPositionMapper.toAdapterPosition(targetPosition, size, furnaceBanner.isInfiniteLoop),
                false
            )
            furnaceBanner.setIndicatorPageChange()
        }
        // Indicator styling and auto loop run after layout. The post is skipped if the view was
        // detached or a newer refresh changed the signature in the meantime; with a single page,
        // looping stops.
        binding.furnaceBanner.post {
            if (!binding.furnaceBanner.isAttachedToWindow) return@post
            if (newSignature != lastFurnaceBannerSignature) return@post
            if (size > 1) {
                binding.furnaceBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                binding.furnaceBanner.setIndicatorNormalColorRes(R.color.white_alpha_30)
                binding.furnaceBanner.setIndicatorSelectedColorRes(R.color.white)
                val margins = IndicatorConfig.Margins()
                margins.bottomMargin = SizeUtils.dp2px(1.0F)
                binding.furnaceBanner.setIndicatorMargins(margins)
                binding.furnaceBanner.setIndicatorPageChange()
                binding.furnaceBanner.isAutoLoop(true)
                binding.furnaceBanner.start()
            } else {
                binding.furnaceBanner.stop()
                binding.furnaceBanner.isAutoLoop(false)
                binding.furnaceBanner.setIndicatorPageChange()
            }
        }
    }

    /**
     * Bumps the generation first, so callbacks still queued for the old views fail
     * isCurrentWebView. It gathers the tracked view plus any web view found directly in the
     * container or as the first child of an inset wrapper, using a set so none is destroyed twice.
     * It destroys them all, then removes the inset wrappers from the end backward so the indices
     * stay valid. Other children are left in place.
     */
    private fun releaseAllWebViews(hideContainer: Boolean) {
        webViewGeneration += 1L
        val webContainer = this.webContainer
        val targets = LinkedHashSet<WebViewComponents>()
        webView?.let { targets.add(it) }
        if (webContainer != null) {
            for (i in 0 until webContainer.childCount) {
                val child = webContainer.getChildAt(i)
                (child as? WebViewComponents)?.let { targets.add(it) }
                if (child is WebViewInsetLayout) {
                    (child.getChildAt(0) as? WebViewComponents)?.let { targets.add(it) }
                }
            }
        }
        webView = null
        currentWebUrl = null
        for (target in targets) {
            releaseWebView(target)
        }
        if (webContainer != null) {
            for (i in webContainer.childCount - 1 downTo 0) {
                if (webContainer.getChildAt(i) is WebViewInsetLayout) {
                    webContainer.removeViewAt(i)
                }
            }
        }
        if (hideContainer && webContainer != null) {
            webContainer.visibility = View.GONE
        }
    }

    /**
     * If destroySafely throws, the view is at least detached from its parent and the error logged,
     * so the loop in releaseAllWebViews still reaches the remaining views.
     */
    private fun releaseWebView(target: WebViewComponents) {
        try {
            target.destroySafely("voice_activity_menu_release")
        } catch (e: Throwable) {
            (target.parent as? ViewGroup)?.removeView(target)
            Log.e("VoiceActvitiysMenuView", "releaseWebView failed", e)
        }
    }

    /**
     * The response is asynchronous and the room may have changed by then. The item is cleared only
     * if mRoomId still equals the requested id, the room is a BaoTa room, and no matching BaoTa
     * status with a gift exists. A blank id sends no request.
     */
    private fun requestRoomBaoTa(roomId: String?) {
        if (roomId.isNullOrBlank()) return
        mChatViewModel?.getRoomBaoTa(roomId) {
            val status = mChatViewModel?.mActiveStatusBean?.value
            val hasCurrentBaoTa = status != null && isCurrentRoomBaoTa(status) && ChatVoiceManager.hasBaoTaGift()
            if (mRoomId == roomId && ChatVoiceManager.isBaoTaRoom(roomId) && !hasCurrentBaoTa) {
                currentBaoTaItem = null
                updateConfigBannerItem()
                refreshFurnaceBanner()
            }
        }
    }

    /**
     * Drops the BaoTa page and redraws the carousel from config alone.
     */
    private fun resetTimeCount() {
        currentBaoTaItem = null
        loadConfigActivity()
    }

    /**
     * Injects the user token through the page's JS function; it is skipped when the view or its
     * generation is stale, and the result callback is ignored.
     */
    internal fun sendToken(target: WebViewComponents, generation: Long) {
        if (!isCurrentWebView(target, generation)) return
        target.evaluateJavascript("javascript:kekeAppSendToken('" + UserUtils.getToken() + "');") { }
    }

    /**
     * When both values are zero, a neutral half-and-half bar is shown with the flash animation.
     * Otherwise the left bar animates over 1500 ms to the left share of the total, truncated to
     * two decimals, with a floor of 37 dp. For example, 30 against 70 gives 0.30, so a 300 px
     * track targets 90 px. Both values must parse as decimals.
     */
    private fun setPkValProgress(pkValL: String, pkValR: String, view2: SVGAImageView, view1: View, view3: View) {
        if (BigDecimal(pkValL).compareTo(BigDecimal.ZERO) == 0 &&
            BigDecimal(pkValR).compareTo(BigDecimal.ZERO) == 0
        ) {
            view2.setVideoItem(null)
            view2.setImageDrawable(null)
            SvgaLoader.load(context, view2, "flash.svga")
            view1.setBackgroundResource(R.drawable.ic_pk_blue_half)
            // Waits for layout so the track width is known before half of it is applied.
            view3.post {
                val width = view3.width
                val layoutParams = binding.view1.layoutParams
                layoutParams?.width = width / 2
                binding.view1.layoutParams = layoutParams
            }
        } else {
            view2.setVideoItem(null)
            view2.setImageDrawable(null)
            SvgaLoader.load(context, view2, "fight.svga")
            view1.setBackgroundResource(R.drawable.ic_pk_blue)
            val total = BigDecimal(pkValL).add(BigDecimal(pkValR))
            val ratio = if (total.compareTo(BigDecimal.ZERO) <= 0) {
                0.0F
            } else {
                BigDecimal(pkValL).divide(total, 2, RoundingMode.DOWN).toFloat()
            }
            view3.post {
                view2.translationX = -SizeUtils.dp2px(17.0F).toFloat()
                val width = view3.width
                view1.post {
                    val startWidth = view1.width
                    val targetWidth = (width * ratio).toInt()
                    val animator = ValueAnimator.ofInt(
                        startWidth,
                        if (targetWidth < SizeUtils.dp2px(37.0F)) SizeUtils.dp2px(37.0F) else targetWidth
                    )
                    animator.duration = 1500L
                    animator.start()
                    animator.addUpdateListener { animation ->
                        val layoutParams = binding.view1.layoutParams
                        layoutParams?.width = animation.animatedValue as Int
                        binding.view1.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    /**
     * showNow adds the dialog synchronously; nothing happens before addFragmentManager.
     */
    internal fun showFurnaceDialog() {
        mFragmentManager?.let {
            FurnaceDialog().showNow(it, "furnaceDialog")
        }
    }

    /**
     * IM-pushed statuses update the stored BaoTa state; other statuses, including null, replace
     * it.
     */
    private fun syncBaoTaState(activeStatus: ActiveStatus?) {
        if (activeStatus != null && activeStatus.isIMMsg == true) {
            ChatVoiceManager.updateRoomBaoTa(activeStatus)
        } else {
            ChatVoiceManager.setRoomBaoTa(activeStatus)
        }
    }

    /** Moves the message expand button aside while any banner is visible. */
    private fun syncMessageExpandLayout() {
        val hasVisibleBanner = binding.furnaceBanner.visibility == View.VISIBLE ||
            binding.luckyWheelBanner.visibility == View.VISIBLE ||
            binding.banner.visibility == View.VISIBLE
        // 80 dp clears the banner column and 6 dp is the plain edge gap; layout is requested only
        // when the margin actually changes.
        val marginEnd = SizeUtils.dp2px(if (hasVisibleBanner) 80.0F else 6.0F)
        val params = binding.ivMessageExpand.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (params.marginEnd != marginEnd) {
            params.marginEnd = marginEnd
            binding.ivMessageExpand.layoutParams = params
        }
    }

    /**
     * Clears the carousel list and, when the week-rank switch is on, refills it from the app
     * switch config. Entries missing an icon or url are skipped, and a title is set only when
     * isNavBar is "on". Week-rank entries (type 3) are dropped in game rooms; while an external
     * listener is set, the first one is routed out instead of shown. With the switch off, the list
     * stays empty until a BaoTa page is added.
     */
    internal fun updateConfigBannerItem() {
        furnaceBannerList.clear()
        if (!weekRankSwitchOpen()) {
            updateExternalWeekRankItem(null)
            return
        }
        var externalItem: FurnaceBannerItem? = null
        val activityBeans = AppSwitchConfig.appContent?.room?.activityList
        if (activityBeans != null) {
            for (bean in activityBeans) {
                if (bean.icon.isNullOrBlank() || bean.url.isNullOrBlank()) continue
                val weekRankEntry = RoomRankEntrancePolicy.isWeekRankEntry(bean.isNavBarTitle)
                val item = FurnaceBannerItem(
                    if (weekRankEntry) 3 else 1,
                    bean.icon ?: "",
                    bean.url,
                    if ("on" == bean.isNavBar) bean.isNavBarTitle else "",
                    false,
                    null,
                    bean.isShowFull(),
                    bean.checkSign()
                )
                if (weekRankEntry && UserUtils.isGameRoom) continue
                // The week rank entry is shown outside when an external listener is set
                if (weekRankEntry && externalWeekRankEntryEnabled) {
                    if (externalItem == null) {
                        externalItem = item
                    }
                    continue
                }
                furnaceBannerList.add(item)
            }
        }
        updateExternalWeekRankItem(externalItem)
    }

    /**
     * Tells the external listener whether an entry exists; with no listener set, the target is
     * always null.
     */
    private fun updateExternalWeekRankItem(item: FurnaceBannerItem?) {
        val target = if (externalWeekRankEntryEnabled) item else null
        externalWeekRankItem = target
        externalWeekRankEntryListener?.invoke(target != null)
    }

    /**
     * The slot shows if either kind of packet is active. For example, 3 ordinary packets alongside
     * an active password packet hide the ordinary image and count but keep the slot visible.
     */
    private fun updateRedPacketSlot() {
        val showOrdinary = ordinaryRedPacketCount > 0 && !passwordRedPacketActive
        binding.redImage.visibility = if (showOrdinary) View.VISIBLE else View.GONE
        binding.redEnNum.visibility = if (showOrdinary) View.VISIBLE else View.GONE
        binding.redPacketSlot.visibility = if (passwordRedPacketActive || showOrdinary) View.VISIBLE else View.GONE
    }

    fun addFragmentManager(fragmentManager: FragmentManager) {
        mFragmentManager = fragmentManager
    }

    /**
     * Dismisses only a dialog that is added and not being removed, allowing state loss, and drops
     * the reference in every case.
     */
    fun disMissroomPkDialog() {
        val dialog = roomPkDialog
        if (dialog != null && dialog.isAdded && !dialog.isRemoving) {
            dialog.dismissAllowingStateLoss()
        }
        roomPkDialog = null
    }

    fun getGamePasswordRedPacketEntry(): PasswordRedPacketEntryView {
        return binding.passwordRedPacketEntry
    }

    /**
     * Fires three view model requests: the week-rank switch, the week-rank config and the
     * wealth-rank naming list.
     */
    fun getGiftConfig() {
        mChatViewModel?.getWeekRankSwitch(HashMap())
        mChatViewModel?.getWeekRankConfig(HashMap())
        mChatViewModel?.giftGuanMingList(hashMapOf("rankType" to "wealth"))
    }

    /**
     * Reposts itself to the main thread when called elsewhere, because it touches views. After
     * releasing the web views it calls openShot for password rooms and closeShot otherwise.
     */
    fun hidWebContainer() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppHandlerUtil.getMainHandler().post { hidWebContainer() }
            return
        }
        releaseAllWebViews(true)
        if (mChatViewModel?.roomInfo?.value?.isSetPassword == true) {
            mVoiceActvitiysMenuListener?.openShot()
        } else {
            mVoiceActvitiysMenuListener?.closeShot()
        }
    }

    /**
     * Runs on the main thread only, reposting itself if needed, and does nothing while the app is
     * in the background or no container is set. h is the web height in pixels; when it is
     * positive, the outside tap area is resized to cover the rest of the screen. Any exception
     * releases every web view and hides the container.
     */
    fun initGame(url: String, h: Int) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppHandlerUtil.getMainHandler().post { initGame(url, h) }
            return
        }
        if (!AppUtils.isAppOnForeground()) return
        try {
            val webContainer = this.webContainer ?: return
            val whitelistedUrl = H5UrlConfig.isWhitelistedUrl(url)
            val h5Url = url.buildH5Url()
            mVoiceActvitiysMenuListener?.openShot()
            if (h > 0) {
                val layoutParams = outSide?.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = HalfWebViewLayout.outsideHeightPx(
                        ScreenUtils.getAppScreenHeight(),
                        h,
                        NavigationBarUtils.getNavigationHeight(context)
                    )
                    outSide?.requestLayout()
                }
            }
            val navigationHeight = NavigationBarUtils.getNavigationHeight(context)
            val currentWebView = webView
            // The same page is already loaded in this container
            if (currentWebView != null &&
                currentWebView.parent?.parent === webContainer &&
                currentWebUrl == h5Url
            ) {
                // parent.parent is the container because each web view sits inside a
                // WebViewInsetLayout.
                webContainer.visibility = View.VISIBLE
                return
            }
            // releaseAllWebViews already bumps the generation; the new view takes the next value,
            // and every callback below captures it.
            releaseAllWebViews(false)
            val generation = webViewGeneration + 1L
            webViewGeneration = generation
            val components = WebViewComponents(context)
            // The JS bridge is installed only for whitelisted urls, matching the extra H5
            // parameters and the token injection.
            if (whitelistedUrl) {
                components.setJSInterface(context, url)
            }
            webView = components
            currentWebUrl = h5Url
            components.diagnosticSource = "voice_activity_menu"
            // When the current view's renderer dies, this only clears tracking and hides the
            // container; no listener callback is made.
            components.onRenderProcessGoneCallback = { target, _, _ ->
                if (isCurrentWebView(target, generation)) {
                    webView = null
                    currentWebUrl = null
                    webContainer.visibility = View.GONE
                }
            }
            components.mJSInterface?.setRoomHidWebViewCllBack { _ ->
                if (isCurrentWebView(components, generation)) {
                    hidWebContainer()
                }
            }
            components.onProgressChangedCallback = { _, _ -> }
            // The token is sent on page start and again on page finish.
            components.onPageStartedCallback = { _, _, _ ->
                if (whitelistedUrl) {
                    sendToken(components, generation)
                }
            }
            components.onPageFinishedCallback = { _, _ ->
                if (whitelistedUrl) {
                    sendToken(components, generation)
                }
            }
            // Errors reported with a description, or any error for the main-frame request, close
            // the web view; subresource errors without a description are ignored.
            // launchWhenCreated defers the close until the host lifecycle is at least CREATED, and
            // nothing runs if no scope was given.
            components.onReceivedErrorCallback = { _, errorCode, description, _, request, error, type ->
                if (type == "hasDesc") {
                    mLifecycleScope?.launchWhenCreated {
                        if (isCurrentWebView(components, generation)) {
                            Log.e("VoiceActvitiysMenuView", "onReceivedError $errorCode $description")
                            hidWebContainer()
                        }
                    }
                } else if (request?.isForMainFrame == true) {
                    mLifecycleScope?.launchWhenCreated {
                        if (isCurrentWebView(components, generation)) {
                            Log.e("VoiceActvitiysMenuView", "onReceivedError ${error?.description}")
                            hidWebContainer()
                        }
                    }
                }
            }
            // The rounded background is applied only when a navigation bar height is reported.
            if (navigationHeight > 0) {
                webContainer.background = AppResourcesUtil.getDrawable(R.drawable.bg_room_webview)
            }
            // The view is wrapped in an inset layout that takes all remaining weight in the
            // vertical container, and the url is loaded only after the view is added.
            val insetLayout = WebViewInsetLayout(context)
            insetLayout.addView(components, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
            params.weight = 1.0F
            webContainer.addView(insetLayout, params)
            webContainer.visibility = View.VISIBLE
            components.loadUrlIfAllowed(h5Url)
        } catch (e: Exception) {
            e.printStackTrace()
            releaseAllWebViews(true)
        }
    }

    fun isFullWeb(): Boolean {
        return "full" == mWebShowType
    }

    fun isMessageExpandVisible(): Boolean {
        return binding.ivMessageExpand.visibility == View.VISIBLE
    }

    /**
     * Call this after setChatViewModel: the observers are registered on mChatViewModel, and the
     * flag is set even when it is null. The first call binds the countdown, observes the active
     * status, PK, game agreement and banner results, fetches first-charge info and requests
     * banners. Later calls for a different room only reset the BaoTa state and request it again.
     */
    fun loadData(roomId: String?, roomType: String?, owner: LifecycleOwner, startTime: Long) {
        if (isObserverRegistered) {
            // Observers stay registered; only the room changes
            if (mRoomId != roomId) {
                mRoomId = roomId
                ChatVoiceManager.prepareBaoTaForRoom(roomId)
                currentBaoTaItem = null
                latestBaoTaCountDownText = null
                updateConfigBannerItem()
                refreshFurnaceBanner()
                // Clearing the shared status keeps the previous room's status from being reused
                // for the new room.
                mChatViewModel?.mActiveStatusBean?.value = null
                requestRoomBaoTa(roomId)
            }
            return
        }
        isObserverRegistered = true
        mRoomId = roomId
        ChatVoiceManager.prepareBaoTaForRoom(roomId)
        countdownOwner = owner
        bindCountdown(owner)
        mChatViewModel?.mActiveStatusBean?.observe(owner) { status ->
            if (ChatVoiceManager.isBaoTaRoom(mRoomId) && (status == null || isCurrentRoomBaoTa(status))) {
                // Person rooms store the status separately and never close the web view when the
                // activity ends.
                if (isPersonRoom) {
                    ChatVoiceManager.setPersonRoomBaoTa(status)
                } else {
                    syncBaoTaState(status)
                }
                if (!isPersonRoom) {
                    closeWebIfActivityEnded(status)
                }
                currentBaoTaItem = buildBaoTaBannerItem(status)
                updateConfigBannerItem()
                refreshFurnaceBanner()
            }
        }
        requestRoomBaoTa(roomId)
        mChatViewModel?.roomPkDetail?.observe(owner) { data ->
            if (data?.isPk == true) {
                binding.pkLayout.visibility = View.VISIBLE
            } else {
                binding.pkLayout.visibility = View.GONE
            }
            val detail = data?.detail
            if (detail != null) {
                val endTime = detail.endTime ?: 0L
                val pkStatus = detail.pkStatus ?: ""
                // endTime is in seconds and is scaled to milliseconds before the span to now is
                // taken. Status "in" restarts the timer with that span; any other status shows the
                // settling label.
                val leftMillis = TimeUtils.getTimeSpanByNow(endTime * 1000, 1)
                if ("in" == pkStatus) {
                    countDownTimer?.cancel()
                    countDownTimer = TimeCount(leftMillis, 1000L)
                    countDownTimer?.start()
                } else {
                    binding.tvPkCountDown.text = "结算中"
                }
                updatePkInfo(detail)
            }
            // Only after a tap on the PK layout; each result creates a fresh dialog.
            if (isPKShow) {
                val manager = mFragmentManager
                if (manager != null) {
                    val identity = RoomManagerUtils.judgeIdentity(UserUtils.getUserInfo().uid)
                    roomPkDialog = RoomPkDialog()
                    roomPkDialog?.roomId = roomId
                    roomPkDialog?.identity = identity
                    roomPkDialog?.pkRoomDetail = data?.detail
                    if (roomPkDialog?.isResumed == true) return@observe
                    roomPkDialog?.showNow(manager, "")
                }
            }
        }
        mChatViewModel?.getActivityGameAgreementApply?.observe(owner) { result ->
            if (result?.getBoolean("ret") == true) {
                (mFragmentManager?.findFragmentByTag("LotteryDrawDialog") as? LotteryDrawDialog)?.dismiss()
            } else {
                ToastUtils.showCenter("进入游戏失败")
            }
        }
        mChatViewModel?.getActivityGameAgreementApplyError?.observe(owner) { }
        // Built once, with the start time and the room id of this first call.
        val agreementLoaded = VoiceActvitiysMenuViewGameAgreementLoaded(startTime, this, roomId.orEmpty())
        @Suppress("UNCHECKED_CAST")
        mChatViewModel?.getActivityGameAgreement?.observe(owner) { message -> agreementLoaded(message as Map<String?, Any>?) }
        mChatViewModel?.getActivityGameAgreementError?.observe(owner) { }
        mChatViewModel?.getActivityGameAgreementComplete?.observe(owner) { }
        mChatViewModel?.getHomeActivityBanner?.observe(owner) { data ->
            val list = data.list ?: ArrayList()
            // The first charge entry is kept across banner refreshes
            val firstCharge = activityList.firstOrNull { it.id == "-1" }
            // The server list is split into lucky wheel and ordinary groups; the saved
            // first-charge entry goes back ahead of the ordinary group and is preferred when that
            // banner is redrawn.
            val groups = ActivityBannerPartitioner.partition(list)
            luckyWheelActivityList.clear()
            luckyWheelActivityList.addAll(groups.luckyWheel)
            activityList.clear()
            if (firstCharge != null) {
                activityList.add(firstCharge)
            }
            activityList.addAll(groups.ordinary)
            refreshActivityBanner(binding.luckyWheelBanner, luckyWheelActivityList)
            refreshActivityBanner(binding.banner, activityList, "-1")
        }
        // Fetched before the banner request is sent; whichever answer arrives later, the
        // first-charge entry is kept because the banner observer carries it over.
        fetchFirstRechargeInfo()
        mChatViewModel?.getHomeActivityBanner(
            mutableMapOf(
                "scene" to "room",
                "roomId" to (roomId ?: ""),
                "roomType" to (roomType ?: "")
            )
        )
    }

    /**
     * Rebinds the furnace banner lifecycle and, if a detach cancelled it, the countdown collector
     * for the owner kept by loadData.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindFurnaceBannerLifecycleIfNeeded()
        if (countdownJob == null) {
            countdownOwner?.let { bindCountdown(it) }
        }
        syncMessageExpandLayout()
    }

    /**
     * Terminal cleanup: releases the web views, PK dialog, both activity banners, jobs and timers,
     * and drops the listeners and container references. After this the activity banners are no
     * longer in the layout.
     */
    fun onDestory() {
        binding.ivMessageExpand.setOnClickListener(null)
        binding.passwordRedPacketEntry.setOnPacketAvailabilityChanged(null)
        externalWeekRankEntryListener = null
        externalWeekRankItem = null
        releaseAllWebViews(true)
        disMissroomPkDialog()
        cleanActivityBanner()
        countdownJob?.cancel()
        countdownJob = null
        idleConfirmJob?.cancel()
        idleConfirmJob = null
        countdownOwner = null
        binding.furnaceBanner.stop()
        binding.furnaceBanner.clearAnimation()
        binding.furnaceBanner.setOnClickListener(null)
        furnaceBannerList.clear()
        furnaceBannerAdapter = null
        currentBaoTaItem = null
        lastFurnaceBannerSignature = ""
        latestBaoTaCountDownText = null
        // Reset so a later attach can bind the furnace banner lifecycle again.
        furnaceBannerLifecycleBound = false
        mVoiceActvitiysMenuListener = null
        activityList.clear()
        luckyWheelActivityList.clear()
        activitiesScrollAdapter = null
        luckyWheelActivitiesScrollAdapter = null
        countDownTimer?.cancel()
        countDownTimer = null
        outSide?.setOnClickListener(null)
        outSide = null
        webContainer = null
        mLifecycleScope = null
    }

    /**
     * Only the coroutine jobs stop here; countdownOwner is kept so onAttachedToWindow can restart
     * collection.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownJob?.cancel()
        countdownJob = null
        idleConfirmJob?.cancel()
        idleConfirmJob = null
    }

    /**
     * A starting PK opens a new dialog tagged with the PK id, clears isPKShow when it is
     * dismissed, and restarts the countdown. Updates that are not a start only refresh an open
     * dialog. In both cases the scoreboard is shown and refreshed only while pkStatus is "in".
     */
    fun onPkRoomDetailUpdate(message: PkRoomDetail) {
        if (message.isStart == true) {
            val manager = mFragmentManager
            if (manager != null) {
                val identity = RoomManagerUtils.judgeIdentity(UserUtils.getUserInfo().uid)
                roomPkDialog = RoomPkDialog().also { it.roomId = mRoomId }
                roomPkDialog?.identity = identity
                roomPkDialog?.pkRoomDetail = message
                if (roomPkDialog?.isResumed == true) return
                roomPkDialog?.showNow(manager, message.pkId.toString())
                // Set after showNow, so the dialog instance exists by then.
                roomPkDialog?.dialog?.setOnDismissListener {
                    isPKShow = false
                }
            }
            val endTime = message.endTime ?: 0L
            val pkStatus = message.pkStatus ?: ""
            val leftMillis = TimeUtils.getTimeSpanByNow(endTime * 1000, 1)
            if ("in" == pkStatus) {
                countDownTimer?.cancel()
                countDownTimer = TimeCount(leftMillis, 1000L).also { it.start() }
            } else {
                binding.tvPkCountDown.text = "结算中"
            }
        } else {
            if (roomPkDialog?.dialog?.isShowing == true) {
                roomPkDialog?.updatePkInfo(message)
            }
        }
        if ("in" == message.pkStatus) {
            binding.pkLayout.visibility = View.VISIBLE
            updatePkInfo(message)
        } else {
            binding.pkLayout.visibility = View.GONE
        }
    }

    /**
     * Lets the external week-rank control reuse the carousel's click handling; nothing happens if
     * no entry is held.
     */
    fun performExternalWeekRankClick() {
        externalWeekRankItem?.let { handleFurnaceBannerClick(it) }
    }

    /**
     * The number text is updated only for a positive count; visibility is decided in
     * updateRedPacketSlot.
     */
    fun refRedEnNum(size: Int) {
        ordinaryRedPacketCount = size
        binding.redImage.setImageResource(R.drawable.ic_red_envelope_room)
        if (ordinaryRedPacketCount > 0) {
            binding.redEnNum.setTextToDinABold(ordinaryRedPacketCount.toString())
        }
        updateRedPacketSlot()
    }

    fun setAuctionRoom(isAuctionRoom: Boolean) {
        binding.clMicList.visibility = if (isAuctionRoom) View.VISIBLE else View.GONE
        binding.clMicList.setOnClickListener {
            mVoiceActvitiysMenuListener?.onClMicList()
        }
    }

    /**
     * Items from mActiveOpen are opened like carousel taps; the gift config requests are fired as
     * well.
     */
    fun setChatViewModel(viewModel2: ChatViewModel, owner: LifecycleOwner) {
        mChatViewModel = viewModel2
        viewModel2.mActiveOpen?.observe(owner) { item ->
            if (item == null) return@observe
            handleFurnaceBannerClick(item)
        }
        getGiftConfig()
    }

    fun setDispatchLevelActivity(ivDispatchLevelActivity: ImageView?) {
        // The binder gets two openers: a half-screen web page for the target url, and the game
        // agreement flow, which calls openShot first.
        DispatchLevelActivityEntryBinder.bind(
            ivDispatchLevelActivity,
            DispatchLevelActivityScene.ROOM,
            { target -> openHalfWeb(target.url) },
            { target ->
                mVoiceActvitiysMenuListener?.openShot()
                val message = BannerMessage()
                message.imgUrl = target.iconUrl
                message.jumpUrl = target.url
                mChatViewModel?.getActivityGameAgreement(mutableMapOf("game" to target.url), message)
            }
        )
    }

    /**
     * Setting or clearing the listener moves the week-rank entry between the carousel and the
     * external control, so both are rebuilt immediately.
     */
    fun setExternalWeekRankEntryListener(listener: ((Boolean) -> Unit)?) {
        externalWeekRankEntryListener = listener
        externalWeekRankEntryEnabled = listener != null
        updateConfigBannerItem()
        refreshFurnaceBanner()
    }

    fun setMessageExpandVisible(visible: Boolean) {
        // The margin depends only on banner visibility, so its order relative to the visibility
        // change does not matter.
        syncMessageExpandLayout()
        binding.ivMessageExpand.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setMicUnReadNumber(size: Int) {
        val unReadView = binding.tvMicUnReadNum
        // Zero hides the badge as INVISIBLE, keeping its layout space.
        if (size == 0) {
            unReadView.visibility = View.INVISIBLE
        } else {
            unReadView.text = size.toString()
            unReadView.visibility = View.VISIBLE
        }
    }

    fun setOnMessageExpandClickListener(listener: (() -> Unit)?) {
        // Each tap is debounced; a null listener leaves a click handler that does nothing.
        binding.ivMessageExpand.setOnClickListener {
            if (listener != null && ClickUtils.isClickAvalible()) {
                listener()
            }
        }
    }

    fun setPersonRoom(personRoom: Boolean) {
        isPersonRoom = personRoom
    }

    fun setPkLayoutVisible(isVisible: Boolean) {
        binding.pkLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setVoiceActvitiysMenuListener(listener: VoiceActvitiysMenuListener) {
        mVoiceActvitiysMenuListener = listener
    }

    fun setWebContainer(web: LinearLayout?, side: View?, lifecycleScope: LifecycleCoroutineScope) {
        // Switching to another container first releases the old one's web views, because release
        // scans the container held at that moment. Tapping the outside area closes the web view.
        if (webContainer !== web) {
            outSide?.setOnClickListener(null)
            releaseAllWebViews(true)
        }
        webContainer = web
        outSide = side
        mLifecycleScope = lifecycleScope
        side?.setOnClickListener {
            hidWebContainer()
        }
    }

    fun showFirstChargeDialog(entity: FirstRechargeEntity?) {
        val manager = mFragmentManager
        // Needs both a fragment manager and an entity; the dialog is shown allowing state loss.
        if (manager != null && entity != null) {
            FirstRechargeDialog.create(entity).showAllowingStateLoss(manager, "first_charge")
        }
    }

    /**
     * Matches room ids to put this room on the left; if neither id matches, both sides show 0 with
     * no cover. Values above 10000 are shown in units of 10000, truncated: 25000 gives "2.5w" on
     * the left and "2.50w" on the right, since the sides use one and two decimals. Exactly 10000
     * is shown unchanged.
     */
    fun updatePkInfo(pkRoomDetail: PkRoomDetail) {
        val fromRoomId = pkRoomDetail.fromRoom?.roomId
        val toRoomId = pkRoomDetail.toRoom?.roomId
        // The current room is always shown on the left
        val leftRoom: InPkRoom?
        val rightRoom: InPkRoom?
        if (mRoomId.equals(fromRoomId)) {
            leftRoom = pkRoomDetail.fromRoom
            rightRoom = pkRoomDetail.toRoom
        } else if (mRoomId.equals(toRoomId)) {
            leftRoom = pkRoomDetail.toRoom
            rightRoom = pkRoomDetail.fromRoom
        } else {
            leftRoom = null
            rightRoom = null
        }
        val pkValL = leftRoom?.pkVal ?: "0"
        val textPkValL = if (BigDecimal(pkValL).compareTo(BigDecimal("10000")) == 1) {
            BigDecimal(leftRoom?.pkVal.toString()).divide(BigDecimal("10000"), 1, RoundingMode.DOWN).toString() + "w"
        } else {
            pkValL
        }
        binding.textPkValL.setTextToDinABold(textPkValL)
        GlideUtils.loadRoundImage(context, leftRoom?.cover, 6, binding.fromRoomImg, 26.0F)
        val pkValR = rightRoom?.pkVal ?: "0"
        val textPkValR = if (BigDecimal(pkValR).compareTo(BigDecimal("10000")) == 1) {
            BigDecimal(rightRoom?.pkVal.toString()).divide(BigDecimal("10000"), 2, RoundingMode.DOWN).toString() + "w"
        } else {
            pkValR
        }
        binding.textPkValR.setTextToDinABold(textPkValR)
        GlideUtils.loadRoundImage(context, rightRoom?.cover, 6, binding.toRoomImg, 26.0F)
        setPkValProgress(pkValL, pkValR, binding.view2, binding.view1, binding.view3)
    }

    /**
     * The switch is stored as JSON in MMKV; missing or blank data means off, and only a status of
     * "enable" turns it on.
     */
    fun weekRankSwitchOpen(): Boolean {
        val switchJson = MmkvHelper.getString(" params_week_rank_switch")
        if (switchJson.isNullOrBlank()) return false
        return switchJson.toSafeJsonObject().optString("status") == "enable"
    }

    /**
     * PK countdown that ticks once a second and hides the PK layout when it finishes; as an inner
     * class it writes to this view's bindings.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            binding.pkLayout.visibility = View.GONE
        }

        /**
         * Only the minute and second fields of the remaining time are formatted.
         */
        override fun onTick(millisUntilFinished: Long) {
            binding.tvPkCountDown.text =
                TimeUtils.millis2String(millisUntilFinished, SimpleDateFormat("mm:ss", Locale.CHINA))
        }
    }
}
