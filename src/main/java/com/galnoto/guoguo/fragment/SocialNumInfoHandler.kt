/*
 * Applies a social-counts response to the mine page. It stores the unseen visitor count, refreshes
 * the main activity's badge, writes the fan, follow, room and visitor totals into the binding, and
 * updates the unread-visitor pill.
 */
package com.galnoto.guoguo.fragment

import android.view.View
import cn.calravio.common.extension.value
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.UserUtils
import com.galnoto.guoguo.R
import com.galnoto.guoguo.activity.MainActivity
import com.galnoto.guoguo.entity.UserSocialNumInfoBean
import unnamed.setTextToDinABold

internal class SocialNumInfoHandler(
    private val requestUid: String,
    private val fragment: MineFragment
) : (UserSocialNumInfoBean) -> Unit {
    override fun invoke(socialInfoSuccess: UserSocialNumInfoBean) {
        // Drops any response whose requested uid no longer matches the current user, for example
        // one sent before an account switch.
        if (requestUid != UserUtils.userInfo.uid) return
        // Null or negative unseen counts become 0, so the badge logic below never sees a negative
        // number.
        val coerceAtLeast = socialInfoSuccess.visitor?.countUnshown.value().coerceAtLeast(0)
        UserUtils.setVisitorNum(coerceAtLeast)
        (fragment.activity as? MainActivity)?.refreshMineBadge()
        fragment.binding?.let { binding ->
            binding.tvFansNumber.setTextToDinABold(socialInfoSuccess.fans.value().toString())
            binding.tvFollowNumber.setTextToDinABold(socialInfoSuccess.follow.value().toString())
            fragment.binding?.tvCollectNumber?.setTextToDinABold(socialInfoSuccess.room.value().toString())
            binding.tvVisitorNumber.setTextToDinABold(socialInfoSuccess.visitor?.count.value().toString())

            // Counts below 10 get one unread background and counts of 10 or more get the other.
            binding.tvVisitorNum.background =
                if (coerceAtLeast < 10) {
                    AppResourcesUtil.getDrawable(R.drawable.module_chat_bg_unread)
                } else {
                    AppResourcesUtil.getDrawable(R.drawable.module_chat_bg_unread2)
                }
            if (coerceAtLeast > 0) {
                fragment.binding?.tvVisitorNum?.visibility = View.VISIBLE
                // The label is capped above 99: a count of 150 shows "99+", while 42 shows "42".
                if (coerceAtLeast > 99) {
                    fragment.binding?.tvVisitorNum?.text = "99+"
                } else {
                    fragment.binding?.tvVisitorNum?.text = String.format("%s", coerceAtLeast)
                }
            } else {
                fragment.binding?.tvVisitorNum?.visibility = View.GONE
            }
        }
    }
}
