/*
 * Base fragment that builds its view from getCustomContentView or, when that returns null, by
 * inflating getMLayoutId, then calls onCreated and setListener in that order. isLoadData is
 * cleared in each onCreateView and set on the next onResume, so lazyLoadData runs once per created
 * view rather than on every resume.
 */
package cn.calravio.common.base

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

abstract class DataFragment : Fragment() {


    /**
     * parentView
     */
    private var mParentView: View? = null
    private var isLoadData = false


    /**
     * 加载布局
     */
    abstract fun getMLayoutId(): Int

    open fun getCustomContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }



    /**
     * 初始化
     */
    abstract fun onCreated()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isLoadData = false
        mParentView = getCustomContentView(inflater, container)
        if (mParentView == null) {
            mParentView = inflater.inflate(getMLayoutId(), container, false)
        }
        onCreated()
        setListener()
        return mParentView
    }


    open fun setListener() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the detached view is not held after onDestroyView.
        mParentView = null
    }

    open fun onRefresh(){

    }

    override fun onResume() {
        super.onResume()
        if (!isLoadData){
            lazyLoadData()
            isLoadData = true
        }
    }

    open fun lazyLoadData(){}

    fun isDestroyActivity() : Boolean{
        // The null check comes first and short-circuits, because requireActivity throws when the
        // fragment has no activity.
        return  activity == null || requireActivity().isFinishing || requireActivity().isDestroyed
    }

    fun isMainThread() : Boolean{
        return Looper.getMainLooper() == Looper.myLooper()
    }
}
