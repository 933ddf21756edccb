/*
 * A full-screen bottom dialog for combining selected gifts. It loads level, experience and
 * guarantee counts from ChatViewModel, lets the user pick gifts through GiftKnapsackDialog, lets
 * them preview an added guarantee, and submits the request, then plays an animation and opens
 * FurnaceResultDialog. Data comes in through LiveData observers registered in initView and
 * initData. Gift selections come back as a SelectGiftEvent over EventBus, which is registered in
 * onCreate and unregistered in onDestroy. The guarantee fields are shared by the data observer,
 * both guarantee click handlers and onVideoComplete. playerView reports to this dialog as its
 * IEvaAnimListener, and danFurnace is hidden or shown around playerView's start and completion.
 */
package cn.calravio.chatroom.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomDialogFurnaceBinding
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.event.RefreshFurnaceEvent
import cn.calravio.chatroom.event.SelectGiftEvent
import cn.calravio.chatroom.utils.ShotUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.dialog.LoadingDialogFragment
import cn.calravio.common.utils.TUIConfig
import cn.calravio.common.utils.ToastUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.inter.OnEvaResourceClickListener
import com.yy.yyeva.mix.EvaResource
import com.yy.yyeva.util.ScaleType

import java.io.File
import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 炼丹
 */
class FurnaceDialog : DataBindingDialogFragment<ModuleChartroomDialogFurnaceBinding>(), IEvaAnimListener {


    /**
     * Resolved through Koin's fragment-scoped viewModel delegate, so every observer and request
     * here uses one instance for this dialog.
     */
    val chatViewModel: ChatViewModel by viewModel()

    /**
     * Diamond total of the current selection, copied from SelectGiftEvent.src and handed to
     * FurnaceResultDialog as "srcTotal".
     */
    private var srcTotal: String? = null

    //加入保底增加
    var floorPerAdd: String? = null
    /**
     * Guarantee ceiling taken from the server's floorTotal and refreshed after each result in
     * onVideoComplete. Previews never show more than this value.
     */
    var floorTotalMax: Int = 0
    /**
     * Stored guarantee points before any preview. The progress bar shows this value as primary
     * progress, and previews show as secondary progress on top of it.
     */
    var floorProgress: Int = 0
    //保底已用次数
    var usedFloorTimes: String? = null
    //保底次数
    var floorTimes: String? = null

    /**
     * Level and experience from before the current smelt. They are passed to FurnaceResultDialog
     * for comparison, then replaced with the new values, so the next result is compared with this
     * one.
     */
    private var originalCurrLv: String? = null
    private var originalCurrExp: String? = null

    /**
     * Created empty in initData, then refilled in place by onSelectGiftEvent. It is null only
     * before initData runs, and onRefreshFurnaceEvent then sends "[]".
     */
    var selectList: MutableList<GiftBean>? = null

    /**
     * Range values from getGiftSynthesisV2, passed to each GiftKnapsackDialog. They stay "0" until
     * that response arrives.
     */
    var minDiamonds: String = "0"
    var maxDiamonds: String = "0"

    /**
     * Holds only the knapsack opened from the knapsack button. onDestroy dismisses it if it is
     * still attached.
     */
    var giftKnapsackDialog: GiftKnapsackDialog? = null

