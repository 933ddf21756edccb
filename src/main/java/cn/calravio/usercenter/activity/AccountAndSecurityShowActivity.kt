/*
 * Shows the user's account name and ID number passed in through ARouter extras, plus a row for the
 * real-name game agreement. Each resume calls getSignStatus; its observer shows the row only when
 * a status string comes back and switches between the signed icon and the go-sign text. Tapping
 * the row calls getProtocolStatus, whose observer opens the web signing page with the contract URL
 * in signed or unsigned mode. Either error hides the row.
 */
package cn.calravio.usercenter.activity

import android.text.TextUtils
import android.view.View
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.protocol.ProtocolManager
import cn.calravio.protocol.ProtocolModel
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityAccountAndSecurityShowBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/account_and_securityshow_activity")
class AccountAndSecurityShowActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_account_and_security_show
) : BaseActivity<ModuleUsercenterActivityAccountAndSecurityShowBinding>() {

    /**
     * Supplied by Koin; its four LiveData streams drive every observer in initData.
     */
    private val protocolModel :ProtocolModel by viewModel()

    /**
     * Filled from the "toidcard" extra by the ARouter injection in onCreated and shown in
     * phoneText.
     */
    @Autowired(name = "toidcard")
    @JvmField
    var idcard: String = ""

    @Autowired(name = "toname")
    @JvmField
    var idname: String = ""

    /**
     * Starts from the "signed" extra, then is overwritten by each response that carries a
     * non-empty status.
     */
    @Autowired(name = "signed")
    @JvmField
    var isSignedAgreement: Boolean = false

    /**
     * Contract URL from the latest agreementStatus response, or empty when the response has none.
     */
    private var mProtocolUrl = ""

    private fun initData(){

        // Closes the loading dialog opened by the row tap in initEvent, then hides the row.
        protocolModel.agreementStatusError.observe(this) {
            dismissLoadingDialog()
            binding?.signAgreementLayout?.visibility = View.GONE
        }

        protocolModel.agreementStatus.observe(this) {
            dismissLoadingDialog()

            // A missing or non-JSONObject "gameAgreement" entry gives a null status, so no signing
            // page opens.
            val agreement = it?.get("gameAgreement") as? JSONObject
            val status = agreement?.getString("status")
            // Only an exact "completed" counts as signed; for example, "pending" selects
            // UNSIGN_PROTOCOL.
            val hasContractUrl = AppStringUtils.equals("completed", status)
            // The status is stored even when it is null or empty.
            UserUtils.setSignProtocol(status)

            if (!TextUtils.isEmpty(status)) {
                mProtocolUrl = agreement?.getString("contractUrl") ?: ""
                isSignedAgreement = hasContractUrl
                val info = if (isSignedAgreement) {
                    ProtocolManager.SIGNED_PROTOCOL
                } else {
                    ProtocolManager.UNSIGN_PROTOCOL
                }
                ProtocolManager.goWebSign(
                    mProtocolUrl,
                    info,
                    ProtocolManager.PROTOCOL_SCENE_REALNAME
                )
            }
        }

        protocolModel.agreementSignStatusError.observe(this) {
            binding?.signAgreementLayout?.visibility = View.GONE
        }

        // Result of the getSignStatus call made in onResume.
        protocolModel.agreementSignStatus.observe(this) {
            val gameAgreement = it?.get("gameAgreement") as? JSONObject
            val status = gameAgreement?.getString("status")
            val hasContractUrl = AppStringUtils.equals("completed", status)
            UserUtils.setSignProtocol(status)
            binding?.signAgreementLayout?.visibility =
                if (TextUtils.isEmpty(status)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // An empty status leaves the flag unchanged and skips initView, so the icons keep
            // their current state.
            if (!TextUtils.isEmpty(status)) {
                isSignedAgreement = hasContractUrl

                initView()

            }
        }
    }

    private fun initEvent() {
        binding?.signAgreementLayout?.clickWithTrigger {
            showLoading()
            protocolModel.getProtocolStatus(ProtocolManager.PROTOCOL_SCENE_REALNAME)
        }
    }

    /**
     * Exactly one of goSignText and signedImage is visible, chosen by isSignedAgreement.
     */
    private fun initView() {

        binding?.goSignText?.visibility = if (isSignedAgreement) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding?.signedImage?.visibility = if (isSignedAgreement) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    override fun onCreated() {

        statusBarDarkModeSkin(this)

        // Must run before the text views are filled below; otherwise idname and idcard would still
        // be empty.
        ARouter.getInstance().inject(this)


        binding?.backLayout?.setOnClickListener {
            this@AccountAndSecurityShowActivity.finish()
        }

        binding?.accountText?.text = idname
        binding?.phoneText?.text = idcard

        initData()

        initEvent()

    }

    override fun onResume() {
        super.onResume()
        // Re-fetched on every resume, for example after returning from the web signing page.
        protocolModel.getSignStatus()
    }
}
