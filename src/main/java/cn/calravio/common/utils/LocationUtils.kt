/*
 * Shows a province and city picker dialog that reports the chosen place as text, and opens this
 * app's system details page. Place data is read once from the province.json asset and parsed into
 * JsonBean entries. Those entries are then split into parallel lists of city names and area names
 * per province, which the picker reads by position. Each call to initShowPickerView closes the
 * previous picker, builds a new one over the cached lists and keeps it only through a weak
 * reference, which the dialog's buttons read when clicked.
 */
package cn.calravio.common.utils

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import cn.calravio.common.R
import cn.calravio.common.core.data.JsonBean
import cn.calravio.common.extension.EdgeToEdgeExt
import cn.calravio.common.skin.basic.utils.getColorResource
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import org.json.JSONArray

object LocationUtils {
    
    // 使用WeakReference避免内存泄漏
    private var optionsPickerViewRef: WeakReference<OptionsPickerView<Any>>? = null
    
    /**
     * Parsed provinces. When this list is empty, initShowPickerView loads the asset first.
     */
    private var options1Items: List<JsonBean> = ArrayList<JsonBean>()
    /**
     * City names, one inner list per province, kept at the same index as options1Items.
     */
    private val options2Items = ArrayList<ArrayList<String>>()
    /**
     * Area names per city per province, matching options2Items index for index.
     */
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()

    /**
     * 定位是否在定位中
     */
    var isLocationing = false

    fun checkLocation(context: Context) {
    }

    /**
     * 去应用详情页授权
     */
    fun gotoLocServiceSettings(context: Context) {
        val localIntent = Intent()
        // The flag lets a non-Activity context, such as the application context, start the
        // settings screen.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // A package URI with this app's name makes the system open the details page of this app.
        localIntent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(localIntent)
    }

