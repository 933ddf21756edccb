/*
 * Shows a list of gifts, each with a count field that the user can type into or change with minus
 * and plus buttons that repeat while held. Each bind resets the item's sendGiftNum to 0 and
 * empties the field. An InputFilter rejects input that would push the count outside
 * 0..item.num.value(). A TextWatcher turns every accepted change into a delta that it reports
 * through block. The buttons only rewrite the text, so the watcher alone updates sendGiftNum and
 * reports the change.
 */
package cn.calravio.usercenter.adapter

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.extension.load
import cn.calravio.common.extension.value
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.GiftItemEntity
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGiftSendListItemBinding
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TouchUtils

/**
 * block receives the diamond change, the count change and the gift id for each edit, so a caller
 * can sum them into running totals; for example, with diamonds 10 and a count going from 2 to 5 it
 * gets block(30, 3, giftId).
 */
class GiftSendAdapter(val block: (value: Int, num: Int, giftId: String) -> Unit) : ListAdapter<GiftItemEntity, GiftSendAdapter.GiftSendViewHolder>(GiftSendItemDiff()) {

    inner class GiftSendViewHolder(val binding: ModuleUsercenterActivityGiftSendListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The watcher added on the previous bind; a recycled holder removes it first so that edits
         * never reach a previously bound item.
         */
        private var mTextWatcher: TextWatcher? = null

        fun bindData(item: GiftItemEntity) {
            binding.giftImg.load(item.coverUrl)
            binding.giftNameText.text = item.name
            binding.giftNumText.text = String.format("%s", item.num)
            binding.giftUnitText.text = String.format("%s 钻石/个", item.diamonds)
            // Removed before the text is reset, so the reset is not reported as a delta for the
            // old item.
            mTextWatcher?.let { binding.giveGiftCount.removeTextChangedListener(it) }
            binding.giveGiftCount.setText(item.sendGiftNum.toString())

            // Every bind starts from a zero count and an empty field; the watcher treats empty
            // text with a zero count as no change.
            item.sendGiftNum = 0
            binding.giveGiftCount.setText("")
            binding.giftSendSub.setImageResource(R.drawable.ic_gift_send_sub)
            ViewClickHelper(binding.giftSendSub) {
                decrease(item)
            }

            ViewClickHelper(binding.giftSendAdd) { helper ->
                increase(item) {
                    helper.removeCallbacks()
                    ToastUtils.showCenter("不可超过拥有个数")
                }
            }

            // Whatever filter returns replaces the inserted text, so returning "" rejects the
            // insertion.
            binding.giveGiftCount.filters = arrayOf<InputFilter>(object : InputFilter {
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence {
                    val oldStr = dest.toString()
                    var newStr = source.toString()
                    // The candidate number is the old text with the inserted text appended; for
                    // example, "1" plus a typed "2" gives "12".
                    val giftNumStr = oldStr + newStr
                    LogUtils.i("oldStr = $oldStr,dstart = $dstart,newStr = $newStr,giftNumStr = $giftNumStr")
                    // A lone "0" at the start is rejected, so updateEditText(0) leaves the field
                    // empty rather than showing "0".
                    return if ("0" == newStr && dstart == 0) {
                        ""
                    } else try {
                        // Non-numeric or overflowing input throws here and is rejected by the
                        // catch below.
                        val giftNum = giftNumStr.toInt()
                        // With 5 owned and "3" in the field, typing "2" gives 32, which shows the
                        // toast and inserts nothing.
                        if (!(giftNum in 0..item.num.value())) {
                            ToastUtils.showCenter("不可超过拥有个数")
                            newStr = ""
                        }
                        newStr
                    } catch (e: NumberFormatException) {
                        LogUtils.e("异常：" + e.message)
                        ""
                    }
                }
            })
            if (null != mTextWatcher) {
                binding.giveGiftCount.removeTextChangedListener(mTextWatcher)
            }
            val textWatcher: TextWatcher = object : TextWatcher {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Works from the difference between the new text and the stored count; with
                // diamonds 10, stored 2 and text "5", the difference is 3 and 30 is reported;
                // clearing the field from 5 reports -5 and -50.
                override fun afterTextChanged(s: Editable?) {
                    if (null != s) {
                        val replace = s.toString()
                        try {
                            // Skips the case where the field is empty and the count is already
                            // zero, such as the reset done during bind.
                            if (replace.isNotEmpty() || item.sendGiftNum != 0) {
                                val inputCount = if (replace.isEmpty()) 0 else replace.toInt()
                                val difference = inputCount - item.sendGiftNum
                                item.sendGiftNum = inputCount
                                // A null diamond price counts as 0 and a null giftId is sent as
                                // "".
                                updateGiftNum((item.diamonds ?: 0) * difference, difference, item.giftId ?: "", item.sendGiftNum)
                                LogUtils.i(
                                    "inputCount:$inputCount,difference:$difference,sendGiftNum:${item.sendGiftNum}"
                                )
                            }
                        } catch (e: NumberFormatException) {
                            // If parsing fails, the stored count stays unchanged and nothing is
                            // reported.
                            LogUtils.e("异常：" + e.message)
                        }
                    }
                }
            }
            binding.giveGiftCount.addTextChangedListener(textWatcher)
            mTextWatcher = textWatcher
        }

        private fun updateEditText(giftNum: Int) {
            val giftNumStr = String.format("%s", giftNum)
            binding.giveGiftCount.setText(giftNumStr)
            // A "0" is filtered out to an empty field, so the cursor moves to the end only when
            // there is text to place it in.
            if ("0" != giftNumStr && binding.giveGiftCount.length() > 0) {
                binding.giveGiftCount.setSelection(giftNumStr.length)
            }
        }

        /**
         * Passes the delta to the adapter's block and turns the minus icon blue while the count is
         * positive.
         */
        private fun updateGiftNum(value: Int, num: Int, giftId: String, sendGiftNum: Int) {
            block(value, num, giftId)
            if (sendGiftNum > 0) {
                binding.giftSendSub.setImageResource(R.drawable.ic_gift_send_sub_blue)
            } else {
                binding.giftSendSub.setImageResource(R.drawable.ic_gift_send_sub)
            }
        }

        // The item's count itself is updated by the text watcher after the text changes
        private fun decrease(item: GiftItemEntity) {
            var sendGiftNum = item.sendGiftNum
            if (sendGiftNum > 0) {
                sendGiftNum--
                updateEditText(sendGiftNum)
            }
        }

        private fun increase(item: GiftItemEntity, block: () -> Unit) {
            var sendGiftNum = item.sendGiftNum
            // At the owned maximum, block runs instead of the increment.
            if (sendGiftNum < item.num.value()) {
                sendGiftNum++
                updateEditText(sendGiftNum)
            } else {
                block()
            }
        }
    }