    /**
     * The observers are registered before the request at the end, so the response cannot arrive
     * unobserved. The loading dialog shown here is closed by the getGiftSynthesisV2Complete
     * observer, which dismisses every LoadingDialogFragment among the child fragments.
     */
    private fun initData() {
        selectList = arrayListOf()

        chatViewModel.apiError.observe(this) {
            ToastUtils.showCenter(it.errorMessage)
        }

        chatViewModel.getGiftSynthesisV2Complete.observe(this) {
            if (isAdded) {
                val fragments = childFragmentManager.fragments
                for (fragment in fragments) {
                    if (fragment is LoadingDialogFragment) {
                        fragment.dismiss()
                    }
                }
            }
        }

        // Each null field becomes "0". BigDecimal(String) throws on any text that is not numeric,
        // and toInt drops the fraction, so "12.7" shows as 12.
        chatViewModel.getGiftSynthesisV2.observe(this) {
            minDiamonds = it?.min ?: "0"
            maxDiamonds = it?.max ?: "0"
            originalCurrExp = it?.currExp ?: "0"
            val currLvExp = it?.currLvExp ?: "0"
            originalCurrLv = it?.currLv ?: "0"
            val floor = it?.floor ?: "0"
            val floorTotal = it?.floorTotal ?: "0"
            floorTimes = it?.floorTimes ?: "0"
            usedFloorTimes = it?.usedFloorTimes ?: "0"

            floorPerAdd = it?.floorPerAdd ?: "0"

            // The level bar uses currExp over currLvExp. For example, "30" and "100" show as a bar
            // at 30 of 100 with "30/100".
            binding?.level?.text = "等级Lv.${originalCurrLv}"
            val currExpInt = BigDecimal(originalCurrExp).toInt()
            binding?.levelProgressBar?.max = BigDecimal(currLvExp).toInt()
            binding?.levelProgressBar?.progress = currExpInt
            binding?.levelProgressText?.text = "${originalCurrExp}/${currLvExp}"

            floorProgress = BigDecimal(floor).toInt()
            floorTotalMax = BigDecimal(floorTotal).toInt()

            binding?.guaranteeProgressBar?.max = floorTotalMax
            binding?.guaranteeProgressBar?.progress = floorProgress
            binding?.guaranteeProgressText?.text = "${floorProgress}/${floorTotalMax}"

            // This gives the remaining guarantee uses. For example, floorTimes "3" and
            // usedFloorTimes "1" give 2: the red tip shows and the label reads "(2/3)". If the
            // used count reaches or passes the total, the tip is hidden and the label reads
            // "(0/3)".
            val subtract = BigDecimal(floorTimes).subtract(BigDecimal(usedFloorTimes ?: "0"))
            if (subtract > BigDecimal.ZERO) {
                binding?.redTip?.visibility = View.VISIBLE
                binding?.guaranteeCheckBox?.text = "强化保底 (${subtract}/${floorTimes})"
            } else {
                binding?.redTip?.visibility = View.GONE
                binding?.guaranteeCheckBox?.text = "强化保底 (0/${floorTimes})"
            }

            binding?.supperGuarantee?.text = "加入强化保底 +${floorPerAdd}"
        }
        if (isAdded) {
            LoadingDialogFragment().show(childFragmentManager, "loading")
        }
        chatViewModel.getGiftSynthesisV2()
    }

    //Eva播放器
    internal fun initPlayerView() {
        binding?.apply {
            //视频播放类型
            playerView.setVideoMode(3)
            // 播放缩放方式
            playerView.setScaleType(ScaleType.FIT_CENTER)
            // 资源点击事件
            playerView.setOnResourceClickListener(object : OnEvaResourceClickListener {
                override fun onClick(resource: EvaResource) {
                }
            })
            // 设置播放监听
            playerView.setAnimListener(this@FurnaceDialog)
            play("furnace_workshop_x264.mp4")
        }
    }

    //Eva播放器 Dan
    fun initPlayerViewDan() {

        binding?.apply {
            //视频播放类型
            danFurnace.setVideoMode(3)
            // 播放缩放方式
            danFurnace.setScaleType(ScaleType.FIT_CENTER)
            // 资源点击事件
            danFurnace.setOnResourceClickListener(object : OnEvaResourceClickListener {
                override fun onClick(resource: EvaResource) {
                }
            })
            // 设置播放监听
            danFurnace.setAnimListener(object : IEvaAnimListener {
                override fun onVideoStart(isRestart: Boolean) {
                    lifecycleScope.launch {
                        danFurnace.visibility = View.VISIBLE
                    }
                }

                override fun onFailed(errorType: Int, errorMsg: String?) {
                }

                override fun onVideoComplete(lastFrame: Boolean) {
                }

                override fun onVideoDestroy() {
                }

                override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {
                }

                override fun onVideoRestart() {
                }
            })
            playDan("furnace_workshop_x264.mp4")
        }

    }

