/*
 * Scores how likely the app is to be running on an emulator by running six independent heuristics
 * and counting how many fire. The checks read Build fields, the telephony operator name, whether a
 * dial intent resolves, light sensor presence, sensor count, and the ro.hardware and
 * ro.product.cpu.abi properties through a getprop subprocess. They also read /proc/cpuinfo through
 * cat. check resets and fills the shared currentDoubt counter, so its value reflects only the
 * latest call. A subprocess failure yields an empty string, which makes the related check return
 * false.
 */
package cn.calravio.chatroom.utils

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager

import com.blankj.utilcode.util.LogUtils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

object SimulatorUtils {
    /**
     * Count of heuristics that fired in the most recent check call; stays 0 until check runs.
     */
    var currentDoubt = 0

    fun check(context: Context): Boolean {
        // Reset first so a repeated call does not add to the previous tally.
        currentDoubt = 0
        //特征hardware
        if (checkFeaturesByHardware(context)) {
            currentDoubt++
        }

        //build特征与拨号、运营商
        if (checkEmulator(context)) {
            currentDoubt++
        }
        //光传感器
        if (notHasLightSensorManager(context)) {
            currentDoubt++
        }

        //cpu
        if (checkIsNotRealPhone()) {
            currentDoubt++
        }
        //传感器数量
        if (getSensorNumber(context) <= 12) {
            // Every sensor type is counted; 12 or fewer scores a point, so 13 is the smallest
            // count that does not.
            currentDoubt++
        }
        // isTrulyDevice returns true for an x86 or x86_64 ABI, and that result is what adds a
        // point here.
        if (isTrulyDevice()) {
            currentDoubt++
        }
        // At least two of the six signals are needed: no light sensor plus only 10 sensors scores
        // 2 and returns true, while any single signal returns false.
        return currentDoubt > 1
    }

    /**
     * Returns true if any Build field matches one of the listed patterns; otherwise falls back to
     * telephony, where an operator name of "android" or no activity able to handle a dial intent
     * also counts.
     */
    fun checkEmulator(context: Context): Boolean {
        var result = false
        // The intent is only resolved, never started, so no number is actually dialled.
        val phoneNumber = "123456"
        val url = "tel:$phoneNumber"
        val intent = Intent()
        intent.data = Uri.parse(url)
        intent.action = Intent.ACTION_DIAL
        // 是否可以处理跳转到拨号的 Intent
        val canCallPhone = intent.resolveActivity(context.packageManager) != null
        if (Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("vbox")
            || Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("test-keys")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            || "google_sdk" == Build.PRODUCT) result = true
        // Telephony is consulted only when no Build pattern matched, since a google_sdk product
        // has already set result above.
        if (!result && Build.PRODUCT != "google_sdk") {
            //Build.PRODUCT不是google_sdk时，再检测它的运营商信息
            val operatorName =
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                    .networkOperatorName.lowercase(Locale.getDefault())
            // The operator name is lowercased, so "Android" in any case matches.
            if (operatorName == "android" || !canCallPhone) result = true
        }
        return result
    }

    /**
     * 检测光传感器，模拟器获取不到。
     * 首先获取光传感器，有的手机没有配备，就获取不到默认的可能是模拟器。
     */
    fun notHasLightSensorManager(context: Context): Boolean {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // A null default light sensor scores, so a real phone without one also counts here.
        return sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null
    }

    fun checkIsNotRealPhone(): Boolean {
        // readCpuInfo returns lowercased text, so these lowercase substrings match regardless of
        // the original case; an empty result from a failed read matches neither.
        val cpuInfo = readCpuInfo()
        LogUtils.e("SimulatorUtils checkIsNotRealPhone" + cpuInfo)
        return cpuInfo.contains("intel") || cpuInfo.contains("amd")
    }

    /**
     * 判断cpu abi是否为x86，是则可能是模拟器
     */
    fun isTrulyDevice(): Boolean {
        // An empty string from a failed getprop compares unequal to both ABI values, giving false.
        val sdk = properties("ro.product.cpu.abi")
        LogUtils.i("SimulatorUtils :abi=$sdk")
        return "x86" == sdk || "x86_64" == sdk
    }

    /**
     * 通过getprop命令获取属性
     * 使用命令：getprop [key]
     */
    private fun properties(key: String?): String {
        val properties = StringBuffer()
        try {
            // The key is placed into one command string that exec splits on whitespace.
            val p = Runtime.getRuntime().exec("getprop $key")
            BufferedReader(InputStreamReader(p.inputStream)).use { br ->
                var line: String? = null
                // Lines are joined with no separator, so single-line getprop output comes back
                // without its trailing newline.
                while (br.readLine().also { line = it } != null) {
                    properties.append(line)
                }
            }
            // The stream has already been drained and closed by use before the process is
            // destroyed.
            p.destroy()
        } catch (e: IOException) {
            e.printStackTrace()
            // On IOException callers get an empty string, which none of their comparisons match.
            return ""
        }
        return properties.toString()
    }

    /**
     * 硬件名：ro.hardware
     */
    private fun checkFeaturesByHardware(context: Context): Boolean {
        val devName = properties("ro.hardware")
        var result = false
        // Exact match after lowercasing; a value that only contains one of these names does not
        // count.
        when ((devName ?: "").lowercase(Locale.getDefault())) {
            "cancro" -> result = true
            "vbox86" -> result = true
            "nox" -> result = true
            "ttvm" -> result = true
            "vbox" -> result = true
            "intel" -> result = true
            "android_x86" -> result = true
            else -> {}
        }
        return result
    }

    /**
     * 获取SensorNumber
     */
    private fun getSensorNumber(context: Context): Int {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // 全部传感器
        return sensorManager.getSensorList(Sensor.TYPE_ALL).size
    }

    /**
     * 获取cpu信息
     */
    fun readCpuInfo(): String {
        // Runs cat as a subprocess; its output lines are concatenated without separators and then
        // lowercased.
        val cmd = arrayOf("/system/bin/cat", "/proc/cpuinfo")
        var result = ""
        try {
            val builder = ProcessBuilder(*cmd)
            val process = builder.start()
            val sbBuffer = StringBuffer()
            val bufferedReader = BufferedReader(
                InputStreamReader(
                    process.inputStream,
                    "utf-8"
                )
            )
            var readLine: String? = ""
            while ((bufferedReader.readLine().also { readLine = it }) != null){
                sbBuffer.append(readLine)
            }
            bufferedReader.close()
            result = sbBuffer.toString().lowercase(Locale.getDefault())
        } catch (ignored: IOException) {
        }
        // Any IOException leaves result empty.
        return result
    }
}
