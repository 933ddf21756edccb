/*
 * Lets the user edit one say-hello text with an optional image and save it through
 * SayHelloTextViewModel. The original text and image URL arrive as ARouter extras. An album pick
 * is checked for animation and cropped by UCrop into a cache file held in selectedImagePath, while
 * imageRemoved records that the existing remote image was dropped. These fields, the pending crop
 * paths and the draft text are kept across recreation through the saved-instance bundle. Saving
 * uploads any new image first, then deletes the old text and adds the new one, re-adding the old
 * text if the add fails; isSaving blocks navigation and repeat saves meanwhile.
 */
package cn.calravio.usercenter.activity

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.pictureselector.ImageFileCropEngine
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.AnimatedImageDetector
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySayHelloTextAddBinding
import cn.calravio.usercenter.vm.SayHelloTextViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/module_usercenter/skill/say_hello_add_activity")
class SayHelloTextAddActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_say_hello_text_add
) : BaseActivity<ModuleUsercenterActivitySayHelloTextAddBinding>() {

    private companion object {
        private const val STATE_PENDING_CROP = "pending_crop"
        private const val STATE_PENDING_SOURCE = "pending_source"
        private const val STATE_SELECTED_IMAGE = "selected_image"
        private const val STATE_IMAGE_REMOVED = "image_removed"
        private const val STATE_DRAFT_TEXT = "draft_text"
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes; save() rejects a larger cropped file before
         * uploading.
         */
        private const val MAX_IMAGE_BYTES = 10L * 1024 * 1024
        private const val OSS_DIR_SAY_HELLO = "sayHello/"
    }

    @Autowired(name = "params_sayhello_text")
    @JvmField
    var text: String? = ""
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SayHelloTextViewModel>()
    }

    private val pictureselectorManger = PictureselectorManger()
    /**
     * Path of the cropped local file; null means no new image. The file is deleted when the user
     * removes it and in onDestroy when finishing.
     */
    private var selectedImagePath: String? = null
    /**
     * Set only while UCrop is running, so the crop result callback and onDestroy can delete the
     * leftover files.
     */
    private var pendingCropOutput: File? = null
    private var pendingSourcePath: String? = null
    private var isSaving = false

    @Autowired(name = "params_sayhello_image_url")
    @JvmField
    var imageUrl: String? = null

    /**
     * True only when an existing remote image was removed; save() then sends an empty URL for it.
     */
    private var imageRemoved = false

    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val cropOutput = pendingCropOutput
        // The pending fields are cleared first, so a later onDestroy won't try to delete these
        // files again. The picked source file is always deleted, because only the crop output is
        // kept.
        pendingCropOutput = null
        pendingSourcePath?.let { File(it).delete() }
        pendingSourcePath = null

        val croppedPath = if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { UCrop.getOutput(it) }?.path
        } else {
            null
        }

        // A cancelled crop removes the unused output silently; only UCrop.RESULT_ERROR shows a
        // failure toast.
        if (croppedPath.isNullOrBlank() || !File(croppedPath).isFile) {
            cropOutput?.delete()
            if (result.resultCode == UCrop.RESULT_ERROR) {
                ToastUtils.show(getString(R.string.photo_select_fail))
            }
            return@registerForActivityResult
        }

        selectedImagePath = croppedPath
        imageRemoved = false
        renderImage()
    }

    override fun onCreated() {
        statusBarDarkModeSkin()
        // Must run before text is read below, or text stays at its empty default.
        ARouter.getInstance().inject(this)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        binding?.hint = getString(R.string.module_usercenter_sayhello_text)
        binding?.text = "添加你的文案"
        binding?.maxLength = 20
        // The extra seeds the editor only when the ViewModel holds no value, so text that is
        // already there is not overwritten.
        if (viewModel.editTextContent.value == null) {
            viewModel.editTextContent.value = text.orEmpty()
        }
        renderImage()
        setListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(STATE_SELECTED_IMAGE, selectedImagePath)
        outState.putBoolean(STATE_IMAGE_REMOVED, imageRemoved)
        // The pending paths are saved too, so a crop result or onDestroy after recreation can
        // still delete those files.
        outState.putString(STATE_PENDING_CROP, pendingCropOutput?.absolutePath)
        outState.putString(STATE_PENDING_SOURCE, pendingSourcePath)
        outState.putString(STATE_DRAFT_TEXT, binding?.viewEditTxt?.text?.toString())
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            selectedImagePath = savedInstanceState.getString(STATE_SELECTED_IMAGE)
            imageRemoved = savedInstanceState.getBoolean(STATE_IMAGE_REMOVED)
            pendingCropOutput = savedInstanceState
                .getString(STATE_PENDING_CROP)
                ?.let(::File)
            pendingSourcePath = savedInstanceState.getString(STATE_PENDING_SOURCE)
            viewModel.editTextContent.value = savedInstanceState
                .getString(STATE_DRAFT_TEXT)
                .orEmpty()
            renderImage()
        }
    }

    /**
     * Picks what to show: the local crop first, then the remote URL unless it is removed or blank.
     * For example, with selectedImagePath null, imageRemoved false and a non-blank imageUrl, the
     * remote image shows with imageView4 visible; with imageRemoved true, the placeholder shows
     * and imageView4 hides.
     */
    private fun renderImage() {
        val view = binding ?: return
        view.txtMatar.visibility = View.VISIBLE
        view.imageView3.visibility = View.VISIBLE
        // A locally picked image wins over the existing remote one
        val displayPath = selectedImagePath ?: imageUrl.takeUnless {
            imageRemoved || it.isNullOrBlank()
        }
        if (displayPath == null) {
            Glide.with(view.imageView3).clear(view.imageView3)
            view.imageView3.setImageDrawable(
                getDrawableResource(R.drawable.icon_hello_add_image)
            )
            view.imageView4.visibility = View.GONE
        } else {
            GlideUtils.loadRoundImage(displayPath, 6, view.imageView3)
            view.imageView4.visibility = View.VISIBLE
        }
    }

    private fun setListener() {
        binding?.toolbar?.setNavigationIcon(getDrawableResource(R.drawable.ic_skin_back))
        binding?.toolbar?.setNavigationOnClickListener {
            if (!isSaving) finish()
        }
        binding?.imageView3?.clickWithTrigger {
            // The album opens only when renderImage would show the placeholder, so a shown image
            // must be removed through imageView4 before another can be picked.
            if (!isSaving && selectedImagePath == null &&
                (imageRemoved || imageUrl.isNullOrBlank())
            ) {
                pictureselectorManger.openAlbum(
                    context = this,
                    onResult = { medias ->
                        val media = medias?.firstOrNull()
                        val sourcePath = media?.path
                        media?.availablePath?.takeIf { it != sourcePath }
                            ?.let { File(it).delete() }
                        if (sourcePath.isNullOrBlank()) {
                            ToastUtils.show(getString(R.string.photo_select_fail))
                        } else {
                            validateAndCrop(sourcePath)
                        }
                    },
                    onCancel = {},
                    isCrop = false
                )
            }
        }
        binding?.imageView4?.clickWithTrigger {
            if (isSaving) return@clickWithTrigger
            val pathToDelete = selectedImagePath
            selectedImagePath = null
            // If a remote image exists, removing a new local image also marks the remote one
            // removed. The view then falls back to the placeholder rather than to the old image.
            imageRemoved = !imageUrl.isNullOrBlank()
            renderImage()
            pathToDelete?.let { File(it).delete() }
        }
        binding?.toolbarSubTitle?.setOnClickListener {
            save()
        }
    }

    private fun validateAndCrop(sourcePath: String) {
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Detection runs on the IO dispatcher; its result is dropped if the activity is
                // finishing or destroyed by the time it returns.
                AnimatedImageDetector.detect(this@SayHelloTextAddActivity, sourcePath)
            }
            if (isFinishing || isDestroyed) return@launch
            when {
                result.isAnimated -> {
                    File(sourcePath).delete()
                    ToastUtils.show("暂不支持动图")
                }

                // A file that should skip cropping, or that no longer exists, is deleted with a
                // failure toast.
                !result.shouldSkipCrop && File(sourcePath).isFile ->
                    startCrop(sourcePath)

                else -> {
                    File(sourcePath).delete()
                    ToastUtils.show(getString(R.string.photo_select_fail))
                }
            }
        }
    }

    private fun startCrop(sourcePath: String) {
        // A random UUID name under cacheDir/say_hello_crop keeps a new crop from overwriting a
        // file that selectedImagePath still points to.
        val outputDir = File(cacheDir, "say_hello_crop").apply { mkdirs() }
        val outputFile = File(outputDir, "hello_${UUID.randomUUID()}.jpg")
        // The pending fields are set before launch so that cropLauncher can clean up. If building
        // the intent throws, onFailure resets them and deletes both files.
        pendingCropOutput = outputFile
        pendingSourcePath = sourcePath
        runCatching {
            val options = ImageFileCropEngine(this)
                .buildOptions()
                .apply {
                    setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    // JPEG at quality 85, with the output capped at 2048 × 2048 pixels.
                    setCompressionQuality(85)
                }
            UCrop.of(
                Uri.fromFile(File(sourcePath)),
                Uri.fromFile(outputFile)
            )
                .withOptions(options)
                .withMaxResultSize(2048, 2048)
                .getIntent(this)
        }.onSuccess(cropLauncher::launch).onFailure {
            pendingCropOutput = null
            pendingSourcePath = null
            File(sourcePath).delete()
            outputFile.delete()
            ToastUtils.show(getString(R.string.photo_select_fail))
        }
    }

    private fun save() {
        if (isSaving) return
        // The text is trimmed, so input made only of whitespace counts as empty.
        val inputText = binding?.viewEditTxt?.text?.toString().orEmpty().trim()
        if (inputText.isEmpty()) {
            ToastUtils.show("请输入打招呼文案")
            return
        }
        val pathToUpload = selectedImagePath
        // Nothing changed (no new image, same text, no removal), so the screen closes without any
        // request.
        if (pathToUpload == null && inputText == text && !imageRemoved) {
            finish()
            return
        }
        isSaving = true
        binding?.toolbarSubTitle?.isEnabled = false
        showLoading()
        if (pathToUpload == null) {
            // An empty string clears the existing image on the server
            val nextImageUrl = when {
                imageRemoved && !imageUrl.isNullOrBlank() -> ""
                !imageRemoved && !imageUrl.isNullOrBlank() -> imageUrl
                else -> null
            }
            submit(inputText, nextImageUrl)
            return
        }

        val file = File(pathToUpload)
        // A missing or zero-length file is rejected before the size check and the upload.
        if (!file.isFile || file.length() <= 0L) {
            fail("图片文件无效，请重新选择")
            return
        }
        if (file.length() > MAX_IMAGE_BYTES) {
            fail("图片大小超过10MB，请重新选择")
            return
        }
        AliOSSUpload.updaload(
            file.name,
            file.absolutePath,
            {
                // Both upload callbacks are posted to the UI thread and ignored once the activity
                // is finishing or destroyed.
                runOnUiThread {
                    if (!isFinishing && !isDestroyed) {
                        submit(inputText, it)
                    }
                }
            },
            {
                runOnUiThread {
                    if (!isFinishing && !isDestroyed) {
                        fail("图片上传失败，请重试")
                    }
                }
            },
            OSS_DIR_SAY_HELLO
        )
    }

    private fun submit(inputText: String, imageUrl: String?) {
        // A blank original counts as a new entry and is added directly. Otherwise the old entry is
        // deleted first, and add() gets oldText for rollback.
        val oldText = text?.takeIf { it.isNotBlank() }
        if (oldText == null) {
            add(inputText, imageUrl)
            return
        }
        viewModel.delSayHelloText(
            oldText,
            {
                add(inputText, imageUrl, oldText)
            },
            { fail(it.errorMessage) }
        )
    }

    /**
     * restoreText is non-null only after the old entry was deleted, which enables the re-add of
     * the old text on failure.
     */
    private fun add(
        inputText: String,
        imageUrl: String?,
        restoreText: String? = null
    ) {
        viewModel.addSayHelloText(
            inputText,
            imageUrl,
            {
                dismissLoadingDialog()
                ToastUtils.show("保存成功")
                finish()
            },
            {
                val message = it.errorMessage
                if (restoreText == null) {
                    fail(message)
                } else {
                    // The old text was already deleted, so try to add it back
                    viewModel.addSayHelloText(
                        restoreText,
                        this@SayHelloTextAddActivity.imageUrl.takeIf { !it.isNullOrBlank() },
                        { fail("保存失败，原文案已恢复：$message") },
                        { fail("保存失败，原文案可能未恢复，请刷新列表确认") }
                    )
                }
            }
        )
    }

    /**
     * Undoes the saving state set in save() so the user can retry; a null or blank message falls
     * back to a generic toast.
     */
    private fun fail(message: String?) {
        isSaving = false
        binding?.toolbarSubTitle?.isEnabled = true
        dismissLoadingDialog()
        ToastUtils.show(message.takeIf { !it.isNullOrBlank() } ?: "保存失败，请重试")
    }

    override fun onDestroy() {
        // Temp files are deleted only when finishing, because on recreation their paths are
        // restored from the saved bundle and still used.
        if (isFinishing) {
            selectedImagePath?.let { File(it).delete() }
            pendingCropOutput?.delete()
            pendingSourcePath?.let { File(it).delete() }
        }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back navigation is ignored while a save is in progress, the same as the toolbar
        // navigation button.
        if (!isSaving) {
            super.onBackPressed()
        }
    }
}
