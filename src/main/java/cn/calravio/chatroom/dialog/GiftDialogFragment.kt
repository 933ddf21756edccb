/*
 * Shows a bottom-anchored gift panel for a chat room, where the user picks a gift tab, recipients
 * (mic seats or one preset person) and a quantity, then sends. The fragment owns all mutable state
 * and shares it with seven delegates. Provider lambdas let the delegates read that state and
 * callback lambdas let them write it back, so a delegate always sees the current field values.
 * Startup runs from onCreate, which restores flags and registers on EventBus, into onViewCreated,
 * which builds the delegates, fills tabs and adapters, attaches listeners and observers and fires
 * the first view-model requests. EventBus events then update seats, selection and banners, and
 * onDestroyView releases dialogs, adapters and the binding.
 */
package cn.calravio.chatroom.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.GiftCombineAdapter
import cn.calravio.chatroom.adapter.GiftPageAdapter
import cn.calravio.chatroom.adapter.MicRoleListAdapter
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGiftBinding
import cn.calravio.chatroom.dialog.delegate.GiftDialogActionDelegate
import cn.calravio.chatroom.dialog.delegate.GiftDialogDestroyHelper
import cn.calravio.chatroom.dialog.delegate.GiftDialogGiftEventDelegate
import cn.calravio.chatroom.dialog.delegate.GiftDialogListenerDelegate
import cn.calravio.chatroom.dialog.delegate.GiftDialogObserverDelegate
import cn.calravio.chatroom.dialog.delegate.GiftDialogSelectionDelegate
import cn.calravio.chatroom.dialog.delegate.GiftDialogUiDelegate
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.entity.GiftCombine
import cn.calravio.chatroom.entity.GiftTag
import cn.calravio.chatroom.entity.GiftTagListBean
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.event.GiftEvent
import cn.calravio.chatroom.event.GiftTypeHideEvent
import cn.calravio.chatroom.event.MikePosDetailEvent
import cn.calravio.chatroom.fragment.GiftFragment
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.registerOnPageChangeListener
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.tablayout.listener.OnTabSelectListener
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The init block copies the constructor flags into arguments, so a fragment the system re-creates
 * with the default values still gets them back in onCreate. uid, name, avatar and isSinglePerson
 * are plain properties that a caller sets before showing the dialog; they survive recreation only
 * through onSaveInstanceState.
 */
