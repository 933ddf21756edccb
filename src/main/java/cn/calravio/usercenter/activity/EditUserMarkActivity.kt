/*
 * Lets the signed-in user set the remark they keep for another user, whose id arrives through the
 * ARouter extra "touid". The save handler reads the text field, sends "to" and "remark" through
 * UserViewModel.setRemark, and waits for one of two callbacks. On success it writes the remark and
 * a pending-update time to MMKV, under keys built from both uids, then posts
 * UserRemarkChangedEvent and closes. On failure it re-enables saving. The isSaving flag and the
 * disabled button stop a second request while one is in flight.
 */
package cn.calravio.usercenter.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.event.UserRemarkChangedEvent
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityEditCommonMarkBinding
import cn.calravio.usercenter.vm.UserViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

@Route(path = "/usercenter/edit_common_mark_activity")
class EditUserMarkActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_edit_common_mark) :
    BaseActivity<ModuleUsercenterActivityEditCommonMarkBinding>() {
    /**
     * Filled by ARouter.inject in onCreated. If the extra is absent it stays empty, and saving
     * then only shows the failure toast.
     */
    @Autowired(name = "touid")
    @JvmField
    var uid: String = ""
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<UserViewModel>() }
    /**
     * Set just before the request and cleared only in the failure callback. After success the
     * activity finishes, so the flag stays true.
     */
    var isSaving: Boolean = false

    override fun onCreated() {
        statusBarDarkModeSkin(this)
        // Must run before any save tap, because the save handler reads uid.
        ARouter.getInstance().inject(this)
        binding?.llBack?.setOnClickListener({ finish() })
        binding?.setLifecycleOwner(this)
        binding?.FlDel?.setOnClickListener {
            binding?.txtContent?.setText("")
        }
        // Shows the clear button only while there is text. Tapping FlDel sets "" and fires
        // onTextChanged, which hides the button again.
        binding?.txtContent?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s?.toString().isNullOrEmpty()) {
                    binding?.FlDel?.visibility = View.VISIBLE
                } else {
                    binding?.FlDel?.visibility = View.GONE
                }
            }
        })
        binding?.tvSave?.setOnClickListener {
            if (isSaving) return@setOnClickListener
            // If the binding or its text is null, the screen closes without a request.
            val markText = binding?.txtContent?.text ?: run {
                finish()
                return@setOnClickListener
            }
            // Empty input closes the screen, so an empty remark is never sent.
            if (markText.isEmpty()) {
                finish()
            } else {
                val mark = markText.toString()
                val myUid = UserUtils.getUserInfo().uid
                // Both ids are required. If either is empty, no request is made and the screen
                // stays open with the failure toast.
                if (uid.isNotEmpty() && myUid.isNotEmpty()) {
                    isSaving = true
                    binding?.tvSave?.isEnabled = false
                    val params = HashMap<String, Any>()
                    params["to"] = uid
                    params["remark"] = mark
                    viewModel.setRemark(
                        params,
                        {
                            // Store the new remark and the time of its pending update locally
                            MmkvHelper.put(UserUtils.getRemarkKey(uid, myUid), mark)
                            MmkvHelper.put(
                                UserUtils.getRemarkPendingUpdatedAtKey(uid, myUid),
                                System.currentTimeMillis()
                            )
                            // Posted after both MMKV writes. A subscriber that reads those keys
                            // when the event arrives already sees the new remark.
                            EventBus.getDefault().post(
                                UserRemarkChangedEvent(
                                    myUid,
                                    uid,
                                    mark
                                )
                            )
                            ToastUtils.show("修改成功")
                            finish()
                        },
                        {
                            // Undoes the guard and the disabled state so the user can tap save
                            // again.
                            isSaving = false
                            binding?.tvSave?.isEnabled = true
                            ToastUtils.show("修改失败")
                        }
                    )
                } else {
                    ToastUtils.show("修改失败")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
