/*
 * Collects app and device facts for the rest of the app: version name and code, the distribution
 * channel read with ChannelReaderUtil, device identifiers, screen form factor, emulator detection,
 * installed chat apps, and intents into system settings. Several values are cached in object
 * fields after the first successful read. The Android ID is shared between getAndroidId, getImei
 * and getDistinctId through the androidid field, and it is persisted under "params_android_id".
 * Identifier reads depend on the agreement flag from isAlreadyShow: until that flag is stored as
 * true, getDistinctId returns empty and getImei never queries the system. Each channel predicate
 * calls getChannel again, so the channel is reread every time.
 */
package cn.calravio.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import cn.calravio.common.BaseApplication
import cn.calravio.common.params.AppCustomParams
import com.blankj.utilcode.util.ScreenUtils
import com.reyun.solar.engine.SolarEngineManager
import com.snail.antifake.jni.EmulatorDetectUtil
import com.tencent.vasdolly.helper.ChannelReaderUtil
import java.util.UUID

object AppInfoUtils {

    private var initVersion: String? = null

    private var humeChannel = ""

    private var androidid = ""

    @Volatile
    private var distinctId = ""

    /**
     * True for every channel that isAppStoreChannel does not match, for example "kkyy-dy-liming".
     */
    fun autoUpdateUserInfo(): Boolean {
        return !isAppStoreChannel()
    }

    /**
     * A fixed string, separate from getVersionName, which reads the installed package.
     */
    fun getApiAppVersion(): String {
        return "6.0.0"
    }

    /**
     * The lookup order is the SolarEngineManager distinct id, then the Android ID, then the value
     * stored under DISTINCT_ID_FALLBACK_KEY, and finally a newly generated id that is stored for
     * later runs. Once a nonempty value is cached, later calls return it from the volatile field
     * without taking the lock.
     */
    fun getDistinctId(): String {
        if (!isAlreadyShow()) return ""
        if (distinctId.isNotEmpty()) return distinctId
        synchronized(this) {
            distinctId = SolarEngineManager.getInstance().distinctId

            if (distinctId.isEmpty()) {
                if (distinctId.isEmpty()) {
                    // runCatching turns any exception from the Android ID read into an empty
                    // string, so the lookup moves on to the stored fallback.
                    distinctId = runCatching { getAndroidId(BaseApplication.applicationContext) }.getOrNull().orEmpty().trim()
                }
                if (distinctId.isEmpty()) {
                    distinctId = MmkvHelper.getString(DISTINCT_ID_FALLBACK_KEY, "").orEmpty()
                    if (distinctId.isBlank()) {
                        // A 36-character UUID followed by a 13-digit millisecond timestamp gives a
                        // 49-character id. padStart only changes timestamps shorter than 13
                        // digits.
                        distinctId = java.util.UUID.randomUUID().toString() + System.currentTimeMillis().toString().padStart(13, '0')
                        MmkvHelper.put(DISTINCT_ID_FALLBACK_KEY, distinctId)
                    }
                }
            } else {
                // A nonempty SDK id is also stored, so it becomes the fallback if the SDK later
                // returns empty.
                MmkvHelper.put(DISTINCT_ID_FALLBACK_KEY, distinctId)
            }

            return distinctId
        }
    }

    /**
     * Produces BRAND_MODEL_RELEASE joined with underscores, or an empty string if building the
     * string throws.
     */
    fun getDeviceInfo(): String {
        return try {
            return "${Build.BRAND}_${Build.MODEL}_${Build.VERSION.RELEASE}"
        }catch (e: Exception){
            e.printStackTrace()
            return ""
        }
    }

    /**
     * When the package carries no channel, this returns "main1", which isAppStoreChannel then
     * accepts through its "main" prefix.
     */
    fun getChannel(): String {
        val channel = ChannelReaderUtil.getChannel(BaseApplication.applicationContext)
        if (channel.isNullOrEmpty()) return "main1"
        return channel
    }

    // 是否进房渠道包
    fun firstGoOrderRoom(): Boolean {
        // Exact matches against four channel names.
        return getChannel() == "kkyy-bd-yuzhuang" || getChannel() == "kkyy-feed-yuzhuang" || getChannel() == "kkyy-bd-haosi" || getChannel() == "kkyy-bdfeed-haosi"
    }

    /**
     * A channel counts if it starts with "web" or "main", or if it exactly equals one of the
     * listed store names.
     */
    fun isAppStoreChannel(): Boolean {
        return getChannel().startsWith("web")
                || getChannel().startsWith("main")
                || getChannel() == "main"
                || getChannel() == "huawei"
                || getChannel() == "oppo"
                || getChannel() == "vivo"
                || getChannel() == "xiaomi"
                || getChannel() == "yingyongbao"
                || getChannel() == "honor"
    }

    fun isDouyinChannel(): Boolean {
        return getChannel() == "kkyy-dy-liming"

    }

    /**
     * Returns true regardless of the channel.
     */
    fun isGdt(): Boolean {
        return true
    }


