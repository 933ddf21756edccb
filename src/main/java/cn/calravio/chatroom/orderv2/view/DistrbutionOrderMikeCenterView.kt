/*
 * Shows the center panel of a distribution-order room and switches between a waiting display, a
 * host-and-guest communication notice, order details, an audition view and a checkout panel, based
 * on an integer step. The host activity's view model drives it: orderStep and playRippleFill call
 * setStep, and dialogRequirements feeds setIncome. setStep stores the step, request and item in
 * fields, then calls one show method that hides the other sub-views and sets a title drawable. The
 * activity is also asked for mic state and for a fallback request. An idle SVGA animation plays
 * while waiting, and svgaLoadVersion makes callbacks from superseded loads do nothing.
 */
package cn.calravio.chatroom.orderv2.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.databinding.DistrbutionMikeCenterLayoutBinding
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RequirementsInfo
import cn.calravio.chatroom.vm.ChatViewModel2
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.calculateActualSize
import cn.calravio.common.extension.value
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.SimpleSVGALoaderCallback
import cn.calravio.common.utils.SvgaLoader

import com.blankj.utilcode.util.SpanUtils

import kotlin.math.roundToInt

class DistrbutionOrderMikeCenterView(
    context: Context, attributeSet: AttributeSet?
) :
    FrameLayout(context, attributeSet) {
    /**
     * The binding is inflated without a parent, so init has to add its root to this FrameLayout.
     */
    private val binding by lazy {
        DistrbutionMikeCenterLayoutBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Set to true when an SVGA load starts and cleared on animation start, on error or by
     * stopSvgaAnimation, so repeated waiting screens do not start duplicate loads.
     */
    var loading = false
    private var mItem: MikeMultipleEntity? = null
    /**
     * Starts from the holder's current step and is overwritten by every setStep; setIncome acts
     * only while it is 3.
     */
    private var mStep = LiveRoomHolder.getInstance().step
    private var mRequest: RequirementsInfo? = null
    private var viewMode: ChatViewModel2? = null
    /**
     * Invoked with true when the find button is tapped, and only when the context is
     * DistributionOrdersRoomActivityV2.
     */
    var onFindCallBack: ((Any) -> Unit)? = null
    var mCurrBossId = ""
    /**
     * Design size passed to calculateActualSize; in a large window the height is used directly as
     * dp instead.
     */
    private val componentWidth = 205f
    private val componentHeight = 250f
    /**
     * Incremented when a load starts and on every stop; each load's callbacks capture their own
     * value and return early if it no longer matches.
     */
    var svgaLoadVersion = 0

    init {
        addView(binding.root)
        updateCenterSize()
        binding.ivFindDaRen.setOnClickListener {
            if (context is DistributionOrdersRoomActivityV2) {
                onFindCallBack?.invoke(true)
            }
        }
        updateStepIconSize()
        // viewMode is always null at this point, so observers are registered only when the
        // activity supplies a chat view model.
        if (viewMode == null) {
            viewMode = getViewModel()
            setMode()
        }
    }

    private fun getViewModel(): ChatViewModel2? {
        return if (context is DistributionOrdersRoomActivityV2) {
            (context as DistributionOrdersRoomActivityV2).chatViewModel
        } else {
            null
        }
    }

    fun isPreside(): Boolean {
        return if (context is DistributionOrdersRoomActivityV2) {
            (context as DistributionOrdersRoomActivityV2).isPreside()
        } else {
            false
        }
    }

    private fun bossOnMicPosDetail(): MikePosDetail? {
        return (context as? DistributionOrdersRoomActivityV2)?.bossMicDetail()
    }

    private fun bossOnMic(): Boolean {
        return (context as? DistributionOrdersRoomActivityV2)?.hasBossOnMic() ?: false
    }

    private fun hasDaRenOnMic(): Boolean {
        return (context as? DistributionOrdersRoomActivityV2)?.hasDaRenOnMic() ?: false
    }

    /**
     * Observers added in setMode stay on the activity lifecycle; the playRippleFill observer does
     * nothing once viewMode is null, but the orderStep observer still calls setStep.
     */
    fun onDestory() {
        mItem = null
        mRequest = null
        viewMode = null
        releaseSvgaForRecycle()
    }

    /**
     * 停止动画并释放 SVGA 及试音视图占用的资源。
     */
    fun releaseSvgaForRecycle() {
        stopSvgaAnimation()
        SvgaLoader.releaseView(binding.svgaJiaBin)
        binding.anchorAuditionView.releaseForRecycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Sizes are recomputed only when a dimension actually changed.
        if (w != oldw || h != oldh) {
            updateCenterSize()
            updateStepIconSize()
        }
    }

    private fun updateCenterSize() {
        val (width, height) = calculateActualSize(componentWidth, componentHeight)
        val lp = binding.rootLayout.layoutParams as FrameLayout.LayoutParams
        val activity = context as? BaseActivity<*>
        val useFullWidth =
            activity != null && AdaptiveWindow.isLargeWindow(activity)
        val targetW =
            if (useFullWidth) LayoutParams.MATCH_PARENT else width.toInt()
        val targetH = if (useFullWidth) {
            (componentHeight * resources.displayMetrics.density).roundToInt()
        } else {
            height.toInt()
        }
        // Returning early when nothing changed avoids reassigning layout params, which would
        // request another layout pass.
        if (lp.width == targetW && lp.height == targetH) return
        // Example: in a large window at density 3, the width becomes MATCH_PARENT and the height
        // 250 × 3 = 750 px.
        lp.width = targetW
        lp.height = targetH
        lp.gravity = Gravity.CENTER_HORIZONTAL
        binding.rootLayout.layoutParams = lp
    }

    private fun updateStepIconSize() {
        val activity = context as? Activity
        // Example: in a large window at density 2, the icon is 206 × 164 px; otherwise 103 × 82 is
        // scaled by calculateActualSize.
        val (widthPx, heightPx) = if (activity != null && AdaptiveWindow.isLargeWindow(activity)) {
            val density = resources.displayMetrics.density
            (103f * density).roundToInt() to (82f * density).roundToInt()
        } else {
            calculateActualSize(103f, 82f).let { it.first.toInt() to it.second.toInt() }
        }
        val lp = binding.ivStepIcon.layoutParams as ConstraintLayout.LayoutParams
        if (lp.width == widthPx && lp.height == heightPx) return
        lp.width = widthPx
        lp.height = heightPx
        binding.ivStepIcon.layoutParams = lp
    }

    private fun setMode() {
        viewMode?.orderStep?.observe(context as BaseActivity<*>) {
            // The triple is step, request and item; position 9 with isUpdatetStep true means step
            // 1 never opens the audition view from this path.
            setStep(it.first, it.second, it.third, 9, true)
        }
        viewMode?.playRippleFill?.observe(context as BaseActivity<*>) {
            // The pair is position and item; the current step and request are reused, and
            // isUpdatetStep false lets step 1 show the audition.
            viewMode?.orderStep?.value?.let { step ->
                setStep(step.first, step.second, it.second, it.first, false)
            }
        }
        viewMode?.dialogRequirements?.observe(context as BaseActivity<*>) {
            if (it == null) {
                mRequest = null
                return@observe
            }
            // Requirements without a boss uid are ignored and leave mRequest as it was; null
            // clears it.
            if (TextUtils.isEmpty(it.confirm?.bossUid)) {
                return@observe
            }
            mRequest = it
            setIncome()
        }
    }

    fun getShouYinTai(): TextView = binding.orderCheckstand.getShouYinTaiView()

    private fun playDaRenSVGA() {
        try {
            // A running or pending animation is left alone, so calling this repeatedly restarts
            // nothing.
            if (binding.svgaJiaBin.isAnimating) return
            if (loading) return
            loading = true
            val loadVersion = ++svgaLoadVersion
            // Kept hidden until onAnimationStart so no blank frame is shown while loading.
            binding.svgaJiaBin.visibility = GONE
            binding.svgaJiaBin.loops = -1
            SvgaLoader.load(context, binding.svgaJiaBin, "orderLeisure.svga",
                object : SimpleSVGALoaderCallback() {
                    override fun onAnimationStart() {
                        super.onAnimationStart()
                        if (loadVersion != svgaLoadVersion) return
                        loading = false
                        binding.svgaJiaBin.visibility = VISIBLE
                    }

                    override fun onError(cause: Throwable) {
                        super.onError(cause)
                        if (loadVersion != svgaLoadVersion) return
                        loading = false
                        binding.svgaJiaBin.stopAnimation()
                        binding.svgaJiaBin.visibility = GONE
                    }
                })
        } catch (e: Exception) {
            loading = false
            binding.svgaJiaBin.visibility = GONE
            e.printStackTrace()
        }
    }

    private fun setIncome() {
        val context1 = context as? DistributionOrdersRoomActivityV2 ?: return
        if (mStep == 3) {
            binding.orderCheckstand.visibility = VISIBLE
            if (mRequest == null) {
                // Falls back to the activity's request when none has been received.
                mRequest = context1.request
            }
            // The checkstand stays visible but is not filled while the amount is missing or zero.
            if ((mRequest?.amount ?: 0) > 0) {
                binding.orderCheckstand.setRequriments(mRequest)
            }
        }
    }

    fun setStep(
        step: Int,
        request: RequirementsInfo? = null,
        item: MikeMultipleEntity?,
        position: Int,
        isUpdatetStep: Boolean
    ) {
        mStep = step
        // The request is overwritten even with null, while the item is replaced only when it has a
        // non-empty avatar, so the last valid item is kept.
        mRequest = request
        if (!TextUtils.isEmpty(item?.content?.avatar)) mItem = item
        if (mStep == -1) {
            mRequest = null
            if (bossOnMic()) {
                //主持与嘉宾沟通中
                showCommunicationRequirements()
            } else {
                // 显示等待嘉宾上麦
                showUnreleasedRequirements()
            }
        } else if (mStep == 0) {
            if (request != null) {
                // 显示发布的订单详情
                showRequirements(request, step)
            } else {
                // Both branches show the waiting display.
                if (bossOnMic() && hasDaRenOnMic()) {
                    //嘉宾已上麦，主持等待达人上麦
                    showUnreleasedRequirements()
                } else {
                    showUnreleasedRequirements()
                }
            }
        } else if (mStep == 1) {
            stopSvgaAnimation()
            // The audition appears only when a da-ren is on mic, an item is known and the call
            // came from playRippleFill; otherwise the order details are shown.
            if (hasDaRenOnMic() && null != mItem && !isUpdatetStep) {
                // 显示试音的达人信息和试音动画
                showShiyin(mItem!!, position, isUpdatetStep)
            } else {
                showRequirements(request, step)
            }
        } else if (mStep == 2) {
            showRequirements(request, step)
            // Step values other than -1 to 3 update the fields but leave the display unchanged.
            binding.anchorAuditionView.releaseSvga()
        } else if (mStep == 3) {
            // 显示结算面板
            showOrderCheckstand()
        }
    }


    private fun stopSvgaAnimation() {
        // Bumping the version makes callbacks from any load still in flight return early, and
        // resetting loading lets the next playDaRenSVGA start.
        svgaLoadVersion++
        loading = false
        binding.svgaJiaBin.stopAnimation()
        binding.svgaJiaBin.visibility = GONE
    }

    private fun showCommunicationRequirements() {
        binding.anchorAuditionView.visibility = GONE
        binding.orderCheckstand.visibility = GONE
        stopSvgaAnimation()
        binding.tvContent.visibility = GONE
        binding.tvStepStatus.visibility = VISIBLE
        binding.tvStepTitle.visibility = VISIBLE
        binding.ivStepIcon.visibility = VISIBLE
        binding.tvStepTitle.text = "主持正在与嘉宾沟通诉求"
        binding.tvStepStatus.text = "沟通中，请耐心等待…"
        binding.ivFindDaRen.visibility = GONE
        binding.roomStepTitle.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_room_step_ttile_2))
    }

    private fun showRequirements(request: RequirementsInfo?, step: Int) {
        binding.anchorAuditionView.visibility = GONE
        binding.orderCheckstand.visibility = GONE
        stopSvgaAnimation()
        binding.tvStepStatus.visibility = GONE
        binding.tvStepTitle.visibility = GONE
        binding.ivStepIcon.visibility = GONE
        binding.orderCheckstand.visibility = GONE
        binding.ivFindDaRen.visibility = GONE
        val titleRes = when (step) {
            1 -> R.drawable.ic_room_step_ttile_4
            2 -> R.drawable.ic_room_step_ttile_5
            else -> R.drawable.ic_room_step_ttile_3
        }
        binding.roomStepTitle.setImageDrawable(AppResourcesUtil.getDrawable(titleRes))
        // Without a request the title still updates but the content text is cleared and hidden.
        if (request == null) {
            binding.tvContent.text = ""
            binding.tvContent.visibility = GONE
            return
        }
        binding.tvContent.visibility = VISIBLE
        // 未选或两种都选为不限，只选一种时 1 为男，其他为女
        var sexContent = if (request.sex.isNullOrEmpty()) {
            "不限"
        } else if (request.sex?.size.value() != 2) "" else "不限"
        // Examples: sex [1] gives 男, [2] gives 女, [1,2] gives 不限, and a list of three values gives
        // an empty string.
        if (request.sex?.size.value() == 1) {
            sexContent = if (request.sex?.get(0) == 1) "男" else "女"
        }

        // Labels use 10sp and values 12sp medium; an empty rank name shows 不限 and an empty note
        // shows 无.
        val builder = SpanUtils.with(binding.tvContent).append("品类: ").setFontSize(10, true)
            .append("${request.name}").setFontSize(12, true)
            .setFontFamily("sans-serif-medium").append("\n\n").append("性别: ")
            .setFontSize(10, true).append(sexContent).setFontSize(12, true)
            .setFontFamily("sans-serif-medium").append("\n\n").append("段位: ")
            .setFontSize(10, true).append(request.duan?.name.takeIf { !TextUtils.isEmpty(it) } ?: "不限")
            .setFontSize(12, true).setFontFamily("sans-serif-medium")
            .append("\n\n").append("备注: ").setFontSize(10, true)
            .append("${request.note.takeIf { !TextUtils.isEmpty(it) } ?: "无"}")
            .setFontSize(12, true).setFontFamily("sans-serif-medium")
            .append("\n\n")

        // create() writes the built spans into tvContent.
        builder.create()
    }

    private fun showUnreleasedRequirements() {
        binding.anchorAuditionView.visibility = GONE
        binding.orderCheckstand.visibility = GONE
        binding.ivStepIcon.visibility = GONE
        binding.tvStepTitle.visibility = GONE
        binding.tvContent.visibility = GONE
        //主持本人显示等待文字
        binding.tvStepStatus.visibility = if (isPreside()) VISIBLE else GONE
        binding.tvStepStatus.text = "等待嘉宾上麦…"
        binding.roomStepTitle.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_room_step_ttile_1))
        val selfOnMic = (context as DistributionOrdersRoomActivityV2).isSelfOnMic()
        //本人未上麦且不是主持时显示找达人入口
        binding.ivFindDaRen.visibility = if ((selfOnMic || isPreside())) GONE else VISIBLE
        playDaRenSVGA()
    }

    private fun showShiyin(item: MikeMultipleEntity, position: Int, isUpdatetStep: Boolean) {
        stopSvgaAnimation()
        binding.tvStepStatus.visibility = GONE
        binding.tvStepTitle.visibility = GONE
        binding.ivStepIcon.visibility = GONE
        binding.orderCheckstand.visibility = GONE
        binding.ivFindDaRen.visibility = GONE
        binding.tvContent.visibility = GONE
        binding.anchorAuditionView.visibility = VISIBLE
        // When the stored request has no name, the activity's request replaces it before it is
        // passed to the audition view.
        if (TextUtils.isEmpty(mRequest?.name)) {
            if (context is DistributionOrdersRoomActivityV2) {
                mRequest = (context as DistributionOrdersRoomActivityV2).request
                binding.anchorAuditionView.setRequest(mRequest)
            }
        } else {
            binding.anchorAuditionView.setRequest(mRequest)
        }
        binding.anchorAuditionView.setAudition(item, position, isUpdatetStep)
        // The callback is replaced on each call and switches to the order details only if the step
        // is still 1 when it fires.
        binding.anchorAuditionView.mRippleFillCallBack = {
            if (mStep == 1) {
                showRequirements(mRequest, mStep)
            }
        }
        binding.roomStepTitle.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_room_step_ttile_4))
    }

    private fun showOrderCheckstand() {
        binding.ivFindDaRen.visibility = GONE
        binding.anchorAuditionView.visibility = GONE
        stopSvgaAnimation()
        binding.tvStepStatus.visibility = GONE
        binding.tvStepTitle.visibility = GONE
        binding.ivStepIcon.visibility = GONE
        binding.tvContent.visibility = GONE
        // The checkstand is hidden first; setIncome then shows and fills it, because this method
        // is only reached when mStep is 3.
        binding.orderCheckstand.visibility = GONE
        binding.roomStepTitle.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_room_step_ttile_1))
        setIncome()
    }
}
