/*
 * Keeps the signed-in account in memory and mirrors it into MMKV under per-uid keys: the profile
 * JSON, the HTTP token, the IM token, the master status and its update time. It also stores a
 * last-login uid and a cached account list. Login and profile refreshes go through
 * updateUserInfoInternal, which fills missing tokens from storage, swaps currentUser, restores the
 * cached master status and persists the account. getUserInfo, getToken and isLogined read that
 * state back and restore it from storage when memory is empty. switchAccountClearMemory and logout
 * reset the in-memory state, logout can also delete the per-uid keys, and migrateLegacyAccountKeys
 * moves older global keys into the per-uid layout once.
 */
package cn.calravio.common.utils

import android.text.TextUtils
import android.util.Log
import cn.calravio.common.Constants
import cn.calravio.common.banner.RunwayCenter
import cn.calravio.common.core.data.Gender
import cn.calravio.common.core.data.GuildRole
import cn.calravio.common.core.data.IMBean
import cn.calravio.common.core.data.Record
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.data.UserPhotoBean
import cn.calravio.common.core.event.LogoutEvent
import cn.calravio.common.core.event.MasterStatusChangedEvent
import cn.calravio.common.extension.applicationScope
import cn.calravio.common.extension.value
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.GdtSdkHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvimex.im.framework.passport.PassportBizService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.solvimex.im.nim.utils.UserCacheManager
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object UserUtils {
    /**
     * In-memory sign-in flag and visitor count. Neither is persisted, and switchAccountClearMemory
     * resets them to false and 0.
     */
    private var signed = false
    private var mVisitorNum = 0

    fun setSignStatus(sign: Boolean) {
        signed = sign
    }

    fun isSigned(): Boolean {
        return signed
    }

    /**
     * The account held in memory. An account change replaces this object rather than editing it,
     * and persistUser only writes keys for this object's uid. An empty uid means no account is
     * loaded; getUserInfo, getToken and isLogined each treat that as signed out or try to restore
     * the account.
     */
    private var currentUser: UserInfo = UserInfo()

    /**
     * JvmName is needed because the property's default JVM getter name would clash with
     * getUserInfo(). Reading it runs the same lazy restore and returns the live currentUser, not a
     * copy.
     */
    @get:JvmName("userInfoSnapshot")
    val userInfo: UserInfo
        get() = getUserInfo()

    /**
     * Set by switchAccountClearMemory and consumed by the next updateUserInfoInternal call with a
     * non-empty uid. That call drops the uid's master-status timestamp, so the first account after
     * a switch gets refreshed.
     */
    @Volatile
    private var forceMasterRefreshForNextUser = false

    private const val PARAMS_SP_LAST_LOGIN_UID = "params_sp_last_login_uid"
    private const val MASTER_STATUS_KEY_PREFIX = "params_sp_master_status_"
    private const val MASTER_STATUS_UPDATED_AT_KEY_PREFIX = "params_sp_master_status_updated_at_"
    /**
     * One-shot completion flags for repairMissingAccountCredentials and migrateLegacyAccountKeys.
     * Each flag is written only after its step finishes, so a run that throws or bails out is
     * retried on the next call.
     */
    private const val ACCOUNT_CREDENTIAL_REPAIR_DONE = "params_sp_account_credential_repair_done_v3"
    private const val ACCOUNT_ISOLATION_MIGRATION_DONE = "params_sp_account_isolation_migration_done_v2"
    private const val TAG = "UserUtils.class"

    private fun clearUserInfo() {
        switchAccountClearMemory()
    }

    private fun masterStatusKey(uid: String): String =
        "$MASTER_STATUS_KEY_PREFIX$uid"

    private fun masterStatusUpdatedAtKey(uid: String): String =
        "$MASTER_STATUS_UPDATED_AT_KEY_PREFIX$uid"

    /**
     * Null means nothing is cached, as opposed to a cached false. Callers use this to decide
     * whether to seed the cache or treat the status as stale.
     */
    private fun getCachedMasterStatus(uid: String): Boolean? {
        if (uid.isEmpty() || !MmkvHelper.contains(masterStatusKey(uid))) return null
        return MmkvHelper.getBool(masterStatusKey(uid), false)
    }

    private fun persistCurrentUser(synchronous: Boolean = false) {
        persistUser(currentUser.uid, synchronous)
    }

    /**
     * Refuses any uid other than the one in memory, so a late call cannot write one account's data
     * under another uid. The IM token is written only when non-blank, so an empty in-memory IM
     * token never erases a stored one. The HTTP token is written even when empty.
     */
    private fun persistUser(uid: String, synchronous: Boolean = true) {
        if (uid.isEmpty() || currentUser.uid != uid) {
            if (uid.isNotEmpty()) Log.e(TAG, "persistUser rejected uid=$uid current=${currentUser.uid}")
            return
        }
        MmkvHelper.put(userTokenKey(uid), currentUser.token.orEmpty(), synchronous)
        MmkvHelper.put(userInfoKey(uid), Gson().toJson(currentUser), synchronous)
        currentUser.im?.token?.takeIf { it.isNotBlank() }?.let {
            MmkvHelper.put(userImTokenKey(uid), it, synchronous)
        }
    }

    /**
     * A cached per-uid status wins over the isMaster field that came with the profile. If nothing
     * is cached yet, the profile's value seeds the cache.
     */
    private fun restoreMasterStatusToMemory(uid: String) {
        if (uid.isEmpty() || currentUser.uid != uid) return
        val cachedStatus = getCachedMasterStatus(uid)
        if (cachedStatus != null) {
            currentUser.isMaster = cachedStatus
        } else {
            MmkvHelper.put(masterStatusKey(uid), value(currentUser.isMaster), true)
        }
    }

    /**
     * Deep-copies the user through a Gson round trip at call time, so later edits to currentUser
     * do not change the snapshot that the coroutine writes.
     */
    private fun updateLocalUser(loginUserInfo: UserInfo?) {
        if (loginUserInfo ==null ) return

        val userStr = Gson().toJson(loginUserInfo)
        val cloneLogin = try {
            Gson().fromJson<UserInfo>(userStr, UserInfo::class.java) ?: return
        } catch (e: Exception) {
            Log.e(TAG, "copy local user snapshot failed", e)
            return
        }

        // The list update runs later on the main dispatcher. Parse or write failures are only
        // printed and leave the stored list unchanged.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val userListStr = MmkvHelper.getString("params_sp_cache_user_list", "")
                        val userList =
                    if (userListStr.isNullOrEmpty()) {
                        mutableListOf()
                    } else {
                        Gson()
                            .fromJson<MutableList<UserInfo>>(userListStr, object : TypeToken<ArrayList<UserInfo>>() {}.type)
                            ?.filterNotNull()
                            ?.toMutableList() ?: mutableListOf()
                    }
                // Removes empty uids and older entries for this uid, then appends the newest
                // snapshot last. Credential repair and migration rely on this order when they scan
                // the list in reverse for the latest token. For example, list [A, B] updated with
                // A becomes [B, A'].
                userList.removeAll { it.uid.isEmpty() || it.uid == cloneLogin.uid }
                userList.add(cloneLogin)
                MmkvHelper.put("params_sp_cache_user_list", Gson().toJson(userList), true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun userTokenKey(uid: String): String = "params_sp_user_token_$uid"

    private fun userInfoKey(uid: String): String = "params_sp_user_info_$uid"

    private fun userImTokenKey(uid: String): String = "params_sp_im_token_$uid"

    /**
     * Back-fills per-uid token keys from the cached account list once. Existing per-uid tokens are
     * never overwritten; only empty ones are filled.
     */
    private fun repairMissingAccountCredentials() {
        if (MmkvHelper.getBool(ACCOUNT_CREDENTIAL_REPAIR_DONE, false)) return
        try {
            val userListStr = MmkvHelper.getString("params_sp_cache_user_list", "") ?: ""
            if (userListStr.isEmpty()) {
                MmkvHelper.put(ACCOUNT_CREDENTIAL_REPAIR_DONE, true, true)
                return
            }
            val users = Gson()
                .fromJson<ArrayList<UserInfo>>(userListStr, object : TypeToken<ArrayList<UserInfo>>() {}.type)
                ?.filterNotNull()
                ?.filter { it.uid.isNotEmpty() }
                .orEmpty()
            users.groupBy { it.uid }.forEach { (uid, accounts) ->
                val bestToken = accounts.asReversed().mapNotNull { it.token }.firstOrNull { it.isNotEmpty() }.orEmpty()
                val bestImToken = accounts.asReversed().mapNotNull { it.im?.token }.firstOrNull { it.isNotEmpty() }.orEmpty()
                val existingToken = MmkvHelper.getString(userTokenKey(uid), "") ?: ""
                val existingImToken = MmkvHelper.getString(userImTokenKey(uid), "") ?: ""
                if (existingToken.isEmpty() && bestToken.isNotEmpty()) {
                    MmkvHelper.put(userTokenKey(uid), bestToken, true)
                }
                if (existingImToken.isEmpty() && bestImToken.isNotEmpty()) {
                    MmkvHelper.put(userImTokenKey(uid), bestImToken, true)
                }
                // Prefers the profile already persisted for the uid; otherwise the oldest list
                // entry becomes the stored profile.
                val repaired = getPersistedUserInfo(uid) ?: accounts.first()
                var shouldPersist = false
                if (repaired.token.isNullOrEmpty() && bestToken.isNotEmpty()) {
                    repaired.token = bestToken
                    shouldPersist = true
                }
                if (repaired.im?.token.isNullOrEmpty() && bestImToken.isNotEmpty()) {
                    if (repaired.im == null) {
                        repaired.im = IMBean(bestImToken)
                    } else {
                        repaired.im?.token = bestImToken
                    }
                    shouldPersist = true
                }
                // The profile is also written when no profile key exists yet, so each listed uid
                // ends up with a stored profile.
                if (shouldPersist || !MmkvHelper.contains(userInfoKey(uid))) {
                    MmkvHelper.put(userInfoKey(uid), Gson().toJson(repaired), true)
                }
            }
            MmkvHelper.put(ACCOUNT_CREDENTIAL_REPAIR_DONE, true, true)
        } catch (e: Exception) {
            Log.e(TAG, "repair missing account credentials failed", e)
        }
    }

    /**
     * Claims the refresh slot for a uid. Returns false while the cached status is still fresh or
     * another refresh started under 30 seconds ago. For example, a start at 1,000 ms and a call at
     * 20,000 ms gives an elapsed time of 19,000, so the call returns false. At 31,000 ms the
     * elapsed 30,000 falls outside the range, so a new refresh may start. A negative elapsed time
     * from a clock change also allows it.
     */
    @Synchronized
    fun beginMasterStatusRefresh(uid: String = currentUser.uid): Boolean {
        if (uid.isEmpty() || !shouldRefreshMasterStatus(uid)) return false
        val now = System.currentTimeMillis()
        val startedAt = refreshingMasterStatusUids[uid]
        val elapsed = startedAt?.let { now - it }
        if (elapsed != null && elapsed in 0 until MASTER_STATUS_REQUEST_TIMEOUT_MS) return false
        refreshingMasterStatusUids[uid] = now
        return true
    }

    /**
     * Releases the slot taken by beginMasterStatusRefresh. setMasterStutas releases it too, so a
     * successful update needs no separate call.
     */
    fun endMasterStatusRefresh(uid: String = currentUser.uid) {
        if (uid.isNotEmpty()) refreshingMasterStatusUids.remove(uid)
    }

    /**
     * Removes the same per-uid keys as logout(true), without touching the in-memory account or the
     * last-login uid.
     */
    fun clearAccountPersistence(uid: String) {
        if (uid.isEmpty()) return
        MmkvHelper.delete(userTokenKey(uid))
        MmkvHelper.delete(userInfoKey(uid))
        MmkvHelper.delete(userImTokenKey(uid))
        MmkvHelper.delete(masterStatusKey(uid))
        MmkvHelper.delete(masterStatusUpdatedAtKey(uid))
        MmkvHelper.delete("unReadNum_$uid")
        MmkvHelper.delete("p2p_unread_$uid")
    }

    /**
     * 更新登录态：使用本次登录返回的 HTTP/IM 凭证，凭证缺失时记录日志。
     */
    fun updateLoginUserInfo(user: UserInfo?) {
        // The response's own values are captured before updateUserInfoInternal fills gaps from
        // storage. The credential check below therefore reports what the server sent, not the
        // fallback.
        val uid = user?.uid ?: ""
        val token = user?.token ?: ""
        val imToken = user?.im?.token ?: ""
        updateUserInfoInternal(user, acceptLoginCredentials = true)
        if (uid.isNotEmpty()) {
            GdtSdkHelper.setUserUniqueId(uid)
        }
        if (uid.isEmpty() || token.isEmpty() || imToken.isEmpty()) {
            Log.e(
                TAG,
                "login response credentials invalid: uidEmpty=${uid.isEmpty()}, httpTokenEmpty=${token.isEmpty()}, imTokenEmpty=${imToken.isEmpty()}"
            )
        }
        // The IM token manager is told only when the response itself carried a non-empty IM token
        // and uid.
        if (uid.isNotEmpty() && imToken.isNotEmpty()) {
            ImTokenManager.updateTokenFromLogin(imToken, uid)
        }
        GdtSdkHelper.uplogGDTLog("LOGIN", true)
    }

    /**
     * 更新当前账号内存快照。旧 token 缺失时只使用当前内存或当前 uid 的本地快照兜底。
     */
    fun updateUserInfo(user: UserInfo?) {
        updateUserInfoInternal(user, acceptLoginCredentials = false)
    }

    /**
     * Shared path for login (acceptLoginCredentials true) and session refreshes. A login response
     * keeps its own non-empty tokens and only gaps are filled. A refresh always takes the tokens
     * from storage or memory, so a profile payload cannot replace credentials. A null user skips
     * the block and reaches only the final log-service update.
     */
    private fun updateUserInfoInternal(user: UserInfo?, acceptLoginCredentials: Boolean) {
        user?.let {
            val previousUid = currentUser.uid
            val incomingUid = it.uid
            val uidChanged = previousUid.isNotEmpty() && previousUid != incomingUid
            // The outgoing account is written under its own uid before currentUser is replaced,
            // because persistUser refuses any uid other than the one in memory.
            if (uidChanged) persistUser(previousUid, synchronous = true)

            // Fallback IM token: the incoming uid's stored key first, then the in-memory token but
            // only when the uid is unchanged, so another account's token is never reused.
            val imToken = MmkvHelper.getString(userImTokenKey(incomingUid), "").orEmpty()
                .ifEmpty { if (previousUid == incomingUid) currentUser.im?.token.orEmpty() else "".orEmpty() }
            if (!acceptLoginCredentials || it.im?.token.isNullOrEmpty()) {
                if (it.im == null) it.im = IMBean()
                it.im?.token = imToken
            }

            val token = MmkvHelper.getString(userTokenKey(incomingUid), "").orEmpty()
                .ifEmpty { if (previousUid == incomingUid) currentUser.token.orEmpty() else "".orEmpty() }
            // For example, with stored token "a" and a login response carrying "b", the account
            // keeps "b" and tokenChanged is true. A refresh carrying "b" would be overwritten with
            // "a".
            if (acceptLoginCredentials) {
                if (it.token.isNullOrEmpty()) it.token = token
            } else {
                it.token = token
            }
            val tokenChanged = acceptLoginCredentials &&
                !it.token.isNullOrEmpty() &&
                it.token != token
            // Swapped in before the master status is restored and the account is persisted,
            // because both act only on the uid now in memory.
            currentUser = it
            AccountSessionManager.activate(incomingUid)
            // Deleting the timestamp makes shouldRefreshMasterStatus report the status as stale
            // for this uid. Clearing the slot lets beginMasterStatusRefresh start at once.
            if (forceMasterRefreshForNextUser && incomingUid.isNotEmpty()) {
                MmkvHelper.delete(masterStatusUpdatedAtKey(incomingUid))
                refreshingMasterStatusUids.remove(incomingUid)
                forceMasterRefreshForNextUser = false
            }
            restoreMasterStatusToMemory(incomingUid)
            MmkvHelper.delete(Constants.PARAMS_USER_ISBAN)

            // Writes are synchronous on login or account change, so the new last-login uid and
            // credentials are stored before callers continue. Plain refreshes write
            // asynchronously.
            val synchronous = acceptLoginCredentials || uidChanged
            MmkvHelper.put(PARAMS_SP_LAST_LOGIN_UID, incomingUid, synchronous)
            persistCurrentUser(synchronous)
            if (!acceptLoginCredentials && previousUid != incomingUid && incomingUid.isNotEmpty()) {
                // 登录成功路径会传入 token 并单独刷新 GDT 身份；这里只处理会话内用户信息刷新。
                GdtSdkHelper.setUserUniqueId(incomingUid)
            }
            // Notified only after the new token has been persisted.
            if (tokenChanged) AccountSessionManager.onHttpTokenChanged(incomingUid)
        }
        updateLocalUser(user)
        AliLogService2.update(false)
    }

    fun updateUserInfo(user: UserInfo?, token: String?) {
        user?.let {
            user.token = token ?: it.token
            updateUserInfo(user)
        }
    }

    /**
     * Returns whole years between the birth date and now. The current year, month and day are read
     * before the same Calendar is overwritten with the parsed birth date. The Chinese pattern is
     * tried first, then yyyy-MM-dd; if both fail, the parse exception leaves the method. A birth
     * year not before the current year returns the zero or negative difference unchanged.
     * Otherwise one year is taken off while this year's birthday is still ahead: 30 years apart
     * with the birth month after the current month gives 29.
     */
    fun checkAge(birth: String): Int {
        if (TextUtils.isEmpty(birth)) return 0
        val sdf = SimpleDateFormat("yyyy年MM月dd日");
        val currCal = Calendar.getInstance();
        val currYear = currCal.get(Calendar.YEAR);
        val currMonth = currCal.get(Calendar.MONTH) + 1;
        val currDay = currCal.get(Calendar.DATE);
        try {
            currCal.time = sdf.parse(birth)
        } catch (e: Exception) {
            sdf.applyPattern("yyyy-MM-dd")
            currCal.time = sdf.parse(birth)
        }

        val yearMinus = currYear - currCal.get(Calendar.YEAR);
        val monthMinus = currMonth - (currCal.get(Calendar.MONTH) + 1);
        val dayMinus = currDay - currCal.get(Calendar.DATE);
        var age = yearMinus;
        if (yearMinus <= 0) {
            age = yearMinus;
        } else {
            if (monthMinus < 0) {
                age = yearMinus - 1;
            } else if (monthMinus == 0) {
                if (dayMinus < 0) {
                    age = yearMinus - 1;
                }
            }
        }
        return age;
    }

    /**
     * Same age rule as checkAge, formatted with a 岁 suffix and floored at 18, so any result below
     * 18 shows as 18岁. An empty birth string gives an empty label.
     */
    fun getAge(birth: String): String {
        if (TextUtils.isEmpty(birth)) return ""
        val sdf = SimpleDateFormat("yyyy年MM月dd日");

        val currCal = Calendar.getInstance();
        val currYear = currCal.get(Calendar.YEAR);
        val currMonth = currCal.get(Calendar.MONTH) + 1;
        val currDay = currCal.get(Calendar.DATE);
        try {
            currCal.time = sdf.parse(birth)
        } catch (e: Exception) {
            sdf.applyPattern("yyyy-MM-dd")
            currCal.time = sdf.parse(birth)
        }
        val yearMinus = currYear - currCal.get(Calendar.YEAR);
        val monthMinus = currMonth - (currCal.get(Calendar.MONTH) + 1);
        val dayMinus = currDay - currCal.get(Calendar.DATE);
        var age = yearMinus;
        if (yearMinus <= 0) { //出生年份不早于当前年份，按18岁显示
            return "18岁"
        } else {
            if (monthMinus < 0) { //当前月比生日早，属于未满年
                age = yearMinus - 1;
            } else if (monthMinus == 0) { //同月份的，判断日期得出实际年龄
                if (dayMinus < 0) { //当前日比生日早，属于未满年
                    age = yearMinus - 1;
                }
            }
        }
        if (age < 18) age = 18

        return "${age}岁"
    }

    /**
     * Only 2 maps to 女; null and every other value map to 男.
     */
    fun getGenderName(sex: Int?): String {
        return if (sex == 2) "女" else "男"
    }

    fun getGenderName(): String {
        if (currentUser.sex == 2) {
            return "女"
        }
        return "男"
    }

    /**
     * 读取当前内存账号的 HTTP token，按 uid 隔离存储，缺失时从内存兜底。
     */
    fun getToken(): String {
        // Returns empty when no account is in memory. Unlike getUserInfo, this does not run the
        // lazy restore.
        val uid = currentUser.uid
        if (uid.isEmpty()) return ""
        val uidToken = MmkvHelper.getString(userTokenKey(uid), "")
        if (!uidToken.isNullOrEmpty()) return uidToken
        return currentUser.token.orEmpty()
    }

    /**
     * 读取当前内存账号的 IM token，不允许回退到其他账号的旧 token。
     */
    fun getImToken(): String {
        val uid = currentUser.uid
        if (uid.isEmpty()) return ""
        return MmkvHelper.getString(userImTokenKey(uid), "").orEmpty()
            .ifEmpty { currentUser.im?.token.orEmpty() }
    }

    /**
     * Reads storage only, with no in-memory fallback, so it returns empty for an account until
     * persistUser has written its token.
     */
    fun getToken(uid: String): String {
        if (uid.isEmpty()) return ""
        return MmkvHelper.getString(userTokenKey(uid), "") ?: ""
    }

    @JvmOverloads
    fun logout(clearPersistence: Boolean = false) {
        val uid = currentUser.uid
        // Posted while currentUser still holds the account, before memory and the session are
        // cleared.
        EventBus.getDefault().post(LogoutEvent(uid))
        if (clearPersistence && uid.isNotEmpty()) {
            MmkvHelper.delete(userTokenKey(uid))
            MmkvHelper.delete(userInfoKey(uid))
            MmkvHelper.delete(userImTokenKey(uid))
            MmkvHelper.delete(masterStatusKey(uid))
            MmkvHelper.delete(masterStatusUpdatedAtKey(uid))
            MmkvHelper.delete("unReadNum_$uid")
            MmkvHelper.delete("p2p_unread_$uid")
        }
        MmkvHelper.delete(PARAMS_SP_LAST_LOGIN_UID)
        MmkvHelper.delete(Constants.PARAMS_FIND_BUDDY_ORDER)
        MmkvHelper.delete(Constants.PARAMS_USER_SIGN_PROTOCOL)
        // Memory is reset before the passport service and the conversation manager are shut down.
        switchAccountClearMemory()
        PassportManager.getService(PassportBizService::class).logout()
        ConversationManager.getInstance().release()
        UserSwitchUtils.setPersonalRoomId("")
        UserSwitchUtils.setPersonalRoom(false)
        RunwayCenter.clearAll()
        AliLogService2.update(true)
    }

    /**
     * Lazy restore: when memory has a uid but no HTTP token, the full profile is reloaded from
     * that uid's JSON and accepted only if its uid matches. Tokens still missing are then filled
     * from the per-uid keys. Returns the live currentUser object, so a caller's edits change the
     * in-memory account.
     */
    fun getUserInfo(): UserInfo {
        if (currentUser.token.isNullOrEmpty() && currentUser.uid.isNotEmpty()) {
            try {
                val cachedUserInfo = MmkvHelper.getString(userInfoKey(currentUser.uid), "")
                if (!cachedUserInfo.isNullOrEmpty()) {
                    val restoredUserInfo =
                        Gson().fromJson<UserInfo>(cachedUserInfo, UserInfo::class.java)
                    if (restoredUserInfo?.uid == currentUser.uid) {
                        currentUser = restoredUserInfo
                        restoreMasterStatusToMemory(restoredUserInfo.uid)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val uid = currentUser.uid
        if (uid.isNotEmpty()) {
            if (currentUser.token.isNullOrEmpty()) {
                val uidToken = MmkvHelper.getString(userTokenKey(uid), "").orEmpty()
                if (uidToken.isNotEmpty()) currentUser.token = uidToken
            }
            if (currentUser.im?.token.isNullOrEmpty()) {
                val imToken = MmkvHelper.getString(userImTokenKey(uid), "").orEmpty()
                if (imToken.isNotEmpty()) {
                    if (currentUser.im == null) {
                        currentUser.im = IMBean(imToken)
                    } else {
                        currentUser.im?.token = imToken
                    }
                }
            }
        }
        return currentUser
    }

    /**
     * 魅力、财富等级
     */
    private val powersOfTen =
        arrayOf("10000000", "1000000", "100000", "10000", "1000", "100", "10")

    /**
     * Divides by 100 with rounding mode 1 (round down) and returns the level of the highest
     * threshold reached. Anything under 10 after the division is level 0. For example, 123,456
     * becomes 1,234, which first reaches 1,000 at index 4, giving level 7 - 4 = 3.
     */
    fun getWealthOrCharmLevel(num: Long): Int {
        val pubCount = BigDecimal(num.toString()).divide(BigDecimal("100"), 0, 1)
        if (pubCount.compareTo(BigDecimal("10")) == -1) {
            return 0
        }
        for ((index, n) in powersOfTen.withIndex()) {
            var res = pubCount.compareTo(BigDecimal(n))
            if (res == 0 || res == 1) {
                return powersOfTen.size - index
            }
        }
        if (pubCount.compareTo(BigDecimal("0")) == 1) {
            return 1 //没到10直接返回1
        }
        return 0
    }

    /**
     * Returns the leading digit of the same scaled value. 123,456 scales to 1,234 and gives 1;
     * values under 10 after scaling give 0.
     */
    fun getWealthOrCharmLevelIndex(num: Long): Int {
        val pubCount = BigDecimal(num.toString()).divide(BigDecimal("100"), 0, 1)
        if (pubCount.compareTo(BigDecimal("10")) == -1) {
            return 0
        }
        val countText = pubCount.toString()
        if (countText.isEmpty()) return 0
        val digits = pubCount.toString().toCharArray()
        return digits[0].toString().toInt()
    }

    /**
     * Returns all digits of num / 100 rounded down, with no lower cutoff. 123,456 gives
     * ['1','2','3','4'] and 50 gives ['0'].
     */
    fun getWealthOrCharmLevelSecIndex(num: Long): CharArray {
        val pubCount = BigDecimal(num.toString()).divide(BigDecimal("100"), 0, 1)
        return pubCount.toString().toCharArray()
    }

    /**
     * 是否开启了青少年模式
     */
    fun isOpenTeenagerModel(): Boolean {
        return MmkvHelper.getBool(Constants.PARAMS_SP_IS_OPEN_TEENAGER_MODEL, false)
    }

    fun isGirl(): Boolean {
        return currentUser.sex == Gender.FEMALE.type // 女生
    }

    /**
     * Restores the last-login account only when memory is empty. Logged in means a non-empty HTTP
     * token, from the per-uid key or from memory.
     */
    fun isLogined(): Boolean {
        if (currentUser.uid.isEmpty()) {
            restoreLastLoginUser()
        }
        return getToken().isNotEmpty()
    }

    /**
     * Iterates over a copy of the current photo list so entries can be removed from the live list.
     * Every stored photo whose photo value equals a removed one is dropped. A null argument or a
     * null photo list changes nothing.
     */
    fun delPhotos(photo: Collection<UserPhotoBean>?) {
        currentUser.photos?.let { storedPhotos ->
            for (stored in storedPhotos.toList()) {
                photo?.let { removedPhotos ->
                    for (removed in removedPhotos) {
                        if (removed.photo.equals(stored.photo)) {
                            currentUser.photos?.remove(stored)
                        }
                    }
                }
            }
        }
    }

    /**
     * Entries with type 0 are first removed from the caller's list, which this method mutates.
     */
    fun updatePhotos(additionPhotos: MutableList<UserPhotoBean>) {
        for (addition in additionPhotos.toList()) {
            if (addition.type == 0) {
                additionPhotos.remove(addition)
            }
        }
        val currentPhotos = currentUser.photos
        if (currentPhotos.isNullOrEmpty()) {
            // With no current photos, the caller's list itself becomes currentUser.photos.
            currentUser.photos = additionPhotos
        } else {
            currentPhotos.addAll(additionPhotos)
        }
    }

    /**
     * A null name or avatar keeps the current value, while sex is always overwritten. The change
     * is persisted asynchronously and copied into the cached account list.
     */
    fun updateUserInfo(name: String?, avatar: String?, sex: Int) {
        currentUser.name = name ?: currentUser.name
        currentUser.avatar = avatar ?: currentUser.avatar
        currentUser.sex = sex
        persistCurrentUser()
        updateLocalUser(currentUser)
    }

    /**
     * Null arguments are stored as null here, unlike in the name and avatar overload.
     */
    fun updateUserInfo(wealth: Long?, charm: Long?) {
        currentUser.wealth = wealth
        currentUser.charm = charm
        persistCurrentUser()
        updateLocalUser(currentUser)
    }

    /**
     * When guiZu is null the record is dropped, but the unchanged account is still persisted.
     */
    fun updateUserInfo(record: Record) {
        currentUser.guiZu?.record = record
        persistCurrentUser()
        updateLocalUser(currentUser)
    }

    /**
     * True only when the position string equals the MASTER role value.
     */
    fun enableUpdateGuildInfo(position: String?): Boolean {
        return position == GuildRole.MASTER.role
    }

    /**
     * 读取按 uid 隔离的 master 状态缓存。
     */
    @JvmOverloads
    fun isMaster(uid: String = currentUser.uid): Boolean {
        // A cached value wins and is copied into memory for the current uid. Without a cache, the
        // value comes from memory for the current uid, or from the persisted profile for another
        // uid (false if there is none), and is then cached. Only setMasterStutas writes the
        // timestamp that shouldRefreshMasterStatus reads.
        if (uid.isEmpty()) return false
        getCachedMasterStatus(uid)?.let {
            if (currentUser.uid == uid) {
                currentUser.isMaster = it
            }
            return it
        }
        val value = if (currentUser.uid == uid) {
            currentUser.isMaster == true
        } else {
            getPersistedUserInfo(uid)?.isMaster == true
        }
        MmkvHelper.put(masterStatusKey(uid), value, true)
        if (currentUser.uid == uid) {
            currentUser.isMaster = value
        }
        return value
    }

    @JvmOverloads
    fun setMasterStutas(status: Boolean?, uid: String = currentUser.uid) {
        // Stores the status with the current time and releases any refresh slot.
        // MasterStatusChangedEvent is posted only when the value differs from the cache or nothing
        // was cached, so repeated identical results post once.
        if (uid.isEmpty()) return
        val newStatus = value(status)
        val previousStatus = getCachedMasterStatus(uid)
        MmkvHelper.put(masterStatusKey(uid), newStatus, true)
        MmkvHelper.put(masterStatusUpdatedAtKey(uid), System.currentTimeMillis(), true)
        refreshingMasterStatusUids.remove(uid)
        if (currentUser.uid == uid) {
            currentUser.isMaster = newStatus
        }
        if (previousStatus == null || previousStatus != newStatus) {
            EventBus.getDefault().post(MasterStatusChangedEvent(uid, newStatus))
        }
    }

    @JvmOverloads
    fun shouldRefreshMasterStatus(
        uid: String = currentUser.uid,
        maxAgeMillis: Long = 5 * 60 * 1000L
    ): Boolean {
        // True when the uid is empty, nothing is cached, or the timestamp is missing or not
        // positive. It is also true when the clock reads earlier than the timestamp, or when the
        // value is at least maxAgeMillis old (five minutes by default).
        if (uid.isEmpty() || getCachedMasterStatus(uid) == null) return true
        val updatedAt = MmkvHelper.getLong(masterStatusUpdatedAtKey(uid))
        val age = System.currentTimeMillis() - updatedAt
        return updatedAt <= 0L || age < 0 || age >= maxAgeMillis
    }

    fun setVisitorNum(num: Int) {
        mVisitorNum = num
    }

    fun hasVisitorNum(): Boolean {
        return mVisitorNum > 0
    }

    fun setSignProtocol(status: String?) {
        // Written on the IO dispatcher, so a read right after this call may still see the old
        // value.
        applicationScope.launch(Dispatchers.IO) {
            MmkvHelper.put(Constants.PARAMS_USER_SIGN_PROTOCOL, status)
        }
    }

    fun showUnSignProtocol(): Boolean {
        // Compares the stored protocol status with "unsigned".
        val sign = MmkvHelper.getString(Constants.PARAMS_USER_SIGN_PROTOCOL, "")
        return AppStringUtils.equals("unsigned", sign)
    }

    /**
     * Route of the room screen, compared by exact string in the checks below. Nothing in this
     * object resets it.
     */
    var roomtype: String = ""

    val isChatRoom: Boolean
        get() {
            return roomtype == "/module_chatroom/chatroom_real_actiivty"
        }

    val isAuctionRoom: Boolean
        get() = roomtype == "/module_chatroom/AuctionRoomActivity"

    fun isDistribuOrdersRoom():Boolean{
        return roomtype == "/module_chatroom/distribution_orders_activity_v2"
    }

    val isGameRoom: Boolean
        get() {
            return roomtype == "/module_chatroom/GameRoomActivity"
        }

    val isFillUserInfo: Boolean
        get() {
            // True when the avatar is null or empty. It goes through getUserInfo, so it may
            // restore the account from storage first.
            return getUserInfo().avatar.isNullOrEmpty()
        }

    /**
     * 登出后切号不能带走上一个账号在内存里的 UID、token 引用和临时身份。
     */
    fun switchAccountClearMemory() {
        // Resets only memory and session-scoped helpers. The persisted per-uid keys and the
        // last-login uid stay, so restoreLastLoginUser can still reload the account.
        AccountSessionManager.beginTransition()
        GdtSdkHelper.clearUserUniqueId()
        UserCacheManager.setUserDao("", "business_account_transition")
        currentUser = UserInfo()
        signed = false
        mVisitorNum = 0
        refreshingMasterStatusUids.clear()
        forceMasterRefreshForNextUser = true
        RunwayCenter.clearAll()
        UserSwitchUtils.setPersonalRoomId("")
        UserSwitchUtils.setPersonalRoom(false)
        AliLogService2.update(false)
    }

    /**
     * 恢复上次登录的账号。
     */
    fun restoreLastLoginUser() {
        // Loads the account named by the last-login uid into memory, but only if its stored JSON
        // parses and carries that same uid. Any failure leaves memory unchanged.
        val uid = MmkvHelper.getString(PARAMS_SP_LAST_LOGIN_UID, "").orEmpty()
        if (uid.isEmpty()) return
        try {
            val cachedUserInfo = MmkvHelper.getString(userInfoKey(uid), "")
            if (cachedUserInfo.isNullOrEmpty()) return
            val restoredUserInfo = Gson().fromJson<UserInfo>(cachedUserInfo, UserInfo::class.java)
            if (restoredUserInfo?.uid == uid) {
                currentUser = restoredUserInfo
                restoreMasterStatusToMemory(uid)
                GdtSdkHelper.setUserUniqueId(uid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 对旧版全局登录态做一次幂等迁移；迁移校验失败时保留旧键，避免丢登录态。
     */
    fun migrateLegacyAccountKeys() {
        // Repair runs on every call, guarded by its own flag, before the migration flag is
        // checked.
        repairMissingAccountCredentials()
        if (MmkvHelper.getBool(ACCOUNT_ISOLATION_MIGRATION_DONE, false)) return
        try {
            // With no legacy profile there is nothing to move, so the flag is set. An unparsable
            // profile or an empty uid returns without setting the flag, so the legacy keys stay
            // and the check repeats next time.
            if (!MmkvHelper.contains("params_sp_user_info")) {
                MmkvHelper.put(ACCOUNT_ISOLATION_MIGRATION_DONE, true, true)
                return
            }
            val legacyUserInfoStr = MmkvHelper.getString("params_sp_user_info", "")
            if (legacyUserInfoStr.isNullOrEmpty()) {
                MmkvHelper.put(ACCOUNT_ISOLATION_MIGRATION_DONE, true, true)
                return
            }
            val legacyUserInfo = try {
                Gson().fromJson<UserInfo>(legacyUserInfoStr, UserInfo::class.java)
            } catch (e: Exception) {
                Log.e(TAG, "legacy account migration: invalid currentUser", e)
                return
            }
            val uid = legacyUserInfo?.uid.orEmpty()
            if (uid.isEmpty()) {
                Log.e(TAG, "legacy account migration: uid is empty, keep legacy data")
                return
            }

            val legacyHttpToken = MmkvHelper.getString("params_sp_user_token", "").orEmpty()
            val legacyImToken = MmkvHelper.getString("params_sp_im_token", "").orEmpty()
            val legacyUserListStr =
                MmkvHelper.getString("params_sp_cache_user_list", "") ?: ""
            // 账号列表解析失败时不覆盖原列表
            var canRewriteUserList = true
            val legacyUsers: MutableList<UserInfo> = try {
                if (legacyUserListStr.isEmpty()) {
                    mutableListOf()
                } else {
                    Gson().fromJson<MutableList<UserInfo>>(
                        legacyUserListStr,
                        object : TypeToken<ArrayList<UserInfo>>() {}.type
                    ) ?: mutableListOf()
                }
            } catch (e: Exception) {
                Log.e(TAG, "legacy account migration: invalid account list", e)
                canRewriteUserList = false
                mutableListOf()
            }

            val accountsByUid = legacyUsers
                .filterNotNull()
                .filter { it.uid.isNotEmpty() }
                .groupBy { it.uid }
                .mapValues { it.value.toMutableList() }
                .toMutableMap()
            // The legacy profile is appended last under its uid, so the newest-first token scan
            // looks at it first.
            accountsByUid.getOrPut(uid) { mutableListOf() }.add(legacyUserInfo!!)

            val migratedUsers = mutableListOf<UserInfo>()
            val verifyTokens = mutableMapOf<String, Pair<String, String>>()
            for ((migratingUid, accounts) in accountsByUid) {
                val previousInfo = getPersistedUserInfo(migratingUid)
                val source = if (migratingUid == uid) legacyUserInfo else accounts.first()
                val sourceHttpToken = accounts.asReversed()
                    .mapNotNull { it.token }
                    .firstOrNull { it.isNotEmpty() }
                    .orEmpty()
                val sourceImToken = accounts.asReversed()
                    .mapNotNull { it.im?.token }
                    .firstOrNull { it.isNotEmpty() }
                    .orEmpty()
                // Token priority: the legacy global token (legacy uid only), then the newest
                // non-empty token in the list, then the persisted profile, then the existing
                // per-uid key. For example, entries with tokens "x" then "y" and no legacy token
                // give "y".
                val migratedHttpToken = when {
                    migratingUid == uid && legacyHttpToken.isNotEmpty() -> legacyHttpToken
                    sourceHttpToken.isNotEmpty() -> sourceHttpToken
                    !previousInfo?.token.isNullOrEmpty() -> previousInfo?.token.orEmpty()
                    else -> MmkvHelper.getString(userTokenKey(migratingUid), "").orEmpty()
                }
                val migratedImToken = when {
                    migratingUid == uid && legacyImToken.isNotEmpty() -> legacyImToken
                    sourceImToken.isNotEmpty() -> sourceImToken
                    !previousInfo?.im?.token.isNullOrEmpty() -> previousInfo?.im?.token.orEmpty()
                    else -> MmkvHelper.getString(userImTokenKey(migratingUid), "").orEmpty()
                }
                if (migratedHttpToken.isNotEmpty()) source.token = migratedHttpToken
                if (migratedImToken.isNotEmpty()) {
                    if (source.im == null) {
                        source.im = IMBean(migratedImToken)
                    } else {
                        source.im?.token = migratedImToken
                    }
                }

                if (migratedHttpToken.isNotEmpty()) {
                    MmkvHelper.put(userTokenKey(migratingUid), migratedHttpToken, true)
                }
                if (migratedImToken.isNotEmpty()) {
                    MmkvHelper.put(userImTokenKey(migratingUid), migratedImToken, true)
                }
                MmkvHelper.put(userInfoKey(migratingUid), Gson().toJson(source), true)
                // An existing cached master status is kept; only a missing one is seeded from the
                // source profile.
                if (!MmkvHelper.contains(masterStatusKey(migratingUid))) {
                    MmkvHelper.put(masterStatusKey(migratingUid), value(source.isMaster), true)
                }
                migratedUsers.add(source)
                verifyTokens[migratingUid] = migratedHttpToken to migratedImToken
            }

            // Reads back every written key. Any mismatch or missing profile aborts before the
            // legacy keys are deleted and before the flag is set, so the migration is retried
            // later.
            val verified = verifyTokens.all { (migratingUid, expected) ->
                (expected.first.isEmpty() || MmkvHelper.getString(
                    userTokenKey(
                        migratingUid
                    ), ""
                ) == expected.first) &&
                    (expected.second.isEmpty() || MmkvHelper.getString(
                        userImTokenKey(
                            migratingUid
                        ), ""
                    ) == expected.second) &&
                    !MmkvHelper.getString(userInfoKey(migratingUid), "").isNullOrEmpty()
            }
            if (!verified) {
                Log.e(TAG, "legacy account migration: verification failed, keep legacy data")
                return
            }

            // migratedUsers holds one entry per uid, so the rewritten list has no duplicates.
            if (canRewriteUserList) {
                MmkvHelper.put("params_sp_cache_user_list", Gson().toJson(migratedUsers), true)
            }
            MmkvHelper.put(PARAMS_SP_LAST_LOGIN_UID, uid, true)
            migrateLegacyMarkKeys(uid)
            MmkvHelper.delete("params_sp_user_info")
            MmkvHelper.delete("params_sp_user_token")
            MmkvHelper.delete("params_sp_im_token")
            MmkvHelper.put(ACCOUNT_ISOLATION_MIGRATION_DONE, true, true)
        } catch (e: Exception) {
            Log.e(TAG, "legacy account migration failed, keep legacy data", e)
        }
    }

    fun getPersistedUserInfo(uid: String): UserInfo? {
        // Returns null for an empty uid, a missing or empty value, a parse failure, or JSON whose
        // uid differs from the one requested.
        if (uid.isEmpty()) return null
        val cachedUserInfo = MmkvHelper.getString(userInfoKey(uid), "") ?: return null
        if (cachedUserInfo.isEmpty()) return null
        return try {
            Gson().fromJson<UserInfo>(cachedUserInfo, UserInfo::class.java)
                ?.takeIf { it.uid == uid }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun migrateLegacyMarkKeys(selfUserId: String) {
        // Moves old MARK_<target> remarks to the per-account MARK_<self>_<target> form. Only keys
        // with exactly one underscore match, so migrated keys and MARK_PENDING_UPDATED_AT_ keys
        // are left alone, and a target uid containing an underscore is not moved. A matched old
        // key is deleted even when its remark is empty.
        try {
            MmkvHelper.allKeys.forEach { oldKey ->
                if (oldKey.startsWith("MARK_") && oldKey.count { it == '_' } == 1) {
                    val targetUid = oldKey.substringAfter("MARK_")
                    if (targetUid.isNotEmpty()) {
                        val remark = MmkvHelper.getString(oldKey, "").orEmpty()
                        if (remark.isNotEmpty()) {
                            MmkvHelper.put(getRemarkKey(targetUid, selfUserId), remark)
                        }
                    }
                    MmkvHelper.delete(oldKey)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 按自身 uid 隔离的备注 key。
     */
    fun getRemarkKey(targetUid: String?, selfUid: String = getUserInfo().uid): String {
        // selfUid defaults to getUserInfo().uid at call time, which may restore the account. A
        // null target becomes empty; for example, self a and target b give MARK_a_b.
        return "${REMARK_KEY_PREFIX}${selfUid}_${targetUid.orEmpty()}"
    }

    fun getRemarkPendingUpdatedAtKey(
        targetUid: String?,
        selfUid: String = getUserInfo().uid
    ): String {
        // Same layout as getRemarkKey, under its own prefix.
        return "${REMARK_PENDING_UPDATED_AT_KEY_PREFIX}${selfUid}_${targetUid.orEmpty()}"
    }

    private const val REMARK_KEY_PREFIX = "MARK_"
    private const val REMARK_PENDING_UPDATED_AT_KEY_PREFIX = "MARK_PENDING_UPDATED_AT_"
    /**
     * Window after which a refresh slot that was never released may be claimed again by
     * beginMasterStatusRefresh.
     */
    private const val MASTER_STATUS_REQUEST_TIMEOUT_MS = 30_000L

    /**
     * Maps each uid to the start time of its master-status refresh in flight.
     * switchAccountClearMemory clears it on an account switch.
     */
    private val refreshingMasterStatusUids = ConcurrentHashMap<String, Long>()

    fun currentUidForDiagnostics(): String {
        // Reads the in-memory uid without the lazy restore that getUserInfo performs.
        return currentUser.uid
    }
}
