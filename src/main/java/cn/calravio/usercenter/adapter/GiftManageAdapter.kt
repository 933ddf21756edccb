/*
 * Lists gift effects with their local download state, using BaseQuickAdapter to bind each
 * GiftEffectsBean into a data-bound row. convert works out the cached file path for the animation
 * URL: gift directory plus the MD5 of the URL plus an extension guessed from the URL. It then
 * shows whether that file exists. The row button deletes that file and asks the registered
 * OnBtnClickListener to restart the task. Clicks only reach a listener after setOnBtnClickListener
 * has been called.
 */
package cn.calravio.usercenter.adapter

import androidx.core.content.ContextCompat
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.MD5Utils
import cn.calravio.common.utils.TUIConfig
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.GiftEffectsBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemGiftManageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import java.io.File

class GiftManageAdapter : BaseQuickAdapter<GiftEffectsBean, BaseDataBindingHolder<ModuleUsercenterItemGiftManageBinding>>(R.layout.module_usercenter_item_gift_manage) {
    //按钮点击回调
    private var onBtnClickListener: OnBtnClickListener? = null
    fun setOnBtnClickListener(l: OnBtnClickListener) {
        this.onBtnClickListener = l
    }

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemGiftManageBinding>,
        item: GiftEffectsBean
    ) {
        val binding = holder.dataBinding
        if (binding != null) {
            GlideUtils.loadCircleImage96x96(context, item.giftIcon, binding.imgGift)
            binding.tvGiftName.text = item.giftName ?: ""

            val animationUrl = item.animationUrl ?: ""

            // The checks use substring matching in this order. A URL containing both ".svga" and
            // ".png" maps to ".svga", and a URL with none of the three maps to ".mp4".
            val extension = when {
                animationUrl.contains(".svga") -> ".svga"
                animationUrl.contains(".webp") -> ".webp"
                animationUrl.contains(".png") -> ".png"
                else -> ".mp4"
            }

            val path = TUIConfig.getGiftMp4Dir()

            // Naming by the URL's MD5 means one distinct URL always maps to one file name in the
            // gift directory.
            val md5Path = MD5Utils.enCode(animationUrl)

            val file = File("$path$md5Path$extension")

            // The file is checked only when the row binds, so the status text stays the same until
            // the item is bound again.
            if (file.exists()) {
                binding.tvGiftPath.setTextColor(ContextCompat.getColor(context, R.color.color_3DC543))
                binding.tvGiftPath.text = "下载完成"
            } else {
                binding.tvGiftPath.setTextColor(ContextCompat.getColor(context, R.color.color_222222))
                binding.tvGiftPath.text = "未下载"
            }

            // The file is deleted before the callback runs, so the restarted task starts without
            // the old cached copy. A failure to delete is only printed, and the callback still
            // runs.
            binding.btnFocus?.setOnClickListener {
                try {
                    File("$path$md5Path$extension").delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The raw nullable animationUrl is passed as taskId, not the "" fallback used for
                // the path.
                onBtnClickListener?.restartTask(item.id, item.animationUrl, item.giftName)
            }
        }
    }

    interface OnBtnClickListener {
        fun restartTask(giftId: String?, taskId: String?, giftName: String?)
    }
}
