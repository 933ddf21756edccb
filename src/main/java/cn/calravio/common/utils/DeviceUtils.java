/*
 * Collects device, memory and app build details into JSON strings for the caller. System memory is
 * read through ActivityManager and the app's heap through Runtime. Both methods build a fresh Gson
 * JsonObject on each call. Any exception inside them is printed and turned into an empty string,
 * so callers must handle "" rather than a thrown error.
 */
package cn.calravio.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;

import cn.calravio.common.BaseApplication;

import com.google.gson.JsonObject;

public class DeviceUtils {
    /**
     * Log tag used by getMemoryInfo when it prints the memory JSON.
     */
    private static String TAG = "DeviceUtils_";
    //获取设备信息
    public static String getDeviceInfo(){
        try {
            //获取系统总内存
            Context context = BaseApplication.Companion.getApplicationContext();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            // MemoryInfo is filled in place by getMemoryInfo; totalMem and availMem are byte
            // counts that Formatter turns into locale-aware size text.
            am.getMemoryInfo(info);
            String systemTotalMemory = Formatter.formatFileSize(context, info.totalMem);
            String systemAvailableMemory = Formatter.formatFileSize(context, info.availMem);
            // These Runtime figures describe this process's current heap, not the device:
            // totalMemory is the heap allocated so far and freeMemory the unused part of it. Both
            // are cut to whole megabytes, so 268435456 bytes becomes 256 and is later sent as
            // "256M".
            int appTotalMemory = (int) (1.0 * Runtime.getRuntime().totalMemory() / 1024 / 1024);
            int appAvailableMemory = (int) (1.0 * Runtime.getRuntime().freeMemory() / 1024 / 1024);

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("device", com.blankj.utilcode.util.DeviceUtils.getModel());
            jsonObject.addProperty("vendor", com.blankj.utilcode.util.DeviceUtils.getManufacturer());
            jsonObject.addProperty("os_version", com.blankj.utilcode.util.DeviceUtils.getSDKVersionName());
            jsonObject.addProperty("system_total_memory", systemTotalMemory);
            jsonObject.addProperty("system_available_memory", systemAvailableMemory);
            jsonObject.addProperty("app_total_memory", appTotalMemory + "M");
            jsonObject.addProperty("app_available_memory", appAvailableMemory + "M");
            jsonObject.addProperty("platform", "android");
            String curChannel = AppInfoUtils.INSTANCE.getChannel();
            String version = AppInfoUtils.INSTANCE.getVersionName();
            // Only the "oppo" channel gets its version tagged, so a version name of "3.2.1" is
            // reported as "3.2.1_oppo", while the plain channel value is still sent under
            // "channel".
            if ("oppo".equals(curChannel)) {
                version = version + "_oppo";
            }
            jsonObject.addProperty("version", version);
            jsonObject.addProperty("channel", curChannel);
            jsonObject.addProperty("oaid", DeviceIDUtils.INSTANCE.getDevicesOAIDId());
            jsonObject.addProperty("androidId", AppInfoUtils.INSTANCE.getImei(context));
            return jsonObject.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Returns just the four memory fields of getDeviceInfo, computed the same way, and also logs
     * them under TAG before returning.
     */
    public static String getMemoryInfo() {
        try {
            //获取系统总内存
            Context context = BaseApplication.Companion.getApplicationContext();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            String systemTotalMemory = Formatter.formatFileSize(context, info.totalMem);
            String systemAvailableMemory = Formatter.formatFileSize(context, info.availMem);
            int appTotalMemory = (int) (1.0 * Runtime.getRuntime().totalMemory() / 1024 / 1024);
            int appAvailableMemory = (int) (1.0 * Runtime.getRuntime().freeMemory() / 1024 / 1024);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("system_total_memory", systemTotalMemory);
            jsonObject.addProperty("system_available_memory", systemAvailableMemory);
            jsonObject.addProperty("app_total_memory", appTotalMemory + "M");
            jsonObject.addProperty("app_available_memory", appAvailableMemory + "M");
            Log.i(TAG, jsonObject.toString());
            return jsonObject.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
