package cn.calravio.common.utils

import cn.calravio.common.Constants

/**
 * Single source of truth for the user's local chat-retention preference.
 *
 * Contract: whenever the shortened toggle is OFF the *effective* retention is the default
 * (30 days). The user's picked day count is only honoured while the toggle is ON, in
 * which case it may lie anywhere in [10, 30]. This object never returns a value outside that.
 */
object ChatRetentionSettings {

    /** Default retention when the shortened toggle is off. */
    const val DEFAULT_DAYS = 30

    /** Days actually used by local chat cleanup right now. */
    fun effectiveDays(): Int = if (shortened()) selectedDays() else DEFAULT_DAYS

    /** The user's picked day count — always within [10, 30], regardless of the toggle. */
    fun selectedDays(): Int {
        val stored = MmkvHelper.getString(Constants.PARAMS_CHAT_LOACLL_DAYS, DEFAULT_DAYS.toString())
        // A missing or non-numeric value becomes 30, and others are clamped, so "5" gives 10 and
        // "45" gives 30.
        val days = stored?.toIntOrNull()?.coerceIn(10, DEFAULT_DAYS) ?: DEFAULT_DAYS
        // Writes back the normalised value so the stored text matches what is returned, for
        // example "010" is saved as "10".
        if (stored != days.toString()) {
            MmkvHelper.put(Constants.PARAMS_CHAT_LOACLL_DAYS, days.toString())
        }
        return days
    }

    /** Whether the user has switched from the default to a shortened window. */
    fun shortened(): Boolean =
        MmkvHelper.getBool(Constants.PARAMS_CHAT_LOACLL_DAYS_ONOFF, false)
}
