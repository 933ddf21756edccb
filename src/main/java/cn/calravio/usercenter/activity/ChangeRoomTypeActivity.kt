/*
 * Edits a room's name and game: room id, name, type and game id arrive as intent extras, the name
 * is shown with a length counter, and a game is picked from a list loaded for the room. Room type
 * "1" shows the loaded game list; any other type, or the podcast tab, shows one local podcast
 * entry. The picked id lives in mgameId and is compared with the injected mGameId and the original
 * name before updateInfo is called, which finishes the screen on success. A global layout listener
 * keeps the name field above the soft keyboard and is removed in onDestroy.
 */
package cn.calravio.usercenter.activity

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkMode
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.GameListAdapter
import cn.calravio.usercenter.data.LiteGame
import cn.calravio.usercenter.databinding.ChangeRoomtypePageBinding
import cn.calravio.usercenter.vm.UserViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/change_room_type_activity")
class ChangeRoomTypeActivity(
    override var mLayoutId: Int = R.layout.change_roomtype_page
) : BaseActivity<ChangeRoomtypePageBinding>() {
    private val viewModel: UserViewModel by viewModel()
    private val gameListAdapter: GameListAdapter by lazy {
        GameListAdapter()
    }

    /**
     * Trimmed id of the currently picked game. It starts as the injected mGameId and changes on
     * list clicks, while mGameId keeps the injected value for the unchanged check.
     */
    private var mgameId = ""
    /**
     * Replaced with a new list on each load, so the game tab always submits the latest result, or
     * an empty list before the first load returns.
     */
    private var gameList = mutableListOf<LiteGame>()

    /**
     * Held so onDestroy can unregister the listener from the same view tree it was added to.
     */
    private var imeRootView: View? = null
    private var imeGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Filled by ARouter.inject in onCreated; each stays "" when its extra is absent.
     */
    @Autowired(name = "ROOMID")
    @JvmField
    var roomId: String = ""

    @Autowired(name = "ROOMNAME")
    @JvmField
    var roomName: String = ""

    @Autowired(name = "ROOMTYPRE")
    @JvmField
    var roomType = ""

    @Autowired(name = "GAMEID")
    @JvmField
    var mGameId: String = ""

    /**
     * Tracks keyboard height in lastImeBottom, where -1 means not yet known. It is fed from root
     * insets on focus and from the visible frame on each layout, and any change scrolls the name
     * input into view.
     */
    private fun keepRoomNameVisibleAboveIme() {
        val scrollView = binding?.scrollView ?: return
        val roomNameInput = binding?.etRoomName ?: return
        val rootView = window.decorView
        var lastImeBottom = -1

        fun scrollInputIntoView() {
            if (!roomNameInput.hasFocus() || lastImeBottom <= 0) return
            // Posted so it runs after the resize layout pass. Focus and attachment are checked
            // again because either can change before the post runs.
            roomNameInput.post {
                if (!roomNameInput.hasFocus() || !scrollView.isAttachedToWindow) return@post
                // Adds 8dp of margin below the field; at density 3.0 that is 24px.
                val extraSpace = (8 * resources.displayMetrics.density).toInt()
                roomNameInput.requestRectangleOnScreen(
                    Rect(0, 0, roomNameInput.width, roomNameInput.height + extraSpace),
                    false,
                )
            }
        }

        fun updateImeOffset(bottom: Int) {
            // Repeated layouts at the same height are skipped, so the view is not scrolled again.
            if (bottom == lastImeBottom) return
            lastImeBottom = bottom
            scrollInputIntoView()
        }

        roomNameInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val imeInsets = ViewCompat.getRootWindowInsets(scrollView)
                    ?.getInsets(WindowInsetsCompat.Type.ime())
                updateImeOffset(imeInsets?.bottom ?: 0)
            }
        }

        imeRootView = rootView
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val visibleFrame = Rect()
            rootView.getWindowVisibleDisplayFrame(visibleFrame)
            // With a root height of 2400 and a visible bottom of 1500, the gap is 900, above
            // 2400/6 = 400, so it counts as a keyboard. A 100px gap such as a navigation bar is
            // reported as 0.
            val imeBottom = (rootView.height - visibleFrame.bottom).coerceAtLeast(0)
            updateImeOffset(if (imeBottom > rootView.height / 6) imeBottom else 0)
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        imeGlobalLayoutListener = listener
        ViewCompat.requestApplyInsets(scrollView)
    }

    private fun loadGameList() {
        // Without any room id, nothing is loaded.
        val currentRoomId = resolveRoomId() ?: return
        viewModel.getGameList(currentRoomId, {
            gameList = mutableListOf()
            if (it.list != null) {
                gameList.addAll(it.list)
            }
            // Selection follows the injected mGameId, not mgameId, so a reload marks the original
            // game.
            gameList.forEach {
                it.isSelect = it.gameId == mGameId
            }
            // For other room types the podcast entry stays shown, and the list waits in gameList
            // for the game tab.
            if (it.list != null && roomType == "1") {
                gameListAdapter.submitList(gameList)
            }
        }, { ex ->
            ToastUtils.show(ex.errorMessage)
        })
    }

    /**
     * Prefers the injected roomId. Otherwise it logs the gap and falls back to LiveRoomHolder,
     * caching a non-blank result in roomId so later calls skip the log. Returns null when both are
     * blank.
     */
    private fun resolveRoomId(): String? {
        if (roomId.isNotBlank()) return roomId
        val liveRoomId = LiveRoomHolder.getInstance().roomId
        AliLogService2.addCustomDataLog(
            LogCodes.ROOMID,
            hashMapOf(
                "roomId" to "isEmpty",
                "liveRoomId" to liveRoomId.toString()
            )
        )
        return liveRoomId?.ifBlank {
            null
        }?.also {
            roomId = it
        }
    }

    override fun onCreated() {
        statusBarDarkMode()
        //软键盘弹出时重新调整界面大小
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Must run before the fields below are read.
        ARouter.getInstance().inject(this)
        mgameId = mGameId.trim()
        binding?.ivBack?.setOnClickListener {
            finish()

        }

        binding?.lifecycleOwner = this

        keepRoomNameVisibleAboveIme()

        binding?.etRoomName?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // The counter shows the current length out of 15; for example, "abc" gives
                    // "3/15".
                    binding?.tvNameCount?.text = "${it.length}/15"
                } ?: let {
                    binding?.tvNameCount?.text = "0/15"
                }

            }

        })
        // Set after the watcher is added, so the counter reflects the initial name.
        binding?.etRoomName?.setText(roomName)

        binding?.btnSave?.setOnClickListener {
            val roomNameText = binding?.etRoomName?.text.toString()
            // Only an exactly empty name is rejected; whitespace-only text passes.
            if (roomNameText == "") {
                ToastUtils.show("请输入房间名称")
                return@setOnClickListener
            }
            // Compares the trimmed game ids and the exact name, so no request is sent when neither
            // changed.
            if (mgameId == mGameId.trim() && roomNameText == roomName) {
                ToastUtils.show("房间名称和游戏均未修改")
                return@setOnClickListener
            }
            // With no room id available, the click does nothing.
            val currentRoomId = resolveRoomId() ?: return@setOnClickListener
            viewModel.updateInfo(roomNameText, currentRoomId, mgameId, {
                finish()
            }, { ex ->
                ToastUtils.show(ex.errorMessage)
            })

        }

        gameListAdapter.setOnBtnClickListener(object : GameListAdapter.OnBtnClickListener {
            override fun onClick(gameId: String?) {
                mgameId = gameId?.trim() ?: ""


                // The old row is notified before its flag flips and the new row after, so both
                // redraw.
                gameListAdapter.currentList.forEachIndexed { index, it ->
                    if (it.isSelect == true) {
                        gameListAdapter.notifyItemChanged(index)
                    }

                    it.isSelect = it.gameId == mgameId

                    if (it.isSelect == true) {
                        gameListAdapter.notifyItemChanged(index)
                    }
                }
            }
        })

        binding?.rvGame?.adapter = gameListAdapter

        loadGameList()

        binding?.tvTypePodcast?.setOnClickListener {
            binding?.tvTypePodcast?.alpha = 1.0F
            binding?.tvTypeGame?.alpha = 0.4F
            // The last argument is true only when the room is not type "1". This tab leaves
            // mgameId untouched, so a save still sends the last picked game id.
            val localList = mutableListOf<LiteGame>()
            localList.add(
                LiteGame(
                    "",
                    "播客",
                    "",
                    "",
                    "",
                    null,
                    (roomType != "1")
                )
            )
            gameListAdapter.submitList(localList)
            gameListAdapter.notifyDataSetChanged()
        }

        binding?.tvTypeGame?.setOnClickListener {

            binding?.tvTypePodcast?.alpha = 0.4F
            binding?.tvTypeGame?.alpha = 1.0F
            // If the load has not returned yet, this is the empty initial list.
            gameListAdapter.submitList(gameList)
            gameListAdapter.notifyDataSetChanged()
        }
        // Picks the starting tab from roomType, mirroring the two tab click handlers.
        if (roomType == "1") {
            binding?.tvTypePodcast?.alpha = 0.4F
            binding?.tvTypeGame?.alpha = 1.0F
            gameListAdapter.submitList(gameList)
            gameListAdapter.notifyDataSetChanged()
        } else {
            binding?.tvTypePodcast?.alpha = 1.0F
            binding?.tvTypeGame?.alpha = 0.4F
            val localList = mutableListOf<LiteGame>()
            localList.add(
                LiteGame(
                    "",
                    "播客",
                    "",
                    "",
                    "",
                    null,
                    true
                )
            )
            gameListAdapter.submitList(localList)
            gameListAdapter.notifyDataSetChanged()
        }

    }

    override fun onDestroy() {
        // isAlive is checked because removing a listener from a dead ViewTreeObserver throws.
        imeGlobalLayoutListener?.let { listener ->
            imeRootView?.viewTreeObserver?.takeIf { it.isAlive }
                ?.removeOnGlobalLayoutListener(listener)
        }
        imeGlobalLayoutListener = null
        imeRootView = null
        super.onDestroy()
    }
}
