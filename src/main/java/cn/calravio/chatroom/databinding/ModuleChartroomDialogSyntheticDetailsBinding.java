/*
 * Holds typed handles to the 27 views of a larger dialog layout, and gives static ways to get
 * them. Among those views are images, text views, an editable text field, a material button, a
 * list, two layout groups and a plain View. The inflate overloads without a component argument
 * forward the default component from DataBindingUtil to their deprecated twins. Those twins and
 * the deprecated bind pass this layout's resource id to the ViewDataBinding helpers.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

import com.google.android.material.button.MaterialButton;

public abstract class ModuleChartroomDialogSyntheticDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView additionMaterial;

  @NonNull
  public final ImageView bgNum;

  @NonNull
  public final ImageView bgPrice;

  @NonNull
  public final ImageView bottomBg;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonRecommend;

  @NonNull
  public final MaterialButton buttonSynthesis;

  /**
   * This is the only EditText among the fields, so unlike the TextView fields its text can change
   * through user input.
   */
  @NonNull
  public final EditText center;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView imageDiamond;

  @NonNull
  public final ImageView imageDiamond2;

  @NonNull
  public final ImageView imageRect;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView materialPrice;

  @NonNull
  public final TextView materialTotalPrice;

  @NonNull
  public final TextView materialsTotal;

  @NonNull
  public final TextView needDesc;

  /**
   * It is typed as a plain View, so only base View calls such as click listeners and visibility
   * apply to it.
   */
  @NonNull
  public final View outSide;

  @NonNull
  public final TextView payPrice;

  /**
   * This class sets no adapter or layout manager; the caller must supply both before any rows
   * appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView subtract;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView title;

  /**
   * Arguments after the local field count come in case-sensitive alphabetical order of field name,
   * and each one goes to the field of the same name. Many neighbours share a type; for example
   * bgNum, bgPrice and bottomBg are all ImageView. A caller that reorders them still compiles but
   * binds the wrong views.
   */
  protected ModuleChartroomDialogSyntheticDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView add, TextView additionMaterial, ImageView bgNum, ImageView bgPrice, ImageView bottomBg, ConstraintLayout bottomLayout, ImageView buttonBack, ImageView buttonRecommend, MaterialButton buttonSynthesis, EditText center, LinearLayout container, ImageView giftImage, ImageView imageDiamond, ImageView imageDiamond2, ImageView imageRect, ImageView imageView, ImageView imageView1, TextView materialPrice, TextView materialTotalPrice, TextView materialsTotal, TextView needDesc, View outSide, TextView payPrice, RecyclerView recyclerView, ImageView subtract, TextView textView1, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.additionMaterial = additionMaterial;
    this.bgNum = bgNum;
    this.bgPrice = bgPrice;
    this.bottomBg = bottomBg;
    this.bottomLayout = bottomLayout;
    this.buttonBack = buttonBack;
    this.buttonRecommend = buttonRecommend;
    this.buttonSynthesis = buttonSynthesis;
    this.center = center;
    this.container = container;
    this.giftImage = giftImage;
    this.imageDiamond = imageDiamond;
    this.imageDiamond2 = imageDiamond2;
    this.imageRect = imageRect;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.materialPrice = materialPrice;
    this.materialTotalPrice = materialTotalPrice;
    this.materialsTotal = materialsTotal;
    this.needDesc = needDesc;
    this.outSide = outSide;
    this.payPrice = payPrice;
    this.recyclerView = recyclerView;
    this.subtract = subtract;
    this.textView1 = textView1;
    this.title = title;
  }

  @NonNull
  public static ModuleChartroomDialogSyntheticDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomDialogSyntheticDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ModuleChartroomDialogSyntheticDetailsBinding>inflateInternal(inflater, R.layout.module_chartroom_dialog_synthetic_details, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChartroomDialogSyntheticDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomDialogSyntheticDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached and without parent layout
    // parameters.
    return ViewDataBinding.<ModuleChartroomDialogSyntheticDetailsBinding>inflateInternal(inflater, R.layout.module_chartroom_dialog_synthetic_details, null, false, component);
  }

  public static ModuleChartroomDialogSyntheticDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomDialogSyntheticDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from this same layout resource.
    return (ModuleChartroomDialogSyntheticDetailsBinding)bind(component, view, R.layout.module_chartroom_dialog_synthetic_details);
  }
}
