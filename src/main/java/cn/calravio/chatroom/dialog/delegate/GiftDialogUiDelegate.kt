/*
 * Drives the visible state of a gift dialog's widgets through a binding fetched fresh from
 * bindingProvider on every access, so each call quietly does nothing once the provider returns
 * null. The gift-type list is built lazily on first show: its adapter wraps the shared mTypeList,
 * and picking an item marks it selected, reports its name through the caller's callback, hides the
 * list and posts a GiftTagChangelEvent on the default EventBus. Showing or hiding the type list
 * also asks the owner, through onGiftCombineExpandChanged, to collapse the combine list when that
 * list is visible. setExpandGiftNum swaps the arrow icon and animates the combine list, while the
 * remaining helpers toggle the guide overlay, the diamond-count row and an unselected-gift prompt.
 */
package cn.calravio.chatroom.dialog.delegate

import android.graphics.Color
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.GiftTypeAdapter
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGiftBinding
import cn.calravio.chatroom.entity.GiftTag
import cn.calravio.chatroom.event.GiftTagChangelEvent
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ShapeDrawableUtil

import com.blankj.utilcode.util.SizeUtils

import org.greenrobot.eventbus.EventBus

import unnamed.setTextToDinABold

//礼物特殊title ui
class GiftDialogUiDelegate(
    private val bindingProvider: () -> ModuleChartroomDialogGiftBinding?,
    private val mTypeList: ArrayList<GiftTag>,
    private val onGiftCombineExpandChanged: (Boolean) -> Unit
) {
    /**
     * Stays null until ensureGiftTypeAdapter builds it, and the public getter exposes that same
     * instance, so callers see null before the type list is first shown.
     */
    private var _giftTypeAdapter: GiftTypeAdapter? = null
    val giftTypeAdapter: GiftTypeAdapter?
        get() = _giftTypeAdapter

    /**
     * Two dp converted to pixels once at construction and used as the bottom gap under each
     * type-list item.
     */
    private val itemDecorationBottom = SizeUtils.dp2px(2f)

    // 隐藏列表
    private fun hideRecyclerView(mRecyclerView: RecyclerView) {
        mRecyclerView.visibility = RecyclerView.GONE
    }

    /**
     * Slides the list down by half its current height while fading it out over 300 ms, and sets
     * GONE only when the animation ends. The offset is left in place, and
     * showRecyclerViewFromBottom resets translationY to 0 before the next fade-in.
     */
    private fun hideRecyclerViewWithDrop(mRecyclerView: RecyclerView) {
        mRecyclerView.animate()
            .translationY((mRecyclerView.height.toFloat() / 2))
            .alpha(0f)
            .setDuration(300)
            .withEndAction { mRecyclerView.visibility = View.GONE }
            .start()
    }

    // 显示列表
    private fun showRecyclerView(mRecyclerView: RecyclerView) {
        mRecyclerView.visibility = RecyclerView.VISIBLE
    }

    /**
     * 从底部渐变显示列表
     */
    private fun showRecyclerViewFromBottom(mRecyclerView: RecyclerView) {
        mRecyclerView.visibility = RecyclerView.INVISIBLE // 先设置为 INVISIBLE 让View测量布局完成
        mRecyclerView.post {
            // 准备动画：translationY = 0，透明度0 (alpha = 0)
            mRecyclerView.translationY = 0f
            mRecyclerView.alpha = 0f
            // visibility -> view.post() -> 测量布局完成 -> 执行动画
            mRecyclerView.visibility = RecyclerView.VISIBLE
            // 开启动画：translationY 回到 0，alpha 恢复 1
            mRecyclerView.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(300)
                .start()
        }
    }

    /**
     * 设置展开礼物
     */
    fun setExpandGiftNum(isExpand: Boolean) {
        // Returns early when the binding or its root is gone, so neither the icon nor the combine
        // list changes.
        val ctx = bindingProvider()?.root?.context ?: return
        val drawable = ContextCompat.getDrawable(
            ctx,
            if (isExpand) R.drawable.ic_jt_down else R.drawable.ic_jt_up
        )
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        bindingProvider()?.textNum?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        // With isExpand true the down arrow is shown and the list fades in. With false the up
        // arrow is shown and the list drops out.
        bindingProvider()?.giftCombines?.let { recyclerView ->
            if (isExpand) {
                showRecyclerViewFromBottom(recyclerView)
            } else {
                hideRecyclerViewWithDrop(recyclerView)
            }
        }
    }

    private fun ensureGiftTypeAdapter(onTabTitleChanged: (String) -> Unit) {
        // The adapter is built once, so later calls keep the first onTabTitleChanged callback and
        // ignore any different one passed afterwards.
        if (_giftTypeAdapter != null) return
        val binding = bindingProvider() ?: return
        binding.giftTypeRecyclerView?.let { mRecyclerView ->
            mRecyclerView.layoutManager = LinearLayoutManager(
                mRecyclerView.context, RecyclerView.VERTICAL, false
            )
            // The count check stops a second spacing decoration from being stacked on the view,
            // which would double each item's gap.
            if (mRecyclerView.itemDecorationCount == 0) {
                mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                    ) {
                        outRect.bottom = itemDecorationBottom
                    }
                })
            }
            _giftTypeAdapter = GiftTypeAdapter(mTypeList)
            mRecyclerView.adapter = _giftTypeAdapter
            _giftTypeAdapter?.notifyDataSetChanged()
            _giftTypeAdapter?.setOnItemClickListener { _, _, position ->
                val selectGiftTag = _giftTypeAdapter?.data?.get(position)
                if (selectGiftTag != null) {
                    _giftTypeAdapter?.setSelect(position)
                    onTabTitleChanged(selectGiftTag.name)
                    // The list hides itself after reporting the name and before posting the event,
                    // so subscribers run with the list already GONE.
                    bindingProvider()?.giftTypeRecyclerView?.visibility = View.GONE
                    EventBus.getDefault().post(GiftTagChangelEvent(selectGiftTag.tag, selectGiftTag.name))
                }
            }
        }
    }

    fun showGiftType(isVisible: Boolean, onTabTitleChanged: (String) -> Unit) {
        if (!isVisible) {
            // The tab reset is posted so it runs after pending layout on the tab layout.
            bindingProvider()?.tabLayout?.post { bindingProvider()?.tabLayout?.resetTabOneResCconRight() }
        }
        bindingProvider()?.giftTypeRecyclerView?.let { mRecyclerView ->
            if (isVisible) {
                mRecyclerView.let { showRecyclerView(it) }
                ensureGiftTypeAdapter(onTabTitleChanged)
                // The relayout is deferred to a later frame and requested only if the view and its
                // ancestors are showing, so a freshly attached adapter gets measured.
                mRecyclerView.post {
                    if (mRecyclerView.isShown) {
                        mRecyclerView.requestLayout()
                    }
                }
            } else {
                mRecyclerView.let { hideRecyclerView(it) }
            }
        }
        // Either branch ends here, so the type list and the combine list are not left open
        // together.
        if (bindingProvider()?.giftCombines?.visibility == View.VISIBLE) {
            onGiftCombineExpandChanged(false)
        }
    }

        /**
     * 展示引导文案图片
     */
    fun showGuide() {
        // The stored flag defaults to true, so the guide appears until the first tap on the
        // overlay stores false; after that it never shows again.
        if (!MmkvHelper.getBool("params_gift_type_guide", true)) return
        bindingProvider()?.ivGiftTypeGuide?.visibility = View.VISIBLE
        bindingProvider()?.flGiftTypeGuide?.visibility = View.VISIBLE
        bindingProvider()?.flGiftTypeGuide?.setOnClickListener {
            bindingProvider()?.flGiftTypeGuide?.visibility = View.GONE
            bindingProvider()?.ivGiftTypeGuide?.visibility = View.GONE
            MmkvHelper.put("params_gift_type_guide", false)
        }
    }

    fun showGuizuDiamonds(bindingDiamonds: Long, isGuiZu: Boolean) {
        bindingProvider()?.llGZZSCount?.visibility =
            if (isGuiZu) View.VISIBLE else View.GONE
        // The visibility just set doubles as the isGuiZu check. The background is built from two
        // translucent colors and a 20 dp value.
        if (bindingProvider()?.llGZZSCount?.visibility == View.VISIBLE) {
            bindingProvider()?.llGZZSCount?.background = ShapeDrawableUtil.getShapeDrawable(
                intArrayOf(
                    Color.parseColor("#1AFEDECB"),
                    Color.parseColor("#1AFDBD95")
                ), DimensionUtils.dp2px(20)
            )
            // The count is written as the plain decimal text of the Long.
            bindingProvider()?.tvGZZSCount?.setTextToDinABold(bindingDiamonds.toString())
        }
    }

    fun showSelectedGiftTips() {
        // The prompt button replaces leftLayout, and nothing in this class makes leftLayout
        // visible again.
        bindingProvider()?.btnUnselect?.text = "请选择赠送的礼物"
        bindingProvider()?.btnUnselect?.visibility = View.VISIBLE
        bindingProvider()?.leftLayout?.visibility = View.GONE
    }

}
