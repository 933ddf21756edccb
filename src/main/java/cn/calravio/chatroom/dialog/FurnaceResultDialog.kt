/*
 * Shows the outcome of a furnace synthesis as a dimmed, full-width panel pinned to the bottom of
 * the screen. The arguments bundle supplies a SynthesisV2 plus the previous diamond total and
 * level as strings. onViewCreated runs initView (click handling and a pop-in animation) and then
 * initData (up to three result slots, a level bar, a guarantee bar and the diamond difference).
 * The Continue button posts a RefreshFurnaceEvent carrying the same SynthesisV2 before dismissing.
 * The fragment stays registered on the default EventBus from onCreate until onDestroy.
 */
package cn.calravio.chatroom.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomDialogFurnaceResultBinding
import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.chatroom.event.RefreshFurnaceEvent
import cn.calravio.chatroom.event.SelectGiftEvent
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.GlideUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fields are filled from arguments in initData and then read only there; chatViewModel is resolved
 * lazily through Koin and is not used by the code here.
 */
class FurnaceResultDialog : DataBindingDialogFragment<ModuleChartroomDialogFurnaceResultBinding>() {
    private var srcTotal: String? = null
    private var originalCurrLv: String? = null
    private var originalCurrExp: String? = null
    val chatViewModel: ChatViewModel by viewModel()
    private var synthesisV2: SynthesisV2? = null
    private var windowInsetsCompat: WindowInsetsCompat? = null

    override val mlayoutId = R.layout.module_chartroom_dialog_furnace_result
    /**
     * Returns 0 while windowInsetsCompat is null; otherwise it returns the bottom inset of the
     * navigation bars.
     */
    fun getNavigationBarsHeight(): Int {
        return if (windowInsetsCompat == null) {
            0
        } else windowInsetsCompat!!.getInsets(WindowInsetsCompat.Type.navigationBars())
            .bottom
    }

    /**
     * Window attributes are set here because the dialog's window exists by onStart; the
     * transparent background lets the layout's own shape show, and dimAmount 0.5 darkens the
     * screen behind by half.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        val window: Window? = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val a = window.attributes
            a.dimAmount = 0.5f
            a.flags = a.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            a.gravity = Gravity.BOTTOM
            // A full-width panel at the bottom that is as tall as its content.
            a.width = WindowManager.LayoutParams.MATCH_PARENT
            a.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = a
        }
    }

    /**
     * Needs binding to be set, so it only runs from onViewCreated; if binding is null nothing is
     * wired and no animation plays.
     */
    private fun initView() {
        val binding = binding
        if (binding != null) {
            // Three ways out: close and the outer containerLayout dismiss directly, while Continue
            // first asks listeners to refresh the furnace with the current result.
            binding.close.setOnClickListener { v: View? -> dismiss() }
            binding.buttonContinue.setOnClickListener { v: View? ->
                EventBus.getDefault().post(RefreshFurnaceEvent(synthesisV2))
                dismiss()
            }
            binding.containerLayout.setOnClickListener { v: View? -> dismiss() }
            // The empty listener consumes taps on the inner panel so they do not fall through to
            // containerLayout, whose listener would dismiss the dialog.
            binding.container.setOnClickListener { v: View? -> }
            // Kept GONE until the animation actually starts, so the panel never shows at full size
            // for a frame before scaling from 0.
            binding.container.setVisibility(View.GONE)
            val animatorX = ObjectAnimator.ofFloat(binding.container, "scaleX", 0f, 1.0f)
            val animatorY = ObjectAnimator.ofFloat(binding.container, "scaleY", 0f, 1.0f)
            val set = AnimatorSet()
            set.setDuration(300)
            // Both scales run together for 300 ms; OvershootInterpolator pushes them slightly past
            // 1.0 before settling, giving a bounce.
            set.setInterpolator(OvershootInterpolator())
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    binding.container?.setVisibility(View.VISIBLE)
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            set.playTogether(animatorX, animatorY)
            set.start()
        }
    }

