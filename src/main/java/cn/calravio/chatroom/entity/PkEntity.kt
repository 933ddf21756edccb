/*
 * Holds the state of one PK match between a red and a blue team, and is Serializable so it can be
 * passed between components. The phase is kept in the private flowIndex (1 to 4) and read through
 * the is...Progress checks. Countdowns are worked out from the stored start timestamps and
 * durations, measured against sendTs or the device clock. Each team's stat value is sorted into a
 * level from 0 to 3, which picks a side-specific weapon animation path from SvgaPath, and winTeam
 * drives the result checks.
 */
package cn.calravio.chatroom.entity

import cn.calravio.common.SvgaPath
import java.io.Serializable

/**
 * startAt, chengFaAt and sendTs are treated as epoch milliseconds, while pkDuration and
 * chengFaDuration are in seconds, since the countdowns divide millisecond differences by 1000.
 */
data class PkEntity(
    var pkId: String? = "",
    var roomId: String? = "",
    var opId: String? = "",
    var pkDuration: Long = 0, //显示的pk时长
    var pkAddDuration: Long = 0, //pk附加时长
    var startAt: Long = 0,  //pk开始时间
    val chengFaAt: Long = 0,  //pk惩罚开始时间
    var pkRemainTime: Long = 0, //pk阶段剩余时间
    private var flowIndex: Int = 0, //1=准备阶段，2=PK中，3=惩罚阶段，4=结算
    var chengFaDuration: Long = 0, //惩罚时长
    var extraTime: Int = -1, //加时时长
    var isExtraTimePk: Boolean = false, //是否为加时pk,默认是false

    val redTeam: MutableList<TeamMember>? = null,
    val blueTeam: MutableList<TeamMember>? = null,
    val stat: StatBean? = null,
    val index: Int? = -1,
    var sendTs: Long? = 0,
    var firstBlood: PkStatusAnimaBean? = null, //首绝
    val miaoSha: PkStatusAnimaBean? = null, //秒杀
    val winTeam: String? = "",
) : Serializable {

    fun getFlowIndex(): Int {
        return flowIndex
    }

    fun setFlowIndex(index: Int) {
        flowIndex = index
    }

    /**
     * 是否是准备阶段
     */
    fun isPrepareProgress() : Boolean{
        return flowIndex == 1
    }
    /**
     * 是否是PK阶段
     */
    fun isPkProgress() : Boolean{
        return flowIndex == 2
    }

    /**
     * 是否是惩罚阶段
     */
    fun isPunishProgress() : Boolean{
        return flowIndex == 3
    }

    /**
     * 是否结束PK准备结算
     */
    fun isPKResultPogress() : Boolean{
        return flowIndex == 4
    }

    /**
     * 获取PK剩余时间（秒）
     */
    fun getConputerPkRemainTime(): Long {
        // Uses sendTs when it is positive and the local clock otherwise; e.g. startAt 0, sendTs
        // 45000 and pkDuration 60 give 45 seconds elapsed and 15 left, and once the duration has
        // passed the result stays 0.
        val endTime = if (sendTs != null && sendTs!! > 0) sendTs else System.currentTimeMillis()
        val tempPkTime: Long = (endTime!! - startAt) / 1000
        if (tempPkTime < pkDuration) {
            return pkDuration - tempPkTime
        }
        return 0
    }

    /**
     * 获取惩罚时间
     */
    fun getConputerPkPunishTime(): Long {
        val now: Long = System.currentTimeMillis()
        // Always measured against the local clock; with chengFaDuration 30 and 12 seconds past, 18
        // remain.
        val pastTime: Long = (now - chengFaAt) / 1000
        if (pastTime >= chengFaDuration) {
            return 0
        }
        return chengFaDuration - pastTime
    }

    /**
     * 左侧底部pk武器
     */
    fun getRedMikePKWeapon(): String {
        val weaponLevel = pkRedTeamScoreLevel()
        // Level 0 has no weapon and yields an empty path.
        return when (weaponLevel) {
            1 -> SvgaPath.PK_LEFT_WEAPON_LEVEL_1
            2 -> SvgaPath.PK_LEFT_WEAPON_LEVEL_2
            3 -> SvgaPath.PK_LEFT_WEAPON_LEVEL_3
            else -> ""
        }
    }

    /**
     * 右侧底部pk武器
     */
    fun getBluedMikePKWeapon(): String {
        val weaponLevel = pkBlueTeamScoreLevel()
        return when (weaponLevel) {
            1 -> SvgaPath.PK_RIGHT_WEAPON_LEVEL_1
            2 -> SvgaPath.PK_RIGHT_WEAPON_LEVEL_2
            3 -> SvgaPath.PK_RIGHT_WEAPON_LEVEL_3
            else -> ""
        }
    }

    /**
     * 红方获取分数等级
     */
    fun pkRedTeamScoreLevel(): Int {
        // A missing stat counts as 0, so the level is 0.
        return getCurrLevel(stat?.redValue ?: 0L)
    }

    /**
     * 蓝方获取分数等级
     */
    fun pkBlueTeamScoreLevel(): Int {
        return getCurrLevel(stat?.blueValue ?: 0L)
    }

    fun getCurrLevel(statValue: Long): Int {
        // Values under 10000, negatives included, fall to level 0; e.g. 150000 gives level 2.
        if (statValue in 10000..99999) {
            return 1
        } else if (statValue in 100000..199999) {
            return 2
        } else if (statValue >= 200000) {
            return 3
        }
        return 0
    }

    /**
     * @param level 当前等级
     *
     * 0 -> 10 000
     * 1 -> 100 000
     * 2 -> 200 000
     */
    fun getNextLevel(level: Int) : String {
        var maxValue  = "10000"
        // Any level other than 1 or 2, including 3, keeps the 10000 default.
        when(level) {
            1 -> {
                maxValue = "100000"
            }
            2 -> {
                maxValue  = "200000"
            }
        }
        return maxValue
    }

    /**
     * 是否为庄
     */
    fun isZhuang(): Boolean {
        // The winTeam checks are exact, case-sensitive matches, so null or any other value makes
        // all three false.
        return "zhuang" == winTeam
    }

    /**
     * 蓝方是否赢
     */
    fun isBlueTeamWin(): Boolean {
        return "blue" == winTeam
    }

    /**
     * 红方是否赢
     */
    fun isRedTeamWin(): Boolean {
        return "red" == winTeam
    }
}
