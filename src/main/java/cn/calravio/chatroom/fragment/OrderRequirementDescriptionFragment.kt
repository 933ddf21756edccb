/*
 * Shows a posted requirement inside a chat room and how many people are queued for it. newInstance
 * sets the room id, wait type and request as fields and also stores them in the arguments, with
 * the request as JSON. onCreate reads them back from saved state or arguments. onCreated then
 * fills the name, avatar and detail text and starts the queue lookup. onSaveInstanceState writes
 * the same three keys, so the fields survive re-creation.
 */
package cn.calravio.chatroom.fragment

import android.os.Bundle
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.FragmentOrderRequirementDescriptionBinding
import cn.calravio.chatroom.entity.RequirementsInfo
import cn.calravio.chatroom.vm.MicListViewModel
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.extension.value
import cn.calravio.common.utils.GlideUtils
import com.alibaba.fastjson.JSON
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderRequirementDescriptionFragment (
    private val mLayoutId: Int = R.layout.fragment_order_requirement_description,
): DataBindingFragment<FragmentOrderRequirementDescriptionBinding>() {

    var mRequest: RequirementsInfo? = null
    var mRoomId: String = ""
    var mWaitMicType: String = "buddy"
    private val viewModel: MicListViewModel by viewModel()
    companion object {

        fun newInstance(roomId: String, request: RequirementsInfo?, waitMicType: String? = "buddy"): OrderRequirementDescriptionFragment {
            val fragment = OrderRequirementDescriptionFragment()
            fragment.mRoomId = roomId
            fragment.mRequest = request
            // A null wait type falls back to "buddy", both in the field and in the bundle.
            fragment.mWaitMicType = waitMicType ?: "buddy"
            val bundle = Bundle()
            bundle.putString("roomId", roomId)
            bundle.putString("waitMicType", waitMicType ?: "buddy")
            // the ninth and tenth properties are cleared before the request is serialized
            bundle.putString("requestJson", request?.let {
                JSON.toJSONString(
                    it.copy(
                        it.component1(), it.component2(), it.component3(), it.component4(),
                        it.component5(), it.component6(), it.component7(), it.component8(),
                        null, null
                    )
                )
            })
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun loadData(){
        // With no room id the queue request is skipped, and the title keeps whatever the layout
        // gives it.
        if (mRoomId.isBlank()) return
        // On success the title becomes the request name plus the length of mikeQueue; errors are
        // ignored.
        viewModel.getMickList(mRoomId, type = mWaitMicType, success = {
            binding?.peopleNum?.text = "${mRequest?.name.toString()}发布中...(${it.mikeQueue?.size.value()}人排队)"
        },
            error = {})
    }


    override fun getMLayoutId() = mLayoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the arguments; any missing key keeps the current field value.
        val args = savedInstanceState ?: arguments
        mRoomId = args?.getString("roomId") ?: mRoomId
        mWaitMicType = args?.getString("waitMicType") ?: mWaitMicType
        val requestJson = args?.getString("requestJson")
        if (requestJson != null) {
            // JSON that fails to parse leaves the existing mRequest in place instead of clearing
            // it.
            mRequest = runCatching { JSON.parseObject(requestJson, RequirementsInfo::class.java) }.getOrNull() ?: mRequest
        }
    }

    override fun onCreated() {
        mRequest?.let {
            binding?.name?.text = it.name
            val sb = StringBuilder()
            // A null or empty sex list, or one with two entries, means "不限". Other lengths give an
            // empty label unless the next branch overrides it.
            val sexStr = if (it.sex.isNullOrEmpty() || it.sex?.size.value() == 2) {
                "不限"
            } else ""
            if (it.sex?.size.value() == 1) {
                // With one entry, 1 shows 男 and any other value shows 女; for example, [2] gives 女
                // and [1,2,3] gives an empty label.
                sb.append("性别:${if (it.sex?.get(0) == 1) "男" else "女"}")
            } else {
                sb.append("性别:${sexStr}")
            }
            sb.appendLine()

            var zoneStr = if (it.zone.isNullOrEmpty() || it.zone?.size.value() == 2) {
                "不限"
            } else ""

            if (it.zone?.size.value() == 1) {
                zoneStr = it.zone?.get(0)?.name.toString()
            }
            // The zone line is written whenever the list is non-null, so an empty list still
            // prints "不限".
            if (it.zone != null) {
                sb.append("大区:${zoneStr}")
                sb.appendLine()
            }

            if(it.duan != null) {
                sb.append("段位:${it.duan?.name}")
                sb.appendLine()
            }

            // The note line has no trailing newline, and a null note is printed as "null" by the
            // string template.
            sb.append("备注:${it.note}")
            binding?.image?.let { imageView ->
                GlideUtils.loadCircleImage96x96(requireContext(),
                    it.logo,
                    imageView
                )
            }
            val content = sb.toString()
            binding?.content?.text = content
        }
        // The queue lookup runs even when there is no request to render.
        loadData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", mRoomId)
        outState.putString("waitMicType", mWaitMicType)
        // This writes the same stripped copy as newInstance, so a restore parses the same shape of
        // JSON.
        outState.putString("requestJson", mRequest?.let {
            JSON.toJSONString(
                it.copy(
                    it.component1(), it.component2(), it.component3(), it.component4(),
                    it.component5(), it.component6(), it.component7(), it.component8(),
                    null, null
                )
            )
        })
    }
}
