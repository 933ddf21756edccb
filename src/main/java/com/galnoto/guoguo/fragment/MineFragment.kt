/*
 * Shows the signed-in user's own profile page inside a data-bound fragment: a cycling photo
 * banner, decoration icons, a daily vote entry, a skill preview, and several badges and shortcuts.
 * onCreated wires the click handlers and the dispatch-level launcher. onResume then loads user
 * info and social data at most once every five seconds, and the view-model callbacks write the
 * results into fields such as userInfo or straight into the binding. The banner list data is
 * shared by loadBanner, initBannerView and the page listener, so it is rebuilt before the adapter
 * is replaced. onDestroyView detaches listeners, adapters, Glide requests and audio while the
 * binding still exists, and clears the binding last.
 */
package com.galnoto.guoguo.fragment

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.calravio.chatroom.view.PersonalDispatchLevelActivityLauncher
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.adapter.MyFragmentPagerAdapter
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingConfig
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.data.BannerBean
import cn.calravio.common.core.data.ChageCeLaEvent
import cn.calravio.common.core.data.Decorate
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.data.UserInfoItem
import cn.calravio.common.core.data.UserPhotoBean
import cn.calravio.common.download.UpdaterDialogUtils
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.clipData
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.H5UrlHelper
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.CycleViewPagerAdapter
import cn.calravio.gift.utils.GiftPlayUilts
import cn.calravio.usercenter.adapter.UserPageKillAdapter
import cn.calravio.usercenter.dialog.SkillListDialogFragment
import cn.calravio.usercenter.fragment.MyDynamicFragment
import cn.calravio.usercenter.fragment.UserInfoFragment
import cn.calravio.usercenter.fragment.UserPageRelativesFragment
import cn.calravio.usercenter.vm.UserPageViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.galnoto.guoguo.BR
import com.galnoto.guoguo.R
import com.galnoto.guoguo.activity.MainActivity
import com.galnoto.guoguo.databinding.FragmentUserCenterBinding
import com.galnoto.guoguo.viewmodel.MineViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Uses the layout passed in, or fragment_user_center by default, through getMLayoutId; newInstance
 * relies on that default.
 */
