/*
 * Gives typed access to the views of the guild-details header layout: a divider view, member and
 * hot-room containers, a member list and three text views. Static factories inflate
 * R.layout.module_usercenter_activity_trade_union_details_guild_header or bind to an existing
 * root. Each overload without a component argument passes the default component from
 * DataBindingUtil to its component-taking twin, which makes the single ViewDataBinding call.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBinding extends ViewDataBinding {
  /**
   * Typed as a plain View because the layout element needs no widget API.
   */
  @NonNull
  public final View lineGuildMember;

  @NonNull
  public final LinearLayout llGuildMember;

  @NonNull
  public final LinearLayout llHotRoom;

  @NonNull
  public final RecyclerView recyclerViewMember;

  @NonNull
  public final TextView tvHotRoom;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvNotice;

  /**
   * Views are positional and several share a type: two LinearLayouts and three TextViews. A
   * misordered subclass call would compile and still bind the wrong views.
   */
  public ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View lineGuildMember, LinearLayout llGuildMember,
      LinearLayout llHotRoom, RecyclerView recyclerViewMember, TextView tvHotRoom,
      TextView tvMember, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineGuildMember = lineGuildMember;
    this.llGuildMember = llGuildMember;
    this.llHotRoom = llHotRoom;
    this.recyclerViewMember = recyclerViewMember;
    this.tvHotRoom = tvHotRoom;
    this.tvMember = tvMember;
    this.tvNotice = tvNotice;
  }

  @NonNull
  public static ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated header to root only when attachToRoot is true. A null root yields a
    // detached tree.
    return ViewDataBinding.<ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_trade_union_details_guild_header, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the header, for
    // example inside a list.
    return ViewDataBinding.<ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_trade_union_details_guild_header, null, false, component);
  }

  public static ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be this layout's root, and the generic binding is cast to this type.
    return (ModuleUsercenterActivityTradeUnionDetailsGuildHeaderBinding)bind(component, view, R.layout.module_usercenter_activity_trade_union_details_guild_header);
  }
}
