/*
 * Lets the user choose a quantity of each gift while capping the sum across all gifts. Each
 * quantity lives as text in the GiftBean's selectNum, with select mirroring quantity > 0.
 * Quantities change through changeQuantity, setQuantity, restoreQuantities, or typing in a row's
 * EditText, whose watcher checks the cap held in maxTotal. updateLimit sets that cap. Typing only
 * reports through the callbacks registered with setQuantityCallbacks, and controls can be
 * refreshed without rebinding through refreshVisibleControls.
 */
package cn.calravio.chatroom.dialog.redbag.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.common.utils.GlideUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PasswordRedPacketGiftAdapter : BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_password_red_packet_gift) {

    /**
     * Null blocks typing, because input reverts and onQuantityUnavailable fires. It still leaves
     * plus enabled and restoreQuantities uncapped.
     */
    private var maxTotal: Int? = null
    private var onQuantityUnavailable: (() -> Unit)? = null
    private var onQuantityLimitReached: (() -> Unit)? = null
    private var onQuantityChanged: (() -> Unit)? = null
    private var onQuantityFocusChanged: ((EditText, Boolean) -> Unit)? = null

    init {
        // Taps on these views reach the child-click listener. This adapter does not change
        // quantities on those clicks by itself.
        addChildClickViewIds(R.id.giftMinus, R.id.giftPlus)
    }

    enum class ChangeResult {
        CHANGED,
        UNCHANGED,
        LIMIT_REACHED
    }

    override fun convert(holder: BaseViewHolder, item: GiftBean) {
        GlideUtils.loadImage(context, item.coverUrl, holder.getView<ImageView>(R.id.giftImage))
        holder.getView<TextView>(R.id.giftName).text = item.name.orEmpty()
        holder.getView<TextView>(R.id.giftPrice).text = "${item.diamonds.orEmpty()}钻石"
        bindQuantityInput(holder.getView(R.id.giftQuantity), item)
        updateControls(holder.itemView, item)
    }

    /**
     * Skips the redraw when nothing changed. Otherwise it rebinds all rows so plus-button state
     * and input focusability follow the new cap.
     */
    fun updateLimit(limit: Int?) {
        if (maxTotal == limit) return
        maxTotal = limit
        notifyDataSetChanged()
    }

    /**
     * Clamps through Long so the result stays within 0..Int.MAX_VALUE. An increase is refused once
     * the current total is already at or above maxTotal, and a decrease is never refused. Hitting
     * a bound, such as 0 minus 1, returns UNCHANGED.
     */
    fun changeQuantity(position: Int, delta: Int, maxTotal: Int): ChangeResult {
        if (position !in data.indices) return ChangeResult.UNCHANGED
        val item = data[position]
        val current = quantityOf(item)
        val next = (current.toLong() + delta).coerceIn(0, Int.MAX_VALUE.toLong()).toInt()
        if (next > current && totalQuantity() >= maxTotal) {
            return ChangeResult.LIMIT_REACHED
        }
        if (next == current) return ChangeResult.UNCHANGED
        item.selectNum = next.toString()
        item.select = next > 0
        notifyDataSetChanged()
        return ChangeResult.CHANGED
    }

    /**
     * Unparsable or negative text counts as 0.
     */
    fun quantityOf(gift: GiftBean): Int = gift.selectNum?.toIntOrNull()?.coerceAtLeast(0) ?: 0

    fun totalQuantity(): Int {
        // Sums in Long and caps at Int.MAX_VALUE so large quantities cannot overflow.
        var total = 0L
        data.forEach { total += quantityOf(it) }
        return total.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    }

    fun selectedGifts(): List<GiftBean> = data.filter { quantityOf(it) > 0 }

    fun quantitiesByGiftId(): Map<String, Int> {
        return data.mapNotNull { gift ->
            val id = (gift.giftId ?: gift.id)?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            id to quantityOf(gift)
        }.toMap()
    }

    /**
     * Spends the cap in list order: with cap 5 and requests A=3, B=4, A gets 3 and B gets 2. Gifts
     * absent from the map are reset to 0.
     */
    fun restoreQuantities(quantities: Map<String, Int>) {
        var remaining = maxTotal ?: Int.MAX_VALUE
        data.forEach { gift ->
            val id = gift.giftId ?: gift.id
            val requested = id?.let { quantities[it] }?.coerceIn(0, remaining) ?: 0
            gift.selectNum = requested.toString()
            gift.select = requested > 0
            remaining -= requested
        }
        notifyDataSetChanged()
    }

    fun quantityAt(position: Int): Int = data.getOrNull(position)?.let(::quantityOf) ?: 0

    /**
     * Checks the total after the change: with total 8, this item at 3 and max 10, setting 5 gives
     * 10 and is allowed, while 6 is refused. The limit is tested before equality, so an over-limit
     * total refuses even an unchanged value.
     */
    fun setQuantity(position: Int, quantity: Int, maxTotal: Int): ChangeResult {
        if (position !in data.indices || quantity < 0) return ChangeResult.UNCHANGED
        val item = data[position]
        val current = quantityOf(item)
        if (totalQuantity().toLong() - current + quantity > maxTotal) return ChangeResult.LIMIT_REACHED
        if (quantity == current) return ChangeResult.UNCHANGED
        item.selectNum = quantity.toString()
        item.select = quantity > 0
        notifyDataSetChanged()
        return ChangeResult.CHANGED
    }

    /**
     * Shared by every row's watcher and listeners. Until set, those events do nothing.
     */
    fun setQuantityCallbacks(
        onUnavailable: () -> Unit,
        onLimitReached: () -> Unit,
        onChanged: () -> Unit,
        onFocusChanged: (EditText, Boolean) -> Unit
    ) {
        onQuantityUnavailable = onUnavailable
        onQuantityLimitReached = onLimitReached
        onQuantityChanged = onChanged
        onQuantityFocusChanged = onFocusChanged
    }

    /**
     * Updates only minus/plus state on attached rows, so a focused EditText keeps its text and
     * caret. Rows at NO_POSITION (-1) fail the range check.
     */
    fun refreshVisibleControls(recyclerView: RecyclerView) {
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            val position = holder.adapterPosition
            if (position in data.indices) {
                updateControls(holder.itemView, data[position])
            }
        }
    }

    /**
     * "007" becomes "7", "000" becomes "0", and "" stays "", which the watcher reads as 0.
     */
    private fun normalizeQuantityText(text: String): String {
        if (text.isEmpty()) return text
        val trimmed = text.trimStart('0')
        return trimmed.ifEmpty { "0" }
    }

    private fun bindQuantityInput(editText: EditText, item: GiftBean) {
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // A focused field keeps what the user is typing even when rows are rebound.
        if (!editText.hasFocus()) {
            editText.setText(quantityOf(item).toString())
        }

        val watcher = object : TextWatcher {
            // Set while the watcher rewrites the text itself, so nothing is reapplied during the
            // rewrite.
            private var restoring = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Ignores programmatic text set while unfocused, as on bind or focus loss.
                if (restoring || !editText.hasFocus()) return
                val previous = quantityOf(item)
                val rawInput = s?.toString().orEmpty()
                val normalized = normalizeQuantityText(rawInput)
                if (normalized != rawInput) {
                    replaceInputText(editText, normalized, this)
                }
                // Blank means 0, and digits beyond the Long range parse to null and are rejected.
                // With total 7, previous 2 and limit 10, typing 5 gives 7-2+5=10 and applies,
                // while 6 reverts and fires onQuantityLimitReached.
                val requested = if (normalized.isBlank()) 0L else normalized.toLongOrNull()
                val limit = maxTotal
                val canApply = requested != null && requested <= Int.MAX_VALUE &&
                    (limit == null || totalQuantity() - previous + requested <= limit)
                if (limit == null) {
                    restoreInput(editText, previous, this)
                    onQuantityUnavailable?.invoke()
                    return
                }
                if (!canApply) {
                    restoreInput(editText, previous, this)
                    onQuantityLimitReached?.invoke()
                    return
                }
                // Writes the model without notifying, so rows are not rebound mid-typing. Any
                // refresh is left to onQuantityChanged.
                val quantity = requested?.toInt() ?: 0
                item.selectNum = quantity.toString()
                item.select = quantity > 0
                onQuantityChanged?.invoke()
            }

            // Detaches the watcher while replacing the text, then puts the caret at the end.
            private fun replaceInputText(editText: EditText, text: String, textWatcher: TextWatcher) {
                restoring = true
                editText.removeTextChangedListener(textWatcher)
                editText.setText(text)
                editText.setSelection(editText.text?.length ?: 0)
                editText.addTextChangedListener(textWatcher)
                restoring = false
            }

            private fun restoreInput(editText: EditText, quantity: Int, textWatcher: TextWatcher) {
                replaceInputText(editText, quantity.toString(), textWatcher)
            }
        }
        editText.tag = watcher
        editText.addTextChangedListener(watcher)
        // Without a cap the field cannot take touch focus. A click then clears focus and reports
        // unavailable.
        editText.isFocusableInTouchMode = maxTotal != null
        editText.isCursorVisible = editText.hasFocus()
        editText.setOnClickListener {
            if (maxTotal == null) {
                editText.clearFocus()
                onQuantityUnavailable?.invoke()
            } else {
                editText.selectAll()
            }
        }
        editText.setOnFocusChangeListener { _, hasFocus ->
            editText.isCursorVisible = hasFocus
            if (hasFocus) {
                editText.selectAll()
            } else if (editText.text.isNullOrBlank()) {
                editText.setText("0")
            } else {
                editText.setText(quantityOf(item).toString())
            }
            onQuantityFocusChanged?.invoke(editText, hasFocus)
        }
    }

    /**
     * Minus needs a positive quantity. Plus stays enabled while the total is below the cap or no
     * cap exists.
     */
    private fun updateControls(itemView: View, item: GiftBean) {
        val quantity = quantityOf(item)
        val total = totalQuantity()
        setControlEnabled(itemView.findViewById<android.widget.ImageView>(R.id.giftMinus)!!, quantity > 0)
        val plus = itemView.findViewById<android.widget.ImageView>(R.id.giftPlus)!!
        setControlEnabled(plus, maxTotal == null || total < maxTotal!!)
    }

    private fun setControlEnabled(view: android.widget.ImageView, enabled: Boolean) {
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    companion object {
        private const val DISABLED_ALPHA = 0.35f
    }
}