    /**
     * Turns touches on a view into callback calls: releasing within 1000 ms gives one call, while
     * holding past that gives a call every 100 ms until release or removeCallbacks.
     */
    inner class ViewClickHelper(view: View, private val callback: (ViewClickHelper) -> Unit) {
        private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
        private val minLongClickMillis = 1000L
        /**
         * Set by removeCallbacks so a runnable that is already running does not post itself again.
         */
        private var removed = false
        var isLongClick = false
        /**
         * Marks the press as long, then calls the callback and reposts itself every 100 ms until
         * removed.
         */
        private val runnable = object : Runnable {
            override fun run() {
                isLongClick = true
                if (!removed) {
                    callback.invoke(this@ViewClickHelper)
                    handler.postDelayed(this, 100L)
                }
            }
        }

        init {
            TouchUtils.setOnTouchListener(
                view,
                object : TouchUtils.OnTouchUtilsListener() {
                    override fun onDown(
                        view: View?,
                        rawX: Int,
                        rawY: Int,
                        motionEvent: MotionEvent?
                    ): Boolean {
                        isLongClick = false
                        removed = false
                        // Starts the long-press timer; returning true keeps the gesture's later
                        // events coming to this listener.
                        handler.postDelayed(runnable, minLongClickMillis)
                        return true
                    }

                    override fun onMove(
                        view: View?,
                        direction: Int,
                        x: Int,
                        y: Int,
                        dx: Int,
                        dy: Int,
                        totalX: Int,
                        totalY: Int,
                        motionEvent: MotionEvent?
                    ): Boolean {
                        return true
                    }

                    override fun onStop(
                        view: View?,
                        direction: Int,
                        rawX: Int,
                        rawY: Int,
                        totalX: Int,
                        totalY: Int,
                        velocityX: Int,
                        velocityY: Int,
                        motionEvent: MotionEvent?
                    ): Boolean {
                        // Ends any repeat; a short press that never reached the timer gets its
                        // single callback here instead.
                        removeCallbacks()
                        if (!isLongClick) {
                            callback.invoke(this@ViewClickHelper)
                        }
                        return true
                    }
                }
            )
        }

        fun removeCallbacks() {
            removed = true
            handler.removeCallbacks(runnable)
        }
    }

    override fun onBindViewHolder(holder: GiftSendViewHolder, position: Int) {
        // Each bind rebuilds the row's state from the item and resets its count to zero.
        holder.bindData(getItem(position))
    }

    /**
     * Inflated without attaching, because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftSendViewHolder {
        return GiftSendViewHolder(
            ModuleUsercenterActivityGiftSendListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
