/*
 * Holds typed references to the views of the visitor-list fragment layout, and provides static
 * factories that inflate that layout or attach to a view already inflated from it. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding.inflateInternal or bind, which
 * return the binding made for that layout. The constructor only stores the views it receives, so
 * the caller's argument order decides which view ends up in which field.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.BlurAvatarListView;
import cn.calravio.usercenter.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract: dirty tracking and executeBindings live in the concrete subclass, while callers hold
 * this type and reach views through the public fields.
 */
public abstract class ModuleUsercenterFragmentUserVisitorListBinding extends ViewDataBinding {
  @NonNull
  public final BlurAvatarListView blurAvatar;

  @NonNull
  public final ConstraintLayout blurMask;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvCompleteInfo;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvEmptyDataTitle;

  /**
   * Views are stored in the order they are passed, and the subclass passes them by position. If
   * parameters are reordered here without matching the subclass, views land in the wrong fields.
   */
  public ModuleUsercenterFragmentUserVisitorListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurAvatarListView blurAvatar, ConstraintLayout blurMask,
      LinearLayout llEmptyView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      AppCompatTextView tvCompleteInfo, AppCompatTextView tvContent, TextView tvEmptyDataTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurAvatar = blurAvatar;
    this.blurMask = blurMask;
    this.llEmptyView = llEmptyView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCompleteInfo = tvCompleteInfo;
    this.tvContent = tvContent;
    this.tvEmptyDataTitle = tvEmptyDataTitle;
  }

  @NonNull
  public static ModuleUsercenterFragmentUserVisitorListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root comes back detached and any layout params declared
    // on it are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterFragmentUserVisitorListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass a parent with attachToRoot false to resolve the root's layout params against that
    // parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterFragmentUserVisitorListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The fixed layout id makes every overload build the same layout, whichever component is
    // passed.
    return ViewDataBinding.<ModuleUsercenterFragmentUserVisitorListBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_user_visitor_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterFragmentUserVisitorListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<ModuleUsercenterFragmentUserVisitorListBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_user_visitor_list, null, false, component);
  }

  public static ModuleUsercenterFragmentUserVisitorListBinding bind(@NonNull View view) {
    // For a view that already exists, such as a fragment's root, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentUserVisitorListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from
    // module_usercenter_fragment_user_visitor_list.
    return (ModuleUsercenterFragmentUserVisitorListBinding)bind(component, view, R.layout.module_usercenter_fragment_user_visitor_list);
  }
}
