/*
 * Drives the profile-editing screen: avatar, nickname, signature, gender, birthday, city, a voice
 * clip and a strip of up to ten album photos. onCreated builds the photo adapter, wires clicks and
 * calls updateUser, which loads the profile through the view model and fills the views. An avatar
 * goes from the picker to handleAvatarSelected, which either uploads the original or crops it
 * through avatarCropLauncher, then uploadAvatarFile pushes it to OSS and saves the URL. Album
 * photos are checked, uploaded one by one, submitted together and reloaded from the server while
 * isPhotoActionInProgress blocks other photo actions. Cache files made along the way are tracked
 * in pendingAvatarCropOutput and retainedAvatarPreviewFiles and deleted in onDestroy.
 */
package cn.calravio.usercenter.activity

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingConfig
import cn.calravio.common.core.data.UserPhotoBean
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.dialog.CustomDialogManager
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.pictureselector.ImageFileCropEngine
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.AnimatedImageDetector
import cn.calravio.common.utils.AppHandlerUtil
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.BR
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.UserSelectPhotoAdaper
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityUserinfoEditBinding
import cn.calravio.usercenter.event.ModifyNIckNameEvent
import cn.calravio.usercenter.event.ModifySignatureEvent
import cn.calravio.usercenter.utils.itemdecoration.RechargeItemSpaceDecoration
import cn.calravio.usercenter.vm.UserInfoEditViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ARouter opens this screen by this path; the layout id is a constructor default, so the class can
 * still be built with no arguments.
 */
