/*
 * Shows the signed-in user's expert-center page: a profile header, a vertically scrolling carousel
 * of approved skills, the expert score and level, and an SVGA button that switches recommendation
 * and order dispatch on or off. onCreated sets up the carousel, click handlers, static backgrounds
 * and an optional first-visit guide overlay, while onResume refetches skills and score through
 * SkillViewModel every time. Those loads fill mSkillsList, mSkillCount, hasAcceptTrue and mDaShen,
 * which together gate the toggle click and pick the animation and accessibility text. A request
 * counter lets SVGA callbacks from superseded loads, or from after destroy, do nothing.
 */
package cn.calravio.usercenter.activity

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.DaShenBean
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.extension.applyNavigationBarMargin
import cn.calravio.common.extension.applyStatusBarPadding
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.clipData
import cn.calravio.common.extension.fullScreen
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.SimpleSVGALoaderCallback
import cn.calravio.common.utils.SvgaLoader
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.MasterSkillScrollAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityMasterCenterBinding
import cn.calravio.usercenter.vm.SkillViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.opensource.svgaplayer.SVGAImageView
import com.youth.banner.Banner
import com.youth.banner.transformer.AlphaPageTransformer
import kotlin.math.min
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setTextToDinABold

/**
 * Registered with ARouter under this path, and the constructor property supplies the layout that
 * BaseActivity inflates.
 */
