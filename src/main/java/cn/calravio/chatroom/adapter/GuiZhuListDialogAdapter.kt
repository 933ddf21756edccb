/*
 * Binds rows of a noble user list, choosing between a mysterious-person card and the user's real
 * avatar, name and rank icons. The mode comes from the flag in the user's rank record. In
 * mysterious mode, the name falls back to a string resource when none is set, and an underline is
 * sized to the name once it has been laid out.
 */
package cn.calravio.chatroom.adapter

import android.view.View
import android.widget.FrameLayout
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.GuiZhuListBinding
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class GuiZhuListDialogAdapter : BaseQuickAdapter<UserInfo,
        BaseDataBindingHolder<GuiZhuListBinding>>(R.layout.gui_zhu_list) {

    private var onBtnClickListener: OnBtnClickListener? = null

    fun setOnBtnClickListener(onBtnClickListener: OnBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener
    }

    override fun convert(holder: BaseDataBindingHolder<GuiZhuListBinding>, item: UserInfo) {
        // Any link in the rank chain may be null, in which case the logo loads an empty path.
        val guiZu = item.guiZu?.guiZu
        val isMysteriousPerson = item.guiZu?.record?.mysteriousPerson == true

        if (isMysteriousPerson) {
            // 神秘人模式：显示神秘人卡片
            val mysteriousPerson = item.guiZu?.mysteriousPerson

            // 隐藏正常贵族图标
            holder.dataBinding?.icon?.visibility = View.GONE

            // 显示神秘人标识
            holder.dataBinding?.arrow?.let {
                ImageLoader.with(context, it, R.mipmap.ic_mysterious_person_logo)
            }

            // 加载贵族等级图标
            holder.dataBinding?.icon?.let {
                GlideUtils.loadImage(guiZu?.logo ?: "", it)
            }

            // 显示神秘人头像
            holder.dataBinding?.userHeader?.showMysteriousPersonHead()

            // 显示神秘人名字
            holder.dataBinding?.nameText?.text = mysteriousPerson?.name
                ?: AppResourcesUtil.getString(R.string.mysterious)

        } else {
            // 正常贵族模式
            // 显示贵族标识和贵族等级图标
            holder.dataBinding?.arrow?.let {
                GlideUtils.loadImage(guiZu?.logo1 ?: "", it)
            }
            holder.dataBinding?.icon?.let {
                // Made visible again because a recycled holder may have been hidden by the
                // mysterious branch.
                it.visibility = View.VISIBLE
                GlideUtils.loadImage(guiZu?.logo ?: "", it)
            }

            // 显示真实头像和名字
            holder.dataBinding?.userHeader?.showHead(item.avatar, item.headFrameAnimationUrl(), item.isDynamicAvatar)
            holder.dataBinding?.nameText?.text = item.name
        }

        // 下划线：只有神秘人显示下划线，且宽度适配文字
        holder.dataBinding?.divider?.visibility = if (isMysteriousPerson) View.VISIBLE else View.GONE

        if (isMysteriousPerson) {
            // 使用 post 确保文字宽度计算完成后更新下划线宽度
            holder.dataBinding?.nameText?.post {
                val textWidth = holder.dataBinding?.nameText?.width ?: 0
                if (textWidth > 0) {
                    val layoutParams = holder.dataBinding?.divider?.layoutParams as FrameLayout.LayoutParams
                    layoutParams.width = textWidth
                    holder.dataBinding?.divider?.layoutParams = layoutParams
                }
            }
        }
    }

    interface OnBtnClickListener {
        fun onInvite(uid: String, name: String)
    }
}
