/*
 * Shows a bottom dialog for publishing a room's order requirement. It loads categories, each with
 * its own zones and levels, through PublishOrderViewModel. The user picks one category, one level,
 * any number of zones and genders, and the choices are sent as a parameter map. The category list
 * drives the other two: picking a category resets its zone and level choices to the first entry,
 * refills both grids and shows or hides their sections. Selection lives in each entity's
 * isSelected flag, which the publish handler reads back later. Without a usable room id the dialog
 * closes in onViewCreated before any list or listener is set up.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.GameLevelAdapter
import cn.calravio.chatroom.adapter.GameZoneAdapter
import cn.calravio.chatroom.adapter.PublishOrderGameCategoryAdapter
import cn.calravio.chatroom.databinding.DialogPublishOrderBinding
import cn.calravio.chatroom.databinding.ItemPublishOrderGameGategoryBinding
import cn.calravio.chatroom.entity.GameZone
import cn.calravio.chatroom.entity.PublicOrderRequirements
import cn.calravio.chatroom.entity.SkillGameLevel
import cn.calravio.chatroom.vm.PublishOrderViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.value
import cn.calravio.common.utils.CommonItemSpaceDecoration
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 向房间发布接单需求弹窗
 */
class PublishOrderDialogFragment(override val mlayoutId: Int = R.layout.dialog_publish_order) :
    DataBindingDialogFragment<DialogPublishOrderBinding>() {
    /**
     * Lazy with no locking, since it is only read from lifecycle callbacks and click handlers on
     * the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<PublishOrderViewModel>() }
    /**
     * Stays null until onViewCreated assigns it, so loadData's setList calls through the adapters
     * do nothing before then.
     */
    var adapter: BaseQuickAdapter<PublicOrderRequirements, BaseDataBindingHolder<ItemPublishOrderGameGategoryBinding>>? = null
    var adapterLevel: GameLevelAdapter? = null
    var adapterZone: GameZoneAdapter? = null
    var sex: Int = 1  // 1表示男, 2表示女, 3表示不限
    /**
     * Starts as an empty string, but newInstance and onCreate can turn it into null.
     */
    var mRoomId: String? = ""

    init {
        // Runs at construction, before any dialog window or view exists.
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    /**
     * The error callback is empty, so a failed load leaves the three lists empty and nothing can
     * be published.
     */
    private fun loadData() {
        viewModel.getRequirementOptions({ list ->
            list.flow?.let { it ->
                if (it.isNotEmpty()) {
                    // The flags are set on the entities before setList so the first category, its
                    // first zone and its first level appear selected. These are the same defaults
                    // a category tap applies later. An empty flow leaves the level and zone grids
                    // untouched.
                    it[0].isSelected = true
                    it[0].zone?.let {
                        if (it.isNotEmpty()) {
                            it.first().isSelected = true
                        }
                    }
                    it[0].duan?.let {
                        if (it.isNotEmpty()) {
                            it.first().isSelected = true
                        }
                    }
                    // The grids show the first category's lists. A null duan or zone is passed to
                    // setList as is.
                    adapterLevel?.setList(it[0].duan)
                    adapterZone?.setList(it[0].zone)
                }
            }
            // Runs even when flow is null or empty, so the category list is replaced either way.
            adapter?.setList(list.flow)
        }, {})
    }
    companion object {
        /**
         * @param roomId 房间ID
         */
        fun newInstance(roomId: String? = ""): PublishOrderDialogFragment {
            val dialog = PublishOrderDialogFragment()
            // A blank id or the literal text "null" becomes null. For example, "null" or "  "
            // gives null, and "123" stays "123".
            dialog.mRoomId = roomId?.takeIf { it.isNotBlank() && !it.equals("null", ignoreCase = true) }
            val args = Bundle()
            // Stored in arguments so a recreated fragment can recover the id in onCreate.
            args.putString("roomId", dialog.mRoomId)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments. If the key gives null, the value already in the field
        // is kept.
        mRoomId = (savedInstanceState ?: arguments)?.getString("roomId") ?: mRoomId
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    /**
     * Writes the id back under the same key that onCreate reads first.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", mRoomId)
    }
    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, so gravity and size are set here
        // rather than in init. The dialog spans the full screen width and is pinned to the bottom.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        val width = ScreenDisplayUtils.getPhoneScreenWidth(context)
        dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Repeats newInstance's rule for instances that were built or restored with an unusable
        // id. It returns before loadData, so nothing is requested.
        if (mRoomId.isNullOrBlank() || mRoomId.equals("null", ignoreCase = true)) {
            ToastUtils.showShort("房间信息已失效，请重新打开发布订单")
            dismissAllowingStateLoss()
            return
        }
        binding?.apply {
            cancelText.setOnClickListener {
                dismissAllowingStateLoss()
            }
            this@PublishOrderDialogFragment.adapter = PublishOrderGameCategoryAdapter()
            // Index 0 puts this spacing ahead of any other decoration on the list.
            recyclerView.addItemDecoration(CommonItemSpaceDecoration(SizeUtils.dp2px(9f)), 0)
            recyclerView.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            recyclerView.adapter = adapter
            //游戏段位
            adapterLevel = GameLevelAdapter()
            levelRecyclerView.addItemDecoration(CommonItemSpaceDecoration(SizeUtils.dp2px(9f)), 0)
            // Levels and zones each use a four-column grid.
            levelRecyclerView.layoutManager = GridLayoutManager(context, 4)
            levelRecyclerView.adapter = adapterLevel
            //游戏大区
            adapterZone = GameZoneAdapter()
            zoneRecyclerView.addItemDecoration(CommonItemSpaceDecoration(SizeUtils.dp2px(9f)), 0)
            zoneRecyclerView.layoutManager = GridLayoutManager(context, 4)
            zoneRecyclerView.adapter = adapterZone
            //给男性加点击
            genderMaleText.apply {
                // Male starts selected. Each gender view toggles on its own, so both, one or
                // neither can be on.
                isSelected = true
                setOnClickListener {
                    binding?.genderMaleText?.isSelected = !binding?.genderMaleText?.isSelected.value()
                }
            }
            genderFemaleText.setOnClickListener {
                binding?.genderFemaleText?.isSelected = !binding?.genderFemaleText?.isSelected.value()
            }
            // 给发布数据，加点击
            delGuildMemberText.setOnClickListener {
                // Takes the last category marked selected. If none is, for example before loading
                // finishes, the tap does nothing.
                var requirements: PublicOrderRequirements? = null
                (adapter?.data as MutableList<PublicOrderRequirements>).forEachIndexed { index, publicOrderRequirements ->
                    if (publicOrderRequirements.isSelected) {
                        requirements = publicOrderRequirements
                    }
                }
                requirements?.let { publicOrderRequirements ->
                    // 封装一下参数
                    val param = HashMap<String, Any?>()
                    param["roomId"] = mRoomId
                    param["category"] = publicOrderRequirements?.type?.type

                    // Maps the gender views to 1 and 2. Neither selected gives [1, 2], male only
                    // gives [1], and both give [1, 2].
                    val genderList = ArrayList<Int>().apply {
                        if (binding?.genderMaleText?.isSelected.value()) {
                            add(1)
                        }
                        if (binding?.genderFemaleText?.isSelected.value()) {
                            add(2)
                        }
                        if (size == 0) {
                            add(1)
                            add(2)
                        }
                    }
                    param["sex"] = genderList

                    // Collects every selected zone. If none is selected, all of the category's
                    // zones are sent. A null zone list gives an empty list.
                    val zoneList: MutableList<GameZone> = mutableListOf()
                    publicOrderRequirements.zone?.forEachIndexed { index, gameZone ->
                        if (gameZone.isSelected) {
                            zoneList.add(gameZone)
                        }
                    }
                    if (zoneList.size == 0) {
                        publicOrderRequirements.zone?.forEachIndexed { index, gameZone ->
                            zoneList.add(gameZone)
                        }
                    }
                    param["zone"] = zoneList

                    // Level is single choice: the last selected entry is sent, or null if none is.
                    var duan: SkillGameLevel? = null
                    publicOrderRequirements.duan?.forEachIndexed { index, it ->
                        if (it.isSelected == true) {
                            duan = it
                        }
                    }
                    param["duan"] = duan

                    param["note"] = binding?.markEdit?.text.toString()
                    context?.let {
                        LoadingPopupViewUtils.showLoading(it)
                    }
                    val selectedZone = if (zoneList.size == 0 || zoneList.size == 2) GameZone(null, "不限制", false) else zoneList[0]
                    val selectedSex = if (genderList.size == 0 || genderList.size == 2) 3 else genderList[0]
                    // On success the loading popup closes and the dialog is dismissed. On failure
                    // the server message is shown and the dialog stays open, keeping the current
                    // choices.
                    viewModel.publishRequirement(
                        param as Map<String, Any>,
                       {
                           // The popup is only dismissed while a context is attached, since the
                           // response can arrive after the fragment is detached.
                           if (context != null) {
                               LoadingPopupViewUtils.dismiss()
                           }
                           dismissAllowingStateLoss()
                        }, {
                            ToastUtils.showShort(it.errorMessage)
                           if (context != null) {
                               LoadingPopupViewUtils.dismiss()
                           }
                       })
                }
            }
        }
        // 游戏段位的点击事件
        this.adapterLevel?.setOnItemClickListener { adapter, view, position ->
            this.adapterLevel?.data?.forEachIndexed { index, skillGameLevel ->
                skillGameLevel.isSelected = index == position
            }
            // Redraws the whole grid because several items change at once.
            this.adapterLevel?.notifyDataSetChanged()
        }
        // 游戏大区的点击事件
        this.adapterZone?.setOnItemClickListener { adapter, view, position ->
            this.adapterZone?.data?.forEachIndexed { index, publicOrderRequirements ->
                if (index == position) {
                    // Zones toggle independently, so a second tap clears a zone. The publish
                    // handler treats zero selected zones as all zones.
                    publicOrderRequirements.isSelected = !publicOrderRequirements.isSelected
                }
            }
            this.adapterZone?.notifyDataSetChanged()
        }

        // Category selection is exclusive. The tapped category has its zone and level choices
        // reset to index 0, which matches the defaults loadData applies.
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                (adapter.data as MutableList<PublicOrderRequirements>).forEachIndexed { index, publicOrderRequirements ->
                    if (index == position) {
                        publicOrderRequirements.isSelected = true
                        publicOrderRequirements.zone?.forEachIndexed { index, gameZone ->
                            gameZone.isSelected = index == 0
                        }
                        publicOrderRequirements.duan?.forEachIndexed { index, skillGameLevel ->
                            skillGameLevel.isSelected = index == 0
                        }
                    } else {
                        publicOrderRequirements.isSelected = false
                    }
                }
                adapter.notifyDataSetChanged()

                (adapter.getItem(position) as? PublicOrderRequirements)?.let {
                    adapterLevel?.setList(it.duan)
                    // A type of -1 hides both sections. The emptiness checks below then set each
                    // section's visibility again, so they decide its final state.
                    if (it.type?.type == -1) {
                        binding?.gameLevelLayout?.visibility = View.GONE
                        binding?.gameZoneLayout?.visibility = View.GONE
                    } else {
                        binding?.gameLevelLayout?.visibility = View.VISIBLE
                        binding?.gameZoneLayout?.visibility = View.VISIBLE
                    }
                    if (it.zone.isNullOrEmpty()) {
                        binding?.gameZoneLayout?.visibility = View.GONE
                    } else {
                        binding?.gameZoneLayout?.visibility = View.VISIBLE
                    }
                    // The zone grid is refilled after its section's visibility is set. The level
                    // grid was refilled earlier.
                    adapterZone?.setList(it.zone)

                    if (it.duan.isNullOrEmpty()) {
                        binding?.gameLevelLayout?.visibility = View.GONE
                    } else {
                        binding?.gameLevelLayout?.visibility = View.VISIBLE
                    }

                    // Every category switch resets gender to male only, the same state the dialog
                    // starts in.
                    binding?.genderMaleText?.isSelected = true
                    binding?.genderFemaleText?.isSelected = false
                    sex = 1
                }
            }

        })
        // Runs last so the adapters and listeners exist when the response fills the lists.
        loadData()
    }
}
