/*
 * Builds a screen where the user picks a game category and filters, then publishes a find-buddy
 * request. The filters are sex, order-tips mode, rank and up to two extra requirements. onCreated
 * injects router arguments, then initView wires the lists and toggle groups, initData loads the
 * categories and selects one, and initEvent attaches the panel, picker and go handlers. Each
 * category choice runs through initData or clickItem into getOptions, which fetches that
 * category's options and refills the requirement chips, rank list, avatars, SVGA animation and
 * waiting count. The go handler reads mSkillType, mSkillDuan and the selected buttons back and
 * passes them to findBuddyRightNow, which hands a successful result to OrderFloatingManager, opens
 * the selection screen and finishes.
 */
package com.galnoto.guoguo.findbuddy

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.entity.PublicOrderRequirements
import cn.calravio.chatroom.vm.FindBuddyModel
import cn.calravio.chatroom.vm.PublishOrderViewModel
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.bean.Conditions
import cn.calravio.common.bean.DemandOptionBean
import cn.calravio.common.core.data.SkillGameLevel
import cn.calravio.common.dialog.CustomDialogManager
import cn.calravio.common.extension.calculateActualSize
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.fullScreen
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.SvgaLoader
import cn.calravio.common.utils.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.BuddyRequireAdapter
import com.galnoto.guoguo.databinding.ActivityAKeyFindBuddyBinding
import com.galnoto.guoguo.findbuddy.adapter.FindBuddyGameCategoryAdapter
import com.galnoto.guoguo.findbuddy.adapter.FindGameCategoryAdapter
import com.galnoto.guoguo.findbuddy.floating.OrderFloatingManager
import com.galnoto.guoguo.view.itemdecoration.SkillSearchHistoryItemSpaceDecoration
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.snail.antifake.jni.EmulatorDetectUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 一键找搭子
 */
