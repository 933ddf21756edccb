/*
 * Shows the emoji panel as a six-column grid with delete and send buttons. Every tap is forwarded
 * to an OnEmojiClickListener. The listener comes from the host activity at attach time when it
 * implements the interface, or from setListener. Row count and item width are computed once at
 * construction from the screen width and the emoji list size. onDestroyView clears the adapter and
 * listener, so a recreated view needs setListener again unless the fragment re-attaches.
 */
package com.bralazo.chat.input

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.extension.clickWithTrigger
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ChatFragmentFaceBinding
import com.solvimex.im.nim.entity.EmojiEntity
import com.solvimex.im.nim.utils.EmojiUtils

class FaceEmojiFragment @JvmOverloads constructor(
    private val mLayoutId: Int = R.layout.chat_fragment_face
) : DataBindingFragment<ChatFragmentFaceBinding>() {
    private val columns = 6

    //设置表情间隙
    private val margin = SizeUtils.dp2px(15f)

    private var faceWidth = columns

    private var rows = 3

    private var emojiAdapter: EmojiAdapterV2? = null

    /**
     * Read once at construction; rows depends on this value.
     */
    private var listSize: Int = EmojiUtils.getEmojiList().size

    private var mListener: OnEmojiClickListener? = null

    init {
        // For example, a screen 1080 px wide at 3x density subtracts 30 px, giving 1050 / 6 = 175
        // px per cell.
        val screenWidth = ScreenUtils.getAppScreenWidth()
        faceWidth = (screenWidth - SizeUtils.dp2px(10f)) / columns
        // Rows is the ceiling of listSize / columns. For example, 40 emoji give 6 rows with
        // remainder 4, so 7 rows, while 36 give exactly 6. An empty list gives 0.
        rows = listSize / columns
        rows = if((listSize%columns)==0){
            rows
        }else{
            rows+1
        }
    }

    private fun initEmoji() {
        emojiAdapter = EmojiAdapterV2()
        binding?.recyclerViewEmoji?.layoutManager = GridLayoutManager(context, columns)
        // The decoration is added only when none exists, so running this again on the same
        // RecyclerView doesn't double the offsets.
        if (binding?.recyclerViewEmoji?.itemDecorationCount == 0) {
            binding?.recyclerViewEmoji?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val itemPosition = parent.getChildAdapterPosition(view)
                    outRect.top = margin

                    // Items in the last row get five margins below them. With 7 rows, positions 36
                    // to 41 fall in row 6 and get 75 dp of bottom offset.
                    if (itemPosition / columns == rows - 1) {
                        outRect.bottom = margin * 5
                    } else {
                        outRect.bottom = 0
                    }
                }
            })
        }
        binding?.recyclerViewEmoji?.adapter = emojiAdapter
        // The last-row check assumes this list has the length read into listSize at construction.
        emojiAdapter?.setList(EmojiUtils.getEmojiList())
        emojiAdapter?.setOnItemClickListener { adapter, view, position ->
            val entity: EmojiEntity? = adapter.getItemOrNull(position) as? EmojiEntity
            mListener?.onEmojiClick(entity)
        }
        binding?.ivFaceDelete?.setOnClickListener {
            mListener?.onEmojiDelete()
        }
        binding?.sendBtn?.clickWithTrigger {
            mListener?.onEmojiSend()
        }
    }

    private fun initView() {
        // The cast requires the RecyclerView's parent in the layout to be a FrameLayout.
        val layoutParams = binding?.recyclerViewEmoji?.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = ScreenUtils.getAppScreenWidth()
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding?.recyclerViewEmoji?.layoutParams = layoutParams
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? OnEmojiClickListener)?.let { mListener = it }
    }

    override fun getMLayoutId(): Int = mLayoutId

    override fun onCreated() {
        // Sizes the list first and then fills it.
        initView()
        initEmoji()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter and layout manager releases the old view's references.
        binding?.recyclerViewEmoji?.apply {
            adapter = null
            layoutManager =null
            clearOnScrollListeners()
        }
        emojiAdapter = null
        mListener = null
    }
    /**
     * Replaces any listener taken from the activity in onAttach.
     */
    fun setListener(listener: OnEmojiClickListener) {
        this@FaceEmojiFragment.mListener = listener
    }

    interface OnEmojiClickListener {
        /**
         * 接收表情点击事件
         *
         * @param emoji EmojiEntity
         */
        fun onEmojiClick(emoji: EmojiEntity?)

        /**
         * 删除事件
         */
        fun onEmojiDelete()

        /**
         * 发送事件
         */
        fun onEmojiSend()
    }
}