    /**
     * The bottom padding uses navigationBarsHeight, which depends on windowInsetsCompat.
     * onViewCreated sets that field before calling this method, otherwise the padding is 0.
     */
    private fun initView() {
        binding?.apply {
            root.setPadding(0, 0, 0, navigationBarsHeight)

            outSide.setOnClickListener {
                dismiss()
            }

            // This copies the animation asset off the main thread and then sets up danFurnace.
            loadFileDan()

            // The current min and max values are read when the button is tapped. Before the data
            // response arrives, both are "0".
            knapsack.setOnClickListener {
                if (isAdded) {
                    lifecycleScope.launch {
                        giftKnapsackDialog = GiftKnapsackDialog().apply {
                            arguments = Bundle().apply {
                                putString("minDiamonds", this@FurnaceDialog.minDiamonds)
                                putString("maxDiamonds", this@FurnaceDialog.maxDiamonds)
                            }
                        }
                        giftKnapsackDialog?.show(requireActivity().supportFragmentManager, "giftKnapsackDialog")
                    }
                }

            }

            // This toggles the guarantee preview, and does nothing when the data has not loaded or
            // no uses remain. Unchecking restores the stored floor as secondary progress. Checking
            // adds floorPerAdd to floorProgress: 50 + 30 shows "80/100" at once, while 80 + 30
            // exceeds 100 and is capped at 100 behind a confirmation dialog.
            buttonGuaranteeLayout.setOnClickListener {
                if (floorTimes.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                val subtract = BigDecimal(floorTimes).subtract(BigDecimal(usedFloorTimes ?: "0"))
                if (subtract > BigDecimal.ZERO) {
                    if (guaranteeCheckBox.isChecked) {
                        guaranteeCheckBox.isChecked = false

                        redTip?.visibility = View.VISIBLE
                        guaranteeCheckBox.text = "强化保底 (${subtract}/${floorTimes})"

                        supperGuarantee.text = "加入强化保底 +${floorPerAdd}"

                        guaranteeProgressBar.max = floorTotalMax
                        guaranteeProgressBar.progress = floorProgress
                        guaranteeProgressBar.secondaryProgress = floorProgress

                        guaranteeProgressText.text = "${floorProgress}/${floorTotalMax}"
                    } else {
                        redTip?.visibility = View.GONE
                        guaranteeCheckBox.text = "强化保底 (${subtract}/${floorTimes})"

                        // BigDecimal on floorPerAdd throws for text that is not numeric. Here a
                        // null value counts as 0.
                        var toInt = floorProgress + BigDecimal(floorPerAdd ?: "0").toInt()
                        if (toInt > floorTotalMax) {
                            toInt = floorTotalMax
                            if (isAdded) {
                                // The first callback undoes the preview: it unchecks the box,
                                // shows the red tip again and resets secondary progress to
                                // floorProgress. The second callback applies the capped value, for
                                // example "100/100". The red tip was already hidden above, before
                                // the user answers.
                                CommDialog().apply {
                                    setListener(
                                        "已达上限",
                                        "保底上限为${floorTotalMax}，此次操作将会超出上限，是否确认？",
                                        {
                                            redTip?.visibility = View.VISIBLE
                                            guaranteeCheckBox.isChecked = false
                                            guaranteeProgressBar.secondaryProgress = floorProgress
                                            guaranteeProgressText.text = "${floorProgress}/${floorTotalMax}"
                                        },
                                        {
                                            guaranteeCheckBox.isChecked = true
                                            supperGuarantee.text = "已强化，增强${floorPerAdd}点熔炼保底"
                                            guaranteeProgressBar.max = floorTotalMax
                                            guaranteeProgressBar.progress = floorProgress
                                            guaranteeProgressBar.secondaryProgress = toInt
                                            guaranteeProgressText.text = "${toInt}/${floorTotalMax}"
                                        },
                                        false, "我再想想", "确认强化"
                                    )
                                }.show(childFragmentManager, "guaranteeCommDialog")
                            }
                        } else {
                            guaranteeCheckBox.isChecked = true
                            supperGuarantee.text = "已强化，增强${floorPerAdd}点熔炼保底"
                            guaranteeProgressBar.max = floorTotalMax
                            guaranteeProgressBar.progress = floorProgress
                            guaranteeProgressBar.secondaryProgress = toInt
                            guaranteeProgressText.text = "${toInt}/${floorTotalMax}"
                        }
                    }
                }
            }

            // The checkbox listener does nothing, and the guarantee state is kept only in
            // isChecked and the progress bar.
            guaranteeCheckBox.setOnCheckedChangeListener { _, _ ->
                //Guarantee 保底
            }

            // The button is disabled before the remaining-uses check, so a tap with no uses left
            // still disables it. With uses left, it always checks the box rather than toggling it.
            supperGuarantee.setOnClickListener {
                if (floorTimes.isNullOrEmpty()) {
                    ToastUtils.showCenter("暂无数据")
                    return@setOnClickListener
                }
                supperGuarantee.isEnabled = false
                val subtract = BigDecimal(floorTimes).subtract(BigDecimal(usedFloorTimes ?: "0"))
                if (subtract > BigDecimal.ZERO) {
                    redTip?.visibility = View.GONE
                    guaranteeCheckBox.isChecked = true
                    guaranteeCheckBox.text = "强化保底 (${subtract}/${floorTimes})"

                    supperGuarantee.text = "已强化，增强${floorPerAdd}点熔炼保底"

                    // The preview adds floorPerAdd to the stored floor, capped at floorTotalMax, so
                    // 80 + 30 shows "100/100" here.
                    val toInt = minOf(floorProgress + BigDecimal(floorPerAdd ?: "0").toInt(), floorTotalMax)

                    guaranteeProgressBar.max = floorTotalMax
                    guaranteeProgressBar.progress = floorProgress
                    guaranteeProgressBar.secondaryProgress = toInt

                    guaranteeProgressText.text = "${toInt}/${floorTotalMax}"
                }
            }

            // This rule dialog, like the knapsack, is shown on the activity's fragment manager
            // instead of childFragmentManager.
            rule.setOnClickListener {
                if (isAdded) {
                    FurnaceRuleDialog().show(requireActivity().supportFragmentManager, "furnaceRuleDialog")
                }
            }

            // The completion observer is registered but does nothing when the dialog is attached.
            chatViewModel.synthesisV2Complete.observe(this@FurnaceDialog) {
                if (isAdded) {

                }
            }

            // Each smelt result clears the used selection and the guarantee, updates the floor
            // counts and plays the animation on playerView. Its completion, in onVideoComplete,
            // then reads synthesisV2.value to show the outcome.
            chatViewModel.synthesisV2.observe(this@FurnaceDialog, FurnaceDialogSynthesisResultHandler(this, this@FurnaceDialog))

            buttonSmelt.setOnClickListener {
                // The button stays disabled until gifts are picked again, so one tap sends one request.
                buttonSmelt.isEnabled = false
                submitSynthesis(this)
            }
        }
    }

    /**
     * Both loaders copy the same asset into the gift MP4 folder on the IO dispatcher and switch to
     * Main to set up a player. play and playDan then find the file at that path.
     */
    private fun loadFileDan() {
        lifecycleScope.launch(Dispatchers.IO) {
            ResourceUtils.copyFileFromAssets(
                "furnace/furnace_workshop_x264.mp4",
                TUIConfig.getGiftMp4Dir() + "/furnace/furnace_workshop_x264.mp4"
            )
            withContext(Dispatchers.Main) {
                initPlayerViewDan()
            }
        }
    }

    /**
     * The only caller of initPlayerView, so playerView and this dialog's animation callbacks are
     * set up only after this copy.
     */
    fun loadFile() {
        lifecycleScope.launch(Dispatchers.IO) {
            ResourceUtils.copyFileFromAssets(
                "furnace/furnace_workshop_x264.mp4",
                TUIConfig.getGiftMp4Dir() + "/furnace/furnace_workshop_x264.mp4"
            )
            withContext(Dispatchers.Main) {
                initPlayerView()
            }
        }
    }

    /**
     * The file existence check runs on IO, and playback starts on Main. If binding is gone by
     * then, the safe call skips playback.
     */
    private fun play(fileName: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val file = File(TUIConfig.getGiftMp4Dir() + "/furnace/" + fileName)
            if (file.exists()) {
                withContext(Dispatchers.Main) {
                    binding?.playerView?.startPlay(file)
                }
            }
        }
    }

