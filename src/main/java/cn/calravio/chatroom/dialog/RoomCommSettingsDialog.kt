/*
 * Bottom-anchored, full-screen dialog that edits one room setting, picked by viewType: 0 name, 1
 * set password, 2 welcome text, 3 background, 4 enter a password to join, 5 topic. The caller sets
 * the public fields before showing it, and onSaveInstanceState and onCreate carry them across a
 * recreation. onViewCreated reveals the section for the chosen viewType and wires its inputs, and
 * the save button or password completion sends a roomSet or roomTopicSet request through
 * ChatViewModel. The LiveData observers then post a RoomSetEvent and dismiss on success, while
 * viewType 4 posts an EnterRoomEvent directly.
 */
package cn.calravio.chatroom.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogCommSettingsBinding
import cn.calravio.chatroom.entity.RoomBackGround
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.event.EnterRoomEvent
import cn.calravio.chatroom.event.RoomSetEvent
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.EdgeToEdgeExt
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.view.edittext.VerificationCodeView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomCommSettingsDialog : DataBindingDialogFragment<DialogCommSettingsBinding>() {

    /**
     * Extra dismiss callback supplied by the caller, invoked from onDismiss after the fragment's
     * own dismissal handling.
     */
    private var listener: DialogInterface.OnDismissListener ?= null

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        this.listener = listener
    }

    val chatViewModel by viewModel<ChatViewModel>()

    var roomId: String?=null
    var roomName: String?=null
    var roomInfo: RoomInfo?=null
    var title: String?=null
    var deftext: String?=null
    /**
     * Selects which settings section onViewCreated shows and how the save button and roomSet
     * result are handled; a value with no matching branch shows no section.
     */
    var viewType: Int?=null

    var identity = ""

    /**
     * Kept as a field so the roomSet observer can put the submitted password into the RoomSetEvent
     * after the request returns.
     */
    var roomPassword = ""

    /**
     * Filled from the welcome input when save is pressed, and read later by the roomSet observer
     * for the event payload.
     */
    private var welcomeWords = ""

    private var roomBgAdapter : BaseQuickAdapter<RoomBackGround, BaseViewHolder>?=null
    var roomBgList : MutableList<RoomBackGround>?=null
    /**
     * Position in roomBgList last tapped by the user; -1 means nothing has been tapped yet.
     */
    private var bgSelectIndex = -1

    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    override val mlayoutId: Int
        get() = R.layout.dialog_comm_settings

    /**
     * Restores the fields written by onSaveInstanceState, so a recreated dialog keeps the same
     * mode and inputs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从savedInstanceState恢复数据，避免内存重启后丢失
        savedInstanceState?.let {
            roomId = it.getString("roomId")
            roomName = it.getString("roomName")
            roomInfo = it.getParcelable("roomInfo")
            // The key is only written when viewType was non-null, so checking for it keeps a null
            // viewType null instead of turning it into 0 through getInt's default.
            if (it.containsKey("viewType")) {
                viewType = it.getInt("viewType")
            }
            identity = it.getString("identity") ?: ""
            deftext = it.getString("deftext")
            roomPassword = it.getString("roomPassword") ?: ""
            welcomeWords = it.getString("welcomeWords") ?: ""
            // Falls back to -1, meaning no background was picked.
            bgSelectIndex = it.getInt("bgSelectIndex", -1)
            title = it.getString("title")
        }
    }

    /**
     * Runs the caller's listener only after the fragment's own dismiss handling has finished.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss(dialog)
    }

    /**
     * Re-installs the insets listener on each resume and asks for a fresh inset pass, so the
     * padding is recomputed whenever the dialog returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        
        binding?.root?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                // 动态计算顶部 padding
                val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    .takeIf { it > 0 }
                    ?: ViewCompat.getRootWindowInsets(requireActivity().window.decorView)
                        ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top
                    ?: 0

                // The status-bar height is reduced by how far the root already sits below the top
                // of the screen; for example, an 80px inset with the root at y=0 gives 80px of
                // padding, and with the root at y=80 it gives 0.
                val location = IntArray(2)
                v.getLocationOnScreen(location)

                // 使用 coerceAtLeast(0) 确保不会出现负 padding
                val neededTop = (topInset - location[1]).coerceAtLeast(0)

                // Bottom padding matches the navigation-bar height, so content stays clear of the
                // transparent nav bar.
                val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

                // setPadding is skipped when the values already match, so repeated inset passes do
                // not trigger another layout.
                if (v.paddingTop != neededTop || v.paddingBottom != bottomInset) {
                    v.setPadding(v.paddingLeft, neededTop, v.paddingRight, bottomInset)
                }
                insets
            }
            // Forces an inset dispatch now, since the listener otherwise waits for the next system
            // inset change.
            ViewCompat.requestApplyInsets(root)
        }
        
        // Window styling needs the dialog window, which exists only while the fragment is
        // attached.
        if (isAdded) {
            dialog?.window?.let { window ->
                // 设置状态栏为透明
                window.statusBarColor = Color.TRANSPARENT
                // 强制设置导航栏为透明
                EdgeToEdgeExt.setNavigationBarBackground(window, Color.TRANSPARENT)
                // navigationBarDividerColor exists only from API 28 (P) onward.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    window.navigationBarDividerColor = Color.TRANSPARENT
                }
                // 设置导航栏和状态栏图标颜色为白色
                val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
                windowInsetsController?.apply {
                    isAppearanceLightStatusBars = false  // 状态栏图标为白色（明亮模式为false）
                    isAppearanceLightNavigationBars = false  // 导航栏图标为白色（明亮模式为false）
                }
            }
        }
    }

    /**
     * Writes every caller-set field so that onCreate can rebuild the same dialog after process
     * death.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存数据到outState，避免内存重启后丢失
        outState.putString("roomId", roomId)
        outState.putString("roomName", roomName)
        outState.putParcelable("roomInfo", roomInfo)
        // Bundle cannot hold a null Int, so viewType is only written when present.
        viewType?.let { outState.putInt("viewType", it) }
        outState.putString("identity", identity)
        outState.putString("deftext", deftext)
        outState.putString("roomPassword", roomPassword)
        outState.putString("welcomeWords", welcomeWords)
        outState.putInt("bgSelectIndex", bgSelectIndex)
        outState.putString("title", title)
    }

    /**
     * Turns the dialog window into an undimmed, transparent, full-screen surface anchored at the
     * bottom; this runs on each start because the window attributes are applied to the live
     * window.
     */
    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        val window = dialog?.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        params?.dimAmount = 0f // 窗口后面的背景不变暗
        params?.gravity = Gravity.BOTTOM // 放到底部
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setAttributes(params)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title comes from the caller, except in viewType 5, which overwrites it below, and
        // viewTypes 1 and 4, which hide it.
        binding?.title?.text = title

        // In the join-with-password mode, backing out still posts an EnterRoomEvent, using an
        // empty password.
        binding?.btnBack?.setOnClickListener {
            if (viewType == 4){
                EventBus.getDefault().post(
                    EnterRoomEvent(
                        mutableMapOf(
                            "password" to ""
                        )
                    )
                )
            }
            dismiss()
        }

        when(viewType){
            0 ->{
                // The clear button empties the field, which runs afterTextChanged and so disables
                // save and resets the counter.
                binding?.delete?.setOnClickListener {
                    binding?.inputRoomName?.setText("")
                }

                binding?.settingRoomName?.visibility = View.VISIBLE

                binding?.inputRoomName?.addTextChangedListener(object : TextWatcher{
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val text = s.toString()
                        // The confirm button btnSave is enabled only while the field has text. For
                        // example, 5 characters shows "5/13".
                        if (text.isNotEmpty()) {
                            binding?.btnSave?.isEnabled = true
                            binding?.textLength?.text = "${text.length}/13"

                            binding?.delete?.visibility = View.VISIBLE
                        } else {
                            binding?.btnSave?.isEnabled = false
                            binding?.textLength?.text = "0/13"

                            binding?.delete?.visibility = View.INVISIBLE
                        }

                    }

                })


            }

            1 ->{
                binding?.roomPasswordLayout?.visibility = View.VISIBLE
                binding?.title?.visibility = View.GONE
                binding?.btnSave?.visibility = View.GONE
                // No save button in this mode: finishing the code entry submits the password at
                // once.
                binding?.passwordCodeView?.firstRequestFocus()
                binding?.passwordCodeView?.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener{
                    override fun onTextChange(view: View?, content: String?) {
                    }

                    // The code is stored before the request so the roomSet observer can report the
                    // same password.
                    override fun onComplete(view: View?, content: String?) {
                        if (content != null) {
                            roomPassword = content
                            setRoomPsw(content)
                        }
                    }

                })
            }

            // Join mode: it collects a password and hands it off through EnterRoomEvent, with no
            // roomSet call and no dismiss here.
            4 ->{
                binding?.roomPasswordLayout?.visibility = View.VISIBLE
                binding?.roomPswTopTextSubTitle?.text = "请输入房间密码"
                binding?.title?.visibility = View.GONE
                binding?.btnSave?.visibility = View.GONE
                binding?.passwordCodeView?.apply {
                    firstRequestFocus()
                    // The keyboard is shown after a 300ms delay, giving the focused code view time
                    // to attach before the input method is asked to open.
                    postDelayed({
                        showSoftKeyBroad()
                    }, 300)
                }
                binding?.passwordCodeView?.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener{
                    override fun onTextChange(view: View?, content: String?) {
                    }

                    // The keyboard is hidden before the event is posted; the dialog itself stays
                    // open here.
                    override fun onComplete(view: View?, content: String?) {
                        if (content != null) {
                            binding?.passwordCodeView?.hidSoftKeyBroad()
                            EventBus.getDefault().post(
                                EnterRoomEvent(
                                    mutableMapOf(
                                        "password" to content
                                    )
                                )
                            )
                        }
                    }

                })
            }

            2 ->{
                binding?.settingWelcome?.visibility = View.VISIBLE
                // Posted so that settingWelcome has been laid out and its width is known when the
                // touch area is enlarged.
                binding?.settingWelcome?.post {
                    // 把输入框的点击区域向下扩展到容器宽度
                    expandTouchArea(
                        binding?.inputWelcome!!, 0,
                        binding?.settingWelcome?.width ?: 0, 0, 0)
                }

                // The default text is set before the watcher is attached, so it does not update
                // the counter or enable save.
                if (deftext != null) {
                    binding?.inputWelcome?.setText(deftext)
                }

                binding?.inputWelcome?.addTextChangedListener(object : TextWatcher{
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val text = s.toString()
                        if (text.isNotEmpty()) {
                            binding?.btnSave?.isEnabled = true
                            binding?.lengthSize?.text = "${text.length}/140"
                        } else {
                            binding?.btnSave?.isEnabled = false
                            binding?.lengthSize?.text = "0/140"
                        }

                    }

                })


            }

            // Background picker: a three-column grid filled from the roomBackground response, with
            // save enabled only by tapping an item.
            3 ->{
                binding?.roomBackgroundLayout?.visibility = View.VISIBLE

                binding?.bgRoomRecyclerView?.layoutManager = GridLayoutManager(requireActivity(), 3, RecyclerView.VERTICAL, false)

                // A new list is created each time the view is built, and the observer then fills
                // it in place.
                roomBgList = mutableListOf()

                // The observer is tied to the fragment lifecycle, so it fires only once the
                // fragment is started, after roomBgAdapter below has been assigned.
                chatViewModel.roomBackground.observe(this){
                    roomBgList?.clear()
                    roomBgList?.addAll(it?.list ?: mutableListOf())

                    // Marks the entry whose name matches the room's current background, so it
                    // shows as selected; this neither sets bgSelectIndex nor enables save.
                    roomBgList?.forEach {
                        val bgName = roomInfo?.backgroundName ?: ""
                        if (bgName == it.name){
                            it.select = true
                        }
                    }

                    roomBgAdapter?.notifyDataSetChanged()
                }

                // Items show a rounded thumbnail and a check mark that is visible only for entries
                // flagged select.
                roomBgAdapter = object : BaseQuickAdapter<RoomBackGround, BaseViewHolder>(
                    R.layout.item_room_bg, roomBgList){
                    override fun convert(holder: BaseViewHolder, item: RoomBackGround) {
                        val bgImg = holder.getView<ImageView>(R.id.bgRoomImg)
                        val selectImg = holder.getView<ImageView>(R.id.selectImg)
                        if (item.select){
                            selectImg.visibility = View.VISIBLE
                        }else{
                            selectImg.visibility = View.INVISIBLE
                        }
                        GlideUtils.loadRoundImage(requireActivity(), item.imgUrl, 6, bgImg, 108f, 164f, R.drawable.moudule_chart_room_load_image_placeholder_black)
                    }

                }

                // Single selection: the code finds the flagged entry (the last one if several are
                // flagged), clears it and refreshes that row, then flags and refreshes the tapped
                // row. Tapping the already selected item clears it and sets it again, so it stays
                // selected.
                roomBgAdapter?.setOnItemClickListener { adapter, view, position ->
                    var lastSelectIndex = -1
                    roomBgList?.forEachIndexed { index, bg ->
                        if (bg.select){
                            lastSelectIndex = index
                        }
                    }
                    if (lastSelectIndex != -1){
                        roomBgList?.let {
                            it[lastSelectIndex].select = false
                            roomBgAdapter?.notifyItemChanged(lastSelectIndex)
                        }
                    }
                    roomBgList?.get(position)?.let {
                        if (!it.select){
                            it.select = true
                        }
                    }
                    roomBgAdapter?.notifyItemChanged(position)

                    // Save becomes available only after a tap, so the preselected current
                    // background cannot be submitted unchanged.
                    binding?.btnSave?.isEnabled = true

                    // Read by the save click and the roomSet observer to find the chosen name and
                    // image URL.
                    bgSelectIndex = position
                }

                binding?.bgRoomRecyclerView?.adapter = roomBgAdapter

                // Starts the background list request; the result arrives through the
                // roomBackground LiveData observed above.
                chatViewModel.roomBackground(mutableMapOf(), {}, {}, {},{})
            }

            5 ->{
                binding?.title?.text = "编辑房间话题"
                binding?.settingSubject?.visibility = View.VISIBLE

                // The watcher is attached before the stored topic content is filled in, so that
                // setText updates the counter and enables save when the content is non-empty.
                binding?.inputSubject?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val text = s.toString()
                        if (text.isNotEmpty()) {
                            binding?.btnSave?.isEnabled = true
                            binding?.lengthSizeSubject?.text = "${text.length}/300"
                        } else {
                            binding?.btnSave?.isEnabled = false
                            binding?.lengthSizeSubject?.text = "0/300"
                        }
                    }

                })

                binding?.subjectName?.setText(roomInfo?.topicTitle)
                
                binding?.inputSubject?.setText(roomInfo?.topicContent)

            }

        }

        // Any API error is shown as a toast, whatever the mode, and the dialog stays open.
        chatViewModel.apiError.observe(this){
            ToastUtils.show(it.errorMessage)
        }

        // Topic saves only close the dialog in mode 5; no event is posted for them.
        chatViewModel.roomTopicSet.observe(this){
            if (viewType == 5) {
                dismiss()
            }
        }

        // One observer serves modes 0 to 3 and picks the event payload from viewType; mode 4 never
        // calls roomSet and has no branch.
        chatViewModel.roomSet.observe(this){
            // A null response or a ret other than true counts as failure, so no event is posted
            // and the dialog stays open.
            val success = it?.ret == true
            when(viewType) {
                0 -> {
                    if (success) {
                        EventBus.getDefault().post(
                            RoomSetEvent(
                                mutableMapOf(
                                    "name" to (binding?.inputRoomName?.text?.toString() ?: "")
                                )
                            )
                        )
                        dismiss()
                    }
                }

                1 -> {
                    if (success) {
                        EventBus.getDefault().post(
                            RoomSetEvent(
                                mutableMapOf(
                                    "password" to roomPassword
                                )
                            )
                        )
                        dismiss()
                    }
                }

                2 -> {
                    if (success) {
                        EventBus.getDefault().post(
                            RoomSetEvent(
                                mutableMapOf(
                                    "welcomeWords" to welcomeWords
                                )
                            )
                        )
                        dismiss()
                    }
                }

                // The name and URL are read again from roomBgList at bgSelectIndex, which is the
                // item tapped before save.
                3 -> {
                    if (success) {
                        EventBus.getDefault().post(
                            RoomSetEvent(
                                mutableMapOf(
                                    "backgroundName" to (roomBgList?.get(bgSelectIndex)?.name ?: ""),
                                    "background" to (roomBgList?.get(bgSelectIndex)?.imgUrl ?: "")
                                )
                            )
                        )
                        dismiss()
                    }
                }
            }
        }

        // Builds the request for the active mode; roomId must be set by the caller because it is
        // force-unwrapped here. Modes 1 and 4 hide this button, and mode 1 submits through
        // setRoomPsw instead.
        binding?.btnSave?.setOnClickListener {
            when(viewType){
                0 ->{
                    val nickname = binding?.inputRoomName?.text?.toString() ?: ""
                    chatViewModel.roomSet(mutableMapOf(
                        "roomId" to roomId!!,
                        "name" to nickname
                    ),{},{},{},{})
                }

                2 ->{
                    welcomeWords = binding?.inputWelcome?.text?.toString() ?: ""
                    chatViewModel.roomSet(mutableMapOf(
                        "roomId" to roomId!!,
                        "welcomeWords" to welcomeWords
                    ),{},{},{},{})
                }

                3 ->{
                    welcomeWords = binding?.inputWelcome?.text?.toString() ?: ""
                    chatViewModel.roomSet(mutableMapOf(
                        "roomId" to roomId!!,
                        "backgroundName" to (roomBgList?.get(bgSelectIndex)?.name ?: ""),
                        "background" to (roomBgList?.get(bgSelectIndex)?.imgUrl ?: ""),
                    ),{},{},{},{})
                }

                // Topic title and content go to roomTopicSet, whose observer above handles the
                // dismiss.
                5 ->{
                    val topicTitle = binding?.subjectName?.text?.toString() ?: ""
                    val topicContent = binding?.inputSubject?.text?.toString() ?: ""
                    chatViewModel.roomTopicSet(mutableMapOf(
                        "roomId" to roomId!!,
                        "topicTitle" to topicTitle,
                        "topicContent" to topicContent
                    ),{},{},{},{})
                }
            }
        }


    }

    /**
     * Enlarges the view's clickable region by the given pixel amounts on each side, through a
     * TouchDelegate on its parent; for example, a hit rect spanning 100 to 200 vertically with
     * bottom=1080 becomes 100 to 1280.
     */
    fun expandTouchArea(view: View, top: Int, bottom: Int, left: Int, right: Int) {

        // The hit rect is in the parent's coordinates, so the delegate has to live on the direct
        // parent; the cast expects that parent to be a View.
        val parentView = view.parent as View

        // Posted so the hit rect is read after the parent's layout pass; before layout it would be
        // empty.
        parentView.post {

            val rect = Rect()

            view.getHitRect(rect)

            rect.top -= top

            rect.bottom += bottom

            rect.left -= left

            rect.right += right

            // A view holds a single touch delegate, so this replaces any delegate the parent
            // already had.
            parentView.touchDelegate = TouchDelegate(rect, view)
        }
    }

    /**
     * Sends a roomSet request with isSetPassword true and the entered code; the shared roomSet
     * observer posts the password event and dismisses on success.
     */
    private fun setRoomPsw(code: String) {
        chatViewModel.roomSet(mutableMapOf(
            "roomId" to roomId!!,
            "isSetPassword" to true,
            "password" to code
        ),{},{},{},{})
    }

}
