/*
 * Shows a skill order detail page for another user's skill, where the viewer can place an order,
 * chat, follow, preview screenshots, play a voice sample or jump to that user's room. onCreated
 * injects the route parameters, sets up static views, then loadData issues one request per page
 * section through the two view models, and each success lambda fills its own part of the binding.
 * Some of these callbacks store results in skillInfoDTO and masterInfoBean, which later clicks and
 * the order flow read. Ordering goes from the bound OnClickListener through a confirm dialog, then
 * getSkill and skillInfolistSuccess, and ends in showSkillOrderDialog. Voice playback state lives
 * in isPlaying, which the play button toggles, the completion callback clears and onPause checks.
 */
package cn.calravio.usercenter.activity

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingConfig
import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.core.data.GameCategoryDTO
import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.MasterInfoBean
import cn.calravio.common.core.data.MasterInfoBeanTO
import cn.calravio.common.core.data.OnLineStatusBean
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.clipData
import cn.calravio.common.extension.statusBarLightMode
import cn.calravio.common.extension.value
import cn.calravio.common.iprocessor.IUserMoreOperationProcessor
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.H5UrlHelper
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.NavigationBarUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserLevelUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ExitRoomEvent
import cn.calravio.usercenter.BR
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.SkillAppraiseAdapter
import cn.calravio.usercenter.data.SkillAppraiseBean
import cn.calravio.usercenter.data.SkillAppraiseDTO
import cn.calravio.usercenter.data.SkillFristRechargeCount
import cn.calravio.usercenter.data.SkillInfoDTO
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityPlaceAnOrderGameDetailsBinding
import cn.calravio.usercenter.dialog.SkillOrderDialogFragment
import cn.calravio.usercenter.vm.SkillViewModel
import cn.calravio.usercenter.vm.UserPageViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setTextToDinABold
import kotlin.math.abs

/**
 * desc:陪玩师订单详情
 */
