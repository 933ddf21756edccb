/*
 * Screen for creating a room. It collects a cover image uploaded through AliOSSUpload, a name sent
 * back by an edit screen over EventBus, a label from a bottom dialog and an optional type from a
 * picker, then submits them through GuildViewModel. onCreated must inject the routed id and
 * register for events before loadData fetches labels and room types. The click handlers on the
 * inner listener are bound into the layout through the data-binding config.
 */
package cn.calravio.usercenter.activity

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingConfig
import cn.calravio.common.dialog.CustomDialogManager
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.BR
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.RoomLabelV2
import cn.calravio.usercenter.data.RoomType
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityRoomCreateBinding
import cn.calravio.usercenter.dialog.RoomlabelDialogFragment
import cn.calravio.usercenter.event.ModifyRoomNameEvent
import cn.calravio.usercenter.vm.GuildViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/usercenter/room_create_activity")
class RoomCreateActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_room_create) :
    BaseActivity<ModuleUsercenterActivityRoomCreateBinding>() {

    private val TAG = "RoomCreateActivity_"

    /**
     * Filled by ARouter.inject in onCreated; stays "" if the caller passed no guild id and is sent
     * to createRoom as is.
     */
    @JvmField
    @Autowired(name = "params_guild_id")
    var id: String = ""

    private val pictureselectorManger = PictureselectorManger()

    /**
     * NONE skips locking, so the view model is first reached from the main thread in loadData.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<GuildViewModel>() }

    /**
     * Stays null until the labels response arrives, so a dialog opened earlier receives null.
     */
    private var labelsList: List<RoomLabelV2>? = null

    private fun loadData() {
        mViewModel.getRoomLabelsV2Error.observe(this, {
            ToastUtils.show(it.errorMessage)
        })
        mViewModel.getRoomLabelsV2.observe(this, {
            labelsList = it
        })
        mViewModel.getRoomLabelsV2()

        // The error callback is empty, so a failed fetch leaves roomTypes null and the type picker
        // shows no entries.
        mViewModel.getRoomType({
            roomTypes = it.type
        },{

        })
    }

    /**
     * name, label and mHeadUrl start empty and are filled by onEvent, the label dialog and a
     * successful upload; createRoom treats null and "" alike.
     */
    private var name:String? = ""
    private var label:String? = ""
    private var mHeadUrl: String? = ""
    var roomTypes: List<RoomType>? = null
    /**
     * Holds the chosen RoomType's type as text; it stays "" when nothing is picked, and createRoom
     * sends it without checking.
     */
    var type = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        val dataBindingConfig = super.getDataBindingConfig()
        // Registering the listener under BR.roomViewClick lets the layout call its methods.
        dataBindingConfig.addBindingParam(BR.roomViewClick, OnLayoutClickListener())
        return dataBindingConfig
    }

    inner class OnLayoutClickListener {

        fun updateRoomHead() {
            uploadAvatar()
        }

        fun updateRoomName() {
            // The chosen name comes back as a ModifyRoomNameEvent handled by onEvent, not as an
            // activity result.
            ARouter.getInstance().build("/usercenter/edit_common_info_activity").withInt("params_type", 4).navigation()
        }

        fun showLabelsDialog() {
            val text:String = binding?.tvTag?.text.toString().trim()
            val bottomDialog = RoomlabelDialogFragment.newInstance(labelsList,text)
            supportFragmentManager.beginTransaction()
                    .add(bottomDialog, "RoomlabelDialogFragment")
                    .commitAllowingStateLoss()
            // A null result is ignored, so the previous label and tag text stay.
            bottomDialog.setOnBtnListener {
                it?.let { result->
                    label = result
                    binding?.tvTag?.text = it
                }
            }
        }

        fun showRoomType() {
            // Titles keep the order of roomTypes so the picker lists them in that order.
            var titles = arrayListOf<String>()
            roomTypes?.forEach {
                titles.add(it.description.toString())
            }
            CustomDialogManager.showCustomPickDialog(context!!, getString(R.string.wealth_level), titles, { level ->
                // Map the picked description back to its room type
                roomTypes?.forEach {
                    // The match is by description, so if two types share one, the later match
                    // wins; with types 1 "A" and 2 "B", picking "B" sets type to "2".
                    if(it.description == level){
                        type = it.type.toString()
                        binding?.tvType?.text = level
                    }
                }
            })
        }

        fun createRoom() {
            // Checks run cover, then name, then label, and stop at the first empty one with its
            // own toast.
            if (mHeadUrl.isNullOrEmpty()) {
                ToastUtils.show(R.string.module_usercenter_room_create_head_img_empty)
                return
            }
            if (name.isNullOrEmpty()) {
                ToastUtils.show(R.string.module_usercenter_room_create_name_empty)
                return
            }
            if (label.isNullOrEmpty()) {
                ToastUtils.show(R.string.module_usercenter_room_create_label_empty)
                return
            }
            val userinfo = UserUtils.getUserInfo()
            // On success the screen closes; on failure the server message is shown and the form is
            // kept.
            mViewModel.createRoom(userinfo.uid, id, name, mHeadUrl, label, type, {
                ToastUtils.show(getString(R.string.create_successful))
                finish()
            }, {
                ToastUtils.show(it.errorMessage)
            })
        }
    }

    private fun uploadAvatar() {
        pictureselectorManger.openAlbum(this, {
            // An empty or null selection shows a toast and uploads nothing.
            if (null == it || it.isEmpty()) {
                ToastUtils.show(getString(R.string.photo_select_fail))
                return@openAlbum
            }
            // Only the first selected file is used, and its file name becomes the upload key.
            val UploadKey: String = it.get(0)?.fileName ?: ""
            val compressPath = it.get(0)?.compressPath ?: ""
            // Fall back to the original file when no compressed copy exists
            val UploadPath: String = if (TextUtils.isEmpty(compressPath))
                it[0]?.realPath ?: ""
            else compressPath
            Log.i(TAG, "${it.get(0)?.cutPath}")
            // The preview updates before the upload finishes; if the upload fails, mHeadUrl keeps
            // any earlier URL while the new image is shown.
            GlideUtils.loadImage(UploadPath, binding?.imgGuildHead!!)
            showLoading()
            AliOSSUpload.updaload(UploadKey, UploadPath, {
                mHeadUrl = it
                // The loading dialog is dismissed 500 ms after the callback, posted on the image
                // view.
                binding?.imgGuildHead?.postDelayed({
                    dismissLoadingDialog()
                }, 500)
            }, {
                binding?.imgGuildHead?.postDelayed({
                    dismissLoadingDialog()
                }, 500)
                ToastUtils.show(R.string.upload_fail)
            })
        }, {

        })
    }

    /**
     * Cleared in onDestroy; showRoomType reads it with !!.
     */
    var context: Activity? = this

    override fun onCreated() {
        statusBarDarkModeSkin(this)
        ARouter.getInstance().inject(this)
        // Paired with unregister in onDestroy so the activity stops receiving events.
        EventBus.getDefault().register(this)
        binding?.llBack?.setOnClickListener {
            finish()
        }
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        context = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread so tvName can be set directly; a null name is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ModifyRoomNameEvent){
        event.name?.let {
            name = it
            binding?.tvName?.text = name
        }
    }

}
