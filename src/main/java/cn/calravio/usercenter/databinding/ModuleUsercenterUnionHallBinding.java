/*
 * Wraps the union hall layout in a typed object exposing seven views. These are a Button, a close
 * ImageView, a back LinearLayout, two RecyclerViews (one for the main list, one for search
 * results), a SmartRefreshLayout and a search EditText. The short inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking versions. All of them
 * work against R.layout.module_usercenter_union_hall: inflate goes through
 * ViewDataBinding.inflateInternal, and bind casts the superclass result. A caller that holds the
 * binding reaches every view through its fields instead of calling findViewById.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleUsercenterUnionHallBinding extends ViewDataBinding {
  @NonNull
  public final Button myTradeUnionButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * Holds the refresh container, which in the layout sits between the FrameLayout root and the
   * content views.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEditText;

  /**
   * The subclass passes each view in this parameter order. None may be null, given the field
   * annotations. _localFieldCount is how many observable fields the superclass will watch.
   */
  public ModuleUsercenterUnionHallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button myTradeUnionButton, ImageView closeImage,
      LinearLayout backLayout, RecyclerView recyclerView, RecyclerView searchRecyclerView,
      SmartRefreshLayout refreshLayout, EditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myTradeUnionButton = myTradeUnionButton;
    this.closeImage = closeImage;
    this.backLayout = backLayout;
    this.recyclerView = recyclerView;
    this.searchRecyclerView = searchRecyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEditText = searchEditText;
  }

  @NonNull
  public static ModuleUsercenterUnionHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards through the component overload to a parentless, unattached inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterUnionHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterUnionHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy joins root at once. With false, root only lends layout
    // parameters.
    return ViewDataBinding.<ModuleUsercenterUnionHallBinding>inflateInternal(inflater, R.layout.module_usercenter_union_hall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterUnionHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives the root no container layout parameters.
    return ViewDataBinding.<ModuleUsercenterUnionHallBinding>inflateInternal(inflater, R.layout.module_usercenter_union_hall, null, false, component);
  }

  public static ModuleUsercenterUnionHallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterUnionHallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is valid only for a view whose hierarchy was inflated from
    // module_usercenter_union_hall.
    return (ModuleUsercenterUnionHallBinding)bind(component, view, R.layout.module_usercenter_union_hall);
  }
}
