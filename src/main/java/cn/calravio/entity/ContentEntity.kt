/*
 * Parses the content JSON into the shared AppSwitchConfig.appContent. Then saveContent writes
 * content and picContent to MMKV under the companion keys, and contentCache and picContentCache
 * read those values back.
 */
package cn.calravio.entity

import androidx.annotation.Keep
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.data.AppContentConfig
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper
import com.blankj.utilcode.util.LogUtils
import java.io.Serializable

@Keep
data class ContentEntity(
    val deviceType: String?="",
    val content: String?="",
    val picContent: String?="",
    val updateTime:Long?=0,
)
: Serializable{

    /**
     * A parse failure is only logged; both strings are still stored and success(true) is still
     * called.
     */
    fun saveContent(success:(Any)->Unit){
        try{
            val appContentConfig= GsonUtils.jsonToObj(content, AppContentConfig::class.java)
            AppSwitchConfig.appContent=appContentConfig
        }catch (e:Exception){
            LogUtils.e("json解析异常："+e.message)
        }
        MmkvHelper.put(KEY_CONTENT, content)
        MmkvHelper.put(KEY_PIC_CONTENT, picContent)
        success(true)

    }

    companion object{
        const val KEY_CONTENT="key_content"
        const val KEY_PIC_CONTENT="key_pic_content"

        /**
         * This is a custom getter, so each access reads storage again instead of returning a held
         * value.
         */
        val contentCache:String?
            get() = MmkvHelper.getString(KEY_CONTENT)

        val picContentCache:String?
            get() = MmkvHelper.getString(KEY_PIC_CONTENT)
    }
}
