/*
 * Provides an embedded numeric keypad for entering a custom quantity. A 3-column grid of keys
 * feeds digits into a text field, and a send button passes the number to confirmCallback. The
 * constructor inflates the layout and sets up the grid. initData must then be called to build the
 * keys and attach the click handlers, which share one StringBuilder holding the typed digits.
 */
package cn.calravio.chatroom.popup

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import cn.calravio.chatroom.adapter.GiftCustomNumAdapter
import cn.calravio.chatroom.databinding.PopNumKeyLayoutBinding
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.view.GridSpacingItemDecoration

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NumKeyPopupView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {
    /**
     * 键盘布局
     */
    private var giftCustomNumAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    private val binding by lazy {
        PopNumKeyLayoutBinding.inflate(LayoutInflater.from(context))
    }

    var confirmCallback: ((customNum: Int) -> Unit)? = null

    init {
        addView(binding.root)
        binding.giftCustomNum.layoutManager = GridLayoutManager(context, 3)
        // The column count here must match the 3 given to GridLayoutManager, so the 10dp spacing
        // lines up with the grid.
        binding.giftCustomNum.addItemDecoration(GridSpacingItemDecoration(3, DimensionUtils.dp2px(10) , false))
    }

    fun initData() {
        //键盘数字、：点击事件
        val customNumData = mutableListOf<String>()
        for (i in 1..9) {
            customNumData.add(i.toString())
        }
        // The bottom row is -1, 0, 10. The -1 key does nothing and 10 acts as delete, so the 12
        // keys fill four rows of three.
        customNumData.add("-1")
        customNumData.add("0")
        customNumData.add("10")

        val customNumRecycler = binding.giftCustomNum
        val customEdit = binding.giftCustomEdit
        customEdit.setText("")

        val sendBtn = binding.btnSend2

        giftCustomNumAdapter = GiftCustomNumAdapter(customNumData)
        customNumRecycler.adapter = giftCustomNumAdapter

        giftCustomNumAdapter?.notifyDataSetChanged()

        // Digit buffer shared by both listeners. The edit field is only set from this buffer here,
        // so the field and the buffer hold the same text.
        val stringBuilder = StringBuilder()
        giftCustomNumAdapter?.setOnItemClickListener { _, _, position ->

            val item = giftCustomNumAdapter?.data?.get(position)
            if (item.toSafeInt() == -1){
                return@setOnItemClickListener
            }

            //删除逻辑
            if (item.toSafeInt() == 10) {
                val lastIndex = stringBuilder.length - 1
                // Delete removes the last character. On an empty buffer lastIndex is -1, so the
                // click is ignored.
                if (lastIndex < 0){
                    return@setOnItemClickListener
                }
                stringBuilder.delete(lastIndex, stringBuilder.length)
                customEdit.setText(stringBuilder)
            } else {//输入逻辑
                // Caps input at 5 digits. For example, after 12345 further digits are ignored, so
                // the value stays at most 99999.
                if (customEdit.length() >= 5) {
                    return@setOnItemClickListener
                }
                stringBuilder.append(item)
                customEdit.setText(stringBuilder.toString())
            }

        }

        sendBtn.setOnClickListener {
            val customNum = customEdit.text.toString()
            // Empty input, or input that toSafeInt reads as 0 (such as "0"), is rejected with a
            // toast and the callback is not called.
            if (TextUtils.isEmpty(customNum) || customNum.toSafeInt() == 0) {
                ToastUtils.showCenter("请输入正确的数量")
                return@setOnClickListener
            }

            confirmCallback?.invoke(customNum.toSafeInt())

            // Clearing both the field and the buffer keeps them in step for the next entry.
            customEdit.setText("")
            stringBuilder.clear()
        }
    }
}