@Route(path = "/module_usercenter/skill/master_center_activity")
class MasterCenterActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_master_center
) : BaseActivity<ModuleUsercenterActivityMasterCenterBinding>() {
    /**
     * Read once when the activity is constructed, so later profile changes only show after the
     * activity is recreated.
     */
    private val mUser = UserUtils.getUserInfo()
    private val viewModel: SkillViewModel by viewModel()
    /**
     * The adapter built in initGiftTipBanner receives this same list, and loadApprovedSkill
     * refills it in place before calling setDatas.
     */
    private var mSkillsList = mutableListOf<SkillInfoBean>()
    private var skillScrollAdapter: MasterSkillScrollAdapter? = null
    /**
     * Set only by loadApprovedSkill, and gates both the score-detail link and the toggle button.
     */
    private var mSkillCount = 0
    /**
     * Stays null until loadMasterScore gets a record, and its isOpen() picks the animation file,
     * the content description and whether a tap closes or opens the service.
     */
    private var mDaShen: DaShenBean? = null
    private val typeFace = Typeface.createFromAsset(AppUtils.getContext().assets, "fonts/din_alternate_bold.ttf")
    private var mRootLayout: ViewGroup? = null
    private var mGuideView: View? = null
    /**
     * Starts true, so the accept check passes before any skills load, and it is recomputed only
     * when the approved list is non-empty.
     */
    private var hasAcceptTrue = true
    private val mUid = UserUtils.getUserInfo().uid

    /**
     * Data is not loaded here, because onResume, which runs after this, does the fetching.
     */
    override fun onCreated() {
        fullScreen()
        binding?.rlTitleBar?.applyStatusBarPadding()
        initGiftTipBanner()
        setEvent()
        initView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        binding?.svgaStartBusiness?.clear()
    }

    /**
     * 初始化技能轮播
     */
    private fun initGiftTipBanner() {
        skillScrollAdapter = MasterSkillScrollAdapter(mSkillsList)
        // The chained setters return the Banner, and the chain ends by taking its inner
        // ViewPager2.
        val viewPager2 = binding?.skillBanner
            ?.addBannerLifecycleObserver(this)
            ?.setAdapter(skillScrollAdapter)
            // 纵向滚动
            ?.setOrientation(Banner.VERTICAL)
            ?.setPageTransformer(AlphaPageTransformer(0.8f))
            ?.setOnBannerListener { _: Any?, _: Int ->
                binding?.skillBanner?.stop()
                ARouter.getInstance().build("/module_usercenter/skill/skill_manage_activity").navigation()
            }?.viewPager2
        // Swiping is disabled, so pages change only through the banner's own scrolling or
        // setCurrentItem.
        viewPager2?.isUserInputEnabled = false
    }


    private fun initView() {
        // mDaShen is still null here, so the description starts with the "off" string.
        syncRecommendContentDescription()
        binding?.tvMastersScoreTitle?.setTextToDinABold("达人分：")
        binding?.tvMasterName?.text = mUser.name
        binding?.tvMasterUid?.setTextToDinABold("ID：${mUser.uid}")
        // Placeholder text, replaced by updateSkillUi once skills load.
        binding?.tvMasterSkillCount?.text = "（已开通0个）"
        binding?.rivMasterHeader?.let {
            GlideUtils.loadAvatar(it, mUser.avatar, mUser.isDynamicAvatar)
        }
        val radius = DimensionUtils.dp2px(10)
        binding?.rclMasterSecond?.background = ShapeDrawableUtil.getShapeDrawable(
            intArrayOf(
                Color.parseColor("#E4FFFC"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF")
            ),
            radius,
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        binding?.llBottomItem?.background = ShapeDrawableUtil.getShapeDrawable(
            intArrayOf(
                Color.parseColor("#19204D"),
                Color.parseColor("#19204D")
            ),
            radius
        )
        binding?.tvSkillApplication?.background = ShapeDrawableUtil.getShapeDrawable(
            intArrayOf(
                Color.parseColor("#3AFCC2"),
                Color.parseColor("#2DEAFF")
            ),
            DimensionUtils.dp2px(15)
        )
        binding?.skillBanner?.background = ShapeDrawableUtil.getShapeDrawable(
            intArrayOf(
                Color.parseColor("#E9F9FF"),
                Color.parseColor("#E9F9FF")
            ),
            radius
        )
        // The guide shows by default until showGuideView's dismiss handler stores false under this
        // key.
        val isShow = MmkvHelper.getBool("params_master_center_guide", true)
        if (isShow) showGuideView()
    }

    /**
     * 加载技能数据
     */
    private fun loadApprovedSkill() {
        // The error callback is empty, so a failed request leaves the previous list, count and UI
        // untouched.
        viewModel.getAllSkill(mUser.uid, {
            val skillsList = it.skillsInfo
            // Only skills whose status is "approved" count, and a null skillsInfo leads to the
            // empty branch.
            val approvedList = skillsList
                ?.filter { it.status == "approved" }
                ?.toMutableList()

            binding?.apply {
                // On an empty result only the count is zeroed, and the old list stays in the
                // adapter while updateSkillUi hides the banner.
                if (approvedList.isNullOrEmpty()) {
                    mSkillCount = 0
                } else {
                    try {
                        // 记录当前滚动的索引
                        val oldIndex = binding?.skillBanner?.currentItem ?: 0

                        binding?.skillBanner?.visibility = View.VISIBLE

                        // 更新数据
                        mSkillsList.apply {
                            clear()
                            // True if any approved skill has orderCfg.accept == true, and a null
                            // orderCfg counts as false.
                            hasAcceptTrue = approvedList.any { it.orderCfg?.accept == true }
                            addAll(approvedList)
                        }

                        skillScrollAdapter?.setDatas(mSkillsList)

                        mSkillCount = mSkillsList.size

                        // 恢复滚动位置
                        if (oldIndex in 0 until mSkillCount) {
                            binding?.skillBanner?.setCurrentItem(oldIndex, true) // true=平滑滚动
                        } else if (mSkillsList.isNotEmpty()) {
                            binding?.skillBanner?.setCurrentItem(0, true) // 索引越界则回到首页
                        }
                    } catch (e: Exception) {
                        // Even after an exception, updateSkillUi below still runs with whatever
                        // mSkillCount currently holds.
                        e.printStackTrace()
                    }
                }

                // 更新技能数量显示
                updateSkillUi(mSkillCount)
            }
        }, { })
    }

    /**
     * 更新技能数量相关的UI
     */
    private fun updateSkillUi(skillCount: Int) {
        // A count of zero hides the banner and shows the empty view, and any positive count does
        // the reverse.
        binding?.apply {
            // 显示/隐藏 Banner
            binding?.skillBanner?.visibility = if (skillCount > 0) View.VISIBLE else View.GONE

            // 显示/隐藏 空页面
            binding?.rclNoSkill?.visibility = if (skillCount > 0) View.GONE else View.VISIBLE

            // 更新技能数量文本
            binding?.tvMasterSkillCount?.text = "（已开通${skillCount}个）"
        }
    }

    /**
     * 加载达人分
     */
    private fun loadMasterScore() {
        // A null response or a null dashen both fall through to showEmptyView, as does a request
        // failure.
        viewModel.getDashen(mUid, { response ->
            val mDaShen = response?.dashen
            if (mDaShen != null) {
                binding?.tvMastersScore?.let {
                    // TextUtils.isEmpty also treats null as empty, so a missing score shows "0".
                    val score = if (TextUtils.isEmpty(mDaShen.score)) "0" else mDaShen.score!!
                    // The number is drawn at 20sp and the unit at 14sp, both in the DIN font.
                    SpanUtils.with(it).append(score).setFontSize(20, true).setTypeface(typeFace).append("分").setFontSize(14, true).setTypeface(typeFace).create()
                }
                val isVisible = binding?.tvMasterLevel?.visibility == View.VISIBLE
                if (!isVisible) binding?.tvMasterLevel?.visibility = View.VISIBLE
                binding?.tvMasterLevel?.setTextToDinABold(mDaShen.getLevel(true))
                // This is compared before the field is overwritten, so the animation replays only
                // on the first load or after a status change, not on every resume.
                val isStateChanged = this.mDaShen == null || this.mDaShen?.status != mDaShen.status
                this.mDaShen = mDaShen
                syncRecommendContentDescription()
                if (isStateChanged) playSvga(true)
            } else {
                showEmptyView()
            }
        }, { showEmptyView() })
    }

    /**
     * The mDaShen field is left unchanged, so the animation still follows the last stored state,
     * or "operation.svga" if nothing was ever loaded.
     */
    private fun showEmptyView() {
        binding?.tvMasterLevel?.visibility = View.GONE
        binding?.tvMastersScore?.let {
            SpanUtils.with(it).append("0").setFontSize(20, true).setBold().append("分").setFontSize(14, true).setBold().create()
        }
        playSvga(true)
    }

    /**
     * Bumped by each playSvga call and in onDestroy, and each callback compares it with the id it
     * captured so stale loads are ignored.
     */
    private var svgaRequestId = 0L

    /**
     * 加载SVGA推荐动画
     */
    fun playSvga(isStart: Boolean) {
        binding?.svgaStartBusiness?.let { target ->
            val assetsFileName = when {
                mDaShen?.isOpen() == true -> "startoperation.svga"
                else -> "operation.svga"
            }

            svgaRequestId++
            val requestId = svgaRequestId

            // Plays once, and Forward fill keeps the last frame on screen after it ends.
            target.loops = 1
            target.fillMode = SVGAImageView.FillMode.Forward

            SvgaLoader.load(
                this,
                target,
                assetsFileName,
                object : SimpleSVGALoaderCallback() {
                    private var frameCount = 0

                    // The load also counts as current only while binding.svgaStartBusiness is still the same view
                    // instance it was started on.
                    private fun isCurrentRequest(): Boolean {
                        return requestId == svgaRequestId && binding?.svgaStartBusiness === target
                    }

                    override fun onParsed(frames: Int) {
                        // A frame count of zero or less leaves frameCount at 0, so both animation
                        // handlers return early.
                        if (frames <= 0 || !isCurrentRequest()) return
                        frameCount = frames

                    }

                    override fun onAnimationStart() {
                        // 在下一帧跳到最后一帧并停留
                        if (!isStart || frameCount <= 0 || !isCurrentRequest()) return
                        // The step is deferred to the next message and the request id is checked
                        // again, because a newer playSvga call may have started meanwhile.
                        target.post {
                            if (isCurrentRequest()) {
                                target.stepToFrame(frameCount - 1, false)
                            }
                        }
                    }

                    override fun onAnimationEnd() {
                        // Runs in both modes and pins the view to its final frame.
                        if (frameCount <= 0 || !isCurrentRequest()) return
                        target.stepToFrame(frameCount - 1, false)
                    }
                }
            )
        }
    }

    private fun setEvent() {
        // Going through onBackPressed means the SVGA view is cleared as well.
        binding?.llBack?.clickWithTrigger { this.onBackPressed() }
        binding?.llMasterRecords?.clickWithTrigger {
            ARouter
                .getInstance()
                .build("/usercenter/order/record")
                .withString("params_page_source", "orderList")
                .withString("ordertpye", "1")
                .withBoolean("isDistribution", false)
                .navigation()
        }
        binding?.llMasterHello?.clickWithTrigger {
            ARouter.getInstance().build("/module_usercenter/skill/say_hello_text_activity").navigation()
        }
        binding?.llMasterHelp?.clickWithTrigger {
            ARouter.getInstance().build("/common/common_webview_activity")
                .withString("params_webview_url", H5UrlConfig.MASTER_HELP)
                .withString("params_web_title", "达人帮助")
                .navigation()
        }
        binding?.tvMastersScoreDetail?.clickWithTrigger {
            if (mSkillCount == 0) {
                ToastUtils.showCenter("您还没有通过任何技能哟，亲~")
                return@clickWithTrigger
            }
            ARouter
                .getInstance()
                .build("/common/common_webview_activity")
                .withString("params_webview_url", H5UrlConfig.H5_EXPERT_SCORE_URL)
                .navigation()
        }
        binding?.tvSkillApplication?.clickWithTrigger {
            ARouter.getInstance().build("/module_usercenter/skill/skill_manage_activity").navigation()
        }
        // The checks run in order: skills exist, the score is at least 600, then at least one
        // skill accepts orders, and each failure shows its own toast.
        binding?.svgaStartBusiness?.clickWithTrigger(1000) {
            if (mSkillCount <= 0) {
                ToastUtils.showCenter("尚未申请技能无法接单")
                return@clickWithTrigger
            }
            if (mDaShen?.score.toSafeInt() < 600) {
                ToastUtils.showCenter("大神分不足，无法开启推荐与接收派单")
                return@clickWithTrigger
            }
            if (!hasAcceptTrue) {
                ToastUtils.showCenter("尚未开启技能接单，无法推荐与接收派单呦,亲~")
                return@clickWithTrigger
            }
            if (mDaShen?.isOpen() == true) {
                // On success the local status is flipped without a refetch, and playSvga(false)
                // plays the full animation, while a failure does nothing because that callback is
                // empty.
                viewModel.dashenServiceClose(mUid, { mDaShen?.status = "close"
                    syncRecommendContentDescription()
                    playSvga(false) }, { })
            } else {
                // If mDaShen is null the open request is still sent, but the status assignment is
                // skipped.
                viewModel.dashenServiceOpen(mUid, { mDaShen?.status = "open"
                    syncRecommendContentDescription()
                    playSvga(false) }, { })
            }
        }
        binding?.tvMasterUid?.clickWithTrigger {
            // Copies the uid to the clipboard.
            it.clipData(mUser.uid)
            ToastUtils.showCenter("ID复制成功")
        }
    }

    /**
     * 首次进入页面的引导蒙层
     */
    private fun showGuideView() {
        // The overlay goes on top of android.R.id.content, and any earlier guide view is removed
        // first so repeated calls don't stack.
        mRootLayout = findViewById(android.R.id.content)
        mGuideView?.let { mRootLayout?.removeView(it) }
        val layoutInflater = LayoutInflater.from(this)
        mGuideView = layoutInflater.inflate(R.layout.guide_master_center, null)
        mRootLayout?.addView(mGuideView)

        val mIvGuide1 = mGuideView?.findViewById<ImageView>(R.id.ivGuide1)
        val mIvGuide2 = mGuideView?.findViewById<ImageView>(R.id.ivGuide2)
        // 主动约束：使用LayoutChangeListener保护后续位置变更
        mIvGuide2?.applyNavigationBarMargin()
        // The offset is min(0, guide1.bottom + 16dp - guide2.top), so it can only move guide2 up.
        // For example, with a bottom of 800, 16dp equal to 48px and a top of 900, the result is
        // -52 and guide2 rises to sit 16dp below guide1, while a top of 820 gives 28, so guide2
        // stays put.
        mIvGuide2?.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            mIvGuide1?.let {
                view.translationY = min(0, it.bottom + DimensionUtils.dp2px(16) - view.top).toFloat()
            }
        }
        mIvGuide2?.clickWithTrigger {
            // Stores the flag so the guide is not shown again, then removes the overlay.
            MmkvHelper.put("params_master_center_guide", false)
            mRootLayout?.removeView(mGuideView)
            mGuideView = null
        }
    }

    /**
     * Called after every status change so the accessibility text matches mDaShen.isOpen().
     */
    private fun syncRecommendContentDescription() {
        binding?.svgaStartBusiness?.contentDescription = getString(
            if (mDaShen?.isOpen() == true) R.string.module_usercenter_master_recommend_on
            else R.string.module_usercenter_master_recommend_off
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from skill management or the toggle screens
        // refreshes the data.
        loadApprovedSkill()
        loadMasterScore()
    }

    override fun onPause() {
        super.onPause()
        // Stops the banner's auto-scrolling while the page is paused.
        binding?.skillBanner?.stop()
    }

    override fun onDestroy() {
        // Bumped before teardown so any pending SVGA callbacks see a mismatch and do nothing.
        svgaRequestId++
        super.onDestroy()
        binding?.skillBanner?.destroy()
        binding?.svgaStartBusiness?.clear()
    }
}
