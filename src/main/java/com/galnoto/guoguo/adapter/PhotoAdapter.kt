/*
 * Shows photo URLs as square thumbnails and opens a full-screen preview when one is tapped. The
 * ListAdapter supplies each row's URL through getItem, but the separate allUrls list is what the
 * preview receives. Both must hold the same URLs in the same order for the tapped position to
 * point at the right photo. realWidth is the row width that the three-per-row sizing divides.
 */
package com.galnoto.guoguo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.utils.GlideUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ListItemUserPhotoAlbumBinding

class PhotoAdapter(private val realWidth: Int, private val allUrls: MutableList<String>) :
    ListAdapter<String, PhotoAdapter.PhotoViewHolder>(PhotoItemDiff()) {
    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photoUrl = getItem(position)
        holder.bindData(photoUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val photoAdapter = ListItemUserPhotoAlbumBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PhotoViewHolder(photoAdapter)
    }

    inner class PhotoViewHolder(val binding: ListItemUserPhotoAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(photoUrl: String) {
            // SizeUtils turns the 8dp gap into pixels for the current screen density.
            val margin = (SizeUtils.dp2px(8f))
            // three photos per row, sharing the row width minus the gaps
            val realItemSize = (realWidth - margin) / 3f
            val linearParams =
                (binding.ivUserAvtar.layoutParams as RecyclerView.LayoutParams)
            linearParams.width = realItemSize.toInt()
            // The height copies the width so the thumbnail stays square.
            linearParams.height = linearParams.width
            // Reassigning the params makes the view request a new layout with the changed size.
            binding.ivUserAvtar.layoutParams = linearParams
            GlideUtils.loadImageWithHolder96x96(
                photoUrl,
                binding.ivUserAvtar,
                R.mipmap.img_error_holder
            )
            binding.ivUserAvtar.setOnClickListener {
                // The URLs are copied into an ArrayList when the tap happens, so the preview gets
                // a Serializable snapshot of allUrls as it is at that moment.
                val imageUrlList = ArrayList<String>()
                for (string in allUrls) {
                    imageUrlList.add(string)
                }
                ARouter.getInstance().build("/common/common_image_preview_activity")
                    .withSerializable(
                        "params_image_preview_url_list",
                        imageUrlList
                    )
                    .withInt(
                        "params_image_preview_position",
                        bindingAdapterPosition
                    )
                    .navigation()
            }

        }
    }
}
