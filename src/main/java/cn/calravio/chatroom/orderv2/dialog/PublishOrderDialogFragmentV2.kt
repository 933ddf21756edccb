/*
 * Shows a bottom dialog that publishes a room order requirement or, when an existing requirement
 * is supplied, edits only its note. Game category, tier and gender are picked from drop-down
 * popups, and each choice is kept both in a field and as an isSelected flag on the option lists.
 * pushOrderRequirements then turns these fields into a request map for the view model. The room
 * id, flow id and existing requirement (as JSON) are kept across recreation through the
 * saved-state bundle, and onViewCreated closes the dialog when the room id is missing or a
 * requirement it had could not be restored.
 */
package cn.calravio.chatroom.orderv2.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogPublishOrderV2Binding
import cn.calravio.chatroom.entity.Gender
import cn.calravio.chatroom.entity.PublicOrderRequirements
import cn.calravio.chatroom.entity.RequirementsInfo
import cn.calravio.chatroom.entity.SkillGameLevel
import cn.calravio.chatroom.orderv2.popup.PublishOrderGameCategoryPopup
import cn.calravio.chatroom.orderv2.popup.PublishOrderGameDuanPopup
import cn.calravio.chatroom.orderv2.popup.PublishOrderGenderPopup
import cn.calravio.chatroom.vm.PublishOrderViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.solvimex.im.nimlib.utils.postCatchedException
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PublishOrderDialogFragmentV2(override val mlayoutId: Int = R.layout.dialog_publish_order_v2) : DataBindingDialogFragment<DialogPublishOrderV2Binding>() {
    companion object {
        fun newInstance(roomId: String? = ""): PublishOrderDialogFragmentV2 {
            val fragment = PublishOrderDialogFragmentV2()
            fragment.apply {
                // Blank ids and the literal text "null" in any case become null, so " " and "NULL"
                // both reach onViewCreated as null and close the dialog.
                mRoomId = roomId?.takeIf { it.isNotBlank() && !it.equals("null", true) }
                // Arguments carry only roomId, so on first creation flowId and mRequest keep
                // whatever was assigned to the fields before onCreate runs.
                arguments = Bundle().apply { putString("roomId", mRoomId) }
            }

            return fragment
        }
    }

    init {
        setDialogNavBarColor(Color.parseColor("#231B42"))
    }

    val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<PublishOrderViewModel>() }
    var sex = 1 //性别 0:不限 1：男；2：女
    var mRoomId: String? = ""
    var mFlowId: String? = ""               //流程ID 编辑备注时需要传递
    var mCallBack: ((Boolean) -> Unit)? = null  //回调 是否发布成功
    /**
     * Half the app screen width minus 30dp. All three popups use it as their width.
     */
    private var mWidth = ScreenUtils.getAppScreenWidth() / 2 - DimensionUtils.dp2px(30)
    private var mCategoryPostion = -1 //游戏种类下标
    private var mDunPostion = -1 //段位下标
    private var mGenderPostion = -1 //性别下标
    private var mSkillGameLevel: SkillGameLevel? = null
    private var mPublicOrderRequirements: PublicOrderRequirements? = null
    private var mFlow: List<PublicOrderRequirements>? = null
    private var mGender: Gender? = null
    var mRequest: RequirementsInfo? = null
    private var hadRequest = false
    /**
     * The type strings here must match the checks in pushOrderRequirements, where "0" sends both
     * sexes.
     */
    private val mGenderList = arrayListOf<Gender>(
            Gender("0", "不限"),
            Gender("2", "女"),
            Gender("1", "男"),
    )

    private fun initEvent() {
        binding?.tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.rRlCategory?.setOnClickListener {
            // Options may not be loaded yet (null or empty). In that case loadData(2) fetches them
            // and opens the category popup only when the fetch succeeds.
            if (!AppStringUtils.isCollectionEmpty(mFlow)) {
                showGameCategoryPopup()
            } else {
                loadData(2)
            }
        }
        binding?.rRlTier?.setOnClickListener {
            try {
                // The tier popup opens only after a category is chosen, the index is in range and
                // that category has tiers. Any exception thrown here is reported instead of
                // crashing.
                if (mFlow != null && mCategoryPostion >= 0 && mCategoryPostion < mFlow!!.size && !AppStringUtils.isCollectionEmpty(mFlow!![mCategoryPostion].duan)) {
                    showGameDuanPopup()
                }
            } catch (e: Exception) {
                postCatchedException(Throwable("rRlTier:$e"))
            }

        }
        binding?.rRlGender?.setOnClickListener {
            PublishOrderGenderPopup(context!!).apply {
                setData(mGenderList)
                mCallBack = {
                    mGender = it.first
                    binding?.tvGender?.text = it.first?.name
                    if (it.second >= 0) {
                        // Clears the flag of the earlier choice before flagging the new one, so at
                        // most one gender in mGenderList carries isSelected.
                        if (mGenderPostion >= 0 && mGenderPostion < mGenderList.size) {
                            mGenderList[mGenderPostion].isSelected = false
                        }
                        if (it.second < mGenderList.size) {
                            mGenderList[it.second].isSelected = true
                            mGenderPostion = it.second
                        }

                    }
                    dismiss()
                }
                width = mWidth
                height = DimensionUtils.dp2px(120)
                showAsDropDown(binding?.rRlGender, 0, 10)
            }
        }
        binding?.tvDelGuildMember?.setOnClickListener {
            // With an existing requirement the button only saves the note. Otherwise it publishes
            // a new requirement.
            if (mRequest != null) {
                setRequirementNote()
            } else {
                pushOrderRequirements()
            }
        }
    }

    private fun initView() {
        // setOnClickListener makes a view clickable again, so this must run after initEvent, as
        // onViewCreated orders it. Otherwise the locked selector rows would still respond to taps.
        mRequest?.let {
            binding?.rRlCategory?.isClickable = false
            binding?.rRlTier?.isClickable = false
            binding?.rRlGender?.isClickable = false
            binding?.tvDelGuildMember?.text = "保存"
            binding?.tvName?.text = "修改需求备注"
            binding?.tvCategory?.text = it.name
            val sex = it.sex
            // Decodes the sex list the same way pushOrderRequirements encodes it. For example, [1,
            // 2] shows 不限, [1] shows 男 and any other single value shows 女.
            binding?.tvGender?.text = when {
                sex.isNullOrEmpty() -> "不限"
                sex.size == 2 -> "不限"
                sex.size == 1 && sex[0] == 1 -> "男"
                sex.size == 1 -> "女"
                else -> ""
            }
            binding?.tvTier?.text = it.duan?.name ?: ""
            binding?.editDemandMark?.setText(it.note)
        }
    }

    /**
     *
     * @fucn loadData 加载列表
     */
    private fun loadData(type: Int? = 0) {
        viewModel.getRequirementOptions({
            mFlow = it.flow
            // The default type 0 used by onViewCreated only caches the options. Type 2 also opens
            // the category popup.
            when (type) {
                2 -> {
                    showGameCategoryPopup()
                }
                3 -> {
                    showGameDuanPopup()
                }
            }
        }, {
            ToastUtils.showShort(it.errorMessage)
        })
    }

    /**
     *
     * @fucn pushOrderRequirements 创建需求订单
     */
    private fun pushOrderRequirements() {
        // Without a chosen category nothing is sent and no message is shown.
        mPublicOrderRequirements?.let {
            val map = HashMap<String, Any?>()
            map["roomId"] = mRoomId
            map["category"] = mPublicOrderRequirements?.type?.type
            // Encoding: "1" gives [1], "2" gives [2], "0" gives [1, 2], and no gender chosen gives
            // an empty list.
            val sex = ArrayList<Int>()
            if (mGender?.type == "1") {
                sex.add(1)
            }
            if (mGender?.type == "2") {
                sex.add(2)
            }
            if (mGender?.type == "0") {
                sex.add(1)
                sex.add(2)
            }
            map["sex"] = sex
            map["duan"] = mSkillGameLevel
            map["note"] = "${binding?.editDemandMark?.text}"
            context?.let { ctx -> LoadingPopupViewUtils.showLoading(ctx) }
            // On success the loading popup closes, the caller is told true and the dialog closes.
            // On failure a toast is shown and the dialog stays open, so the user can try again.
            viewModel.publishRequirement(map as Map<String, Any>, {
                // The loading popup is dismissed only while the fragment is still attached to a
                // context.
                if (context != null) {
                    LoadingPopupViewUtils.dismiss()
                }
                mCallBack?.invoke(true)
                dismissAllowingStateLoss()
            }, {
                ToastUtils.showShort(it.errorMessage)
                if (context != null) {
                    LoadingPopupViewUtils.dismiss()
                }
            })
        }
    }

    /**
     *
     * @fucn setRequirementNote 保存需求备注
     */
    private fun setRequirementNote() {
        // Sends only the room id, flow id and note. Unlike publishing, mCallBack is not invoked on
        // success.
        val map = HashMap<String, Any?>()
        map["roomId"] = mRoomId
        map["flowId"] = mFlowId
        map["note"] = "${binding?.editDemandMark?.text}"
        context?.let { LoadingPopupViewUtils.showLoading(it) }
        viewModel.setRequirementNote(map as Map<String, Any>, {
            if (context != null) {
                LoadingPopupViewUtils.dismiss()
            }
            dismissAllowingStateLoss()
        }, {
            ToastUtils.showShort(it.errorMessage)
            if (context != null) {
                LoadingPopupViewUtils.dismiss()
            }
        })
    }

    /**
     *
     * @fucn showGameCategoryPopup 展示游戏品类popup
     */
    private fun showGameCategoryPopup() {
        PublishOrderGameCategoryPopup(context!!).apply {
            mCallBack = {
                mPublicOrderRequirements = it.first
                binding?.tvCategory?.text = it.first?.type?.name
                if (it.second >= 0) {
                    // When switching to a different category, the old category's flag is cleared.
                    // Any chosen tier is also unflagged in the old category's tier list and its
                    // index reset to -1, because tier indices are relative to one category's list.
                    if (this@PublishOrderDialogFragmentV2.mCategoryPostion >= 0) {
                        mFlow?.get(this@PublishOrderDialogFragmentV2.mCategoryPostion)?.let { category -> category.isSelected = false }
                        if (it.second != this@PublishOrderDialogFragmentV2.mCategoryPostion && this@PublishOrderDialogFragmentV2.mDunPostion >= 0) {
                            mFlow?.get(this@PublishOrderDialogFragmentV2.mCategoryPostion)?.duan?.getOrNull(this@PublishOrderDialogFragmentV2.mDunPostion)?.isSelected = false
                            this@PublishOrderDialogFragmentV2.mDunPostion = -1
                        }
                    }
                    mFlow?.get(it.second)?.let { category -> category.isSelected = true }
                    this@PublishOrderDialogFragmentV2.mCategoryPostion = it.second
                }
                dismiss()
            }
            // The qualified name is needed because inside apply the popup's own mCategoryPostion
            // shadows the fragment's field. This passes the current choice into the popup.
            mCategoryPostion = this@PublishOrderDialogFragmentV2.mCategoryPostion
            width = mWidth
            height = DimensionUtils.dp2px(200)
            // The list copy still holds the same category objects, so the isSelected flags set in
            // the callback are the ones the popup sees on its next opening.
            setData(mFlow?.toMutableList())
            showAsDropDown(binding?.rRlCategory, 0, 10)
        }
    }

    /**
     *
     * @fucn showGameDuanPopup 展示游戏段位popup
     */
    private fun showGameDuanPopup() {
        PublishOrderGameDuanPopup(context!!).apply {
            mCallBack = {
                mSkillGameLevel = it.first
                binding?.tvTier?.text = it.first?.name
                if (it.second >= 0) {
                    if (this@PublishOrderDialogFragmentV2.mDunPostion >= 0) {
                        // Tier flags live on the duan items of the currently selected category.
                        // mCategoryPostion is assumed valid here, as checked by the rRlTier click
                        // handler.
                        mFlow!![mCategoryPostion].duan?.get(this@PublishOrderDialogFragmentV2.mDunPostion)?.let { duan -> duan.isSelected = false }
                    }
                    mFlow!![mCategoryPostion].duan?.get(it.second)?.let { duan -> duan.isSelected = true }
                    this@PublishOrderDialogFragmentV2.mDunPostion = it.second
                }

                dismiss()
            }
            // Passes the current tier index to the popup, as done for categories.
            mDunPostion = this@PublishOrderDialogFragmentV2.mDunPostion
            width = mWidth
            height = DimensionUtils.dp2px(200)
            setData(mFlow!![mCategoryPostion].duan)
            showAsDropDown(binding?.rRlTier, 0, 10)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over arguments. When a key is absent, the field keeps its
        // current value.
        val state = savedInstanceState ?: arguments
        mRoomId = state?.getString("roomId") ?: mRoomId
        mFlowId = state?.getString("flowId") ?: mFlowId
        // hadRequest records that this dialog was opened for editing, even if the requirement
        // cannot be read back later.
        hadRequest = state?.getBoolean("hadRequest", mRequest != null) ?: (mRequest != null)
        // If parsing fails, mRequest keeps its previous value instead of being replaced by null.
        mRequest = state?.getString("requestJson")?.let { json ->
            runCatching { JSON.parseObject(json, RequirementsInfo::class.java) }.getOrNull() ?: mRequest
        } ?: mRequest
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style_v2)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", mRoomId)
        outState.putString("flowId", mFlowId)
        // hadRequest stays true once set, so onViewCreated can detect a requirement that was lost
        // during restoration.
        outState.putBoolean("hadRequest", mRequest != null || hadRequest)
        // 保存时第9、10个字段置空
        outState.putString("requestJson", mRequest?.let {
            // The copy keeps every component except the ninth and tenth. The result is serialized
            // with fastjson and parsed back in onCreate.
            JSON.toJSONString(it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(), it.component6(), it.component7(), it.component8(), null, null, it.component11(), it.component12(), it.component13()))
        })
    }

    override fun onStart() {
        super.onStart()
        // Docks the dialog at the bottom with full phone-screen width and content height. It can
        // be cancelled by back press or by touching outside.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        val width = ScreenDisplayUtils.getPhoneScreenWidth(context)
        dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes with a toast when there is no usable room id. It also closes when editing was
        // expected but mRequest could not be restored.
        if (mRoomId.isNullOrBlank() || mRoomId.equals("null", true) || (hadRequest && mRequest == null)) {
            ToastUtils.showShort("房间信息已失效，请重新打开发布订单")
            dismissAllowingStateLoss()
            return
        }
        // Prefetches the options without opening a popup, so the first category tap can usually
        // show the list immediately.
        loadData()
        initEvent()
        initView()
    }
}
