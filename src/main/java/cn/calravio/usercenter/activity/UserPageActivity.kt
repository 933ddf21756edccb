/*
 * Shows a user's profile page with two modes, chosen by comparing the uid route parameter with the
 * signed-in user's uid: the owner gets editing and voice-recording controls, and a visitor gets
 * follow, chat, friend and vote controls. onCreated injects the route parameters and wires the
 * header views, then starts loadData, loadBouyy and getVoteStatus. Their view-model callbacks can
 * finish in any order. They write shared state (userInfo, the banner data, profileDecorations,
 * profileTags, profileNewUserLabel) and redraw the parts they own, and renderProfileBadges is
 * called from two callbacks so whichever arrives last draws the full badge row. The three tab
 * fragments are built only inside the profile callback. onPause stops audio and the animation
 * view, onResume refreshes online status once a profile exists, and onDestroy releases the
 * launcher, listeners and adapters.
 */
package cn.calravio.usercenter.activity

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.calravio.chatroom.view.PersonalDispatchLevelActivityLauncher
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.Constants
import cn.calravio.common.adapter.MyFragmentPagerAdapter
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.data.BannerBean
import cn.calravio.common.core.data.Decorate
import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.SoundBean
import cn.calravio.common.core.data.TagBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.data.UserInfoItem
import cn.calravio.common.core.data.UserPhotoBean
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.clipData
import cn.calravio.common.extension.setStatusBar
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.extension.value
import cn.calravio.common.iprocessor.IFriendFeatureProcessor
import cn.calravio.common.iprocessor.IUserMoreOperationProcessor
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.CycleViewPagerAdapter
import cn.calravio.entity.ExitRoomEvent
import cn.calravio.gift.utils.GiftPlayUilts
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.UserPageKillAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterUserPageBinding
import cn.calravio.usercenter.dialog.SkillListDialogFragment
import cn.calravio.usercenter.dialog.VoiceRecordDialogFragment
import cn.calravio.usercenter.fragment.MyDynamicFragment
import cn.calravio.usercenter.fragment.UserInfoFragment
import cn.calravio.usercenter.fragment.UserPageRelativesFragment
import cn.calravio.usercenter.vm.UserDecorationViewModel
import cn.calravio.usercenter.vm.UserPageViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date
import kotlin.math.abs