    /**
     * Created on demand by getAppCustomParams, getSmToken and getHumeChannel, and never reset.
     */
    private var mAppCustomParams: AppCustomParams? = null

    /**
     * Millisecond time of the last system ANDROID_ID query in getImei; 0 means no query has been
     * made yet.
     */
    private var readTime: Long = 0
    private const val DISTINCT_ID_FALLBACK_KEY = "params_distinct_id_fallback"

    /**
     * Reads only the cached or stored value and never queries the system. It stays empty until
     * getImei or getAndroidId(context) has stored an id.
     */
    fun getAndroidId(): String {
        if (TextUtils.isEmpty(androidid)) {
            androidid = MmkvHelper.getString("params_android_id") ?: ""
        }
        return androidid
    }

    /**
     * Loads the Android ID from the store first. It queries the system only when the ID is still
     * empty, the agreement flag is set, and either no query was made yet or more than 60 seconds
     * have passed. For example, with readTime at 10,000 and the current time at 50,000, only
     * 40,000 ms have passed, so no query is made. A nonempty result is persisted.
     */
    @SuppressLint("MissingPermission")
    fun getImei(context: Context): String {
        if (TextUtils.isEmpty(androidid)) {
            androidid = MmkvHelper.getString("params_android_id") ?: ""
        }
        if (androidid == "") {
            if (isAlreadyShow()) {
                if (readTime == 0L || System.currentTimeMillis() - readTime > 60000) {
                    try {
                        // readTime is stamped before the read, so a read that throws still starts
                        // the 60-second wait.
                        readTime = System.currentTimeMillis()
                        androidid = Settings.System.getString(
                            context.getContentResolver(), Settings.Secure.ANDROID_ID)
                        if (!TextUtils.isEmpty(androidid)) {
                            MmkvHelper.put("params_android_id", androidid)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return androidid
    }


    /**
     * Unlike getImei, this has no agreement check and no throttle: it queries the system whenever
     * the cache is empty. It rewrites the stored value on every call that has a nonempty ID, and
     * exceptions only log, returning whatever is cached.
     */
    fun getAndroidId(context: Context): String {
        try {
            if (TextUtils.isEmpty(androidid)) {
                androidid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
            if (!androidid.isNullOrEmpty()) {
                MmkvHelper.put("params_android_id", androidid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return androidid
    }

    /**
     * Reads the stored flag on every call, with no caching, unlike isAlreadyShow().
     */
    fun isAlreadyAgreement(): Boolean {
        return MmkvHelper.getBool("params_sp_is_show_user_agreement", false)
    }

    /**
     * Only a true value sticks. While the flag is false, every isAlreadyShow() call rereads the
     * store, so an agreement stored later is picked up.
     */
    private var isAlreadyShow: Boolean = false
    fun isAlreadyShow(): Boolean{
        if (!isAlreadyShow) {
            isAlreadyShow = MmkvHelper.getBool("params_sp_is_show_user_agreement", false)
        }
        return isAlreadyShow
    }


    private var versionName = ""

    /**
     * Cached after the first nonempty read. Any Throwable leaves the value empty, so the next call
     * tries again.
     */
    fun getVersionName(): String {

        if (TextUtils.isEmpty(versionName)) {
            val context: Context = BaseApplication.applicationContext
            val packageName = context.packageName
            try {
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                if (packageInfo != null) {
                    versionName = packageInfo.versionName ?: ""
                }
            } catch (_: Throwable) {
            }
        }

        return versionName
    }

    /**
     * Queried on every call; returns -1 when the package lookup throws.
     */
    fun getVersionCode(): Int {
        var versionCode = -1
        try {
            val packageManager = BaseApplication.applicationContext.packageManager
            val packageInfo = packageManager.getPackageInfo(BaseApplication.applicationContext.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode
    }


    /**
     * Set through setEnpVer and compared by the no-argument checkoutVersion.
     */
    private var mEnp = ""
    fun setEnpVer(enp: String) {
        mEnp = enp
    }

    /**
     * Builds "<versionCode>_keke_#<versionName>", for example "600_keke_#6.0.0" for code 600 and
     * name "6.0.0". It hashes that string with MD5Utils.enCode and compares the result with mEnp.
     */
    fun checkoutVersion(): Boolean {
        val serverVer = "${getVersionCode()}_keke_#${getVersionName()}"
        return AppStringUtils.equals(mEnp, MD5Utils.enCode(serverVer))
    }

    /**
     * Same comparison as above, but against the value passed in instead of mEnp.
     */
    fun checkoutVersion(enp: String): Boolean {
        val serverVer = "${getVersionCode()}_keke_#${getVersionName()}"
        return AppStringUtils.equals(enp , MD5Utils.enCode(serverVer))
    }


    fun getAppCustomParams(): AppCustomParams? {
        if (mAppCustomParams == null) {
            mAppCustomParams = AppCustomParams()
        }
        return mAppCustomParams
    }
    /**
     * Returns empty when getEventToken gives null.
     */
    fun getSmToken(): String {
        if (mAppCustomParams == null) {
            mAppCustomParams = AppCustomParams()
        }
        if (mAppCustomParams == null) {
            return ""
        }
        return mAppCustomParams?.getEventToken() ?: ""
    }
    fun getHumeChannel(): String? {
        if (mAppCustomParams == null) {
            mAppCustomParams = AppCustomParams()
        }
        return mAppCustomParams?.getHumeChannel()
    }

    // 判断是否是有效地安卓平板
    fun isRealyTablet(): Boolean {
        // A large-or-bigger screen layout that the emulator detector does not flag.
        return !isEmulator() && isTablet()
    }

    // 判断是否是宽屏平板
    fun isWideScreenPad(): Boolean {
        val metrics: DisplayMetrics =
            AppUtils.getContext().resources.displayMetrics
        //屏幕宽度
        val width = metrics.widthPixels
        // Compares the pixel width with 600 dp converted to pixels. At densityDpi 320 the
        // threshold is 1200 px, so a 1600 px wide screen counts. The width follows the current
        // orientation.
        return width > 600 * (metrics.densityDpi / 160f)
    }

    // 判断是不是小米设备
    fun isXiaomiPhone(): Boolean{
        // Exact, case-sensitive match on the brand.
        return "Xiaomi" == Build.BRAND
    }

    // 判断当前是否是手机模拟器
    fun isPhoneEmulator(): Boolean {
        // An emulator whose screen layout is smaller than large.
        return isEmulator() && !isTablet()
    }

    // 判断当前是否是缩放比为2.4的手机模拟器
    fun isPhoneEmulator24(): Boolean {
        // Exact float comparison, true only when ScreenUtils.getAppScreenWidth() / 375 rounds to 2.4f, as 900
        // does.
        return isPhoneEmulator() && offset == 2.4f
    }

    // 判断是否是平板模拟器
    fun isEmulatorTablet(): Boolean{
        return isTablet() && isEmulator()
    }

    /**
     * Always false.
     */
    fun isEmulatorTablet24(): Boolean{
        return false
    }

    /**
     * Always false.
     */
    fun isEmulatorTablet288(): Boolean{
        return false
    }
    // 判断是否: 平板设备 或 模拟器
    fun isTabletOrEmulator(): Boolean{
        return isTablet() || isEmulator()
    }

    /**
     * Masks out the size bits of screenLayout; both large and xlarge pass the check.
     */
    fun isTablet(): Boolean {
        return ((AppUtils.getContext().resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE)
    }

    // 判断是否是低于android 9的系统
    fun isBelowAndroid9(): Boolean {
        // True for API levels below 28.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P
    }



    //分辨率缩放
    private val offset: Float = ScreenUtils.getAppScreenWidth() / 375.0f

    /**
     * offset is the app screen width divided by 375, computed once when the object is first
     * initialized. For example, a width of 1080 px gives 2.88, and later size changes are not
     * reflected.
     */
    fun getOffset(): Float {
        return offset
    }


    /**
     * QQ是否安装并可用
     */
    fun isQQClientAvailable(context: Context): Boolean {
        // Scans the installed package list for either QQ package name, ignoring case. On newer
        // Android versions the list holds only packages visible to this app.
        val pm: PackageManager = context.getPackageManager()
        val packagesInfo = pm.getInstalledPackages(0)
        for (i in packagesInfo.indices) {
            val packageName = packagesInfo[i].packageName
            if (packageName.equals("com.tencent.qqlite", ignoreCase = true)
                || packageName.equals("com.tencent.mobileqq", ignoreCase = true)
            ) return true
        }
        return false
    }



    fun isEmulator(): Boolean{
        // Calls the detector on every use, with no caching.
        return EmulatorDetectUtil.isEmulator(AppUtils.getContext())
    }


    /**
     * 检测是否安装微信
     *
     * @param context 上下文
     * @return 是否安装微信
     */
    fun isWeixinAvilible(context: Context): Boolean {
        // Uses an exact, case-sensitive match on the package name. Any exception during the lookup
        // gives false.
        return try {
            val packageManager = context.packageManager// 获取packagemanager
            val pinfo = packageManager.getInstalledPackages(0)// 获取所有已安装程序的包信息
            var i = 0
            while (i < pinfo.size) {
                if (pinfo[i].packageName.equals("com.tencent.mm")) return true
                i++
            }
            false
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            false
        }
    }


    fun openAppDetailsSettings(context: Context) {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", context.packageName, null)
        // The activity is launched from the current top activity; the given context only supplies
        // the package name.
        RunningActivityManager.getTopActivity().startActivity(intent)
    }


    /**
     * 进入系统设置
     */
    fun openAppSystemSettings(context: Context) {
        val intent = Intent()
        // API 26 and above opens this app's details page, API 23 to 25 opens the application list,
        // and older versions open general settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {   //8.0
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {    //6.0    7.0
            intent.action = Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS
        } else {
            intent.action = Settings.ACTION_SETTINGS
        }
        // Launched from the top activity rather than the passed context.
        RunningActivityManager.getTopActivity().startActivity(intent)
    }
}
