/*
 * Shows a full-screen user card for one target uid in a chat room. loadUserInfo asks ChatViewModel
 * for the profile, and each emission of the getUserInfo LiveData fills in the avatar, ID,
 * nickname, wealth and charm levels, badges and relatives, or the mysterious-person variant, then
 * fades the content in. A delayed runnable shows a loading child dialog only if no profile has
 * arrived within USER_INFO_LOADING_DELAY_MS. The action buttons (chat, gift, add friend, @Ta, mute
 * toggle, leave seat, manage, cancel admin) go through ARouter routes, EventBus posts or child
 * dialogs, and most of them dismiss the card. Callers set the public fields before showing the
 * card; onSaveInstanceState and onCreate carry those fields across recreation, and clearResources
 * drops views, observers and references.
 */
package cn.calravio.chatroom.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.adapter.SecImageLevelAdapter
import cn.calravio.chatroom.databinding.DialogRoomUseInfoBinding
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.SecImage
import cn.calravio.chatroom.event.MicDownEvent
import cn.calravio.chatroom.event.MicOffEvent
import cn.calravio.chatroom.event.SendTaEvent
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.TagBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.data.WearingResources
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.dialog.LoadingDialogFragment
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.isWebpUrl
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.iprocessor.IFriendFeatureProcessor
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.SvgaLoader
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.gift.utils.GiftPlayUilts
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.bralazo.chat.data.FriendsGroupItem
import com.bralazo.chat.data.FriendsGroupResponse
import com.bralazo.chat.viewmodel.RelationShipViewModel
import com.solvimex.im.framework.imbase.widget.textColor
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.inter.IEvaAnimListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.util.Locale

/**
 * The public vars below are the card's inputs and must be set before show(); they are not read
 * from fragment arguments.
 */
@SuppressLint("SetTextI18n")
class UserCardInfoDialog: DataBindingDialogFragment<DialogRoomUseInfoBinding>() {
    /**
     * Only forwarded to ManageMenuDialog and carried through saved state.
     */
    var clickWhere = 0
    /**
     * Seat of the target user: its isMute picks the text of the mute button, and its mikePos is
     * posted with MicOffEvent or MicDownEvent. When it is null, those buttons post nothing but
     * still dismiss.
     */
    var mikePosDetail: MikePosDetail?=null
    /**
     * roomManage dereferences this with !!, so it must be set before any management action;
     * roomVipInfo sends "" instead when it is null.
     */
    var roomId: String?=null
    /**
     * loadUserInfo prefers this over userInfo.uid and writes the trimmed value back. gotoChat
     * refuses to start a chat when it differs from the loaded profile's uid.
     */
    var taUid: String?=null
    var userInfo: UserInfo?=null
    /**
     * Nullable so that onSaveInstanceState writes it only when it is set. When true, the manage
     * button shows regardless of rank, unless operationType is 3.
     */
    var isRoomSuperManager:Boolean?=null
    var isPersonRoom:Boolean?=false
    var isMyself = false
    var mCallBack:((Boolean)->Unit)?=null
    /**
     * Viewer's own room role string; it is ranked against the target's role to decide whether the
     * manage button appears.
     */
    var identity=""
    /**
     * Rebuilt on every profile emission and handed to SecImageLevelAdapter; emptied in
     * clearResources.
     */
    val wealthSecImages = mutableListOf<SecImage>()
    val charmSecImages = mutableListOf<SecImage>()
    private var follow = false
    /**
     * Compared after trimming and lowercasing in isDisplayableRelation, so a level style of "Big "
     * is accepted as "big".
     */
    private val SUPPORTED_RELATION_STYLES = setOf("small", "big", "xiangqin")

    // 为 true 时当前麦位不允许下麦
    var isAction = false
    /**
     * Selects the action row in onViewCreated: 0 shows the linearLayoutCompat1 row for other
     * users, 1 shows leave-seat, 2 shows the mute toggle plus leave-seat, 3 shows the cancel-admin
     * button and hides manage and report. Any other value leaves the layout defaults.
     */
    var operationType = -1
    /**
     * Prefix for the level pages. The code appends "uid=..." with no separator of its own, so the
     * value needs to end in one already, for example a trailing "?" or "&".
     */
    var url: String? = ""
    /**
     * Coroutine launched after a conversation is created; it is cancelled before a new one
     * replaces it.
     */
    private var gotoChatJob: Job? = null
    /**
     * Written by the queryRelation callback; while true, the add-friend button does nothing.
     */
    private var isEffectiveFriend = false
    /**
     * Non-null only after showUserInfoLoadingNow has shown the dialog, and reset to null by
     * dismissUserInfoLoading.
     */
    private var userInfoLoadingDialog: LoadingDialogFragment? = null
    /**
     * False from prepareUserInfoLoading until showUserCardContent or a terminal load failure. The
     * delayed runnable and showUserInfoLoadingNow both check it, so the loading dialog cannot
     * appear after the content does.
     */
    private var isUserInfoResolved = false
    /**
     * Captured once in onViewCreated; when it is null, getNavigationBarsHeight returns 0.
     */
    private var windowInsetsCompat: WindowInsetsCompat? = null
    @Volatile
    internal var isGotoChatRunning = false

    /**
     * Every job in this list is cancelled and the list emptied in onDestroyView.
     */
    private val lifecycleJobs = mutableListOf<Job>()

    // 加载资料稍有延迟时才弹出 loading
    private val showUserInfoLoadingRunnable = Runnable {
        // The binding check matters because clearResources nulls binding, and a post that is still
        // queued could otherwise run after the view is gone.
        if (isAdded && binding != null && !isUserInfoResolved) {
            showUserInfoLoadingNow()
        }
    }

    // 亲友位为空时使用的默认背景
    internal val tvRelativesUserBg: GradientDrawable = ShapeDrawableUtil.getShapeDrawable(
        intArrayOf(
            Color.parseColor("#536CC9"),
            Color.parseColor("#3B5FB5")
        ),
        SizeUtils.dp2px(7f)
    )

    /**
     * Koin ViewModel scoped to this fragment. Its LiveData observers are registered with this
     * fragment as owner, which is why clearResources removes them by that owner.
     */
    val chatViewModel: ChatViewModel by viewModel()
    val mRelationShipViewModel: RelationShipViewModel by viewModel()
    /**
     * Last room-management op sent by roomManage; an apiError resets it to "", and it is kept in
     * saved state.
     */
    var op = ""

