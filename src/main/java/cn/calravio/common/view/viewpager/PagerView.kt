package cn.calravio.common.view.viewpager

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.c_2
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A page with its own lifecycle and ViewModelStore. By default it mirrors the activity; in
 * follow-select mode it is only started and resumed while shown.
 */
abstract class PagerView(private val myContext: Context): FrameLayout(myContext), LifecycleOwner
    , ViewModelStoreOwner, HasDefaultViewModelProviderFactory {

    private val mRegistry = LifecycleRegistry(this)
    private var mViewModelStore: ViewModelStore? = null
    private var mDefaultFactory: ViewModelProvider.Factory? = null
    private var mIsFollowSelectLifeCycle = false

    init {
        val contentView = onCreateView(myContext)
        contentView?.let {
            if (it.layoutParams != null) {
                addView(it)
            }else{
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT))
            }
        }
        // Read once at construction, so followSelectLifecycle must return a fixed value.
        mIsFollowSelectLifeCycle = followSelectLifecycle()
    }

    open fun followSelectLifecycle():Boolean {
        return false
    }

    private var mIsViewCreated = false

    fun dispatchViewCreated(){
        if (!mIsViewCreated){
            onViewCreated()
        }
        // Set after the call, so onViewCreated runs at most once even if the page is re-added.
        mIsViewCreated = true
    }

    fun requireActivity(): ComponentActivity {
        // The context itself must be a ComponentActivity; any other context throws.
        return myContext as? ComponentActivity
            ?:throw IllegalStateException("PagerView $this not add to an activity.")
    }

    open fun onActivityResume(){
        // In follow-select mode, activity events reach the registry only while the page is shown.
        if (mIsFollowSelectLifeCycle){
            if (mIsShowing){
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
        }else{
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    open fun onActivityPause(){
        if (mIsFollowSelectLifeCycle){
            if (mIsShowing){
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            }
        }else{
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

    open fun onActivityStart(){
        if (mIsFollowSelectLifeCycle){
            if (mIsShowing){
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }
        }else{
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
    }

    open fun onActivityStop(){
        if (mIsFollowSelectLifeCycle){
            if (mIsShowing){
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }else{
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    open fun onAddToContainer(){

    }

    open fun onRemoveFromContainer(){
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    abstract fun onViewCreated()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAddToContainer()
        // CREATE is sent first, then the registry catches up to the activity. For a resumed
        // activity that means START, then RESUME.
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // In follow-select mode the catch-up waits for onPagerShowChanged(true).
        if (!mIsFollowSelectLifeCycle){
            val currentState = requireActivity().lifecycle.currentState
            if (currentState.isAtLeast(Lifecycle.State.STARTED)){
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }
            if (currentState.isAtLeast(Lifecycle.State.RESUMED)){
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
        }
    }

    open fun onCreateView(context: Context):View? {
        return null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onRemoveFromContainer()
        // Cleared on detach; a later viewModelStore read creates a fresh store.
        mViewModelStore?.clear()
    }

    override val lifecycle: Lifecycle
        get() = mRegistry

    override val viewModelStore: ViewModelStore
        get() {
            if (mViewModelStore == null){
                mViewModelStore = ViewModelStore()
            }
            return mViewModelStore!!
        }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            if (mDefaultFactory == null){
                mDefaultFactory = ViewModelProvider.NewInstanceFactory()
            }
            return mDefaultFactory!!
        }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = c_2.a(this)

    private var mIsShowing = false

    open fun onPagerShowChanged(isShowing: Boolean){
        // Stored before the checks, so later activity callbacks use the new value.
        mIsShowing = isShowing
        if (mIsFollowSelectLifeCycle){
            if (isShowing){
                val currentState = requireActivity().lifecycle.currentState
                if (currentState.isAtLeast(Lifecycle.State.STARTED)){
                    mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                }
                if (currentState.isAtLeast(Lifecycle.State.RESUMED)){
                    mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                }
            }else{
                val currentState = requireActivity().lifecycle.currentState
                // Hiding unwinds only as far as the activity got: PAUSE then STOP if it was
                // resumed, only STOP if it was started.
                if (currentState.isAtLeast(Lifecycle.State.RESUMED)){
                    mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (currentState.isAtLeast(Lifecycle.State.STARTED)){
                    mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                }
            }
        }
    }

    val isShowing:Boolean
        get() = mIsShowing

}
