/*
 * Runs a buddy-matching screen that syncs two horizontal DiscreteScrollView lists to one selection
 * and opens an order dialog for the chosen buddy. The current order arrives as a
 * FindBuddyOrderBean from OrderFloatingManager and is later replaced by EventBus JSON pushes;
 * qiangDanAction turns its action state into UI. Candidate lists pass through submitBuddyList,
 * which queues one deferred swap of the shared listBuudy. Scrolling either list moves the other,
 * and delayed runnables snap both adapters' selection to mNewPosition. Until candidates arrive, a
 * self-rescheduling counter animates a rising number next to an SVGA animation.
 */
package com.galnoto.guoguo.findbuddy

import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import cn.calravio.chatroom.vm.FindBuddyModel
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.bean.FindBuddyOrderBean
import cn.calravio.common.bean.QiangDanBuddy
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.calculateActualSize
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.fullScreen
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.SvgaLoader
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.dialog.SkillOrderDialogFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ActivityMactingSelecteBuddy2Binding
import com.galnoto.guoguo.findbuddy.adapter.BuddyAdapter
import com.galnoto.guoguo.findbuddy.adapter.LayoutTabAdapter
import com.galnoto.guoguo.findbuddy.dialog.CancelSelcetBuddyDialog
import com.galnoto.guoguo.findbuddy.dialog.OrdeOvertimeDialog
import com.galnoto.guoguo.findbuddy.discretescrollview.DSVOrientation
import com.galnoto.guoguo.findbuddy.discretescrollview.DiscreteScrollView
import com.galnoto.guoguo.findbuddy.discretescrollview.transform.Pivot
import com.galnoto.guoguo.findbuddy.discretescrollview.transform.ScaleTransformer
import com.galnoto.guoguo.findbuddy.floating.OrderFloatingManager
import com.snail.antifake.jni.EmulatorDetectUtil
import kotlin.random.Random
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.getViewModel

