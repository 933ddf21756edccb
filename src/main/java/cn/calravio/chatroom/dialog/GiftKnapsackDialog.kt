/*
 * Shows a bottom-anchored backpack panel where the user picks owned gifts and quantities, then
 * posts the selection if its diamond total falls inside a range passed in the arguments.
 * onViewCreated reads the bounds and a JSON list of preselected gift ids and counts, wires the
 * pager grid, the adapter callbacks and the send button, then observes chatViewModel.giftEntity
 * and calls giftBackpack to load data. When gifts arrive they are filtered, preselected ones are
 * marked, and the result replaces the one list that both the fragment and the inner adapter read
 * and mutate. Every selection or count change rewrites select/selectNum on those GiftBean objects
 * and calls calculate, which sums the selection off the main thread and updates the send button
 * and total on the main thread. Quantity typing works by adding an EditText as the second child of
 * a cell's inputNumLayout, and several paths remove that child to return cells to their normal
 * look.
 */
package cn.calravio.chatroom.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.SparseArray
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGiftKnapsackBinding
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.event.GiftEvent
import cn.calravio.chatroom.event.SelectGiftEvent
import cn.calravio.chatroom.utils.GiftAnimationUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager

import java.math.BigDecimal
import java.text.DecimalFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.setTextToDinABold

