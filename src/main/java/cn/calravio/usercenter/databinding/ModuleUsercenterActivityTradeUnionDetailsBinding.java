/*
 * Declares the typed holder for the guild details layout. It has seventeen public final views
 * fixed by the constructor, a bindable click listener field, and static factories that bind an
 * inflated view or inflate this layout. Factories without a component forward with
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call bind or inflateInternal
 * and cast to this type. The listener is written through the abstract setViewClick, which a
 * subclass implements, and read back through getClickListener.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;
import cn.calravio.usercenter.activity.GuildDetailsActivity;

public abstract class ModuleUsercenterActivityTradeUnionDetailsBinding extends ViewDataBinding {

  // views
  @NonNull
  public final Button btnAction;
  @NonNull
  public final FrameLayout flContainer;
  @NonNull
  public final AppCompatImageView ivFirst;
  @NonNull
  public final AppCompatImageView ivSecond;
  @NonNull
  public final RadiusImageView imgCover;
  @NonNull
  public final AppCompatImageView ivThird;
  @NonNull
  public final AppCompatImageView ivFourth;
  @NonNull
  public final LinearLayout llFirst;
  @NonNull
  public final LinearLayout llSecond;
  @NonNull
  public final LinearLayout llThird;
  @NonNull
  public final RecyclerView rvList;
  @NonNull
  public final RelativeLayout rlTitleBar;
  @NonNull
  public final TextView tvFirst;
  @NonNull
  public final TextView tvSecond;
  @NonNull
  public final TextView tvThird;
  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvID;
  // variables
  @Bindable
  public GuildDetailsActivity.OnClickListener mClickListener;

  /**
   * The parameters are positional, and several share a type: four AppCompatImageView, three
   * LinearLayout and four TextView. A swapped argument still compiles but binds the wrong view.
   * Note that imgCover sits between ivSecond and ivThird.
   */
  public ModuleUsercenterActivityTradeUnionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAction, FrameLayout flContainer,
      AppCompatImageView ivFirst, AppCompatImageView ivSecond, RadiusImageView imgCover,
      AppCompatImageView ivThird, AppCompatImageView ivFourth, LinearLayout llFirst,
      LinearLayout llSecond, LinearLayout llThird, RecyclerView rvList, RelativeLayout rlTitleBar,
      TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvID) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its table of observed local
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.flContainer = flContainer;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.imgCover = imgCover;
    this.ivThird = ivThird;
    this.ivFourth = ivFourth;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.rvList = rvList;
    this.rlTitleBar = rlTitleBar;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvID = tvID;
  }

  /**
   * The concrete binding decides how the listener is kept; getClickListener reads mClickListener,
   * so it reflects a call here only if the implementation writes that field.
   */
  public abstract void setViewClick(@Nullable GuildDetailsActivity.OnClickListener ViewClick);

  /**
   * Returns null until a listener is stored, since mClickListener has no initializer.
   */
  @Nullable
  public GuildDetailsActivity.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The view should be the root of this layout; the result of bind is cast to this type.
   */
  public static ModuleUsercenterActivityTradeUnionDetailsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses R.layout.module_usercenter_activity_trade_union_details, so the returned binding belongs
   * to this layout.
   */
  @Deprecated
  public static ModuleUsercenterActivityTradeUnionDetailsBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityTradeUnionDetailsBinding) bind(bindingComponent, view, R.layout.module_usercenter_activity_trade_union_details);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  public static ModuleUsercenterActivityTradeUnionDetailsBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new tree to root; false keeps it detached and only uses root for
   * layout parameters.
   */
  @NonNull
  public static ModuleUsercenterActivityTradeUnionDetailsBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and casts to this type.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityTradeUnionDetailsBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityTradeUnionDetailsBinding)inflateInternal(inflater, R.layout.module_usercenter_activity_trade_union_details, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the inflated root gets no layout parameters from a container.
   */
  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityTradeUnionDetailsBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ModuleUsercenterActivityTradeUnionDetailsBinding) inflateInternal(inflater, R.layout.module_usercenter_activity_trade_union_details, null, false, bindingComponent);
  }
}
