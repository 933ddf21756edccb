/*
 * Binds gift rows in which the user picks how many of each owned gift to use, through an EditText
 * flanked by subtract and add buttons. The full bind attaches a TextWatcher that normalizes the
 * typed text and writes the result into the row item's selectNum, then forwards the edit to
 * afterTextChanged. A partial bind with the "refNum" payload copies selectNum back into the
 * EditText, so a quantity changed outside the keyboard reaches the screen. Each watcher is both
 * cached by position and stored as the EditText's tag, which lets a rebind detach the previous
 * watcher before it resets the text.
 */
package cn.calravio.chatroom.adapter

import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.math.BigDecimal
import kotlin.math.min

/**
 * adapterList is the same list given to the base adapter, and the watchers write selectNum into
 * its items.
 */
class SynthesisGiftAdapter(val adapterList: MutableList<GiftBean>?) :
    BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_details_gift, adapterList) {

    /**
     * The adapter only forwards clicks to these listeners, passing itself, the clicked ImageView
     * and the row position; it never changes the quantity itself.
     */
    var subtractClickListener: OnItemClickListener? = null
    var addNumClickListener: OnItemClickListener? = null
    private val textWatcherList = SparseArray<TextWatcher>()
    /**
     * Runs after every edit handled by any row's watcher, once selectNum has been updated, and
     * receives the raw Editable.
     */
    var afterTextChanged: ((Editable?) -> Unit)? = null

    fun clear() {
        textWatcherList.clear()
    }

    public override fun convert(holder: BaseViewHolder, item: GiftBean, payloads: List<Any>) {
        // Skips holders that are no longer bound (position -1) or whose position lies past the end
        // of the list.
        if (holder.bindingAdapterPosition == -1 || holder.bindingAdapterPosition >= (adapterList?.size ?: 0))
            return
        super.convert(holder, item, payloads)

        payloads.forEach {
            it.toString().run {
                // Only a payload whose string form is "refNum" is acted on; any other payload is
                // ignored.
                if (equals("refNum")) {
                    val inputNum = holder.getView<EditText>(R.id.inputNum)
                    val selectNum = adapterList?.getOrNull(holder.bindingAdapterPosition)?.selectNum.orEmpty()
                    inputNum.setText(selectNum)
                    // The setText above runs the attached watcher, which may shorten the text, for
                    // example turning "05" into "5", so min(2, 1) = 1 keeps the cursor inside the
                    // text.
                    inputNum.setSelection(min(selectNum.length,inputNum.text.length))
                }
            }
        }
    }

    public override fun convert(holder: BaseViewHolder, item: GiftBean) {
        // The watcher and both click lambdas capture this position at bind time.
        val position = holder.adapterPosition
        val image = holder.getView<ImageView>(R.id.image)
        val name = holder.getView<TextView>(R.id.name)
        val num = holder.getView<TextView>(R.id.num)
        val descPrice = holder.getView<TextView>(R.id.descPrince)
        val subtract = holder.getView<ImageView>(R.id.subtract)
        val inputNum = holder.getView<EditText>(R.id.inputNum)
        val addNum = holder.getView<ImageView>(R.id.addNum)
        // detach the watcher left on this view before resetting its text
        (inputNum.getTag() as? TextWatcher)?.let {
            inputNum.removeTextChangedListener(it)
        }
        // The old watcher has already been removed, so this reset writes no selectNum; a null
        // selectNum shows as "0".
        inputNum.setText(item.selectNum ?: "0")

        // Watchers are cached per position. clear() empties the cache so new watchers get built.
        // A cached watcher is reused only by the view it was built for.
        var listener = textWatcherList[position, null]?.takeIf { it === inputNum.tag }
        if (listener == null) {
            listener = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    try {
                        s?.run {
                            //兼容 输入框前置0的问题
                            if (startsWith("0") && length >= 2) {
                                val newData = s.subSequence(1, s.length).toString()
                                inputNum.setText(newData)
                                inputNum.setSelection(newData.length)
                                return@run
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    when {
                        s == null -> {
                            adapterList?.get(position)?.run {
                                selectNum = "0"
                            }
                        }
                        // Empty input becomes "0". The setText call runs the watcher again, and
                        // "0" sets selectNum to "0" again.
                        s.toString().isEmpty() -> {
                            adapterList?.getOrNull(position)?.run {
                                selectNum = "0"
                            }
                            inputNum.setText("0")
                            inputNum.setSelection(1)
                        }
                        else -> {
                            // Text that BigDecimal cannot parse throws, and the catch below sets
                            // selectNum to "0" while leaving the text as typed.
                            try {
                                // 判断输入的审核是否超过拥有的库存
                                if (BigDecimal(s.toString())
                                        .compareTo(BigDecimal.ZERO) <= 0
                                ) {
                                    //判断是否是负数或零
                                    adapterList?.get(position)?.run {
                                        // Input such as "-2" stores "0" in selectNum but leaves
                                        // the field showing "-2".
                                        selectNum = BigDecimal.ZERO.toString()
                                    }
                                } else if (BigDecimal(s.toString())
                                        .compareTo(BigDecimal.ZERO) == 1
                                ) {
                                    //是否是正数
                                    if (BigDecimal(s.toString())
                                            .compareTo(BigDecimal(item.num ?: "0")) == 1
                                    ) {
                                        // With num "10", typing "15" rewrites the field and
                                        // selectNum to "10" and shows a toast. A null num is read
                                        // as "0", so any positive input is clamped to "0".
                                        val maxNum = BigDecimal(item.num ?: "0").toString()
                                        inputNum.setText(maxNum)
                                        inputNum.setSelection(maxNum.length)
                                        adapterList?.get(position)?.run {
                                            selectNum = maxNum
                                        }
                                        ToastUtils.showCenter("不可超过拥有个数")
                                    } else {
                                        adapterList?.get(position)?.run {
                                            selectNum = BigDecimal(s.toString()).toString()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                adapterList?.get(position)?.run {
                                    selectNum = "0"
                                }
                            }
                        }
                    }
                    // Reached on every branch, including after a caught parse error.
                    afterTextChanged?.invoke(s)
                }
            }
            // Registering, tagging and caching the watcher together lets the next bind of this
            // view find and detach it.
            inputNum.addTextChangedListener(listener)
            inputNum.tag = listener
            textWatcherList.put(position, listener)

        } else {
            // reattach the cached watcher for this position
            inputNum.removeTextChangedListener(listener)
            inputNum.addTextChangedListener(listener)
            inputNum.tag = listener
        }

        // Both listeners are replaced on each bind, so they report the position captured for this
        // bind.
        subtract.setOnClickListener { subtractClickListener?.onItemClick(this, subtract, position) }
        addNum.setOnClickListener { addNumClickListener?.onItemClick(this, addNum, position) }

        GlideUtils.loadImage(context, item.coverUrl.toString(), image)
        name.text = item.name
        num.text = item.num
        descPrice.text = String.format("%s", "${item.diamonds} 钻石/个")
    }
}