class MineFragment(
    private val layoutId: Int = R.layout.fragment_user_center
) : DataBindingFragment<FragmentUserCenterBinding>() {

    /**
     * Created in onCreated and bound to genderIcon; onDestroyView releases it from the same view
     * and drops the reference, so each view creation gets a new launcher.
     */
    private var dispatchLevelActivityLauncher: PersonalDispatchLevelActivityLauncher? = null

    /**
     * 用户数据
     */
    internal var userInfo: UserInfo? = null

    /**
     * fragment适配器
     */
    var adapter: MyFragmentPagerAdapter? = null

    /**
     * fragment集合
     */
    internal val fragments = arrayListOf<Fragment>()

    /**
     * 标签数组
     */
    internal var tabTitles = arrayOf("关于ta")

    /**
     * 用户信息列表项
     */
    internal val userInfoList = arrayListOf<UserInfoItem>()

    /**
     * 是否正在播放
     */
    internal var isPlaying = false

    /**
     * 是否已被投票
     */
    private var isVoted = false

    internal var viceDuration = 0

    /**
     * My dynamic fragment
     */
    internal var myDynamicFragment: MyDynamicFragment? = null

    /**
     * 资料界面
     */
    internal var userInfoFragment: UserInfoFragment? = null

    /**
     * 关系页
     */
    internal var relativesFragment: UserPageRelativesFragment? = null

    /**
     * 视图模型
     */
    private val viewModel: MineViewModel by viewModel()

    /**
     * Serves the vote, vote-status and gift-book rank requests, while viewModel serves user info,
     * social data, guild and skills.
     */
    private val mUserPageViewModel: UserPageViewModel by viewModel()

    /**
     * Passed only to the dispatch-level launcher.
     */
    private val dispatchLevelViewModel: ChatViewModel by viewModel()

    /**
     * Lazily created handler used by the listeners set in onCreated; getDataBindingConfig binds a
     * separate instance, and because the class is inner, both act on this fragment.
     */
    internal val viewClickListenerDelegate by lazy {
        ViewClickListenerDelegate()
    }

    /**
     * 最后一次加载时间戳，用于限制重复请求
     */
    private var lastLoadTime = 0L

    /**
     * AppBarLayout offset changed listener, kept as a field so it can be removed
     * in onDestroyView.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Banner page change listener, kept so a later banner load can replace it.
     */
    private var bannerPageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Read once when the fragment is constructed, so fetchUserInfo keeps asking for the same uid
     * even if the account changes; FetchUserInfoCallback drops an answer for another uid than the
     * signed-in one.
     */
    private val uid = UserUtils.getUserInfo().uid

    val paddingBottom = DimensionUtils.dp2px(100)

    val paddingBottom2 = DimensionUtils.dp2px(5)

    /**
     * Banner items for the current load; loadBanner clears and refills it, initBannerView and the
     * page listener read its size, and onDestroy clears it.
     */
    val data = arrayListOf<BannerBean>()

    /**
     * Adds a click delegate to the layout as viewClickMine, on top of the base configuration.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val dataBindingConfig = super.getDataBindingConfig()
        dataBindingConfig.addBindingParam(BR.viewClickMine, ViewClickListenerDelegate())
        return dataBindingConfig
    }

    override fun getMLayoutId(): Int {
        return layoutId
    }

    override fun setListener() {

        /**
         * 复制用户id
         */
        binding?.couponLayout?.setOnClickListener {
            // Copies the uid of the loaded profile; before fetchUserInfo has stored one, null is
            // passed.
            it.clipData(userInfo?.uid)
        }

        /**
         * 编辑资料
         */
        binding?.followLayout?.setOnClickListener {
            ARouter.getInstance().build("/usercenter/user_info_edit_activity")
                .navigation()
        }

    }

    override fun onCreated() {
        // Nothing is wired when the view binding is not available.
        val currentBinding = binding ?: return

        dispatchLevelActivityLauncher = PersonalDispatchLevelActivityLauncher(
            dispatchLevelViewModel,
            viewLifecycleOwner,
            childFragmentManager,
        ).also { launcher ->
            launcher.bind(currentBinding.genderIcon)
        }

        // The history and wallet entries share one action: both post ChageCeLaEvent(true) through
        // toUtiles.
        currentBinding.historyLayout.setOnClickListener {
            viewClickListenerDelegate.toUtiles()
        }

        currentBinding.walletLayout.setOnClickListener {
            viewClickListenerDelegate.toUtiles()
        }

        /**
         * 贵族入口
         */
        currentBinding.guizu.visibility = if (UserUtils.isOpenTeenagerModel()) View.GONE else View.VISIBLE
        // The visibility set above is fixed at creation from teenager mode and is not checked
        // again on resume.
        currentBinding.guizu.setOnClickListener {
            PageJumpUtils.goGuiZu()
        }

        /**
         * 装扮
         */
        currentBinding.bottomLayout.setOnClickListener {
            viewClickListenerDelegate.toUserDecorationPage()
        }

        /**
         * 充值钻石
         */
        currentBinding.qianbao.visibility = if (UserUtils.isOpenTeenagerModel()) View.GONE else View.VISIBLE
        currentBinding.qianbao.setOnClickListener {
            viewClickListenerDelegate.toDiamondPage()
        }

        /**
         * 财富等级
         */
        currentBinding.profileLayout.setOnClickListener {
            viewClickListenerDelegate.toWealthLevel()
        }

        // AppBarLayout offset changed — stored as a property so onDestroyView can
        // remove the listener again.
        val listener = WeakOffsetChangedListener(currentBinding)
        offsetListener = listener
        currentBinding.appBarLayout.addOnOffsetChangedListener(listener)

        /**
         * 每日投票
         */
        currentBinding.editIcon.clickWithTrigger {
            // isVoted is set only by setVoteStatus, so until getVoteStatus has answered, a tap
            // always tries to vote.
            if(isVoted){
                ToastUtils.show("您已经为该用户投过票，明天再来")
                return@clickWithTrigger
            }
            // The vote goes to the loaded profile's uid and does nothing while userInfo is still
            // null; on success getVoteStatus refreshes the icon and flag, and a failure is
            // ignored.
            userInfo?.let {
                it.uid?.let { uid ->
                    mUserPageViewModel.vote(uid, {
                        getVoteStatus()
                    }, { })
                }
            }

        }
    }

    /**
     * banner条目加载
     */
    internal fun loadBanner(isException:Boolean?,avatar:String?,photosTo:List<UserPhotoBean>?){
        val currentBinding = binding ?: return
        val context = currentBinding.bannerPager.context
        // The list is cleared in place, and the same list object is handed to the new adapter
        // below.
        data.clear()

        // An error yields one banner item with an empty image string, so the pager still has a
        // page.
        if(isException == true){
            data.add(BannerBean(image ="" ))
        }else{

            /**
             * 有可能没有上传自拍图片 已head_photo作为banner
             */
            if(!AppSwitchConfig.switch && photosTo != null)
                // Photos are used only when AppSwitchConfig.switch is off and a list was given.
                photosTo.forEach {
                    data.add(BannerBean(image = it.photo))
                }
            // With no photos, the avatar becomes the only item; the avatar may itself be null.
            if(data.isEmpty()){
                data.add(BannerBean(image = avatar))
            }

        }

        // Sizes the pager and indicator for the new list before the adapter is set; that method
        // ends by setting item 0.
        initBannerView()

        currentBinding.bannerPager.adapter = CycleViewPagerAdapter(data, BannerImageFactory(requireContext(), this))

        // Starts on item 1 when there are several images, because the cycling pager's positions
        // are one ahead of the data indexes; a single item stays at 0.
        currentBinding.bannerPager.setCurrentItem(if (data.size <= 1) 0 else 1)

    }

    /**
     * 加载数据
     */
    private fun loadData() {
        fetchUserInfo()
        getSocialNumInfo()

    }

    /**
     * 加载用户信息
     */
    private fun fetchUserInfo() {
        // The current token is captured with the request.
        val token = UserUtils.getUserInfo().token
        viewModel.getUserInfo(uid, FetchUserInfoCallback(token.orEmpty(), this), { })
    }

    /**
     * Called with the token captured at request time; on a match it replaces userInfo, which the
     * copy, vote, skill and dialog handlers read.
     */
    private fun fetchUserInfoSuccess(token: String?, data: UserInfo) {
        // 请求期间登录账号已变化时忽略结果
        if (token != UserUtils.getUserInfo().token) return
        userInfo = data
    }

    /**
     * 初始化banner视图
     */
    private fun initBannerView() {
        // The non-null casts need the binding and ConstraintLayout parents; loadBanner returns
        // early when the binding is gone.
        val dividerParams =
            binding?.dividerView?.layoutParams as ConstraintLayout.LayoutParams
        val bannerParams =
            binding?.bannerPager?.layoutParams as ConstraintLayout.LayoutParams
        var screenWidth = ScreenUtils.getAppScreenWidth()
        // 在大屏设备上限制最大宽度为420dp
        if (AdaptiveWindow.isLargeWindow(requireActivity())) {
            screenWidth = minOf(screenWidth, DimensionUtils.dp2px(420))
        }
        // 高度按 325/375 的比例
        dividerParams.height = screenWidth * 325 / 375
        // The banner height follows the divider. For example, a 1080 px width gives 1080 * 325 /
        // 375 = 936 px, and integer division drops any fraction.
        bannerParams.height = dividerParams.height
        binding?.bannerPager?.setLayoutParams(bannerParams)
        binding?.dividerView?.setLayoutParams(dividerParams)
        // INVISIBLE rather than GONE, so the hidden indicator still takes its layout space.
        binding?.imageCountView?.let { imgCountView ->
            // 单图时隐藏点阵指示器；多图时显示并默认选中第 0 张。
            imgCountView.visibility = if (data.size <= 1) View.INVISIBLE else View.VISIBLE
            if (imgCountView.visibility != View.INVISIBLE) {
                binding?.bannerPager?.currentItem = 0
                imgCountView.setCountNum(data.size)
                imgCountView.setSelectOrder(0)
                imgCountView.setImageResourse(
                    R.mipmap.icon_point_select,
                    R.mipmap.icon_point_unselect
                )
            }
        }
        binding?.bannerPager?.enableAutoCycle(3000L)
        // Removes the listener from any earlier load, so repeated loadBanner calls keep only one
        // listener on the pager.
        bannerPageChangeListener?.let { binding?.bannerPager?.removeOnPageChangeListener(it) }
        binding?.bannerPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // 循环 ViewPager 的 position 比原始数据索引大 1
                val currentOrder = position - 1 // 转换为从0开始的索引

                // 确保索引在有效范围内
                if (currentOrder in 0 until data.size) {
                    // With three items, positions 1 to 3 become indexes 0 to 2; positions 0 and 4
                    // give -1 and 3, fail the range check, and leave the indicator unchanged.
                    binding?.imageCountView?.let { imgCountView ->
                        val shouldUpdate =
                            imgCountView.totalCount > 1 && position > 0 && position < imgCountView.totalCount + 1
                        // The indicator must also report more than one dot, and the position must
                        // lie between 1 and its dot count.
                        if (shouldUpdate) {
                            imgCountView.setSelectOrder(currentOrder)
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }.also { bannerPageChangeListener = it })
        // Reset to item 0 here; loadBanner sets the final starting item after the adapter is
        // attached.
        binding?.bannerPager?.currentItem = 0
    }

    /**
     * 检查是否有投票
     */
    fun getVoteStatus(){
        // 投票入口的显隐由 AppSwitchConfig.showVote 控制
        if (!AppSwitchConfig.showVote()) {
            binding?.rclPopularityVote?.visibility = View.GONE
            return
        }
        // The status is requested for the signed-in uid, not for the loaded profile's uid that the
        // vote click sends.
        UserUtils.getUserInfo().uid?.let { uid ->
            mUserPageViewModel.isVote(uid,{ bean ->

                if (bean?.voteRemain != null && bean?.voteRemain.toSafeInt() != 0) {
                    // When votes remain, the entry is shown with this user's own flag from the m
                    // map, or false when the flag is missing.
                    setVoteStatus(bean.m?.get(uid) ?: false)
                    return@isVote
                }

                // A null or zero voteRemain hides the entry.
                binding?.rclPopularityVote?.visibility = View.GONE
            },voteStatusError())
        }

    }

    /**
     * Failures are ignored, leaving the entry and isVoted as they were.
     */
    private fun voteStatusError(): (ApiException) -> Unit = {
        // do nothing
    }

    private fun setVoteStatus(isVoted: Boolean) {
        val currentBinding = binding ?: return
        // The switch is checked again here, so a call with the switch off also hides the entry.
        currentBinding.rclPopularityVote.visibility = if (AppSwitchConfig.showVote()) View.VISIBLE else View.GONE
        if (currentBinding.rclPopularityVote.visibility != View.VISIBLE) return
        // isVoted changes only while the entry is visible.
        this.isVoted = isVoted
        currentBinding.editIcon.setImageDrawable(
            if (isVoted) AppResourcesUtil.getDrawable(R.drawable.icon_usercenter_voted)
            else AppResourcesUtil.getDrawable(R.drawable.icon_usercenter_vote)
        )
    }

    /**
     * 获取圈子信息
     */
    private fun getSocialNumInfo() {
        // Both requests read the signed-in uid at call time.
        val uid = UserUtils.getUserInfo().uid
        viewModel.getSocialNumInfo(SocialNumInfoHandler(uid, this), { })
        // Decorations come from getBudyyInfo's decorateL; a failure passes null, which clears the
        // icons.
        viewModel.getBudyyInfo(UserUtils.getUserInfo().uid, {
            bindProfileDecorations(it.decorateL)
        }, {
            bindProfileDecorations(null)
        })
    }

    /**
     * 展示装扮图标：
     * 1. 有 serial 时先用 serial+.png 播放 webp；
     * 2. 未播出时用 animationUrl 加载，animationUrl 为空则取 MMKV 中以 serial 为 key 保存的地址；
     * 3. 都没有可用地址时移除该图标。
     */
    private fun bindProfileDecorations(decorate: List<Decorate>?) {
        val currentBinding = binding ?: return
        val container = currentBinding.tagsLayout ?: return
        // Each call starts from an empty, hidden container, so icons from an earlier load never
        // remain.
        container.removeAllViews()
        container.visibility = View.INVISIBLE
        decorate
            ?.asSequence()
            ?.filter { it.serial != null || it.animationUrl != null }
            ?.forEach { item ->
                val url = item.animationUrl?.trim().orEmpty()
                val serial = item.serial?.trim().orEmpty()
                // Items whose serial and animationUrl are both blank after trimming are skipped,
                // even though the filter above let them through.
                if (url.isEmpty() && serial.isEmpty()) return@forEach
                val icon = ImageView(container.context).apply {
                    adjustViewBounds = true
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    // Width is capped at 120 dp, flexShrink 1 lets icons shrink to fit a crowded
                    // row, and the height fills the row.
                    maxWidth = DimensionUtils.dp2px(120)
                    layoutParams = FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        flexShrink = 1f
                        val margin = DimensionUtils.dp2px(2)
                        setMargins(margin, 0, margin, 0)
                    }
                }
                // Added before loading so that a failed lookup can remove it again.
                container.addView(icon)

                // 有 serial：先按 serial 播放 webp
                val webpShown = if (serial.isNotEmpty()) {
                    // A non-null result from playWebpAni counts as shown and ends work on this
                    // item.
                    GiftPlayUilts.playWebpAni(serial, ".png", icon)
                } else {
                    null
                }
                if (webpShown != null) return@forEach

                // WebP 未播出：用 url 加载，url 为空时取缓存地址
                val imageToLoad = if (url.isNotEmpty()) url else MmkvHelper.getString(serial).orEmpty()

                // The cached address in MMKV is read only when animationUrl is blank; with neither
                // address, the icon is removed.
                if (imageToLoad.isBlank()) {
                    container.removeView(icon)
                    return@forEach
                }

                // Glide loads asynchronously, so the container may turn visible before the image
                // appears.
                GlideUtils.loadImage(icon.context, imageToLoad, icon, true)
            }
        // Visible only when at least one icon remains; an empty or null list leaves it INVISIBLE.
        container.visibility = if (container.childCount == 0) View.INVISIBLE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // 限流：5秒内只加载一次
        if (System.currentTimeMillis() - lastLoadTime > 5000) {
            // lastLoadTime starts at 0, so the first resume always loads. For example, after a
            // load at t = 0, a resume at 3 s is skipped and one at 6 s loads again. setUnRead is
            // throttled together with the data.
            loadData()
            setUnRead()
            lastLoadTime = System.currentTimeMillis()
        }
        // 关闭残留的加载框
        (activity as? BaseActivity<*>)?.dismissLoadingDialog()
    }

    override fun onPause() {
        super.onPause()
        // Audio stops whenever the page leaves the foreground; isPlaying is the only record of
        // playback here.
        if (isPlaying) {
            AudioPlayer.getInstance().stopPlay()
            isPlaying = false
        }
    }

    override fun onDestroy() {
        binding?.bannerPager?.onDestroy()
        // Drops the held lists and the loaded profile together with the fragment.
        data.clear()
        fragments.clear()
        userInfoList.clear()
        userInfo = null
        super.onDestroy()
    }

    /**
     * Order matters here: every step reads the binding, so all of them run before binding is set
     * to null, and the base class is called last.
     */
    override fun onDestroyView() {
        // 1. Release the dispatch-level launcher before binding is cleaned up.
        dispatchLevelActivityLauncher?.let { launcher ->
            launcher.release(binding?.genderIcon)
        }
        dispatchLevelActivityLauncher = null

        // 2. Remove the AppBarLayout offset listener.
        offsetListener?.let { binding?.appBarLayout?.removeOnOffsetChangedListener(it) }

        // 3. Clear ViewPager listeners.
        binding?.bannerPager?.clearOnPageChangeListeners()
        binding?.contentPager?.clearOnPageChangeListeners()

        // 4. Stop ViewPager auto-cycle timer.
        binding?.bannerPager?.onDestroy()

        // 5. Stop audio playback.
        if (isPlaying) {
            AudioPlayer.getInstance().stopPlay()
            isPlaying = false
        }

        // 6. 清空ImageView上的Glide请求。
        binding?.imgAvatar?.let { imageView ->
            Glide.with(this).clear(imageView)
        }

        binding?.ivNewUser2?.let { imageView ->
            Glide.with(this).clear(imageView)
        }
        binding?.guizhuicon?.let { imageView ->
            Glide.with(this).clear(imageView)
        }
        binding?.genderIcon?.let { imageView ->
            Glide.with(this).clear(imageView)
        }
        // 7. Detach adapters to allow them to be GC'd.
        binding?.gridRecyclerView?.adapter = null
        binding?.bannerPager?.adapter = null
        binding?.contentPager?.adapter = null
        // The adapter field is dropped together with the pager adapters.
        adapter = null
        // 8. Clean up fragment references.
        myDynamicFragment?.onDestroy()
        userInfoFragment?.onDestroy()
        // 9. Finally clear the binding itself.
        binding = null
        super.onDestroyView()
    }

    /**
     * 设置未读消息状态
     */
    private fun setUnRead() {
        val isSigned = UserUtils.isSigned()
        val hasVersion = UpdaterDialogUtils.haveNewVersion()
        // The badge shows only for a signed-in user with no newer version available.
        binding?.badgeImage?.visibility = if (isSigned && !hasVersion) View.VISIBLE else View.GONE
        // verifyIcon mirrors the badge: it is VISIBLE exactly when the badge is VISIBLE, and GONE
        // otherwise.
        binding?.verifyIcon?.visibility = binding?.verifyIcon?.takeIf { binding?.badgeImage?.visibility == View.VISIBLE }?.let { View.VISIBLE } ?: View.GONE
    }

    fun setEditInfoRed() {
        // Before userInfo is loaded the red dot is shown, because a null profile counts as
        // incomplete.
        val show = userInfo?.unCompleteInfo() ?: true
        binding?.levelIcon?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 加载公会信息
     */
    fun loadMyGuild(uid: String?) {
        // A null uid is sent as an empty string. Only guildId reaches the info fragment; an
        // exception in that step is printed, not rethrown, and a request failure is ignored.
        viewModel.getMyGuild(uid.orEmpty(), { guild ->
            try {
                userInfoFragment?.setGuildInfo(guild.guildId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { })
    }

    fun loadUserPageGiftBookWorldRank() {
        // Uses the signed-in uid; a failed request clears the rank in the info fragment by passing
        // null.
        val currentUid = UserUtils.getUserInfo().uid
        mUserPageViewModel.getUserPageGiftBookWorldRank(
            currentUid,
            { rank ->
                userInfoFragment?.setGiftBookWorldRank(rank)
            },
            {
                userInfoFragment?.setGiftBookWorldRank(null)
            },
        )
    }

    fun loadApprovedSkill() {
        // Requests skills for the loaded profile's uid, which is null before fetchUserInfo has
        // stored userInfo.
        viewModel.getApprovedSkill(userInfo?.uid, { response ->
            // 筛选 status 为 "approved" 的技能
            val dto = response.copy(skillsInfo = response.skillsInfo?.filter { guildSkill ->
                guildSkill.status.equals("approved")
            })
            // The filter keeps only status exactly equal to approved (case-sensitive) and copies
            // the response with that list; the section is hidden when the list is null or empty.
            binding?.let { b ->
                if (dto.skillsInfo.isNullOrEmpty()) {
                    b.userKill.visibility = View.GONE
                } else {
                    try {
                        b.userKill.visibility = View.VISIBLE
                        // 技能列表：默认展示前 3 项作为入口预览。
                        val skillAdapter = UserPageKillAdapter {
                            showSkillListDialog(dto)
                        }
                        b.gridRecyclerView.adapter = skillAdapter
                        dto.skillsInfo?.let { list ->
                            val preview = if (list.size > 3) list.subList(0, 3) else list
                            // For example, with five approved skills, three appear, the label
                            // reads 共5个技能, and the dialog gets all five.
                            skillAdapter.submitList(preview)
                            b.likeCountText.text = "共" + list.size + "个技能"
                        }
                        // The card and each adapter click open the same dialog with the filtered
                        // list.
                        b.userKill.setOnClickListener {
                            showSkillListDialog(dto)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }, { })
    }

    /**
     * 展示技能列表弹窗
     */
    fun showSkillListDialog(skillInfo: SkillInfoBeanDTO) {
        // userInfo may still be null here and is passed as it is.
        val dialog = SkillListDialogFragment.newInstance(skillInfo, userInfo)
        dialog.showDialog(childFragmentManager)
    }

    //region ViewClickListenerDelegate
    inner class ViewClickListenerDelegate {

        fun toEditInfoPage() {
            ARouter.getInstance().build("/usercenter/user_info_edit_activity")
                .navigation()
        }

        fun toDiamondPage() {
            PageJumpUtils.goRechargePay()
        }

        /**
         * circle_record_activity opens on the tab given by params_tab_index: 0 for fans, 1 for
         * focus, 2 for collect, 3 for visitors.
         */
        fun toCollectPage() {
            ARouter.getInstance().build("/usercenter/circle_record_activity")
                .withInt("params_tab_index", 2)
                .navigation()
        }

        fun toFansPage() {
            ARouter.getInstance().build("/usercenter/circle_record_activity")
                .withInt("params_tab_index", 0)
                .navigation()
        }

        fun toFocusPage() {
            ARouter.getInstance().build("/usercenter/circle_record_activity")
                .withInt("params_tab_index", 1)
                .navigation()
        }

        fun toVisitorPage() {
            // Resets the stored visitor count to 0, refreshes the badge only when hosted by
            // MainActivity, and hides the count before navigating.
            UserUtils.setVisitorNum(0)
            (activity as? MainActivity)?.refreshMineBadge()
            binding?.tvVisitorNum?.visibility = View.GONE
            ARouter.getInstance().build("/usercenter/circle_record_activity")
                .withInt("params_tab_index", 3)
                .navigation()
        }

        fun toUserDecorationPage() {
            PageJumpUtils.toUserDecorationPage()
        }

        fun toWealthLevel() {
            // The URL is built from the stored user's wealth, avatar and name, not from userInfo.
            val info = UserUtils.getUserInfo()
            val webUrl = H5UrlHelper.getWealthLevelUrl(
                info.wealth,
                info.avatar,
                info.name,
            )
            ARouter.getInstance().build("/common/common_webview_activity")
                .withString("params_webview_url", webUrl)
                .navigation()
        }

        fun toUtiles() {
            // Posts ChageCeLaEvent(true) to the default EventBus; this fragment only sends the
            // event.
            EventBus.getDefault().post(ChageCeLaEvent(true))
        }
    }
    //endregion

    companion object {
        private const val DECORATE_HORIZONTAL_MARGIN_DP = 2
        private const val DECORATE_LABEL = "label"
        private const val MAX_DECORATE_WIDTH_DP = 120

        /**
         * Uses the default layout id.
         */
        fun newInstance(): Fragment {
            return MineFragment()
        }
    }
}
