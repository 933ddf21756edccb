/*
 * Exposes the ten id-bearing views of module_usercenter_fragment_user_page_rlatives as final
 * fields and provides inflate and bind factories for the layout. Every factory ends in the
 * concrete subclass constructor, which fills these fields once through the constructor below.
 * After that the references never change. Among them are a SmartRefreshLayout from the
 * SmartRefresh library and a RecyclerView.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleUsercenterFragmentUserPageRlativesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivException;

  @NonNull
  public final LinearLayoutCompat llException;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRule;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the fields' alphabetical order by name and must match the subclass's
   * bindings[1] to bindings[10] casts one for one.
   */
  public ModuleUsercenterFragmentUserPageRlativesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ConstraintLayout clEmpty,
      ImageView ivException, LinearLayoutCompat llException, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout rlRule, TextView tvCount,
      TextView tvException, TextView tvTitle) {
    // Registers the root view and the observable field count, 0 here, with the parent before the
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clEmpty = clEmpty;
    this.ivException = ivException;
    this.llException = llException;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlRule = rlRule;
    this.tvCount = tvCount;
    this.tvException = tvException;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ModuleUsercenterFragmentUserPageRlativesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component form; attachToRoot true adds the new view to root, and root must then be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentUserPageRlativesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets root supply layout parameters for the
    // inflated view.
    return ViewDataBinding.<ModuleUsercenterFragmentUserPageRlativesBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_user_page_rlatives, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentUserPageRlativesBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentUserPageRlativesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent until the caller adds it to a view group.
    return ViewDataBinding.<ModuleUsercenterFragmentUserPageRlativesBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_user_page_rlatives, null, false, component);
  }

  public static ModuleUsercenterFragmentUserPageRlativesBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentUserPageRlativesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by layout id and returns the base type, hence the
    // cast.
    return (ModuleUsercenterFragmentUserPageRlativesBinding)bind(component, view, R.layout.module_usercenter_fragment_user_page_rlatives);
  }
}