    /**
     * Each value is null when there are no arguments; originalCurrLv and srcTotal drive the level
     * and diamond comparisons below.
     */
    private fun initData() {
        synthesisV2 = if (arguments != null) requireArguments().getParcelable("synthesisV2") else null
        srcTotal = if (arguments != null) requireArguments().getString("srcTotal") else null
        originalCurrLv =
            if (arguments != null) requireArguments().getString("originalCurrLv") else null
        originalCurrExp =
            if (arguments != null) requireArguments().getString("originalCurrExp") else null
        val binding = binding
        if (binding != null) {
            val result = if (synthesisV2 != null) synthesisV2!!.result else null
            val detail = if (result != null) result.detail else null
            // Chooses how many of the three fixed slots to fill; a null result or detail list
            // counts as 0.
            val detailsNum = if (detail != null) detail.size else 0
            when (detailsNum) {
                0 -> {
                    // INVISIBLE, not GONE, so the first slot still takes its space and the panel
                    // keeps its height when there are no items.
                    binding.layout1.setVisibility(View.INVISIBLE)
                    binding.layout2.setVisibility(View.GONE)
                    binding.layout3.setVisibility(View.GONE)
                }

                1 -> {
                    binding.layout1.setVisibility(View.VISIBLE)
                    binding.layout2.setVisibility(View.GONE)
                    binding.layout3.setVisibility(View.GONE)
                    // isAdded guards requireActivity(), which throws once the fragment is
                    // detached; the slots are still shown even if this skips filling them.
                    if (isAdded) {
                        val detail1 = detail?.get(0)
                        val url1 = detail1?.coverUrl
                        GlideUtils.loadImage(requireActivity(), url1, binding.layoutImg1)
                        binding.layoutName1.text = detail1?.name
                        binding.layoutNum1.text = "x" + detail1?.num
                    }
                }

                2 -> {
                    binding.layout1.setVisibility(View.VISIBLE)
                    binding.layout2.setVisibility(View.VISIBLE)
                    binding.layout3.setVisibility(View.GONE)
                    if (isAdded) {
                        val detail1 = detail?.get(0)
                        val url1 = detail1?.coverUrl
                        GlideUtils.loadImage(requireActivity(), url1, binding.layoutImg1)
                        binding.layoutName1.text = detail1?.name
                        binding.layoutNum1.text = "x" + detail1?.num
                        val detail2 = detail?.get(1)
                        val url2 = detail2?.coverUrl
                        GlideUtils.loadImage(requireActivity(), url2, binding.layoutImg2)
                        binding.layoutName2.text = detail2?.name
                        binding.layoutNum2.text = "x" + detail2?.num
                    }
                }

                3 -> {
                    binding.layout1.setVisibility(View.VISIBLE)
                    binding.layout2.setVisibility(View.VISIBLE)
                    binding.layout3.setVisibility(View.VISIBLE)
                    if (isAdded) {
                        val detail1 = detail?.get(0)
                        val url1 = detail1?.coverUrl
                        GlideUtils.loadImage(requireActivity(), url1, binding.layoutImg1)
                        binding.layoutName1.text = detail1?.name
                        binding.layoutNum1.text = "x" + detail1?.num
                        val detail2 = detail?.get(1)
                        val url2 = detail2?.coverUrl
                        GlideUtils.loadImage(requireActivity(), url2, binding.layoutImg2)
                        binding.layoutName2.text = detail2?.name
                        binding.layoutNum2.text = "x" + detail2?.num
                        val detail3 = detail?.get(2)
                        val url3 = detail3?.coverUrl
                        GlideUtils.loadImage(requireActivity(), url3, binding.layoutImg3)
                        binding.layoutName3.text = detail3?.name
                        binding.layoutNum3.text = "x" + detail3?.num
                    }
                }

                else -> if (detailsNum >= 4) {
                    binding.layout1.setVisibility(View.VISIBLE)
                    binding.layout2.setVisibility(View.VISIBLE)
                    binding.layout3.setVisibility(View.VISIBLE)
                    if (isAdded) {
                        val detail1 = detail?.get(0)
                        val url1 = detail1?.coverUrl
                        GlideUtils.loadImage(requireActivity(), url1, binding.layoutImg1)
                        binding.layoutName1.text = detail1?.name
                        binding.layoutNum1.text = "x" + detail1?.num
                        val detail2 = detail?.get(1)
                        val url2 = detail2?.coverUrl
                        GlideUtils.loadImage(requireActivity(), url2, binding.layoutImg2)
                        binding.layoutName2.text = detail2?.name
                        binding.layoutNum2.text = "x" + detail2?.num
                        val detail3 = detail?.get(2)
                        val url3 = detail3?.coverUrl
                        GlideUtils.loadImage(requireActivity(), url3, binding.layoutImg3)
                        binding.layoutName3.text = detail3?.name
                        binding.layoutNum3.text = "x" + detail3?.num
                    }
                } else {
                    binding.layout1.setVisibility(View.INVISIBLE)
                    binding.layout2.setVisibility(View.GONE)
                    binding.layout3.setVisibility(View.GONE)
                }
            }
            // The result's text goes into desc; the level label below uses the server's currLv as
            // given.
            binding.desc.setText(result?.word)
            val info = if (synthesisV2 != null) synthesisV2!!.info else null
            binding.level.text = "等级Lv." + info?.currLv
            // The "0" fallback only covers null; a non-numeric string makes BigDecimal throw
            // NumberFormatException. toInt() later drops any fraction.
            val currLv = BigDecimal(info?.currLv ?: "0")
            val originalCurrLv = BigDecimal(this.originalCurrLv ?: "0")
            // A level-up is detected by comparing the new level with the one passed in. When it
            // rose, the bar shows only the experience inside the new level, with no gain segment,
            // e.g. currExp 20 of currLvExp 100 gives progress 20 and text "20/100".
            if (currLv.compareTo(originalCurrLv) > 0) {
                val currExpBig = BigDecimal(info?.currExp ?: "0")
                    .toInt()
                binding.levelProgressBar.max = BigDecimal(info?.currLvExp ?: "0").toInt()
                binding.levelProgressBar.progress = currExpBig
                binding.levelProgressBar.secondaryProgress = currExpBig
                val currExpTemp = info?.currLvExp ?: "0"
                SpanUtils.with(binding.levelProgressText).append(currExpBig.toString())
                    .append("/$currExpTemp").create()
            } else {
                // Same level: primary progress is the experience before this synthesis and
                // secondary progress is the experience after it, so the gain appears as the
                // secondary band. Example: currExp 80, addExp 30, currLvExp 100 give progress 50,
                // secondary 80 and text "50(+30)/100".
                val currExpBig = BigDecimal(info?.currExp ?: "0")
                    .subtract(BigDecimal(info?.addExp ?: "0")).toInt()
                binding.levelProgressBar.max = BigDecimal(info?.currLvExp ?: "0").toInt()
                binding.levelProgressBar.progress = currExpBig
                binding.levelProgressBar.secondaryProgress =
                    BigDecimal(info?.currExp ?: "0").toInt()
                // The "(+addExp)" part is added and coloured only when addExp is above zero; with
                // zero or less the text is just "current/max".
                if (BigDecimal(info?.addExp ?: "0").compareTo(
                        BigDecimal.ZERO
                    ) > 0
                ) {
                    val addExp = info?.addExp ?: "0"
                    val currLvExpTemp = info?.currLvExp ?: "0"
                    // SpanUtils builds one styled string; setForegroundColor applies to the
                    // "(+addExp)" segment appended just before it, not to the parts around it.
                    SpanUtils.with(binding.levelProgressText).append(currExpBig.toString())
                        .append("(+$addExp)").setForegroundColor(Color.parseColor("#EE2D3A"))
                        .append("/$currLvExpTemp").create()
                } else {
                    val currLvExpTemp = info?.currLvExp ?: "0"
                    SpanUtils.with(binding.levelProgressText).append(currExpBig.toString())
                        .append("/$currLvExpTemp").create()
                }
            }
            // The guarantee bar shows floor against floorTotal; its text uses the raw strings
            // rather than the parsed integers.
            val floor = BigDecimal(info?.floor ?: "0")
                .toInt()
            binding.guaranteeProgressBar.max = BigDecimal(info?.floorTotal ?: "0").toInt()
            binding.guaranteeProgressBar.progress = floor
            binding.guaranteeProgressText.text = info?.floor + "/" + info?.floorTotal
            // Both totals are shown as received; the difference below is computed from them with
            // BigDecimal so fractional values keep their precision.
            binding.diamondDesc.text = "原：" + srcTotal + "钻石 现：" + result?.total + "钻石"
            val curTotalBig = BigDecimal(result?.total ?: "0")
            val srcTotalBig =
                BigDecimal(srcTotal ?: "0")
            // Sign of the change picks the icon: positive shows the rise drawable, negative the
            // decline drawable, zero none. Example: srcTotal 100 and total 130 give 30 with the
            // rise icon; 130 to 100 gives 30 with the decline icon.
            val totalBig = curTotalBig.subtract(srcTotalBig)
            var drawableLeft: Drawable? = null
            if (totalBig.compareTo(BigDecimal.ZERO) > 0) {
                binding.diamondChange.setCompoundDrawablePadding(SizeUtils.dp2px(4f))
                drawableLeft = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.module_chartroom_bg_furnace_rise
                )
            } else if (totalBig.compareTo(BigDecimal.ZERO) == 0) {
                // With no icon the compound padding is reset to 0 so the number is not shifted by
                // a gap meant for a drawable.
                binding.diamondChange.setCompoundDrawablePadding(0)
                drawableLeft = null
            } else {
                binding.diamondChange.setCompoundDrawablePadding(SizeUtils.dp2px(4f))
                drawableLeft = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.module_chartroom_bg_furnace_decline
                )
            }
            // Set every time, so a reused view also loses a previous icon when the change is zero.
            binding.diamondChange.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
            // Only the magnitude is printed because the direction is already carried by the icon.
            binding.diamondChange.setText(totalBig.abs().toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first so the container is hidden and the animation is started before
        // data fills it; both depend on the binding that exists once the view is created.
        initView()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with unregister in onDestroy, so events reach this fragment for
        // its whole lifetime, including while its view is gone.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectGiftEvent(event: SelectGiftEvent?) {
    }

    /**
     * Only defers to the superclass; nothing extra happens on dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Unregisters after super.onDestroy to balance the register call in onCreate and stop delivery
     * to a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