    private fun playDan(fileName: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val file = File(TUIConfig.getGiftMp4Dir() + "/furnace/" + fileName)
            if (file.exists()) {
                withContext(Dispatchers.Main) {
                    binding?.danFurnace?.startPlay(file)
                }
            }
        }
    }

    override val mlayoutId: Int
        get() = R.layout.module_chartroom_dialog_furnace

    /**
     * Returns 0 until onViewCreated captures insets, and also when getRootWindowInsets returned
     * null because the content view was not attached.
     */
    val navigationBarsHeight: Int
        get() {
            if (windowInsetsCompat == null) {
                return 0
            }
            return windowInsetsCompat!!.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置样式为全屏
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
        EventBus.getDefault().register(this)
    }

    /**
     * Observers were attached with the fragment as owner, so removing them ends their callbacks
     * together with the selection list.
     */
    override fun onDestroy() {
        super.onDestroy()
        chatViewModel.synthesisV2Complete.removeObservers(this)
        chatViewModel.synthesisV2.removeObservers(this)
        chatViewModel.getGiftSynthesisV2Complete.removeObservers(this)
        chatViewModel.apiError.removeObservers(this)
        selectList?.clear()

        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws after the
        // state has been saved.
        if (giftKnapsackDialog != null && giftKnapsackDialog!!.isAdded && !giftKnapsackDialog!!.isRemoving) {
            giftKnapsackDialog!!.dismissAllowingStateLoss()
        }
        giftKnapsackDialog = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Set in onDismiss and cleared in onViewCreated. onVideoComplete checks it so that an
     * animation finishing after a dismiss does not open the result dialog.
     */
    private var isDismiss = false

    /**
     * The flag is set before super so that a completion callback running after this point already
     * sees it. A player is paused and stopped only if it is running, and its loop count is set to
     * 0.
     */
    override fun onDismiss(dialog: DialogInterface) {
        isDismiss = true
        super.onDismiss(dialog)
        if (isAdded) {
            ShotUtils.closeShot(requireActivity())
            binding?.apply {
                this.playerView?.apply {
                    if (isRunning()) {
                        pause()
                        // 关闭播放
                        stopPlay()
                        setLoop(0)
                    }
                }
                this.danFurnace?.apply {
                    if (isRunning()) {
                        pause()
                        // 关闭播放
                        stopPlay()
                        setLoop(0)
                    }
                }
            }
        }
    }

    /**
     * A playback failure is only logged, and the bars and result dialog are not updated.
     */
    override fun onFailed(errorType: Int, errorMsg: String?) {
        LogUtils.e("onFailed:errorType=${errorType} errorMsg=${errorMsg}")
    }

    /**
     * Reads the latest synthesisV2 value and redraws both bars, and setting secondary progress to
     * 0 clears any guarantee preview. For example, floor "40" and floorTotal "100" show "40/100".
     * A null value resets every field to "0".
     */
    override fun onVideoComplete(lastFrame: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            binding?.danFurnace?.visibility = View.VISIBLE
            val value = chatViewModel.synthesisV2.value
            val currLv = value?.info?.currLv ?: "0"
            val currExp = value?.info?.currExp ?: "0"
            val currLvExp = value?.info?.currLvExp ?: "0"
            binding?.level?.text = "等级Lv.${currLv}"
            val currExpInt = BigDecimal(currExp).toInt()
            binding?.levelProgressBar?.max = BigDecimal(currLvExp).toInt()
            binding?.levelProgressBar?.progress = currExpInt
            binding?.levelProgressText?.text = "${currExp}/${currLvExp}"

            val floor = value?.info?.floor ?: "0"
            val floorTotal = value?.info?.floorTotal ?: "0"
            floorProgress = BigDecimal(floor).toInt()
            floorTotalMax = BigDecimal(floorTotal).toInt()
            binding?.guaranteeProgressBar?.max = floorTotalMax
            binding?.guaranteeProgressBar?.progress = floorProgress
            binding?.guaranteeProgressBar?.secondaryProgress = 0
            binding?.guaranteeProgressText?.text = "${floorProgress}/${floorTotalMax}"
            // The result dialog opens only when the dialog is attached, resumed and not dismissed,
            // and only when a result exists. The baseline is advanced only in that case.
            if (isAdded && isResumed && !isDismiss) {
                if (value != null) {
                    FurnaceResultDialog().apply {
                        arguments = Bundle().apply {
                            putString("srcTotal", this@FurnaceDialog.srcTotal)
                            putParcelable("synthesisV2", value)
                            putString("originalCurrLv", this@FurnaceDialog.originalCurrLv)
                            putString("originalCurrExp", this@FurnaceDialog.originalCurrExp)
                        }
                    }.show(
                        childFragmentManager
                        , "furnaceResultDialog"
                    )
                    originalCurrLv = value.info?.currLv
                    originalCurrExp = value.info?.currExp
                }
            }
        }
    }

    override fun onVideoDestroy() {
    }

    override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {
    }

    /**
     * playerView starting hides danFurnace after 400 ms, and onVideoComplete shows it again.
     */
    override fun onVideoStart(isRestart: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(400)
            binding?.danFurnace?.visibility = View.INVISIBLE
        }
    }

    override fun onVideoRestart() {
    }

    /**
     * This rebuilds the current selection as a JSON array of giftId and num, then opens a new
     * GiftKnapsackDialog with it as detailJson. The new dialog is not kept in giftKnapsackDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFurnaceEvent(event: RefreshFurnaceEvent?) {
        if (isAdded) {
            lifecycleScope.launch {
                val mutableListOf: MutableList<JSONObject>?
                if (selectList == null) {
                    mutableListOf = null
                } else {

                    mutableListOf = mutableListOf<JSONObject>().apply {
                        selectList?.forEach {
                            add(JSONObject().apply {
                                put("giftId", it.giftId)
                                // A null selectNum becomes "0". BigDecimal.toString keeps the
                                // scale, so "3.0" stays "3.0".
                                put("num", BigDecimal(it.selectNum ?: "0").toString())
                            })
                        }
                    }
                }

                // Stays "[]" when selectList is null or serialization throws. An empty list also
                // serializes to "[]".
                var toJson = "[]"
                if (mutableListOf != null) {
                    try {
                        val jsonString = JSON.toJSONString(mutableListOf)
                        toJson = jsonString
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                GiftKnapsackDialog().apply {
                    arguments = Bundle().apply {
                        putString("minDiamonds", this@FurnaceDialog.minDiamonds)
                        putString("maxDiamonds", this@FurnaceDialog.maxDiamonds)
                        putString("detailJson", toJson)
                    }
                }.show(
                    requireActivity().supportFragmentManager,
                    "giftKnapsackDialog"
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The selection is copied into the existing list. A null list keeps the old selection, but
     * srcTotal and the summary text are overwritten anyway, and a null event shows "null" in the
     * text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectGiftEvent(event: SelectGiftEvent?) {
        event?.list?.let {
            selectList?.clear()
            selectList?.addAll(it)
        }
        srcTotal = event?.src
        val desc =
            "已选择${event?.list?.size}个，共计${event?.src}钻石"

        binding?.desc?.text = desc

        // Re-enables the smelt button that was disabled on submit, along with the guarantee row.
        binding?.buttonSmelt?.isEnabled = true
        binding?.buttonGuaranteeLayout?.isEnabled = true

        ToastUtils.showCenter("选择礼物成功")
    }

    /**
     * Captured once in onViewCreated from the activity's content view, and read by
     * navigationBarsHeight.
     */
    private var windowInsetsCompat: WindowInsetsCompat? = null

    /**
     * Insets are read first, then isDismiss is reset, then initView sets up listeners and the
     * result observer, and then initData starts the request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isAdded) {
            windowInsetsCompat =
                ViewCompat.getRootWindowInsets(requireActivity().findViewById<View>(android.R.id.content)!!)
        }
        isDismiss = false
        initView()
        initData()
    }

    /**
     * Runs on every start. It makes the window transparent, removes the dim, pins the window to
     * the bottom and sets it to match parent in both directions.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = window.attributes
            layoutParams.dimAmount = 0.0f
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT // 全屏宽度
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT // 全屏高度
            layoutParams.windowAnimations = R.style.DialogAnimation
            window.attributes = layoutParams
        }
    }
}
