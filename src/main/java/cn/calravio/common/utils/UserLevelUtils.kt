/*
 * Turns a raw charm or wealth value into badge images. Each method divides the value by 100 and
 * counts the decimal digits of the quotient to pick a tier image. It then takes the quotient's
 * leading digit as an offset from that tier's first sub-level drawable. The charm and wealth pairs
 * share this computation. The "2" variants accept nullable views and also set a small icon. Each
 * call is independent, with no shared state, and every exception is caught and printed.
 */
package cn.calravio.common.utils

import android.widget.ImageView
import cn.calravio.common.R

/**
 * @Package    :cn.calravio.common.utils
 * @Desc       :用户等级
 */
object UserLevelUtils {

    /**
     * 展示魅力等级
     */
    fun showCharmValueLevel(level: Long, img: ImageView, levelTxt: ImageView) {
        // The catch below absorbs any failure, so a bad value leaves the views partly updated
        // rather than crashing the caller.
        try {
            // Negative values and values from 0 to 99 both yield "0". Other values become the
            // decimal string of level / 100, for example 123456 gives "1234".
            var tempLevel = "0"
            if (level < 0) {
                tempLevel = "0"
            } else {
                tempLevel = (level / 100).toString() + ""
            }
            // A zero quotient is the only case that sets both views to the level-0 images.
            if (tempLevel == "0") {
                img.setImageResource(R.mipmap.icon_charm_level_0)
                levelTxt.setImageResource(R.drawable.ic_charm_level_0_0)
            } else if (tempLevel.length == 8) {
                img.setImageResource(R.mipmap.icon_charm_level_7)
                // The leading digit of a non-zero quotient is 1 to 9. For "1234" it is 1.
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    // The sub-level id is computed by adding index - 1 to the tier's first
                    // drawable id. This relies on the _1 to _9 drawables of a tier having
                    // consecutive resource ids. For example, 34567890 has leading digit 3 and
                    // gives ic_charm_level_7_1 + 2.
                    levelTxt.setImageResource(R.drawable.ic_charm_level_7_1 + index - 1)
                }
            } else if (tempLevel.length == 7) {
                img.setImageResource(R.mipmap.icon_charm_level_6)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt.setImageResource(R.drawable.ic_charm_level_6_1 + index - 1)
                }
            } else if (tempLevel.length == 6) {
                img.setImageResource(R.mipmap.icon_charm_level_5)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt.setImageResource(R.drawable.ic_charm_level_5_1 + index - 1)
                }
            } else if (tempLevel.length == 5) {
                img.setImageResource(R.mipmap.icon_charm_level_4)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt.setImageResource(R.drawable.ic_charm_level_4_1 + index - 1)
                }
            } else if (tempLevel.length == 4) {
                img.setImageResource(R.mipmap.icon_charm_level_3)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt.setImageResource(R.drawable.ic_charm_level_3_1 + index - 1)
                }
            } else if (tempLevel.length == 3) {
                img.setImageResource(R.mipmap.icon_charm_level_2)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt.setImageResource(R.drawable.ic_charm_level_2_1 + index - 1)
                }
            } else if (tempLevel.length == 2) {
                // Example: level 2500 gives "25", which picks tier 1 with index 2.
                img.setImageResource(R.mipmap.icon_charm_level_1)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt.setImageResource(R.drawable.ic_wealth_level_1_1 + index - 1)
                }
            }
        } catch (e: Exception) {
            // Catches failures such as a missing resource id from the offset arithmetic. The trace
            // is printed and the method simply returns.
            e.printStackTrace()
        }
    }

    /**
     * 展示魅力等级2
     */
    fun showCharmValueLevel2(
        level: Long,
        img: ImageView?,
        levelTxt: ImageView?,
        icon: ImageView?
    ) {
        // Uses the same quotient and digit-count logic as showCharmValueLevel, but any of the
        // three views may be null and is then skipped. The extra icon view gets a small per-tier
        // image and no sub-level.
        try {
            var tempLevel = "0"
            if (level < 0) {
                tempLevel = "0"
            } else {
                tempLevel = (level / 100).toString() + ""
            }
            if (tempLevel == "0") {
                // With a zero quotient, all three non-null views get level-0 images.
                if (null != img) img.setImageResource(R.mipmap.img_charm_level_0)
                if (null != levelTxt) levelTxt.setImageResource(R.drawable.ic_charm_level_0_0)
                if (null != icon) icon.setImageResource(R.drawable.ic_small_charm_level_0)
            } else if (tempLevel.length == 8) {
                if (null != img) img.setImageResource(R.mipmap.img_charm_level_7)
                // For these tiers, levelTxt is updated only through the offset id; img and icon
                // depend only on the tier.
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt?.setImageResource(R.drawable.ic_charm_level_7_1 + index - 1)
                }
                // The small icon is set after levelTxt, so a failure in the levelTxt step leaves
                // the icon unchanged.
                if (null != icon) icon.setImageResource(R.drawable.ic_small_charm_level_7)
            } else if (tempLevel.length == 7) {
                if (null != img) img.setImageResource(R.mipmap.img_charm_level_6)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt?.setImageResource(R.drawable.ic_charm_level_6_1 + index - 1)
                }
                if (null != icon) icon.setImageResource(R.drawable.ic_small_charm_level_6)
            } else if (tempLevel.length == 6) {
                if (null != img) img.setImageResource(R.mipmap.img_charm_level_5)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt?.setImageResource(R.drawable.ic_charm_level_5_1 + index - 1)
                }
                if (null != icon) icon.setImageResource(R.drawable.ic_small_charm_level_5)
            } else if (tempLevel.length == 5) {
                if (null != img) img.setImageResource(R.mipmap.img_charm_level_4)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt?.setImageResource(R.drawable.ic_charm_level_4_1 + index - 1)
                }
                if (null != icon) icon.setImageResource(R.drawable.ic_small_charm_level_4)
            } else if (tempLevel.length == 4) {
                if (null != img) img.setImageResource(R.mipmap.img_charm_level_3)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt?.setImageResource(R.drawable.ic_charm_level_3_1 + index - 1)
                }
                if (null != icon) icon.setImageResource(R.drawable.ic_small_charm_level_3)
            } else if (tempLevel.length == 3) {
                if (null != img) img.setImageResource(R.mipmap.img_charm_level_2)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt?.setImageResource(R.drawable.ic_charm_level_2_1 + index - 1)
                }
                if (null != icon) icon.setImageResource(R.drawable.ic_small_charm_level_2)
            } else if (tempLevel.length == 2) {
                if (null != img) img.setImageResource(R.mipmap.img_charm_level_1)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt?.setImageResource(R.drawable.ic_wealth_level_1_1 + index - 1)
                }
                if (null != icon) icon.setImageResource(R.drawable.ic_small_charm_level_1)
            } else if (tempLevel.length == 1) {
                if (null != img) img.setImageResource(R.mipmap.img_charm_level_0)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    // Here the leading digit is always 1 to 9, so levelTxt gets the fixed level-0
                    // sub-level drawable rather than an offset id.
                    levelTxt?.setImageResource(R.drawable.ic_charm_level_0_0)
                }
                if (null != icon) icon.setImageResource(R.drawable.ic_small_charm_level_0)
            }
        } catch (e: Exception) {
            // Failures are printed and swallowed, as in the other methods.
            e.printStackTrace()
        }
    }

    /**
     * 展示财富等级
     */
    fun showWealthLevel(level: Long, img: ImageView, levelTxt: ImageView) {
        // Wealth counterpart of showCharmValueLevel. It uses the same quotient and digit-count
        // tiers with the wealth image sets, and both views are required.
        try {
            var tempLevel = "0"
            if (level < 0) {
                tempLevel = "0"
            } else {
                // Example: level 1200000 gives "12000", which has 5 digits, so tier 4 is used with
                // leading digit 1.
                tempLevel = (level / 100).toString() + ""
            }

            // Values below 100, including negative ones, show the level-0 wealth images.
            if (tempLevel == "0") {
                img.setImageResource(R.mipmap.icon_wealth_level_0)
                levelTxt.setImageResource(R.drawable.ic_wealth_level_0_0)
            } else if (tempLevel.length == 8) {
                img.setImageResource(R.mipmap.icon_wealth_level_7)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    // The sub-level is the tier's first drawable id plus index - 1. For example, a
                    // quotient of "90000000" gives ic_wealth_level_7_1 + 8.
                    levelTxt.setImageResource(R.drawable.ic_wealth_level_7_1 + index - 1)
                }
            } else if (tempLevel.length == 7) {
                img.setImageResource(R.mipmap.icon_wealth_level_6)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt.setImageResource(R.drawable.ic_wealth_level_6_1 + index - 1)
                }
            } else if (tempLevel.length == 6) {
                img.setImageResource(R.mipmap.icon_wealth_level_5)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt.setImageResource(R.drawable.ic_wealth_level_5_1 + index - 1)
                }
            } else if (tempLevel.length == 5) {
                img.setImageResource(R.mipmap.icon_wealth_level_4)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt.setImageResource(R.drawable.ic_wealth_level_4_1 + index - 1)
                }
            } else if (tempLevel.length == 4) {
                img.setImageResource(R.mipmap.icon_wealth_level_3)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt.setImageResource(R.drawable.ic_wealth_level_3_1 + index - 1)
                }
            } else if (tempLevel.length == 3) {
                img.setImageResource(R.mipmap.icon_wealth_level_2)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt.setImageResource(R.drawable.ic_wealth_level_2_1 + index - 1)
                }
            } else if (tempLevel.length == 2) {
                // The lowest handled tier is a two-digit quotient, covering levels 1000 to 9999. A
                // one-digit quotient matches no branch.
                img.setImageResource(R.mipmap.icon_wealth_level_1)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt.setImageResource(R.drawable.ic_wealth_level_1_1 + index - 1)
                }
            }
        } catch (e: Exception) {
            // Exceptions are printed and the views are left as they were at the point of failure.
            e.printStackTrace()
        }
    }

    /**
     * 展示财富等级2
     */
    fun showWealthLevel2(
        level: Long,
        img: ImageView?,
        levelTxt: ImageView?,
        icon: ImageView?
    ) {
        // Wealth counterpart of showCharmValueLevel2. It takes nullable views and also sets a
        // small per-tier icon. It has no one-digit branch, so levels 100 to 999 change nothing.
        try {
            var tempLevel = "0"
            if (level < 0) {
                tempLevel = "0"
            } else {
                tempLevel = (level / 100).toString() + ""
            }
            // A zero quotient comes from any level below 100, including negative values.
            if (tempLevel == "0") {
                if (null != img) img.setImageResource(R.mipmap.img_wealth_level_0)
                if (null != levelTxt) levelTxt.setImageResource(R.drawable.ic_wealth_level_0_0)
                if (null != icon) icon.setImageResource(R.drawable.ic_small_wealth_level_0)
            } else if (tempLevel.length == 8) {
                if (null != img) img.setImageResource(R.mipmap.img_wealth_level_7)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    // The safe call skips the sub-level when levelTxt is null, while img and icon
                    // are still set.
                    levelTxt?.setImageResource(R.drawable.ic_wealth_level_7_1 + index - 1)
                }
                if (null != icon) icon.setImageResource(R.drawable.ic_small_wealth_level_7)
            } else if (tempLevel.length == 7) {
                if (null != img) img.setImageResource(R.mipmap.img_wealth_level_6)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt?.setImageResource(R.drawable.ic_wealth_level_6_1 + index - 1)
                }
                if (null != icon) icon.setImageResource(R.drawable.ic_small_wealth_level_6)
            } else if (tempLevel.length == 6) {
                if (null != img) img.setImageResource(R.mipmap.img_wealth_level_5)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt?.setImageResource(R.drawable.ic_wealth_level_5_1 + index - 1)
                }
                if (null != icon) icon.setImageResource(R.drawable.ic_small_wealth_level_5)
            } else if (tempLevel.length == 5) {
                if (null != img) img.setImageResource(R.mipmap.img_wealth_level_4)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt?.setImageResource(R.drawable.ic_wealth_level_4_1 + index - 1)
                }
                if (null != icon) icon.setImageResource(R.drawable.ic_small_wealth_level_4)
            } else if (tempLevel.length == 4) {
                if (null != img) img.setImageResource(R.mipmap.img_wealth_level_3)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt?.setImageResource(R.drawable.ic_wealth_level_3_1 + index - 1)
                }
                if (null != icon) icon.setImageResource(R.drawable.ic_small_wealth_level_3)
            } else if (tempLevel.length == 3) {
                if (null != img) img.setImageResource(R.mipmap.img_wealth_level_2)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt?.setImageResource(R.drawable.ic_wealth_level_2_1 + index - 1)
                }
                if (null != icon) icon.setImageResource(R.drawable.ic_small_wealth_level_2)
            } else if (tempLevel.length == 2) {
                // Example: level 4321 gives "43", so tier 1 images are used with
                // ic_wealth_level_1_1 + 3.
                if (null != img) img.setImageResource(R.mipmap.img_wealth_level_1)
                val index = tempLevel.substring(0, 1).toInt()
                if (index != 0) {
                    levelTxt?.setImageResource(R.drawable.ic_wealth_level_1_1 + index - 1)
                }
                if (null != icon) icon.setImageResource(R.drawable.ic_small_wealth_level_1)
            }
        } catch (e: Exception) {
            // Failures are printed and not rethrown.
            e.printStackTrace()
        }
    }
}
