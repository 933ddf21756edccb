/*
 * Shows a customer service chat screen where a header inside the chat list offers preset questions
 * loaded through MainViewModel, four at a time. Tapping a question or sending typed text appends a
 * user message, followed by a canned reply after a delay. onCreated runs initView before setEvent
 * and initData. initView attaches the message adapter and then inflates the header holding the
 * question list and refresh button, which initData's callback relies on. mQuestionList,
 * currentIndex and mTvRefreshQA are shared by the refresh click, the data callback and the paging
 * method.
 */
package com.galnoto.guoguo.servicecenter

import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.applicationScope
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.kpswitch.util.KeyboardUtil
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.entity.AnswerBean
import cn.calravio.entity.QuestionBean
import cn.calravio.usercenter.event.GoContactCustomerServceEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.CustomServiceCenterMessageAdapter
import com.galnoto.guoguo.adapter.ServiceCenterQuestionAdapter
import com.galnoto.guoguo.databinding.ActvitiyUserCustomServicerCenterBinding
import com.galnoto.guoguo.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/app/servicecenter/CustomerServiceCenterActivity")
class CustomerServiceCenterActivity(
    override var mLayoutId: Int = R.layout.actvitiy_user_custom_servicer_center
) :
    BaseActivity<ActvitiyUserCustomServicerCenterBinding>() {

    private val mainViewModel by viewModel<MainViewModel>()

    private val mCustomServiceCenterMessageAdapter by lazy { CustomServiceCenterMessageAdapter() }

    private val mServiceCenterQuestionAdapter by lazy { ServiceCenterQuestionAdapter() }

    /**
     * This drawable is the background of the question panel; rclToolsLayout gets its own
     * copy of it.
     */
    private val baground: GradientDrawable? =
        ShapeDrawableUtil.getShapeDrawable(
            getColorResource(
                R.color.white_skin_1E1C36
            ), SizeUtils.dp2px(8F)
        )

    /**
     * Stays null until initData receives a non-empty list; currentIndex pages through it.
     */
    private var mQuestionList: List<QuestionBean>? = null

    /**
     * Assigned in addHeaderView; getNextFourItems and initData toggle its visibility through safe
     * calls, so they do nothing to it before the header exists.
     */
    private var mTvRefreshQA: TextView? = null

    private fun addHeaderView() {
        binding?.chatRecyclerView?.let { chatView ->
            val view =
                LayoutInflater.from(this@CustomerServiceCenterActivity).inflate(
                    R.layout.custom_servicer_center_qa, null,
                    false
                )
            // The !! assumes the inflated header layout contains this id and throws otherwise.
            val qaRecyclerView = view.findViewById<RecyclerView>(R.id.qaRecyclerView)!!
            qaRecyclerView.layoutManager =
                LinearLayoutManager(this@CustomerServiceCenterActivity, RecyclerView.VERTICAL, false)
            qaRecyclerView.adapter = mServiceCenterQuestionAdapter
            val clQuestionLayout = view.findViewById<ConstraintLayout>(R.id.clQustionLayout)!!
            clQuestionLayout.background = baground
            mTvRefreshQA = view.findViewById<TextView>(R.id.tvRefreshQA).also { textView: TextView? ->
                textView?.clickWithTrigger {
                    // Refresh does nothing until questions have loaded; after that each click
                    // shows the next page of four.
                    if (!AppStringUtils.isCollectionEmpty(mQuestionList)) {
                        // 这里可以设置新的数据并刷新适配器
                        mServiceCenterQuestionAdapter.setList(getNextFourItems())

                    }
                }
            }

            // The header becomes an item of the message adapter, so positions and itemCount in
            // chatRecyclerView include it.
            mCustomServiceCenterMessageAdapter.addHeaderView(view)
        }

    }

    /**
     * Start of the next page in mQuestionList; the modulo steps keep it below the size, but
     * initData does not reset it when it assigns a new list.
     */
    private var currentIndex = 0 // 追踪当前位置

    /**
     * Returns a page of up to four questions starting at currentIndex, wrapping to the start of
     * the list, and advances currentIndex for the next call.
     */
    private fun getNextFourItems(): List<QuestionBean> {
        if (mQuestionList == null) {
            return emptyList()
        }
        if (mQuestionList!!.isEmpty()) {
            return emptyList()
        }
        // Fewer than four questions fit on one page, so the list itself is returned and refreshing
        // is hidden because it would show the same items.
        if (mQuestionList!!.size < 4) {
            mTvRefreshQA?.visibility = View.GONE
            return mQuestionList!!
        }
        mTvRefreshQA?.visibility = View.VISIBLE
        val result = ArrayList<QuestionBean>(4)
        val remaining = mQuestionList!!.size - currentIndex

        // With 10 questions, index 0 yields items 0 to 3 and moves to 4, then 4 to 7 and moves to
        // 8; with exactly 4, the index goes to 4 and the modulo brings it back to 0.
        return if (remaining >= 4) {
            // 直接取子列表
            result.addAll(mQuestionList!!.subList(currentIndex, currentIndex + 4))
            currentIndex += 4
            if (currentIndex >= mQuestionList!!.size) {
                currentIndex %= mQuestionList!!.size
            }
            result
        } else {
            // Reached when currentIndex is at or past the end, for example after a shorter list
            // replaced mQuestionList; the index resets and the retry then takes the first branch.
            if (remaining <= 0) {
                currentIndex = 0
                getNextFourItems()
            } else {
                // With 10 questions and index 8, this takes items 8 and 9, then 0 and 1 from the
                // start, and the next page begins at 2.
                result.addAll(mQuestionList!!.subList(currentIndex, mQuestionList!!.size))
                val needed = 4 - remaining
                result.addAll(mQuestionList!!.subList(0, needed))
                currentIndex = needed
                if (currentIndex >= mQuestionList!!.size) {
                    currentIndex %= mQuestionList!!.size
                }
                result
            }

        }

    }

    private fun initData() {
        // An empty or missing result hides the refresh button and keeps any previous list; the
        // failure callback does nothing.
        mainViewModel.getKeFuServiceQuestion({ list ->
            if (AppStringUtils.isCollectionEmpty(list)) {
                mTvRefreshQA?.visibility = View.GONE
                return@getKeFuServiceQuestion
            }
            mQuestionList = list
            // 这里可以设置新的数据并刷新适配器
            mServiceCenterQuestionAdapter.setList(getNextFourItems())
        }, {
            // 请求失败的处理
        })
    }


    private fun initView() {
        binding?.apply {
            centerTitleBar.setIsLightMode(SKinManager.isNightMode())
            rclToolsLayout.background = baground?.constantState?.newDrawable()?.mutate()
            ivServiceCenterTopBg.setImageDrawable(getDrawableResource(R.drawable.ic_custom_service_center_top_bg))
            ivServiceCenterUser.setImageDrawable(getDrawableResource(R.drawable.ic_custom_service_center_user))
            chatRecyclerView.let {
                it.layoutManager =
                    LinearLayoutManager(this@CustomerServiceCenterActivity, RecyclerView.VERTICAL, false)
                it.adapter = mCustomServiceCenterMessageAdapter
                // The adapter can invoke this callback to bring the newest content into view.
                mCustomServiceCenterMessageAdapter.callBack = {
                    smartScrollToBottom()
                }
            }
        }
        addHeaderView()

        // A positive height means the soft keyboard is open and covers part of the list, so the
        // chat scrolls to the end; onDestroy unregisters this.
        KeyboardUtils.registerSoftInputChangedListener(window) { height ->
            if (height > 0) {
                smartScrollToBottom()
            }
        }

        mServiceCenterQuestionAdapter.setOnItemClickListener { _, _, position ->
            val questionBean = mServiceCenterQuestionAdapter.data[position] ?: return@setOnItemClickListener
            sendMessage(questionBean.question ?: "", questionBean)
        }

        binding?.txtMsgContent?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                KeyboardUtil.hideKeyboard(v)
                val answerBean = AnswerBean("您可以点击上方在线客服与客服MM进行咨询")
                sendMessage(binding?.txtMsgContent?.text.toString(), QuestionBean(answer = answerBean))
                true
            } else
                false
        }

    }


    /**
     * Appends the user's message at once and the reply from questionBean's answer later; empty
     * content adds nothing.
     */
    private fun sendMessage(content: String, questionBean: QuestionBean) {
        if (content.isEmpty())
            return

        binding?.chatRecyclerView?.run {
            scrollToPosition(mCustomServiceCenterMessageAdapter.data.size - 1)
        }

        // content is already a String, so clearing the input on the next line does not change this
        // message.
        val userMessageBean = AutoReplyManager.buildUserMessage(content)
        binding?.txtMsgContent?.text?.clear()
        val anserMessageBean = AutoReplyManager.buildAnserMessage(questionBean.answer?.content)
        anserMessageBean.questionBean = questionBean
        mCustomServiceCenterMessageAdapter.addData(userMessageBean)
        smartScrollToBottom()
        // The reply arrives 1200 ms after the user message and is added on the main thread,
        // because adapter changes have to run there.
        applicationScope.launch {
            // 模拟回复延时
            delay(1200)
            // 进入主线程
            withContext(Dispatchers.Main) {
                mCustomServiceCenterMessageAdapter.addData(anserMessageBean)
                smartScrollToBottom()
            }
        }

    }

    private fun setEvent() {
        // This button only posts an event; whatever subscribes to GoContactCustomerServceEvent
        // performs the navigation.
        binding?.ivOnlineService?.clickWithTrigger {
            // 跳转到客服中心
            EventBus.getDefault().post(GoContactCustomerServceEvent())
        }

        binding?.ivReport?.clickWithTrigger {
            // 跳转到举报中心
            ARouter.getInstance().build("/common/common_report_activity").withString("params_uid", "10001").navigation()
        }

        binding?.ivAccountSecurity?.clickWithTrigger {
            ARouter.getInstance().build("/usercenter/account_and_security_activity").navigation()
        }

    }

    /**
     * 智能滚动到底部（使用自定义SmoothScroller）
     */
    private fun smartScrollToBottom() {
            binding?.chatRecyclerView?.let {
                val lastPosition =
                    if (mCustomServiceCenterMessageAdapter.itemCount > 0) mCustomServiceCenterMessageAdapter.itemCount else 0
                val context = it.context
                val layoutManager = (it.layoutManager as? LinearLayoutManager) ?: return

                val smoothScroller = object : LinearSmoothScroller(context) {
                    // SNAP_TO_END lines up the bottom of the target view with the bottom of the
                    // list.
                    override fun getVerticalSnapPreference(): Int = SNAP_TO_END
                    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                        // 强制滚动到底部，忽略可见性判断
                        return super.calculateDyToMakeVisible(view, SNAP_TO_END)
                    }

                    // The value is milliseconds per pixel, so 0.0001 makes the scroll nearly
                    // instant: 10,000 pixels take about 1 ms.
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // 自定义平滑速度
                        return 0.0001f
                    }
                }.apply {
                    targetPosition = lastPosition
                }

                layoutManager.startSmoothScroll(smoothScroller)
            }
    }

    override fun onCreated() {
        statusBarDarkModeSkin()
        // initView has to run before initData so that the header's refresh view and the question
        // adapter exist when the data callback fires.
        initView()
        setEvent()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView so that the window listener does not outlive the
        // activity.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }
}