    /**
     * Creates or fetches a conversation with the loaded user, then hands routing to GotoChatTask
     * inside lifecycleScope. isGotoChatRunning blocks a second request while one is in flight.
     */
    private fun gotoChat() {
        // Copied into a local so that a later clearResources, which nulls userInfo, cannot change
        // the target mid-call.
        val targetUser = userInfo
        if (targetUser == null) {
            ToastUtils.showCenter("用户信息异常，请重新打开弹窗")
            return
        }
        // taUid is the uid that was requested, and userInfo is whatever the LiveData last
        // delivered. A mismatch means the shown profile is not the requested one, so no chat is
        // opened.
        if (taUid != targetUser.uid) {
            ToastUtils.showCenter("用户信息未匹配，请重新打开弹窗")
            return
        }
        // Drops repeated taps while a conversation is being created. The flag is cleared on the
        // blank-id and empty-account paths and in the error callback.
        if (isGotoChatRunning) {
            return
        }
        // uid and name are captured before the async call, so the callbacks do not depend on
        // fields that clearResources may null.
        val targetUid = targetUser.uid
        val targetName = targetUser.name.orEmpty()
        // Set before the request so that a second tap during the round trip returns early at the
        // check above.
        isGotoChatRunning = true

        chatViewModel.createConversation(targetUid, {
            val conversationId = it.conversationId
            // A success callback with a blank id is treated as a failure: the guard is reset so
            // the user can retry, and the event is logged.
            if (conversationId.isNullOrBlank()) {
                isGotoChatRunning = false
                ToastUtils.showCenter("会话创建失败，请稍后重试")

                AliLogService2.upChatClickLog(
                    hashMapOf(
                        "uid" to targetUid,
                        "source" to "UserCardInfo",
                        "taUid" to taUid,
                        "conversationId" to conversationId,
                        "message" to "会话创建成功但conversationId为空"
                    )
                )
                return@createConversation
            }

            // 取消上一次尚未完成的跳转任务
            gotoChatJob?.cancel()

            // The viewer's own uid is passed as routeAccountUid. If it is empty, the guard is
            // reset and no routing happens.
            val myUid = UserUtils.getUserInfo().uid
            if (myUid.isEmpty()) {
                isGotoChatRunning = false
                ToastUtils.showCenter("账号信息异常，请重新打开弹窗")
                return@createConversation
            }

            // lifecycleScope ties the task to this fragment, so destroying the fragment cancels an
            // unfinished jump.
            gotoChatJob = lifecycleScope.launch {
                GotoChatTask(
                    dialog = this@UserCardInfoDialog,
                    uid = targetUid,
                    routeAccountUid = myUid,
                    cid = conversationId,
                    nickname = targetName,
                ).run()
            }
        }, {
            // On the error callback the guard is reset and the server's message is shown.
            isGotoChatRunning = false
            ToastUtils.show(it.errorMessage)
        })
    }

    /**
     * Restores the caller-set fields after recreation. Each getter falls back to the current
     * value, so keys that are missing keep what was there before. The two nullable Booleans are
     * read only when their key exists, because onSaveInstanceState writes them only when they are
     * non-null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            roomId = it.getString("roomId", roomId)
            taUid = it.getString("taUid", taUid)
            identity = it.getString("identity", identity)
            isPersonRoom = if (it.containsKey("isPersonRoom")) it.getBoolean("isPersonRoom") else isPersonRoom
            isRoomSuperManager =
                if (it.containsKey("isRoomSuperManager")) it.getBoolean("isRoomSuperManager") else isRoomSuperManager
            clickWhere = it.getInt("clickWhere", clickWhere)
            userInfo = (it.getSerializable("userInfo") as? UserInfo) ?: userInfo
            mikePosDetail = it.getParcelable<MikePosDetail>("mikePosDetail") ?: mikePosDetail
            isMyself = it.getBoolean("isMyself", isMyself)
            isAction = it.getBoolean("isAction", isAction)
            op = it.getString("op", op)
            operationType = it.getInt("operationType", operationType)
            url = it.getString("url", url)
        }
        // Style 0 is STYLE_NORMAL, combined with the full-screen theme; onStart then makes the
        // window transparent and full-size.
        setStyle(0, R.style.FullScreenDialogTheme)
    }

    /**
     * Runs clearResources again; every step in it tolerates a binding that is already null.
     */
    override fun onDestroy() {
        clearResources()
        mCallBack = null
        super.onDestroy()
    }

    /**
     * dismissUserInfoLoading must run before clearResources. It removes the pending runnable
     * through binding.root, and clearResources sets binding to null, which would make that removal
     * a no-op.
     */
    override fun onDestroyView() {
        lifecycleJobs.forEach { it.cancel() }
        lifecycleJobs.clear()
        dismissUserInfoLoading()
        clearResources()
        super.onDestroyView()
    }

    /**
     * The loading dialog is dismissed first, for the same binding-ordering reason as in
     * onDestroyView.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissUserInfoLoading()
        super.onDismiss(dialog)
        this.clearResources()
    }


    /**
     * Called from onDismiss, onDestroyView and onDestroy, so it can run several times. Every view
     * access is a safe call, so later runs skip the view work and only repeat the clearing of
     * references and observers.
     */
    private fun clearResources() {
        // The SVGA player is released before its view is detached from its parent.
        SvgaLoader.releaseView(binding?.svgaImageView)
        (binding?.svgaImageView?.parent as? ViewGroup)?.removeView(binding?.svgaImageView)
        // After this point gotoChat finds userInfo null and shows its error toast instead of
        // starting a chat.
        taUid = null
        mCallBack = null
        userInfo = null
        mikePosDetail = null
        // 释放 Glide 持有的图片资源
        for (iv in listOf(
            binding?.radiusImageView4,
            binding?.appCompatImageView1,
            binding?.imageView3,
            binding?.appCompatImageView3
        )) {
            // Cancels any pending Glide request for these image views and frees the bitmaps they
            // hold.
            if (iv != null) Glide.with(this).clear(iv)
        }
        binding?.linearLayoutCompat1?.removeAllViews()
        // From here on, every binding?. access in late callbacks, such as queryRelation, the
        // relatives callbacks or the Glide drawable callback, becomes a no-op.
        binding = null
        wealthSecImages.clear()
        charmSecImages.clear()
        // Observers were added with observe(this), so removing them by this owner stops late
        // emissions from reaching the dismissed card.
        chatViewModel.apply {
            getUserInfo.removeObservers(this@UserCardInfoDialog)
            roomVipInfo.removeObservers(this@UserCardInfoDialog)
            apiError.removeObservers(this@UserCardInfoDialog)
            follow.removeObservers(this@UserCardInfoDialog)
            unFollow.removeObservers(this@UserCardInfoDialog)
            getRelationship.removeObservers(this@UserCardInfoDialog)
            roomManage.removeObservers(this@UserCardInfoDialog)
            roomManageError.removeObservers(this@UserCardInfoDialog)
        }
    }

    override val mlayoutId: Int
        get() = R.layout.dialog_room_use_info

    /**
     * Bottom inset of the navigation bars from the insets captured in onViewCreated; used to pad
     * the card above a gesture or button bar.
     */
    fun getNavigationBarsHeight(): Int {
        val insets = windowInsetsCompat ?: return 0
        return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    }

    /**
     * Stores op for saved state and sends the management request with a required roomId and an
     * optional target. The success of the request reaches the roomManage observer, which dismisses
     * the card.
     */
    fun roomManage(to: String, op: String) {
        this.op = op
        val params = mutableMapOf(
            "roomId" to roomId!!,
            "op" to op
        )
        // An empty target is left out of the params entirely, rather than sent as "".
        if (!TextUtils.isEmpty(to)) {
            params["to"] = to
        }
        chatViewModel.roomManage(params, {}, {}, {}, {})
    }

    /**
     * Keeps only the displayable relations and fills three fixed slots in order; missing slots get
     * null, which setRelativesView turns into the "虚位以待" placeholder. Example: if five items come
     * back and two pass the filter, slots 0 and 1 show them and slot 2 shows the placeholder.
     */
    internal fun showRlatvies(friendsGroupResponse: FriendsGroupResponse?){
        val zhuJueList=(friendsGroupResponse?.list ?:emptyList()).filter {
            isDisplayableRelation(it)
        }
        setRelationship(0,zhuJueList.getOrNull(0))
        setRelationship(1,zhuJueList.getOrNull(1))
        setRelationship(2,zhuJueList.getOrNull(2))
        // The whole section is hidden only when viewing oneself with no relations; another user
        // with no relations still sees three empty slots.
        if (zhuJueList.isEmpty() && isMyself) {
            binding?.relativeLayout?.visibility=View.GONE
        } else {
            binding?.textView16?.text = if (isMyself) "我的亲友" else "Ta的亲友"
        }

        // The listener is set again on every call; it opens the target's home page from the
        // relatives area.
        binding?.relativeLayout?.clickWithTrigger {
            if (userInfo?.isMysteriousPerson() == true) {
                ToastUtils.showCenter("该用户很神秘，不能查看主页哦")
                return@clickWithTrigger
            }
            ARouter.getInstance().build("/usercenter/userpage_activity")
                .withString("params_page_source", "chatRoomRelatives")
                .withString("params_uid", userInfo?.uid)
                .navigation()
        }
    }

