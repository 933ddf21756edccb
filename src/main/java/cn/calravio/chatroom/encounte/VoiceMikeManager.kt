/*
 * Keeps one mic-seat view inside the container, switching between a seven-seat encounter view and
 * a nine-seat standard view when the room status reports another room type. init clears the map,
 * registers the lifecycle observers and subscribes forever to mRoomStatusBean. Each status
 * emission first runs setMCurrentRoomModel, which builds or replaces the view and sets the
 * container's top margin. It then passes the status to the view chosen by getUpdateInterface.
 * mCurrentRoomModel starts at -1, so the first status of type 1 or 2 builds a view.
 */
package cn.calravio.chatroom.encounte

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.entity.RoomStatusInfo
import cn.calravio.chatroom.pk.ChatVoiceMemberView
import cn.calravio.chatroom.pk.VoiceMikeInterface
import cn.calravio.chatroom.utils.GiftAnimationUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.AppInfoUtils

class VoiceMikeManager(
    private val mActivity: ChatRoomActivity,
    private val mMikeContainer: FrameLayout,
    private val mChatViewModel: ChatViewModel,
) :
    LifecycleObserver {
    //普通模式
    private val mDefaultModel = 1

    //真爱密聊
    private val mTrueLoveModel = 2
    /**
     * Views are keyed by room type; after a switch to type 1 or 2, the other type's view has been
     * released, so only the current one is left.
     */
    private val mVoiceMikeMap = hashMapOf<Int, VoiceMikeInterface>()
    private var mCurrentRoomModel = -1


    /**
     * Shadows hwOffsetV2 inside this class so that seat sizes go through EncounterLayoutSize.seat
     * and follow room-width scaling.
     */
    private fun Int.hwOffsetV2(): Int = EncounterLayoutSize.seat(mActivity, this)



    /**
     * Resets the view, detaches it from its parent and drops it from the map; does nothing if no
     * View is stored for that type.
     */
    private fun releaseMikeView(model: Int) {
        (mVoiceMikeMap[model] as? View)?.run {
            (this as? VoiceMikeInterface)?.reset()
            (parent as? ViewGroup)?.removeView(this)
            mVoiceMikeMap.remove(model)
        }
    }

    private fun setLayout() = mActivity.run {
        // The !! throws if the activity layout lacks this view; a click asks the current mic view
        // to show the topic title.
        val mTvEncoubterAffiche = findViewById<ImageView>(R.id.tvEncoubterAffiche)!!
        mTvEncoubterAffiche.visibility = View.VISIBLE
        mTvEncoubterAffiche.clickWithTrigger {
            this@VoiceMikeManager.getUpdateInterface()?.setTopicTitle(true)
        }
    }

    private fun setMCurrentRoomModel(value: Int) {
        if (mCurrentRoomModel != value) {
            mCurrentRoomModel = value
            // Room types other than 1 and 2 leave topMargin at 0, so the margin is reset but no
            // view is built or released.
            var topMargin = 0
            if (value == mTrueLoveModel) {
                releaseMikeView(mDefaultModel)
                if (mVoiceMikeMap[mTrueLoveModel] == null) {
                    EncounterVoiceMemberView(mActivity).also {
                        mVoiceMikeMap[mTrueLoveModel] = it
                        it.initView(mActivity, mChatViewModel)
                        it.clipChildren = false
                        val layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        mMikeContainer.addView(it, layoutParams)
                    }
                }
                // The seat count given to gift animations matches the layout in use: 7 here for
                // the encounter view, 9 below for the standard one.
                GiftAnimationUtils.setMicCount(7)
                topMargin = if (!AppInfoUtils.isTablet()){
                    30.hwOffsetV2()
                }else{
                    15.hwOffsetV2()
                }
                setLayout()
            } else if (value == mDefaultModel) {
                releaseMikeView(mTrueLoveModel)
                if (mVoiceMikeMap[mDefaultModel] == null) {
                    ChatVoiceMemberView(mActivity).also {
                        mVoiceMikeMap[mDefaultModel] = it
                        it.initView(mActivity, mChatViewModel)
                        it.clipChildren = false
                        val layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        mMikeContainer.addView(it, layoutParams)
                    }
                }
                GiftAnimationUtils.setMicCount(9)
            }
            (mMikeContainer.layoutParams as ConstraintLayout.LayoutParams).let {
                if (it.topMargin != topMargin) {
                    it.topMargin = topMargin
                }
            }
        }
    }

    private val mRoomStatusObserver = Observer<RoomStatusInfo> {
        if (it == null) return@Observer
        setMCurrentRoomModel(it.roomType)
        // Runs after the model switch so the update reaches the view that matches the new room
        // type.
        getUpdateInterface()?.onUpdateRoomStatusInfo(it)
    }

    /**
     * Both branches read the map at mCurrentRoomModel, giving null before the first status or for
     * unknown types.
     */
    fun getUpdateInterface() = if (mCurrentRoomModel == mDefaultModel) {
        mVoiceMikeMap[mDefaultModel]
    } else {
        mVoiceMikeMap[mCurrentRoomModel]
    }

    fun init() {
        mVoiceMikeMap.clear()
        mActivity.lifecycle.addObserver(this)
        // Removes the forever observer on ON_DESTROY; otherwise the ViewModel's LiveData would
        // keep holding this manager and, through it, the activity.
        mActivity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                mChatViewModel.mRoomStatusBean.removeObserver(mRoomStatusObserver)
            }
        })
        // A forever observer gets status updates regardless of the activity's lifecycle state, until the activity is destroyed.
        mChatViewModel.mRoomStatusBean.observeForever(mRoomStatusObserver)
    }

    fun isTrueLoveModel(): Boolean {
        return mCurrentRoomModel == mTrueLoveModel
    }
}
