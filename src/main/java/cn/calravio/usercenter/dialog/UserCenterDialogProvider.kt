/*
 * Registered with ARouter as a provider so other modules can open user-center dialogs through the
 * DialogProvider interface. Each show method first needs a BaseActivity, taken from the given
 * context or else from RunningActivityManager's top activity. If neither is one, the method
 * returns silently. Otherwise it shows a fragment on that activity's supportFragmentManager.
 */
package cn.calravio.usercenter.dialog

import android.content.Context
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DialogProvider
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.RunningActivityManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/usercenter/order/dialog")
class UserCenterDialogProvider : DialogProvider, IProvider {

    private var context: Context? = null

    override fun showOrderReview(context: Context, onSave: (content: String, rank: Int) -> Unit) {
        val activity = context as? BaseActivity<*>
            ?: RunningActivityManager.getTopActivity() as? BaseActivity<*>
            ?: return
        // An existing fragment with this tag means the review dialog is already showing, so a
        // second one is not added.
        activity.supportFragmentManager.findFragmentByTag("OrderSkillAppraiseDIalogFragment")
            ?.let { return }

        OrderSkillAppraiseDIalogFragment.newInstance().apply {
            // Null content from the fragment is passed on as an empty string, so the caller's
            // onSave always receives a non-null String.
            this.onSave = { content, rank -> onSave(content.orEmpty(), rank) }
        }.show(
            activity.supportFragmentManager,
            "OrderSkillAppraiseDIalogFragment"
        )
    }

    override fun init(context: Context?) {
        this.context = context
    }

    override fun showUserCenterDialog(context: Context, jsonParams: String) {
        ARouter.getInstance().inject(this)

        val activity = context as? BaseActivity<*> ?: RunningActivityManager.getTopActivity()
        if (activity !is BaseActivity<*>) return
        val params = jsonParams.toSafeJsonObject()
        val userInfoJson = params.getString("userinfo")
        val skillInfoBeanJson = params.getString("skillInfoBean")
        val skillInfoBeanListJson = params.getString("skillInfoList")
        // The count defaults to 1 when absent and is clamped to 1 through 10. For example, 0
        // becomes 1 and 25 becomes 10.
        val initialCount = params.optInt("initialCount", 1).coerceIn(1, 10)
        val skillInfoBean = GsonUtils.jsonToObj(skillInfoBeanJson, SkillInfoBean::class.java)
        val skillInfoBeanList = GsonUtils.jsonToList(skillInfoBeanListJson, SkillInfoBean::class.java)
        // After parsing, the list items and skillInfoBean are separate objects. The matching list
        // item is therefore flagged by id here, and the bean itself is flagged on its own below.
        skillInfoBeanList.forEach { if (skillInfoBean.id == it.id) it.isSelected = true }
        val skillInfoBeanDTO = SkillInfoBeanDTO(skillInfoBeanList)
        val userInfo = GsonUtils.jsonToObj(userInfoJson, UserInfo::class.java)
        skillInfoBean.isSelected = true
        SkillOrderDialogFragment.newInstance(skillInfoBean, skillInfoBeanDTO, userInfo, initialCount)
            .showDialog(activity.supportFragmentManager)
    }
}