    /**
     * Shows the member of the pair who is not the target (getOther(taUid)), with the category name
     * and level joined as the label. Example: name "挚友" and level 3 give "挚友Lv.3". For a null
     * item, both the background image and the avatar are null, so the placeholder branch is used
     * and the label is not shown.
     */
    private fun setRelationship(index: Int, friendsGroupItem: FriendsGroupItem?){
        val tag = friendsGroupItem?.category?.name
        val tagLv = friendsGroupItem?.level?.level
        val url = friendsGroupItem?.getOther(taUid?:"")?.avatar ?: ""
        val isDynamicAvatar = friendsGroupItem?.getOther(taUid?:"")?.isDynamicAvatar
        val levelBgImg: String? = friendsGroupItem?.category?.levelBgImg
        val relationship = tag+"Lv."+tagLv
        binding?.apply {
            // Indexes outside 0..2 are ignored.
            when(index){
                0 -> setRelativesView(levelBgImg,textView13,url,radiusImageView1,relationship,isDynamicAvatar)
                1 -> setRelativesView(levelBgImg,textView14,url,radiusImageView2,relationship,isDynamicAvatar)
                2 -> setRelativesView(levelBgImg,textView15,url,radiusImageView3,relationship,isDynamicAvatar)
            }
        }

    }

    /**
     * tvTag is the URL of the level background image, not text. When both it and the avatar are
     * empty, the slot shows the dimmed placeholder. Otherwise the label is set right away and the
     * background loads asynchronously, falling back to tvRelativesUserBg when the drawable is
     * null.
     */
    private fun setRelativesView(
        tvTag: String?,
        tvRelativesUser: TextView,
        url: String?,
        ivRelativesUser: ImageView,
        relationship: String,
        isDynamicAvatar: Boolean?
    ) {
        if (TextUtils.isEmpty(tvTag) && TextUtils.isEmpty(url)) {
            tvRelativesUser.background = tvRelativesUserBg
            tvRelativesUser.text = "虚位以待"
            tvRelativesUser.setTextColor(AppResourcesUtil.getColor(R.color.white_alpha_60))
        } else {
            tvRelativesUser.text = relationship
            tvRelativesUser.setTextColor(AppResourcesUtil.getColor(R.color.white))
            GlideUtils.loadDrawable(
                tvRelativesUser.context,
                tvTag,
                { drawable -> tvRelativesUser.background = drawable ?: tvRelativesUserBg }
            )
        }
        // The avatar is decided independently of the label: a slot can have a label background but
        // an empty avatar, which shows the empty-relative icon.
        if (TextUtils.isEmpty(url)) {
            GlideUtils.loadImage(R.drawable.ic_rlatives_empty, ivRelativesUser)
        } else {
            GlideUtils.loadAvatar(ivRelativesUser, url, isDynamicAvatar)
        }
    }

    /**
     * Picks userInfo.uid when it is not blank, else taUid, and skips when neither exists or when
     * viewing oneself. The relation query answers asynchronously through a callback that toggles
     * the friend mark and turns the button into a disabled "已是好友" state.
     */
    private fun bindFriendState() {
        val friendUid = userInfo?.uid?.takeIf { it.isNotBlank() } ?: taUid.orEmpty()
        if (friendUid.isBlank() || isMyself) return
        binding?.textView3?.visibility = View.VISIBLE
        friendProcessor()?.queryRelation(friendUid) { isFriend ->
            isEffectiveFriend = isFriend
            binding?.imageView5?.isVisible = isFriend
            binding?.textView3?.apply {
                isEnabled = !isFriend
                textColor(
                    if (isFriend) AppResourcesUtil.getColor(R.color.white_alpha_60)
                    else AppResourcesUtil.getColor(R.color.white),
                )
                text = if (isFriend) "已是好友" else "+好友"
            }
        }
    }

    /**
     * Looks up the friend feature by route path; it is null when the route is missing or the
     * object is not an IFriendFeatureProcessor, and callers then skip the feature.
     */
    private fun friendProcessor(): IFriendFeatureProcessor? =
        ARouter.getInstance()
            .build("/module_chat/processor/friend_feature")
            .navigation(context) as? IFriendFeatureProcessor

    /**
     * Plays the bundled mysterious-person SVGA in the same view that otherwise shows the VIP SVGA
     * from roomVipInfo.
     */
    private fun loadUserMysteriousCardImage(){
        val url = "mysterious_person.svga"
        SvgaLoader.load(context, binding?.svgaImageView, url)
    }

    internal fun openWebPage(url: String?) {
        ARouter.getInstance().build("/common/common_webview_activity")
            .withString("params_webview_url", url)
            .navigation()
    }