class GiftDialogFragment(
    private var isShowFirstChargeTag: Boolean = false,
    var isHideCheckstand: Boolean = false,
    private var isPersonRoom: Boolean? = false  //isPersonRoom 是不是个人房间
) : DataBindingDialogFragment<ModuleChartroomDialogGiftBinding>() {

    override val mlayoutId: Int
        get() = R.layout.module_chartroom_dialog_gift

    private var isSelectItem: Boolean = false
    private var selectTime: Long = 0

    private var pagerAdapter: FragmentPagerAdapter? = null
    private val tabs: MutableList<String> = ArrayList()
    private val fragments = ArrayList<Fragment>()
    /**
     * Tags for the gift type picker. The init block and reloadType both keep this list non-empty,
     * which initPageData relies on when it reads element 0 for the first tab title.
     */
    private val mTypeList: ArrayList<GiftTag>
    private var gitTopAdapter: MicRoleListAdapter? = null

    /**
     * Recipients shown in the top seat list. initViewState creates it, onMikePosDetailEvent
     * refreshes it and onDestroyView sets it to null, so delegates that read it must handle null
     * between views.
     */
    private var maiWeiList: MutableList<MikePosDetail>? = null
    private var giftCombineAdapter: GiftCombineAdapter? = null
    /**
     * Quantity options for the combo list; initViewState reseeds it before building its adapter.
     */
    private val giftCombineList: MutableList<GiftCombine> = ArrayList()
    private var giftBean: GiftBean? = null
    private var giftId = ""
    private var giftAmount: String? = ""

    private var mSelectedNum: Int = 0
    private var restoredRoomId: String? = null

    var roomId: String?
        get() = restoredRoomId
        set(value) {
            restoredRoomId = value
            // Arguments are rewritten only while the fragment is not added; after that,
            // onSaveInstanceState carries the value across recreation. The existing bundle is
            // reused, so the flags written by the init block are kept. Example: roomId set before
            // show gives a bundle with the three flags plus the room id, and onCreate reads it
            // back.
            if (!isAdded) {
                arguments = (arguments ?: Bundle()).apply {
                    putString(STATE_ROOM_ID, value)
                }
            }
        }
    private var unitPrice: Int = 0
    private var giftRuleUrl = ""
    private var luckyBagDialog: LuckyBagDialog? = null
    private var capsuleGiftDialog: CapsuleGiftDialog? = null
    /**
     * Resolved through Koin and scoped to this fragment. The same instance goes to every delegate,
     * so requests fired here and observers attached in setupObservers share it.
     */
    val chatViewModel: ChatViewModel by viewModel()

    var uid: String = ""  // 点击对象的uid
    var name: String = "" // 点击对象的名称
    var avatar: String = "" // 点击对象的头像
    private var currentCategory: String = "" //礼物的类型

    private var freeTimer: TimeCount? = null

    /**
     * Set through the listener delegate; when it is true at dismiss time, onDismiss opens the
     * synthesis dialog with synthesisContent.
     */
    private var showNextDialog: Boolean = false
    private var synthesisContent: String? = null
    private var bagGiftId = ""
    var isSinglePerson = false
    private var mCategory: String? = null

    /**
     * Index of the selected pager page. The page listener and gift events update it, and delegates
     * read it through tabTypeProvider; initPageData creates pages 0 and 1.
     */
    private var tabType = 0

    /**
     * The seven delegates are lateinit and are rebuilt by initDelegates on every onViewCreated.
     * Any use before that throws UninitializedPropertyAccessException, which is why onDestroyView
     * checks actionDelegate with isInitialized.
     */
    private lateinit var uiDelegate: GiftDialogUiDelegate
    private lateinit var selectionDelegate: GiftDialogSelectionDelegate
    private lateinit var actionDelegate: GiftDialogActionDelegate
    private lateinit var destroyHelper: GiftDialogDestroyHelper
    private lateinit var observerDelegate: GiftDialogObserverDelegate
    private lateinit var listenerDelegate: GiftDialogListenerDelegate
    private lateinit var giftEventDelegate: GiftDialogGiftEventDelegate

    private var syntheticGiftDialog: SyntheticGiftDialog? = null

    /**
     * Runs at construction, before any lifecycle callback. It loads the cached tag list from MMKV
     * and replaces arguments with a fresh bundle holding the three constructor flags, discarding
     * any earlier arguments.
     */
    init {
        mTypeList = ArrayList()
        val json = MmkvHelper.getString("params_gift_tag_list")
        if (!TextUtils.isEmpty(json)) {
            val tagList = GsonUtils.jsonToObj(json, GiftTagListBean::class.java)
            mTypeList.clear()
            mTypeList += tagList.tagL
        }
        // Example: no stored JSON leaves the list empty, so one fallback tag is added and
        // mTypeList[0] always exists.
        if (mTypeList.isEmpty()) {
            mTypeList.add(GiftTag("all", 9999, "全部", System.currentTimeMillis()))
        }
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
        arguments = Bundle().apply {
            putBoolean(STATE_FIRST_CHARGE, isShowFirstChargeTag)
            putBoolean(STATE_HIDE_CHECKSTAND, isHideCheckstand)
            putBoolean(STATE_PERSON_ROOM, isPersonRoom == true)
        }
    }

    /**
     * Each provider lambda reads the fragment field at call time and each on* lambda writes back
     * into it, so delegates hold no copies of the state. isPersonRoom is the exception: it is
     * captured by value here, and later changes to it do not reach the delegates. This must run
     * before the listener, observer and event delegates are used, which is why onViewCreated calls
     * it first.
     */
    private fun initDelegates() {
        uiDelegate = GiftDialogUiDelegate(
            bindingProvider = { binding },
            mTypeList = mTypeList,
            onGiftCombineExpandChanged = { setExpandGiftNumInternal(it) }
        )
        selectionDelegate = GiftDialogSelectionDelegate(
            bindingProvider = { binding },
            maiWeiListProvider = { maiWeiList },
            giftBeanProvider = { giftBean },
            giftIdProvider = { giftId },
            tabTypeProvider = { tabType },
            onShowCapsuleDialog = { showCopsuleGiftDialog {} },
            onFreeTimerCreate = { millis, view, btn -> TimeCount(millis, 1000, view, btn) },
            onNotifyMicChanged = {
                gitTopAdapter?.notifyItemRangeChanged(0, maiWeiList?.size ?: 0, "ref_select")
            },
            onRelativesVisible = { setRelatives(it) },
            isPersonRoom = isPersonRoom == true
        )
        actionDelegate = GiftDialogActionDelegate(
            roomIdProvider = { roomId },
            tabTypeProvider = { tabType },
            giftIdProvider = { giftId },
            giftAmountProvider = { giftAmount.orEmpty() },
            selectedNumProvider = { mSelectedNum },
            selectedUsersProvider = { maiWeiList },
            fragmentsProvider = { fragments },
            activityProvider = { activity },
            childFragmentManagerProvider = { childFragmentManager },
            chatViewModel = chatViewModel
        )
        // The helper gets clear callbacks rather than the fields, because the dialogs, timer and
        // gift bean belong to the fragment. The EventBus callback checks registration first, so a
        // repeated call does nothing.
        destroyHelper = GiftDialogDestroyHelper(
            bindingProvider = { binding },
            viewLifecycleOwnerProvider = { viewLifecycleOwner },
            chatViewModel = chatViewModel,
            tabsProvider = { tabs },
            fragmentsProvider = { fragments },
            giftCombineListProvider = { giftCombineList },
            maiWeiListProvider = { maiWeiList },
            luckyBagDialogProvider = { luckyBagDialog },
            capsuleGiftDialogProvider = { capsuleGiftDialog },
            syntheticGiftDialogProvider = { syntheticGiftDialog },
            onLuckyBagDialogClear = { luckyBagDialog = null },
            onCapsuleDialogClear = { capsuleGiftDialog = null },
            onSyntheticDialogClear = { syntheticGiftDialog = null },
            onFreeTimerCancel = { freeTimer?.cancel(); freeTimer = null },
            onGiftBeanClear = { giftBean = null },
            onUnregisterEventBus = { if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this) },
        )
        // This maiWeiListProvider substitutes a new empty list when the seat list is null, so the
        // observer delegate never receives null, unlike the other delegates.
        observerDelegate = GiftDialogObserverDelegate(
            bindingProvider = { binding },
            lifecycleOwnerProvider = { viewLifecycleOwner },
            fragmentManagerProvider = { requireActivity().supportFragmentManager },
            childFragmentManagerProvider = { childFragmentManager },
            chatViewModel = chatViewModel,
            tabsProvider = { tabs },
            fragmentsProvider = { fragments },
            maiWeiListProvider = { maiWeiList ?: mutableListOf() },
            gitTopAdapterProvider = { gitTopAdapter },
            pagerAdapterProvider = { pagerAdapter },
            giftBeanProvider = { giftBean },
            giftIdProvider = { giftId },
            tabTypeProvider = { tabType },
            currentCategoryProvider = { currentCategory },
            roomIdProvider = { roomId },
            capsuleGiftDialogProvider = { capsuleGiftDialog },
            onGiftBeanClear = { giftBean = null },
            onGiftIdClear = { giftId = "" },
            onShowSelectedGiftTips = { showSelectedGiftTipsInternal() },
            onShowGuizuDiamonds = { showGuizuDiamondsInternal(it) },
            onRefBtnUnselect = { refBtnUnselectInternal() },
            onShowLuckyDialog = { showLuckyDialogInternal() },
            onReloadType = { reloadType() },
            onShowGuide = { uiDelegate.showGuide() },
            onSetCurrentCategory = { currentCategory = it },
            onSetSynthesisContent = { synthesisContent = it },
            isPersonRoom = isPersonRoom == true
        )
        listenerDelegate = GiftDialogListenerDelegate(
            bindingProvider = { binding },
            fragmentManagerProvider = { requireActivity().supportFragmentManager },
            childFragmentManagerProvider = { childFragmentManager },
            activityProvider = { activity },
            chatViewModel = chatViewModel,
            giftBeanProvider = { giftBean },
            maiWeiListProvider = { maiWeiList },
            giftCombineListProvider = { giftCombineList },
            gitTopAdapterProvider = { gitTopAdapter },
            giftCombineAdapterProvider = { giftCombineAdapter },
            tabTypeProvider = { tabType },
            selectedNumProvider = { mSelectedNum },
            isSinglePersonProvider = { isSinglePerson },
            uidProvider = { uid },
            onSetSelectedNum = { mSelectedNum = it },
            onSetShowNextDialog = { showNextDialog = it },
            onShowGiftType = { uiDelegate.showGiftType(it) { tabName -> binding?.tabLayout?.setTabOneTitle(tabName) } },
            onSendGift = { num, content, from -> actionDelegate.sendGift(num, content, from, uid) },
            onRefBtnUnselect = { refBtnUnselectInternal() },
            onSetSelectAll = { setSelectAllInternal(it) },
            onSetSelectOne = { setSelectOneInternal(it) },
            onSetExpandGiftNum = { setExpandGiftNumInternal(it) },
            onShowCapsuleGiftDialog = { showCopsuleGiftDialog(it) },
            onDismissSelf = { dismissAllowingStateLoss() },
            onUpdateTabOneTitle = { binding?.tabLayout?.setTabOneTitle(it) },
            synthesisContentProvider = { synthesisContent.orEmpty() },
            isRelationShipGiftProvider = { isRelationShipGiftInternal() }
        )
        // Gift events write the new selection back into the fragment: gift, id, amount, tab,
        // categories, backpack id, price and rule URL. Some of these are later copied into
        // actionDelegate before its dialogs open.
        giftEventDelegate = GiftDialogGiftEventDelegate(
            bindingProvider = { binding },
            chatViewModel = chatViewModel,
            activityProvider = { activity },
            roomIdProvider = { roomId },
            giftCombineListProvider = { giftCombineList },
            giftCombineAdapterProvider = { giftCombineAdapter },
            currentTabProvider = { tabType },
            currentGiftBeanProvider = { giftBean },
            onShowGiftType = { uiDelegate.showGiftType(it) { tabName -> binding?.tabLayout?.setTabOneTitle(tabName) } },
            onShowSelectedGiftTips = { showSelectedGiftTipsInternal() },
            onRefBtnUnselect = { refBtnUnselectInternal(isSwitchTab = it) },
            onSetExpandGiftNum = { setExpandGiftNumInternal(it) },
            onDismiss = { dismiss() },
            onSetGiftBean = { giftBean = it },
            onSetGiftId = { giftId = it.orEmpty() },
            onSetGiftAmount = { giftAmount = it },
            onSetSelectedNum = { mSelectedNum = it },
            onSetTabType = { tabType = it },
            onSetCategory = { mCategory = it },
            onSetCurrentCategory = { currentCategory = it.orEmpty() },
            onSetBagGiftId = { bagGiftId = it.orEmpty() },
            onSetUnitPrice = { unitPrice = it },
            onSetGiftRuleUrl = { giftRuleUrl = it.orEmpty() },
            isPersonRoom = isPersonRoom == true
        )
    }

    private fun isRelationShipGiftInternal() = selectionDelegate.isRelationShipGift()

    private fun refBtnUnselectInternal(loadData: Boolean = false, isSwitchTab: Boolean = false) {
        selectionDelegate.refBtnUnselect(loadData, isSwitchTab)
    }

    /**
     * Uses the same loading rule as the init block and runs after getGiftTag finishes and from the
     * observer delegate. When nothing is stored, the current list is kept rather than cleared, and
     * the type adapter is then redrawn.
     */
    private fun reloadType() {
        val json = MmkvHelper.getString("params_gift_tag_list")
        if (!TextUtils.isEmpty(json)) {
            val tagList = GsonUtils.jsonToObj(json, GiftTagListBean::class.java)
            mTypeList.clear()
            mTypeList += tagList.tagL
        }
        if (mTypeList.isEmpty()) {
            mTypeList.add(GiftTag("all", 9999, "全部", System.currentTimeMillis()))
        }
        uiDelegate.giftTypeAdapter?.notifyDataSetChanged()
    }

    private fun showGuizuDiamondsInternal(bindingDiamonds: Long) {
        uiDelegate.showGuizuDiamonds(bindingDiamonds, UserUtils.getUserInfo().isGuiZu())
    }

    private fun setExpandGiftNumInternal(isExpand: Boolean) {
        uiDelegate.setExpandGiftNum(isExpand)
    }

    /**
     * Fills the relationship banner when a relationship gift is selected and there is a recipient:
     * either the preset single person or the first entry of selectList. Every early return inside
     * the block skips the final visibility line, so in those cases the banner keeps its previous
     * visibility.
     */
    private fun setRelatives(selectList: List<MikePosDetail>?) {
        binding?.apply {
            // Example: gift set, one seat in selectList and a relationship gift gives true; the
            // same case with no gift selected gives false, and the banner is cleared and hidden.
            val isShow = giftBean != null &&
                    ((selectList?.isNotEmpty()==true) || isSinglePerson) &&
                    isRelationShipGiftInternal()
            btnSelectAll.visibility = if (!isRelationShipGiftInternal()) View.VISIBLE else View.GONE
            if (isShow) {
                // If select-all was on, this call only unchecks it; the banner is not filled in
                // this pass.
                if (btnSelectCheckBox.isChecked) {
                    btnSelectCheckBox.isChecked = false
                    return@apply
                }

                // ✅ 安全获取礼物恩爱分类
                val qinyouCategory = giftBean?.qinyouCategory ?: return@apply
                val hobbyName = qinyouCategory.name ?: return@apply

                if (isSinglePerson) {
                    // ✅ 安全获取礼物名称
                    val giftName = giftBean?.name ?: return@apply
                    relativesGiftBannerView.setData(
                        avatar = avatar,
                        userName = name,
                        uid = uid,
                        relatives = hobbyName,
                        giftName = giftName
                    )
                } else {
                    // Counts selected seats in the full seat list, not in selectList. More than
                    // one selected target resets the selection through setSelectOneInternal(-1)
                    // and leaves the banner unchanged.
                    val count = maiWeiList?.count { it.select } ?: 0
                    if (count > 1) {
                        setSelectOneInternal(-1) // 清理被选择框
                        return@apply
                    }
                    if (selectList == null) {
                        return@apply
                    }

                    // ✅ 安全获取目标用户信息
                    val targetName = selectList.getOrNull(0)?.name ?: return@apply
                    val iconUrl = selectList.getOrNull(0)?.avatar ?: return@apply
                    val idxUid = selectList.getOrNull(0)?.uid ?: return@apply

                    // ✅ 安全获取礼物名称
                    val giftName = giftBean?.name ?: return@apply

                    relativesGiftBannerView.setData(
                        avatar = iconUrl,
                        userName = targetName,
                        uid = idxUid,
                        relatives = hobbyName,
                        giftName = giftName
                    )
                }

                // Replaces any earlier callback with an empty one.
                relativesGiftBannerView.callBack = { }
            } else relativesGiftBannerView.clear()

            relativesGiftBannerView.isVisible = isShow
        }
    }

    private fun setSelectAllInternal(isSelectAll: Boolean) {
        selectionDelegate.setSelectAll(isSelectAll)
    }

    private fun setSelectOneInternal(position: Int) {
        selectionDelegate.setSelectOne(position)
    }

    private fun setupListener() {
        listenerDelegate.bindAll()
    }

    private fun setupObservers() {
        observerDelegate.observeAll(shouldHideCheckstand())
    }

    private fun shouldHideCheckstand(): Boolean {
        return isHideCheckstand && !UserUtils.isGameRoom
    }

    /**
     * actionDelegate keeps category, backpack gift id, price and rule URL as its own properties,
     * so they are copied in before each dialog opens. A chosen count of zero or less sends
     * nothing. Otherwise the count becomes mSelectedNum, and the lambda given to sendGift resets
     * the buttons and then runs callBack.
     */
    private fun showCopsuleGiftDialog(callBack: () -> Unit) {
        actionDelegate.currentCategory = currentCategory
        actionDelegate.bagGiftId = bagGiftId
        actionDelegate.unitPrice = unitPrice
        actionDelegate.giftRuleUrl = giftRuleUrl
        actionDelegate.showCapsuleGiftDialog { nums ->
            if (nums > 0) {
                mSelectedNum = nums
                actionDelegate.sendGift(mSelectedNum, "", "clickNumCallback", uid) {
                    refBtnUnselectInternal()
                    callBack()
                }
            }
        }
    }

    /**
     * Copies the same four values as showCopsuleGiftDialog before opening the lucky dialog.
     */
    private fun showLuckyDialogInternal() {
        actionDelegate.currentCategory = currentCategory
        actionDelegate.bagGiftId = bagGiftId
        actionDelegate.unitPrice = unitPrice
        actionDelegate.giftRuleUrl = giftRuleUrl
        actionDelegate.showLuckyDialog()
    }

    private fun showSelectedGiftTipsInternal() {
        uiDelegate.showSelectedGiftTips()
    }

    /**
     * Values are restored from saved state first, then arguments, then the current field.
     * Bundle.getBoolean returns false for a missing key, so once either bundle exists the field
     * fallback is never reached for the three flags. getString returns null for a missing key, so
     * roomId does fall through. EventBus registration happens here, before the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        restoredRoomId = savedInstanceState?.getString(STATE_ROOM_ID)
            ?: args?.getString(STATE_ROOM_ID)
                    ?: restoredRoomId
        isShowFirstChargeTag = savedInstanceState?.getBoolean(STATE_FIRST_CHARGE)
            ?: args?.getBoolean(STATE_FIRST_CHARGE) ?: isShowFirstChargeTag
        isHideCheckstand = savedInstanceState?.getBoolean(STATE_HIDE_CHECKSTAND)
            ?: args?.getBoolean(STATE_HIDE_CHECKSTAND) ?: isHideCheckstand
        isPersonRoom = savedInstanceState?.getBoolean(STATE_PERSON_ROOM)
            ?: args?.getBoolean(STATE_PERSON_ROOM) ?: isPersonRoom
        // Recipient details come only from saved state; on first creation they keep whatever the
        // caller set.
        savedInstanceState?.let {
            uid = it.getString(STATE_UID, uid)
            name = it.getString(STATE_NAME, name)
            avatar = it.getString(STATE_AVATAR, avatar)
            isSinglePerson = it.getBoolean(STATE_SINGLE_PERSON, isSinglePerson)
        }
        setStyle(STYLE_NORMAL, R.style.common_dialog_style_v2)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        currentCategory = ""
    }

    /**
     * Dialog cleanup and the destroy helper run while binding and the lists are still set; only
     * after that are the references dropped. binding is nulled before super, so no view is held
     * after the view is destroyed, and the next onViewCreated rebuilds everything.
     */
    override fun onDestroyView() {
        if (::actionDelegate.isInitialized) actionDelegate.clearDialogs()
        destroyHelper.clearAll()
        pagerAdapter = null
        gitTopAdapter = null
        giftCombineAdapter = null
        luckyBagDialog = null
        capsuleGiftDialog = null
        syntheticGiftDialog = null
        maiWeiList = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Stops the free-send countdown so it stops writing to the old view, and calls setStart(false)
     * on textDec. The synthesis dialog opens only when requested and while the fragment is still
     * added, because requireActivity would throw otherwise. showNow commits it immediately.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        freeTimer?.cancel()
        binding?.textDec?.setStart(false)
        if (showNextDialog && isAdded) {
            SyntheticGiftDialog().apply { setSynthesisContent(this@GiftDialogFragment.synthesisContent) }
                .showNow(requireActivity().supportFragmentManager,"syntheticGiftDialog")
        }
    }

    /**
     * Delivered on the main thread; the event delegate decides how each GiftEvent changes the
     * shared state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(event: GiftEvent) {
        giftEventDelegate.handle(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftTypeHideEvent(event: GiftTypeHideEvent) {
        // Collapses the gift type list and passes the same title callback used by the other
        // showGiftType calls.
        uiDelegate.showGiftType(false) { tabName -> binding?.tabLayout?.setTabOneTitle(tabName) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMikePosDetailEvent(event: MikePosDetailEvent) {
        // Ignored in single-person mode, where the recipient list is fixed.
        if (!isSinglePerson) {
            val list = event.mikePosDetailList
            if (list != null) {
                // refMakeList receives the incoming seats together with the current list that the
                // adapter displays.
                chatViewModel.refMakeList(list.toMutableList<MikePosDetail?>(), maiWeiList)
                if (shouldHideCheckstand()) {
                    // Removed again on every refresh, after refMakeList, whenever the checkstand
                    // should be hidden.
                    maiWeiList?.removeAll { it.mikePos == "7" }// 收银台
                }
                gitTopAdapter?.notifyDataSetChanged()
                // Resets the send buttons with loadData set to true; if the select-all box is
                // still checked, select-all is then reapplied so newly arrived seats are selected
                // too.
                refBtnUnselectInternal(true)
                val isChecked = binding?.btnSelectCheckBox?.isChecked == true
                if (isChecked) setSelectAllInternal(true)
            }
        }
    }

    /**
     * Writes the same eight keys that onCreate reads, including the recipient fields that
     * arguments never carry.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_ROOM_ID, roomId)
        outState.putBoolean(STATE_FIRST_CHARGE, isShowFirstChargeTag)
        outState.putBoolean(STATE_HIDE_CHECKSTAND, isHideCheckstand)
        outState.putBoolean(STATE_PERSON_ROOM, isPersonRoom == true)
        outState.putString(STATE_UID, uid)
        outState.putString(STATE_NAME, name)
        outState.putString(STATE_AVATAR, avatar)
        outState.putBoolean(STATE_SINGLE_PERSON, isSinglePerson)
    }

    /**
     * Runs each time the dialog starts. The window background is made transparent, the dim amount
     * is zero while FLAG_DIM_BEHIND is set, and the window is pinned to the bottom with the width
     * from the base class.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = it.attributes
            lp.dimAmount = 0f
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.gravity = Gravity.BOTTOM
            lp.width = width
            it.attributes = lp
            fitBottomSheet("#1b1e28")
        }
    }

    /**
     * Order matters here: the delegates come first because every later step calls them, and page
     * data comes before view state because initViewState builds the pager adapter over tabs and
     * fragments. Any exception is printed and not rethrown, so the dialog stays open in whatever
     * state setup had reached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            initDelegates()
            // Seat loading and sending both read roomId, so without one the panel shows a toast
            // and closes before any request is made.
            if (roomId.isNullOrBlank()) {
                ToastUtils.show("房间信息已失效，请重新打开礼物面板")
                dismissAllowingStateLoss()
                return
            }
            initPageData()
            initViewState()
            setupListener()
            setupObservers()
            uiDelegate.showGuide()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化 Tab 页面数据
     * 添加默认的 Tab 标签和对应的 Fragment 页面
     */
    private fun initPageData() {
        // Clearing first means that repeated view creation rebuilds exactly two pages instead of
        // adding duplicates. Each GiftFragment receives its page index plus the person-room flag.
        tabType = 0
        fragments.clear()
        tabs.clear()
        tabs.add(mTypeList[0].name)
        tabs.add("背包")
        fragments.add(GiftFragment.newInstance(0, isPersonRoom == true))
        fragments.add(GiftFragment.newInstance(1, isPersonRoom == true))
    }

    /**
     * 初始化视图状态
     * 设置首充标签可见性、单人模式UI、麦位列表和 Tab 派发内容
     */
    private fun initViewState() {
        binding?.apply {
            // Vertical gradient from a fully transparent version of the panel colour to the opaque
            // panel colour.
            vtransition.background = ShapeDrawableUtil.getShapeDrawable(
                intArrayOf(Color.parseColor("#001B1E28"), Color.parseColor("#1B1E28")),
                0,
                GradientDrawable.Orientation.TOP_BOTTOM
            )
            ivFirstFullOfCourtesy.isVisible = isShowFirstChargeTag
            //初始化隐藏or显示送给单人布局
            if (isSinglePerson) {
                // isInvisible keeps the space of the seat list and the select-all button in the
                // layout while the single-person row is shown.
                gitTopRecyclerView.isInvisible = true
                btnSelectAll.isInvisible = true
                singlePerson.isVisible = true
                // A recipient whose name equals the checkstand label gets a fixed icon instead of
                // a loaded avatar.
                if (name == "收银台") {
                    singlePersonImage.setImageResource(R.mipmap.icon_gift_box2)
                } else {
                    GlideUtils.loadCircleImage(
                        requireActivity(),
                        avatar,
                        singlePersonImage,
                        36f,
                        R.drawable.moudule_chart_room_load_image_placeholder_black
                    )
                }
                singlePersonName.text = name
            } else singlePerson.isVisible = false
            val list = mutableListOf<MikePosDetail>()
            // A new list is made on every view creation and handed to MicRoleListAdapter, so later
            // in-place edits by onMikePosDetailEvent appear after notifyDataSetChanged.
            maiWeiList = list  //初始化显示麦位上的用户

            if (isSinglePerson) {
                // The preset recipient becomes one seat entry only when the trimmed uid is
                // non-empty and is not the literal text null. Example: " 123 " adds a seat with
                // uid 123, while "" or "NULL" leaves the list empty.
                uid.trim()
                    .takeIf { it.isNotEmpty() && !it.equals("null", ignoreCase = true) }
                    ?.let {
                        maiWeiList?.add(
                            MikePosDetail(null, null, null, "0", false, false, uid = it, isMasker = true)
                        )
                    }
            }
            gitTopAdapter = MicRoleListAdapter(maiWeiList)
            gitTopRecyclerView.adapter = gitTopAdapter   //初始化显示麦位上的用户

            pagerAdapter = GiftPageAdapter(childFragmentManager, tabs, fragments)
            viewPager.adapter = pagerAdapter     //初始化礼物tab数据
            tabLayout.setViewPager(viewPager)   // 初始化viewPager与tab
            // Reselecting the first tab toggles the gift type list; selecting any tab hides it.
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabReselect(position: Int) {
                    if (position == 0) {
                        val isShowList = binding?.giftTypeRecyclerView?.isVisible == true
                        uiDelegate.showGiftType(!isShowList) { tabName ->
                            binding?.tabLayout?.setTabOneTitle(tabName)
                        }
                    }
                }

                override fun onTabSelect(position: Int) {
                    binding?.giftTypeRecyclerView?.isGone = true
                }
            })
            viewPager.offscreenPageLimit = 3
            // Keeps tabType in step with the visible page, and on the normal gift pages shows the
            // send container again if something hid it.
            viewPager.registerOnPageChangeListener(onPageSelected = { position ->
                binding?.space?.isGone = true
                tabType = position
                if (tabType == 2) {
                    currentCategory = ""
                    chatViewModel.getActivityGameAgreement(mutableMapOf("game" to "chest"))
                } else {
                    if (binding?.giveGiftContainer?.isVisible != true) {
                        binding?.giveGiftContainer?.isVisible = true
                    }
                }
            })
            // The quantity list is reset to its single custom entry before the adapter is created
            // over it.
            giftCombineList.clear()
            giftCombineList += GiftCombine(-1, "1", "自定义", 0, false)
            giftCombineAdapter = GiftCombineAdapter(giftCombineList)
            giftCombines.adapter = giftCombineAdapter //初始化礼物数量
        }
        // Seats are fetched only when there can be several recipients. The gift tag request
        // reloads mTypeList through reloadType when it finishes.
        if (!isSinglePerson) chatViewModel.posDetail(mutableMapOf<String, Any>("roomId" to (roomId ?: ""))) //获取麦位用户
        chatViewModel.assetInfo(mutableMapOf())// 获取个人资产信息
        chatViewModel.getRoomRelateStatus()//获取关联状态
        chatViewModel.giftSwitch()
        chatViewModel.getGiftTag { reloadType() }// 获取礼物标签列表
    }

    /**
     * Bundle keys shared by the init block, the roomId setter, onCreate and onSaveInstanceState;
     * renaming one loses any state saved under the old key.
     */
    private companion object {
        const val STATE_ROOM_ID = "gift_dialog_room_id"
        const val STATE_FIRST_CHARGE = "gift_dialog_first_charge"
        const val STATE_HIDE_CHECKSTAND = "gift_dialog_hide_checkstand"
        const val STATE_PERSON_ROOM = "gift_dialog_person_room"
        const val STATE_UID = "gift_dialog_uid"
        const val STATE_NAME = "gift_dialog_name"
        const val STATE_AVATAR = "gift_dialog_avatar"
        const val STATE_SINGLE_PERSON = "gift_dialog_single_person"
    }

    /**
     * Countdown shown while a free gift cannot be sent yet. It is an inner class so that every
     * tick can reach the current giftBean, and the selection delegate creates it through
     * onFreeTimerCreate with a one-second interval.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long, val view: TextView?, val view2: View?) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * When time runs out, the countdown text is hidden and the second view is shown.
         */
        override fun onFinish() {
            view?.isGone = true
            view2?.isVisible = true
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Runs on every tick against whichever gift is selected at that moment, so switching
            // gifts during the countdown also marks the new gift.
            giftBean?.apply { canSendFree = false }
            // Example: 65000 ms remaining formats as 01:05, which the template then prints with
            // its suffix.
            val time = TimeUtils.millis2String(millisUntilFinished, SimpleDateFormat("mm:ss", Locale.CHINA))
            view?.text = "${time}后可送"
        }
    }
}
