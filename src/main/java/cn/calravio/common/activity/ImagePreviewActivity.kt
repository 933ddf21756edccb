/*
 * Full-screen image viewer opened by route: it takes one URL, or a list of URLs plus a start
 * index, from the launch extras and shows them in a ViewPager through ImagePagerAdapter. Tapping
 * an image or the back area closes it. A save request from a page opens SaveImageFragmentDialog
 * for that URL. onDestroy detaches the adapter from the pager and then releases its pages.
 */
package cn.calravio.common.activity

import androidx.viewpager.widget.ViewPager

import cn.calravio.common.R
import cn.calravio.common.adapter.ImagePagerAdapter
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.databinding.ActivityImagePreviewBinding
import cn.calravio.common.dialog.SaveImageFragmentDialog
import cn.calravio.common.extension.statusBarDarkMode

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 *
 * @description 查看图片
 */
@Route(path = "/common/common_image_preview_activity")
class ImagePreviewActivity(override var mLayoutId: Int = R.layout.activity_image_preview) : BaseActivity<ActivityImagePreviewBinding>() {

    @Autowired(name = "params_image_preview_url")
    @JvmField
    var imgUrl = ""

    @Autowired(name = "params_image_preview_url_list")
    @JvmField
    var imgUrlList: ArrayList<String>? = null

    @Autowired(name = "params_image_preview_position")
    @JvmField
    var position = 0
    private var imagePagerAdapter: ImagePagerAdapter? = null

    override fun onCreated() {
        statusBarDarkMode(this)
        ARouter.getInstance().inject(this)
        binding?.let {
            it.llBack.setOnClickListener { finish() }
            if (imgUrlList.isNullOrEmpty()) {
                imgUrlList = ArrayList()
            }
            // A single URL replaces any list, so passing both shows only that one image.
            if (imgUrl.isNotEmpty()) {
                imgUrlList = arrayListOf(imgUrl)
            }
            imgUrlList?.let { list ->
                imagePagerAdapter = ImagePagerAdapter(list,
                    onSaveImage = { url ->
                        val dialog = SaveImageFragmentDialog.newInstance(url)
                        supportFragmentManager.beginTransaction()
                            .add(dialog, "SaveImageFragmentDialog").commitAllowingStateLoss()
                        true
                    },
                    onImageClick = { finish() }
                )
                it.imgViewPager.adapter = imagePagerAdapter
            }
            // Index 0 is already the pager's first page, and an index outside the list, such as 5
            // for three images, is ignored.
            if (position > 0 && position < imgUrlList!!.size) {
                it.imgViewPager.setCurrentItem(position, false)
            }
        }
    }

    override fun onDestroy() {
        binding?.imgViewPager?.adapter = null
        imagePagerAdapter?.release()
        imagePagerAdapter = null
        imgUrlList?.clear()
        super.onDestroy()
    }
}
