/*
 * Holds typed references to the views of the activity_main layout and to the one click-listener
 * variable that layout binds. It also offers static entry points to inflate that layout or to bind
 * a view already inflated from it. Every inflateView and bindView overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_main, using DataBindingUtil's
 * default component unless one is passed. A concrete subclass supplies the view references through
 * the constructor and implements setViewClickMine, which stores the listener in
 * mViewClickListener.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnoto.guoguo.R;
import com.galnoto.guoguo.activity.MainActivity;
import com.galnoto.guoguo.icon.RoundedBorderBottomNavView;
import com.galnoto.guoguo.view.AKeyFIndingBuddyFloatView;
import com.galnoto.guoguo.view.FirstRechargeFrameLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSidebar;

  @NonNull
  public final FirstRechargeFrameLayout flFirstRecharge;

  @NonNull
  public final AppCompatImageView floatWindowIcon;

  @NonNull
  public final TextView jifenlabel;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llContactService;

  @NonNull
  public final LinearLayout llIntegrate;

  @NonNull
  public final LinearLayout llMenuAccount;

  @NonNull
  public final LinearLayout llMenuCoupon;

  @NonNull
  public final LinearLayout llMenuPackage;

  @NonNull
  public final LinearLayout llMenuRecord;

  @NonNull
  public final LinearLayout llMenuSetting;

  @NonNull
  public final LinearLayout llSidebar;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final LinearLayout llTaskCenter;

  @NonNull
  public final LinearLayout llTradeUnion;

  @NonNull
  public final LinearLayout llUserDecoration;

  @NonNull
  public final LinearLayout mainContent;

  /**
   * Set only through setViewClickMine and read by getViewClickListener and, in
   * ActivityMainBindingImpl, on every click. It stays null until a listener is assigned, and
   * clicks on the menu entries have nothing to call while it is null.
   */
  @Bindable
  public MainActivity.OnViewClickListener mViewClickListener;

  @NonNull
  public final RoundedBorderBottomNavView navView;

  @NonNull
  public final ImageView qiaodaoRedDot;

  @NonNull
  public final AKeyFIndingBuddyFloatView sendFindBuddyOrder;

  @NonNull
  public final ImageView shezhiRedDot;

  @NonNull
  public final TextView tvFirstRechargeTime;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each view argument is stored once in a final field, so the references are fixed for the life
   * of the binding. _localFieldCount is handed unchanged to ViewDataBinding.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSidebar, FirstRechargeFrameLayout flFirstRecharge,
      AppCompatImageView floatWindowIcon, TextView jifenlabel, LinearLayout llBuy,
      LinearLayout llContactService, LinearLayout llIntegrate, LinearLayout llMenuAccount,
      LinearLayout llMenuCoupon, LinearLayout llMenuPackage, LinearLayout llMenuRecord,
      LinearLayout llMenuSetting, LinearLayout llSidebar, LinearLayout llSignIn,
      LinearLayout llTaskCenter, LinearLayout llTradeUnion, LinearLayout llUserDecoration,
      LinearLayout mainContent, RoundedBorderBottomNavView navView, ImageView qiaodaoRedDot,
      AKeyFIndingBuddyFloatView sendFindBuddyOrder, ImageView shezhiRedDot,
      TextView tvFirstRechargeTime, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSidebar = clSidebar;
    this.flFirstRecharge = flFirstRecharge;
    this.floatWindowIcon = floatWindowIcon;
    this.jifenlabel = jifenlabel;
    this.llBuy = llBuy;
    this.llContactService = llContactService;
    this.llIntegrate = llIntegrate;
    this.llMenuAccount = llMenuAccount;
    this.llMenuCoupon = llMenuCoupon;
    this.llMenuPackage = llMenuPackage;
    this.llMenuRecord = llMenuRecord;
    this.llMenuSetting = llMenuSetting;
    this.llSidebar = llSidebar;
    this.llSignIn = llSignIn;
    this.llTaskCenter = llTaskCenter;
    this.llTradeUnion = llTradeUnion;
    this.llUserDecoration = llUserDecoration;
    this.mainContent = mainContent;
    this.navView = navView;
    this.qiaodaoRedDot = qiaodaoRedDot;
    this.sendFindBuddyOrder = sendFindBuddyOrder;
    this.shezhiRedDot = shezhiRedDot;
    this.tvFirstRechargeTime = tvFirstRechargeTime;
    this.viewPager = viewPager;
  }

  /**
   * Assigns the listener that the layout's click handlers call. The implementation in
   * ActivityMainBindingImpl also marks the binding dirty, notifies observers and requests a
   * rebind.
   */
  public abstract void setViewClickMine(@Nullable MainActivity.OnViewClickListener viewClickMine);

  @Nullable
  public MainActivity.OnViewClickListener getViewClickListener() {
    // Returns whatever setViewClickMine last stored, or null if nothing has been set yet.
    return mViewClickListener;
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere. It gives the same
   * result as the two-argument overload called with the default component.
   */
  @NonNull
  public static ActivityMainBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true and parent is given, the inflated root is added to parent. A
   * non-null parent also supplies the layout params for the root.
   */
  @NonNull
  public static ActivityMainBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflation ends here or in the overload below, each with R.layout.activity_main, so the
    // returned binding always matches that layout.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false means the root comes back detached. Its XML layout params
    // have no parent to be generated from.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * For a view that was already inflated from activity_main, such as the content view of an
   * activity. It binds with the default component.
   */
  public static ActivityMainBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is asked for R.layout.activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
