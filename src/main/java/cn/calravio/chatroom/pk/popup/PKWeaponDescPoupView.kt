/*
 * Shows a dark bubble popup, attached to an anchor view, with one PK side's current level and a
 * tip about the next level. The constructor flag picks the red or blue side. onCreate reads that
 * side's value from ChatVoiceManager's PK entity, turns it into a level and fills the level text
 * and the tip line. onShow and onDismiss only defer to the base popup.
 */
package cn.calravio.chatroom.pk.popup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.common.utils.AppResourcesUtil

import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.BubbleAttachPopupView

@SuppressLint("ViewConstructor")
class PKWeaponDescPoupView(context: Context, private val isRed: Boolean) : BubbleAttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.module_chartroom_voice_pk_weapon_desc
    }

    override fun onCreate() {
        setBubbleBgColor(AppResourcesUtil.getColor(R.color.black_alpha_80))
        // Arrow sizes are given in sp and converted to pixels, so the arrow scales with the user's
        // font size setting.
        setArrowWidth(SizeUtils.sp2px(10f))
        setArrowHeight(SizeUtils.sp2px(6f))
        if (isRed) {
            // With no PK entity the level falls back to 0, and a missing stat counts as value 0,
            // so the popup always has a level to show.
            val currLevel = ChatVoiceManager.getPkEntity()?.getCurrLevel(ChatVoiceManager.getPkEntity()?.stat?.redValue ?:0) ?: 0
            findViewById<TextView>(R.id.tvLevel)!!.text = String.format(AppResourcesUtil.getString(R.string.pk_current_lv), currLevel)

            // Example: level 2 shows the tip filled with getNextLevel(2). Level 3 or higher shows
            // the max-level tip filled with the raw red value instead.
            if (currLevel < 3) {
                val nextLevel = ChatVoiceManager.getPkEntity()?.getNextLevel(currLevel)
                findViewById<TextView>(R.id.tvNextLevelTips)!!.text =
                    String.format(context.getString(R.string.pk_next_level_tips), nextLevel)
            } else {
                findViewById<TextView>(R.id.tvNextLevelTips)!!.text =
                    String.format(context.getString(R.string.pk_max_level_tips), ChatVoiceManager.getStat()?.redValue)
            }
        } else {
            // Mirrors the red branch, but takes the blue value from the PK entity's stat.
            val currLevel = ChatVoiceManager.getPkEntity()?.getCurrLevel(ChatVoiceManager.getPkEntity()?.stat?.blueValue ?: 0) ?: 0
            findViewById<TextView>(R.id.tvLevel)!!.text = String.format(AppResourcesUtil.getString(R.string.pk_current_lv), currLevel)

            if (currLevel < 3) {
                val nextLevel = ChatVoiceManager.getPkEntity()?.getNextLevel(currLevel)
                findViewById<TextView>(R.id.tvNextLevelTips)!!.text =
                    String.format(context.getString(R.string.pk_next_level_tips), nextLevel)
            } else {
                findViewById<TextView>(R.id.tvNextLevelTips)!!.text =
                    String.format(context.getString(R.string.pk_max_level_tips), ChatVoiceManager.getPkEntity()?.stat?.blueValue)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

}