@Route(path = "/usercenter/order/buy_gameorder_details")
class BuyGameOrderDetailsActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_place_an_order_game_details
) : BaseActivity<ModuleUsercenterActivityPlaceAnOrderGameDetailsBinding>() {

    private val TAG = "BuyGameOrderDetails_"

    /**
     * Koin-provided view model that serves the skill, online status, relationship, follow, review
     * and conversation requests on this page.
     */
    private val viewmodel: SkillViewModel by viewModel()

    private val userViewModel: UserPageViewModel by viewModel()

    /**
     * Filled by ARouter.inject in onCreated from the "params_uid" extra, so it stays empty before
     * that call; every request and navigation on this page uses it as the page owner.
     */
    @Autowired(name = "params_uid") @JvmField var uid:String = ""

    /**
     * Chooses the skill whose details, reviews and greeting are loaded; it is also sent as "type"
     * in the page log.
     */
    @Autowired(name = "params_skill_id") @JvmField var skillId:String = ""

    /**
     * Read only by uplog, where it is reported as "source".
     */
    @Autowired(name = "params_skill_source") @JvmField var source:String = ""

    /**
     * Set by getSkillInfoSuccess; stays null until then, so the background fallback, screenshot
     * preview and order dialog preselection all see no skill before that callback has run.
     */
    private var skillInfoDTO : SkillInfoDTO? = null
    /**
     * Set by getBudyyInfoSuccess and read at click time by the level links, room entry and order
     * dialog, so those see null fields until buddy info arrives.
     */
    var masterInfoBean : MasterInfoBean? = null
    /**
     * True from the moment playback starts until the user stops it or the completion callback
     * runs.
     */
    private var isPlaying = false
    /**
     * The relationship bean last toggled by attentionUser, kept so a failed follow or unfollow
     * request can put its flag back.
     */
    private var pendingFollowBean : FollowStausBean? = null
    /**
     * Copied from buddy info for the more-operation dialog; it is empty if that dialog opens
     * before the buddy info arrives.
     */
    var nickName = ""

    var avatarUrl = ""

    /**
     * Binds an OnClickListener under BR.viewClick so the layout can call onInviteGameUp directly.
     */
    override fun getDataBindingConfig(): DataBindingConfig = super.getDataBindingConfig().apply {
        addBindingParam(BR.viewClick, OnClickListener())
    }

    override fun onCreated() {
        statusBarLightMode()
        // Must run before any use of uid, skillId or source, since these fields only receive their
        // route values here.
        ARouter.getInstance().inject(this)

        getBinding()?.let {
            //返回
            it.llBack.setOnClickListener { finish() }
            it.ivBack.setOnClickListener { finish() }
        }

        //自己
        if (UserUtils.getUserInfo().uid == uid) {
            // 隐藏更多
            getBinding()?.btnMyTradeUnion?.visibility = View.GONE
            // When the viewer opens their own page, the more menu, bottom order bar and follow
            // button are hidden; getOnLineStatusSuccess applies the same uid check to the online
            // dot.
            getBinding()?.ivMore?.visibility = View.GONE

            // 隐藏掉底部交互
            getBinding()?.llBottom?.visibility = View.GONE
            //隐藏关注
            getBinding()?.ivAttention?.visibility = View.GONE
        }

        //id
        getBinding()?.userId?.text = uid

        // Both id views show the raw uid, and the two copy buttons in setListener copy that same
        // value.
        getBinding()?.userId2?.text = uid


        // Only when a navigation bar is present, the placeholder is resized to the combined height
        // of llBottom and llServer so the content can scroll clear of them. The work is posted
        // because measured heights are zero until layout has run; for example, 150 px plus 60 px
        // gives a 210 px placeholder.
        NavigationBarUtils.checkNavigationBar(this) { navigationBarHeight ->
            if (navigationBarHeight > 0) {
                // 有导航栏，需要预留空间
                getBinding()?.let { binding ->
                    binding.llBottom.post {
                        // 计算总高度（父View + llServer的高度）
                        val totalHeight = binding.llBottom.measuredHeight + binding.llServer.measuredHeight

                        // 更新占位View的高度
                        val layoutParams = binding.bottomPlaceholderView.layoutParams as? ConstraintLayout.LayoutParams
                        layoutParams?.height = totalHeight
                        binding.bottomPlaceholderView.layoutParams = layoutParams
                    }
                }
            }
        }


        // 18dp in pixels, for example 54 px at density 3. The bounds must be set because
        // setCompoundDrawables draws with each drawable's own bounds instead of its intrinsic
        // size.
        val size = SizeUtils.dp2px(18f)

        //获取 Drawable 并设置大小
        val officialIcon = getDrawableResource(R.mipmap.icon_official_certification)
        officialIcon?.setBounds(0, 0, size, size)
        getBinding()?.tvOfficial?.setCompoundDrawables(officialIcon,null,null,null)


        val realNameIcon = getDrawableResource(R.mipmap.icon_realname_authentication)
        realNameIcon?.setBounds(0, 0, size, size)
        getBinding()?.tvRealName?.setCompoundDrawables(realNameIcon,null,null,null)

        val refundIcon = getDrawableResource(R.mipmap.icon_no_refund_received)
        refundIcon?.setBounds(0, 0, size, size)
        getBinding()?.tvRefund?.setCompoundDrawables(refundIcon,null,null,null)


        // Starts every page request; each callback fills its section whenever it arrives.
        loadData()

        // Only checks whether the first-recharge info should be fetched; it does not depend on
        // loadData.
        showFirstRecharge()

        // Attaches click and scroll listeners; until then taps on these views do nothing.
        setListener()

        uplog()

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reports the page view with the route source, the page owner and the skill id (under "type").
     */
    private fun uplog() {
        val map = hashMapOf(
            "source" to source,
            "uid" to uid,
            "type" to skillId
        )
        AliLogService2.addCustomDataLog(LogCodes.PAYPLAYDETAIL,map)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Stops the voice sample when the page leaves the foreground, but only if playback was started
     * from this page.
     */
    override fun onPause() {
        super.onPause()
        if (isPlaying) {
            AudioPlayer.getInstance().stopPlay()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Instance bound to the layout in getDataBindingConfig; the layout calls its method from the
     * invite-to-order button.
     */
    inner class OnClickListener {
        /**
         * Asks the viewer to confirm before ordering and offers chat as the alternative.
         */
        fun onInviteGameUp() {
            var dialog= CommDialog.newInstance()

            var title = this@BuyGameOrderDetailsActivity.getString(R.string.module_usercenter_dialog_confirm_order_title)
            var content = this@BuyGameOrderDetailsActivity.getString(R.string.module_usercenter_dialog_confirm_order_content)
            var cancel = this@BuyGameOrderDetailsActivity.getString(R.string.module_usercenter_dialog_confirm_order_cancel)
            var confirm = this@BuyGameOrderDetailsActivity.getString(R.string.module_usercenter_dialog_confirm_order_confrim)

            // The first callback dismisses the dialog and starts the order flow through getSkill;
            // the second opens a chat through toChat, which also works as the alternative path.
            dialog.setListener(
                title,
                content,
                {
                    dialog.dismiss()
                    this@BuyGameOrderDetailsActivity.getSkill()
                },
                {
                    this@BuyGameOrderDetailsActivity.toChat()
                },
                cancelText = cancel,
                affirmText = confirm
            )
            // The dialog is added with commitAllowingStateLoss, so a click that arrives after
            // state has been saved does not throw.
            this@BuyGameOrderDetailsActivity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "CommDialog")
                .commitAllowingStateLoss()
        }
    }

    /**
     * Each request has an empty error callback, so a failed section simply keeps its layout
     * defaults; the reviews and greeting requests are started through their own helpers.
     */
    private fun loadData() {
        viewmodel.getOnLineStatus(uid,getOnLineStatusSuccess(this)) { }

        viewmodel.getBudyyInfo(uid,getBudyyInfoSuccess()) { }

        viewmodel.getRelationship(uid,relationshipSuccess(this)) { }

        viewmodel.getSkillInfo(skillId,getSkillInfoSuccess(this), {})

        userViewModel.getUserInfo(uid, getUserInfoSuccess(this)) { }

        getSkillAppraise()

        displaySkillGreet(skillId)
    }

    /**
     * Stores the buddy bean, then fills the avatar, name, gender, label, privilege animation and
     * level links from it.
     */
    private fun getBudyyInfoSuccess(): (MasterInfoBeanTO) -> Unit = { success: MasterInfoBeanTO ->
        this.masterInfoBean = success.buddy
        getBinding()?.run {
            GlideUtils.loadAvatar(
                userHeader,
                masterInfoBean?.avatar,
                masterInfoBean?.isDynamicAvatar
            )
            GlideUtils.loadAvatar(
                userBigHeader,
                masterInfoBean?.avatar,
                masterInfoBean?.isDynamicAvatar
            )
            userName.text = masterInfoBean?.name
            tvNickName.text = masterInfoBean?.name
            nickName = masterInfoBean?.name ?: ""
            avatarUrl = masterInfoBean?.avatar ?: ""
            // Only a sex equal to Gender.FEMALE.type shows the woman icon; any other value,
            // including null, shows the man icon.
            val gender = masterInfoBean?.sex == Gender.FEMALE.type
            val genderIcon =
                if (gender) R.mipmap.ic_game_woman else R.mipmap.ic_game_man
            ivSex.setImageResource(genderIcon)
            ivUserSex.setImageResource(genderIcon)
            //陪玩特权
            var url = ""
            //用户标签
            val label = masterInfoBean?.label
            // A null or empty label hides the tag image; otherwise the label value is loaded into
            // it as an image.
            if (label.isNullOrEmpty()) {
                getBinding()?.ivUserTag?.visibility = View.GONE
            } else {
                getBinding()?.ivUserTag?.visibility = View.VISIBLE

                getBinding()?.let {
                    GlideUtils.loadImage(masterInfoBean?.label,it.ivUserTag)
                }
            }



            //陪玩特权
            if (success.decorateL.isNullOrEmpty().not()) {
                // Scans every decoration, and the last one with category "label" wins: with two
                // such entries the second one's animationUrl is used, and a later one with no
                // animationUrl resets url to empty.
                success.decorateL?.forEach { d ->
                    if (d.category == "label")
                        url = d.animationUrl ?: ""
                }

                // With no label animation the privilege image keeps whatever visibility the layout
                // gives it.
                if (!TextUtils.isEmpty(url)) {
                    ivSpuerMaster.visibility = View.VISIBLE
                    GlideUtils.loadImage(ivSpuerMaster.context, url, ivSpuerMaster, true)
                }
            }

            // Reads masterInfoBean at click time, so the wealth page always gets the latest buddy
            // data.
            flWealthLevel.setOnClickListener {
                var url = H5UrlHelper.getWealthLevelUrl(this@BuyGameOrderDetailsActivity.masterInfoBean?.wealth,this@BuyGameOrderDetailsActivity.masterInfoBean?.avatar,this@BuyGameOrderDetailsActivity.masterInfoBean?.name)

                ARouter.getInstance()
                    .build("/common/common_webview_activity")
                    .withString(
                        "params_webview_url",
                        url
                    )
                    .navigation()
            }

            flCharmLevel.setOnClickListener {
                var url = H5UrlHelper.getCharmLevelUrl(this@BuyGameOrderDetailsActivity.masterInfoBean?.charm,this@BuyGameOrderDetailsActivity.masterInfoBean?.avatar,this@BuyGameOrderDetailsActivity.masterInfoBean?.name)
                ARouter.getInstance()
                    .build("/common/common_webview_activity")
                    .withString(
                        "params_webview_url",
                        url
                    )
                    .navigation()
            }
        }
    }

    /**
     * Shows the online dot and, when the user is in a room, a room card that enters that room on
     * tap.
     */
    private fun getOnLineStatusSuccess(activity: BuyGameOrderDetailsActivity) : (OnLineStatusBean) -> Unit = { success ->
        val dataBinding = getBinding()
        if (dataBinding != null) {
            // Online and not the viewer's own page are both required; a null isOnline counts as
            // offline.
            dataBinding.ivOnline.visibility = if (success.isOnline == true && UserUtils.getUserInfo().uid != activity.uid) View.VISIBLE else View.GONE
            // An empty or null roomId means the user is not in a room, so the room card is hidden.
            if (TextUtils.isEmpty(success.roomId)) {
                //不在房间
                dataBinding.roomGroup.visibility = View.GONE
            } else {
                //在房间中
                dataBinding.roomGroup.visibility = View.VISIBLE
                GlideUtils.loadCircleImage(
                    activity,
                    success.cover,
                    dataBinding.roomHeader,
                    placeholder = R.mipmap.img_error_holder_circle
                )
                dataBinding.tvRoomNice.text = success.name
                //房间入口
                dataBinding.roomInfoBg.setOnClickListener {
                    // roomId is non-empty on this branch, so the fallback to an empty string is
                    // not reached from here.
                    activity.enterChatRoom(success.roomId ?: "")
                }
            }
        }
    }

    /**
     * Banned is checked before deleted; either one shows a toast and closes the page after 1000
     * ms, and the close is posted on ivBack, so it happens only while the binding exists.
     */
    private fun getUserInfoSuccess(activity: BuyGameOrderDetailsActivity): (UserInfo) -> Unit = { success: UserInfo ->
        when {
            success.isBan == true -> {
                ToastUtils.show(AppResourcesUtil.getString(R.string.user_be_ban))
                getBinding()?.ivBack?.postDelayed({ activity.finish() }, 1000)
            }

            success.delete == true -> {
                ToastUtils.show(AppResourcesUtil.getString(R.string.user_was_delete))
                getBinding()?.ivBack?.postDelayed({ activity.finish() }, 1000)
            }

            else -> {
                // Only an account that is neither banned nor deleted gets its wealth and charm
                // levels drawn.
                getBinding()?.run {
                    //显示财富等级
                    UserLevelUtils.showWealthLevel(
                        success.wealth.value(),
                        imgWealthLevel,
                        tvWealthLevel
                    )
                    //显示魅力等级
                    UserLevelUtils.showCharmValueLevel(
                        success.charm.value(),
                        imgCharmLevel,
                        tvCharmLevel
                    )
                }

            }
        }
    }

    /**
     * Both follow buttons share the same bean instance, so attentionUser's change to its flag
     * decides what the next tap on either button does.
     */
    private fun relationshipSuccess(activity: BuyGameOrderDetailsActivity): (FollowStausBean) -> Unit = { success: FollowStausBean ->
        setFocusView(success.follow == true)
        getBinding()?.ivAttention?.setOnClickListener {
            activity.attentionUser(success)
        }

        getBinding()?.ivAttentionUser?.setOnClickListener {
            activity.attentionUser(success)
        }
    }

    /**
     * Limits the first-recharge prompt per user per day: the key combines the formatted current
     * date and the viewer uid, and the fetch is skipped once that stored count or
     * SkillFristRechargeCount.count reaches 3. This method reads the counts without changing them,
     * and both fetch callbacks are empty.
     */
    private fun showFirstRecharge() {
        val uid = UserUtils.getUserInfo().uid
        var date = TimeUtils.transformToDataTime4(System.currentTimeMillis())
        var key = "params_sp_first_recharge_today_show_number_${date}_${uid}_order"
        var showNumer = MmkvHelper.getInt(key)
        if (showNumer >= 3 || SkillFristRechargeCount.count >= 3) {
            return
        }
        viewmodel.fetchFirstRechargeInfo({ }, { })
    }

    /**
     * Shows loading before requesting the owner's skills; both the success and the error callback
     * dismiss it.
     */
    fun getSkill() {
        showLoading()
        viewmodel.getApprovedSkill(uid,skillInfolistSuccess(),skillInfolistError())
    }

    /**
     * When the greeting request succeeds, a conversation with the page owner is created and its
     * result is ignored.
     */
    private fun displaySkillGreet(skillId: String) {
        viewmodel.displaySkillGreet(skillId, {
            viewmodel.createConverastion(uid, { }, { })
        }, { })
    }

    /**
     * The viewer's uid is read before the request, and the chat is opened inside lifecycleScope
     * once the conversation exists; a missing conversationId becomes an empty string.
     */
    fun toChat() {
        val openingAccount = UserUtils.getUserInfo().uid
        viewmodel.createConverastion(uid, { conversation ->
            val conversationId = conversation.conversationId ?: ""
            lifecycleScope.launch {
                openChatSession(conversationId, this@BuyGameOrderDetailsActivity, openingAccount)
            }
        }, { })
    }

    /**
     * Updates optimistically: it flips the bean's flag and the icons first, then sends the
     * request. For example, a followed user becomes unfollowed at once and unFollow is called; if
     * that call fails, follow() sets the flag and icons back to followed.
     */
    private fun attentionUser(followStausBean: FollowStausBean?) {
        pendingFollowBean = followStausBean
        followStausBean?.let {
            if (it.follow == true) {
                it.follow = false
                setFocusView(false)
                follow(uid, false)
            } else {
                it.follow = true
                setFocusView(true)
                follow(uid, true)
            }
        }
    }

    private fun follow(targetUid: String, isFollow: Boolean) {
        if (isFollow) {
            viewmodel.follow(targetUid, {
                ToastUtils.show(getString(R.string.module_usercenter_focus_successful))
            }, {
                // !isFollow is the state before the tap, so this restores both the shared bean and
                // the icons.
                pendingFollowBean?.follow = !isFollow
                setFocusView(!isFollow)
            })
        } else {
            viewmodel.unFollow(targetUid, {
                ToastUtils.show(getString(R.string.module_usercenter_cancel_focus_successful))
            }, {
                pendingFollowBean?.follow = !isFollow
                setFocusView(!isFollow)
            })
        }
    }

    /**
     * Both follow buttons always show the same state; only the unfollowed large icon goes through
     * getDrawableResource.
     */
    private fun setFocusView(isFollow: Boolean) {
        getBinding()?.let { binding ->
            if (isFollow) {
                binding.ivAttention.setImageResource(R.mipmap.icon_attention)
                binding.ivAttentionUser.setImageResource(R.mipmap.icon_attention_user)
            } else {
                binding.ivAttention.setImageDrawable(getDrawableResource(R.mipmap.icon_unattention))
                binding.ivAttentionUser.setImageResource(R.mipmap.icon_unattention_user)
            }

        }

    }

    /**
     * Called only when the skill has no background image of its own, to look one up by skill type.
     */
    private fun getAllSkillTypeInfo() {
        viewmodel.getAllSkillTypeInfo(getAllSkillTypeInfoSuccess()) { }
    }

    /**
     * Finds the category whose type equals the skill's type. No match leaves the background
     * unchanged, and a match with no image shows the error placeholder. This does nothing if
     * skillInfoDTO has not been set.
     */
    private fun getAllSkillTypeInfoSuccess() : (GameCategoryDTO) -> Unit = { categoryDto ->
        val skillInfo = skillInfoDTO?.skillInfo
        if (skillInfo != null) {
            val gameCategoryBean = categoryDto.skillTypeInfo?.find { it.type == skillInfo.type }
            gameCategoryBean?.let { bean ->
                if (bean.backgroundImage.isNullOrEmpty()) {
                    getBinding()?.gameBackground?.setImageResource(R.mipmap.ic_error_placeholder)
                } else {
                    setSkillBackground(bean.backgroundImage)
                }
            }
        }

    }

    /**
     * Stores the DTO for later clicks, then fills the voice block, name, screenshot, brief,
     * background, level, price and order count, and wires the play button only when sounds exist.
     */
    private fun getSkillInfoSuccess(activity: BuyGameOrderDetailsActivity) : (SkillInfoDTO) -> Unit = { dto ->
        skillInfoDTO = dto
        val info = dto.skillInfo
        val sound = info?.sound
        if (sound.isNullOrEmpty()) {

            // INVISIBLE rather than GONE, so the voice block still holds its space when the skill
            // has no sound.
            getBinding()?.flVoice?.visibility = View.INVISIBLE
        } else {
            getBinding()?.flVoice?.visibility = View.VISIBLE
            getBinding()?.imgVoiceAnim?.setImageResource(R.drawable.icon_voice_play2_0001)
        }
        val firstSound = dto.skillInfo?.sound?.firstOrNull()
        //获取音频信息,更新文本内容
        val duration = firstSound?.duration.value()
        getBinding()?.run {
            this.tvGameName.text = info?.name
            // Adds a trailing double quote to the duration, so 15 is shown as 15".
            this.tvVoiceDuration.text = "%s\"".format(duration)
            val screenshot = info?.screenshot
            if (!screenshot.isNullOrEmpty()) {
                // Only the first screenshot is shown here; the full list opens in the preview from
                // setListener.
                GlideUtils.loadImageWithHolder360xRatioH(
                    activity,
                    screenshot[0],
                    this.imgGameScreenshot
                )
            }

            // The brief, background, level, price and order count are filled whether or not
            // the skill has a sound.
            activity.getBinding()?.tvSkillBrief?.text = info?.brief

            //技能背景
            var backgroundImage = info?.backgroundImage
            // A skill-level background is used when present; otherwise the category lookup
            // supplies one.
            if(backgroundImage.isNullOrEmpty()) {
                activity.getAllSkillTypeInfo()
            } else {
                activity.setSkillBackground(backgroundImage)
            }

            info?.duan?.let {
                this.tvGameLevel.text = it.name
            }
            GlideUtils.loadImage(activity, info?.logo, this.imgGameLevel)
            // The price goes through setTextToDinABold and its unit is set separately.
            this.tvPrice.setTextToDinABold(info?.price.toString())
            this.tvPriceUnit.text = info?.priceUnit
            val count = dto.countOrder
            val gameUpNumber = "%s".format(count?.countOrder)
            // Shows the label 次数 followed by the skill's order count.
            this.tvGameUpNumber.text = "次数 $gameUpNumber"

        }
        if (!sound.isNullOrEmpty()) {
            // Only the first sound of the skill is ever played.
            val soundByte = firstSound
            //播放
            getBinding()?.imgPlayVoice?.setOnClickListener {
                // The same button toggles playback: while playing it stops the animation and the
                // player; otherwise it swaps in anim_audio, starts it and plays.
                if (this@BuyGameOrderDetailsActivity.isPlaying) {
                    getBinding()?.imgPlayVoice?.setImageResource(R.mipmap.icon_play_voice)
                    if (getBinding()?.imgVoiceAnim?.drawable != null && getBinding()?.imgVoiceAnim?.drawable is AnimationDrawable) {
                        (getBinding()?.imgVoiceAnim?.drawable as AnimationDrawable).stop()
                    }
                    AudioPlayer.getInstance().stopPlay()
                    this@BuyGameOrderDetailsActivity.isPlaying = false
                } else {
                    getBinding()?.imgPlayVoice?.setImageResource(R.mipmap.icon_stop_play)
                    getBinding()?.imgVoiceAnim?.setImageResource(R.drawable.anim_audio)
                    if (getBinding()?.imgVoiceAnim?.drawable != null && getBinding()?.imgVoiceAnim?.drawable is AnimationDrawable) {
                        (getBinding()?.imgVoiceAnim?.drawable as AnimationDrawable).start()
                    }
                    // The completion callback clears isPlaying and restores the play icon, so the
                    // next tap starts playback again.
                    AudioPlayer.getInstance().startPlay(soundByte?.sound) {
                        // 播放结束后恢复播放按钮和动画
                        this@BuyGameOrderDetailsActivity.isPlaying = false
                        getBinding()?.imgPlayVoice?.setImageResource(R.mipmap.icon_play_voice)
                        (getBinding()?.imgVoiceAnim?.drawable as? AnimationDrawable)?.stop()
                    }
                    // Set after startPlay has been called, so a second tap takes the stop branch.
                    this@BuyGameOrderDetailsActivity.isPlaying = true
                }
            }
        }
    }

    private fun setSkillBackground(backgroundUrl: String?) {
        getBinding()?.let {
            GlideUtils.loadImage(this@BuyGameOrderDetailsActivity, backgroundUrl, it.gameBackground)
        }
    }

    /**
     * Keeps only skills whose status is exactly "approved"; a null or empty result shows a "skill
     * closed" toast instead of the order dialog.
     */
    private fun skillInfolistSuccess() = { success: SkillInfoBeanDTO ->
        dismissLoadingDialog()

        val list = success.skillsInfo?.let {
            val approvedList = ArrayList<SkillInfoBean>()
            it.forEach { skill ->
                if (skill.status == "approved") {
                    approvedList.add(skill)
                }
            }
            approvedList
        }
        if (list.isNullOrEmpty()) {
            ToastUtils.show("该技能已关闭")
        } else {
            showSkillOrderDialog(list)
        }

    }

    private fun skillInfolistError() = { _: ApiException ->
        dismissLoadingDialog()
    }

    /**
     * Marks the skill matching this page's skill as selected, or the first approved skill if none
     * matches; with several matches the last one is the one passed on. The buddy's avatar, name
     * and sex (0 when unknown) go to the dialog as a UserInfo.
     */
    private fun showSkillOrderDialog(list: List<SkillInfoBean>) {
        var info : SkillInfoBean? = null
        var findFlag = false
        list.forEach { skillInfoBean ->
            if (skillInfoBean.id == skillInfoDTO?.skillInfo?.id) {
                skillInfoBean.isSelected = true
                info = skillInfoBean
                findFlag = true
            }
        }
        if (!findFlag) {
            list[0].isSelected = true
            info = list[0]
        }
        val selected = info ?: return
        var avatar = masterInfoBean?.avatar
        var name = masterInfoBean?.name
        var sex = masterInfoBean?.sex ?: 0
        var uerInfo = UserInfo(name = name, avatar = avatar, sex = sex )
        // The list is copied into a new mutable list for the DTO, but the selected flags set above
        // are on the same bean objects.
        SkillOrderDialogFragment.newInstance(selected, SkillInfoBeanDTO(list.toMutableList()), uerInfo).showDialog(supportFragmentManager)
    }

    /**
     * Opens the owner's user page, tagged with the source "gameOrdDetail".
     */
    private fun clickUserHeader() {
        ARouter.getInstance()
            .build("/usercenter/userpage_activity")
            .withString("params_uid", uid)
            .withString("params_page_source", "gameOrdDetail")
            .navigation()
    }

    /**
     * The route resolves to a processor object, which is cast and asked to show the more-operation
     * dialog with the cached avatar and nickname.
     */
    private fun clickMore() {
        var processor = ARouter.getInstance()
            .build("/other/processor_user_more_operation")
            .withString("params_uid", uid)
            .navigation(this@BuyGameOrderDetailsActivity) as IUserMoreOperationProcessor
        processor.showDialog(this@BuyGameOrderDetailsActivity, this@BuyGameOrderDetailsActivity.uid, avatarUrl, nickName)
    }

    /**
     * Both more buttons, both avatars and both copy icons do the same thing, so the header and the
     * collapsed toolbar behave alike.
     */
    private fun setListener() {
        getBinding()?.let {
            it.ivMore.setOnClickListener {
                clickMore()
            }
            it.btnMyTradeUnion.setOnClickListener {
                clickMore()
            }
            it.userBigHeader.setOnClickListener {
                clickUserHeader()
            }
            it.userHeader.setOnClickListener {
                clickUserHeader()
            }

            // Opens the preview only when screenshots exist, passing the whole list.
            it.imgGameScreenshot.setOnClickListener {
                val screenshot = skillInfoDTO?.skillInfo?.screenshot
                if (!screenshot.isNullOrEmpty()) {
                    ARouter.getInstance()
                        .build("/common/common_image_preview_activity")
                        .withSerializable(
                            "params_image_preview_url_list",
                            screenshot
                        )
                        .navigation()
                }
            }

            it.ivCopy.setOnClickListener { view ->
                view.clipData(uid)
            }

            it.ivCopyId.setOnClickListener { view ->
                view.clipData(uid)
            }

            // Fades the toolbar in as the app bar collapses: the alpha is the scrolled distance
            // divided by the total scroll range. For example, a range of 300 and an offset of -150
            // gives 0.5; when fully expanded the toolbar is hidden.
            it.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val float = 1.0 / (it.appbar.totalScrollRange) * abs(verticalOffset)
                it.toolbar.alpha = if (verticalOffset == 0) 0f else float.toFloat()
                it.toolbar.visibility = if (verticalOffset == 0) View.INVISIBLE else View.VISIBLE
            })

            it.llSayHello.setOnClickListener {
                toChat()
            }

        }
    }

    /**
     * Taps within 800 ms of each other are dropped, and so is entry to the room the viewer is
     * already in. When the room owner is the viewer, the follow uid and name are blanked.
     */
    private fun enterChatRoom(roomId: String) {
        if (!ClickUtils.isClickAvalible(800L)) {
            return
        }
        if (AppStringUtils.equals(roomId, LiveRoomHolder.getInstance().getRoomId())) {
            ToastUtils.show("您已在房间中啦")
            return
        }

        var followId = masterInfoBean?.uid
        var followName = masterInfoBean?.name
        if (followId == UserUtils.getUserInfo().uid) {
            followId = ""
            followName = ""
        }
        //入房成功情况下才可以重连
        //加入JobUtils进行roomId,来避免还未入房成功就点击房间

        val jobRoomId = JobUtils.getRoomId()


        // If JobUtils has this same room recorded, the room is reopened with the re-enter flags
        // set; otherwise an ExitRoomEvent is posted before the normal entry.
        if (!jobRoomId.isNullOrEmpty() && roomId == jobRoomId) {
            ARouter.getInstance()
                .build("/module_chatroom/chatroom_actiivty")
                .withString("params_room_id", roomId)
                .withBoolean("params_room_reEnter_float_w", true)
                .withBoolean("params_room_reEnter", true)
                .withString("params_room_follow_uid", followId)
                .withString("params_room_follow_name", followName)
                .navigation()
        } else {
            EventBus.getDefault().post(ExitRoomEvent(""))
            ARouter.getInstance()
                .build("/module_chatroom/chatroom_actiivty")
                .withString("params_room_id", roomId)
                .withString("params_room_follow_uid", followId)
                .withString("params_room_follow_name", followName)
                .withBoolean("params_room_reEnter", false)
                .navigation()
        }
    }

    /**
     * Requests the skill's reviews with an empty second argument; failures are ignored.
     */
    private fun getSkillAppraise() {
        viewmodel.getSkillReviews(
            skillId,
            "",
            getSkillAppraiseSuccess()
        ) { }
    }

    /**
     * A null reviewsWithCount passes the != 0 check but is then skipped by let, so the section is
     * filled only when it is present and its count is not 0.
     */
    private fun getSkillAppraiseSuccess() = { success: SkillAppraiseDTO ->

        val reviewsWithCount = success.reviewsWithCount
        if (reviewsWithCount?.countReview != 0) {

            reviewsWithCount?.let { item ->
                getBinding()?.run {
                    if (item.countReview.value() > 0) {

                        // The rate is scaled to a percentage and truncated, so 0.956 becomes 95
                        // and is shown as 95%.
                        val goodRatio = ((item.haoReviewRate ?: 0f) * 100).toInt()
                        val gameUpNumber = "%s".format(goodRatio) + "%"
                        this.tvGoodAppraiseRatio.text = "好评率 $gameUpNumber"
                        this.tvGoodAppraiseRatio2.text = gameUpNumber
                    }
                    this.goodAppraiseGroup.visibility = View.VISIBLE
                    this.tvAppraiseCount.text =
                        getString(R.string.module_usercenter_format_count_appraise).format(item.countReview)
                    //评价列表
                    val adapter = SkillAppraiseAdapter()
                    this.rvAppraise.adapter = adapter
                    val list = mutableListOf<SkillAppraiseBean>()
                    val reviews = item.reviews
                    if (!reviews.isNullOrEmpty()) {
                        // Shows exactly one review: the first of type 3 if any exists, otherwise
                        // the first review, and none when the list is empty.
                        reviews.find { it.type == 3 }?.let { list.add(it) }
                        if (list.isEmpty()) {
                            list.add(reviews[0])
                        }
                    }
                    adapter.setList(list)
                    this.tvAllAppraise.setOnClickListener {
                        catchAllAppraise()
                    }

                    this.userEvaluateBg.setOnClickListener {
                        catchAllAppraise()
                    }
                }
            }
        }
    }

    /**
     * Both the "all reviews" link and the review card open the full review page for this skill.
     */
    private fun catchAllAppraise() {
        ARouter.getInstance().build("/module_usercenter/skill/appraise_details_activity")
            .withString("params_skill_id", skillId)
            .navigation()
    }

}
