/*
 * Holds typed references to the sixteen views of the dialog_publish_order_v2 layout. These include
 * an EditText, seven TextViews, three LinearLayouts, three RadiusRelativeLayouts and the
 * RadiusConstraintLayout at the root. The plain static helpers supply DataBindingUtil's default
 * component and forward to the deprecated component-taking helpers. Those helpers pass the layout
 * id to ViewDataBinding's inflateInternal or bind. The generated subclass locates every view and
 * passes all sixteen to the constructor together, after which the final fields keep those
 * references for the binding's life.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.RadiusConstraintLayout;
import cn.calravio.common.view.radius.widget.RadiusRelativeLayout;

public abstract class DialogPublishOrderV2Binding extends ViewDataBinding {
  @NonNull
  public final EditText editDemandMark;

  /**
   * Held as a plain View, so it offers no widget-specific methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llRequirementTopLayout;

  @NonNull
  public final LinearLayout llSelectCategory;

  @NonNull
  public final RadiusRelativeLayout rRlCategory;

  @NonNull
  public final RadiusRelativeLayout rRlGender;

  @NonNull
  public final RadiusRelativeLayout rRlTier;

  /**
   * This is the layout's own root, which the subclass takes from slot 0 rather than from its id
   * table.
   */
  @NonNull
  public final RadiusConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDelGuildMember;

  @NonNull
  public final TextView tvDemandTitle;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTier;

  /**
   * Parameters come sorted by field name, and the subclass must pass views in exactly this order.
   * Seven TextView arguments share a type, so a swap would still compile and would bind the wrong
   * views.
   */
  public DialogPublishOrderV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editDemandMark, View line, LinearLayout llGender, LinearLayout llRequirementTopLayout,
      LinearLayout llSelectCategory, RadiusRelativeLayout rRlCategory,
      RadiusRelativeLayout rRlGender, RadiusRelativeLayout rRlTier,
      RadiusConstraintLayout rootLayout, TextView tvCancel, TextView tvCategory,
      TextView tvDelGuildMember, TextView tvDemandTitle, TextView tvGender, TextView tvName,
      TextView tvTier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editDemandMark = editDemandMark;
    this.line = line;
    this.llGender = llGender;
    this.llRequirementTopLayout = llRequirementTopLayout;
    this.llSelectCategory = llSelectCategory;
    this.rRlCategory = rRlCategory;
    this.rRlGender = rRlGender;
    this.rRlTier = rRlTier;
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvCategory = tvCategory;
    this.tvDelGuildMember = tvDelGuildMember;
    this.tvDemandTitle = tvDemandTitle;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvTier = tvTier;
  }

  @NonNull
  public static DialogPublishOrderV2Binding inflateLayout(@NonNull LayoutInflater inflater) {
    // Defers to the component-taking variant with DataBindingUtil's default component, which is
    // null unless the app registered one.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

  @NonNull
  public static DialogPublishOrderV2Binding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Does the same default-component forwarding for callers that supply a parent and an attach
    // flag.
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  @NonNull
  public static DialogPublishOrderV2Binding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attach, the tree comes back detached, and the root's layout_
    // attributes have no parent to resolve against until the caller adds it somewhere.
    return ViewDataBinding.<DialogPublishOrderV2Binding>inflateInternal(inflater, R.layout.dialog_publish_order_v2, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogPublishOrderV2Binding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root with attachToRoot true adds the tree to it. With false, the root only
    // supplies layout params. A null root ignores the flag.
    return ViewDataBinding.<DialogPublishOrderV2Binding>inflateInternal(inflater, R.layout.dialog_publish_order_v2, root, attachToRoot, bindingComponent);
  }

  public static DialogPublishOrderV2Binding bindView(@NonNull View view) {
    // For a view tree that already exists, such as one inflated elsewhere from this layout, using
    // the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPublishOrderV2Binding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind maps the view by the dialog_publish_order_v2 layout id, so the cast succeeds only for a
    // tree built from that layout.
    return (DialogPublishOrderV2Binding)bind(bindingComponent, view, R.layout.dialog_publish_order_v2);
    }
}
