/*
 * Gives typed access to the views of the app_activity_opening_personal_room layout through Android
 * data binding. Each static inflate or bind method ends in ViewDataBinding.inflateInternal or bind
 * with that layout id. The data binding runtime therefore builds whatever concrete subclass it has
 * mapped to the layout, and callers receive it typed as this class. The constructor only stores
 * the thirteen view references it is handed. A subclass such as
 * AppActivityOpeningPersonalRoomBindingImpl finds those views in the inflated tree and passes them
 * in.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnoto.guoguo.R;

public abstract class AppActivityOpeningPersonalRoomBinding extends ViewDataBinding {
  /**
   * Each view field below is final and assigned once in the constructor, so it refers to the same
   * view for the whole life of the binding.
   */
  @NonNull
  public final TextView buttonAgreement;

  @NonNull
  public final ImageView buttonAuthenticate;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonOpen;

  @NonNull
  public final LinearLayout buttonSelect;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView01;

  @NonNull
  public final ImageView imageView02;

  @NonNull
  public final ImageView imageView03;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView topText;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding as the number of observable fields
   * tracked. The view arguments are stored by parameter name, so a caller must pass them in
   * exactly this order, from buttonAgreement through topText.
   */
  public AppActivityOpeningPersonalRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonAgreement, ImageView buttonAuthenticate,
      ImageView buttonBack, TextView buttonOpen, LinearLayout buttonSelect,
      ConstraintLayout container, ImageView imageView, ImageView imageView01, ImageView imageView02,
      ImageView imageView03, ImageView selectImage, TextView textView, ImageView topText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAgreement = buttonAgreement;
    this.buttonAuthenticate = buttonAuthenticate;
    this.buttonBack = buttonBack;
    this.buttonOpen = buttonOpen;
    this.buttonSelect = buttonSelect;
    this.container = container;
    this.imageView = imageView;
    this.imageView01 = imageView01;
    this.imageView02 = imageView02;
    this.imageView03 = imageView03;
    this.selectImage = selectImage;
    this.textView = textView;
    this.topText = topText;
  }

  @NonNull
  public static AppActivityOpeningPersonalRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component from DataBindingUtil, which is null unless the app has
    // installed one with setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppActivityOpeningPersonalRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the new view tree comes back detached and
    // takes no layout params from a parent.
    return ViewDataBinding.<AppActivityOpeningPersonalRoomBinding>inflateInternal(inflater, R.layout.app_activity_opening_personal_room, null, false, component);
  }

  @NonNull
  public static AppActivityOpeningPersonalRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root only supplies layout params. When
    // attachToRoot is true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppActivityOpeningPersonalRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppActivityOpeningPersonalRoomBinding>inflateInternal(inflater, R.layout.app_activity_opening_personal_room, root, attachToRoot, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from this layout, because the lookup
   * below is made with this layout id.
   */
  public static AppActivityOpeningPersonalRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppActivityOpeningPersonalRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns.
    return (AppActivityOpeningPersonalRoomBinding)bind(component, view, R.layout.app_activity_opening_personal_room);
  }
}