    private fun getJson(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName)
                )
            )
            // Lines are joined with no separator, which JSON parsing tolerates, and useLines
            // closes the reader when done.
            bf.useLines { lines -> lines.forEach { stringBuilder.append(it) } }
        } catch (e: IOException) {
            // On a read error the text read so far is returned, possibly empty, so parseData then
            // yields fewer provinces or none.
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * 获取弱引用的 OptionsPickerView
     * @return OptionsPickerView 或 null（如果被回收）
     */
    private fun getOptionsPickerView(): OptionsPickerView<Any>? {
        return optionsPickerViewRef?.get()
    }
    
    /**
     * 设置弱引用的 OptionsPickerView
     * @param pickerView OptionsPickerView 实例
     */
    private fun setOptionsPickerView(pickerView: OptionsPickerView<Any>?) {
        optionsPickerViewRef = if (pickerView != null) {
            WeakReference(pickerView)
        } else {
            null
        }
    }

    /**
     * 初始化 类似底部的选择select
     */
    private fun initJsonData(context: Context) {
        val JsonData = getJson(context, "province.json") //获取assets目录下的json文件数据

        options1Items = parseData(JsonData)

        for (i in options1Items.indices) { //遍历省份
            val cityList = ArrayList<String>() //该省的城市列表（第二级）
            val province_AreaList =
                ArrayList<ArrayList<String>>() //该省的所有地区列表（第三极）


            // For province i, the name of city c goes to cityList[c] and its areas go to
            // province_AreaList[c], so both stay aligned with the JsonBean's cityList.
            for (c in options1Items[i].cityList.indices) { //遍历该省份的所有城市
                val cityName: String = options1Items[i].cityList[c].name
                cityList.add(cityName) //添加城市



                val city_AreaList =
                    ArrayList<String>() //该城市的所有地区列表


                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                city_AreaList.addAll(options1Items[i].cityList[c].area)

                province_AreaList.add(city_AreaList) //添加该省所有地区数据
            }


            /**
             * 添加城市数据
             */
            options2Items.add(cityList)

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList)
        }
    }

    private fun parseData(result: String): ArrayList<JsonBean> { //Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0..<data.length()) {
                // Each element is written back to a string and mapped by Gson. An element that is
                // not an object throws here and ends the loop.
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception ) {
        }
        // Any exception is swallowed, so the list holds only the entries parsed before it. For
        // example, if element 3 fails, provinces 0 to 2 are returned.
        return detail
    }

    /**
     * 调起地址选择
     */
    fun initShowPickerView(context: Context, onSelectedCity: (String) -> Unit): OptionsPickerView<Any>? {
        // Loaded data stays cached in the object, so later calls reuse it.
        if (options1Items.isEmpty()) {
            initJsonData(context) // 如果集合为空，先加载地址数据
        }

        // A picker still reachable from an earlier call is closed so that two dialogs are not left
        // open.
        getOptionsPickerView()?.dismiss()

        // Called with the wheel positions when returnData runs. For example, options1=0 and
        // option2=2 pick the third city of the first province.
        val optionsPickerBuilder = OptionsPickerBuilder(context) { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            val provinceName =
                if (options1Items.isNotEmpty()) options1Items[options1].pickerViewText else ""

            val cityName = if (options2Items.size > 0
                && options2Items[options1].size > 0
            ) options2Items[options1][option2]
            else ""


            val areaName =
                if (options2Items.size > 0 && options3Items[options1].size > 0 && options3Items[options1][option2].size > 0) options3Items[options1][option2][options3]
                else ""

            // The city follows a dash unless it equals the province name: province A with city B
            // gives A-B, while province A with city A gives just A.
            var address = provinceName + (if (provinceName == cityName) "" else "-$cityName")
            onSelectedCity(address)
        }
            .setContentTextSize( 16) // 设置字体大小，单位为sp
            .setItemVisibleCount( 3 )
            .setLineSpacingMultiplier( 2.5f) // 设置行间距
            .setCancelColor(getColorResource(R.color.color_999999_skin_66FFFFFF))
            .setTextColorOut(getColorResource(R.color.color_666666_skin_99ff))
            .setTextColorCenter(getColorResource(R.color.color_222222_skin_ffffff))
            .setSubmitColor(getColorResource(R.color.color_0FE7CC_skin_5C99FF))
            .setBgColor(getColorResource(R.color.white_bg_skin_1C1B31))
            .setDividerColor(getColorResource(R.color.color_F0F0F0_skin_1CFFFFFF))
            .setOutSideCancelable(true)
            .isAlphaGradient(true)
            .isCenterLabel(true)
            .setTypeFace(Typeface.DEFAULT)
            .setLayoutRes(R.layout.view_city_selector) { dialogView ->
                // 适配全面屏幕手机处理
                val contentParent = dialogView as? ViewGroup
                // Navigation bar padding goes on the layout's first child if the dialog view is a
                // ViewGroup, otherwise on the dialog view itself.
                val target = contentParent?.getChildAt(0) ?: dialogView
                EdgeToEdgeExt.applyDecorNavigationBarPadding(target)
                // The layout must contain tv_finish and tv_cancel, or these non-null assertions
                // throw while the picker is built.
                val finishBtn = dialogView.findViewById<TextView>(R.id.tv_finish)!!
                val cancelBtn = dialogView.findViewById<TextView>(R.id.tv_cancel)!!
                // The buttons look the picker up through the weak reference at click time, so a
                // click does nothing once it has been collected.
                finishBtn.setOnClickListener {
                    // returnData hands the current wheel positions to the callback above before
                    // the dialog closes.
                    getOptionsPickerView()?.returnData()
                    getOptionsPickerView()?.dismiss()
                }
                cancelBtn.setOnClickListener { getOptionsPickerView()?.dismiss() }
            }
        
        // 使用泛型创建 OptionsPickerView
        val pickerView: OptionsPickerView<Any> = optionsPickerBuilder.build<Any>()
        
        // Stored so the next call and the buttons can reach it, but only as long as something
        // else, such as the caller, holds it strongly.
        setOptionsPickerView(pickerView)
        // 只设置省、市两级数据
        @Suppress("UNCHECKED_CAST")
        pickerView.setPicker(
            options1Items as List<Nothing>?,
            options2Items as List<MutableList<Any?>?>?,
            null
        )
        
        // Returned without being shown, so the caller has to display it.
        return pickerView
    }
}
