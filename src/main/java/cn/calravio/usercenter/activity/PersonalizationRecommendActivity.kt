/*
 * Shows the personalized-recommendation setting. The switch starts from the stored flag, which is
 * true when unset. Each toggle stores the new value and posts a RecommonChangeEvent on the default
 * EventBus so other screens can react. The content text gets an underline over the stretch from
 * one fixed phrase to the end of another.
 */
package cn.calravio.usercenter.activity

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import cn.calravio.common.Constants
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityPersonalizationRecommendBinding
import cn.calravio.usercenter.event.RecommonChangeEvent
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.EventBus

@Route(path = "/usercenter/skill_personalization_recommend_activity")
class PersonalizationRecommendActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_personalization_recommend
) : BaseActivity<ModuleUsercenterActivityPersonalizationRecommendBinding>(){
    override fun onCreated() {
        statusBarDarkModeSkin()
        val recommendEnabled = MmkvHelper.getBool(Constants.PARAMS_SP_PERSONALIZATION_RECOMMEND,true)
        binding?.apply {
            // Set before the listener is attached, so the initial value is neither saved again nor
            // broadcast.
            btnSwitchCompat1.isChecked = recommendEnabled
            btnSwitchCompat1.setOnCheckedChangeListener { _, isChecked ->
                MmkvHelper.put(Constants.PARAMS_SP_PERSONALIZATION_RECOMMEND, isChecked)
                EventBus.getDefault().post(RecommonChangeEvent())
            }
            llBack.setOnClickListener {
                finish()
            }

            tvContent.text = "${getString(R.string.module_usercenter_personalization_recommend_content)}".let {
                SpannableString(it).apply {
                    var startIndex = it.indexOf("日志")
                    // The +3 is the length of the end phrase, so the span closes just after it;
                    // both indexes use first occurrences.
                    var endIndex = it.indexOf("信息等")+3
                    setSpan(UnderlineSpan(),startIndex,endIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
}