@SuppressLint("NotifyDataSetChanged")
class GiftKnapsackDialog :
    DataBindingDialogFragment<ModuleChartroomDialogGiftKnapsackBinding>() {
    /**
     * The same ArrayList instance is handed to GiftBannerAdapter, so clear/addAll here change the
     * adapter's data directly, and the adapter must be notified after each change.
     */
    val list = arrayListOf<GiftBean>()
    /**
     * Resolved through Koin's viewModel delegate on first access.
     */
    val chatViewModel: ChatViewModel by viewModel()
    /**
     * Raw preselection JSON from the arguments; defaults to "[]" and is only used to build
     * selectMapList.
     */
    private var detailJson: String? = null
    private var layoutManager: PagerGridLayoutManager? = null
    internal var giftBannerAdapter: GiftBannerAdapter? = null
    /**
     * Parsed preselection entries, each read for its "giftId" and "num" keys; it stays null if
     * parsing throws on first creation, and then nothing is preselected.
     */
    internal var selectMapList: List<Map<String, Any>?>? = null

    init {
        // Runs at construction, before any view or window exists.
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    // 可送出礼物总钻石数的下限
    internal var minDiamonds: String = "0"

    // 可送出礼物总钻石数的上限
    internal var maxDiamonds: String = "0"

    // 计算选中礼物的钻石总数，并据此更新发送按钮状态与总数显示
    internal fun calculate() {
        // The coroutine works on a snapshot of the list; the GiftBean objects themselves are still
        // the shared ones.
        val items = list.toList()
        lifecycleScope.launch(Dispatchers.IO) {
            //计算送出多少钻石
            val selectList = items.filter {
                // A null select counts as not selected.
                it.select ?: false
            }.toMutableList()
            //创建一个 BigDecimal 对象 sendPrice，用于存储送礼物的总金额。
            val sendPrice = selectList.fold(BigDecimal("0")) { acc, currentValue ->
                val count = BigDecimal(currentValue.selectNum ?: "0")
                val price = BigDecimal(currentValue.diamonds ?: "0")
                // Each line total is truncated to two decimals before it is added, e.g. diamonds
                // "1.005" times selectNum "3" gives 3.015, kept as 3.01; a null count or price
                // counts as 0, and a non-numeric string makes the BigDecimal constructor throw
                // inside the coroutine.
                val total = acc.add(price.multiply(count).setScale(2, BigDecimal.ROUND_DOWN))
                total
            }
            // View updates must go back to the main thread; binding may already be null if the
            // view is gone.
            withContext(Dispatchers.Main) {
                // Sending is only possible with at least one selected gift, whatever its count.
                binding?.btnSend?.isEnabled = selectList.size > 0
                // "0.##" drops trailing zeros, so 12.50 shows as "12.5" and 30.00 as "30".
                val df = DecimalFormat("0.##")
                binding?.textZSCount?.setTextToDinABold(df.format(sendPrice))
            }
        }
    }

    override val mlayoutId: Int get() = R.layout.module_chartroom_dialog_gift_knapsack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with the unregister in onDestroy; EventBus requires the
        // class to have at least one @Subscribe method, which onGiftEvent supplies.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the adapter shares this list, clearing it also empties the adapter's data.
        list.clear()
        selectMapList = null
        // Dropping the callbacks releases lambdas that capture the fragment's list and binding.
        giftBannerAdapter?.addNumClickListener = null
        giftBannerAdapter?.subtractClickListener = null
        giftBannerAdapter?.addInputViewClickListener = null
        giftBannerAdapter?.afterTextChanged = null
        // Removes the observer registered below with the fragment itself as lifecycle owner.
        chatViewModel.giftEntity.removeObservers(this)
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(event: GiftEvent) {

    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        dialogWindow?.setBackgroundDrawableResource(android.R.color.transparent)
        val lp = dialogWindow?.attributes
        // Applied in onStart because the dialog window exists by then; bottom gravity, full width
        // and the app screen height make the panel cover the screen with no dimming.
        lp?.dimAmount = 0.0f // 去除黑色背景 不变暗
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ScreenUtils.getAppScreenHeight()
        lp?.windowAnimations = R.style.DialogAnimation
        dialogWindow?.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 获取参数
        minDiamonds = arguments?.getString("minDiamonds") ?: "0"
        maxDiamonds = arguments?.getString("maxDiamonds") ?: "0"
        detailJson = arguments?.getString("detailJson") ?: "[]"
        try {
            // On malformed JSON the exception is only printed and selectMapList keeps its previous
            // value.
            selectMapList = JSON.parseObject(detailJson, object : TypeReference<List<Map<String, Any>?>>() {})
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding?.apply {
            // Tapping outside first strips any inline editor from the visible cells, hides the
            // keyboard, and then closes the dialog.
            outSide.setOnClickListener {
                //移除输入框
                for (index in 0..<recyclerView.childCount) {
                    // Only attached children are visited; cells that were recycled lose their
                    // editor in the adapter's full bind. Every child must contain inputNumLayout,
                    // otherwise the non-null assertion throws.
                    val card = recyclerView.getChildAt(index).findViewById<FrameLayout>(R.id.inputNumLayout)!!
                    // Index 1 is the EditText added by the input callback; index 0 is the layout's
                    // own content.
                    if (card.childCount > 1) card.removeView(card.getChildAt(1))
                }
                if (isAdded) {
                    KeyboardUtils.hideSoftInput(hideEditText)
                }
                dismiss()
            }

            // Two rows by four columns paged horizontally gives eight gifts per page, e.g. 11
            // gifts make 2 pages.
            layoutManager = PagerGridLayoutManager(2, 4, RecyclerView.HORIZONTAL)
            /**
             * 分页数据改变监听
             */
            layoutManager?.setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
                override fun onPagerCountChanged(pagerCount: Int) {
                    // The indicator is rebuilt whenever the page count changes, such as after the
                    // list is replaced.
                    circleIndicator?.initIndicator(pagerCount)
                }

                override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
                    // Switching pages closes any open editor so none is left on an off-screen
                    // cell.
                    circleIndicator?.setSelectedPage(currentPagerIndex)
                    //移除输入框
                    for (index in 0..<recyclerView.childCount) {
                        val card = recyclerView.getChildAt(index).findViewById<FrameLayout>(R.id.inputNumLayout)!!
                        if (card.childCount > 1) card.removeView(card.getChildAt(1))
                    }
                    if (isAdded) {
                        KeyboardUtils.hideSoftInput(hideEditText)
                    }
                }
            })
            recyclerView.layoutManager = layoutManager
            giftBannerAdapter = GiftBannerAdapter(list)
            recyclerView.adapter = giftBannerAdapter
            /**
             * 礼物选中监听
             */
            giftBannerAdapter?.setOnItemClickListener { adapter, view, position ->
                val item = list[position]
                // Tapping toggles selection: selecting sets selectNum to the full owned count
                // (owning 5 selects 5); deselecting removes the cell's editor and resets selectNum
                // to "0" so it adds nothing to the total.
                val select = item.select ?: false
                val num = item.num
                item.select = !select
                if (item.select == true) {
                    item.selectNum = num
                } else {
                    val card = view.findViewById<FrameLayout>(R.id.inputNumLayout)!!
                    if (card.childCount > 1) {
                        card.removeView(card.getChildAt(1))
                    }
                    item.selectNum = "0"
                }
                // The "item_bg" payload makes the payload convert overload swap only the
                // background and visibility instead of rebinding the whole cell.
                adapter.notifyItemChanged(position, "item_bg")
                calculate()
            }
            /**
             *礼物数量输入框点击监听
             */
            giftBannerAdapter?.addInputViewClickListener = { adapter, view, position ->
                val num = list[position].selectNum ?: "0"
                for (index in 0..<recyclerView.childCount) {
                    // Any editor in another cell is removed first, so at most one EditText exists
                    // at a time.
                    val card = recyclerView.getChildAt(index).findViewById<FrameLayout>(R.id.inputNumLayout)!!
                    if (card.childCount > 1) card.removeView(card.getChildAt(1))
                }
                if (view is FrameLayout) {
                    // The cell's count label, kept in step with the editor by the watcher below.
                    val textNum = view.findViewById<TextView>(R.id.inputNum)!!
                    val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // A fresh editor is built on each tap, filled with the current selectNum and
                    // with the cursor placed at the end.
                    val editText = EditText(requireActivity())
                    editText.setPadding(0, 0, 0, 0)
                    editText.setText(num)
                    editText.setBackgroundColor(Color.parseColor("#2F4566"))
                    editText.setSelection(num.length)
                    editText.gravity = Gravity.CENTER
                    editText.setTextColor(Color.parseColor("#ffffff"))
                    editText.textSize = 12f
                    // Digits only, so typed values are non-negative whole numbers.
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                    val textWatcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        // Leading zeros are stripped one per pass, because setText re-enters this
                        // watcher: "007" becomes "07" and then "7", while a lone "0" becomes "1".
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            val str = s?.toString()
                            LogUtils.e("str=$str")
                            if (str?.isNotEmpty() == true) {
                                if (str.startsWith("0")) {
                                    //首位为0且不是纯一个0 0的情况
                                    if (str.length >= 2) {
                                        val newStr = str.substring(1, str.length)
                                        editText.setText(newStr)
                                        editText.setSelection(newStr.length)
                                    } else {
                                        //纯0的情况
                                        editText.setText("1")
                                        editText.setSelection(1)
                                    }
                                }
                            }
                        }

                        // Typed values are capped at the owned count: owning 5 and typing "8"
                        // shows a toast and resets model, label and editor to "5"; the reset
                        // re-enters the watcher, which then accepts 5.
                        override fun afterTextChanged(s: Editable?) {
                            val str = s?.toString()
                            LogUtils.e("str=$str")
                            if (str?.isNotEmpty() == true) {
                                // A null owned count caps the value at "1".
                                val max = list[position].num ?: "1"
                                val selectNum = list[position].selectNum ?: "0"
                                // Only logs the comparison; it has no effect on the result.
                                LogUtils.e("compareTo:" + BigDecimal(selectNum).compareTo(BigDecimal(max)))
                                if (BigDecimal(str).compareTo(BigDecimal(max)) <= 0) {
                                    list[position].selectNum = str
                                    textNum.text = str
                                } else {
                                    ToastUtils.showCenter("不可超过拥有个数")
                                    //不能超过拥有数量 默认填充拥有数量
                                    list[position].selectNum = max
                                    textNum.text = max
                                    editText.setText(max)
                                    editText.setSelection(max.length)
                                }
                            } else {
                                // "为空"的判断
                                //不能为空 默认填充1
                                list[position].selectNum = "1"
                                // The editor itself stays empty while the model and the label show
                                // 1.
                                textNum.text = "1"
                            }
                            // Runs after every change, including programmatic resets, so one edit
                            // can launch several recalculations.
                            calculate()
                        }
                    }
                    editText.addTextChangedListener(textWatcher)
                    // Focus and touch both stop the parent pager from intercepting gestures while
                    // the editor is in use.
                    editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            //让父容器不拦截事件
                            editText.parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    editText.setOnTouchListener { v, ev ->
                        when (ev.action) {
                            MotionEvent.ACTION_DOWN -> {
                                //让父容器不拦截事件
                                v.parent.requestDisallowInterceptTouchEvent(true)
                            }

                            MotionEvent.ACTION_MOVE -> {
                                v.parent.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                        // Returning false leaves normal EditText touch handling in place.
                        false
                    }
                    editText.layoutParams = layoutParams
                    // Added as the second child covering the cell's count; this is the child that
                    // the removal loops target.
                    view.addView(editText)
                    KeyboardUtils.showSoftInput(editText)
                }
            }
            /**
             * 礼物数量减少监听
             */
            giftBannerAdapter?.subtractClickListener = { adapter, view, position ->
                try {
                    val num = list[position].selectNum ?: "0"
                    // Decrements only while the count is above 1, so the button never goes below
                    // 1; a count of "1" stays "1".
                    if (BigDecimal(num).compareTo(BigDecimal.ONE) == 1) {
                        val newNum = BigDecimal(num).subtract(BigDecimal.ONE).toString()
                        list[position].selectNum = newNum
                        // The "refNum" payload updates only the count label.
                        adapter.notifyItemChanged(position, "refNum")
                        // The view passed here is the cell's itemView, so its editor, if open, is
                        // found and mirrored; setting its text also runs the watcher, which writes
                        // selectNum again and recalculates.
                        val card = view.findViewById<FrameLayout>(R.id.inputNumLayout)!!
                        if (card.childCount > 1) {
                            val editText = card.getChildAt(1)
                            (editText as? EditText)?.setText(newNum)
                            (editText as? EditText)?.setSelection(newNum.length)
                        }
                    }
                    calculate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            /**
             * 文本输入改变监听
             */
            giftBannerAdapter?.afterTextChanged = {

            }
            /**
             * 礼物数量增加监听
             */
            giftBannerAdapter?.addNumClickListener = { adapter, view, position ->
                try {
                    // A null owned count becomes "0", which blocks every increment.
                    val max = list[position].num ?: "0"
                    val num = list[position].selectNum ?: "0"
                    // Increments only while below the owned count, e.g. owning 3 and already at 3
                    // shows the toast instead.
                    if (BigDecimal(num).compareTo(BigDecimal(max)) < 0) {
                        val newNum = BigDecimal(num).add(BigDecimal.ONE).toString()
                        list[position].selectNum = newNum
                        adapter.notifyItemChanged(position, "refNum")
                        val card = view.findViewById<FrameLayout>(R.id.inputNumLayout)!!
                        if (card.childCount > 1) {
                            val editText = card.getChildAt(1)
                            (editText as? EditText)?.setText(newNum)
                            (editText as? EditText)?.setSelection(newNum.length)
                        }
                    } else {
                        ToastUtils.showCenter("不可超过拥有个数")
                    }
                    calculate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * 送出监听
             */
            btnSend.setOnClickListener {
                //判断选中礼物的钻石总数是否在区间范围内
                val items = list.toList()
                // The total is recomputed with the same truncation as calculate from a fresh
                // snapshot, rather than read from the displayed text.
                lifecycleScope.launch(Dispatchers.IO) {
                    val selectList = items.filter {
                        it.select ?: false
                    }.toMutableList()
                    //创建一个 BigDecimal 对象 sendPrice，用于存储送礼物的总金额。
                    val sendPrice = selectList.fold(BigDecimal("0")) { acc, currentValue ->
                        val count = BigDecimal(currentValue.selectNum ?: "0")
                        val price = BigDecimal(currentValue.diamonds ?: "0")
                        val total = acc.add(price.multiply(count).setScale(2, BigDecimal.ROUND_DOWN))
                        total
                    }
                    withContext(Dispatchers.Main) {
                        // Both bounds are inclusive: with min "10" and max "100", totals of 10 and
                        // 100 pass while 9.99 fails; a non-numeric bound makes BigDecimal throw.
                        if (sendPrice.compareTo(BigDecimal(minDiamonds)) >= 0 && sendPrice.compareTo(BigDecimal(maxDiamonds)) <= 0) {
                            val df = DecimalFormat("0.##")
                            // Posts the formatted total together with the selected GiftBean
                            // objects, which are the same instances held in list.
                            EventBus.getDefault().post(SelectGiftEvent(df.format(sendPrice), selectList))
                            if (isAdded) {
                                KeyboardUtils.hideSoftInput(hideEditText)
                            }
                            dismiss()
                        } else {
                            //选择特定区间范围内
                            ToastUtils.showCenter("请选择${minDiamonds}-$maxDiamonds" + "钻石礼物")
                            if (isAdded) {
                                //移除输入框
                                for (index in 0..<recyclerView.childCount) {
                                    val card = recyclerView.getChildAt(index).findViewById<FrameLayout>(R.id.inputNumLayout)!!
                                    if (card.childCount > 1) card.removeView(card.getChildAt(1))
                                }
                                KeyboardUtils.hideSoftInput(hideEditText)
                            }
                        }
                    }
                }
            }
        }
        // The observer uses the fragment as owner and is removed explicitly in onDestroy.
        chatViewModel.giftEntity.observe(this) { entity ->
            if (entity != null) {
                // A null entity or list leaves the current grid unchanged.
                entity.list?.let {
                    lifecycleScope.launch(Dispatchers.IO) {
                        //过滤零钻石及 bag 类别的礼物
                        // Gifts worth 0 diamonds or less, and the "bag" category, never appear in
                        // the grid.
                        val nonZeroList = it.filter { item -> BigDecimal(item.diamonds ?: "0").compareTo(BigDecimal.ZERO) == 1 && item.category != "bag" }
                        // Each preselection entry is matched to a gift by string equality of
                        // giftId; a match is selected with the entry's num, which may be null, and
                        // with duplicate entries for one id the last one wins.
                        if (selectMapList != null) {
                            nonZeroList.forEach { item ->
                                selectMapList?.forEach {
                                    val giftID = it?.get("giftId")?.toString()
                                    val num = it?.get("num")?.toString()
                                    if (giftID.equals(item.giftId)) {
                                        //是选中的
                                        item.select = true
                                        item.selectNum = num
                                    }
                                }
                            }
                        }
                        withContext(Dispatchers.Main) {
                            // The shared list is replaced on the main thread before the adapter is
                            // notified, then calculate recomputes the total for any preselected
                            // gifts.
                            list.clear()
                            list.addAll(nonZeroList)
                            calculate()
                            giftBannerAdapter?.notifyDataSetChanged()
                            val size = list.size
                            // The empty state shows when nothing is left after filtering.
                            if (size == 0) {
                                binding?.emptyView?.visibility = View.VISIBLE
                                binding?.emptyText?.text = "~背包空空如也~"
                            } else {
                                binding?.emptyView?.visibility = View.GONE
                                binding?.emptyText?.text = "~背包空空如也~"
                            }
                        }
                    }
                }
            }
        }
        // Starts the load with empty parameters; the result comes back through the giftEntity
        // observer above.
        chatViewModel.giftBackpack(linkedMapOf())
    }

    /**
     * An inner class, so its bind code reaches the fragment's members; the list given to it is the
     * fragment's own list.
     */
    inner class GiftBannerAdapter(val list: MutableList<GiftBean>) :
        BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.module_chartroom_item_gift_knapsack, list) {
        /**
         * Set by the fragment and invoked from the click handlers in convert with the adapter, a
         * view and the position captured at bind time.
         */
        var addNumClickListener: OnItemClickListener? = null
        var subtractClickListener: OnItemClickListener? = null
        var addInputViewClickListener: OnItemClickListener? = null
        var afterTextChanged: ((s: Editable?) -> Unit)? = null
        private val textWatcherList = SparseArray<TextWatcher>()

        /**
         * Partial-update overload: only the "refNum" and "item_bg" payloads are acted on, and the
         * entry is read from list by holder.adapterPosition.
         */
        override fun convert(holder: BaseViewHolder, item: GiftBean, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            val adapterPosition = holder.adapterPosition
            val data = list[adapterPosition]
            payloads.forEach { payload ->
                when (payload.toString()) {
                    "refNum" -> {
                        val textNum = holder.getView<TextView>(R.id.inputNum)
                        textNum.text = data?.selectNum
                    }

                    "item_bg" -> {
                        val textNum = holder.getView<TextView>(R.id.inputNum)
                        val rootLayout = holder.getView<ConstraintLayout>(R.id.rootView)
                        val inputLayout = holder.getView<Group>(R.id.inputGroup)
                        val giftName = holder.getView<TextView>(R.id.giftName)
                        val giftPrice = holder.getView<TextView>(R.id.giftPrice)
                        // Mirrors the full bind's selection branch and also refreshes the count
                        // label when the cell becomes selected.
                        if (item.select == true) {
                            inputLayout.visibility = View.VISIBLE
                            giftName.visibility = View.GONE
                            giftPrice.visibility = View.GONE
                            rootLayout.setBackgroundResource(R.drawable.bg_shape_gift_select_01)
                            textNum.text = data?.selectNum
                        } else {
                            giftName.visibility = View.VISIBLE
                            giftPrice.visibility = View.VISIBLE
                            inputLayout.visibility = View.GONE
                            rootLayout.setBackgroundResource(android.R.color.transparent)
                        }
                    }
                }
            }
        }

        /**
         * Full bind, used on first display and after notifyDataSetChanged.
         */
        override fun convert(holder: BaseViewHolder, item: GiftBean) {
            // Captured once per full bind, so the click callbacks receive the index that was
            // current when the cell was last fully bound.
            val adapterPosition = holder.adapterPosition
            val rootLayout = holder.getView<ConstraintLayout>(R.id.rootView)
            val giftType = holder.getView<ImageView>(R.id.giftType)
            val giftImage = holder.getView<ImageView>(R.id.giftImage)
            val giftName = holder.getView<TextView>(R.id.giftName)
            val giftPrice = holder.getView<TextView>(R.id.giftPrice)
            val giftNum = holder.getView<TextView>(R.id.packGiftNum)
            val inputLayout = holder.getView<Group>(R.id.inputGroup)
            val inputLayout02 = holder.getView<FrameLayout>(R.id.inputNumLayout)
            val subtractBtn = holder.getView<ImageView>(R.id.subtract)
            val textNum = holder.getView<TextView>(R.id.inputNum)
            val addBtn = holder.getView<ImageView>(R.id.addNum)
            // Enlarges the tap areas of the input area and the plus and minus buttons by 50 on
            // every side.
            GiftAnimationUtils.expandTouchArea(inputLayout02, 50, 50, 50, 50)
            GiftAnimationUtils.expandTouchArea(addBtn, 50, 50, 50, 50)
            GiftAnimationUtils.expandTouchArea(subtractBtn, 50, 50, 50, 50)
            // A horizontal scroll inside a cell keeps the pager from taking over its drags;
            // returning false leaves normal scrolling intact.
            holder.getView<HorizontalScrollView>(R.id.scrollView).setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        //让父容器不拦截事件
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                false
            }
            //有editText先移除 强制恢复正常布局
            if (inputLayout02.childCount > 1) inputLayout02.removeView(inputLayout02.getChildAt(1))
            textNum.textSize = 12f
            // Shows selectNum, which is "0" or null unless the gift has been selected or
            // preselected.
            textNum.setTextToDinABold(item.selectNum)
            val tag = item.tag
            val coverUrl = item.coverUrl
            val preview = item.diamonds
            val name = item.name
            val type = item.category
            //礼物图标
            GlideUtils.loadImage(context, coverUrl, giftImage, 56f, R.drawable.moudule_chart_room_load_image_placeholder_black)
            //礼物类型标签
            GlideUtils.loadImage(context, tag, giftType)
            //礼物名字
            giftName.text = name
            //拥有数量
            giftNum.visibility = View.VISIBLE
            // Owned counts above 10000 are divided by 10000 and truncated to two decimals with a
            // "w" suffix: 123456 gives "12.34w" and 20001 gives "2w", while exactly 10000 is shown
            // as is.
            val num = item.num ?: "0"
            //超过一万时以“w”为单位显示
            if (BigDecimal(num).compareTo(BigDecimal("10000")) > 0) {
                val inTenThousands = BigDecimal(item.num ?: "0").divide(BigDecimal("10000"), 2, BigDecimal.ROUND_DOWN)
                val df = DecimalFormat("0.##")
                giftNum.setTextToDinABold(df.format(inTenThousands) + "w")
            } else {
                giftNum.setTextToDinABold(item.num)
            }
            //钻石
            val price = String.format("%s", "$preview" + "钻石")
            giftPrice.text = price
            // The selected style hides the name and price and shows the quantity controls.
            if (item.select == true) {
                //选中的
                inputLayout.visibility = View.VISIBLE
                giftName.visibility = View.GONE
                giftPrice.visibility = View.GONE
                rootLayout.setBackgroundResource(R.drawable.bg_shape_gift_select_01)
            } else {
                giftName.visibility = View.VISIBLE
                giftPrice.visibility = View.VISIBLE
                inputLayout.visibility = View.GONE
                rootLayout.setBackgroundResource(android.R.color.transparent)
            }

            inputLayout02.setOnClickListener {
                // The input area passes itself as the view, because the fragment only adds an
                // editor when that view is a FrameLayout; the plus and minus buttons pass the
                // whole itemView instead.
                addInputViewClickListener?.onItemClick(this, inputLayout02, adapterPosition)
            }
            subtractBtn.setOnClickListener {
                subtractClickListener?.onItemClick(this, holder.itemView, adapterPosition)
            }
            addBtn.setOnClickListener {
                addNumClickListener?.onItemClick(this, holder.itemView, adapterPosition)
            }
        }
    }
}
