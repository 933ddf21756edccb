/*
 * Declares typed references to the views of the synthetic gift dialog layout and the static entry
 * points that create or attach them. The inflate overloads funnel into the library's
 * inflateInternal with this layout's resource id, and the bind overloads funnel into the library's
 * bind. Each path yields an instance whose fields already point at the laid-out views. The fields
 * are final and assigned once in the constructor, which a subclass calls with the views it has
 * looked up.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class ModuleChartroomDialogSyntheticGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonDesc;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final ImageView imageRect;

  @NonNull
  public final ImageView imageTextTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView materialPrice;

  @NonNull
  public final TextView notGiftNum;

  /**
   * outSide is typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View outSide;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Parameters are stored in the order they are declared. A subclass must pass views in exactly
   * this order: several neighbours share a type, so a swap would compile but wire the wrong view.
   */
  public ModuleChartroomDialogSyntheticGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonDesc, FrameLayout container,
      LinearLayout container1, TextView giftNum, ImageView imageRect, ImageView imageTextTitle,
      ImageView imageView, ImageView imageView1, TextView materialPrice, TextView notGiftNum,
      View outSide, RecyclerView recyclerView1, RecyclerView recyclerView2, TextView textView1,
      TextView textView2, TextView textView3) {
    // _localFieldCount sizes the library's tracking of observable fields. The subclass shown
    // passes 0 because its layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDesc = buttonDesc;
    this.container = container;
    this.container1 = container1;
    this.giftNum = giftNum;
    this.imageRect = imageRect;
    this.imageTextTitle = imageTextTitle;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.materialPrice = materialPrice;
    this.notGiftNum = notGiftNum;
    this.outSide = outSide;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static ModuleChartroomDialogSyntheticGiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload with the default component, which inflates
    // with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChartroomDialogSyntheticGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the new view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomDialogSyntheticGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomDialogSyntheticGiftBinding>inflateInternal(inflater, R.layout.module_chartroom_dialog_synthetic_gift, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomDialogSyntheticGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomDialogSyntheticGiftBinding>inflateInternal(inflater, R.layout.module_chartroom_dialog_synthetic_gift, null, false, component);
  }

  public static ModuleChartroomDialogSyntheticGiftBinding bind(@NonNull View view) {
    // The view must be the root of this layout. The cast relies on the library returning a binding
    // of this type for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomDialogSyntheticGiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleChartroomDialogSyntheticGiftBinding)bind(component, view, R.layout.module_chartroom_dialog_synthetic_gift);
  }
}
