/*
 * Declares fifteen typed view references for the item_password_red_packet_page layout and obtains
 * an instance by binding an inflated view or inflating the layout. The references are nine
 * TextViews, two ImageViews, a RadiusImageView, two ConstraintLayouts and a RecyclerView. The
 * overloads without a component argument insert the default binding component and forward to the
 * deprecated forms. Those forms call the library bind or inflateInternal with
 * R.layout.item_password_red_packet_page and cast the result to this abstract type, so the library
 * decides which concrete subclass is built.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;

public abstract class ItemPasswordRedPacketPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadiusImageView avatarImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout packetLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  /**
   * Each argument is assigned to the field of the same name. With nine TextView parameters the
   * compiler cannot catch a misordered call, so a subclass passing views from its mapped array
   * must keep this exact sequence.
   */
  public ItemPasswordRedPacketPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, RadiusImageView avatarImage, TextView subtitleText,
      RecyclerView recyclerView, TextView amountText, ConstraintLayout infoLayout,
      TextView countText, ConstraintLayout packetLayout, ImageView iconImage, ImageView closeImage,
      TextView headerText, TextView bodyText, TextView footerText, TextView noteText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.amountText = amountText;
    this.infoLayout = infoLayout;
    this.countText = countText;
    this.packetLayout = packetLayout;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.noteText = noteText;
    this.statusText = statusText;
  }

  public static ItemPasswordRedPacketPageBinding bind(@NonNull View view) {
    // Forwards with the default component; the cast in the next overload is what turns the library
    // result into this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPasswordRedPacketPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout id on an existing view. The cast fails at
    // runtime if that id maps to some other binding type.
    return (ItemPasswordRedPacketPageBinding)bind(component, view, R.layout.item_password_red_packet_page);
  }

  @NonNull
  public static ItemPasswordRedPacketPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPasswordRedPacketPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout parameters for the root; with true
    // the root is added to it as well.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPasswordRedPacketPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout under the given component. The cast holds only when the
    // library maps this layout id to a subclass of this binding.
    return (ItemPasswordRedPacketPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_password_red_packet_page, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemPasswordRedPacketPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no parent layout parameters and stays
    // detached until the caller adds it.
    return (ItemPasswordRedPacketPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_password_red_packet_page, null, false, component);
  }
}
