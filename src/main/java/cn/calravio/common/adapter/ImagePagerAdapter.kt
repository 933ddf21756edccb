/*
 * PagerAdapter that builds one ImagePreviewPage view per URL, starts its load and adds it to the
 * ViewPager. The page is also the key object, so isViewFromObject compares identity. Pages stay in
 * activePages while they are attached, so release() can free the ones still alive when the owner
 * is torn down.
 */
package cn.calravio.common.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class ImagePagerAdapter(
    private val list: List<String>,
    private val onSaveImage: (String) -> Boolean,
    private val onImageClick: () -> Unit
) : PagerAdapter() {
    private val activePages = LinkedHashSet<ImagePreviewPage>()

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Keys that are not an ImagePreviewPage are ignored; otherwise the page is untracked,
        // freed and detached.
        val page = item as? ImagePreviewPage ?: return
        activePages.remove(page)
        page.release()
        container.removeView(page)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = ImagePreviewPage(
            context = container.context,
            source = list[position],
            onSaveImage = onSaveImage,
            onImageClick = onImageClick
        )
        activePages.add(page)
        container.addView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        page.load()
        return page
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view === item
    }

    fun release() {
        activePages.toList().forEach(ImagePreviewPage::release)
        activePages.clear()
    }
}