@Route(path = "/usercenter/user_info_edit_activity")
class UserInfoEditActivity(
	override var mLayoutId: Int = R.layout.module_usercenter_activity_userinfo_edit
) : BaseActivity<ModuleUsercenterActivityUserinfoEditBinding>() {

	/**
	 * Voice status codes read by setVoiceStatus: 0 no clip, 1 approved, 2 under review.
	 */
	companion object {
		const val WITHOUT_VOICE = 0
		const val REVIEWING = 2
		const val APPROVED = 1
		/**
		 * Only album photos are uploaded into this OSS directory; avatar uploads pass no
		 * directory.
		 */
		private const val PHOTO_OSS_DIR = "album/"

		/**
		 * Because this is true, whether an uncropped avatar is marked dynamic depends only on the
		 * user's isDynamicAvatar flag.
		 */
		private const val SUPPORT_DYNAMIC_AVATAR_UPLOAD = true

		/**
		 * 10 × 1024 × 1024 = 10,485,760 bytes.
		 */
		private const val MAX_AVATAR_FILE_BYTES = 10L * 1024L * 1024L

		/**
		 * Cap on real photos; showPhotoList adds the add-slot only while the count is below it,
		 * and openAlbum limits the picker to what is left.
		 */
		private const val MAX_PHOTO_COUNT = 10
		/**
		 * Source-only marker for setVoiceStatus's parameter; nothing checks it at runtime.
		 */
		@Retention(AnnotationRetention.SOURCE)
		annotation class VoiceStatus
	}

	var misAllGranted: Boolean = false

	internal val TAG = "UserInfoEditActivity_"

	internal val viewModel by viewModel<UserInfoEditViewModel>()

	private val pictureselectorManger = PictureselectorManger()
	private var mAdapter: UserSelectPhotoAdaper? = null

	private var mHeadUrl: String = ""
	private var mExitRoomCommDialog: CommDialog? = null
	/**
	 * True while an album upload runs; delPhoto, uploadPhoto and the photo item clicks all return
	 * early while it is set.
	 */
	private var isPhotoActionInProgress = false
	/**
	 * Crop output still waiting for a result; it is cleared by the launcher, deleted when a new
	 * crop replaces it, and deleted in onDestroy.
	 */
	private var pendingAvatarCropOutput: File? = null
	/**
	 * Cache copies of uploaded avatars, kept so Glide can keep loading the local path after
	 * upload; the set stops duplicates and onDestroy deletes them all.
	 */
	val retainedAvatarPreviewFiles = linkedSetOf<File>()

	private val avatarCropLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { result ->
		val output = pendingAvatarCropOutput
		// Cleared before branching so no outcome leaves a stale pending file behind.
		pendingAvatarCropOutput = null
		when (result.resultCode) {
			Activity.RESULT_OK -> {
				val croppedPath = result.data?.let(UCrop::getOutput)?.path
				// A success with no readable output still counts as a failure, and the reserved
				// output file is removed.
				if (croppedPath.isNullOrEmpty() || !File(croppedPath).isFile) {
					output?.delete()
					ToastUtils.show(getString(R.string.photo_select_fail))
				} else {
					// The cropped file is passed as the temporary file, so it is deleted on size
					// rejection or upload failure and kept for preview on success; crops are
					// always uploaded as non-dynamic.
					uploadAvatarFile(
						fileName = File(croppedPath).name,
						filePath = croppedPath,
						isDynamicAvatar = false,
						temporaryUploadFile = File(croppedPath)
					)
				}
			}

			UCrop.RESULT_ERROR -> {
				output?.delete()
				ToastUtils.show(getString(R.string.photo_select_fail))
			}

			else -> output?.delete()
		}
	}

	/**
	 * Pairs the path to upload with the cache copy, if one was made, that must later be deleted or
	 * retained.
	 */
	data class AvatarUploadSource(
		val path: String,
		val temporaryFile: File? = null
	)

	/**
	 * Takes the last path segment, so "/storage/pics/a.jpg" gives "a.jpg"; a null path or empty
	 * name falls back to "avatar_" plus the current millis.
	 */
	private fun avatarFileName(sourcePath: String): String {
		return Uri.parse(sourcePath).path
			?.let(::File)
			?.name
			?.takeIf(String::isNotEmpty)
			?: "avatar_${System.currentTimeMillis()}"
	}

	/**
	 * file and content URIs pass through unchanged; any other string is treated as a filesystem
	 * path and turned into a file URI only if it names an existing regular file; any exception
	 * yields null.
	 */
	private fun avatarSourceUri(sourcePath: String): android.net.Uri? {
		return runCatching {
			val uri = Uri.parse(sourcePath)
			when (uri.scheme) {
				"file", "content" -> uri
				else -> File(sourcePath)
					.takeIf { it.isFile }
					?.let(Uri::fromFile)
			}
		}.getOrNull()
	}

	/**
	 * Keeps only type 1 entries, the real photos, dropping the type 0 add-slot that showPhotoList
	 * appends, and copies each one.
	 */
	private fun contentPhotos(photos: List<UserPhotoBean>): MutableList<UserPhotoBean> {
		return photos
			.filter { it.type == 1 }
			.map(UserPhotoBean::copy)
			.toMutableList()
	}

	/**
	 * A content URI is copied into cacheDir/avatar_original under a millis-prefixed name and
	 * flagged as temporary; a file URI or plain path is used in place if it is a regular file. A
	 * null input stream or any exception gives null.
	 */
	fun materializeAvatarSourceIfNeeded(sourcePath: String, fileName: String): AvatarUploadSource? {
		return runCatching {
			val sourceUri = Uri.parse(sourcePath)
			when (sourceUri.scheme) {
				"content" -> {
					val targetDirectory = File(cacheDir, "avatar_original").apply { mkdirs() }
					val targetFile = File(targetDirectory, "${System.currentTimeMillis()}_$fileName")
					contentResolver.openInputStream(sourceUri)?.use { input ->
						targetFile.outputStream().use { output ->
							input.copyTo(output)
						}
					} ?: return@runCatching null
					AvatarUploadSource(path = targetFile.absolutePath, temporaryFile = targetFile)
				}

				"file" -> sourceUri.path
					?.let(::File)
					?.takeIf(File::isFile)
					?.let { AvatarUploadSource(path = it.absolutePath) }

				else -> File(sourcePath)
					.takeIf(File::isFile)
					?.let { AvatarUploadSource(path = it.absolutePath) }
			}
		}.getOrNull()
	}

	/**
	 * The view model gets a one-item list; on success the strip is redrawn from the cached user
	 * info in UserUtils.
	 */
	private fun delPhoto(userPhotoBean: UserPhotoBean) {
		if (isPhotoActionInProgress) return
		val photos = mutableListOf(userPhotoBean)
		viewModel.delPhoto(photos, {
			showPhotoList(UserUtils.getUserInfo().photos ?: emptyList())
			ToastUtils.show(getString(R.string.del_successful))
		}, {
			ToastUtils.show(it.errorMessage)
		})
	}

	private fun handleAvatarSelected(media: LocalMedia?) {
		val sourcePath = media?.availablePath
		if (sourcePath.isNullOrEmpty()) {
			ToastUtils.show(getString(R.string.photo_select_fail))
			return
		}

		lifecycleScope.launch {
			// Detection reads the image, so it runs on IO; the lifecycle check afterwards stops
			// work on a closing screen.
			val detectionResult = withContext(Dispatchers.IO) {
				AnimatedImageDetector.detect(this@UserInfoEditActivity, sourcePath)
			}
			if (isFinishing || isDestroyed) return@launch
			// Images the detector says to skip cropping for are uploaded as they are, since the
			// crop step would produce a static JPEG; all others go to UCrop.
			if (detectionResult.shouldSkipCrop) {
				// Prefers the picker's own file name and derives one from the path only when that
				// is empty.
				val fileName = media?.fileName.orEmpty().ifEmpty { avatarFileName(sourcePath) }
				val uploadSource = withContext(Dispatchers.IO) {
					materializeAvatarSourceIfNeeded(sourcePath, fileName)
				} ?: run {
					ToastUtils.show(getString(R.string.photo_select_fail))
					return@launch
				}
				// A dynamic flag is only passed for this uncropped path; cropped avatars are
				// always static.
				val supportsDynamicUpload = SUPPORT_DYNAMIC_AVATAR_UPLOAD &&
					UserUtils.getUserInfo().isDynamicAvatar == true
				uploadAvatarFile(
					fileName = fileName,
					filePath = uploadSource.path,
					isDynamicAvatar = supportsDynamicUpload,
					temporaryUploadFile = uploadSource.temporaryFile
				)
			} else {
				startAvatarCrop(sourcePath)
			}
		}
	}

	private fun openAlbum() {
		// Counts real photos only, so the add-slot is ignored: with 7 photos the picker may return
		// at most 3 more.
		val alreadySelectedCount = contentPhotos(mAdapter?.data ?: emptyList()).size
		val remainCount = MAX_PHOTO_COUNT - alreadySelectedCount
		if (remainCount <= 0) {
			ToastUtils.show("超过10张图片,请先删除一张")
			return
		}
		pictureselectorManger.openAlbum(
			this, AlbumSelectionHandler(remainCount, this),
			{},
			2,
			remainCount, false
		)
	}

	/**
	 * Reloads the profile from the server, writes a filtered copy of its photos into the UserUtils
	 * cache and redraws; on failure it redraws from the old cache. Both paths re-enable photo
	 * actions and report success through onComplete.
	 */
	private fun refreshPhotosFromUserInfo(onComplete: (Boolean) -> Unit = {}) {
		viewModel.getUserInfo(UserUtils.getUserInfo().uid, {
			val sourcePhotos = contentPhotos(it?.photos ?: emptyList())
			// The cache gets its own copies, so it shares no photo objects with the list handed to
			// the adapter.
			UserUtils.getUserInfo().photos = ArrayList(sourcePhotos.map(UserPhotoBean::copy))
			showPhotoList(sourcePhotos)
			setPhotoInteractionEnabled(true)
			onComplete(true)
		}, {
			showPhotoList(UserUtils.getUserInfo().photos ?: emptyList())
			setPhotoInteractionEnabled(true)
			ToastUtils.show(it.errorMessage)
			onComplete(false)
		})
	}

	private fun selectGender() {
		// Insertion order fixes the picker order; the chosen label maps to code 1 or 2, which is
		// sent as a string and shown only after the server accepts it.
		val genders = linkedMapOf("男" to 1, "女" to 2)
		CustomDialogManager.showCustomPickDialog(this, "性别", genders.keys.toList(), { gender ->
			val sex = genders[gender] ?: return@showCustomPickDialog
			viewModel.updateUserInfo(hashMapOf("sex" to sex.toString()), {
				binding?.textFirst?.text = gender
			}, {
				ToastUtils.show(it.errorMessage)
			})
		})
	}

	/**
	 * Keeps the busy flag and the adapter's own enabled state in step.
	 */
	private fun setPhotoInteractionEnabled(enabled: Boolean) {
		isPhotoActionInProgress = !enabled
		mAdapter?.setPhotoInteractionEnabled(enabled)
	}

	/**
	 * Each status sets all four views, so switching states never leaves an older visibility
	 * behind; unknown codes change nothing.
	 */
	private fun setVoiceStatus(@VoiceStatus status: Int) {
		binding?.apply {
			when (status) {
				WITHOUT_VOICE -> {
					tvRecordVoice.visibility = View.VISIBLE
					voiceView.visibility = View.GONE
					voiceStatus.visibility = View.GONE
					ivDelVoice.visibility = View.GONE
				}

				APPROVED -> {
					tvRecordVoice.visibility = View.GONE
					voiceView.visibility = View.VISIBLE
					voiceStatus.visibility = View.GONE
					ivDelVoice.visibility = View.VISIBLE
				}

				REVIEWING -> {
					tvRecordVoice.visibility = View.GONE
					voiceView.visibility = View.VISIBLE
					voiceStatus.visibility = View.VISIBLE
					ivDelVoice.visibility = View.GONE
				}

			}
		}
	}

	/**
	 * Example: 4 real photos become 5 items with the add-slot last; 10 real photos get no
	 * add-slot.
	 */
	private fun showPhotoList(photos: List<UserPhotoBean>) {
		val list = contentPhotos(photos)
		val realList = list.map(UserPhotoBean::copy).toMutableList()
		if (list.size < MAX_PHOTO_COUNT) {
			// 最后一张显示为默认图，点击选择照片
			realList.add(UserPhotoBean(type = 0))
		}
		updatePhotoNum(list.size)
		mAdapter?.run {
			setList(realList)
		}
	}

	/**
	 * Crops to a fresh millis-named JPEG in cacheDir/avatar_crop; any earlier pending output is
	 * deleted first, so only one is tracked at a time.
	 */
	private fun startAvatarCrop(sourcePath: String) {
		val sourceUri = avatarSourceUri(sourcePath)
		if (sourceUri == null) {
			ToastUtils.show(getString(R.string.photo_select_fail))
			return
		}
		val outputDirectory = File(cacheDir, "avatar_crop").apply { mkdirs() }
		val outputFile = File(outputDirectory, "avatar_${System.currentTimeMillis()}.jpg")
		pendingAvatarCropOutput?.delete()
		pendingAvatarCropOutput = outputFile
		// If building the crop intent throws, the reserved file is dropped and deleted before the
		// launcher ever runs.
		runCatching {
			UCrop.of(sourceUri, Uri.fromFile(outputFile))
				.withOptions(ImageFileCropEngine(this).buildOptions())
				.getIntent(this)
		}.onSuccess(avatarCropLauncher::launch)
			.onFailure {
				pendingAvatarCropOutput = null
				outputFile.delete()
				ToastUtils.show(getString(R.string.photo_select_fail))
			}
	}

	/**
	 * Sends the collected OSS URLs; on success it reloads from the server, and on failure it
	 * closes the loading dialog and frees photo actions itself.
	 */
	private fun submitUploadedPhotos(photos: List<UserPhotoBean>) {
		viewModel.uploadPhoto(photos.toMutableList(), {
			refreshPhotosFromUserInfo(UploadedPhotosCallback(this@UserInfoEditActivity))
		}, {
			dismissLoadingDialog()
			setPhotoInteractionEnabled(true)
			ToastUtils.show(it.errorMessage)
		})
	}

	private fun updatePhotoNum(num: Int) {
		binding?.textThird?.text = "上传%s张照片".format(if (num > MAX_PHOTO_COUNT) num + 1 else MAX_PHOTO_COUNT)
		// The hint image is shown only while fewer than 3 photos are present.
		binding?.imageView?.visibility = if (num >= 3) View.GONE else View.VISIBLE
	}

	private fun updateUser() {
		val userId = UserUtils.getUserInfo().uid
		viewModel.getUserInfo(userId, {
			// A null profile leaves every view as it was.
			val userInfo = it ?: return@getUserInfo
			binding?.apply {
				GlideUtils.loadAvatar(imgAvatar, userInfo.avatar, userInfo.isDynamicAvatar)
				textSecond.text = userInfo.name
				textFirst.text = UserUtils.getGenderName(userInfo.sex)
				try {
					userInfo.city?.let {
						withRedTextSecond.setContent(it)
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
				userInfo.birth?.let {
					// 有特殊情况，时间戳是10位00面需要自动处理成13位
					var time = it
					// A 10-digit seconds value such as 946684800 becomes 946684800000 ms; 13-digit
					// millisecond values pass unchanged, and zero or negative values show no age.
					if (time > 0) {
						if (time.toString().length <= 10) {
							time *= 1000L
						}
						val birthday = TimeUtils.formatDate(time, "yyyy-MM-dd")
						val age = UserUtils.getAge(birthday)
						withRedTextFirst.setContent(age)
					}
				}
				userInfo.slogan?.let { slogan ->
					withRedTextFourth.setContent(slogan)
				}
				// Reset first, so a profile with no voice list shows the record prompt.
				setVoiceStatus(WITHOUT_VOICE)
				// An approved clip wins; otherwise each pending clip is set in turn, so the last
				// one stays shown as under review; an empty list means no clip.
				userInfo.voice?.let { voiceList->
					voiceList.find { voice-> voice.status == "approved" }?.let { voice->
						setVoiceStatus(APPROVED)
						voiceView.setData(voice.voice, voice.duration ?: 0)
					} ?: if (voiceList.isNotEmpty()) {
						for(voice in voiceList) {
							voiceView.setData(voice.voice, voice.duration ?: 0)
						}
						setVoiceStatus(REVIEWING)
					} else {
						setVoiceStatus(WITHOUT_VOICE)
					}
				}
			}
			val photos = if (userInfo.photos.isNullOrEmpty()) mutableListOf() else userInfo.photos!!
			showPhotoList(photos)
		}, {
			ToastUtils.show(it.errorMessage)
		})
	}

	/**
	 * Uploads one file at a time: each success appends its URL on the UI thread and recurses with
	 * index + 1. With 3 sources, index 3 reaches the end and submits all 3 URLs; the first failure
	 * ends the chain and drops what was collected.
	 */
	private fun uploadAlbumPhotos(
		sources: List<AlbumUploadSource>,
		index: Int = 0,
		uploadedPhotos: MutableList<UserPhotoBean> = mutableListOf()
	) {
		// A closed screen stops the chain without submitting.
		if (isFinishing || isDestroyed) return
		if (index >= sources.size) {
			submitUploadedPhotos(uploadedPhotos)
			return
		}
		val source = sources[index]
		AliOSSUpload.updaload(source.fileName, source.path, { url ->
			runOnUiThread {
				if (isFinishing || isDestroyed) return@runOnUiThread
				uploadedPhotos.add(UserPhotoBean(photo = url))
				uploadAlbumPhotos(sources, index + 1, uploadedPhotos)
			}
		}, {
			runOnUiThread {
				if (isFinishing || isDestroyed) return@runOnUiThread
				dismissLoadingDialog()
				setPhotoInteractionEnabled(true)
				ToastUtils.show(R.string.upload_fail)
			}
		}, PHOTO_OSS_DIR)
	}

	private fun uploadAvatar() {
		pictureselectorManger.openAlbum(
			this, { medias -> handleAvatarSelected(medias?.firstOrNull()) },
			{},
			isCrop = true
		)
	}

	private fun uploadAvatarFile(
		fileName: String,
		filePath: String,
		isDynamicAvatar: Boolean,
		temporaryUploadFile: File? = null
	) {
		// 原文件超过上传限制时，直接阻止上传
		try {
			// File.length returns 0 for a missing file, so only an existing oversized file is
			// rejected; if the check throws, the upload still goes ahead.
			if (File(filePath).length() > MAX_AVATAR_FILE_BYTES) {
				temporaryUploadFile?.delete()
				ToastUtils.show("图片大小超过10MB，无法上传")
				return
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}

		showLoading()
		AliOSSUpload.updaload(fileName, filePath, { url ->
			runOnUiThread {
				if (isFinishing || isDestroyed) {
					temporaryUploadFile?.delete()
					return@runOnUiThread
				}
				// The OSS URL is what gets saved to the profile; the avatar view still loads from
				// the local filePath.
				mHeadUrl = url

				viewModel.updateUserInfo(hashMapOf("avatar" to mHeadUrl), {
					dismissLoadingDialog()
					ToastUtils.show(getString(R.string.update_successful))
					// 本地文件保留到页面销毁，用于头像预览
					temporaryUploadFile?.let { retainedAvatarPreviewFiles.add(it) }
					binding?.imgAvatar?.let { GlideUtils.loadAvatar(it, filePath, isDynamicAvatar) }
				}, {
					temporaryUploadFile?.delete()
					dismissLoadingDialog()
					ToastUtils.show(it.errorMessage)
				})
			}
		}, {
			runOnUiThread {
				// 隐藏加载对话框
				temporaryUploadFile?.delete()
				dismissLoadingDialog()
				// 显示失败的消息
				ToastUtils.show(R.string.upload_fail)
			}
		})
	}

	/**
	 * Ignored while an album upload is running.
	 */
	private fun uploadPhoto() {
		if (isPhotoActionInProgress) {
			return
		}
		misAllGranted = true
		openAlbum()
	}

	/**
	 * One animated image, or one entry with a blank path, rejects the whole selection before
	 * anything is uploaded.
	 */
	fun validateAndUploadAlbumMedia(selectedMedia: List<LocalMedia>) {
		lifecycleScope.launch {
			val containsUnsupportedImage = withContext(Dispatchers.IO) {
				selectedMedia.any { media ->
					AnimatedImageDetector.detect(this@UserInfoEditActivity, media.availablePath).isAnimated
				}
			}
			if (isFinishing || isDestroyed) return@launch
			if (containsUnsupportedImage) {
				ToastUtils.show(R.string.module_usercenter_album_dynamic_image_not_supported)
				return@launch
			}

			val uploadSources = selectedMedia.mapNotNull { media ->
				val path = media.availablePath
				if (path.isBlank()) {
					null
				} else {
					AlbumUploadSource(
						fileName = media.fileName.orEmpty().ifBlank { File(path).name },
						path = path
					)
				}
			}
			if (uploadSources.size != selectedMedia.size) {
				ToastUtils.show(getString(R.string.photo_select_fail))
				return@launch
			}

			// Photo actions stay blocked until a failure path or refreshPhotosFromUserInfo turns
			// them back on.
			setPhotoInteractionEnabled(false)
			showLoading()
			uploadAlbumPhotos(uploadSources)
		}
	}

	data class AlbumUploadSource(
		val fileName: String,
		val path: String
	)

	/**
	 * Playback is stopped before the request so the clip being deleted is not still playing; the
	 * view is cleared only on success.
	 */
	private fun voiceDel(url: String) {
		showLoading()
		// 中断播放
		AudioPlayer.getInstance().stopPlay()
		viewModel.voiceDel(url, {
			dismissLoadingDialog()
			binding?.apply {
				voiceView?.setData("", 0)
			}
			setVoiceStatus(WITHOUT_VOICE)
		}, {
			dismissLoadingDialog()
			ToastUtils.show(it.errorMessage)
		})
	}

	/**
	 * After a successful upload the clip is shown as approved right away, without re-reading its
	 * status from the server.
	 */
	internal fun voiceUpload(url: String, duration: Int) {
		// 显示加载动画去上传录制文件
		showLoading()
		viewModel.voiceUpload(url, duration, {
			dismissLoadingDialog()
			binding?.apply {
				voiceView?.setData(url, duration)
			}
			setVoiceStatus(APPROVED)
		}, {
			dismissLoadingDialog()
			ToastUtils.show(it.errorMessage)
		})
	}

	/**
	 * Bound as BR.click in getDataBindingConfig, so the layout calls these methods directly.
	 */
	inner class OnViewClickListener {
		fun updateAvatar(){
			//更新头像
			uploadAvatar()
		}

		/**
		 * Nickname and signature open the same screen, told apart only by params_type 1 or 2 and
		 * seeded with the current value.
		 */
		fun modifyNickName(){
			//更新昵称
			ARouter.getInstance()
				.build("/usercenter/edit_common_info_activity")
				.withInt("params_type", 1)
				.withString("params_last_text", UserUtils.getUserInfo().name)
				.navigation()
		}

		fun modifySignature(){
			//更新签名
			ARouter.getInstance()
				.build("/usercenter/edit_common_info_activity")
				.withInt("params_type", 2)
				.withString("params_last_text", UserUtils.getUserInfo().slogan)
				.navigation()
		}

		fun openBirthdayDialog(){
			//选择生日
			CustomDialogManager.showTimePickerDialog(this@UserInfoEditActivity, BirthdayDialogInputHandler(this@UserInfoEditActivity))
		}

		fun openCityDialog(){
			//选择地区
			CustomDialogManager.showLocationPickDialog(this@UserInfoEditActivity, CityDialogInputHandler(this@UserInfoEditActivity))
		}

		/**
		 * Asks for consent first; only the confirm button dismisses the dialog and runs
		 * RecordVoiceDialogHandler, while cancel just dismisses it.
		 */
		fun recordVoice(){
			// 录制声音
			val dialog = CommDialog()
			dialog.setListener("提示", "我们将会获取文件读写和麦克风权限，来录制声音，保存到本地，是否同意？",
				{
					dialog.dismiss()
				},
				{
					dialog.dismiss()
					RecordVoiceDialogHandler(this@UserInfoEditActivity)()
				},
				cancelText = "取消")
			dialog.show(supportFragmentManager, "CommDialog")
		}

		/**
		 * Does nothing when no clip URL is loaded into the voice view.
		 */
		fun deleteVoice(){
			binding?.voiceView?.mVoiceUrl?.takeIf { it.isNotEmpty() }?.let {
				// 删除声音
				voiceDel(it)
			}
		}
	}

	override fun getDataBindingConfig(): DataBindingConfig {
		val dataBindingConfig = super.getDataBindingConfig()
		dataBindingConfig.addBindingParam(BR.click, OnViewClickListener())
		return dataBindingConfig
	}


	/**
	 * Registration comes first so edit events are received; updateUser runs last, once mAdapter
	 * exists, because showPhotoList does nothing without it.
	 */
	override fun onCreated() {
		statusBarDarkModeSkin(this)
		EventBus.getDefault().register(this)


		binding?.leftLayout?.setOnClickListener {
			finish()
		}
		mAdapter = UserSelectPhotoAdaper()
		binding?.recyclerView?.apply {
			layoutManager = LinearLayoutManager(
				this@UserInfoEditActivity,
				LinearLayoutManager.HORIZONTAL, false
			)
			addItemDecoration(
				RechargeItemSpaceDecoration(
					DimensionUtils.dp2px(8),
					DimensionUtils.dp2px(8)
				)
			)
			adapter = mAdapter
		}

		mAdapter?.run {
			setOnItemChildClickListener(object : OnItemChildClickListener {
				override fun onItemChildClick(
					adapter: BaseQuickAdapter<*, *>,
					view: View,
					position: Int
				) {
					// Every tap on the strip is ignored during an album upload.
					if (isPhotoActionInProgress) {
						return
					}
					val info = mAdapter?.data?.get(position) ?: return
					if (view.id == R.id.imgClose) {
						// The close button deletes only real photos, and the image opens the
						// picker only on the add-slot, after the count is checked against the cap
						// again.
						if (info.type == 1) {
							mAdapter?.getItemOrNull(position)?.let { userPhotoBean ->
								delPhoto(userPhotoBean)
							}
						}
					} else if (view.id == R.id.img) {
						if (info.type == 0) {
							val alreadySelectedCount = contentPhotos(mAdapter?.data ?: emptyList()).size
							if (alreadySelectedCount >= MAX_PHOTO_COUNT) {
								ToastUtils.show("超过10张图片,请先删除一张")
							} else {
								uploadPhoto()
							}
						}
					}
				}
			})
		}
		binding?.rightLayout?.clickWithTrigger {
			selectGender()
		}
		updateUser()
	}


	/**
	 * Cache files are deleted before super.onDestroy; the EventBus registration from onCreated is
	 * undone here.
	 */
	override fun onDestroy() {
		pendingAvatarCropOutput?.delete()
		pendingAvatarCropOutput = null
		retainedAvatarPreviewFiles.forEach(File::delete)
		retainedAvatarPreviewFiles.clear()
		super.onDestroy()
		EventBus.getDefault().unregister(this)
		mExitRoomCommDialog?.dismiss()
		mExitRoomCommDialog = null
		CustomDialogManager.cancel()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onModifyNickName(event: ModifyNIckNameEvent) {
		// A name is rejected only if it contains all three characters; any one or two of them are
		// allowed.
		if (!TextUtils.isEmpty(event.name)
			&& listOf("收", "银", "台").all { event.name.contains(it) }) {
			AppHandlerUtil.getMainHandler().post {
				ToastUtils.showCenter("不可同时用“收、银、台“字样")
			}
			return
		}
		// The label is updated from the server's returned user info, not from the event text.
		viewModel.updateUserInfo(hashMapOf("name" to event.name), {
			ToastUtils.show(getString(R.string.update_successful))
			binding?.apply {
				textSecond.text = it.userInfo?.name
			}
		}, {
			ToastUtils.show(it.errorMessage)
		})
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onModifySignature(event: ModifySignatureEvent) {
		viewModel.updateUserInfo(hashMapOf("slogan" to event.name), {
			ToastUtils.show(getString(R.string.update_successful))
			binding?.apply {
				withRedTextFourth.setContent(it.userInfo?.slogan)
			}
		}, {
			ToastUtils.show(it.errorMessage)
		})
	}

	/**
	 * Any playing clip is stopped whenever the screen leaves the foreground.
	 */
	override fun onPause() {
		super.onPause()
		//中断播放
		if (AudioPlayer.getInstance().isPlaying()) {
			AudioPlayer.getInstance().stopPlay()
		}
	}
}
