/*
 * Lets the user write a post from text and up to nine images, then submit it. The grid adapter
 * holds photo entries followed by one "add photo" placeholder of type 0. Tapping the placeholder
 * opens the album, and each chosen file goes through four steps: it is uploaded to OSS, checked by
 * imageCheck, measured with Glide, and inserted just before the placeholder. Deleting photos or
 * filling the grid re-adds or drops the placeholder and resizes the text box. Publishing sends the
 * text and the URLs of all non-placeholder entries to postTweet, then broadcasts
 * PublishDynamicEvent and closes the screen.
 */
package com.galnoto.guoguo.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.UserPhotoBean
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.extension.value
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.adapter.UserSelectPhotoAdaper
import cn.calravio.usercenter.utils.itemdecoration.RechargeItemSpaceDecoration

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ActivityPublishDynamicBinding
import com.galnoto.guoguo.event.PublishDynamicEvent
import com.galnoto.guoguo.viewmodel.SquareViewModel

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Registered with ARouter under this path, so other screens can open it by the path string.
 */
@Route(path = "/app/PublishDynamicActivity")
class PublishDynamicActivity(override var mLayoutId: Int = R.layout.activity_publish_dynamic) :
        BaseActivity<ActivityPublishDynamicBinding>() {
    /**
     * Created in onCreated; every other method reaches the photo list through this adapter's data,
     * with any placeholder kept last.
     */
    var mAdapter: UserSelectPhotoAdaper? = null
    private val pictureselectorManger = PictureselectorManger()
    private val viewModel: SquareViewModel by viewModel()

    override fun onCreated() {
        statusBarDarkModeSkin(this)
        mAdapter = UserSelectPhotoAdaper()

        binding?.recyclerViewPhotos?.apply {
            // Four columns, so nine photos plus the placeholder span three rows.
            layoutManager = GridLayoutManager(this@PublishDynamicActivity, 4)
            this.addItemDecoration(RechargeItemSpaceDecoration(DimensionUtils.dp2px(8), DimensionUtils.dp2px(8)))
            adapter = mAdapter
            val lists = mutableListOf<UserPhotoBean>()
            // The list starts with only the placeholder, so the grid first shows just the add
            // button.
            lists.add(UserPhotoBean(type = 0))
            mAdapter?.setList(lists)
        }

        binding?.llBack?.setOnClickListener {
            finish()
        }

        // Clicks are routed by both view id and entry type. Close acts only on a type 1 entry, and
        // the image acts only on the type 0 placeholder.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val userPhotoBean = mAdapter?.data?.get(position) ?: return@setOnItemChildClickListener
            when {
                view.id == R.id.imgClose && userPhotoBean.type == 1 -> {
                    mAdapter?.getItemOrNull(position)?.let { delPhoto(it) }
                }
                view.id == R.id.img && userPhotoBean.type == 0 -> {
                    // The size includes the placeholder, so the picker is blocked only once the
                    // list holds more than nine entries.
                    if (mAdapter?.data?.size.value() > 9) {
                        ToastUtils.show("最多传9张图片")
                        return@setOnItemChildClickListener
                    }
                    requestSendImage()
                }
            }
        }



        binding?.tvPublish?.setOnClickListener {
            publish()
        }
    }

    private fun delPhoto(userPhotoBean: UserPhotoBean) {
        ArrayList<UserPhotoBean>().add(userPhotoBean)
        // Removal matches by equality on the bean taken from the clicked position.
        mAdapter?.data?.remove(userPhotoBean)
        mAdapter?.notifyDataSetChanged()
        // Keep an "add photo" placeholder (type 0) at the end of the list
        if (mAdapter?.data?.isNotEmpty() == true) {
            // When a full grid has had its placeholder dropped, deleting a photo brings the add
            // button back at the end.
            if (mAdapter?.data?.last()?.type != 0) {
                mAdapter?.data?.add(UserPhotoBean(type = 0))
            }
        } else {
            mAdapter?.data?.add(UserPhotoBean(type = 0))
        }
        // Re-evaluated because the entry count just changed.
        setContentlayoutParams()
    }

    /**
     * Fixes the text box height to hwOffset(120) once the list has more than seven entries, and
     * returns it to wrap content otherwise. Seven photos plus the placeholder give a size of 8,
     * which sets the fixed height; deleting one photo gives 7, which restores wrap content. The
     * height checks skip reassigning layoutParams when nothing would change.
     */
    fun setContentlayoutParams() {
        val size = mAdapter?.data?.size ?: 0
        binding?.txtContent?.apply {
            // The cast requires txtContent's parent to be a LinearLayout.
            val layoutParams = this.layoutParams as LinearLayout.LayoutParams
            if (size > 7 && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams.height = hwOffset(120)
                this.layoutParams = layoutParams
            } else if (size <= 7 && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.layoutParams = layoutParams
            }
        }
    }

    private fun publish() {
        // Spaces-only text counts as content, because only isEmpty is checked.
        val content = binding?.txtContent?.text.toString()
        val imgs = mAdapter?.data
        val imgList = mutableListOf<String>()
        imgs?.forEach {
            // Type 0 marks the placeholder, so it never reaches the server list.
            if (it.type != 0) {
                imgList.add(it.photo.toString())
            }
        }
        // The post is rejected only when the text and the image list are both empty.
        if (content.isEmpty() && AppStringUtils.isCollectionEmpty(imgList)) {
            ToastUtils.show("不能发空内容")
            return
        }
        // Stays visible until either the success callback or the error callback dismisses it.
        LoadingPopupViewUtils.showLoading(this)
        viewModel.postTweet(content, imgList, success = {
            ToastUtils.show("发布成功，通过审核后会让更多人看到~")
            LoadingPopupViewUtils.dismiss()
            EventBus.getDefault().post(PublishDynamicEvent())
            binding?.txtContent?.postDelayed({
                // The screen closes 500 ms after success, once the toast and the event have been
                // issued.
                finish()
            },500)
        }, error = {
            LoadingPopupViewUtils.dismiss()
            ToastUtils.show(it.errorMessage)
        })
    }


    private fun requestSendImage() {
        uploadPhoto()
    }

    private fun uploadPhoto() {
        // Read before the album opens; the picker limit is 10 minus this size. With only the
        // placeholder, size is 1, so nine images can be picked. With three photos plus the
        // placeholder, six can be picked.
        val size = mAdapter?.data?.size
        pictureselectorManger.openAlbum(
                this, {
            if (it.isNullOrEmpty()) {
                ToastUtils.show(getString(R.string.photo_select_fail))
            } else {
                for (localMedia in it) {
                    // The file name becomes the upload key and falls back to an empty string when
                    // missing.
                    val key = localMedia?.fileName ?: ""
                    // The compressed file is preferred, with the real path used when no compressed
                    // path exists.
                    var uploadFilePath = localMedia?.compressPath ?: ""
                    if (TextUtils.isEmpty(uploadFilePath)) uploadFilePath = localMedia?.realPath ?: ""
                    Log.i(TAG,localMedia?.cutPath.toString())
                    // Shown once per selected file; each file's check result or upload error
                    // dismisses it.
                    LoadingPopupViewUtils.showLoading(this)
                    // Image checking starts only after the upload returns its URL.
                    AliOSSUpload.updaload(
                            key,
                            uploadFilePath,
                            onSuccess = { uploadedUrl ->

                                viewModel.imageCheck(uploadedUrl,  success = { check ->

                                    LoadingPopupViewUtils.dismiss()
                                    if (check.pass == false) {

                                        // Only an explicit pass of false rejects the image, and a
                                        // rejected image is never added to the grid.
                                        ToastUtils.show(getString(R.string.module_chat_image_check_fail))
                                        val hashMap = hashMapOf<String,String>()
                                        hashMap["url"] = uploadedUrl
                                        hashMap["message"] = getString(R.string.module_chat_image_check_fail)

                                    } else {
                                        // A passing image is decoded locally to read its pixel
                                        // size before it joins the grid.
                                        ToastUtils.show(R.string.upload_successful)

                                        //通过Glide获取图片的宽和高
                                        this@PublishDynamicActivity.let { activity ->
                                            Glide.with(activity)
                                                    .asBitmap()
                                                    .load(uploadFilePath)
                                                    .into(object : CustomTarget<Bitmap>() {
                                                        // Nothing from the bitmap is kept, so there is
                                                        // nothing to release here.
                                                        override fun onLoadCleared(placeholder: Drawable?) {
                                                        }

                                                        override fun onResourceReady(
                                                                resource: Bitmap,
                                                                transition: Transition<in Bitmap>?
                                                        ) {
                                                            // The sizes are kept as floats, so the stored photo
                                                            // looks like the uploaded URL followed by
                                                            // "?w=1080.0&h=1920.0".
                                                            val width = resource.width.toFloat()
                                                            val height = resource.height.toFloat()
                                                            val w = "w=${width}"
                                                            val h = "h=${height}"
                                                            val userPhotoBean = arrayListOf<UserPhotoBean>()
                                                            userPhotoBean.add(UserPhotoBean(photo = "${uploadedUrl}?$w&$h"))

                                                            mAdapter?.let {
                                                                // The new photo goes in just before the last entry,
                                                                // which keeps the placeholder at the end. For
                                                                // [photo1, add], size 2 gives index 1.
                                                                if (it.data.size <= 1) {
                                                                    it.data.addAll(0,userPhotoBean)
                                                                } else {
                                                                    it.data.addAll(it.data.size - 1, userPhotoBean)
                                                                }

                                                                mAdapter?.notifyDataSetChanged()

                                                                // A size above nine means nine photos plus the
                                                                // placeholder. On API N and above the placeholder is
                                                                // then removed, so no more photos can be added. On
                                                                // older versions the list is left unchanged.
                                                                if ((mAdapter?.data?.size
                                                                                ?: 0) > 9
                                                                ) {
                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                                        mAdapter?.data?.removeIf { it.type == 0 }
                                                                    }
                                                                    mAdapter?.notifyDataSetChanged()
                                                                    // The text height is re-evaluated here only after
                                                                    // the list reaches this size.
                                                                    setContentlayoutParams()
                                                                }
                                                            }

                                                        }
                                                    })
                                        }
                                    }

                                }, error = {
                                    LoadingPopupViewUtils.dismiss()
                                    ToastUtils.show(it.errorMessage)
                                })

                            }, onError = {
                        LoadingPopupViewUtils.dismiss()
                        ToastUtils.show(R.string.upload_fail)
                        val hashMap = hashMapOf<String,String?>()
                        hashMap["key"] = it
                        hashMap["message"] = getString(R.string.module_chat_image_check_fail)
                    })
                }

            }
        }, {

        },
                2,
                10 - size.value(),
                false
        )
    }

    /**
     * The log tag used when printing each file's crop path. Being an instance field, it is set
     * before any callback runs.
     */
    private val TAG = "PublishDynamicActivity_"
}