@Route(path = "/usercenter/userpage_activity")
class UserPageActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_user_page,
) : BaseActivity<ModuleUsercenterUserPageBinding>() {

    /**
     * Uid of the profile being shown. It is compared with the signed-in uid in several places to
     * choose the owner or visitor controls. It is also the key for every profile request, and
     * ivMore's dialog and the chat and room navigation use it.
     */
    @JvmField
    @Autowired(name = "params_uid")
    var uid = ""

    /**
     * Where the page was opened from. showInfo treats "chatRoom" and "H5" as sources that may not
     * show a mysteriousPerson profile. The profile callback selects the third tab for
     * "chatRoomRelatives". openResolvedChat fills in "UserPagerActivity" when it is empty before
     * passing it to the chat page.
     */
    @JvmField
    @Autowired(name = "params_page_source")
    var source = ""

    /**
     * When true, showInfo returns false for a profile whose noble record has mysteriousPerson set,
     * so the profile callback closes the page for such a user.
     */
    @JvmField
    @Autowired(name = "params_page_shenmiren")
    var finishShenMiRen = false

    /**
     * Created in the getUserInfo callback. Code that can run earlier reaches it through
     * getUserInfoFragment, which returns null until it is initialized.
     */
    private lateinit var mUserInfoFragment: UserInfoFragment
    private var mSkillListDialogFragment: SkillListDialogFragment? = null
    private lateinit var mMyDynamicFragment: MyDynamicFragment
    /**
     * True from AudioPlayer's onStart until onCompletion or a second tap on the voice row. It
     * decides whether a tap stops or starts playback.
     */
    var isPlaying = false
    var nickName = ""
    var avatarUrl = ""
    /**
     * Set by goChat and cleared only inside openResolvedChat's success branch, so taps made while
     * a chat is being resolved are ignored.
     */
    var chatOpening = false

    /** 是否已经投过票 */
    private var isIsVoted = false
    /**
     * A null adapter, or a pager without one, makes the profile callback build the tab fragments.
     * Later profile loads then reuse them.
     */
    var adapter: MyFragmentPagerAdapter? = null
    private val TAG = "UserPageActivity_"
    /**
     * Tab fragments in page order: dynamics, info, relatives. Index 2 is the page selected for the
     * chatRoomRelatives source.
     */
    val fragments = ArrayList<Fragment>()
    /**
     * Holds one title until the profile loads. The profile callback then replaces it with three
     * titles that match the three fragments.
     */
    private var tabTitles: Array<String> = arrayOf("关于Ta")
    val viewModel: UserPageViewModel by viewModel()
    private val userDecorationViewModel: UserDecorationViewModel by viewModel()
    /**
     * Passed to PersonalDispatchLevelActivityLauncher in onCreated. The launcher is bound to the
     * settings panel there and released in onDestroy.
     */
    private val dispatchLevelViewModel: ChatViewModel by viewModel()
    private var dispatchLevelActivityLauncher: PersonalDispatchLevelActivityLauncher? = null
    /**
     * Label/value rows built in the profile callback: ID, gender, and optionally age,
     * constellation and city.
     */
    private val userInfoList = arrayListOf<UserInfoItem>()
    /**
     * The last loaded profile. It is null until getUserInfo returns and again after onDestroy, so
     * every reader uses safe calls.
     */
    private var userInfo: UserInfo? = null
    /**
     * URL of the last started profile animation, kept so palyAnimation does not restart the same
     * clip.
     */
    private var lastPlayBgUrl: String? = ""
    /**
     * The badge row has three inputs: the decorations come from loadBouyy, and the new-user label
     * and tags come from the profile callback. Each callback stores its part and redraws the whole
     * row.
     */
    private var profileNewUserLabel: String? = null
    private var profileDecorations: List<Decorate> = emptyList()
    private var profileTags: List<TagBean> = emptyList()
    private lateinit var relativesFragment: UserPageRelativesFragment

    /**
     * Order matters here. inject must run before anything reads uid. setListener installs a
     * placeholder voice-row listener, and the profile callback started by loadData replaces it
     * later.
     */
    override fun onCreated() {
        statusBarDarkModeSkin()
        ARouter.getInstance().inject(this)
        userInfoList.clear()
        // On the owner's own page the edit entry shows and both more-menu buttons are hidden. For
        // visitors, loadData hides the edit entry again.
        binding?.run {
            if (UserUtils.getUserInfo().uid == uid) {
                llEditUserInfo.visibility = View.VISIBLE
                llEditUserInfo.setOnClickListener {
                    ARouter.getInstance().build("/usercenter/user_info_edit_activity").navigation()
                }
                ivMoreCollapsed.visibility = View.GONE
                ivMore.visibility = View.GONE
            } else {
                llEditUserInfo.visibility = View.GONE
            }
        }
        binding?.apply {
            val launcher = PersonalDispatchLevelActivityLauncher(
                dispatchLevelViewModel,
                this@UserPageActivity,
                supportFragmentManager,
            )
            launcher.bind(friendPersonalSettingsPanel)
            dispatchLevelActivityLauncher = launcher
            // Fades the collapsed title in as the bar scrolls, with alpha = |offset| /
            // totalScrollRange. For example, a 600px range and an offset of -300 give 0.5. At
            // offset 0 the bar is fully expanded, the title is made invisible, and setStatusBar
            // receives true.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { unuse, verticalOffset ->
                var change = 1.0 / unuse.totalScrollRange * abs(verticalOffset)
                toolBarUserTitle.alpha = if (verticalOffset == 0) 0.0F else change.toFloat()
                toolBarUserTitle.visibility = if (verticalOffset == 0) View.INVISIBLE else View.VISIBLE
                val offset = verticalOffset == 0
                setStatusBar(offset)
            })
        }
        // A horizontal list of tag images. It starts empty and is filled with profileTags in the
        // profile callback.
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        val labelAdapter = object : BaseQuickAdapter<TagBean, BaseViewHolder>(
            cn.calravio.chatroom.R.layout.module_chartroom_layout_item_label,
            ArrayList(),
        ) {
            // Each item view is expected to be an ImageView. Any other root view is left without
            // an image.
            override fun convert(holder: BaseViewHolder, item: TagBean) {
                (holder.itemView as? ImageView)?.let { imageView ->
                    GlideUtils.loadImage(this@UserPageActivity, item.tag, imageView, true)
                }
            }
        }
        binding?.rlList?.layoutManager = linearLayoutManager
        binding?.rlList?.adapter = labelAdapter
        initAnimView()
        setListener()
        loadData()
        loadBouyy()
        // Records a personal-page event with a fixed source value.
        AliLogService2.addCustomDataLog(
            LogCodes.PERSONALPAGE,
            hashMapOf(Pair("source", "orderDetail")),
        )
        getVoteStatus()
    }

    /**
     * Hides the animation view after playback fails or completes. The change is posted through
     * runOnUiThread and skipped once the activity is finishing.
     */
    private fun initAnimView() {
        binding?.run {
            view?.let {
                it.bindHost(this@UserPageActivity)
                it.bindLifecycle(this@UserPageActivity)
                it.onFailed = { isFail ->
                    if (!isFinishing)
                        runOnUiThread {
                            binding?.view?.visibility = View.GONE
                        }
                }
                it.onVideoComplete = {
                    if (!isFinishing)
                        runOnUiThread {
                            binding?.view?.visibility = View.GONE
                        }
                }
            }
        }
    }

    /**
     * Sizes the banner and its scrim to a 375:325 ratio of the host width, capped on large windows.
     */
    private fun initBannerView() {
        // The ViewPager's parent width drives the banner height. If the parent is not a View,
        // nothing is sized and the indicator is not set up.
        val bannerHost = binding?.vpBanner?.parent as? View ?: return

        // Height = width * 325 / 375 with integer division, so a 1080px host gives 936px. On large
        // windows the height is capped at the smaller of 360dp and half the screen height. Layout
        // params are reassigned only when the height changes, so the layout-change listener does
        // not request a new layout on every pass.
        fun syncBannerHeight(hostW: Int) {
            if (hostW <= 0) return
            var bannerHeight = hostW * 325 / 375
            if (AdaptiveWindow.isLargeWindow(this)) {
                val maxBannerHeight = minOf(
                    DimensionUtils.dp2px(360),
                    resources.displayMetrics.heightPixels / 2,
                )
                bannerHeight = minOf(bannerHeight, maxBannerHeight)
            }
            val bannerLp = binding?.vpBanner?.layoutParams as? ConstraintLayout.LayoutParams ?: return
            val scrimLp = binding?.vBannerScrim?.layoutParams as? ConstraintLayout.LayoutParams ?: return
            if (bannerLp.height != bannerHeight) {
                bannerLp.height = bannerHeight
                binding?.vpBanner?.layoutParams = bannerLp
            }
            if (scrimLp.height != bannerHeight) {
                scrimLp.height = bannerHeight
                binding?.vBannerScrim?.layoutParams = scrimLp
            }
        }
        // loadBanner can run on every profile load. The flag keeps a single layout-change listener
        // on the host.
        if (!bannerSizingAttached) {
            bannerSizingAttached = true
            bannerHost.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
                syncBannerHeight(right - left)
            }
        }
        // Before the first layout the host width is 0. The app screen width serves as a first
        // estimate until the listener reports the real width.
        syncBannerHeight(bannerHost.width.takeIf { it > 0 } ?: ScreenUtils.getAppScreenWidth())
        binding?.run {
            // With zero or one image the indicator is hidden. Otherwise it gets one dot per image,
            // with the first dot selected.
            llIndicator.visibility = if (data.size <= 1) View.INVISIBLE else View.VISIBLE
            if (llIndicator.visibility != View.INVISIBLE) {
                vpBanner.currentItem = 0
                llIndicator.setCountNum(data.size)
                llIndicator.setSelectOrder(0)
                llIndicator.setImageResourse(
                    R.mipmap.icon_point_select,
                    R.mipmap.icon_point_unselect,
                )
            }
            // The banner advances automatically every 3000 ms.
            vpBanner.enableAutoCycle(3000)
            vpBanner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                // The pager positions are one ahead of the data indices, so position 1 maps to
                // image 0. With 3 images, positions 1 to 3 select dots 0 to 2. Positions 0 and 4
                // fall outside the data and are ignored.
                override fun onPageSelected(position: Int) {
                    val newPosition = position - 1
                    if (newPosition < 0 || newPosition > data.size - 1) {
                        return
                    }
                    binding?.llIndicator?.let { indicator ->
                        if (indicator.totalCount > 1 && position > 0 && position < indicator.totalCount + 1) {
                            binding?.llIndicator?.setSelectOrder(newPosition)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            vpBanner.currentItem = 0
        }
    }

    /**
     * Set once the layout listener on the banner host is attached.
     */
    private var bannerSizingAttached = false

    /**
     * Returns null until the profile callback creates the tab fragments. Callers use it to skip
     * updates that arrive before that.
     */
    internal fun getUserInfoFragment(): UserInfoFragment? {
        return if (::mUserInfoFragment.isInitialized) mUserInfoFragment else null
    }

    private fun getRelativesFragment(): UserPageRelativesFragment? {
        return if (::relativesFragment.isInitialized) relativesFragment else null
    }

    /**
     * 查询是否还能给该用户投票
     */
    fun getVoteStatus() {
        // When the vote switch is off, the vote area stays hidden and no request is made.
        if (!AppSwitchConfig.showVote()) {
            binding?.rclPopularityVote?.visibility = View.GONE
            return
        }
        // The area is hidden when voteRemain is null or converts to zero. Otherwise the per-uid
        // entry in m decides whether the icon shows as already voted; a missing entry counts as
        // not voted.
        viewModel.isVote(uid, {
            if (it?.voteRemain != null && it.voteRemain.toSafeInt() != 0) {
                setVoteStatus(it.m?.get(uid) ?: false)
            } else {
                binding?.rclPopularityVote?.visibility = View.GONE
            }
        }, { })
    }

    /**
     * Banner items. loadBanner rebuilds this list, and the page listener and the image preview
     * click also read it.
     */
    val data = ArrayList<BannerBean>()

    /**
     * Returns early once the activity is finishing or destroyed, because the profile callback can
     * arrive after the page has closed.
     */
    private fun loadBanner(isException: Boolean?, avatar: String?, list: List<UserPhotoBean>?) {
        if (isFinishing || isDestroyed) {
            return
        }
        data.clear()
        // 只要是异常情况：禁用/注销，轮播图只显示一张图片
        if (isException == true) {
            data.add(BannerBean(image = ""))
        } else {
            // Photos are used only while AppSwitchConfig.isOpen() is false. When no photo is
            // added, the avatar becomes the single item, so the list is never empty.
            if (!AppSwitchConfig.isOpen()) {
                list?.forEach {
                    val banner = BannerBean(image = it.photo)
                    data.add(banner)
                }
            }
            if (data.isEmpty()) {
                data.add(BannerBean(image = avatar))
            }
        }

        // Sizing and the indicator both read data, so the list must be rebuilt before this call.
        initBannerView()
        binding?.vpBanner?.setAdapter(CycleViewPagerAdapter(data) { datas ->
            ImageView(this).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The load is posted to the view's queue, so it runs after the view is attached
                // rather than during adapter creation.
                post {
                    GlideUtils.loadImageWithHolder360xRatioH(
                        this@UserPageActivity,
                        datas.image,
                        this,
                        0,
                        true,
                    )
                }
                // The isBan check reads the signed-in user's record. The preview opens at the
                // pager's actual position and receives every non-null image url.
                setOnClickListener {
                    if (true == UserUtils.getUserInfo().isBan) {
                        return@setOnClickListener
                    }
                    val imageList = ArrayList<String>()
                    data.forEach {
                        it.image?.let { url -> imageList.add(url) }
                    }
                    ARouter.getInstance().build("/common/common_image_preview_activity")
                        .withSerializable(
                            "params_image_preview_position",
                            binding?.vpBanner?.getActualPosition() ?: 0,
                        )
                        .withSerializable("params_image_preview_url_list", imageList)
                        .navigation()
                }
            }
        })
        // With more than one image the pager starts at position 1, which is image 0 in the offset
        // used by onPageSelected.
        binding?.vpBanner?.currentItem = if (data.size <= 1) 0 else 1
    }

    /**
     * Both outcomes redraw the badges. A failed request clears the decorations so that badges from
     * an earlier load are not shown.
     */
    private fun loadBouyy() {
        viewModel.getBudyyInfo(uid, {
            profileDecorations = it.decorateL ?: emptyList()
            renderProfileBadges()
        }, {
            profileDecorations = emptyList()
            renderProfileBadges()
        })
    }

    /**
     * Rebuilds the badge row from scratch: label-category decorations first, then the new-user
     * label, then the tags. The container starts hidden and becomes visible only if at least one
     * badge view remains at the end.
     */
    private fun renderProfileBadges() {
        binding?.flBadgesDecorate?.let { container ->
            container.removeAllViews()
            container.visibility = View.GONE
            // Only decorations whose category is "label" are turned into badges.
            for (decorate in profileDecorations.asSequence().filter { it.category == DECORATE_LABEL }) {
                var animationUrl = decorate.animationUrl?.trim() ?: ""
                val serial = decorate.serial?.trim() ?: ""
                // Entries that have neither an animation url nor a serial are skipped before any
                // view is created.
                if (animationUrl.isEmpty() && serial.isEmpty()) {
                    continue
                }
                val imageView = createProfileBadge(
                    container,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    PROFILE_DECORATE_HEIGHT_DP,
                    MAX_PROFILE_DECORATE_WIDTH_DP,
                )
                container.addView(imageView)
                // A serial is first tried as a local .png animation. If that yields nothing, the
                // badge falls back to animationUrl, then to the url cached in MMKV under the
                // serial. The view is removed when no url is found.
                val file = serial.takeIf { it.isNotEmpty() }?.let {
                    GiftPlayUilts.playWebpAni(it, ".png", imageView)
                }
                if (file == null) {
                    // Fall back to the cached animation url stored under the serial
                    if (animationUrl.isEmpty()) {
                        animationUrl = MmkvHelper.getString(serial) ?: ""
                    }
                    if (animationUrl.isBlank()) {
                        container.removeView(imageView)
                        continue
                    }
                    GlideUtils.loadImage(imageView.context, animationUrl, imageView, true)
                }
            }
            // The new-user label uses the fixed tag size of 30x14dp and is skipped when it is
            // blank.
            profileNewUserLabel?.takeUnless { it.isBlank() }?.let { newUserLabel ->
                val imageView = createProfileBadge(
                    container,
                    DimensionUtils.dp2px(PROFILE_TAG_WIDTH_DP),
                    PROFILE_TAG_HEIGHT_DP,
                )
                container.addView(imageView)
                GlideUtils.loadImage(newUserLabel, imageView)
            }
            // Tags with blank text are skipped, so an empty tag list adds nothing.
            for (tagBean in profileTags) {
                val tag = tagBean?.tag?.trim() ?: ""
                if (tag.isNotEmpty()) {
                    val imageView = createProfileBadge(
                        container,
                        DimensionUtils.dp2px(PROFILE_TAG_WIDTH_DP),
                        PROFILE_TAG_HEIGHT_DP,
                    )
                    container.addView(imageView)
                    GlideUtils.loadImage(tag, imageView)
                }
            }
            container.visibility = if (container.childCount > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds a badge image. width is in pixels or WRAP_CONTENT, height and the optional max width
     * are in dp, and the end margin is 4dp. adjustViewBounds keeps the aspect ratio, so a
     * wrap-content decoration 16dp high can grow to at most 120dp wide. flexShrink 1 lets badges
     * shrink when the row is full.
     */
    private fun createProfileBadge(
        container: FlexboxLayout,
        width: Int,
        heightDp: Int,
        maxWidthDp: Int? = null,
    ): ImageView {
        return ImageView(container.context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            maxWidthDp?.let {
                this.maxWidth = DimensionUtils.dp2px(it)
            }
            layoutParams = FlexboxLayout.LayoutParams(
                width,
                DimensionUtils.dp2px(heightDp),
            ).apply {
                flexShrink = 1.0f
                marginEnd = DimensionUtils.dp2px(PROFILE_BADGE_MARGIN_END_DP)
            }
        }
    }

    /**
     * Starts independent requests for skills, master status, the visit record, the profile, the
     * fan count and the relationship. Each callback updates only its own part of the page, and
     * they can finish in any order.
     */
    private fun loadData() {
        // 请求我点亮的技能
        viewModel.getApprovedSkill(uid, { response ->
            val dto = response.copy(skillsInfo = response.skillsInfo?.filter { info ->
                info.status.equals("approved")
            })

            // Only approved skills are kept. The ban check relies on userInfo, which is still null
            // if the profile has not returned yet. For that reason the profile callback also hides
            // the skill card for banned or deleted users.
            if (userInfo?.isBan == true || userInfo?.delete == true) {
                binding?.userKill?.visibility = View.GONE
                return@getApprovedSkill
            }

            binding?.let { b ->
                if (dto.skillsInfo.isNullOrEmpty()) {
                    b.userKill.visibility = View.GONE
                } else {
                    try {
                        b.userKill.visibility = View.VISIBLE
                        // The card lists at most the first three skills. A tap on an item or on
                        // the card opens the dialog with the full approved list, and the count
                        // text shows the full size.
                        val killAdapter = UserPageKillAdapter { showSkillListDialog(dto) }
                        b.rvSkill.adapter = killAdapter
                        dto.skillsInfo?.let { list ->
                            if (list.size > 3) {
                                killAdapter.submitList(list.subList(0, 3))
                            } else {
                                killAdapter.submitList(list)
                            }
                            b.tvSkillCount.text = "共${list.size}个技能"
                        }
                        b.userKill.setOnClickListener {
                            showSkillListDialog(dto)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }, { })

        // The master flag is stored only when the page shows the signed-in user.
        viewModel.isMaster(uid, {
            if (this@UserPageActivity.uid == UserUtils.getUserInfo().uid) {
                UserUtils.setMasterStutas(it.isGameBuddy)
            }
        }, { })

        val myUid = UserUtils.getUserInfo().uid
        // A visit is recorded only on another user's page.
        if (myUid != uid) {
            viewModel.visitUser(uid, { }, { })
        }

        val mUid = uid
        viewModel.getUserInfo(uid, {
            val userInfoBean = it
            userInfo = userInfoBean
            try {
                // Closes the page with a toast when the profile is mysteriousPerson, belongs to
                // someone else, and showInfo is false. That happens when the source is chatRoom or
                // H5, or when finishShenMiRen is set.
                if (userInfo?.guiZu?.record != null && userInfo?.guiZu?.record?.mysteriousPerson == true && userInfoBean.uid != myUid && !showInfo()) {
                    ToastUtils.showCenter("该用户很神秘，不能查看主页哦")
                    finish()
                    return@getUserInfo
                }
                // The tabs are built once. offscreenPageLimit 2 keeps all three pages alive while
                // the user switches between them.
                if (adapter == null || binding?.vp?.adapter == null) {
                    fragments.clear()
                    tabTitles = arrayOf("动态", "关于Ta", "亲友团")
                    mMyDynamicFragment = MyDynamicFragment.newInstance(mUid)
                    fragments.add(mMyDynamicFragment)
                    mUserInfoFragment = UserInfoFragment.newInstance(userInfoBean.uid, userInfo)
                    fragments.add(mUserInfoFragment)
                    relativesFragment = UserPageRelativesFragment.newInstance(userInfoBean.uid, userInfo, true)
                    relativesFragment.mChatCallback = { goChat() }
                    fragments.add(relativesFragment)
                    binding?.run {
                        adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
                        vp.adapter = adapter
                        vpTab.setViewPager(vp, tabTitles)
                        vp.offscreenPageLimit = 2
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // This finally block runs whether the try block completes, throws or returns
                // early. It loads the online status and the gift rank, and selects the relatives
                // tab for the chatRoomRelatives source.
                getOnlineStatus()
                loadUserPageGiftBookWorldRank(userInfoBean.uid)
                if ("chatRoomRelatives" == this@UserPageActivity.source) {
                    binding?.vp?.currentItem = 2
                }
            }

            binding?.run {
                // The noble logo and the profile animation both come from guiZu.guiZu. Without a
                // logo, ivDress keeps its layout visibility.
                userInfoBean.guiZu?.guiZu?.logo1?.let {
                    GlideUtils.loadImage(it, ivDress)
                    ivDress.visibility = View.VISIBLE
                }
                palyAnimation(userInfoBean.guiZu?.guiZu?.profileAnimation)
                this@UserPageActivity.nickName = userInfoBean.name ?: ""
                this@UserPageActivity.avatarUrl = userInfoBean.avatar ?: ""
                // Banned or deleted users get a placeholder nickname. The short description shows
                // only when both flags are explicitly false, so a null flag also hides it.
                val nickname = if (userInfoBean.isBan == true || userInfoBean.delete == true) {
                    getString(R.string.banned_nickname)
                } else {
                    userInfoBean.name
                }
                val notBannedOrDeleted = userInfoBean.isBan == false && userInfoBean.delete == false
                llSimpleDesc.visibility = if (notBannedOrDeleted) View.VISIBLE else View.GONE
                if (!notBannedOrDeleted) {
                    userKill.visibility = View.GONE
                }
                mMyDynamicFragment.isException(
                    userInfoBean.isBan ?: false,
                    userInfoBean.delete ?: false,
                )
                tvNickName.text = nickname
                tvNickNameCollapsed.text = nickname
                // The noble name color is stored without '#'. parseColor throws on a malformed
                // value; the exception is caught and both nickname views keep their current color.
                if (userInfoBean.isGuiZu()) {
                    if (!TextUtils.isEmpty(userInfo?.guiZu?.guiZu?.redName?.color)) {
                        try {
                            tvNickName.setTextColor(Color.parseColor("#" + userInfo?.guiZu?.guiZu?.redName?.color))
                            tvNickNameCollapsed.setTextColor(Color.parseColor("#" + userInfo?.guiZu?.guiZu?.redName?.color))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // The plain uid is shown first. A prettyUid decoration overwrites it with its own
                // text and shows ivShenyan.
                tvUid.text = "ID: ${userInfoBean.uid}"
                tvUidCollapsed.text = "ID: ${userInfoBean.uid}"
                userInfo?.decorate?.let {
                    try {
                        it.forEach { item ->
                            if ("prettyUid" == item?.category) {
                                ivShenyan?.visibility = View.VISIBLE
                                tvUid.text = "ID: ${item?.text}"
                                tvUidCollapsed.text = "ID: ${item?.text}"
                            }
                            // For the avatar frame, the local .webp animation for the serial is
                            // tried first, then the path cached in MMKV under the serial.
                            if ("avatar" == item?.category) {
                                val headFrameImage = imgHeadFrame
                                val serial = item?.serial
                                if (!serial.isNullOrEmpty() && binding != null) {
                                    val file = GiftPlayUilts.playWebpAni(serial, ".webp")
                                    if (file != null) {
                                        if (!isFinishing) {
                                            GiftPlayUilts.playAvatar(this@UserPageActivity, file, headFrameImage)
                                        }
                                    } else {
                                        val path = MmkvHelper.getString(serial)
                                        if (!isFinishing) {
                                            GiftPlayUilts.playAvatar(this@UserPageActivity, path, headFrameImage)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Shown only when a city exists, but the text displays the province.
                if (!userInfoBean.IP?.city.isNullOrEmpty()) {
                    tvCity.visibility = View.VISIBLE
                    tvCity.text =
                        "IP属地: " + userInfoBean.IP?.province.toString().trim()
                } else {
                    tvCity.visibility = View.GONE
                }
                // birth may be in milliseconds or seconds. A value longer than 10 digits is used
                // as milliseconds; otherwise it is multiplied by 1000. For example, 946684800
                // becomes 946684800000 before the constellation and age are computed.
                if (userInfoBean.birth.value() > 0L) {
                    tvBirthday.visibility = View.VISIBLE
                    ageTv.visibility = View.VISIBLE
                    try {
                        if (userInfoBean.birth.toString().length > 10) {
                            val date = TimeUtils.formatDate(
                                userInfoBean.birth.value(),
                                "yyyy-MM-dd",
                            )
                            tvBirthday.text =
                                "  |  " + TimeUtils.constellation(userInfoBean.birth.value())
                            ageTv.text =
                                "|    年龄:" + UserUtils.getAge(date)
                        } else {
                            tvBirthday.text =
                                "  |    " + TimeUtils.constellation(userInfoBean.birth.value() * 1000L)
                            val date = TimeUtils.formatDate(
                                userInfoBean.birth.value() * 1000L,
                                "yyyy-MM-dd",
                            )
                            ageTv.text =
                                "|    年龄:" + UserUtils.getAge(date)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    tvBirthday.visibility = View.GONE
                    ageTv.visibility = View.GONE
                }
                ivGender.setImageResource(
                    if (userInfoBean.sex == Gender.FEMALE.type) R.mipmap.ic_game_woman else R.mipmap.ic_game_man,
                )
                // Blank labels become null, so the new-user icon is hidden instead of being loaded
                // with an empty url.
                profileNewUserLabel = userInfoBean.label?.trim()?.takeIf { it.isNotEmpty() }
                profileTags = userInfoBean.tag ?: emptyList()
                renderProfileBadges()
                if (null == profileNewUserLabel) {
                    binding?.ivNewUser?.visibility = View.GONE
                } else {
                    binding?.ivNewUser?.visibility = View.VISIBLE
                    binding?.ivNewUser?.let { img ->
                        GlideUtils.loadImage(profileNewUserLabel, img)
                    }
                }
                // Casts to the tag adapter created in onCreated. A cast failure leaves the tag
                // list unchanged.
                try {
                    (binding?.rlList?.adapter as? BaseQuickAdapter<TagBean, *>)?.setList(profileTags)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // For banned or deleted users the skill card, the greeting and the edit entry are
                // hidden, and placeholder images replace both avatars.
                if (userInfoBean.isBan == true || userInfoBean.delete == true) {
                    try {
                        userKill.visibility = View.GONE
                        llSayHelloContainer.visibility = View.GONE
                        llEditUserInfo.visibility = View.GONE
                        imgAvatar.setImageResource(R.mipmap.img_error_holder_circle)
                        GlideUtils.loadRoundImage(
                            applicationContext,
                            R.mipmap.img_error_holder,
                            8,
                            userHeader,
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        GlideUtils.loadAvatar(
                            imgAvatar,
                            userInfoBean.avatar,
                            userInfoBean.isDynamicAvatar,
                        )
                        GlideUtils.loadAvatar(
                            userHeader,
                            userInfoBean.avatar,
                            userInfoBean.isDynamicAvatar,
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Avatar preview is disabled for banned or deleted users.
                binding?.llAvatar?.setOnClickListener {
                    if (userInfoBean.isBan != true && userInfoBean.delete != true) {
                        ARouter.getInstance().build("/common/common_image_preview_activity")
                            .withString("params_image_preview_url", userInfoBean.avatar)
                            .navigation()
                    }
                }

                try {
                    loadBanner(
                        userInfoBean.isBan == true || userInfoBean.delete == true,
                        userInfoBean.avatar, userInfoBean.photos
                    )

                    // Rows are appended on every profile load. In this block, a birth value of
                    // exactly 13 digits is used as milliseconds and any other length is multiplied
                    // by 1000.
                    with(userInfoList) {
                        add(UserInfoItem("ID", userInfoBean.uid, true))
                        val sex = if (userInfoBean.sex == Gender.FEMALE.type) "女" else "男"
                        add(UserInfoItem("性别", sex))
                        userInfoBean.birth?.let {
                            if (userInfoBean.birth.value() > 0L) {
                                val valueBirth =
                                    if (userInfoBean.birth.toString().length == 13) userInfoBean.birth!! else userInfoBean.birth!! * 1000L
                                LogUtils.d("birth:$valueBirth")
                                add(UserInfoItem("年龄", TimeUtils.getAgeByBirthday(Date(valueBirth)).toString()))
                                add(UserInfoItem("星座", TimeUtils.constellation(valueBirth)))
                            }
                        }
                        if (!userInfoBean.city.isNullOrEmpty()) {
                            add(UserInfoItem("城市", userInfoBean.city ?: ""))
                        }
                    }
                    // The fragments may not exist if tab creation threw, so both are reached
                    // through the getters that return null.
                    getUserInfoFragment()?.let { fragment ->
                        fragment.setSignData(userInfoBean.slogan ?: "")
                        fragment.isException(
                            userInfoBean.isBan ?: false,
                            userInfoBean.delete ?: false,
                        )
                    }
                    getRelativesFragment()?.isException(
                        userInfoBean.isBan ?: false,
                        userInfoBean.delete ?: false,
                    )
                    // Passes the whole userInfo so the fragment can show wealth and charm.
                    getUserInfoFragment()?.updateWealthAndCharm(userInfo)
                    // url ends up as the voice of the last approved entry, or stays empty when no
                    // entry is approved.
                    var url = ""
                    userInfoBean.voice?.forEach {
                        if (it.status == "approved") {
                            url = it.voice.toString()
                        }
                    }

                    // There are four voice cases. Another user with no voice: the row is hidden.
                    // An approved voice: the row is a play/stop toggle. The owner with no voice: a
                    // record prompt. The owner with only unapproved voices: the review notice.
                    // Another user whose voices are all unapproved matches none of them, so the
                    // row keeps its layout state.
                    if (userInfoBean.voice.isNullOrEmpty() && userInfoBean.uid != UserUtils.getUserInfo().uid) {
                        llVoice.visibility = View.GONE
                    } else if (!userInfoBean.voice.isNullOrEmpty() && url.isNotEmpty()) {
                        llVoice.visibility = View.VISIBLE
                        ivVoice.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_pause)
                        ivNoVoice.visibility = View.VISIBLE
                        tvVoiceTip.visibility = View.GONE
                        var voiceUrl = ""
                        var duration = 0
                        // The playback url and duration come from the last approved entry. Duration
                        // is in seconds and shown with a trailing quote; 12 is shown as 12".
                        userInfoBean.voice?.forEach { voiceBean ->
                            if (voiceBean.status == "approved") {
                                voiceUrl = voiceBean.voice.toString()
                                duration = voiceBean.duration.value()
                                tvTime.text = String.format("%s\"", duration)
                            }
                        }
                        llVoice.setOnClickListener {
                            // A tap while playing stops playback and shows the pause icon.
                            // Otherwise it starts voiceUrl, and the listener sets isPlaying and
                            // restores the duration text when playback completes.
                            if (isPlaying) {
                                ivVoice.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_pause)
                                AudioPlayer.getInstance().stopPlay()
                                isPlaying = false
                            } else {
                                ivVoice.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_playing)
                                AudioPlayer.getInstance().startPlay(voiceUrl,
                                    object : AudioPlayer.OnAudioPlayListener {
                                        override fun onCompletion(success: Boolean?) {
                                            if (isFinishing.not()) {
                                                isPlaying = false
                                                runOnUiThread {
                                                    tvTime.visibility = View.VISIBLE
                                                    llVoice.visibility = View.VISIBLE
                                                    ivVoice.visibility = View.VISIBLE
                                                    ivNoVoice.visibility = View.GONE
                                                    tvTime.text = String.format("%s\"", duration)
                                                }
                                            }
                                        }

                                        override fun onStart() {
                                            isPlaying = true
                                            runOnUiThread {
                                                if (!isFinishing) {
                                                    ivVoice.visibility = View.VISIBLE
                                                    tvTime.visibility = View.GONE
                                                    ivNoVoice.visibility = View.GONE
                                                    tvTime.text = String.format(" %s\"", duration)
                                                }
                                            }
                                        }
                                    })
                            }
                        }
                    } else if (userInfoBean.voice.isNullOrEmpty() && userInfoBean.uid == UserUtils.getUserInfo().uid) {
                        llVoice.visibility = View.VISIBLE
                        ivNoVoice.visibility = View.GONE
                        tvVoiceTip.visibility = View.VISIBLE
                        tvTime.visibility = View.GONE
                        tvVoiceTip.text = getString(R.string.module_usercenter_to_record)
                        ivVoice.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_to_record)
                        // The owner records a new voice through VoiceRecordDialogFragment.
                        llVoice.setOnClickListener {
                            recordVoice()
                        }
                    } else if (!userInfoBean.voice.isNullOrEmpty() && url.isEmpty() && userInfoBean.uid == UserUtils.getUserInfo().uid) {
                        llVoice.visibility = View.VISIBLE
                        ivNoVoice.visibility = View.GONE
                        tvVoiceTip.visibility = View.VISIBLE
                        tvTime.visibility = View.GONE
                        tvVoiceTip.text = getString(R.string.under_review)
                        ivVoice.setImageResource(R.mipmap.module_usercenter_user_page_icon_voice_to_record)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The guild mark shows only when the user belongs to a guild.
                viewModel.getMyGuild(userInfoBean.uid, {
                    binding?.ivZj?.visibility =
                        if (!it.guildId?.id.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // The guild response is also handed to a MyGuildCallback bound to this
                    // activity.
                    MyGuildCallback(this@UserPageActivity)(it)
                }, { })
            }
        }, { })
        // Only the fan count is displayed from this response.
        viewModel.countFollowAndFans(uid, {
            binding?.tvFansCount?.text = it.fans.toString()
        }, { })

        // 是否关注
        binding?.run {
            // Visitor mode: friend state, a say-hello label, and the follow button.
            if (myUid != uid) {
                bindFriendState()
                tvBottomChat.text = getString(R.string.say_hello)
                tvBottomChat.visibility = View.VISIBLE
                llBottomMsg.visibility = View.VISIBLE
                llEditUserInfo.visibility = View.GONE
                viewModel.getRelationship(uid, { status ->
                    setFocusView(true == status.follow)
                    // The follow button flips status.follow and the view immediately, then sends
                    // the request. status is the object captured from this response, so later taps
                    // keep toggling from the local value.
                    llBottomMsg.setOnClickListener {
                        if (status.follow == true) {
                            status.follow = false
                            setFocusView(false)
                            this@UserPageActivity.follow(this@UserPageActivity.uid, false)
                        } else {
                            status.follow = true
                            setFocusView(true)
                            this@UserPageActivity.follow(this@UserPageActivity.uid, true)
                        }
                    }
                }, { })

                // Teenager mode dims the chat button and makes it unclickable. The handler also
                // rechecks the flag at click time, so chat stays blocked if the mode was turned on
                // after the page opened.
                if (MmkvHelper.getBool(Constants.PARAMS_SP_IS_OPEN_TEENAGER_MODEL, false)) {
                    llBottomChat.alpha = 0.3F
                    llBottomChat.isClickable = false
                }

                llBottomChat.clickWithTrigger {
                    if (MmkvHelper.getBool(Constants.PARAMS_SP_IS_OPEN_TEENAGER_MODEL, false)) {
                        return@clickWithTrigger
                    }
                    goChat()
                }
            } else {
                // On the owner's page, the follow button is hidden and the bottom button opens the
                // profile editor.
                llBottomMsg.visibility = View.GONE
                tvBottomChat.text = getString(R.string.module_usercenter_edit_personal_info)
                llBottomChat.setOnClickListener {
                    ARouter.getInstance().build("/usercenter/user_info_edit_activity")
                        .navigation()
                }
            }
        }
    }

    /**
     * A failure passes null, which clears the rank in the info fragment.
     */
    private fun loadUserPageGiftBookWorldRank(uid: String) {
        viewModel.getUserPageGiftBookWorldRank(uid, {
            getUserInfoFragment()?.setGiftBookWorldRank(it)
        }, {
            getUserInfoFragment()?.setGiftBookWorldRank(null)
        })
    }

    /**
     * Returns false when finishShenMiRen is set and the profile is mysteriousPerson. Otherwise it
     * returns false only for the chatRoom and H5 sources.
     */
    private fun showInfo(): Boolean {
        if (finishShenMiRen && userInfo?.guiZu?.record?.mysteriousPerson == true) {
            return false
        }
        return "chatRoom" != source && "H5" != source
    }

    /**
     * The selected state on the follow button marks a followed user, and the message text is
     * hidden while the user is followed.
     */
    private fun setFocusView(follow: Boolean) {
        binding?.run {
            if (follow) {
                llBottomMsg.isSelected = true
                tvMsg.visibility = View.GONE
                tvFocus.text = getString(R.string.focus_already)
            } else {
                llBottomMsg.isSelected = false
                tvMsg.visibility = View.VISIBLE
                tvFocus.text = getString(R.string.focus)
            }
        }
    }

    private fun setListener() {
        binding?.run {
            // A vote is sent only when the user has not voted yet and the profile has loaded. A
            // successful vote switches the icon to the voted state and blocks further taps through
            // isIsVoted.
            ivIcon.clickWithTrigger {
                if (isIsVoted) {
                    ToastUtils.show("您已经为该用户投过票，明天再来")
                    return@clickWithTrigger
                }
                userInfo?.uid?.let {
                    viewModel.vote(it, { setVoteStatus(true) }, { })
                }
            }
            ivBack.setOnClickListener {
                finish()
            }
            ivBackCollapsed.setOnClickListener {
                finish()
            }
            ivMore.setOnClickListener {
                clickMore()
            }
            ivMoreCollapsed.setOnClickListener {
                clickMore()
            }
            // Copies the raw uid even when a prettyUid is shown in the text.
            llUid.setOnClickListener {
                it.clipData(uid)
            }
            llUidCollapsed.setOnClickListener {
                it.clipData(uid)
            }
            // Placeholder listener that only logs. The profile callback replaces it.
            llVoice.setOnClickListener {
                Log.i(TAG, "llVoice click")
            }
        }
    }

    /**
     * Looks up the friend-feature processor through ARouter and returns without changes if the
     * route does not provide one. The callback shows either the friend marker or the two apply
     * buttons. Both apply buttons open the same apply flow with the nickname, avatar, wealth,
     * charm, sex and dynamic-avatar flag read at click time.
     */
    private fun bindFriendState() {
        val serviceObj = ARouter.getInstance().build("/module_chat/processor/friend_feature").navigation(this)
        val svc = serviceObj as? IFriendFeatureProcessor ?: return
        svc.queryRelation(uid) { isFriend ->
            binding?.tvFriend?.visibility = if (isFriend) View.VISIBLE else View.GONE
            binding?.tvAddFriend?.let { btn ->
                btn.visibility = if (isFriend) View.GONE else View.VISIBLE
                if (isFriend) {
                    btn.setOnClickListener(null)
                } else {
                    btn.setOnClickListener {
                        svc.showApply(
                            this,
                            uid,
                            nickName,
                            avatarUrl,
                            userInfo?.wealth,
                            userInfo?.charm,
                            userInfo?.sex ?: 0,
                            userInfo?.isDynamicAvatar == true,
                        )
                    }
                }
            }
            binding?.tvApplyMessage?.let { btn ->
                btn.visibility = if (isFriend) View.GONE else View.VISIBLE
                if (isFriend) {
                    btn.setOnClickListener(null)
                } else {
                    btn.setOnClickListener {
                        svc.showApply(
                            this,
                            uid,
                            nickName,
                            avatarUrl,
                            userInfo?.wealth,
                            userInfo?.charm,
                            userInfo?.sex ?: 0,
                            userInfo?.isDynamicAvatar == true,
                        )
                    }
                }
            }
        }
    }

    /**
     * Resolves the more-operation processor through ARouter with the profile's uid, avatar url and
     * nickname, then asks it to show its dialog.
     */
    private fun clickMore() {
        val processor = ARouter.getInstance()
            .build("/other/processor_user_more_operation")
            .withString("params_uid", uid)
            .withString("params_user_avatar_url", avatarUrl)
            .withString("params_nickname", nickName)
            .navigation(this) as IUserMoreOperationProcessor
        processor.showDialog(this, uid, avatarUrl, nickName)
    }

    /**
     * Stores whether the user has already voted and picks the voted or vote icon. It leaves the
     * icon alone and hides the area when the vote switch is off.
     */
    private fun setVoteStatus(it: Boolean) {
        isIsVoted = it // 更新变量
        binding?.run {
            rclPopularityVote.visibility = if (AppSwitchConfig.showVote()) View.VISIBLE else View.GONE
            if (rclPopularityVote.visibility != View.VISIBLE) {
                return
            }
            ivIcon.setImageDrawable(if (it) AppResourcesUtil.getDrawable(R.drawable.icon_usercenter_voted) else AppResourcesUtil.getDrawable(R.drawable.icon_usercenter_vote))
        }
    }

    /**
     * chatOpening blocks repeated taps until openResolvedChat navigates. The three-argument goChat
     * runs in lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    fun goChat() {
        if (chatOpening) {
            return
        }
        chatOpening = true
        val myUid = UserUtils.getUserInfo().uid
        val uid = this@UserPageActivity.uid
        lifecycleScope.launch {
            goChat(myUid, this@UserPageActivity, uid)
        }
    }

    /**
     * Opens the chat only if the account that started the request is still signed in and the page
     * is alive. Otherwise chatOpening stays true, and later goChat calls return at once.
     */
    fun openResolvedChat(conversationId: String, targetUid: String, openingAccount: String?) {
        if (openingAccount == UserUtils.getUserInfo().uid && !isFinishing && !isDestroyed) {
            AliLogService2.upChatClickLog(
                hashMapOf(Pair("uid", targetUid), Pair("source", "personalCenter")),
            )
            if (TextUtils.isEmpty(source)) {
                source = "UserPagerActivity"
            }
            ARouter.getInstance().build("/module_chat/chat_activity")
                .withString("params_conversation_id", conversationId)
                .withString("params_uid", targetUid)
                .withString("params_page_source", source)
                .withString("params_nickname", nickName)
                .withBoolean("params_chat_is_sayhello", false)
                .navigation()
            chatOpening = false
        }
    }

    /**
     * Keeps a reference to the latest dialog so onDestroy can dismiss it.
     */
    fun showSkillListDialog(skillInfo: SkillInfoBeanDTO) {
        mSkillListDialogFragment = SkillListDialogFragment.newInstance(skillInfo, userInfo)
        mSkillListDialogFragment?.let {
            it.showDialog(supportFragmentManager)
        }
    }

    private fun getOnlineStatus() {
        viewModel.getOnLineStatus(uid, { it.run {
            binding?.let { b ->
                b.ivOnline.visibility = if (isOnline == true && userInfo?.onlineInvisible() == false) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The room row needs a roomId and a profile that is not online-invisible.
                if (!roomId.isNullOrEmpty() && userInfo?.onlineInvisible() != true) {
                    try {
                        b.roomInfo.visibility = View.VISIBLE
                        GlideUtils.loadCircleImage120x120(
                            this@UserPageActivity,
                            cover,
                            b.roomHeader,
                        )
                        b.tvRoomName.text = String.format("Ta在房间：%s", name)
                        // When the viewer is already in that room, a toast is shown. Otherwise
                        // ExitRoomEvent is posted and the room opens with this user as the follow
                        // target. On one's own page both follow fields are empty.
                        b.llOnlineRoom.setOnClickListener {
                            if (AppStringUtils.equals(roomId, LiveRoomHolder.getInstance().roomId)) {
                                ToastUtils.show("您已在房间中啦")
                                return@setOnClickListener
                            }
                            if (roomId != LiveRoomHolder.getInstance().roomId) {
                                EventBus.getDefault().post(ExitRoomEvent(""))
                            }
                            var followUid = this@UserPageActivity.uid
                            val followName = if (followUid == UserUtils.getUserInfo().uid) {
                                followUid = ""
                                ""
                            } else {
                                this@UserPageActivity.nickName
                            }
                            ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                                .withString("params_room_id", roomId)
                                .withBoolean("params_room_reEnter", false)
                                .withBoolean("params_room_clear_task", true)
                                .withString("params_room_follow_uid", followUid)
                                .withString("params_room_follow_name", followName)
                                .navigation()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    b.roomInfo.visibility = View.GONE
                }
            }
        } }, { })
    }

    /**
     * Loads the signed-in user's head frame animation into imgHeadFrame when the frame has a
     * serial.
     */
    private fun getMyHeadFrame() {
        userDecorationViewModel.getMyHeadFrame({
            if (!it.serial.isNullOrEmpty()) {
                binding?.let { b ->
                    GlideUtils.loadImage(it.animationUrl, b.imgHeadFrame)
                }
            }
        }, { })
    }

    /**
     * Sends the follow or unfollow request; a success shows a toast and a failure shows nothing.
     */
    private fun follow(uid: String, focus: Boolean) {
        if (focus) {
            viewModel.follow(uid, {
                ToastUtils.show(getString(R.string.module_usercenter_focus_successful))
            }, { })
        } else {
            viewModel.unFollow(uid, {
                ToastUtils.show(getString(R.string.module_usercenter_cancel_focus_successful))
            }, { })
        }
    }

    /**
     * Skips empty urls, a url that is already playing, and profiles whose animation this viewer
     * already saw today. Otherwise it plays the clip and records the time.
     */
    private fun palyAnimation(bgUrl: String?) {
        if (TextUtils.isEmpty(bgUrl)) {
            return
        }
        if (StringUtils.equals(lastPlayBgUrl, bgUrl)) {
            return
        }
        // The profile animation is shown at most once a day
        if (isTodayPlay()) {
            return
        }
        binding?.view?.visibility = View.VISIBLE
        binding?.view?.playVideoView(bgUrl, 0)
        lastPlayBgUrl = bgUrl
        binding?.view?.visibility = View.VISIBLE
        savePlayTime()
    }

    /**
     * The dialog reports the duration in milliseconds, which is converted to whole seconds, so
     * 12500 becomes 12. An empty url is ignored. Once the upload starts, the voice row loses its
     * click listener.
     */
    private fun recordVoice() {
        val fragment = VoiceRecordDialogFragment.newInstance()
        supportFragmentManager.beginTransaction().add(fragment, "VoiceRecordDialogFragment")
            .commitAllowingStateLoss()
        fragment.onConfirm = { voiceUrl, duration ->
            if (voiceUrl.isNotEmpty()) {
                val list = ArrayList<SoundBean>()
                val seconds = if (duration != null) duration / 1000 else 0
                list.add(SoundBean(voiceUrl, seconds))
                showLoading()
                viewModel.voiceUpload(voiceUrl, seconds, { dismissLoadingDialog() }, VoiceUploadError(this@UserPageActivity))
                binding?.llVoice?.setOnClickListener(null)
            }
        }
    }

    /**
     * Stores the current time under a key that combines the viewer and the viewed uid, so the
     * once-a-day rule applies to each pair.
     */
    private fun savePlayTime() {
        MmkvHelper.put(getProfileanimationKey(), System.currentTimeMillis())
    }

    private fun getProfileanimationKey() = UserUtils.getUserInfo().uid + "_" + uid + "_ profileAnimation"

    /**
     * Compares the stored time against today through AppStringUtils.isToday.
     */
    private fun isTodayPlay(): Boolean {
        return AppStringUtils.isToday(MmkvHelper.getLong(getProfileanimationKey()))
    }

    /**
     * The launcher is released first, together with the settings panel it was bound to. The rest
     * clears listeners, adapters and lists, drops the skill dialog, and stops the animation and
     * banner views.
     */
    override fun onDestroy() {
        dispatchLevelActivityLauncher?.release(binding?.friendPersonalSettingsPanel)
        dispatchLevelActivityLauncher = null
        super.onDestroy()
        binding?.view?.stop()
        binding?.view?.onDestroy(this@UserPageActivity)
        userInfoList.clear()
        adapter = null
        fragments.clear()
        adapter = null
        binding?.rlList?.adapter = null
        binding?.rlList?.layoutManager = null
        userInfo = null
        userInfoList.clear()
        mSkillListDialogFragment?.takeIf { it.isAdded && !it.isRemoving }
            ?.dismissAllowingStateLoss()
        mSkillListDialogFragment = null
        binding?.run {
            ivBack.setOnClickListener(null)
            ivBackCollapsed.setOnClickListener(null)
            ivMore.setOnClickListener(null)
            ivMoreCollapsed.setOnClickListener(null)
            llUid.setOnClickListener(null)
            llUidCollapsed.setOnClickListener(null)
            llVoice.setOnClickListener(null)
        }
        data.clear()
        binding?.vpBanner?.adapter = null
        binding?.vpBanner?.onDestroy()
    }

    /**
     * Stops voice playback and the profile animation when the page leaves the foreground. Neither
     * resumes automatically.
     */
    override fun onPause() {
        super.onPause()
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
        }
        if (binding?.view?.isRunning() == true) {
            binding?.view?.stop()
        }
    }

    /**
     * Refreshes the online and room state on return, but only after the profile has loaded, since
     * getOnlineStatus reads userInfo.
     */
    override fun onResume() {
        super.onResume()
        if (!userInfo?.uid.isNullOrEmpty()) {
            getOnlineStatus()
        }
    }

    /**
     * Badge sizes in dp, and the decoration category that renderProfileBadges draws as badges.
     */
    private companion object {
        const val DECORATE_LABEL = "label"
        const val MAX_PROFILE_DECORATE_WIDTH_DP = 120
        const val PROFILE_BADGE_MARGIN_END_DP = 4
        const val PROFILE_DECORATE_HEIGHT_DP = 16
        const val PROFILE_TAG_HEIGHT_DP = 14
        const val PROFILE_TAG_WIDTH_DP = 30
    }
}