// 类：MatchingSelecteBuddyArcActivity
// 作用：圆弧滚动选择大神页，两个列表联动滚动并跳转下单。
// 依赖：BuddyAdapter, OrderFloatingManager, DiscreteScrollView, SkillOrderDialogFragment
@Route(path = "/app/SelectBuddyActivtiy")
class MatchingSelecteBuddyArcActivity(mLayoutId: Int = R.layout.activity_macting_selecte_buddy2) :
BaseActivity<ActivityMactingSelecteBuddy2Binding>() {

    /**
     * Overridden layout id; the init block replaces it with the constructor argument, which
     * defaults to the same resource.
     */
    override var mLayoutId: Int = R.layout.activity_macting_selecte_buddy2
    private var startTime: Long = 0L

    /**
     * Copies the constructor argument into the overridden property, because the property
     * initializer above runs first.
     */
    init {
        this.mLayoutId = mLayoutId
    }

    private val mLayoutTabAdapter: LayoutTabAdapter by lazy {
        LayoutTabAdapter()
    }


    //蓝紫渐变色
    private val background = ShapeDrawableUtil.getShapeDrawable(
        intArrayOf("#1F3567".toColorInt(), "#211A59".toColorInt()),
        floatArrayOf(0f, 0f, 0f, 0f, 20f, 20f, 20f, 20f),
        GradientDrawable.Orientation.LEFT_RIGHT
    )

    /**
     * Injected by ARouter.inject in onCreate; when true, initView loads the pending order from
     * OrderFloatingManager.
     */
    @Autowired(name = "params_find_buddy_request")
    @JvmField
    var hasFindBuudyQuest = false

    /**
     * The order this screen shows; initView sets it and onEvent replaces it with each accepted
     * push. Null leaves titles unchanged and makes the count logic read zero.
     */
    private var mFindBuddyOrderBean: FindBuddyOrderBean? = null
    /**
     * Last remaining time reported by the countdown; showCancelDialog sets it to -1 when the order
     * ends.
     */
    private var mMillisUntilFinished: Long = 0
    /**
     * Lazily created ViewModel with no synchronisation, so it must only be touched from the main
     * thread.
     */
    private val findBuddyModel: FindBuddyModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }
    private var countDownTimer: CountDownTimer? = null
    /**
     * Countdown length in milliseconds; a positive value blocks loadBuddyCountDown from starting a
     * second timer.
     */
    private var remainingTime: Long = 0L
    /**
     * For example, if ScreenUtils.getAppScreenWidth() returns 1080 and 15 dp is 45 px, then (1080 − 90) / 1.25 =
     * 792 px.
     */
    private val itemWidth = (((ScreenUtils.getAppScreenWidth() - (DimensionUtils.dp2px(15) * 2)) / 1.25f)).toInt()
    private val mRecommendRoomAdapter: BuddyAdapter by lazy {
        BuddyAdapter(itemWidth)
    }
    /**
     * Single backing list shared by both adapters' positions; only applyBuddyListRunnable rewrites
     * it, and the scroll callbacks bound-check against it.
     */
    private val listBuudy = ArrayList<QiangDanBuddy>()

    /**
     * Number of counter ticks so far; from five on, each tick asks addAdapter to show the loading
     * placeholder.
     */
    private var countTimes = 0
    /**
     * Displayed candidate count, starting somewhere in 200..499 because the upper bound of nextInt
     * is exclusive.
     */
    private var randomNumber = Random.nextInt(200, 500)
    /**
     * Once true, setBuddyNum stops scheduling its next tick.
     */
    private var stopAdd = false


    //字体
    private val typeFace: Typeface = Typeface.createFromAsset(
        AppUtils.getContext().assets,
        "fonts/din_alternate_bold.ttf"
    )
    /**
     * Timeout or cancellation dialog, kept so a second one is not shown while it is open and so
     * onDestroy can dismiss it.
     */
    private var dialog: OrdeOvertimeDialog? = null

    private fun initView() {
        if (hasFindBuudyQuest) {
            mFindBuddyOrderBean = OrderFloatingManager.findBuddyRequirementsInfo
        }

        // 计算实际高度
        var (w, h) = calculateActualSize(40f, 100f)
        // The cast throws if the binding or its title bar is null, so initView must run after the
        // binding exists.
        val layoutParams = binding?.titleBar?.layoutParams as ConstraintLayout.LayoutParams
        binding?.titleBar?.background = background
        layoutParams.height = h.toInt()
        binding?.titleBar?.layoutParams = layoutParams

        // Writes the skill name into the title and a requirements line beneath it; with no order
        // both texts stay as in the layout.
        mFindBuddyOrderBean?.let { bean ->
            binding?.titleText?.apply {
                this.text = "匹配中（${bean.order?.demand?.skillType?.name}）"
            }
            // Demand sex 1 maps to male, 2 to female, and any other value, null included, to no
            // restriction.
            val sex = when (bean.order?.demand?.sex) {
                1 -> {
                    AppResourcesUtil.getString(R.string.male);
                }

                2 -> {
                    AppResourcesUtil.getString(R.string.female);
                }

                else -> {
                    AppResourcesUtil.getString(R.string.no_gender_limitation);
                }
            }
            // A missing duan shows the no-limit text, while a duan whose name is null shows an
            // empty string.
            val name = if (bean.order?.demand?.duan != null) bean.order?.demand?.duan?.name ?: "" else "不限"
            binding?.secondTitleText?.text = "要求：性别${sex}/段位${name}"
        }


        binding?.buddyNumText?.typeface = typeFace
        // Both casts need the views present; the parameter objects are edited in place and
        // assigned back so the change is laid out.
        val numTextParams = binding?.buddyNumText?.layoutParams as ConstraintLayout.LayoutParams
        val animViewParams = binding?.buddyAnimView?.layoutParams as ConstraintLayout.LayoutParams

        // Animation area size and top offset come from calculateActualSize scaled against fixed
        // design values.
        var (w2, h2) = calculateActualSize(375f, 225f)

        var (_, top) = calculateActualSize(0f, 132f)
        animViewParams.topMargin = top.toInt()
        animViewParams.width = w2.toInt()
        animViewParams.height = h2.toInt()
        binding?.buddyAnimView?.layoutParams = animViewParams

        // Posted so the count text's top margin, half the animation height, is applied after the
        // current layout pass.
        binding?.buddyNumText?.post {
            numTextParams.topMargin = (h2 / 2).toInt()
            binding?.buddyNumText?.layoutParams = numTextParams
        }
    }

    /**
     * Wires the back button and the cancel button; cancelling asks for confirmation before the
     * server call.
     */
    private fun initEvent() {
        binding?.titleBackImage?.clickWithTrigger {
            onBackPressed()
        }
        binding?.cancelButton?.clickWithTrigger {

            var cancelSelcetBuddy = CancelSelcetBuddyDialog.newInstance();
            // True means the user confirmed: the order is cancelled, the floating order info is
            // cleared and the screen closes. False only dismisses the dialog.
            cancelSelcetBuddy.onClickCancelCallBack = { isClick ->
                if (isClick) {
                    cancelFindBuddy {
                        cancelSelcetBuddy.dismissAllowingStateLoss()
                        OrderFloatingManager.setFindBuddyRequirementsInfo(null as FindBuddyOrderBean?)
                        finish()
                    }
                } else {
                    cancelSelcetBuddy.dismissAllowingStateLoss()
                }
            }

            cancelSelcetBuddy.show(supportFragmentManager, "cancelSelecte")
        }
    }

    // 选中项及其相邻项两侧的间距
    private val mItemDecoration = DimensionUtils.dp2px(5)

    // 远离选中项的条目的重叠间距
    private val mItemDecoration2 = DimensionUtils.dp2px(-36);
    /**
     * Set after onSaveInstanceState and cleared in onResume; showCancelDialog checks it, since
     * showing a DialogFragment after state is saved throws IllegalStateException.
     */
    private var isStateSaved: Boolean = false
    /**
     * Loading placeholder with isLoading set, appended after real candidates; getSkillDetail and
     * the selection restore both skip it.
     */
    private val mLoadBuddy: QiangDanBuddy by lazy {
        QiangDanBuddy(
            buddy = UserInfo(
                uid = "loading",
                avatar = "https://static.example/image/ic_findbuddy_loading.webp",
            ),
            isLoading = true,
        )
    }

    /**
     * True only while applyBuddyListRunnable swaps data, so scroll callbacks and runnables
     * triggered by scrollToPosition ignore the change.
     */
    private var isUpdatingBuddyList = false
    /**
     * Latest list waiting to be applied; each submit overwrites it, so only the newest survives to
     * the next run.
     */
    private var pendingBuddyList: List<QiangDanBuddy>? = null
    /**
     * Index of the selected item in listBuudy, or -1 when the list is empty; shared by both lists,
     * both adapters and the item decoration.
     */
    private var mNewPosition = -1
    /**
     * Marks the list that is currently driving the other, so a sync callback that arrives while
     * set is not echoed back.
     */
    private var currentScrollingRecyclerView: DiscreteScrollView? = null
    /**
     * Applies pendingBuddyList to both adapters in one step while keeping the same buddy selected
     * by uid.
     */
    private val applyBuddyListRunnable = object : Runnable {
        override fun run() {
            val binding = this@MatchingSelecteBuddyArcActivity.binding ?: return
            // Dropping the pending list here means nothing is applied after the activity is going
            // away.
            if (isFinishing || isDestroyed) {
                pendingBuddyList = null
                return
            }
            // Swapping adapter data during a layout pass is not allowed, so the runnable retries
            // on the next animation frame with the list still pending.
            if (binding.verticalList1.isComputingLayout || binding.verticalList2.isComputingLayout) {
                binding.verticalList2.postOnAnimation(this)
                return
            }
            // Taking and clearing the pending list first means a later submit during this run is
            // kept for the next run.
            val targetList = pendingBuddyList ?: return
            pendingBuddyList = null
            isUpdatingBuddyList = true
            try {
                // Stops queued sync runnables and running scrolls so none act on old positions
                // after the swap.
                clearBuddyScrollCallbacks()
                binding.verticalList1.stopScroll()
                binding.verticalList2.stopScroll()
                // Example: with [A, B] and B selected, a new list [X, B, loading] restores index
                // 1; if B is missing the selection falls to 0, and an empty list gives -1.
                val currentBuddyId = listBuudy.getOrNull(mNewPosition)
                    ?.takeIf { !it.isLoading }
                    ?.buddy?.uid?.takeIf { !it.isNullOrBlank() }
                val targetPosition = if (targetList.isEmpty()) {
                    -1
                } else if (currentBuddyId != null) {
                    targetList.indexOfFirst { !it.isLoading && it.buddy?.uid == currentBuddyId }
                        .takeIf { it >= 0 } ?: 0
                } else {
                    0
                }
                // listBuudy is rebuilt in place, and each adapter gets its own copy, so later
                // edits to one list do not reach the others.
                listBuudy.clear()
                listBuudy.addAll(targetList)
                mNewPosition = targetPosition
                // Resets the drive marker and the 800 ms throttle so the next user scroll syncs at
                // once.
                currentScrollingRecyclerView = null
                startTime = 0L
                mLayoutTabAdapter.mSelectPosition = targetPosition
                mRecommendRoomAdapter.mSelectPosition = targetPosition
                mLayoutTabAdapter.setNewInstance(ArrayList(targetList))
                mRecommendRoomAdapter.setNewInstance(ArrayList(targetList))
                // With -1 there is nothing to scroll to, so both lists are left where they are.
                if (targetPosition >= 0) {
                    binding.verticalList1.scrollToPosition(targetPosition)
                    binding.verticalList2.scrollToPosition(targetPosition)
                }
            } finally {
                // Runs even if an adapter call throws, so scroll handling is never left switched
                // off.
                isUpdatingBuddyList = false
            }
        }
    }

    private fun submitBuddyList(targetList: List<QiangDanBuddy>) {
        // Copies the caller's list so later changes to it cannot alter what gets applied.
        pendingBuddyList = ArrayList(targetList)
        binding?.verticalList2?.apply {
            // Removing before posting folds several submits in one frame into a single apply of
            // the newest list.
            removeCallbacks(applyBuddyListRunnable)
            post(applyBuddyListRunnable)
        }
    }

    /**
     * Removes both sync runnables from each list, whichever list posted them.
     */
    private fun clearBuddyScrollCallbacks() {
        binding?.verticalList1?.removeCallbacks(ruanable)
        binding?.verticalList1?.removeCallbacks(ruanable2)
        binding?.verticalList2?.removeCallbacks(ruanable)
        binding?.verticalList2?.removeCallbacks(ruanable2)
    }

    /**
     * Sets up both lists: verticalList1 is the scaled avatar strip, verticalList2 the large cards,
     * each pushing its selection to the other.
     */
    private fun initListView() {
        setLayoutParams();

        binding?.verticalList1?.apply {
            setOrientation(DSVOrientation.HORIZONTAL)
            setSlideOnFling(true)
            setAdapter(mLayoutTabAdapter)
            // Keeps five items laid out off screen so the side items stay visible around the
            // enlarged centre.
            setOffscreenItems(5)// 定义离屏Item数目
            setItemTransitionTimeMillis(200);
            addItemDecoration(object : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
                // Example with mNewPosition 3: items 2, 3 and 4 get 5 dp on each side, items 5 and
                // up get a -36 dp left edge, and items 0 and 1 get 25 dp left and -36 dp right, so
                // the outer ones overlap.
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: androidx.recyclerview.widget.RecyclerView,
                    state: androidx.recyclerview.widget.RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    if ((position == (mNewPosition - 1)) || (position == (mNewPosition + 1)) || (mNewPosition == position)) {
                        outRect.left = mItemDecoration;
                        outRect.right = mItemDecoration;
                    } else if (position > (mNewPosition + 1)) {
                        outRect.left = mItemDecoration2;
                        outRect.right = 0;
                    } else if (position < (mNewPosition - 1)) {
                        outRect.left = mItemDecoration * 5;
                        outRect.right = mItemDecoration2;
                    }
                }
            })
            // When the strip moves to a new index, the cards list smooth-scrolls there too and
            // ruanable2 re-snaps it 100 ms later; staying on the same index only re-posts that
            // snap.
            addScrollListener { scrollPosition, currentPosition, newPosition, currentHolder, newCurrent ->
                if (isUpdatingBuddyList || newPosition < 0 || newPosition >= listBuudy.size) {
                    return@addScrollListener
                }
                // The drive marker is set before the cards list is scrolled and cleared after, so
                // a cards callback that runs inside this block is not echoed back to the strip.
                binding?.verticalList2?.let { buddyList ->
                    if ((currentScrollingRecyclerView
                        != this) && (mNewPosition != newPosition)
                    ) {
                        currentScrollingRecyclerView = this
                        buddyList.removeCallbacks(ruanable2) // 如果滚动中则不需要radio恢复选中
                        buddyList.smoothScrollToPosition(newPosition)
                        mNewPosition = newPosition
                        // Removing before posting keeps only one pending snap, so a burst of
                        // scroll events runs it once, 100 ms after the last.
                        buddyList.postDelayed(ruanable2, 100)
                        currentScrollingRecyclerView = null
                    } else if (mNewPosition == newPosition) {
                        buddyList.removeCallbacks(ruanable2)
                        buddyList.removeCallbacks(ruanable)
                        buddyList.postDelayed(ruanable2, 100)
                    }
                }
            }

            // The centred avatar is scaled to 1.4 and others down to 0.55 around their horizontal
            // centre.
            setItemTransformer(
                ScaleTransformer.Builder()
                    .setMinScale(0.55f)
                    .setMaxScale(1.4f)
                    .setPivotX(Pivot.X.CENTER)
                    .build()
            )
            // Only a tap on the cover of a non-selected avatar scrolls the strip; the scroll
            // listener then moves the cards.
            mLayoutTabAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (mNewPosition != position && view.id == R.id.iv_room_cover) {
                    this.smoothScrollToPosition(position)
                }
            }
        }
        // The cards adapter reports a chosen position here, which opens the order dialog for that
        // buddy; the same assignment is repeated at the end of this method.
        mRecommendRoomAdapter.mSelectCallBack = {
            getSkillDetail(it)
        }
        // The cards do not fling past one item, and side cards are scaled down to 0.8.
        binding?.verticalList2?.apply {
            setOrientation(DSVOrientation.HORIZONTAL)
            setSlideOnFling(false)
            setAdapter(mRecommendRoomAdapter)
            setItemTransitionTimeMillis(300);
            setItemTransformer(
                ScaleTransformer.Builder()
                    .setMinScale(0.8f)
                    .build()
            )

            addScrollStateChangeListener(object : DiscreteScrollView.ScrollStateChangeListener<BuddyAdapter.ViewHolder> {
                override fun onScrollStart(
                    currentItemHolder: BuddyAdapter.ViewHolder, adapterPosition: Int
                ) {
                }

                // Card scrolls drive the strip at most once every 800 ms, counted from startTime;
                // a zero startTime lets the first scroll through straight away.
                override fun onScroll(
                    scrollPosition: Float,
                    currentPosition: Int,
                    newPosition: Int,
                    currentHolder: BuddyAdapter.ViewHolder?,
                    newCurrent: BuddyAdapter.ViewHolder?
                ) {
                    // Ignores events while data is swapped or when the index lies outside
                    // listBuudy.
                    if (isUpdatingBuddyList || newPosition < 0 || newPosition >= listBuudy.size) {
                        return
                    }
                    binding?.verticalList1?.let { buddyList ->
                        if (currentScrollingRecyclerView
                            != this@apply && mNewPosition != newPosition && (startTime == 0L || (System.currentTimeMillis() - startTime) >= 800)
                        ) {
                            // Starting the 800 ms window here means cards passed during a quick
                            // swipe do not each restart the strip's scroll.
                            startTime = System.currentTimeMillis()
                            currentScrollingRecyclerView =
                                this@apply

                            buddyList.removeCallbacks(ruanable) // 如果滚动中则不需要radio恢复选中
                            buddyList.smoothScrollToPosition(newPosition)
                            mNewPosition = newPosition
                            if (mLayoutTabAdapter.mSelectPosition != mNewPosition) {
                                mLayoutTabAdapter.setSelectPosition(mNewPosition)
                            }
                            buddyList.postDelayed(ruanable, 100)
                            currentScrollingRecyclerView = null
                        } else if (mNewPosition == newPosition) {
                            buddyList.removeCallbacks(ruanable)
                        }
                    }
                }

                // When the cards settle, the strip is moved to the settled card and ruanable
                // re-applies selection 100 ms later.
                override fun onScrollEnd(
                    currentItemHolder: BuddyAdapter.ViewHolder, adapterPosition: Int
                ) {
                    if (isUpdatingBuddyList || adapterPosition < 0 || adapterPosition >= listBuudy.size) {
                        return
                    }
                    binding?.verticalList1?.let { buddyList ->
                        // 滚动的时候元素大小切换
                        buddyList.smoothScrollToPosition(adapterPosition)
                        buddyList.postDelayed(ruanable, 100)
                    }

                }

            })
        }
        mRecommendRoomAdapter.mSelectCallBack = {
            getSkillDetail(it)
        }
    }

    /**
     * Only on a device detected as an emulator that is not a tablet, the cards list gets a scaled
     * height and a negative top margin pulling it up.
     */
    private fun setLayoutParams() {
        // 判断是否为模拟器的条件
        if (EmulatorDetectUtil.isEmulator(AppUtils.getContext()) && !AppInfoUtils.isTablet()) {

            var (w, h) = calculateActualSize(0f, 380f)
            var (w1, top) = calculateActualSize(0f, -70f)

            val listLayoutParams = binding?.verticalList2?.layoutParams as ConstraintLayout.LayoutParams

            listLayoutParams.height = h.toInt()  // 设置高度
            listLayoutParams.topMargin = top.toInt() // 设置顶部边距
            binding?.verticalList2?.layoutParams = listLayoutParams
        }
    }

    /**
     * Snaps the strip to mNewPosition and updates both adapters' highlight only when it differs,
     * so unchanged adapters are not refreshed.
     */
    private val ruanable = Runnable {
        if (isUpdatingBuddyList) {
            return@Runnable
        }
        val listSize = listBuudy.size
        // A stale or -1 position is skipped, for example after the list shrank before the runnable
        // ran.
        if (mNewPosition < 0 || mNewPosition >= listSize) {
            return@Runnable
        }

        binding?.verticalList1?.let {
            it.smoothScrollToPosition(mNewPosition)
        }
        if (mRecommendRoomAdapter.mSelectPosition != mNewPosition) {
            mRecommendRoomAdapter.setSelectPosition(mNewPosition)
        }
        if (mLayoutTabAdapter.mSelectPosition != mNewPosition) {
            mLayoutTabAdapter.setSelectPosition(mNewPosition)
        }
    }

    /**
     * Same as ruanable, but snaps the cards list instead of the strip.
     */
    private val ruanable2 = Runnable {
        if (isUpdatingBuddyList) {
            return@Runnable
        }
        val listSize = listBuudy.size
        if (mNewPosition < 0 || mNewPosition >= listSize) {
            return@Runnable
        }
        binding?.verticalList2?.let {
            it.smoothScrollToPosition(mNewPosition)
        }
        if (mRecommendRoomAdapter.mSelectPosition != mNewPosition) {
            mRecommendRoomAdapter.setSelectPosition(mNewPosition)
        }
        if (mLayoutTabAdapter.mSelectPosition != mNewPosition) {
            mLayoutTabAdapter.setSelectPosition(mNewPosition)
        }
    }

    // 列表为空时加入加载占位项
    private fun addAdapter() {
        // The placeholder is added only when nothing is shown or queued and the order was not
        // auto-cancelled; it also ends the counter and its animation.
        if (listBuudy.isEmpty() && (pendingBuddyList.isNullOrEmpty()) && (mFindBuddyOrderBean?.isActionCancelledAuto() == true).not()) {
            stopAdd = true
            stopAnimSvga()
            mRecommendRoomAdapter.mRandomNumber = randomNumber
            submitBuddyList(listOf(mLoadBuddy))
        }
    }


    /**
     * 根据订单状态刷新抢单大神列表
     * */
    private fun qiangDanAction() {

        // Applies the current order state to the UI; it is called from initData and after each
        // accepted push.
        dismissLoadingDialog()
        //防护
        if (TextUtils.isEmpty(mRecommendRoomAdapter.logo)) {
            mRecommendRoomAdapter.logo = mFindBuddyOrderBean?.order?.demand?.skillType?.logo

        }

        // Candidate count prefers the order's count field and falls back to the size of its
        // qiangDan list when that is zero.
        var qiangDan = mFindBuddyOrderBean?.count ?: 0
        if (qiangDan == 0) {
            qiangDan = mFindBuddyOrderBean?.order?.qiangDan?.size ?: 0
        }
        // Orders that are not the user's own change nothing here.
        val isSelf = mFindBuddyOrderBean?.order?.isSelfOrder() == true

        if (isSelf) {
            // While publishing, only the adapter's number is updated; the list is left as it is.
            if (mFindBuddyOrderBean?.isActionInPublish() == true) {
                mRecommendRoomAdapter.mRandomNumber = mFindBuddyOrderBean?.count ?: 0
            } else if (mFindBuddyOrderBean?.isActionQiangDan() == true) {
                stopAdd = true
                stopAnimSvga()
                if (qiangDan > 0) {
                    loadBuddyCountDown()
                }
                mRecommendRoomAdapter.mRandomNumber = mFindBuddyOrderBean?.count ?: 0
                val targetList = ArrayList(mFindBuddyOrderBean?.order?.qiangDan ?: emptyList())
                targetList.add(mLoadBuddy)
                submitBuddyList(targetList)
            } else if (mFindBuddyOrderBean?.isActionCancelledAuto() == true) {
                binding?.haveBuddyNumText?.visibility = View.GONE
                binding?.buddyNumText?.visibility = View.GONE
                stopAdd = true
                submitBuddyList(emptyList())
                binding?.verticalList1?.visibility = View.GONE
                binding?.verticalList2?.visibility = View.GONE
                showCancelDialog()
            }
        }

    }

    // 订单超时/取消弹窗
    private fun showCancelDialog() {
        //加个防护
        if (isStateSaved) return

        // Ends the countdown and shows a zero time in the title before the dialog opens.
        countDownTimer?.cancel()
        this.mMillisUntilFinished = -1
        binding?.titleText?.text = AppResourcesUtil.getString(
            R.string.select_buddy_countdown, TimeUtils.transformToDataTime5(0)
        )


        // A new dialog is created only when none is showing and the activity is still alive.
        if (this.dialog?.isDialogShowing() != true && !isFinishing && !isDestroyed) {
            this.dialog = OrdeOvertimeDialog.newInstance()
            // isOverTime is set from whether the order's qiangDan collection is empty per
            // AppStringUtils.isCollectionEmpty.
            this.dialog?.isOverTime = AppStringUtils.isCollectionEmpty(mFindBuddyOrderBean?.order?.qiangDan)
            // True opens the one-key find buddy page and closes this one; false dismisses the
            // dialog and goes back.
            this.dialog?.onClickReOrderCallBack = { isClick ->
                if (isClick) {
                    this.dialog?.dismissAllowingStateLoss()
                    ARouter.getInstance().build("/app/AKeyFindBuddyActivity").navigation()
                    finish()
                } else {
                    this.dialog?.dismissAllowingStateLoss()
                    onBackPressed()
                }
            }
            this.dialog?.show(supportFragmentManager, "reorder")

        }
    }

    /**
     * Adds addNum to the shown count and writes it to both count texts, then re-schedules itself
     * one second later with a random step of 0 to 9.
     */
    private fun setBuddyNum(addNum: Int) {
        randomNumber += addNum
        SpanUtils.with(binding?.buddyNumText).append("${randomNumber}").setForegroundColor("#6EECFB".toColorInt())
            .setFontSize(20, true).append("位大神").append("\n").append("正在赶来…").create()
        SpanUtils.with(binding?.haveBuddyNumText).append("${randomNumber}")
            .setForegroundColor("#6EECFB".toColorInt()).setFontSize(18, true).append(" 位大神正在赶来…").create()
        // Example: the first call runs with countTimes 0, and the call made five seconds later
        // sees 5 and asks addAdapter for the placeholder.
        if (countTimes >= 5) {
            addAdapter()
        }
        // The loop only ends when stopAdd is set, by addAdapter or by qiangDanAction.
        if (!stopAdd) {
            binding?.buddyNumText?.postDelayed({
                countTimes++
                setBuddyNum(Random.nextInt(0, 10))
            }, 1000)
        }

    }

    /**
     * Shows how many real candidates are waiting, with the number highlighted.
     */
    private fun setOrderBuddyNum(addNum: Int) {
        SpanUtils.with(binding?.haveBuddyNumText).append("${addNum}")
            .setForegroundColor("#6EECFB".toColorInt())
            .setFontSize(18, true).append(" 位大神正在等你选择").create()
    }

    /**
     * Chooses the initial state from the order: with no candidates the counter and head animation
     * start; otherwise the placeholder is queued. qiangDanAction then applies the order's action.
     */
    private fun initData() {

        // Server values are read once here; later pushes go through onEvent.
        val qiangDanCount = mFindBuddyOrderBean?.count ?: 0
        val orderSize = mFindBuddyOrderBean?.order?.qiangDan?.size ?: 0

        // 服务器数据同步
        if (orderSize > 0) {
            setOrderBuddyNum(orderSize)
        }
        // Same rule as in qiangDanAction: the count field wins unless it is zero, then the list
        // size is used.
        val max = if (qiangDanCount == 0) orderSize else qiangDanCount
        if (max == 0) {
            setBuddyNum(0)
            playBigGiftToSVGA("findbuddyhead.svga")
        } else {
            addAdapter()
        }
        qiangDanAction()

    }

    /**
     * Plays the named SVGA looping forever, filling its head1..head9 image slots from
     * OrderFloatingManager.buudyAvatarList.
     */
    private fun playBigGiftToSVGA(animaUrl: String) {
        binding?.buddyAnimView?.visibility = View.VISIBLE

        // Loops of -1 is passed so the animation repeats until stopAnimSvga stops it; any running
        // animation is stopped before reload.
        binding?.buddyAnimView?.run {
            loops = -1
            stopAnimation()
        }
        val imageString = HashMap<String, String>()
        // 假头像
        val fakeAvatarList = OrderFloatingManager.buudyAvatarList
        // Slot headN takes list index N-1; with only four avatars, head5 to head9 get no image.
        for (i in 1..9) {
            val key = "head${i}"
            val index = i - 1
            if (index in fakeAvatarList.indices) {
                imageString[key] = fakeAvatarList[index]
            }
        }

        binding?.buddyAnimView?.let { animView ->
            SvgaLoader.loadWithDynamicContent(
                this,
                animaUrl,
                animView,
                imageString,
                null,
            )
        }

    }

    /**
     * Starts the selection countdown once; later calls return while remainingTime is positive.
     */
    private fun loadBuddyCountDown() {
        if (remainingTime > 0) {
            return
        }
        // The duration comes from OrderMessageActionManager, which onEvent feeds through
        // savaUpdateTime.
        remainingTime = OrderMessageActionManager.getQaindangCounDown()
        binding?.titleText?.text = AppResourcesUtil.getString(
            R.string.select_buddy_countdown, TimeUtils.transformToDataTime5(remainingTime)
        )

        val orderSize = mFindBuddyOrderBean?.order?.qiangDan?.size ?: 0
        // 设置已经抢单大神数量
        setOrderBuddyNum(orderSize)
        // Ticks once a second, storing the remaining time and writing it into the title.
        countDownTimer = object : CountDownTimer(remainingTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mMillisUntilFinished = millisUntilFinished
                binding?.titleText?.text = AppResourcesUtil.getString(
                    R.string.select_buddy_countdown, TimeUtils.transformToDataTime5(
                        millisUntilFinished
                    )
                )
            }

            override fun onFinish() {
            }
        }.apply {
            start()
        }


    }

    /**
     * Sends the cancel request with the order id; success and failure both call back with true,
     * and failure also shows the error as a toast.
     */
    private fun cancelFindBuddy(callBack: (Boolean) -> Unit) {
        val params = HashMap<String, Any?>()
        params["orderId"] = mFindBuddyOrderBean?.order?.orderId
        // The map holds a possibly null order id and is cast to a non-null value type for the
        // call.
        findBuddyModel.cancelFindBuddyRightNow(params as Map<String, Any>, {
            callBack.invoke(true)
        }, {
            ToastUtils.show(it.errorMessage)
            callBack.invoke(true)
        })
    }

    /**
     * Order matters: initView loads the order and sizes views, initListView creates the lists and
     * adapters, and initData then fills them.
     */
    override fun onCreated() {
        initView()
        initListView()
        initEvent()
        initData()
    }


    /**
     * Opens the order dialog for the buddy at selectPosition; placeholders, out-of-range positions
     * and items with no skill show nothing.
     */
    private fun getSkillDetail(selectPosition: Int) {
        // 获取当前选中的item
        listBuudy.getOrNull(selectPosition)
            ?.takeIf { !it.isLoading }
            ?.let { currentData ->
            SkillInfoBeanDTO(arrayListOf<SkillInfoBean>().apply {
                // The single skill is marked selected and given the adapter's logo before it goes
                // into the DTO.
                currentData.skill?.let { skill ->
                    skill.isSelected = true
                    skill.logo = mRecommendRoomAdapter.logo
                    add(skill)
                }
            }).let { dto ->
                currentData.skill?.let { skill ->
                    SkillOrderDialogFragment.newInstance(
                        skill, dto, currentData.buddy, mFindBuddyOrderBean?.order?.orderId, false
                    ).apply {
                        // Closing the order dialog through this callback finishes the activity.
                        closecallback = {
                            finish()
                        }
                    }
                }
            }?.also {
                // Runs only when a dialog was built, since a null skill makes the chain above
                // return null.
                it.showDialog(supportFragmentManager)
            }
        }

    }

    /**
     * Callbacks, the timer and the pending list are cleared before super so nothing queued runs
     * against a destroyed screen.
     */
    override fun onDestroy() {
        binding?.verticalList2?.removeCallbacks(applyBuddyListRunnable)
        clearBuddyScrollCallbacks()
        countDownTimer?.cancel()
        pendingBuddyList = null
        super.onDestroy()
        // Dismissing with state loss allowed avoids an exception when the state is already saved.
        dialog?.dismissAllowingStateLoss()
        currentScrollingRecyclerView = null
        binding?.buddyAnimView?.run {
            stopAnimation()
            clear()
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * A resumed activity may show dialogs again.
     */
    public override fun onResume() {
        super.onResume()
        isStateSaved = false
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateSaved = true
    }

    public override fun onPause() {
        super.onPause()


    }

    /**
     * On stop, sync runnables are removed from the lists and audio playback is stopped.
     */
    override fun onStop() {
        super.onStop()
        binding?.verticalList1?.removeCallbacks(ruanable2)
        binding?.verticalList2?.removeCallbacks(ruanable)
        AudioPlayer.getInstance().stopPlay()
    }

    /**
     * ARouter injection runs before super.onCreate so the autowired flag is set before the layout
     * code reads it; EventBus registration is undone in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)

        // 全面屏设置
        fullScreen()

        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)
    }

    /**
     * Stops and clears the head animation and hides it along with the large count text.
     */
    private fun stopAnimSvga() {
        binding?.buddyAnimView?.stopAnimation()
        binding?.buddyAnimView?.clear()
        binding?.buddyAnimView?.visibility = View.GONE

        binding?.buddyNumText?.visibility = View.GONE
    }

    /**
     * Receives order pushes on the main thread; only JSON whose text contains the findBuudy marker
     * is parsed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(jsonObject: JSONObject?) {
        if (jsonObject == null) {
            return
        }
        val eventKey = jsonObject.toString()

        if (eventKey.contains("findBuudy")) {
            try {
                val bean = GsonUtils.jsonToObj(eventKey, FindBuddyOrderBean::class.java);
                // Pushes for other users' orders are ignored.
                if (bean.order?.isSelfOrder() == true) {

                    // 如果属于取消状态，并有当前订单
                    if (bean.isActionCancelledAuto()) {
                        // A cancellation for a different order is dropped when this screen already
                        // holds an order id, so it cannot close the current match.
                        if (!TextUtils.isEmpty(mFindBuddyOrderBean?.order?.orderId) && bean.order?.orderId != mFindBuddyOrderBean?.order?.orderId) {
                            return
                        }
                    }
                    // 服务端同步数据
                    mFindBuddyOrderBean = bean
                    // For a grab event, the update time and duration are stored, keyed by order
                    // id, before the UI refresh reads the countdown.
                    if (bean.isActionQiangDan()) {
                        val oid = bean.order?.orderId ?: ""
                        val updateTime =
                            bean.order?.updateAt ?: 0L;
                        val second = bean.duration
                        OrderMessageActionManager.savaUpdateTime(
                            oid,
                            updateTime,
                            second ?: 0
                        );
                    }
                    qiangDanAction()
                }
            } catch (e: Exception) {
                // A parse or UI error only prints its stack trace, and the current state is kept.
                e.printStackTrace()
            }
        }


    }

}
