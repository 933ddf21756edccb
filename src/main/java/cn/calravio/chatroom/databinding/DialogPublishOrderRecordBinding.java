/*
 * Holds typed references to the four views of the dialog_publish_order_record layout: an
 * AppCompatImageView, a SlidingTabLayout, a TextView and a ViewPager. Callers get an instance
 * through the static helpers. The variants without a component parameter fill in DataBindingUtil's
 * default component and forward to the deprecated variants, which pass the layout id to
 * ViewDataBinding's inflateInternal or bind. The generated subclass finds each view and hands all
 * four to the constructor in one call, so the final fields are set once and then stay fixed.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.tablayout.SlidingTabLayout;

public abstract class DialogPublishOrderRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called by the generated subclass with views it has already located. _localFieldCount, the
   * number of observed fields, goes straight to ViewDataBinding.
   */
  public DialogPublishOrderRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgClose, SlidingTabLayout tabLayout, TextView tvName, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogPublishOrderRecordBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which is null unless the app has registered one
    // through DataBindingUtil.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

  @NonNull
  public static DialogPublishOrderRecordBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  @NonNull
  public static DialogPublishOrderRecordBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false inflates a detached tree, so the root's layout_ attributes
    // are not turned into layout params until the caller places it in a parent.
    return ViewDataBinding.<DialogPublishOrderRecordBinding>inflateInternal(inflater, R.layout.dialog_publish_order_record, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogPublishOrderRecordBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root, true adds the inflated tree to it and false only borrows its layout
    // params; a null root makes the flag irrelevant.
    return ViewDataBinding.<DialogPublishOrderRecordBinding>inflateInternal(inflater, R.layout.dialog_publish_order_record, root, attachToRoot, bindingComponent);
  }

  public static DialogPublishOrderRecordBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPublishOrderRecordBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds or fetches the binding for a view tree already inflated from this layout; the cast
    // relies on that tree really coming from this layout id.
    return (DialogPublishOrderRecordBinding)bind(bindingComponent, view, R.layout.dialog_publish_order_record);
    }
}
