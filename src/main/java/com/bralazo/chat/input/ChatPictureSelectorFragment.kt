/*
 * Shows a horizontal strip of device images inside the chat input panel, sized to the soft
 * keyboard's height, and turns picked images into uploads. Media is loaded through the picture
 * library's loader or the config's data engine, either all at once or page by page, and the
 * results pass through the handle* methods into SelectPictureImageAdapter. Checking an item
 * records it in the static SelectorConfig selection; the send button compresses those images, then
 * uploads them one after another and reports each to mOnSelectImageListener. The album and camera
 * buttons open separate pickers whose results are uploaded right away. The selection is cleared on
 * onStop and when a send starts uploading.
 */
package com.bralazo.chat.input

import android.annotation.SuppressLint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.base.DataActivity
import cn.calravio.common.extension.applicationScope
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.kpswitch.util.KeyboardUtil
import cn.calravio.common.permission.PermissionManager
import cn.calravio.common.permission.PermissionUtil
import cn.calravio.common.pictureselector.GlideEngine
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bralazo.chat.R
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.luck.picture.lib.loader.IBridgeMediaLoader
import com.luck.picture.lib.loader.LocalMediaLoader
import com.luck.picture.lib.loader.LocalMediaPageLoader
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.permissions.PermissionResultCallback
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.SdkVersionUtils
import com.luck.picture.lib.widget.RecyclerPreloadView
import com.luck.picture.lib.widget.SlideSelectTouchListener
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatPictureSelectorFragment : PictureCommonFragment() {
    private var mRootLayout: ConstraintLayout? = null
    private var mRecycler: RecyclerPreloadView? = null
    /**
     * Holds the loaded media list; its items' isChecked flags mirror membership in
     * SelectorConfig's selection.
     */
    private var mAdapter: SelectPictureImageAdapter? = null

    /**
     * is memory recycling
     */
    private var isMemoryRecycling = false
    /**
     * Read and reset by removePageCameraRepeatData; this class only ever assigns it false.
     */
    private var isCameraCallback = false
    private var mDragSelectTouchListener: SlideSelectTouchListener? = null
    private val currentPosition = -1
    /**
     * Gap in pixels used by the item decoration in initRecycler.
     */
    private val itemDecoration =
        SizeUtils.dp2px(6f)
    private var tvDataEmpty: TextView? = null
    private var tvSendImage: TextView? = null
    private var tvOpenAlbum: TextView? = null
    private var tvOpenCamera: TextView? = null
    private var llEmptyView: LinearLayout? = null
    /**
     * Makes sure selectorConfig exists from construction, before the base class or onViewCreated
     * reads it.
     */
    init {
        if (selectorConfig == null) {
            selectorConfig = SelectorProviders.getInstance().selectorConfig
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onDestroyView() {
        super.onDestroyView()
        mDragSelectTouchListener?.stopAutoScroll()
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun getResourceId(): Int {
        return R.layout.cust_ps_fragment_selector
    }

    override fun onFragmentResume() {
        // Calls the base class's key listener setup on every resume, so the root view gets it
        // again after the fragment returns.
        setRootViewKeyListener(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reStartSavedInstance(savedInstanceState)
        selectorConfig.imageEngine = GlideEngine.createGlideEngine()
        selectorConfig.compressFileEngine = ImageFileCompressEngine()

        mRootLayout = view.findViewById(R.id.fragment_container)
        // This cast requires the root's layout params to be RelativeLayout.LayoutParams; any other
        // parent layout throws ClassCastException here.
        val rootViewParams = mRootLayout?.layoutParams as RelativeLayout.LayoutParams
        rootViewParams.width = ScreenUtils.getAppScreenWidth()
        // Sizing the panel to the app screen width and the stored keyboard height lets it fill the
        // space the soft keyboard took.
        rootViewParams.height = KeyboardUtil.getKeyboardHeight(context)
        mRootLayout?.layoutParams = rootViewParams
        isMemoryRecycling = savedInstanceState != null
        tvDataEmpty = view.findViewById(R.id.tv_data_empty)
        tvSendImage = view.findViewById(R.id.tvSendImage)
        tvOpenAlbum = view.findViewById(R.id.tvOpenAlbum)
        tvOpenCamera = view.findViewById(R.id.tvOpenCamera)
        llEmptyView = view.findViewById(R.id.llEmptyView)

        tvOpenAlbum?.clickWithTrigger{
            // With storage access the album opens at once; otherwise it opens only from the grant
            // callback, and a denial shows the required-permission dialog.
            if (PermissionUtil.hasRadStoragePermission()) {
                openAlbum()
            } else {
                PermissionManager.getInstance()
                    .requestRadStoragePermission(activity,
                        object : cn.calravio.common.permission.PermissionResultCallback {
                            override fun onGranted() {
                                openAlbum()
                            }

                            override fun onDenied() {
                                PermissionManager.getInstance()
                                    .showNecessaryAuthorizePermissionDialog(activity, "存储权限")
                            }
                        })
            }
        }

        tvOpenCamera?.clickWithTrigger{
            // Same grant-or-request flow as the album button, using the camera permission.
            if (PermissionUtil.hasCameraPermission()) {
                openCamera()
            } else {
                PermissionManager.getInstance()
                    .requestOnlyCameraPermission(activity, object : cn.calravio.common.permission.PermissionResultCallback {
                        override fun onGranted() {
                            openCamera()
                        }

                        override fun onDenied() {
                            PermissionManager.getInstance().showNecessaryAuthorizePermissionDialog(activity,
                                "相机权限")
                        }
                    })
            }
        }
        tvSendImage?.clickWithTrigger {
            // Sending needs at least one checked image; with zero selected only a toast is shown
            // and nothing is compressed.
            if (SelectorConfig.selectCount == 0) {
                ToastUtils.show("请选择图片")
                return@clickWithTrigger
            }
            // Clears the checked flags before the send, because setCompress soon clears the
            // SelectorConfig selection they mirror.
            mAdapter?.data?.forEach {
                it.isChecked = false
            }
            (activity as? DataActivity)?.showLoading()
            // Hands over SelectorConfig.selectedResult; setCompress compresses what it can and
            // then uploads the whole list in order.
            setCompress(SelectorConfig.selectedResult)
        }

        // The empty view is visible only while storage access is missing; once permission is
        // granted, loadImage hides it and builds the list.
        llEmptyView?.clickWithTrigger {
            PermissionManager.getInstance()
                .requestRadStoragePermission(RunningActivityManager.getTopActivity(),
                    object : cn.calravio.common.permission.PermissionResultCallback {
                        override fun onGranted() {
                            loadImage(view)
                        }

                        override fun onDenied() {
                            PermissionManager.getInstance().showNecessaryAuthorizePermissionDialog(
                                RunningActivityManager.getTopActivity(),
                                "存储权限"
                            )
                        }
                    })
        }


        if (selectorConfig == null) {
            selectorConfig = SelectorProviders.getInstance().selectorConfig
        }
        if (selectorConfig != null && selectorConfig.imageEngine == null) {
            selectorConfig.imageEngine = GlideEngine.createGlideEngine()
        }
        setSendImageClickable()
        // Without storage permission no loader or adapter is created yet, so the empty view stays
        // up until the user taps it and grants access.
        if (PermissionUtil.hasRadStoragePermission()) {
            loadImage(view)
        } else {
            llEmptyView?.visibility = View.VISIBLE
        }
    }

    /**
     * Receives the upload outcomes: onOpenAlbum and onOpenCamera for picker results, and
     * onSendImage for each image sent from the strip.
     */
    var mOnSelectImageListener: InputLayout.onSelectImageListener? = null

    fun setSelectImageListener(listener: InputLayout.onSelectImageListener?) {
        mOnSelectImageListener = listener
    }

    private fun setSendImageClickable() {
        // Example: 0 selected gives alpha 0.3 and no clicks; 1 to 9 selected gives full alpha and
        // clickable.
        val enable = SelectorConfig.selectCount > 0
        tvSendImage?.alpha = if (enable) 1.0f else 0.3f
        tvSendImage?.isClickable = enable
    }

    private fun initRecycler(view: View) {
        mRecycler = view.findViewById(R.id.recycler)
        // Only the first item gets a left gap, and every item gets a right gap, so each pair of
        // neighbours is exactly one itemDecoration apart with the same margin at both ends.
        mRecycler?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // 设置左右间距
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = itemDecoration
                }
                outRect.right = itemDecoration
            }
        })
        mRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mAdapter = SelectPictureImageAdapter()
        mRecycler?.adapter = mAdapter
        // Only taps on the llCheck child toggle selection; other child clicks are ignored.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter?.data?.get(position)
            if (item != null && view.id == R.id.llCheck) {
                // Example: with 9 already selected, checking a tenth shows the limit toast, but
                // unchecking one of the 9 still goes through because its isChecked is true.
                if (SelectorConfig.selectCount >= 9 && !item.isChecked) {
                    ToastUtils.show("一次最多只能选择9张")
                    return@setOnItemChildClickListener
                }
                val isChecked = !item.isChecked
                if (isChecked) {
                    // The static selection is updated first, so selectCount is current when
                    // setSendImageClickable runs below.
                    SelectorConfig.addSelectResult(item)
                } else {
                    SelectorConfig.removeSelectResult(item)
                }
                mAdapter?.data?.get(position)?.isChecked = isChecked
                // Checking refreshes one row; unchecking refreshes the whole list.
                if (isChecked) {
                    mAdapter?.notifyItemChanged(position)
                } else {
                    mAdapter?.notifyDataSetChanged()
                }
                setSendImageClickable()
            }
        }
    }

    /**
     * Order matters: the loader must exist and the recycler and adapter be built before any data
     * arrives for setAdapterData or handleMoreMediaData.
     */
    fun loadImage(view: View) {
        llEmptyView?.visibility = View.GONE
        onCreateLoader()
        initRecycler(view)
        if (isMemoryRecycling) {
            recoverSaveInstanceData()
        } else {
            requestLoadData()
        }
    }

    private fun requestLoadData() {
        // If the library's read check for the current choose mode passes, loading starts at once;
        // otherwise the explanation is shown and a permission request is made.
        if (PermissionChecker.isCheckReadStorage(selectorConfig.chooseMode, context)) {
            beginLoadData()
        } else {
            val readPermissionArray = PermissionConfig.getReadPermissionArray(
                appContext, selectorConfig.chooseMode)
            onPermissionExplainEvent(true, readPermissionArray)
            // A configured onPermissionsEventListener takes over the request through
            // onApplyPermissionsEvent with event -1; otherwise the library's PermissionChecker
            // asks directly.
            if (selectorConfig.onPermissionsEventListener != null) {
                onApplyPermissionsEvent(-1, readPermissionArray)
            } else {
                PermissionChecker.getInstance().requestPermissions(this, readPermissionArray,
                    object : PermissionResultCallback {
                        override fun onGranted() {
                            beginLoadData()
                        }

                        override fun onDenied() {
                            handlePermissionDenied(readPermissionArray)
                        }
                    })
            }
        }
    }

    private fun beginLoadData() {
        // Hides any permission explanation before loading; sandbox-only mode reads just the app's
        // own directory instead of every album.
        onPermissionExplainEvent(false, null)
        if (selectorConfig.isOnlySandboxDir) {
            loadOnlyInAppDirectoryAllMediaData()
        } else {
            loadAllAlbumData()
        }
    }

    override fun onApplyPermissionsEvent(event: Int, permissionArray: Array<String>) {
        // Event -1 is the code requestLoadData uses for the custom listener; its result either
        // starts loading or goes to handlePermissionDenied. Other events go to the base class.
        if (event == -1) {
            selectorConfig.onPermissionsEventListener.requestPermission(
                this, permissionArray
            ) { permissionArray, isResult ->
                if (isResult) {
                    beginLoadData()
                } else {
                    handlePermissionDenied(permissionArray)

                }
            }
        } else {
            super.onApplyPermissionsEvent(event, permissionArray)
        }
    }

    override fun onCreateLoader() {
        val loaderFactory = selectorConfig.loaderFactory
        // A loader factory in the config has priority and must return a loader, or a
        // NullPointerException is thrown; otherwise the page strategy picks the paged loader over
        // the all-at-once loader.
        if (loaderFactory != null) {
            mLoader = loaderFactory.onCreateLoader() ?: throw NullPointerException(
                "No available " + IBridgeMediaLoader::class.java + " loader found")
        } else {
            mLoader = if (selectorConfig.isPageStrategy) LocalMediaPageLoader(appContext,
                selectorConfig
            ) else LocalMediaLoader(appContext, selectorConfig)
        }
    }

    fun loadAllAlbumData() {
        val loaderDataEngine = selectorConfig.loaderDataEngine
        // A custom data engine never preloads, so it passes false; the default loader may start
        // the first page request before the folder list is back.
        if (loaderDataEngine != null) {
            loaderDataEngine.loadAllAlbumData(context) { folders ->
                handleAllAlbumData(
                    false,
                    folders
                )
            }
        } else {
            val isPreloadPageFirstData = preloadPageFirstData()
            mLoader.loadAllAlbum { folders ->
                handleAllAlbumData(
                    isPreloadPageFirstData,
                    folders
                )
            }
        }
    }

    private fun preloadPageFirstData(): Boolean {
        // The first-page preload runs only with both the page strategy and isPreloadFirst; it uses
        // a placeholder folder with bucketId -1 as the current folder, the same id showDataNull
        // treats as the all-media album.
        if (selectorConfig.isPageStrategy && selectorConfig.isPreloadFirst) {
            val allLocalMediaFolder = LocalMediaFolder()
            allLocalMediaFolder.bucketId = -1
            selectorConfig.currentLocalMediaFolder = allLocalMediaFolder
            loadFirstPageMediaData(allLocalMediaFolder.bucketId)
            return true
        }
        return false
    }


    /**
     * Callbacks may arrive after the activity is gone, so nothing touches the views once it is
     * destroyed.
     */
    private fun handleAllAlbumData(isPreloadPageFirstData: Boolean, folders: List<LocalMediaFolder>) {
        if (!ActivityCompatHelper.isDestroy(activity)) {
            if (folders.isNotEmpty()) {
                var folder: LocalMediaFolder?
                if (isPreloadPageFirstData) {
                    folder = folders[0]
                    selectorConfig.currentLocalMediaFolder = folder
                } else {
                    folder = selectorConfig.currentLocalMediaFolder
                    if (folder == null) {
                        folder = folders[0]
                        selectorConfig.currentLocalMediaFolder = folder
                    }
                }
                if (selectorConfig.isPageStrategy) {
                    // With preloading the first page is already requested, so only paging is
                    // switched on; without it the first page of the chosen folder is requested
                    // now.
                    if (selectorConfig.isPreloadFirst) {
                        mRecycler?.setEnabledLoadMore(true)
                    } else {
                        loadFirstPageMediaData(folder.bucketId)
                    }
                } else {
                    setAdapterData(folder.data)
                }
            } else {
                // No Album Data
                showDataNull()
            }
        }
    }

    /**
     * Load First Page Data
     *
     * @param bucketId 当前相册id
     */
    private fun loadFirstPageMediaData(bucketId: Long) {
        // Paging restarts at page 1 with a limit of one page, e.g. pageSize 60 asks for page 1
        // with limit 60.
        mPage = 1
        mRecycler?.setEnabledLoadMore(true)
        val loaderDataEngine = selectorConfig.loaderDataEngine
        if (loaderDataEngine != null) {
            loaderDataEngine.loadFirstPageMediaData(
                context, bucketId, mPage, mPage * selectorConfig.pageSize,
                object : OnQueryDataResultListener<LocalMedia>() {
                    override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
                        handleFirstPageMedia(result, isHasMore)
                    }
                })
        } else {
            mLoader.loadPageMediaData(
                bucketId, mPage, mPage * selectorConfig.pageSize,
                object : OnQueryDataResultListener<LocalMedia>() {
                    override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
                        handleFirstPageMedia(result, isHasMore)
                    }
                })
        }
    }

    private fun handleFirstPageMedia(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
        if (!ActivityCompatHelper.isDestroy(activity)) {
            // The loader's hasMore flag decides paging; an empty first page that still has more
            // goes straight on to the next page instead of showing an empty list.
            mRecycler?.setEnabledLoadMore(isHasMore)
            if (mRecycler?.isEnabledLoadMore == true) {
                if (result.size == 0) {
                    onRecyclerViewPreloadMore()
                } else {
                    setAdapterData(result)
                }
            } else {
                setAdapterData(result)
            }
        }
    }

    private fun onRecyclerViewPreloadMore() {
        // After a state restore the next page is requested 350 ms later; normally the request is
        // immediate.
        if (isMemoryRecycling) {
            requireView().postDelayed({ loadMoreMediaData() }, 350L)
        } else {
            loadMoreMediaData()
        }
    }

    private fun loadMoreMediaData() {
        if (mRecycler?.isEnabledLoadMore == true) {
            // mPage is raised before the query, so the first call after loadFirstPageMediaData
            // asks for page 2; a missing current folder falls back to bucketId 0.
            mPage++
            val folder = selectorConfig.currentLocalMediaFolder
            val bucketId = folder?.bucketId ?: 0L
            val loaderDataEngine = selectorConfig.loaderDataEngine
            if (loaderDataEngine != null) {
                loaderDataEngine.loadMoreMediaData(
                    context,
                    bucketId,
                    mPage,
                    selectorConfig.pageSize, selectorConfig.pageSize,
                    object : OnQueryDataResultListener<LocalMedia>() {
                        override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
                            handleMoreMediaData(result, isHasMore)
                        }
                    })
            } else {
                mLoader.loadPageMediaData(
                    bucketId, mPage, selectorConfig.pageSize,
                    object : OnQueryDataResultListener<LocalMedia>() {
                        override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
                            handleMoreMediaData(result, isHasMore)
                        }
                    })
            }
        }
    }

    /**
     * Drops items already shown, appends the rest, and asks for another page at once when a batch
     * comes back empty while more remain.
     */
    private fun handleMoreMediaData(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
        if (!ActivityCompatHelper.isDestroy(activity)) {
            mRecycler?.setEnabledLoadMore(isHasMore)
            if (mRecycler?.isEnabledLoadMore == true) {
                removePageCameraRepeatData(result)
                val currentSize = result.size
                val adapterCount = mAdapter?.data?.size
                if (currentSize > 0) {
                    mAdapter?.data?.addAll(result)
                    mAdapter?.notifyItemRangeChanged(
                        adapterCount ?: 0, (mAdapter?.itemCount
                            ?: 0)
                    )
                    hideDataNull()
                } else {
                    onRecyclerViewPreloadMore()
                }
                // Fewer than 10 new items may not fill the strip enough to scroll, so onScrolled
                // is called with the current offsets to let the preload view check for more.
                if (currentSize < 10) {
                    mRecycler?.onScrolled(mRecycler?.scrollX ?: 0, mRecycler?.scrollY ?: 0)
                }
            }
        }
    }


    /**
     * Get Camera Paging again, remove duplicate data
     *
     * @param result 当前相册数据
     */
    private fun removePageCameraRepeatData(result: MutableList<LocalMedia>) {
        try {
            // Filtering runs only in page mode after a camera callback; LOCK lives in the
            // companion object, so every instance shares it.
            if (selectorConfig.isPageStrategy && isCameraCallback) {
                synchronized(LOCK) {
                    val iterator = result.iterator()
                    while (iterator.hasNext()) {
                        val repeat = mAdapter?.data?.contains(iterator.next()) == true
                        if (repeat) {
                            iterator.remove()
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        } finally {
            // The flag is reset in finally, so each camera callback filters at most one batch,
            // even when filtering throws.
            isCameraCallback = false
        }
    }

    private fun loadOnlyInAppDirectoryAllMediaData() {
        val loaderDataEngine = selectorConfig.loaderDataEngine
        if (loaderDataEngine != null) {
            loaderDataEngine.loadOnlyInAppDirAllMediaData(context) { folder ->
                handleInAppDirAllMedia(
                    folder
                )
            }
        } else {
            mLoader.loadOnlyInAppDirAllMedia { folder ->
                handleInAppDirAllMedia(
                    folder
                )
            }
        }
    }


    private fun handleInAppDirAllMedia(folder: LocalMediaFolder?) {
        if (!ActivityCompatHelper.isDestroy(activity)) {
            val sandboxDir = selectorConfig.sandboxDir
            // A null folder or empty data counts as no data and shows the empty state; otherwise
            // the folder becomes current and its items fill the adapter.
            val isHasFolderData = folder?.data?.isNotEmpty() == true
            val folderName = if (isHasFolderData) folder?.folderName else File(sandboxDir).name
            if (isHasFolderData) {
                selectorConfig.currentLocalMediaFolder = folder
                setAdapterData(folder?.data ?: ArrayList())
            } else {
                showDataNull()
            }
        }
    }


    /**
     * Restore Saved Data
     */
    private fun recoverSaveInstanceData() {
        // Zeroing the enter animation duration makes setAdapterData fill the list at once during a
        // restore.
        enterAnimationDuration = 0
        if (selectorConfig.isOnlySandboxDir) {
            handleInAppDirAllMedia(selectorConfig.currentLocalMediaFolder)
        } else {
            handleRecoverAlbumData(selectorConfig.albumDataSource)
        }
    }

    private fun handleRecoverAlbumData(folders: List<LocalMediaFolder>) {
        if (!ActivityCompatHelper.isDestroy(activity)) {
            if (folders.isNotEmpty()) {
                // The stored current folder is kept when present; otherwise the first folder is
                // used and saved back into the config.
                val currentFolder =
                    selectorConfig.currentLocalMediaFolder ?: folders[0].also {
                        selectorConfig.currentLocalMediaFolder = it
                    }
                if (selectorConfig.isPageStrategy) {
                    // In page mode the restore uses selectorConfig.dataSource as the first page
                    // and assumes more may follow, so paging stays on.
                    val result = selectorConfig.dataSource
                    handleFirstPageMedia(result, true)
                } else {
                    currentFolder.data?.let { setAdapterData(it) }
                }
            } else {
                showDataNull()
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun setAdapterData(result: ArrayList<LocalMedia>) {
        // Defers filling the list until the enter animation ends, e.g. a 250 ms duration posts
        // setAdapterDataComplete 250 ms later; 0 or less fills it now.
        getEnterAnimationDuration().let {
            if (it > 0) {
                requireView().postDelayed({ setAdapterDataComplete(result) }, it)
            } else {
                setAdapterDataComplete(result)
            }
        }
    }

    private fun setAdapterDataComplete(result: ArrayList<LocalMedia>) {
        // Zeroed after the first fill, so later page loads and restores are applied without delay.
        enterAnimationDuration = 0
        sendChangeSubSelectPositionEvent(false)
        mAdapter?.setList(result)
        // The config's kept media and album lists are emptied once the adapter has its data.
        selectorConfig.dataSource.clear()
        selectorConfig.albumDataSource.clear()
        recoveryRecyclerPosition()
        if (mAdapter != null && mAdapter?.data?.isEmpty() == true) {
            showDataNull()
        } else {
            hideDataNull()
        }
    }


    private fun recoveryRecyclerPosition() {
        // Scrolls only when currentPosition is greater than 0; the post runs after the current
        // layout pass.
        if (currentPosition > 0) {
            mRecycler?.post {
                mRecycler?.scrollToPosition(currentPosition)
                mRecycler?.lastVisiblePosition = currentPosition
            }
        }
    }


    private fun showDataNull() {
        val folder = selectorConfig.currentLocalMediaFolder
        // The empty message appears only for no current folder or the all-media folder (bucketId
        // -1); for any other folder this method changes nothing.
        val isAlbumAllEmpty = folder == null || folder.bucketId == -1L
        if (isAlbumAllEmpty) {
            if (tvDataEmpty?.visibility != View.VISIBLE) {
                tvDataEmpty?.visibility = View.VISIBLE
            }
            tvDataEmpty?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, com.luck.picture.lib.R.drawable.ps_ic_no_data, 0, 0)
            // Audio choose mode uses the audio-specific empty text; every other mode uses the
            // general one.
            val emptyTip = getString(if (selectorConfig.chooseMode
                == SelectMimeType.ofAudio()
            ) com.luck.picture.lib.R.string.ps_audio_empty else com.luck.picture.lib.R.string.ps_empty)
            tvDataEmpty?.text = emptyTip
        }
    }

    private fun hideDataNull() {
        if (tvDataEmpty?.visibility == View.VISIBLE) {
            tvDataEmpty?.visibility = View.GONE
        }
    }

    fun openAlbum() {
        val context = requireContext()
        // Each picked item starts its own upload inside the loop, so several album picks upload at
        // the same time rather than in sequence.
        pictureselectorManger.openAlbum(context, { result ->
            if (!result.isNullOrEmpty()) {
                for (media in result) {
                    // fileName is forced non-null, so a result item that is null or has no file
                    // name throws here.
                    val name = media?.fileName!!
                    // Uploads the compressed file when one exists, else the real path, else an
                    // empty path.
                    var path = media.compressPath ?: ""
                    if (TextUtils.isEmpty(path)) {
                        path = media.realPath ?: ""
                    }

                    (activity as? DataActivity)?.showLoading()
                    AliOSSUpload.updaload(name, path, {
                        mOnSelectImageListener?.onOpenAlbum(
                            it, path
                        )
                    }, { exception ->
                        tvSendImage?.postDelayed(
                            {
                                (activity as? DataActivity)?.dismissLoadingDialog()
                            },
                            500
                        )
                        ToastUtils.show(R.string.img_upload_fail)
                    })
                }
            } else {
                ToastUtils.show(getString(R.string.module_chat_selete_file))
            }
        }, { }, 2, 9, false)
    }

    fun openCamera() {
        val context = requireContext()

        // Same per-item upload as openAlbum for camera results, but an empty result shows no
        // toast.
        pictureselectorManger.takePhoto(context, { result ->
            if (!result.isNullOrEmpty()) {
                for (media in result) {
                    val name = media?.fileName!!
                    var path = media.compressPath ?: ""
                    if (TextUtils.isEmpty(path)) {
                        path = media.realPath ?: ""
                    }

                    (activity as? DataActivity)?.showLoading()
                    AliOSSUpload.updaload(name, path, {
                            mOnSelectImageListener?.onOpenCamera(
                                it, path
                            )
                        }, { exception ->
                        tvSendImage?.postDelayed(
                            {
                                (activity as? DataActivity)?.dismissLoadingDialog()
                            },
                            500
                        )
                        ToastUtils.show(R.string.img_upload_fail)
                    })
                }
            }
        }, { })
    }

    /**
     * Picker helper shared by openAlbum and openCamera.
     */
    private val pictureselectorManger = PictureselectorManger()

    override fun onStop() {
        super.onStop()
        // Leaving the screen clears the static selection and every checked mark, so a selection
        // never survives onStop.
        updaloadOver()
    }

    private fun updaloadOver() {
        SelectorConfig.clear()
        cleanSelectUI()
    }


    private fun setCompress(result: java.util.ArrayList<LocalMedia>) {
        // Maps each image path awaiting compression to its media item; the compress callback finds
        // items by that path and removes them until the map is empty.
        val compressQueue = ConcurrentHashMap<String, LocalMedia>()
        val waitCompressList: ArrayList<Uri> =
            ArrayList()
        val count = result.size
        for (i in 0 until count) {
            val media = result[i]
            val path = media.availablePath
            // Remote http paths are never compressed.
            if (!PictureMimeType.isHasHttp(path)) {
                val isCheckOriginalImage = selectorConfig.isCheckOriginalImage
                val isOriginalSkipCompress = selectorConfig.isOriginalSkipCompress
                // With the original-image option checked and original-skip enabled, no image is
                // compressed and everything is uploaded as it is.
                val isHasOriginalSkipCompress = isCheckOriginalImage && isOriginalSkipCompress
                if (!isHasOriginalSkipCompress && PictureMimeType.isHasImage(media.mimeType)) {
                    waitCompressList.add(
                        if (PictureMimeType.isContent(path)) Uri.parse(path)
                        else Uri.fromFile(
                            File(path)
                        )
                    )
                    // Only non-remote image types are queued; other files are uploaded with the
                    // rest but keep their own path.
                    compressQueue[path] = media
                }
            }
        }
        // Nothing to compress means the selection is uploaded as it is and the method returns here.
        if (compressQueue.size == 0) {
          val listJson = GsonUtils.listToJsonString(result as MutableList<LocalMedia?>?)
          uploadFilesSequentially(listJson) {
              applicationScope.launch {
                  withContext(Dispatchers.Main) {
                      (activity as? DataActivity)?.dismissLoadingDialog()
                  }
              }
          }
          return
        }
        // The engine set in onViewCreated, ImageFileCompressEngine, reports each file back with
        // the path it was queued under.
        val compressEngine = selectorConfig.compressFileEngine

        compressEngine.onStartCompress(
            appContext,
            waitCompressList
        ) { previousAvailablePath, compressFile ->
            if (!TextUtils.isEmpty(previousAvailablePath)) {
                val media: LocalMedia? = compressQueue[previousAvailablePath]
                if (media != null) {
                    // On Android Q and later the compressed path is taken only if it lies under
                    // Android/data/ or data/user/; otherwise the item keeps its earlier path but
                    // still leaves the queue.
                    if (SdkVersionUtils.isQ()) {
                        if (!TextUtils.isEmpty(compressFile)) {
                            if (compressFile!!.contains("Android/data/")
                                || compressFile.contains("data/user/")
                            ) {
                                media.compressPath = compressFile
                                media.isCompressed = !TextUtils.isEmpty(compressFile)
                                media.sandboxPath = media.compressPath
                            }
                        }
                    } else {
                        media.compressPath = compressFile
                        media.isCompressed = !TextUtils.isEmpty(compressFile)
                    }
                    // Removing the item, whether or not a usable file came back, lets the queue
                    // drain so the upload below still starts.
                    compressQueue.remove(previousAvailablePath)
                }
                // The upload begins only after the last queued image reports back; earlier
                // callbacks only update items.
                if (compressQueue.size == 0) {
                    // 压缩完成，转换LocalMedia对象json后依次上传
                    val listJson=GsonUtils.listToJsonString(result as MutableList<LocalMedia?>?)
                    uploadFilesSequentially(listJson) {
                        applicationScope.launch {
                            withContext(Dispatchers.Main) {
                                (activity as? DataActivity)?.dismissLoadingDialog()
                            }

                        }
                    }
                }
            }
        }
    }


    private fun cleanSelectUI(){
        // Clears every checked mark and refreshes the whole list, then updates the send button for
        // the now-empty selection.
        mAdapter?.data?.forEach {
            it.isChecked = false
        }
        mAdapter?.notifyDataSetChanged()
        setSendImageClickable()
    }

    private fun uploadFilesSequentially(listJson: String, onComplete: () -> Unit) {

        // Uploads run over the list decoded from the JSON, not over SelectorConfig's list, which
        // updaloadOver below clears before the first upload starts.
        val media = GsonUtils.jsonToList(listJson, LocalMedia::class.java)
        // A null or empty list finishes at once, so the loading dialog still closes.
        if (media == null || media.isEmpty()) {
            onComplete()
            return
        }
        updaloadOver()
        var currentIndex = 0

        // Each upload callback starts the next one, so images go one at a time in selection order,
        // and onComplete runs after the last callback.
        fun uploadNext() {
            if (currentIndex >= media.size) {
                onComplete()
                return
            }
            val local = media[currentIndex]
            // Forces a non-null item and file name; a missing file name throws before any upload
            // starts for that item.
            val name = local!!.fileName!!
            var path = local.compressPath ?: ""
            if (TextUtils.isEmpty(path)) {
                path = local.realPath ?: ""
            }

            AliOSSUpload.updaload(name, path, {
                // Example with 3 images: after the first upload currentIndex is 1 and the last
                // flag is false; after the third it is 3, so the flag is true.
                currentIndex++
                mOnSelectImageListener?.onSendImage(
                    it,
                    path,
                    currentIndex == media.size
                )
                uploadNext()
            }, { exception ->
                ToastUtils.show(R.string.img_upload_fail)
                // A failed upload still advances and reports an empty URL with the same last flag,
                // so one failure does not stop the images after it.
                currentIndex++
                mOnSelectImageListener?.onSendImage(
                    "",
                    path,
                    currentIndex == media.size
                )
                uploadNext()
            })
        }

        // 从第一张开始上传
        uploadNext()
    }



    override fun handlePermissionSettingResult(permissions: Array<String>) {
        onPermissionExplainEvent(false, null)
        // The request counts as a camera request when its first permission matches the library's
        // first camera permission.
        val hasCamera =
            permissions.isNotEmpty() && TextUtils.equals(
                permissions[0],
                PermissionConfig.CAMERA[0]
            )
        // The custom permission listener, when configured, decides whether access is granted;
        // otherwise the system permission check decides.
        val isGranted: Boolean = if (selectorConfig.onPermissionsEventListener != null) {
            selectorConfig.onPermissionsEventListener
                .hasPermissions(this, permissions)
        } else {
            PermissionChecker.isCheckSelfPermission(context, permissions)
        }
        if (isGranted) {
            if (hasCamera) {
                openSelectedCamera()
            } else {
                beginLoadData()
            }
        } else {
            // A camera refusal only shows a toast; a storage refusal shows a toast and closes the
            // fragment through onKeyBackFragmentFinish.
            if (hasCamera) {
                com.luck.picture.lib.utils.ToastUtils.showToast(context, getString(com.luck.picture.lib.R.string.ps_camera))
            } else {
                com.luck.picture.lib.utils.ToastUtils.showToast(context, getString(com.luck.picture.lib.R.string.ps_jurisdiction))
                onKeyBackFragmentFinish()
            }
        }
        // The library's pending request record is reset to empty after every settings result,
        // granted or not.
        PermissionConfig.CURRENT_REQUEST_PERMISSION = arrayOf()
    }

    companion object {
        val TAG: String = ChatPictureSelectorFragment::class.java.getSimpleName()

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): ChatPictureSelectorFragment {
            val fragment = ChatPictureSelectorFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

        private val LOCK = Any()
    }

}
