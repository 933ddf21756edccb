/*
 * Builds a 300 by 300 RecyclerView on RepeatLayoutManager with fixed 100 px items, scrolls it, and
 * reads the adapter positions of the laid-out children. Five items cover 500 px, so a scroll of
 * 260 px forward shows content from 260 to 560, which is positions 2, 3 and 4 followed by 0 again.
 * Scrolling 260 px back covers -260 to 40, which gives positions 2, 3, 4 and 0 as well. The item
 * count comes from a lambda, so a test can change it after layout.
 */
package com.galnoto.guoguo.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The endless strip: five 100 px items in a 300 px list repeat in order however far it scrolls. */
@RunWith(RobolectricTestRunner::class)
class RepeatLayoutManagerTest {

    private fun strip(orientation: Int, items: () -> Int = { 5 }): RecyclerView {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = RepeatLayoutManager(orientation)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items()
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Both sides are set EXACTLY so the list is 300 px whatever its content; layout then runs
        // the first fill.
        val exactly = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)
        list.measure(exactly, exactly)
        list.layout(0, 0, 300, 300)
        return list
    }

    /**
     * Child order stands for on-screen order, and each child is mapped to its adapter position.
     */
    private fun shown(list: RecyclerView) = (0 until list.childCount).map { list.getChildAdapterPosition(list.getChildAt(it)) }

    /** A scroll of two and a half items, then a little more. */
    private fun scrollFar(list: RecyclerView, forward: Boolean, horizontal: Boolean): List<Int> {
        // Two steps, 250 px then 10 px, so the list passes an item boundary and then scrolls a
        // little further.
        for (step in listOf(250, 10)) {
            val by = if (forward) step else -step
            if (horizontal) list.scrollBy(by, 0) else list.scrollBy(0, by)
        }
        return shown(list)
    }

    @Test
    fun aLongHorizontalScrollKeepsTheItemsInOrder() {
        assertEquals(listOf(2, 3, 4, 0), scrollFar(strip(RecyclerView.HORIZONTAL), forward = true, horizontal = true))
        assertEquals(listOf(2, 3, 4, 0), scrollFar(strip(RecyclerView.HORIZONTAL), forward = false, horizontal = true))
    }

    @Test
    fun aLongVerticalScrollKeepsTheItemsInOrder() {
        assertEquals(listOf(2, 3, 4, 0), scrollFar(strip(RecyclerView.VERTICAL), forward = true, horizontal = false))
        assertEquals(listOf(2, 3, 4, 0), scrollFar(strip(RecyclerView.VERTICAL), forward = false, horizontal = false))
    }

    @Test
    fun aScrollLeavesNoBlankAtTheEnd() {
        val across = strip(RecyclerView.HORIZONTAL).apply { scrollBy(150, 0) }
        // After 150 px the last child must still reach the right edge, so the wrapped-around item
        // fills the gap.
        assertTrue(across.getChildAt(across.childCount - 1).right >= 300)
        val down = strip(RecyclerView.VERTICAL).apply { scrollBy(0, 150) }
        assertTrue(down.getChildAt(down.childCount - 1).bottom >= 300)
    }

    @Test
    fun anEmptiedStripShowsNothingAndStillScrolls() {
        var items = 5
        val list = strip(RecyclerView.HORIZONTAL) { items }
        // Changed before the notify; the adapter's count lambda reads this variable.
        items = 0
        list.adapter!!.notifyDataSetChanged()
        // Scrolling with no items must not throw, and no child may remain.
        list.scrollBy(150, 0)
        assertEquals(0, list.childCount)
    }
}