    /**
     * Rebuilds the flexbox from scratch: it clears the children, hides the box, and stops if the
     * user is null, which is how mysterious users get no badges. Badges are added in order: noble,
     * wealth, charm, then each medal decoration. The box becomes visible only if at least one
     * child was added.
     */
    private fun bindProfileBadges(
        user: UserInfo?,
        wealthBadgeRes: Int,
        wealthNumberRes: Int,
        charmBadgeRes: Int,
        charmNumberRes: Int,
        decorate: List<WearingResources?>?
    ) {
        val container = binding?.flexboxLayout ?: return
        container.removeAllViews()
        container.visibility = View.GONE
        if (user == null) return
        bindNobleBadge(container, user)
        bindLevelBadge(container, wealthBadgeRes, wealthNumberRes) {
            openWebPage("${url}uid=${user.uid}&type=wealth")
        }
        bindLevelBadge(container, charmBadgeRes, charmNumberRes) {
            openWebPage("${url}uid=${user.uid}&type=charm")
        }
        (decorate ?: emptyList()).asSequence()
            .filterNotNull()
            .filter { it.category == DECORATE_MEDAL }
            .filter { !it.animationUrl.isNullOrBlank() || !it.serial.isNullOrBlank() }
            .forEach { resource ->
                val labelView = ImageView(container.context)
                labelView.adjustViewBounds = true
                labelView.scaleType = ImageView.ScaleType.FIT_CENTER
                // With adjustViewBounds and a fixed 16dp height, the label width follows the
                // image's aspect ratio but is capped at 120dp.
                labelView.maxWidth = SizeUtils.dp2px(MAX_DECORATE_LABEL_WIDTH_DP.toFloat())
                labelView.contentDescription = resource.name ?: "用户标签"
                labelView.layoutParams = FlexboxLayout.LayoutParams(
                    -2,
                    SizeUtils.dp2px(DECORATE_LABEL_HEIGHT_DP.toFloat())
                ).apply {
                    val horizontal = SizeUtils.dp2px(DECORATE_LABEL_HORIZONTAL_MARGIN_DP.toFloat())
                    val vertical = SizeUtils.dp2px(DECORATE_LABEL_VERTICAL_MARGIN_DP.toFloat())
                    setMargins(horizontal, vertical, horizontal, vertical)
                }
                container.addView(labelView)
                loadDecorateLabel(resource, labelView)
            }
        container.visibility = if (container.childCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Adds the noble logo only for noble users whose logo is not blank after trimming. A width of
     * 0 asks createBadgeLayoutParams for wrap-content at a fixed 20dp height.
     */
    private fun bindNobleBadge(container: FlexboxLayout, user: UserInfo) {
        if (!user.isGuiZu()) return
        val logo = user.guiZu?.guiZu?.logo?.trim()?.takeIf { it.isNotEmpty() } ?: return
        val view = ImageView(container.context)
        view.adjustViewBounds = true
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.contentDescription = "贵族等级"
        view.layoutParams = createBadgeLayoutParams(0, FIXED_BADGE_HEIGHT_DP)
        container.addView(view)
        GlideUtils.loadImage(view.context, logo, view)
    }

    /**
     * Skips the badge when either resource id is 0, which is the id that ResourceUtils gives for a
     * drawable name that does not exist. The badge is a 71x20dp clickable frame: the level art
     * fills it, and the number image is pinned to its bottom-start corner.
     */
    private fun bindLevelBadge(container: FlexboxLayout, badgeRes: Int, numberRes: Int, onClick: () -> Unit) {
        if (badgeRes == 0 || numberRes == 0) return
        val badgeHolder = FrameLayout(container.context).apply {
            layoutParams = createBadgeLayoutParams(FIXED_BADGE_WIDTH_DP, FIXED_BADGE_HEIGHT_DP)
            clickWithTrigger { onClick() }
        }
        val badgeView = ImageView(container.context)
        badgeView.scaleType = ImageView.ScaleType.FIT_XY
        badgeView.setImageResource(badgeRes)
        badgeView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        badgeHolder.addView(badgeView)
        val numberView = ImageView(container.context)
        numberView.adjustViewBounds = true
        numberView.scaleType = ImageView.ScaleType.FIT_CENTER
        numberView.setImageResource(numberRes)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.BOTTOM)
        params.marginStart = SizeUtils.dp2px(FIXED_BADGE_NUMBER_START_MARGIN_DP.toFloat())
        params.bottomMargin = SizeUtils.dp2px(FIXED_BADGE_NUMBER_BOTTOM_MARGIN_DP.toFloat())
        numberView.layoutParams = params
        badgeHolder.addView(numberView)
        container.addView(badgeHolder)
    }

    /**
     * A widthDp of 0 means wrap content (-2). Otherwise both sizes are converted from dp. Every
     * badge gets 2dp margins on all sides, the same spacing as medal labels.
     */
    private fun createBadgeLayoutParams(widthDp: Int, heightDp: Int): FlexboxLayout.LayoutParams {
        val params = FlexboxLayout.LayoutParams(
            if (widthDp == 0) -2 else SizeUtils.dp2px(widthDp.toFloat()),
            SizeUtils.dp2px(heightDp.toFloat())
        )
        val horizontal = SizeUtils.dp2px(DECORATE_LABEL_HORIZONTAL_MARGIN_DP.toFloat())
        val vertical = SizeUtils.dp2px(DECORATE_LABEL_VERTICAL_MARGIN_DP.toFloat())
        params.setMargins(horizontal, vertical, horizontal, vertical)
        return params
    }

    // 优先使用动画地址，其次按 serial 查找本地资源或缓存地址
    private fun loadDecorateLabel(resource: WearingResources, target: ImageView) {
        // A non-blank animation URL wins and ends the lookup.
        val animationUrl = resource.animationUrl?.trim()?.takeIf { it.isNotEmpty() }
        if (animationUrl != null) {
            loadDecorateLabelUrl(animationUrl, target)
            return
        }
        val serial = resource.serial?.trim()?.takeIf { it.isNotEmpty() } ?: return
        // A non-null result from playWebpAni means a local file was found and bound to target;
        // only when it returns null is the URL cached under the serial in MMKV tried.
        if (GiftPlayUilts.playWebpAni(serial, ".png", target) != null) {
            return
        }
        loadDecorateLabelUrl(MmkvHelper.getString(serial), target)
    }

    /**
     * A blank URL leaves the view empty. WebP URLs go to the animated WebP loader, and everything
     * else goes to Glide.
     */
    private fun loadDecorateLabelUrl(url: String?, target: ImageView) {
        if (url.isNullOrBlank()) return
        if (url.isWebpUrl()) {
            ImageLoader.withWebp(target.context, target, url)
        } else {
            GlideUtils.loadImage(target.context, url, target)
        }
    }

    /**
     * Order matters. Content is hidden and the loading timer started first; listeners and
     * observers are registered next; the label adapter is attached before loadUserInfo runs last,
     * because the profile observer writes into that adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareUserInfoLoading()

        // A tap anywhere on the root that is not consumed by a child view closes the card.
        binding?.root?.setOnClickListener{dismiss()}

        // The root insets of the activity content view feed the bottom padding set further down.
        if (isAdded && activity != null) {
            windowInsetsCompat = ViewCompat.getRootWindowInsets(activity!!.findViewById<View>(android.R.id.content)!!)
        }
        if(isMyself){
            binding?.textView5?.isVisible = false
            binding?.textView4?.isVisible = false
            binding?.linearLayoutCompat1?.isVisible = false
        }
        // 身份等级：master > superAdmin > admin > 普通用户
        val identityType = RoomManagerUtils.judgeIdentity(taUid)
        // Example: an admin viewer (1) looking at an ordinary user (0) gets the manage button; an
        // admin looking at another admin (1 vs 1) does not.
        val userIdentityTypeValue = when (identityType) {
            "superAdmin" -> 2
            "admin" -> 1
            "master" -> 3
            else -> 0
        }
        val selfIdentityTypeValue = when (identity) {
            "superAdmin" -> 2
            "admin" -> 1
            "master" -> 3
            else -> 0
        }
        // The manage button's visibility is decided in priority order: operationType 3 hides it,
        // room super-manager shows it, and otherwise it appears only when the viewer's rank is
        // strictly higher.
        if(operationType == 3){
            binding?.textView4?.isVisible = false
            binding?.textView5?.isVisible = false
        } else if (isRoomSuperManager == true) {
            binding?.textView4?.isVisible = true
        } else if (selfIdentityTypeValue > userIdentityTypeValue) {
            binding?.textView4?.isVisible = true
        } else {
            binding?.textView4?.isVisible = false
        }
        when (operationType) {
            0 -> {
                binding?.linearLayoutCompat1?.isVisible = !isMyself
            }

            // Leave-seat alone: 15dp side margins and an 18dp top margin.
            1 -> {
                binding?.textView6?.isVisible = true
                (binding?.textView6?.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                    SizeUtils.dp2px(15f),
                    SizeUtils.dp2px(18f),
                    SizeUtils.dp2px(15f),
                    SizeUtils.dp2px(0f)
                )
            }

            // The mute state decides the label: a muted seat offers "开麦", any other state offers
            // "闭麦".
            2 -> {
                binding?.textView7?.isVisible = true
                binding?.textView6?.isVisible = true
                if (mikePosDetail?.isMute == true) {
                    binding?.textView7?.text = "开麦"
                } else {
                    binding?.textView7?.text = "闭麦"
                }
                (binding?.textView7?.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                    SizeUtils.dp2px(15f),
                    SizeUtils.dp2px(18f),
                    SizeUtils.dp2px(0f),
                    SizeUtils.dp2px(0f)
                )
                (binding?.textView6?.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                    SizeUtils.dp2px(15f),
                    SizeUtils.dp2px(18f),
                    SizeUtils.dp2px(15f),
                    SizeUtils.dp2px(0f)
                )
            }

            // Only admin or superAdmin targets get a cancel label; for other roles the button
            // keeps its layout text, and clicking it only dismisses.
            3 -> {
                binding?.textView1?.visibility = View.VISIBLE
                if(userIdentityTypeValue == 1){
                    binding?.textView1?.text = "取消管理"
                }
                if(userIdentityTypeValue == 2){
                    binding?.textView1?.text = "取消超管"
                }
            }
        }

        // 10dp plus the navigation bar inset, so the card's bottom content stays above the system
        // bar.
        binding?.constraintLayout3?.setPadding(0, 0, 0, SizeUtils.dp2px(10f) + getNavigationBarsHeight())
        // 按 750 宽设计稿比例计算位置
        val screenWidth = ScreenUtils.getAppScreenWidth()
        // Scale 0 with ROUND_DOWN floors the result; for example, a 1080px screen gives
        // 1080*175/750 = 252px of top margin.
        val j22 = BigDecimal(screenWidth.toString()).multiply(BigDecimal("175"))
            .divide(BigDecimal("750"), 0, BigDecimal.ROUND_DOWN).toInt()
        val contentParams = binding?.constraintLayout3?.layoutParams as? ConstraintLayout.LayoutParams
        contentParams?.setMargins(0, j22, 0, 0)
        binding?.constraintLayout3?.layoutParams = contentParams

        // Same scaling with 295; at 1080px it gives 424.8, floored to 424. The negative bottom
        // margin lets the animation view extend that far below its anchor.
        val h = BigDecimal(screenWidth.toString()).multiply(BigDecimal("295"))
            .divide(BigDecimal("750"), 0, BigDecimal.ROUND_DOWN).toInt()
        val evaParams = binding?.evaAnimView?.layoutParams as? ConstraintLayout.LayoutParams
        evaParams?.setMargins(0, 0, 0, -h)
        binding?.evaAnimView?.layoutParams = evaParams

        // ClickUtils.isClickAvalible(800L) gates repeated taps before the report page opens.
        binding?.textView5?.setOnClickListener {
            if(ClickUtils.isClickAvalible(800L)){
                ARouter.getInstance().build("/common/common_report_activity")
                    .withString("params_uid", userInfo?.uid)
                    .navigation()
            }
        }

        // Opens the gift catalogue page with the viewer's uid and the target's uid; nothing
        // happens until a profile with a uid has loaded.
        binding?.imageView4?.clickWithTrigger {
            if (TextUtils.isEmpty(userInfo?.uid)) return@clickWithTrigger
            val url = H5UrlConfig.H5_GIFT_CATALO_URL + "uid=" + UserUtils.getUserInfo().uid + "&targetUid=" + userInfo?.uid
            ARouter.getInstance().build("/common/common_webview_activity")
                .withString("params_webview_url", url).navigation()
        }

        // Copies the room context and target into ManageMenuDialog. The card is dismissed even
        // when userInfo is null and no menu is shown.
        binding?.textView4?.setOnClickListener {
            if (userInfo != null) {
                val manageMenuDialog = ManageMenuDialog()
                manageMenuDialog.isPersonRoom = isPersonRoom
                manageMenuDialog.roomId = roomId
                manageMenuDialog.identity = identity
                manageMenuDialog.isRoomSuperManager = isRoomSuperManager
                manageMenuDialog.clickWhere = clickWhere
                manageMenuDialog.mikePosDetail = mikePosDetail
                manageMenuDialog.userInfo = userInfo
                manageMenuDialog.show(activity!!.supportFragmentManager, "ManageMenuDialog")
            }
            dismiss()
        }

        // Runs on every emission, including the cached profile that handleUserInfoLoadFailure
        // posts back, so every step here must tolerate being re-run. The relatives and VIP
        // requests are sent again on each run.
        chatViewModel.getUserInfo.observe(this) { info ->
            userInfo = info
            val path = info?.avatar
            // A banned user gets the placeholder nickname resource, together with the error avatar
            // below.
            val nikeName = if (info?.isBan == true) getString(R.string.banned_nickname) else info?.name
            val sex = info?.sex
            val uid = info?.uid
            val slogan = info?.slogan
            val decorate = info?.decorate
            val isMysterious = userInfo?.isMysteriousPerson() == true

            // Avatar priority: banned, then mysterious, then the real avatar (static or dynamic).
            binding?.radiusImageView4?.let {
                when {
                    info?.isBan == true -> GlideUtils.loadImage(
                        R.mipmap.img_error_holder_circle,
                        it,
                    )
                    isMysterious -> GlideUtils.loadImage(
                        R.mipmap.ic_mysterious_person_static,
                        it,
                    )
                    else -> GlideUtils.loadAvatar(
                        it,
                        path,
                        userInfo?.isDynamicAvatar
                    )
                }
            }
            // 点击头像，跳转用户主页
            binding?.radiusImageView4?.setOnClickListener {
                // uid is captured from this emission, so the click opens the profile that was
                // rendered.
                if (isMysterious) {
                    ToastUtils.showCenter("该用户很神秘，不能查看主页哦")
                } else {
                    ARouter.getInstance().build("/usercenter/userpage_activity")
                        .withString("params_page_source", "chatRoom")
                        .withString("params_uid", uid)
                        .navigation()
                }
            }
            binding?.textView18?.text = "ID: $uid"
            binding?.textView12?.text = slogan
            // Mysterious users get a fixed frame image. Otherwise the decorations are scanned:
            // "prettyUid" replaces the ID text and shows its badge, and "avatar" plays the frame
            // from a local WebP found by serial, or else from the path stored in MMKV under that
            // serial.
            if (isMysterious) {
                GlideUtils.loadImage(R.mipmap.ic_mysterious_person, binding?.appCompatImageView1!!)
            } else if(decorate != null){
                for (resources in decorate) {
                    if ("prettyUid".equals(resources?.category)) {
                        binding?.imageView2?.visibility = View.VISIBLE
                        binding?.textView18?.text = "ID: " + resources?.text
                    }
                    if ("avatar".equals(resources?.category)) {
                        binding?.appCompatImageView1?.let { headFrameImage ->
                            val serial = resources?.serial ?: ""
                            val file = GiftPlayUilts.playWebpAni(serial, ".webp")
                            if (file != null) {
                                // isAdded is checked again because a frame starts playing into the
                                // fragment's context.
                                if (isAdded) {
                                    context?.let { it1 -> GiftPlayUilts.playAvatar(it1, file, headFrameImage) }
                                }
                            } else {
                                val savePath = MmkvHelper.getString(serial)
                                if (isAdded) {
                                    context?.let { it1 -> GiftPlayUilts.playAvatar(it1, savePath, headFrameImage) }
                                }
                            }
                        }
                    }
                }
            }
            binding?.textView19?.setEllipsizedText(nikeName ?: "", 150f)
            // Only an exact match with Gender.FEMALE.type gives the female icon; a null or unknown
            // sex shows the male icon.
            val genderIcon = if (sex != null && sex == Gender.FEMALE.type) {
                R.mipmap.ic_game_woman
            } else {
                R.mipmap.ic_game_man
            }
            binding?.appCompatImageView2?.setImageResource(genderIcon)
            val label = info?.label
            // The label image is hidden when label is null or empty, not left showing a stale
            // image.
            if (label.isNullOrEmpty()) {
                binding?.appCompatImageView3?.visibility = View.GONE
            } else {
                binding?.appCompatImageView3?.visibility = View.VISIBLE
                binding?.appCompatImageView3?.let { GlideUtils.loadImage(label, it) }
            }

            // The level and grade select drawables by name. Example: level 5 with grade 2 resolves
            // "ic_wealth_level_5" and "ic_wealth_level_5_2". A missing name resolves to 0, which
            // bindLevelBadge skips.
            val wealth = userInfo?.wealth ?: 0L
            val wealthLevel = UserUtils.getWealthOrCharmLevel(wealth)
            val wealthGrader = UserUtils.getWealthOrCharmLevelIndex(wealth)
            val wealthLevelResId = ResourceUtils.getDrawableIdByName("ic_wealth_level_$wealthLevel")
            val wealthLevelNumResId = ResourceUtils.getDrawableIdByName("ic_wealth_level_${wealthLevel}_$wealthGrader")
            binding?.constraintLayout4?.clickWithTrigger {
                openWebPage("${url}uid=${userInfo?.uid}&avatar=$path&type=wealth")
            }

            // Index 0 shows the current level's small icon with its number. Each later index n
            // shows level minus n with the digit stored at that index, only while level minus n is
            // above 0 and the digit is not 0. Example: level 5 with elements [_, 3, 0] adds level
            // 4 with digit 3 and skips index 2. Each element must parse as an integer.
            val wealthSec = UserUtils.getWealthOrCharmLevelSecIndex(wealth)
            wealthSecImages.clear()
            wealthSec.forEachIndexed { index, it ->
                if (index == 0) {
                    val smallWealthLevelResId = ResourceUtils.getDrawableIdByName("ic_small_wealth_level_${wealthLevel}")
                    wealthSecImages.add(
                        SecImage(
                            smallWealthLevelResId,
                            wealthLevelNumResId
                        )
                    )
                } else {
                    if (wealthLevel - index > 0 && Integer.parseInt("$it") != 0) {
                        val secLevelLevelResId =
                            ResourceUtils.getDrawableIdByName("ic_small_sec_wealth_level_${wealthLevel - index}")
                        val secLevelLevelNumResId =
                            ResourceUtils.getDrawableIdByName("ic_wealth_level_2_${Integer.parseInt("$it")}")
                        wealthSecImages.add(
                            SecImage(
                                secLevelLevelResId,
                                secLevelLevelNumResId
                            )
                        )
                    }
                }
            }
            // A new layout manager and adapter are attached on each emission, so the rebuilt list
            // is shown in full.
            binding?.recyclerView3?.layoutManager = LinearLayoutManager(context).apply {
                this.orientation = LinearLayoutManager.HORIZONTAL
            }
            binding?.recyclerView3?.adapter = SecImageLevelAdapter(wealthSecImages)

            // Same selection as wealth, using charm and the "ic_charm_level_4_" number set for the
            // lower tiers.
            val charmLevel =
                UserUtils.getWealthOrCharmLevel(userInfo?.charm ?: 0L)
            val charmGrader =
                UserUtils.getWealthOrCharmLevelIndex(userInfo?.charm ?: 0L)
            val charmLevelResId = ResourceUtils.getDrawableIdByName("ic_charm_level_$charmLevel")
            val charmLevelNumResId =
                ResourceUtils.getDrawableIdByName("ic_charm_level_${charmLevel}_$charmGrader")
            // Passing null for mysterious users leaves the flexbox empty and hidden.
            bindProfileBadges(
                if (isMysterious) null else userInfo,
                wealthLevelResId,
                wealthLevelNumResId,
                charmLevelResId,
                charmLevelNumResId,
                decorate
            )
            binding?.constraintLayout1?.clickWithTrigger {
                openWebPage("${url}uid=${userInfo?.uid}&avatar=$path&type=charm")
            }

            val charmSec = UserUtils.getWealthOrCharmLevelSecIndex(userInfo?.charm ?: 0L)
            charmSecImages.clear()
            charmSec.forEachIndexed { index, it ->
                if (index == 0) {
                    val smallCharmLevelResId = ResourceUtils.getDrawableIdByName("ic_small_charm_level_${charmLevel}")
                    charmSecImages.add(
                        SecImage(
                            smallCharmLevelResId,
                            charmLevelNumResId
                        )
                    )
                } else {
                    if (charmLevel - index > 0 && Integer.parseInt("$it") != 0) {
                        val secLevelLevelResId =
                            ResourceUtils.getDrawableIdByName("ic_small_sec_charm_level_${charmLevel - index}")
                        val secLevelLevelNumResId =
                            ResourceUtils.getDrawableIdByName("ic_charm_level_4_${Integer.parseInt("$it")}")
                        charmSecImages.add(
                            SecImage(
                                secLevelLevelResId,
                                secLevelLevelNumResId
                            )
                        )
                    }
                }
            }
            binding?.recyclerView1?.layoutManager = LinearLayoutManager(context).apply {
                this.orientation = LinearLayoutManager.HORIZONTAL
            }
            binding?.recyclerView1?.adapter = SecImageLevelAdapter(charmSecImages)

            if(userInfo?.guiZu?.record?.mysteriousPerson == true) {
                // 神秘人：替换头部展示，未下发时使用默认形象与文案
                val mysteriousInfo = userInfo?.guiZu?.mysteriousPerson
                // INVISIBLE keeps the hidden blocks' space, so the header layout does not shift,
                // while GONE removes the relatives, friend and chat entries entirely.
                binding?.relativeLayout?.visibility = View.GONE
                binding?.imageView7?.visibility = View.VISIBLE
                binding?.imageView4?.visibility = View.GONE
                // The alias logo falls back to userInfo.mysteriousLogo1() when the alias data has
                // none.
                val mysteriousLogoUrl = mysteriousInfo?.logo1
                    ?: userInfo?.mysteriousLogo1()
                GlideUtils.loadImage(mysteriousLogoUrl, binding?.imageView7!!)
                binding?.linearLayoutCompat3?.visibility = View.VISIBLE
                binding?.linearLayoutCompat2?.visibility = View.INVISIBLE
                binding?.imageView2?.visibility = View.INVISIBLE
                binding?.textView18?.visibility = View.INVISIBLE
                binding?.textView12?.visibility = View.INVISIBLE
                binding?.flexboxLayout?.visibility = View.INVISIBLE
                binding?.constraintLayout4?.visibility = View.INVISIBLE
                binding?.constraintLayout1?.visibility = View.INVISIBLE
                binding?.textView3?.visibility = View.GONE
                binding?.textView2?.visibility = View.GONE
                binding?.textView20?.text = mysteriousInfo?.name
                    ?: AppResourcesUtil.getString(R.string.mysterious)
                binding?.textView17?.text = mysteriousInfo?.slogan
                    ?: "Ta是富甲一方的主，但却低调隐姓埋名"
                binding?.textView17?.setTextColor(AppResourcesUtil.getColor(R.color.color_DFB46F))
                loadUserMysteriousCardImage()
            }else{
                binding?.imageView4?.visibility = View.VISIBLE
                binding?.linearLayoutCompat3?.visibility = View.GONE
                val isGuiZu = userInfo?.isGuiZu() == true
                binding?.imageView3?.visibility = if (isGuiZu) View.VISIBLE else View.GONE
                if (isGuiZu) {
                    // 贵族勋章默认展示 logo1
                    val guiZuLogo = userInfo?.guiZu?.guiZu?.logo1
                    GlideUtils.loadImage(guiZuLogo, binding?.imageView3!!)
                }
            }

            val data = userInfo?.tag
            // The cast uses as?, so a missing or different adapter is skipped; any exception
            // thrown by setList is caught and printed.
            if (data != null) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    (binding?.recyclerView2?.adapter as? BaseQuickAdapter<TagBean, *>)?.setList(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // VIP visuals are requested once the profile is known; the roomVipInfo observer below
            // draws them.
            chatViewModel.roomVipInfo(
                hashMapOf<String, Any>(
                    "roomId" to (roomId ?: ""),
                    "to" to taUid.toString()
                )
            )
            // Relatives are fetched for the uid of this emission. Both callbacks check isAdded,
            // and a failure renders three empty slots.
            mRelationShipViewModel.getMyQinYouList(
                "roomCard",
                uid ?: "",
                "",
                { source ->
                    if (isAdded) {
                        showRlatvies(source)
                    }
                },
                {
                    if (isAdded) {
                        showRlatvies(null)
                    }
                }
            )
            // Marks the load as resolved, which also cancels the loading timer, and fades the card
            // in.
            showUserCardContent()
        }

        // The payload is a fastjson JSONObject. bgUrl plays as an EVA MP4 background, and imageUrl
        // as an SVGA only for users who are not mysterious, since that view already shows the
        // mysterious card for them.
        chatViewModel.roomVipInfo.observe(this) { info ->
            val svgaUrl = info?.getString("imageUrl")
            val eva = info?.getString("bgUrl")
            // Checked after reading the values but before touching any views, because the observer
            // can fire after the fragment is detached.
            if (!isAdded) return@observe
            if (!TextUtils.isEmpty(eva)) {
                binding?.evaAnimView?.visibility = View.VISIBLE
                GiftPlayUilts.playYYEVAMp4Gift(
                    eva!!,
                    binding?.evaAnimView!!,
                    object : IEvaAnimListener {
                        override fun onVideoStart(isRestart: Boolean) {}
                        override fun onVideoRestart() {}
                        override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {}
                        override fun onVideoComplete(lastFrame: Boolean) {}
                        override fun onVideoDestroy() {}
                        override fun onFailed(errorType: Int, errorMsg: String?) {}
                    },
                    Integer.MIN_VALUE
                )
            }
            if (!svgaUrl.isNullOrEmpty()) {
                val userInfo = userInfo
                if (userInfo != null && !userInfo.isMysteriousPerson()) {
                    binding?.svgaImageView?.clear()
                    SvgaLoader.load(context, binding?.svgaImageView, svgaUrl)
                }
            }
        }

        // API errors are shown as toasts, and a pending management op is forgotten.
        chatViewModel.apiError.observe(this){
            ToastUtils.show(it.errorMessage)
            if (!TextUtils.isEmpty(op)) {
                op = ""
            }
        }

        // Set up-front from isMyself; a later mysterious-profile emission hides the friend and
        // chat buttons again.
        binding?.textView3?.visibility = if (!isMyself) View.VISIBLE else View.GONE
        binding?.textView2?.visibility = if (!isMyself) View.VISIBLE else View.GONE
        binding?.textView9?.visibility = if (!isMyself) View.VISIBLE else View.GONE
        binding?.textView8?.visibility = if (!isMyself) View.VISIBLE else View.GONE
        bindFriendState()

        // @Ta
        binding?.textView9?.setOnClickListener {
            // Builds the mention payload: the text "@name " plus a remindUser object. A mysterious
            // user is mentioned by alias name but with the real uid.
            val params = mutableMapOf<String, Any?>()
            val remindUser = JSONObject()
            if (userInfo?.isMysteriousPerson() == true) {
                val mysteriousPerson = userInfo?.guiZu?.mysteriousPerson
                params["messageText"] = "@" + mysteriousPerson?.name + " "
                remindUser["name"] = mysteriousPerson?.name
            } else {
                params["messageText"] = "@" + userInfo?.name + " "
                remindUser["name"] = userInfo?.name
            }
            remindUser["uid"] = userInfo?.uid
            params["remindUser"] = remindUser
            EventBus.getDefault().post(SendTaEvent(params))
            dismiss()
        }

        // 加好友
        binding?.textView3?.setOnClickListener {
            // Both guards run before the friend processor is looked up. Uid falls back to taUid,
            // and the other missing fields become empty or 0.
            if (isMyself) {
                ToastUtils.show("自己不需要添加自己")
                return@setOnClickListener
            }
            if (isEffectiveFriend) return@setOnClickListener
            friendProcessor()?.showApply(
                requireActivity(),
                userInfo?.uid ?: taUid ?: "",
                userInfo?.name ?: "",
                userInfo?.avatar ?: "",
                userInfo?.wealth,
                userInfo?.charm,
                userInfo?.sex ?: 0,
                userInfo?.isDynamicAvatar == true
            )
        }

        // 送礼
        binding?.textView8?.setOnClickListener {
            if (isAdded && activity != null) {
                // Uid priority is the loaded profile first, then taUid; both are trimmed and must
                // be non-empty.
                val giftUid = userInfo?.uid?.trim()?.takeIf { it.isNotEmpty() }
                    ?: taUid?.trim()?.takeIf { it.isNotEmpty() }
                if (giftUid == null) {
                    ToastUtils.show("用户信息异常，请稍后重试")
                    return@setOnClickListener
                }
                val giftDialog = GiftDialogFragment(isPersonRoom = isPersonRoom)
                giftDialog.roomId = roomId
                giftDialog.isSinglePerson = true
                giftDialog.uid = giftUid
                // A mysterious recipient is shown in the gift dialog with the alias name and
                // avatar.
                if (userInfo?.isMysteriousPerson() == true) {
                    giftDialog.name = userInfo?.guiZu?.mysteriousPerson?.name ?: ""
                    giftDialog.avatar = userInfo?.guiZu?.mysteriousPerson?.avatar ?: ""
                } else {
                    giftDialog.name = userInfo?.name ?: ""
                    giftDialog.avatar = userInfo?.avatar ?: ""
                }
                // showNow adds the gift dialog synchronously before this card is dismissed.
                giftDialog.showNow(activity!!.supportFragmentManager, "giftDialog2")
                dismiss()
            }
        }

        // 私聊
        binding?.textView2?.setOnClickListener { gotoChat() }

        // 开麦 / 闭麦
        binding?.textView7?.setOnClickListener {
            // The MicOffEvent code is 2 when the seat is muted and 1 otherwise, so the same button
            // toggles between the two states.
            if (mikePosDetail?.isMute == true) {
                mikePosDetail?.mikePos?.let { EventBus.getDefault().post(MicOffEvent(2, it)) }
            } else {
                mikePosDetail?.mikePos?.let { EventBus.getDefault().post(MicOffEvent(1, it)) }
            }
            dismiss()
        }

        // 下麦
        binding?.textView6?.setOnClickListener {
            if (isAction) {
                ToastUtils.show("当前麦位不能下麦哟～")
                return@setOnClickListener
            }
            // Only this activity type asks for confirmation first; both paths post MicDownEvent
            // with the seat and the viewer's own uid, then dismiss.
            if (activity is DistributionOrdersRoomActivityV2) {
                val commDialog = CommDialog.newInstance()
                commDialog.setListener("提示", "确认要下麦吗？", null, {
                    mikePosDetail?.mikePos?.let {
                        EventBus.getDefault().post(MicDownEvent(it, UserUtils.getUserInfo().uid))
                    }
                    dismiss()
                })
                commDialog.showDialog(childFragmentManager, "")
            } else {
                mikePosDetail?.mikePos?.let {
                    EventBus.getDefault().post(MicDownEvent(it, UserUtils.getUserInfo().uid))
                }
                dismiss()
            }
        }

        // Any successful management result closes the card.
        chatViewModel.roomManage.observe(this) {
            dismiss()
        }
        chatViewModel.roomManageError.observe(this) { }

        // 取消管理 / 取消超管
        binding?.textView1?.setOnClickListener {
            // The role is looked up at click time; any role other than admin or superAdmin sends
            // nothing, but the card still closes.
            val targetUid = userInfo?.uid ?: ""
            when (RoomManagerUtils.judgeIdentity(userInfo?.uid)) {
                "admin" -> roomManage(targetUid, "adminCancel")
                "superAdmin" -> roomManage(targetUid, "superAdminCancel")
            }
            dismiss()
        }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding?.recyclerView2?.layoutManager = linearLayoutManager
        // Starts empty; the profile observer fills it through setList.
        val labelAdapter = object : BaseQuickAdapter<TagBean, BaseViewHolder>(
            R.layout.module_chartroom_layout_item_label,
            ArrayList()
        ) {
            override fun convert(holder: BaseViewHolder, item: TagBean) {
            }
        }
        binding?.recyclerView2?.adapter = labelAdapter

        // Runs last, so every observer above is registered before a result can arrive.
        loadUserInfo()
    }

    /**
     * Mirrors onCreate key for key. userInfo is stored as Serializable and mikePosDetail as
     * Parcelable, while the nullable Booleans are written only when they are non-null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putString("taUid", taUid)
        outState.putString("identity", identity)
        isPersonRoom?.let { outState.putBoolean("isPersonRoom", it) }
        isRoomSuperManager?.let { outState.putBoolean("isRoomSuperManager", it) }
        outState.putInt("clickWhere", clickWhere)
        outState.putSerializable("userInfo", userInfo)
        outState.putParcelable("mikePosDetail", mikePosDetail)
        outState.putBoolean("isMyself", isMyself)
        outState.putBoolean("isAction", isAction)
        outState.putString("op", op)
        outState.putInt("operationType", operationType)
        outState.putString("url", url)
    }

    override fun onStart() {
        super.onStart()

        // Transparent background, no dimming, bottom gravity and full size, so the layout's own
        // root supplies the backdrop and the tap-to-dismiss area.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)

            // The modified attributes are assigned back, so the window applies the changes.
            attributes.apply {
                dimAmount = 0f
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }.let {
                attributes = it
            }
        }
    }

    /**
     * Hides the content at alpha 0 and restarts the loading timer. The earlier post is removed
     * first, so at most one is pending.
     */
    private fun prepareUserInfoLoading() {
        isUserInfoResolved = false
        binding?.constraintLayout2?.apply {
            animate().cancel()
            alpha = 0f
            visibility = View.INVISIBLE
        }
        binding?.root?.apply {
            removeCallbacks(showUserInfoLoadingRunnable)
            postDelayed(showUserInfoLoadingRunnable, USER_INFO_LOADING_DELAY_MS)
        }
    }

    private fun showUserInfoLoadingNow() {
        // showNow throws once state is saved, so that case is skipped, along with a detached
        // fragment, an already resolved load, or a dialog that is already showing.
        if (!isAdded || isUserInfoResolved || childFragmentManager.isStateSaved) return
        if (userInfoLoadingDialog?.isAdded == true) return

        val loadingDialog = LoadingDialogFragment.newInstance()
        try {
            // If showNow still throws IllegalStateException, the field stays unset and the card
            // goes on without a spinner.
            loadingDialog.showNow(childFragmentManager, USER_INFO_LOADING_TAG)
            userInfoLoadingDialog = loadingDialog
        } catch (_: IllegalStateException) {
        }
    }

    private fun showUserCardContent() {
        if (!isAdded || binding == null) return

        // Set before dismissing the spinner, so a runnable that is already running sees the
        // resolved flag and returns.
        isUserInfoResolved = true
        dismissUserInfoLoading()
        binding?.constraintLayout2?.apply {
            visibility = View.VISIBLE
            animate().cancel()
            animate().alpha(1f).setDuration(150L).start()
        }
    }

    /**
     * Cancels a pending timer, which needs binding.root, and closes the spinner even after state
     * is saved.
     */
    private fun dismissUserInfoLoading() {
        binding?.root?.removeCallbacks(showUserInfoLoadingRunnable)
        userInfoLoadingDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        userInfoLoadingDialog = null
    }

    /**
     * With a cached profile that has a uid, a toast is shown and the cached profile is re-posted
     * to the LiveData, so the observer renders it as usual. Without one, the load is marked
     * resolved, the spinner is removed and the card closes.
     */
    private fun handleUserInfoLoadFailure(errorMessage: String?) {
        if (!isAdded) return

        val cachedUser = userInfo
        if (cachedUser != null && !cachedUser.uid.isNullOrBlank()) {
            ToastUtils.show(errorMessage ?: "网络异常，已显示缓存资料")
            chatViewModel.getUserInfo.value = cachedUser
            return
        }

        isUserInfoResolved = true
        dismissUserInfoLoading()
        ToastUtils.show(errorMessage ?: "用户信息加载失败，请稍后重试")
        dismissAllowingStateLoss()
    }

    /**
     * Target priority is taUid, then userInfo.uid, both trimmed; for example, " 123 " becomes
     * "123" and is stored back into taUid. A success is delivered through the getUserInfo
     * LiveData, and only errors come back through the lambda.
     */
    private fun loadUserInfo() {
        val targetUid = taUid?.trim()?.takeIf { it.isNotEmpty() }
            ?: userInfo?.uid?.trim()?.takeIf { it.isNotEmpty() }
        if (targetUid == null) {
            handleUserInfoLoadFailure("用户信息异常，请稍后重试")
            return
        }

        taUid = targetUid
        chatViewModel.getUserInfo(targetUid,"yes"){
            handleUserInfoLoadFailure(it.errorMessage)
        }
    }

    /**
     * A relation is displayable only if it is non-null, not a placeholder, has a qinyou with a
     * non-blank qinYouId, and its level style, after trimming and lowercasing, is one of
     * SUPPORTED_RELATION_STYLES.
     */
    private fun isDisplayableRelation(item: FriendsGroupItem?): Boolean {
        item ?: return false
        if (item.isPlaceholder()) return false
        val qinyou = item.qinyou ?: return false
        val qinYouId = qinyou.qinYouId
        if (qinYouId.isNullOrBlank()) return false

        val style = item.level?.style?.trim()?.lowercase(Locale.ROOT) ?: return false
        return style in SUPPORTED_RELATION_STYLES
    }

    /**
     * A null flag counts as not a placeholder.
     */
    private fun FriendsGroupItem.isPlaceholder(): Boolean = isPlaceholder == true

    companion object {
        private const val DECORATE_LABEL_HEIGHT_DP = 16
        private const val DECORATE_LABEL_HORIZONTAL_MARGIN_DP = 2
        private const val DECORATE_LABEL_VERTICAL_MARGIN_DP = 2
        private const val DECORATE_MEDAL = "medal"
        private const val FIXED_BADGE_HEIGHT_DP = 20
        private const val FIXED_BADGE_NUMBER_BOTTOM_MARGIN_DP = 2
        private const val FIXED_BADGE_NUMBER_START_MARGIN_DP = 15
        private const val FIXED_BADGE_WIDTH_DP = 71
        private const val FIXED_GUIZU_BADGE_WIDTH_DP = 48
        private const val MAX_DECORATE_LABEL_WIDTH_DP = 120
        /**
         * Loads that finish within this many milliseconds never show the spinner.
         */
        private const val USER_INFO_LOADING_DELAY_MS = 200L
        private const val USER_INFO_LOADING_TAG = "UserCardInfoLoading"

        /**
         * Takes no arguments; the caller sets the public fields afterwards, and
         * onSaveInstanceState preserves them.
         */
        fun newInstance(): UserCardInfoDialog {
            return UserCardInfoDialog()
        }
    }
}
