/*
 * Shows one guild's detail screen for the routed guild id and lets the user apply to join it. Each
 * onResume calls loadData, which fetches guild info to fill the header and set the join button
 * state, then loads the member preview, then the first page of hot rooms. Further room pages
 * arrive through the room adapter's load-more callback, with lastTime carrying the page token
 * between calls. Joining goes through the data-bound OnClickListener: a real-name check, then a
 * protocol status request whose LiveData observers, registered in initData, show either a signing
 * prompt or a confirm dialog that calls joinGuild. isJoined and guildInfoLocal, written by
 * loadData, decide whether the member and room pages open and what arguments they receive.
 */
package cn.calravio.usercenter.activity

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingConfig
import cn.calravio.common.core.data.GuildRole
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.setCompoundDrawable
import cn.calravio.common.extension.statusBarLightModeSkin
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.app.GuildUtils
import cn.calravio.entity.ExitRoomEvent
import cn.calravio.protocol.ProtocolManager
import cn.calravio.protocol.ProtocolModel
import cn.calravio.usercenter.BR
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.RoomAdapter
import cn.calravio.usercenter.adapter.TradeUnionDetailsMemberAdapter
import cn.calravio.usercenter.data.GuildInfoBean
import cn.calravio.usercenter.data.GuildMemberBean
import cn.calravio.usercenter.data.RoomBean
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityTradeUnionDetailsBinding
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBinding
import cn.calravio.usercenter.vm.GuildViewModel
import cn.calravio.usercenter.vm.RealNameAuthViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registered with ARouter under this path; callers pass the guild id as params_guild_id, which
 * ARouter.inject in onCreated copies into id.
 */