@Route(path = "/app/AKeyFindBuddyActivity")
class AKeyFindBuddyActivity @JvmOverloads constructor(override var mLayoutId: Int = R.layout.activity_a_key_find_buddy) :
    BaseActivity<ActivityAKeyFindBuddyBinding>() {

    /**
     * Rounded 10dp background that initView assigns to the rank-picker row.
     */
    private val llAddDuanBg =
        ShapeDrawableUtil.getShapeDrawable(getColorResource(R.color.color_F6F6F6_skin_1AF6F6F6) , DimensionUtils.dp2px(10))

    /**
     * Unselected background given to the sex and order-tips buttons; one drawable object is set on
     * several views.
     */
    private val nlrmalBg =
        ShapeDrawableUtil.getShapeDrawable(
            getColorResource(R.color.color_F6F6F6_skin_1AF6F6F6),
            DimensionUtils.dp2px(10)
        )

    /**
     * Highlighted background swapped onto whichever toggle button was clicked.
     */
    private val selectBg =
        ShapeDrawableUtil.getShapeDrawable(
            getColorResource(R.color.color_1A0FE7CC_skin_335C99FF) ,
            DimensionUtils.dp2px(10)
        )

    /**
     * Adapter for the flexbox requirement chips; the isSelected flag on each Conditions item is
     * what the go handler reads back.
     */
    private val mBuddyRequireAdapter by lazy { BuddyRequireAdapter() }

    /**
     * Source of the category list loaded in initData.
     */
    private val viewModel: PublishOrderViewModel by viewModel()

    /**
     * Fetches per-category options in getOptions and publishes the request in findBuddyRightNow.
     */
    private val findBuddyModel: FindBuddyModel by viewModel()

    /**
     * Right gap in pixels (15dp) added after each item of the horizontal category row.
     */
    private val mItemDecoration = DimensionUtils.dp2px(15)

    /**
     * Adapter for the horizontal top category row; selection flags are set on its items by
     * initData and clickItem.
     */
    private val mCategoryAdapter by lazy {
        FindBuddyGameCategoryAdapter()
    }

    /**
     * Adapter for the four-column expanded category grid, fed the same mFlow list.
     */
    private val mGameCategoryAdapter by lazy { FindGameCategoryAdapter() }

    /**
     * Index of the selected category. It starts at 0 and is moved by initData (from mType) and by
     * clickItem; click handlers compare it with the tapped position to ignore re-taps.
     */
    private var mSelectPosition: Int = 0

    /**
     * Category list after initData drops entries whose type id is missing or not positive.
     */
    private var mFlow: MutableList<PublicOrderRequirements>? = null

    /**
     * Type id last accepted by getOptions; 0 means none is loaded, and the go handler refuses to
     * publish in that case.
     */
    private var mSkillType = 0
    /**
     * Name paired with mSkillType, copied into the order's skillName after a successful publish.
     */
    private  var mSkillTName = ""
    /**
     * Router argument injected in onCreated; when non-empty, initData converts it with toSafeInt
     * and preselects the category whose type matches it.
     */
    @Autowired(name = "params_skill_type")
    @JvmField
    var mType: String = ""


    /**
     * Font loaded from the app assets when the activity is constructed, then applied to the
     * waiting-count text in initData.
     */
    private val typeFace =
        Typeface.createFromAsset(AppUtils.getContext().assets, "fonts/din_alternate_bold.ttf")

    /**
     * Options returned by the last getOptions response; set to null when that response is null.
     * Whether its duan list is empty decides if the go handler demands a rank.
     */
    internal var mDemandOptionBean: DemandOptionBean? = null

    /**
     * 需求列表
     */
    private val demandLists = ArrayList<Conditions>()

    /**
     * 段位列表
     */
    private val duanLists = ArrayList<SkillGameLevel>()

    /**
     * Avatar URLs from the options response. The first nine fill the SVGA head slots, and the same
     * list object is handed to OrderFloatingManager on publish.
     */
    private val avatarList = ArrayList<String>()

    /**
     * Holds the sex buttons in the order all, man, woman; the go handler maps the selected one by
     * its text.
     */
    private val btnSexView = ArrayList<Button?>()
    /**
     * Holds the order-tips buttons in the order any, voice only, text only; mapped by text in the
     * go handler like the sex buttons.
     */
    private val btnOrderTipsView = ArrayList<Button?>()

    /**
     * 已选择
     */
    private var selectRequireCount = 0

    /**
     * Sets up layouts, adapters and toggle groups; onCreated calls it before initData so the
     * adapters are attached before data arrives.
     */
    private fun initView() {

        // The layout nudge applies only when the detector reports an emulator, the device is not a
        // tablet, and ScreenUtils.getAppScreenWidth() and g() return 1080 and 1920.
        val isEmulator = EmulatorDetectUtil.isEmulator(AppUtils.getContext()) && !AppInfoUtils.isTablet()
                && ScreenUtils.getAppScreenWidth() == 1080 && ScreenUtils.getScreenHeight() == 1920

        binding?.titleBar?.apply {
            // The title bar's right button acts as back.
            mRightBtnCallback = {
                onBackPressed()
            }
            // Only on the detected emulator case: moves the title bar 10dp down and pulls
            // rclLayout 10dp up to compensate.
            if (isEmulator) {
                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = DimensionUtils.dp2px(10)
                this.layoutParams = layoutParams
                val rclLayoutParams = binding?.rclLayout?.layoutParams as ConstraintLayout.LayoutParams
                rclLayoutParams.topMargin = DimensionUtils.dp2px(-10)
                binding?.rclLayout?.layoutParams = rclLayoutParams
            }
        }

        //产看更多游戏
        binding?.llSpread?.visibility = View.GONE
        binding?.ivSpread?.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_spread))

        //游戏顶部分类
        binding?.rySkillCategory?.apply {
            layoutManager = LinearLayoutManager(this@AKeyFindBuddyActivity, LinearLayoutManager.HORIZONTAL, false)
            // Only a right offset is set, so the first item has no leading gap.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.right = mItemDecoration
                }
            })
            adapter = mCategoryAdapter

            // A tap on the already-selected index is ignored; otherwise clickItem moves the
            // highlight and reloads options while the grid panel stays as it is.
            mCategoryAdapter.setOnItemClickListener { _, _, position ->
                val data = mCategoryAdapter.data[position] as PublicOrderRequirements? ?: return@setOnItemClickListener
                if (mSelectPosition == position) return@setOnItemClickListener
                clickItem(data, position, false)
            }
        }

        //游戏更多分类
        binding?.rySkillCategorySpread?.apply {
            layoutManager = GridLayoutManager(this@AKeyFindBuddyActivity, 4)
            addItemDecoration(GridSpacingItemDecoration(4, DimensionUtils.dp2px(20), true))
            adapter = mGameCategoryAdapter

            // Grid taps take the same path but pass isSpread true, so the expanded panel collapses
            // after the choice.
            mGameCategoryAdapter.setOnItemClickListener { _, _, position ->
                val data = mCategoryAdapter.data[position] as PublicOrderRequirements? ?: return@setOnItemClickListener
                if (mSelectPosition == position) return@setOnItemClickListener
                clickItem(data, position, true)
            }
        }

        //抢单人数
        val layoutParams = binding?.tvBuddyNum?.layoutParams as ConstraintLayout.LayoutParams
        //人数动画
        val svgaParams = binding?.buddySvga?.layoutParams as ConstraintLayout.LayoutParams
        // Sizes the SVGA view from a 375 by 225 design size through calculateActualSize; the float
        // height is reused below for the count text offset.
        val (width, height) = calculateActualSize(375f, 225f)
        svgaParams.width = width.toInt()
        svgaParams.height = height.toInt()
        if (isEmulator) {
            svgaParams.topMargin = DimensionUtils.dp2px(-20)
        }
        binding?.buddySvga?.layoutParams = svgaParams

        // Runs after the view is laid out and sets the count text's top margin to half the
        // computed SVGA height, e.g. a height of 450px gives a 225px margin.
        binding?.tvBuddyNum?.post {
            binding?.tvBuddyNum?.height
            layoutParams.topMargin = height.toInt() / 2
            binding?.tvBuddyNum?.layoutParams = layoutParams
        }

        //性别重置
        binding?.radioSexAll?.background = selectBg
        // "All" starts highlighted but is not marked isSelected; the go handler still sends sex 0
        // in that state because 0 is its default.
        binding?.radioSexMan?.background = nlrmalBg
        binding?.radioSexWomen?.background = nlrmalBg

        btnSexView.add(binding?.radioSexAll)
        btnSexView.add(binding?.radioSexMan)
        btnSexView.add(binding?.radioSexWomen)

        binding?.radioSexAll?.setTextColor(getColorResource(R.color.color_0FE7CC_skin_5C99FF))

        // Radio-style toggle: every click clears all three buttons, then selects and colours the
        // clicked one, so at most one is isSelected.
        for (button in btnSexView) {
            button?.setOnClickListener { view ->
                btnSexView.forEach {
                    it?.isSelected = false
                    it?.background = nlrmalBg
                    it?.setTextColor(getColorResource(R.color.color_999999_skin_99ffffff))
                }
                view.isSelected = true
                view.background = selectBg
                if (view is Button) {
                    view.setTextColor(getColorResource(R.color.color_0FE7CC_skin_5C99FF))
                }
            }
        }
        // 只听语音 只看文字
        binding?.radioOrderTips?.background = selectBg
        // The first order-tips button starts highlighted; as with sex, nothing selected or the
        // first selected both send orderType 0.
        binding?.radioOrderTipsVoice?.background = nlrmalBg
        binding?.radioOrderTipsText?.background = nlrmalBg

        binding?.radioOrderTips?.setTextColor(getColorResource(R.color.color_0FE7CC_skin_5C99FF))

        btnOrderTipsView.add(binding?.radioOrderTips)
        btnOrderTipsView.add(binding?.radioOrderTipsVoice)
        btnOrderTipsView.add(binding?.radioOrderTipsText)

        // Same clear-then-select toggle as the sex group, applied to the order-tips buttons.
        for (button in btnOrderTipsView) {
            button?.setOnClickListener { view ->
                btnOrderTipsView.forEach {
                    it?.isSelected = false
                    it?.background = nlrmalBg
                    it?.setTextColor(getColorResource(R.color.color_999999_skin_99ffffff))
                }
                view?.isSelected = true
                view?.background = selectBg
                if (view is Button) {
                    view.setTextColor(getColorResource(R.color.color_0FE7CC_skin_5C99FF))
                }
            }
        }

        //段位重置
        binding?.rllAddDuan?.background = llAddDuanBg

        binding?.apply {
            // 创建 FlexboxLayoutManager 实例
            val flexboxLayoutManager = FlexboxLayoutManager(this@AKeyFindBuddyActivity)
            // 设置主轴的方向（水平或垂直）
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            // 设置是否换行
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            // 设置子项的对齐方式
            flexboxLayoutManager.alignItems = AlignItems.STRETCH
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            // 设置 RecyclerView 的 LayoutManager
            recyclerViewrequire.layoutManager = flexboxLayoutManager
            // 添加自定义 ItemDecoration 进行间距设置
            recyclerViewrequire.addItemDecoration(
                SkillSearchHistoryItemSpaceDecoration(
                    DimensionUtils.dp2px(10),
                    DimensionUtils.dp2px(10)
                )
            )
            // 设置适配器
            recyclerViewrequire.adapter = mBuddyRequireAdapter
        }

        // Toggles requirement chips while keeping selectRequireCount equal to the number of ticked
        // chips; getOptions resets it to 0 when it replaces the chip list.
        mBuddyRequireAdapter.setOnItemClickListener { _, _, position ->
            val item = mBuddyRequireAdapter.data[position] as Conditions? ?: return@setOnItemClickListener
            val isCurrentySelected = item.isSelected

            // 判定：若当前是要选中的状态，且已达到最大限制，则拒绝操作
            if (!isCurrentySelected && selectRequireCount >= 2) {
                ToastUtils.show("最多只能选择2个")
                return@setOnItemClickListener
            }

            // 准备切换状态
            val newIsSelected = !isCurrentySelected
            // 更新计数器
            if (newIsSelected) {
                selectRequireCount++
            } else {
                selectRequireCount--
            }
            // 更新数据
            mBuddyRequireAdapter.data[position].isSelected = newIsSelected
            // 刷新当前项
            mBuddyRequireAdapter.notifyItemChanged(position)
        }

    }

    /**
     * Moves the selection flag from the old index to the new one in mCategoryAdapter and refreshes
     * both rows. It then clears the chosen rank and resets its label and icon before reloading
     * options. It assumes mSelectPosition is still a valid index in the adapter data.
     */
    private fun clickItem(data: PublicOrderRequirements, position: Int, isSpread: Boolean) {
        mCategoryAdapter.data[mSelectPosition].isSelected = false
        mCategoryAdapter.notifyItemChanged(mSelectPosition)

        mCategoryAdapter.data[position].isSelected = true
        mSelectPosition = position
        mCategoryAdapter.notifyItemChanged(mSelectPosition)

        if (isSpread) {
            // Simulates a tap on the collapse button, whose initEvent handler runs collapse on the
            // panel.
            binding?.ivUnSpread?.performClick()
        }

        mPublicOrderRequirements = data
        // A missing type gives 0, which getOptions rejects with a toast without changing
        // mSkillType.
        val type = data.type?.type ?: 0
        val name = data.type?.name ?: ""

        // A rank from the previous category must not carry over; the go handler then requires a
        // fresh pick when the new category has ranks.
        mSkillDuan = null
        binding?.tvDuan?.setText("点击选择")
        binding?.tvDuan?.setCompoundDrawables(AppResourcesUtil.getDrawableWithBounds(R.drawable.ic_add_more), null, null, null)
        getOptions(type, name)
    }

    /**
     * Restarts the SVGA view with endless looping (loops -1), stopping and clearing any earlier
     * run before the new load starts.
     */
    private fun playBigGiftToSVGA(giftUrl: String) {
        binding?.buddySvga?.apply {
            visibility = View.VISIBLE
            //循环次数
            loops = -1
            stopAnimation()
            clear()
        }
        val svgaConfig = hashMapOf<String, String>()
        // Maps avatars to keys head1 to head9; with four avatars, head1 to head4 are filled and
        // head5 to head9 are left out of the map.
        for (i in 1..9) {
            val key = "head$i"
            val value = avatarList.getOrNull(i - 1)
            if (value != null) svgaConfig[key] = value
        }
        binding?.buddySvga?.let { svgaA ->
            SvgaLoader.loadWithDynamicContent(
                this,
                giftUrl,
                svgaA,
                svgaConfig,
                null
            )
        }
    }

    /**
     * Router injection must come first so mType is set before initData reads it.
     */
    override fun onCreated() {
        ARouter.getInstance().inject(this)
        fullScreen()
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        // collapse and expand are the View extensions defined at the end of this class.
        binding?.ivUnSpread?.clickWithTrigger {
            binding?.llSpread?.collapse()
        }
        binding?.ivSpread?.clickWithTrigger {
            binding?.llSpread?.expand()
        }
        // Tapping the bottom overlay view collapses the expanded panel.
        binding?.viewBottom?.clickWithTrigger {
            binding?.ivUnSpread?.performClick()
        }
        // The picker lists rank names when the current options contain any ranks; otherwise it
        // lists the names in demandLists under the more-requirements title.
        binding?.rllAddDuan?.clickWithTrigger {
            val listData = mutableListOf<String>()
            var title = ""
            if (!mDemandOptionBean?.demandOption?.duan.isNullOrEmpty()) {
                mDemandOptionBean?.demandOption?.duan?.forEach {
                    listData.add(it.name ?: "")
                }
                title = "选择段位"
            } else {
                demandLists.forEach {
                    listData.add(it.name ?: "")
                }
                title = "更多要求"
            }

            // The picked text is matched against rank names to build mSkillDuan; if several ranks
            // share a name, the last match wins, and a picked demand name leaves mSkillDuan
            // unchanged.
            CustomDialogManager.showCustomPickDialog(this@AKeyFindBuddyActivity, title, listData) {
                binding?.tvDuan?.setCompoundDrawables(null, null, null, null)
                binding?.tvDuan?.setText(it)
                mDemandOptionBean?.demandOption?.duan?.forEach { duanList ->
                    if (it == (duanList.name ?: "")) {
                        mSkillDuan = SkillGameLevel(duanList.duan, duanList.type, duanList.name, duanList.isSelected)
                    }
                }
            }
        }

        // Checks run in order: a category must be loaded, then a rank is required only if the
        // current options list ranks.
        binding?.goFindLayout?.clickWithTrigger {
            if (mSkillType == 0) {
                ToastUtils.show("选择类型异常")
                return@clickWithTrigger
            }

            if (mSkillDuan == null && !mDemandOptionBean?.demandOption?.duan.isNullOrEmpty()) {
                ToastUtils.show("请选择段位")
                return@clickWithTrigger
            }

            val demandLs = mutableListOf<String>()
            // Collects the names of ticked chips; a null name is sent as an empty string.
            for (b in mBuddyRequireAdapter.data) {
                if (b.isSelected) {
                    demandLs.add(b.name ?: "")
                }
            }

            var sexType = 0
            for (b in btnSexView) {
                if (b?.isSelected == true) {
                    // Mapping depends on the button label matching these strings exactly; a label
                    // that matches none leaves the value at 0.
                    when (b.text) {
                        "不限" -> sexType = 0
                        "男生" -> sexType = 1
                        "女生" -> sexType = 2
                    }
                }
            }

            var orderType = 0
            for (b in btnOrderTipsView) {
                if (b?.isSelected == true) {
                    when (b.text) {
                        "只听语音" -> orderType = 1
                        "只看文字" -> orderType = 2
                    }
                }
            }


            findBuddyRightNow(mSkillType, sexType, orderType , demandLs)
        }
    }

    /**
     * Builds the request map: demand is added only when non-empty, and duan is added as a JSON
     * object with duan and name only when a rank was picked.
     */
    private fun findBuddyRightNow(
        skillType: Int,
        sex: Int,
        orderType: Int,
        demand: MutableList<String>?
    ) {
        val params = hashMapOf<String, Any>()
        params["skillType"] = skillType
        params["sex"] = sex
        params["orderType"] = orderType
        if (demand.isNullOrEmpty().not()) {
            params["demand"] = demand
        }
        mSkillDuan?.let {
            val jObject = JSONObject()
            jObject["duan"] = it.duan
            jObject["name"] = it.name
            params["duan"] = jObject
        }
        // The avatar list is handed over before the request, so OrderFloatingManager holds it even
        // if publishing fails.
        OrderFloatingManager.buudyAvatarList = avatarList
        // A non-null success marks the result as inPublish, stops the animation, stores it in
        // OrderFloatingManager, sets the skill name, opens the selection screen and finishes. A
        // null success does nothing.
        findBuddyModel.publishFindBuddyRightNow(params, {
            if (it != null) {
                //找搭子成功
                it.action = "inPublish"
                binding?.buddySvga?.stopAnimation()
                binding?.buddySvga?.clear()
                OrderFloatingManager.setFindBuddyRequirementsInfo(it)
                it.order?.skillName = mSkillTName
                ARouter.getInstance().build("/app/SelectBuddyActivtiy")
                    .withBoolean("params_find_buddy_request", true)
                    .navigation()
                finish()
            }
        }, {
            ToastUtils.show(it.errorMessage)
        })
    }

    /**
     * Loads the categories, resolves the initial selection, then requests options for it.
     */
    private fun initData() {
        viewModel.getRequirementOptions({
            it.flow?.let { flowList ->
                mFlow = flowList.filter { (it.type?.type ?: 0) > 0 }.toMutableList()
                if (!AppStringUtils.isCollectionEmpty(mFlow)) {
                    if (TextUtils.isEmpty(mType).not()) {
                        // When no entry matches, indexOf returns -1 and the selection stays at its
                        // current index (0 on first load).
                        val skillTypeItem = mFlow?.find { it.type?.type == mType.toSafeInt() }
                        val indexPosition = mFlow?.indexOf(skillTypeItem)
                        if (indexPosition != null && indexPosition >= 0) {
                            mSelectPosition = indexPosition
                        }
                    }
                    // Runs only for a non-empty list, so get(mSelectPosition) is reached with
                    // mSelectPosition at 0 or a found index.
                    mPublicOrderRequirements = mFlow?.get(mSelectPosition)
                    mFlow?.get(mSelectPosition)?.isSelected = true
                }
                mCategoryAdapter.setList(mFlow)
                mGameCategoryAdapter.setList(mFlow)
                //列表滚动到指定位置
                val size = mFlow?.size ?: 0
                // Scrolls only when the selection is at index 3 or later and inside the list,
                // aiming two items past it, e.g. size 10 and index 5 scroll to 7. The 300ms delay
                // gives the row time to lay out the new data.
                if (3 <= mSelectPosition && mSelectPosition < size) {
                    var scrollPosi = if (size - mSelectPosition >= 2) {
                        mSelectPosition + 2
                    } else if (size - mSelectPosition >= 1) {
                        mSelectPosition + 1
                    } else mSelectPosition

                    if (scrollPosi < 0) scrollPosi = 0
                    binding?.rySkillCategory?.postDelayed(
                        { binding?.rySkillCategory?.smoothScrollToPosition(scrollPosi) }, 300
                    )
                }
                // An empty list gives type 0, which getOptions rejects. The loading view is shown
                // only for a non-zero type because getOptions returns early for 0 and would never
                // dismiss it.
                var skillType = mFlow?.getOrNull(mSelectPosition)?.type?.type ?: 0
                var skillName = mFlow?.getOrNull(mSelectPosition)?.type?.name ?: ""
                if (skillType != 0) showLoading()
                getOptions(skillType, skillName)
            }
        }, {
            ToastUtils.show(it.errorMessage)
        })
        binding?.tvBuddyNum?.typeface = typeFace
    }

    /**
     * Rank chosen in the picker; reset by clickItem and sent as duan when non-null.
     */
    private var mSkillDuan: SkillGameLevel? = null
    /**
     * Category object for the current selection, set by initData and clickItem.
     */
    private var mPublicOrderRequirements: PublicOrderRequirements? = null

    /**
     * Rejects type 0 first. It stores the type and name before the request, so the go handler
     * already uses the new type while the response is pending.
     */
    private fun getOptions(skillType: Int, skillName: String) {
        if (skillType == 0) {
            ToastUtils.show("类型异常")
            return
        }
        mSkillTName = skillName
        mSkillType = skillType
        findBuddyModel.getRequirementOptions(skillType, { it ->
            dismissLoadingDialog()
            mDemandOptionBean = it
            // A null response leaves the previous chips and avatars in place, and with
            // mDemandOptionBean null the go handler no longer requires a rank.
            if (it == null) {
                return@getRequirementOptions
            }
            if (binding?.rclLayout?.isVisible == false) {
                binding?.rclLayout?.visibility = View.VISIBLE
            }
            //切换清空已选
            selectRequireCount = 0
            //更多标签
            val moreTitle = mDemandOptionBean?.demandOption?.duanTitle
            // The rank-row title is changed only when the response supplies a non-empty one.
            if (!TextUtils.isEmpty(moreTitle)) {
                binding?.tvMoreTitle?.text = moreTitle
            }
            //头像
            it.avatar?.let {
                // The avatars are replaced only when the response has an avatar list; otherwise
                // the previous avatars stay.
                avatarList.clear()
                avatarList.addAll(it)
            }
            // 需求清单
            val list = ArrayList<Conditions>()
            // Each demand string becomes an unticked chip, matching selectRequireCount being reset
            // to 0 above.
            it.demandOption?.demand?.forEach {
                list.add(Conditions(name = it, isSelected = false))
            }
            mBuddyRequireAdapter.setList(list)
            //段位
            duanLists.clear()
            mDemandOptionBean?.demandOption?.duan?.forEach {
                duanLists.add(SkillGameLevel(it.duan, it.type, it.name, it.isSelected))
            }

            // Replays the animation so it picks up the avatars just loaded.
            playBigGiftToSVGA("findbuddyhead.svga")
            // Rebuilds the waiting-count text from the new options.
            setBuddyNum()


        }, {
            dismissLoadingDialog()
            ToastUtils.show(it.errorMessage)
        })
    }

    /**
     * Stops and clears the looping SVGA so it does not keep running after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.buddySvga?.stopAnimation()
        binding?.buddySvga?.clear()
    }

    /**
     * 设置人数
     */
    private fun setBuddyNum() {
        // Writes the waiting count in its own colour at 20dp, then the fixed label text split over
        // two lines.
        SpanUtils.with(binding?.tvBuddyNum)
            .append(mDemandOptionBean?.buddyWaitCount.toString()).setForegroundColor(Color.parseColor("#6EECFB")).setFontSize(20, true)
            .append("位大神").append("\n").append("在线等你…").create()
    }

    /**
     * 收起
     */
    fun View.collapse() {
        // Returns early unless the view is visible. It animates the height from its current value
        // to 0 over 300ms while fading alpha to 0; at the end it hides the panel and the bottom
        // overlay, leaving layoutParams.height at 0 for expand to overwrite.
        if (this.visibility != View.VISIBLE) return
        val initialHeight = height
        ValueAnimator.ofInt(initialHeight, 0).apply {
            duration = 300
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                layoutParams.height = value
                requestLayout()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    this@collapse.visibility = View.GONE
                    binding?.viewBottom?.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            start()
        }
        animate().alpha(0f).setDuration(300).start()
    }

    /**
     * 展开
     */
    fun View.expand() {
        // Returns early if the view is already visible. It measures at the parent's exact width
        // with unspecified height to get the natural height, starts from height 0 and alpha 0,
        // then grows and fades in over 300ms.
        if (this.visibility == View.VISIBLE) return

        // 测量目标高度
        val parentView = parent as View
        measure(
            View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        val targetHeight = measuredHeight

        layoutParams.height = 0
        alpha = 0f
        visibility = View.VISIBLE
        binding?.viewBottom?.visibility = View.VISIBLE

        ValueAnimator.ofInt(0, targetHeight).apply {
            duration = 300
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                layoutParams.height = value
                requestLayout()
            }
            start()
        }
        animate().alpha(1f).setDuration(300).start()
    }
}
