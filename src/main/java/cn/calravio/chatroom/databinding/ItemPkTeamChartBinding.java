/*
 * Gives typed access to six views of the item_pk_team_chart layout: cover, coverTip, giftValue,
 * name, rank and rankText. The static inflate and bind methods pass the layout id to
 * ViewDataBinding. The concrete ItemPkTeamChartBindingImpl resolves the views and passes them, in
 * that fixed order, to the protected constructor. Overloads without a component use
 * DataBindingUtil's default one and forward to the deprecated overloads.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;

public abstract class ItemPkTeamChartBinding extends ViewDataBinding {
  /**
   * Typed as RadiusImageView, so the subclass's cast of bindings[1] throws ClassCastException if
   * the layout puts another view type under this id.
   */
  @NonNull
  public final RadiusImageView cover;

  @NonNull
  public final ImageView coverTip;

  @NonNull
  public final TextView giftValue;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rank;

  @NonNull
  public final TextView rankText;

  /**
   * The parameters are positional and several neighbours share a type, so the argument order in
   * ItemPkTeamChartBindingImpl must match: swapping giftValue and name would still compile but
   * fill the wrong TextViews.
   */
  protected ItemPkTeamChartBinding(Object _bindingComponent, View _root, int _localFieldCount, RadiusImageView cover, ImageView coverTip, TextView giftValue, TextView name, ImageView rank, TextView rankText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.coverTip = coverTip;
    this.giftValue = giftValue;
    this.name = name;
    this.rank = rank;
    this.rankText = rankText;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the item later,
   * which is what list adapters need.
   */
  @NonNull
  public static ItemPkTeamChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPkTeamChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPkTeamChartBinding>inflateInternal(inflater, R.layout.item_pk_team_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPkTeamChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPkTeamChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPkTeamChartBinding>inflateInternal(inflater, R.layout.item_pk_team_chart, null, false, component);
  }

  /**
   * The view must come from item_pk_team_chart; the layout id decides which binding type is
   * created before the cast.
   */
  public static ItemPkTeamChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPkTeamChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPkTeamChartBinding)bind(component, view, R.layout.item_pk_team_chart);
  }
}