@Route(path = "/usercenter/trade_union_details")
class GuildDetailsActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_trade_union_details
) : BaseActivity<ModuleUsercenterActivityTradeUnionDetailsBinding>() {

    @JvmField
    @Autowired(name = "params_guild_id")
    var id = ""
    /**
     * Used only by OnClickListener.toJoinGuild for the real-name check; not to be confused with
     * viewModel below, which differs only in case.
     */
    private val viewmodel: RealNameAuthViewModel by viewModel()
    /**
     * Serves guild info, the member list, hot rooms and the join request.
     */
    private val viewModel: GuildViewModel by viewModel()
    /**
     * getProtocolStatus returns nothing directly; its result arrives through agreementStatus or
     * agreementStatusError, observed in initData.
     */
    private val protocolModel: ProtocolModel by viewModel()
    /**
     * Inflated in onCreated and attached as the room list header; holds the notice, member preview
     * and hot-room title. It is null before onCreated, so every use is null-safe.
     */
    private var headerViewBinding: ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBinding? =
        null
    private var adapterRoom: RoomAdapter? = null
    var adapterMember: TradeUnionDetailsMemberAdapter? = null
    /**
     * Set to true by loadData only when member info is approved for this guild, and reset to false
     * at the start of each load.
     */
    private var isJoined = false//是否是公会的成员
    /**
     * Paging cursor for getRoom: null or "" means the first page, which replaces the list, while
     * any other value appends. loadData resets it to "".
     */
    private var lastTime: String? = ""
    var TAG = "GuildDetailsActivity_"

    /**
     * 公会id和成员角色
     */
    private var guildInfoLocal: GuildInfoBean? = null
    /**
     * rvList is passed as parent only for layout params; attachToRoot is false because the adapter
     * attaches the view itself as its header.
     */
    private fun getHeaderView(): ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.module_usercenter_activity_trade_union_details_guild_header,
            binding?.rvList,
            false
        )
    }

    /**
     * Loads one page of hot rooms starting from lastTime, then either replaces or appends adapter
     * data and advances the cursor. It is called by loadData after the member request and by the
     * load-more listener.
     */
    fun getRoom() {
        viewModel.getHotGuildRoom(id, lastTime, { it.run {


            // A null list counts as empty, so an empty first page clears any rooms shown before.
            val list = this.list ?: emptyList()
            if (lastTime.isNullOrEmpty()) {
                adapterRoom?.setList(list)
            } else {
                adapterRoom?.addData(list)
                adapterRoom?.loadMoreModule?.loadMoreComplete()
            }
            // Paging ends on a short page, a repeated token or a missing token. Example: the first
            // call returns 10 rooms with token "t1", so paging continues and lastTime becomes
            // "t1"; the next call returns 3 rooms, which are appended, and 3 < 5 ends paging.
            if (list.size < 5 || lastTime == pageToken || TextUtils.isEmpty(pageToken)) {
                adapterRoom?.loadMoreModule?.loadMoreEnd()
                adapterRoom?.loadMoreModule?.loadMoreEnd(false)
            }
            // Only a non-empty token moves the cursor, so a response without one leaves lastTime
            // unchanged.
            if (!pageToken.isNullOrEmpty()) {
                lastTime = pageToken
            }
            if (!adapterRoom?.data.isNullOrEmpty()) {
                // The count comes from the response's num, shown as 0 when null; the title is only
                // rewritten while the adapter holds rooms.
                headerViewBinding?.tvHotRoom?.text =
                    "${getString(R.string.module_usercenter_hot_room)}(${num ?: 0})"
            }
        } }, {
            // On failure only the loading state is released; lastTime is unchanged, so the next
            // load-more requests the same page again.
            adapterRoom?.loadMoreModule?.loadMoreComplete()
        })
    }


    /**
     * Exposes an OnClickListener to the layout as the viewClick binding variable.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val binding = super.getDataBindingConfig()
        binding.addBindingParam(BR.viewClick, OnClickListener())
        return binding
    }

    override fun onCreated() {
        statusBarLightModeSkin()
        // Injection must happen before onResume, because loadData reads id.
        ARouter.getInstance().inject(this)
        binding?.llSecond?.setOnClickListener {
            finish()
        }

        // The room adapter is created and given its header here, and the member list inside that
        // header is set up only afterwards, since it needs headerViewBinding.
        binding?.rvList?.apply {
            adapterRoom = RoomAdapter()
            layoutManager = GridLayoutManager(this@GuildDetailsActivity, 2)
            adapter = this@GuildDetailsActivity.adapterRoom
            this@GuildDetailsActivity.headerViewBinding = getHeaderView()
            headerViewBinding?.getRoot()?.let { adapterRoom?.setHeaderView(it) }
            adapterRoom?.loadMoreModule?.apply {
                // Load-more may fire even when the first page does not fill the screen, which
                // calls getRoom again with the current cursor.
                isEnableLoadMoreIfNotFullPage = true
                isAutoLoadMore = true
                setOnLoadMoreListener {
                    getRoom()
                }
            }
        }

        headerViewBinding?.recyclerViewMember?.apply {
            adapterMember = TradeUnionDetailsMemberAdapter()
            layoutManager = LinearLayoutManager(this@GuildDetailsActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = this@GuildDetailsActivity.adapterMember
        }

        // Tapping a room opens the chat room. If the room id equals LiveRoomHolder's current room,
        // a toast is shown and nothing else happens.
        adapterRoom?.setOnItemClickListener { adapter, view, position ->
            var bean: RoomBean? = null
            if (adapter.getItemOrNull(position) is RoomBean) {
                bean = adapter.getItemOrNull(position) as RoomBean
            }
            if (AppStringUtils.equals(
                    bean?.roomId,
                    LiveRoomHolder.getInstance().roomId
                )
            ) {
                ToastUtils.show("您已在房间中啦")
                return@setOnItemClickListener
            }
            // An ExitRoomEvent with an empty payload is posted before navigation. If the item is
            // not a RoomBean, roomId.toString() passes "null".
            EventBus.getDefault().post(ExitRoomEvent(""))
            ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                .withString("params_room_id", bean?.roomId.toString())
                .navigation()
        }

        // Tapping a member opens their user page; a non-GuildMemberBean item passes a null uid.
        adapterMember?.setOnItemClickListener { adapter, view, position ->
            var bean: GuildMemberBean? = null
            if (adapter.getItemOrNull(position) is GuildMemberBean) {
                bean = adapter.getItemOrNull(position) as GuildMemberBean
            }
            ARouter.getInstance().build("/usercenter/userpage_activity")
                .withString("params_uid", bean?.uid)
                .navigation()
        }
        // Observers are registered once here, while loadData runs on every resume.
        initData()
    }

    /**
     * Title and message shared by both join confirm dialogs.
     */
    private var tipTitle: String? = "提示"
    private var tipMessage: String? = "您是否确定要加入该公会"

    private fun initData() {

        // When the status request fails, the same confirm dialog as the signed case is shown, so
        // joinGuild can still be reached.
        protocolModel.agreementStatusError.observe(this@GuildDetailsActivity) {
            CommDialog.newInstance().apply {
                setListener(tipTitle, tipMessage, {
                    dismissAllowingStateLoss()
                }, {
                    joinGuild()
                }, false, "再考虑考虑", "确认加入")
            }.also {
                // Added through a transaction with commitAllowingStateLoss, so it does not throw
                // if the activity state is already saved.
                supportFragmentManager.beginTransaction().add(it, "CommDialog")
                    .commitAllowingStateLoss()
            }
        }

        protocolModel.agreementStatus.observe(this@GuildDetailsActivity) {


            // The payload is read as a map whose gameAgreement entry must be a fastjson
            // JSONObject. Any other type gives null, the status is then not "unsigned", and the
            // confirm dialog appears instead of the signing prompt.
            val list = it as Map<*, *>?
            val json = list?.get("gameAgreement") as? JSONObject
            if (AppStringUtils.equals("unsigned", json?.getString(
                    "status"
                ))
            ) {

                // A missing contractUrl is passed as "".
                showSigningAgreementTips(json?.getString("contractUrl") ?: "")
            } else {
                CommDialog.newInstance().apply {
                    setListener(tipTitle, tipMessage, {
                        dismissAllowingStateLoss()
                    }, {
                        joinGuild()
                    }, false, "再考虑考虑", "确认加入")
                }.also {
                    supportFragmentManager.beginTransaction().add(it, "CommDialog")
                        .commitAllowingStateLoss()
                }
            }


        }


    }

    /**
     * Logs the attempt, then requests to join. Success puts the button and views into the same
     * pending state that loadData shows for a pending member.
     */
    fun joinGuild() {
        AliLogService2.addCustomDataLog(LogCodes.JOINGUILD, hashMapOf("guildID" to id))
        viewModel.joinGuild(id, {
            ToastUtils.show(this@GuildDetailsActivity.getString(R.string.operation_success))
            binding?.btnAction?.isEnabled = false
            binding?.btnAction?.text =
                this@GuildDetailsActivity.getString(R.string.under_review)
            binding?.llFirst?.visibility = View.VISIBLE
            binding?.ivThird?.visibility = View.GONE
        }, {
            // Only error code 80003 leads to the real-name dialog; every other error shows its
            // message as a toast.
            if (it.code == 80003) {
                showRealNameAuthTips()
            } else {
                ToastUtils.show(it.errorMessage)
            }
        })
    }

    /**
     * Chains requests in order: guild info, then the member list, then rooms. The member list and
     * rooms load only after guild info succeeds, and its failure callback does nothing.
     */
    private fun loadData() {
        // Clearing the cursor makes the getRoom call at the end of the chain replace the room list
        // instead of appending.
        lastTime = ""
        viewModel.getGuildInfo(id, { it.run {
            binding?.let { binding ->
                guildInfo?.let { data ->
                    guildInfoLocal = guildInfo
                    GlideUtils.loadImage(data.avatar, binding.imgCover)
                    binding.tvFourth.text = data.name ?: ""
                    binding.ivFourth.setImageResource(GuildUtils.getLevelIcon(data.level))
                    binding.ivSecond.visibility =
                        if (data.isCertified == true) View.VISIBLE else View.INVISIBLE
                    binding.tvID.background = ShapeDrawableUtil.getShapeDrawable(
                        AppResourcesUtil.getColor(R.color.color_33EFEFEF), DimensionUtils.dp2px(4)
                    )
                    // hasFakeId is compared with true, so null behaves like false and shows the
                    // plain "ID: ..." form.
                    if (data.hasFakeId() == true) {
                        binding.tvID.setCompoundDrawable(R.drawable.icon_good_flag)
                        binding.tvID.setTextColor(AppResourcesUtil.getColor(R.color.color_ffe556))
                        binding.tvID.text = data.fakeId
                    } else {
                        binding.tvID.setTextColor(AppResourcesUtil.getColor(R.color.white))
                        binding.tvID.setCompoundDrawables(null, null, null, null)
                        binding.tvID.text = "ID: %s".format(data.id)
                    }
                    headerViewBinding?.tvNotice?.text = data.brief ?: ""
                    binding.tvThird.text = "${data.countRoom}"
                    binding.tvSecond.text = "${data.countMember}"
                    headerViewBinding?.tvMember?.text =
                        "${getString(R.string.module_usercenter_trade_union_member)}(%s)"
                            .format(data.countMember)

                    // Four states: approved in this guild marks the user as joined, hides llFirst
                    // and shows ivThird; approved elsewhere hides both; pending here disables the
                    // button as under review; anything else, including null memberInfo, enables
                    // the button.
                    isJoined = false
                    if (data.id == memberInfo?.guildId && memberInfo?.status == "approved") {//判断是不是公会成员
                        isJoined = true
                        binding.llFirst.visibility = View.GONE
                        binding.ivThird.visibility = View.VISIBLE
                        binding.btnAction.text =
                            getString(R.string.module_usercenter_apply_join_trade_union)
                    } else if (data.id != memberInfo?.guildId && memberInfo?.status == "approved") {
                        binding.llFirst.visibility = View.GONE
                        binding.ivThird.visibility = View.GONE

                    } else if (data.id == memberInfo?.guildId && memberInfo?.status == "pending") {
                        binding.btnAction.isEnabled = false
                        binding.btnAction.text =
                            this@GuildDetailsActivity.getString(R.string.under_review)
                        binding.llFirst.visibility = View.VISIBLE
                        binding.ivThird.visibility = View.GONE
                    } else {
                        binding.btnAction.isEnabled = true
                        binding.llFirst.visibility = View.VISIBLE
                        binding.ivThird.visibility = View.GONE
                    }


                }
                // The role is copied only when the member belongs to this guild, and navigation
                // passes it as params_guild_role.
                memberInfo?.let { memberInfo ->
                    if (memberInfo.guildId == guildInfo?.id) { //获取公会id和成员角色
                        guildInfoLocal?.position = memberInfo.position
                    }
                }


                // The member row, divider and preview list are shown only to joined members.
                headerViewBinding?.apply {
                    llGuildMember.visibility = if (isJoined) View.VISIBLE else View.GONE
                    lineGuildMember.visibility = if (isJoined) View.VISIBLE else View.GONE
                    recyclerViewMember.visibility = if (isJoined) View.VISIBLE else View.GONE
                }
                // Click handlers are attached only when joined, and toGuildMemberPage and
                // toRoomPage check isJoined again.
                if (isJoined) {
                    //查看公会成员
                    headerViewBinding?.llGuildMember?.clickWithTrigger {
                        toGuildMemberPage()
                    }
                    //房间列表
                    headerViewBinding?.llHotRoom?.clickWithTrigger {
                        toRoomPage()
                    }
                }
                // Builds a preview of at most 5 members. Master, vice master and honorary master
                // are always added, and admins and then members fill the rest while the list holds
                // fewer than 5. Example: 3 masters plus 4 admins gives 3 + 2 = 5, and no plain
                // members are added.
                viewModel.getGuildMemberList2(this@GuildDetailsActivity.id, "", null, { it.run {
                    val list = ArrayList<GuildMemberBean>()
                    master?.user?.let { data ->
                        data.position = GuildRole.MASTER.role
                        list.add(data)
                    }
                    viceMaster?.user?.let { data ->
                        data.position = GuildRole.VICE_MASTER.role
                        list.add(data)
                    }
                    honoraryMaster?.user?.let { data ->
                        data.position = GuildRole.HONORARY_MASTER.role
                        list.add(data)
                    }
                    admin?.forEach { admin ->
                        admin.user?.let { data ->
                            if (list.size < 5) {
                                data.position = GuildRole.ADMIN.role
                                list.add(data)
                            }
                        }
                    }
                    member?.forEach { member ->
                        member.user?.let { data ->
                            if (list.size < 5) {
                                data.position = GuildRole.MEMBER.role
                                list.add(data)
                            }
                        }
                    }
                    adapterMember?.setList(list)

                    // getRoom runs on both success and failure, so rooms load even when the member
                    // list fails.
                    getRoom()
                } }, {
                    Log.i(TAG, it.errorMessage)
                    getRoom()
                })
            }
        } }, {

        })


    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes join state changed on other screens show up when the
        // user returns here.
        loadData()
    }


    /**
     * 查看公会成员
     */
    fun toGuildMemberPage() {
        // Non-members get a toast and no navigation.
        if (!isJoined) {
            ToastUtils.showCenter(
                getString(R.string.module_usercenter_look_guild_member_permission_denied)
            )
            return
        }
        // Passes the guild id and role from guildInfoLocal; both are null if guild info never
        // loaded.
        ARouter.getInstance().build("/usercenter/room_member_list_actiivty")
            .withString("params_guild_id", guildInfoLocal?.id)
            .withString("params_guild_role", guildInfoLocal?.position)
            .navigation()
    }

    /**
     * 房间列表
     */
    fun toRoomPage() {
        // Same membership check as toGuildMemberPage.
        if (!isJoined) {
            ToastUtils.showCenter(
                getString(R.string.module_usercenter_look_guild_member_permission_denied)
            )
            return
        }
        ARouter.getInstance().build("/usercenter/room_list_activity")
            .withString("params_guild_id", guildInfoLocal?.id)
            .withString("params_guild_role", guildInfoLocal?.position)
            .navigation()
    }

    /**
     * 提示用户先去实名认证
     */
    private fun showRealNameAuthTips() {
        // Cancelling does nothing; confirming opens the real-name authentication route.
        CommDialog().also { dialog ->
            dialog.setListener(title = AppResourcesUtil.getString(R.string.module_usercenter_real_name_auth_prompt),
                message = AppResourcesUtil.getString(R.string.module_usercenter_dialog_join_guild_real_name_auth_content),
                cancelListener = {},
                affirmListener = {
                    val postcard =
                        ARouter.getInstance().build("/usercenter/real_name_ali_authentication_activity")
                    postcard.navigation()
                },
                affirmText = AppResourcesUtil.getString(R.string.module_usercneter_to_auth)
            )
        }.also {
            it.show(supportFragmentManager, "showRealNameAuthTips")
        }
    }

    /**
     * 当去到公会详情页，申请加入公会时，会请求到这里
     * 如果用户未签署协议,弹框提示签署
     */
    private fun showSigningAgreementTips(url: String) {
      // Confirming opens web signing with the join-guild scene; cancelling does nothing.
      val  dialog = CommDialog().apply {
            setListener(title = AppResourcesUtil.getString(R.string.module_usercenter_real_name_auth_prompt),
                message = AppResourcesUtil.getString(R.string.platform_agreement_before_joining_the_guild),
                cancelListener = {},
                affirmListener = {
                    ProtocolManager.goWebSign(
                        url,
                        ProtocolManager.UNSIGN_PROTOCOL,
                        ProtocolManager.PROTOCOL_SCENE_JOINGUILD
                    )
                },
                cancelText = AppResourcesUtil.getString(R.string.unsigning_agreement),
                affirmText = AppResourcesUtil.getString(R.string.sign_an_agreement)
            )
        }
        // This dialog is shown under the same fragment tag as the real-name dialog.
        dialog.show(supportFragmentManager, "showRealNameAuthTips")

    }


    /**
     * Inner class, so it reads the activity's isJoined, guildInfoLocal and models; data binding
     * calls it through viewClick.
     */
    inner class OnClickListener {

        /**
         * 查看公会成员
         */
        fun toGuildMemberPage() {
            // Non-members get a toast and no navigation.
            if (!isJoined) {
                ToastUtils.showCenter(
                    getString(R.string.module_usercenter_look_guild_member_permission_denied)
                )
                return
            }
            ARouter.getInstance().build("/usercenter/room_member_list_actiivty")
                .withString("params_guild_id", guildInfoLocal?.id)
                .withString("params_guild_role", guildInfoLocal?.position)
                .navigation()
        }

        /**
         * 房间列表
         */
        fun toRoomPage() {
            // Unlike the activity's toRoomPage, this navigates without checking isJoined.
            ARouter.getInstance().build("/usercenter/room_list_activity")
                .withString("params_guild_id", guildInfoLocal?.id)
                .withString("params_guild_role", guildInfoLocal?.position)
                .navigation()
        }

        /**
         * 申请加入公会
         */
        fun toJoinGuild() {
            // Real-name auth must pass first. Then getProtocolStatus starts, and its outcome
            // reaches the observers in initData. A negative or failed check shows the real-name
            // dialog.
            viewmodel.isRealNameAuth(success = {
                if (it?.isAuth == true) {
                    protocolModel.getProtocolStatus(ProtocolManager.PROTOCOL_SCENE_JOINGUILD)

                } else {
                    showRealNameAuthTips()
                }
            }, error = {
                showRealNameAuthTips()
            })
        }

        /**
         * 设置公会信息
         */
        fun toSetGuildInfo() {
            // Sends the whole guildInfoLocal as a serializable, which is null if guild info has
            // not loaded.
            ARouter.getInstance().build("/usercenter/set_guild_info")
                .withSerializable("params_guild_info_bean", guildInfoLocal)
                .navigation()
        }

        /**
         * 修改公会信息
         */
        fun toUpdateInfo() {
            // Navigates without any arguments.
            ARouter.getInstance().build("/usercenter/trade_union_update_info").navigation()
        }


    }

}
