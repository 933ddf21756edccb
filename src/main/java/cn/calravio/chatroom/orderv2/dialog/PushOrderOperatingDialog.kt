/*
 * A bottom dialog for the room host with two tabs: a list of the four dispatch-order steps and a
 * mic-queue panel. The caller pushes the current step through initStepData. Taps on a step row, or
 * on the last-step and next-step buttons, go to goNextStepOrLastStep, which asks for confirmation
 * and then calls ChatViewModel2 or hands off to mStep3Callback. The panel's queue loads feed
 * setGuestNum and setMsasterNum, which keep the tab's count label current. Room id, preside flag,
 * wait-mic type, shown tab and step are saved to the Bundle and read back in onCreate, and the
 * view setup dismisses at once when the room id is unusable.
 */
package cn.calravio.chatroom.orderv2.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogPublishOrderOperatingBinding
import cn.calravio.chatroom.entity.DistributionOrderStep
import cn.calravio.chatroom.entity.RequirementsInfo
import cn.calravio.chatroom.orderv2.dapter.DistributionOrderStepAdapterV2
import cn.calravio.chatroom.vm.ChatViewModel2
import cn.calravio.chatroom.vm.MicListViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * newInstance and fragment recreation use; mlayoutId returns layoutId.
 */
class PushOrderOperatingDialog(private val layoutId:Int = R.layout.dialog_publish_order_operating) :
        DataBindingDialogFragment<DialogPublishOrderOperatingBinding>() {

    companion object {
        /**
         * Wait-mic type values; they are also the queue type keys, where BOSS counts go to
         * setGuestNum and BUDDY counts to setMsasterNum.
         */
        const val BOSS = "boss"
        const val BUDDY = "buddy"

        /**
         * Null, blank and "null" in any letter case all become a null room id, which is stored in
         * both the field and the arguments so that onCreate reads back the same value.
         */
        fun newInstance(roomId: String? = "",preside: Boolean): PushOrderOperatingDialog {
            return PushOrderOperatingDialog().apply {
                mRoomId = if (roomId.isNullOrBlank() || roomId.equals("null", ignoreCase = true)) null else roomId
                isPreside = preside
                arguments = Bundle().apply {
                    putString("roomId", mRoomId)
                    putBoolean("preside", isPreside)
                }
            }
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these must be first read from one thread only.
     */
    private val chatViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ChatViewModel2>() }

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<MicListViewModel>() }

    private val distributionOrderStepAdapter by lazy { DistributionOrderStepAdapterV2() }

    /**
     * Only stored by setWaitMicType; the panel receives it through setWaitMicType calls in
     * initView, setRoomOperatingTitle(false) and setRequestInfo.
     */
    private var mWaitMicType = BUDDY
    /**
     * -1 means no step known yet; in this class it changes only in initStepData and the onCreate
     * restore, so it stays stale after an action until the caller pushes a new step.
     */
    private var mStep = -1
    private var isPreside = false
    /**
     * Tab currently shown (true is the step list), while isAssistant is only the tab to open with.
     */
    private var isAssistantMode = false

    var isAssistant = false
    private var mRoomId: String? = ""
    /**
     * Read once, when the instance is constructed, not when the view is built.
     */
    private val isMaster = UserUtils.isMaster()
    var mStep3Callback: ((flag: Boolean) -> Unit)? = null
    private var mGuestNum = 0
    var onQueueLoaded: ((type: String, queue: List<UserInfo>) -> Unit)? = null
    private var mMsasterNum = 0
    private var mRequest: RequirementsInfo? = null

    init {
        setDialogNavBarColor(Color.parseColor("#231B42"))
    }

    /**
     * Dismisses on the main thread from any caller; state loss is allowed so that a dismissal
     * after onSaveInstanceState does not throw.
     */
    private fun dismissAllowing() = ThreadUtils.runOnUiThread {
        dismissAllowingStateLoss()
    }

    // position: 0 publish, 1 audition, 2 select anchor, 3 gift confirm, 4 end of the requirement
    private fun goNextStepOrLastStep(position: Int) {
        // A missing, blank or "null" room id silently ignores every step action.
        val roomId = mRoomId?.takeIf { it.isNotBlank() && !it.equals("null", ignoreCase = true) } ?: return
        // Indices 1 to 3 are read below, so nothing runs until initStepData has filled the four
        // steps.
        if (distributionOrderStepAdapter.data.size < 4) {
            ToastUtils.show("派单状态未加载，请稍后重试")
            return
        }
        when (position) {
            0 -> {
                // data[i].isSelected holds exactly when mStep >= i, so this branch runs at step 0
                // and opens the publish form, and a finished publish closes this dialog.
                if (!distributionOrderStepAdapter.data[1].isSelected) {
                    val publishOrderDialogFragment = PublishOrderDialogFragmentV2.newInstance(mRoomId)
                    publishOrderDialogFragment.mCallBack = {
                        dismissAllowingStateLoss()
                    }
                    childFragmentManager.beginTransaction().add(publishOrderDialogFragment, "").commitAllowingStateLoss()
                } else {
                    // Unlike positions 1 and 2, a successful rollback here only shows a toast and
                    // keeps this dialog open.
                    CommDialog.newInstance().apply {
                        setListener("提示", "确认返回上一步吗？", null, {
                            chatViewModel.orderStepRollBack(roomId, {
                                ToastUtils.show("操作成功")
                            }, {
                                ToastUtils.show(it.errorMessage)
                            })
                        })
                    }.showDialog(childFragmentManager, "")
                }
            }

            1 -> {
                // Only from step 2 or later; at step 1 or below, tapping audition does nothing.
                if (distributionOrderStepAdapter.data[2].isSelected) {
                    CommDialog.newInstance().apply {
                        setListener("提示", "确认返回上一步吗？", null, {
                            chatViewModel.orderStepRollBack(roomId, {
                                ToastUtils.show("操作成功")
                                dismissAllowing()
                            }, {
                                ToastUtils.show(it.errorMessage)
                            })
                        })
                    }.showDialog(childFragmentManager, "")
                }
            }

            2 -> {
                // Needs step 1 or later. Step 3 rolls back, while steps 1 and 2 confirm the end of
                // the audition.
                if (!distributionOrderStepAdapter.data[1].isSelected) return
                if (distributionOrderStepAdapter.data[3].isSelected) {
                    CommDialog.newInstance().apply {
                        setListener("提示", "确认返回上一步吗？", null, {
                            chatViewModel.orderStepRollBack(roomId, {
                                ToastUtils.show("操作成功")
                                dismissAllowing()
                            }, {
                                ToastUtils.show(it.errorMessage)
                            })
                        })
                    }.showDialog(childFragmentManager, "")
                } else {
                    CommDialog.newInstance().apply {
                        setListener("提示", "确认结束试音进入到选择主播阶段吗？", null, {
                            chatViewModel.completeAudition(roomId, {
                                dismissAllowing()
                            }, {
                                ToastUtils.show(it.errorMessage)
                            })
                        })
                    }.showDialog(childFragmentManager, "checkUnderageTag")
                }
            }

            3 -> {
                // Needs step 2 or later. The move on is handed to mStep3Callback with true, and if
                // no callback is set the dialog stays open with a toast.
                if (!distributionOrderStepAdapter.data[2].isSelected) return
                CommDialog.newInstance().apply {
                    setListener("提示", "确认结束选择主播进入到选择送礼吗？", null, {
                        if (mStep3Callback == null) {
                            ToastUtils.show("派单状态已失效，请重新打开操作面板")
                            return@setListener
                        }
                        mStep3Callback?.invoke(true)
                        dismissAllowing()
                    })
                }.showDialog(childFragmentManager, "checkUnderageTag")
            }

            // Reachable only from the next button at step 3 (3 + 1), since the list holds
            // positions 0 to 3. A failure is logged with its code, message and room id before the
            // toast.
            4 -> {
                CommDialog.newInstance().apply {
                    setListener("提示", "确认本次需求结束吗？", null, {
                        chatViewModel.completeConfirm(roomId, {
                            dismissAllowing()
                        }, {
                            AliLogService2.addCustomDataLog(LogCodes.COMPLETECONFIRM, hashMapOf(
                                "error" to "code:${it.code} errorMessage:${it.errorMessage}",
                                "roomId" to mRoomId
                            ))
                            ToastUtils.show(it.errorMessage)
                        })
                    })
                }.showDialog(childFragmentManager, "checkUnderageTag")
            }
        }
    }

    /**
     * Two tab handlers plus the step buttons, which act only for the presider; the final call
     * opens the initial tab, which after a restore is the saved one.
     */
    private fun iniEvent() {
        binding?.tvRoomAssistant?.setOnClickListener {
            setRoomOperatingTitle(true)
        }

        binding?.clRoomWheat?.setOnClickListener {
            setRoomOperatingTitle(false)
        }
        binding?.tvLastStep?.setOnClickListener {
            if (!isPreside) return@setOnClickListener
            // The last-step button targets the previous position, for example step 2 goes to 1,
            // which rolls back because data[2] is selected; at step 0 or -1 nothing happens.
            val index = if (mStep > 0) {
                if (mStep > 0) mStep - 1 else 0
            } else {
                return@setOnClickListener
            }
            goNextStepOrLastStep(index)
        }
        binding?.tvNextStep?.setOnClickListener {
            if (!isPreside) return@setOnClickListener
            // Step 1 goes to 2 (end audition) and step 3 goes to 4 (end requirement), but step 0
            // or -1 maps to 0, which reopens the publish form when steps are loaded.
            val index = if (mStep > 0) (mStep + 1) else 0
            goNextStepOrLastStep(index)
        }
        setRoomOperatingTitle(isAssistant)
    }

    private fun initView() {
        val layoutParams = binding?.rootLayout?.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = ScreenUtils.getAppScreenWidth()
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding?.rootLayout?.layoutParams = layoutParams
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = distributionOrderStepAdapter
        binding?.clmicOPeratingLayout?.viewModel = viewModel
        binding?.clmicOPeratingLayout?.mRoomId = mRoomId ?: ""
        binding?.clmicOPeratingLayout?.mIsEnableUpMic = isMaster
        binding?.clmicOPeratingLayout?.setWaitMicType(mWaitMicType)
        binding?.clmicOPeratingLayout?.isPreside = isPreside
        // Ignores loads that arrive after the fragment is detached or being removed, updates the
        // matching count, then forwards the load to this dialog's own onQueueLoaded.
        binding?.clmicOPeratingLayout?.onQueueLoaded = onQueueLoaded@{ type, queue ->
            if (!isAdded || isRemoving) return@onQueueLoaded
            when (type) {
                BOSS -> setGuestNum(queue.size)
                BUDDY -> setMsasterNum(queue.size)
            }
            onQueueLoaded?.invoke(type, queue)
        }
        // An empty type switches back to the step tab; any other value only records whether it
        // equals BOSS.
        binding?.clmicOPeratingLayout?.onMicTypecallBack = {
            if (TextUtils.isEmpty(it)) {
                setRoomOperatingTitle(true)
            } else {
                setWaitMicType(it == BOSS)
            }
        }
    }

    /**
     * For example, 2 guests plus 3 masters shows "麦序(5)" with the badge; a total of 0 hides the
     * badge.
     */
    private fun setMicQueeNum() {
        ThreadUtils.runOnUiThread {
            val totalNum = mGuestNum + mMsasterNum
            val num = "麦序($totalNum)"
            binding?.tvRoomWheatUnRead?.visibility = if (totalNum > 0) View.VISIBLE else View.GONE
            binding?.tvRoomWheat?.text = num
            binding?.clmicOPeratingLayout?.setMicNum(mGuestNum, mMsasterNum)
        }
    }

    /**
     * Shows exactly one of the step list and the mic panel; the panel gets the current wait type
     * and setData each time it is shown. Both branches end by refreshing the step buttons and
     * re-registering the row click, whose position equals the step index.
     */
    private fun setRoomOperatingTitle(isAssistant: Boolean) {
        isAssistantMode = isAssistant
        if (isAssistant) {
            binding?.tvRoomAssistant?.setTextColor(Color.parseColor("#ffffffff"))

            binding?.tvRoomWheat?.setTextColor(Color.parseColor("#80ffffff"))
            binding?.clmicOPeratingLayout?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
        } else {
            binding?.tvRoomAssistant?.setTextColor(Color.parseColor("#80ffffff"))

            binding?.tvRoomWheat?.setTextColor(Color.parseColor("#ffffff"))
            binding?.recyclerView?.visibility = View.GONE
            binding?.clmicOPeratingLayout?.visibility = View.VISIBLE
            binding?.clmicOPeratingLayout?.setWaitMicType(mWaitMicType)
            binding?.clmicOPeratingLayout?.setData()

        }
        updateStepActionVisibility()
        distributionOrderStepAdapter.setOnItemClickListener { _, _, position ->
            if (!isPreside) return@setOnItemClickListener
            goNextStepOrLastStep(position)
        }
    }

    /**
     * Last step appears only in the step tab past step 0, and next step in the step tab at any
     * step; bringToFront keeps both above the list.
     */
    private fun updateStepActionVisibility() {
        val safeBinding = binding ?: return
        safeBinding.tvLastStep.visibility = if (isAssistantMode && mStep > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        safeBinding.tvNextStep.visibility = if (isAssistantMode) View.VISIBLE else View.GONE
        if (isAssistantMode) {
            safeBinding.tvLastStep.bringToFront()
            safeBinding.tvNextStep.bringToFront()
        }
    }

    fun clearMicQuee() {
        binding?.clmicOPeratingLayout?.clearMicQuee()
    }

    /**
     * Scales a height given in design dp by screen width over 375 dp. For example, at density 3
     * and 1080 px wide, 1080 / 1125 = 0.96, and 360 × 3 × 0.96 gives 1036 px.
     */
    fun getNewHeight(designViewHeightDp: Float): Int {
        val dm = AppUtils.getContext().getResources().getDisplayMetrics()
        val pixWidth = dm.widthPixels
        val density: Float = dm.density
        val maxWidth = 375f * density
        val widthRatio = pixWidth / maxWidth
        return (designViewHeightDp * dm.density * widthRatio).toInt()
    }

    /**
     * Builds the four step rows, with row i marked when step >= i, so step 2 marks the first three
     * rows and -1 marks none. It then syncs the adapter, the buttons and the queue label.
     */
    fun initStepData(step: Int) {
        val stepList = mutableListOf<DistributionOrderStep>()
        val stepNmeList = arrayListOf("发布需求", "主播试音", "选择主播", "送礼确认")
        mStep = step
        stepNmeList.forEachIndexed { i, s ->
            val distributionOrderStep = DistributionOrderStep()
            distributionOrderStep.name = s
            distributionOrderStep.isSelected = mStep >= i
            stepList.add(distributionOrderStep)
        }
        distributionOrderStepAdapter.mStep = step
        distributionOrderStepAdapter.setList(stepList)
        updateStepActionVisibility()
        setMicQueeNum()
    }

    override val mlayoutId: Int
        get() = layoutId

    /**
     * A saved state takes precedence over the arguments. On first creation the arguments hold only
     * roomId and preside, so the other fields keep their defaults. setStyle must run here, before
     * the dialog is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val savedArgs = savedInstanceState ?: arguments
        mRoomId = savedArgs?.getString("roomId") ?: mRoomId
        isPreside = savedArgs?.getBoolean("preside", isPreside) ?: isPreside
        mWaitMicType = savedArgs?.getString("waitMicType") ?: mWaitMicType
        isAssistant = savedArgs?.getBoolean("assistant", isAssistant) ?: isAssistant
        mStep = savedArgs?.getInt("step", mStep) ?: mStep
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.common_dialog_style_v2
        )
    }

    /**
     * Detaches the panel callbacks and destroys the panel so that it holds no references back to
     * this dialog.
     */
    override fun onDestroy() {
        binding?.clmicOPeratingLayout?.onMicTypecallBack = null
        binding?.clmicOPeratingLayout?.onDestroy()
        onQueueLoaded = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", mRoomId)
        outState.putBoolean("preside", isPreside)
        outState.putString("waitMicType", mWaitMicType)
        // Saves the tab actually shown, which onCreate restores into isAssistant so that iniEvent
        // reopens it.
        outState.putBoolean("assistant", isAssistantMode)
        outState.putInt("step", mStep)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val width = ScreenDisplayUtils.getPhoneScreenWidth(context)
        val bottomInsets = activity?.window?.decorView?.let {
            ViewCompat.getRootWindowInsets(it)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        } ?: 0
        // Height is the scaled 360 dp plus the navigation-bar inset, so the content clears that
        // bar.
        dialog?.window?.setLayout(width, getNewHeight(360F) + bottomInsets)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a usable room id no step or queue action could run, so the dialog closes before
        // any setup.
        if (mRoomId.isNullOrBlank() || mRoomId.equals("null", ignoreCase = true)) {
            ToastUtils.show("房间信息已失效，请重新打开派单操作")
            dismissAllowingStateLoss()
            return
        }
        // initView runs first because iniEvent's tab switch relies on the panel being configured
        // there.
        initView()
        iniEvent()
        if (mStep >= 0) {
            initStepData(mStep)
        }
    }

    /**
     * Does nothing until the view binding exists.
     */
    fun refreshMicQuee(micType: String, mikeQueue: List<UserInfo>?) {
        binding?.clmicOPeratingLayout?.refreshMicQuee(micType, mikeQueue)
    }

    fun setGuestNum(guestNum: Int) {
        mGuestNum = guestNum
        setMicQueeNum()
    }

    fun setMsasterNum(msasterNum: Int) {
        mMsasterNum = msasterNum
        setMicQueeNum()
    }

    /**
     * Stores the request and re-applies the stored wait-mic type to the panel.
     */
    fun setRequestInfo(request: RequirementsInfo? = null) {
        mRequest = request
        binding?.clmicOPeratingLayout?.setWaitMicType(mWaitMicType)
    }

    /**
     * Only records the type; the panel sees it the next time it is set up or its tab is shown.
     */
    fun setWaitMicType(isBoss: Boolean) {
        mWaitMicType = if (isBoss) BOSS else BUDDY
    }
}
