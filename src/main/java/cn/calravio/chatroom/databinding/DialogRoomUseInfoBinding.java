/*
 * Gives typed, final references to the 51 views of the dialog_room_use_info layout, so callers
 * reach them as fields instead of looking them up by id. The views include an EvaAnimViewV3 and an
 * SVGAImageView, three RecyclerViews, a FlexboxLayout, several container layouts, and numbered
 * TextViews and ImageViews. The constructor takes every view in field order and assigns each one
 * before the binding is returned. The static inflate overloads build the tree from the layout and
 * bind wraps an existing one, and the overloads without a component argument fall back to
 * DataBindingUtil's default component.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.yyeva.view.EvaAnimViewV3;

public abstract class DialogRoomUseInfoBinding extends ViewDataBinding {
  /**
   * This is the only EvaAnimViewV3 field, and its type comes from the com.yy.yyeva.view package
   * rather than the Android SDK.
   */
  @NonNull
  public final EvaAnimViewV3 evaAnimView;

  /**
   * The numbers in these names carry no meaning the code shows: TextViews run from textView1 to
   * textView22 and ImageViews from imageView1 to imageView8, numbered in field order.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * The SVGAImageView sits between textView9 and textView10 in both field order and constructor
   * order.
   */
  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TextView textView10;

  /**
   * ConstraintLayout fields are numbered from constraintLayout1 to constraintLayout4, separately
   * from the other view types.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * This class sets no adapter or layout manager on recyclerView1, recyclerView2 or recyclerView3,
   * and a RecyclerView shows no items until both are set.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * FlexboxLayout comes from the Google flexbox library and is the only container of that kind
   * here.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * appCompatImageView1 to appCompatImageView3 are typed as AppCompatImageView, so they are
   * numbered apart from the plain ImageView fields.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView1;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  /**
   * RadiusImageView comes from cn.calravio.common.view.radius.widget. Four fields use it:
   * radiusImageView1 to 3 and radiusImageView4.
   */
  @NonNull
  public final RadiusImageView radiusImageView1;

  @NonNull
  public final RadiusImageView radiusImageView2;

  @NonNull
  public final RadiusImageView radiusImageView3;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * linearLayoutCompat1 to linearLayoutCompat3 are LinearLayoutCompat containers, and
   * relativeLayout, which sits between the first and second, is the only RelativeLayout.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat1;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat3;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final RadiusImageView radiusImageView4;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final ImageView imageView8;

  /**
   * Parameters follow field declaration order, so a subclass must pass the 51 views in that
   * sequence. Many parameters share a type, so swapping two TextViews would still compile but
   * would leave both fields pointing at the wrong views.
   */
  public DialogRoomUseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EvaAnimViewV3 evaAnimView, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, SVGAImageView svgaImageView, TextView textView10,
      ConstraintLayout constraintLayout1, RecyclerView recyclerView1, TextView textView11,
      ImageView imageView1, ConstraintLayout constraintLayout2, FlexboxLayout flexboxLayout,
      ImageView imageView2, ImageView imageView3, AppCompatImageView appCompatImageView1,
      ImageView imageView4, ImageView imageView5, RadiusImageView radiusImageView1,
      RadiusImageView radiusImageView2, RadiusImageView radiusImageView3, ImageView imageView6,
      AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3,
      TextView textView12, RecyclerView recyclerView2, LinearLayoutCompat linearLayoutCompat1,
      RelativeLayout relativeLayout, LinearLayoutCompat linearLayoutCompat2,
      LinearLayoutCompat linearLayoutCompat3, ImageView imageView7, TextView textView13,
      TextView textView14, TextView textView15, TextView textView16, TextView textView17,
      TextView textView18, RadiusImageView radiusImageView4, ConstraintLayout constraintLayout3,
      TextView textView19, TextView textView20, TextView textView21, ConstraintLayout constraintLayout4,
      RecyclerView recyclerView3, TextView textView22, ImageView imageView8) {
    // The superclass stores the component, the root and the observed field count before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line copies one argument into its final field, and after this block the references stay
    // fixed for the life of the binding.
    this.evaAnimView = evaAnimView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.svgaImageView = svgaImageView;
    this.textView10 = textView10;
    this.constraintLayout1 = constraintLayout1;
    this.recyclerView1 = recyclerView1;
    this.textView11 = textView11;
    this.imageView1 = imageView1;
    this.constraintLayout2 = constraintLayout2;
    this.flexboxLayout = flexboxLayout;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.appCompatImageView1 = appCompatImageView1;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.radiusImageView1 = radiusImageView1;
    this.radiusImageView2 = radiusImageView2;
    this.radiusImageView3 = radiusImageView3;
    this.imageView6 = imageView6;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.textView12 = textView12;
    this.recyclerView2 = recyclerView2;
    this.linearLayoutCompat1 = linearLayoutCompat1;
    this.relativeLayout = relativeLayout;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.imageView7 = imageView7;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.radiusImageView4 = radiusImageView4;
    this.constraintLayout3 = constraintLayout3;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.constraintLayout4 = constraintLayout4;
    this.recyclerView3 = recyclerView3;
    this.textView22 = textView22;
    this.imageView8 = imageView8;
  }

  @NonNull
  public static DialogRoomUseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view's XML layout params are ignored, and the returned root
    // must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null it supplies layout params, and attachToRoot decides whether the new tree
    // is also added to it.
    return ViewDataBinding.<DialogRoomUseInfoBinding>inflateInternal(inflater, R.layout.dialog_room_use_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRoomUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root set to null and attachToRoot set to false.
    return ViewDataBinding.<DialogRoomUseInfoBinding>inflateInternal(inflater, R.layout.dialog_room_use_info, null, false, component);
  }

  public static DialogRoomUseInfoBinding bind(@NonNull View view) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomUseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_room_use_info tree, and the result is cast to this
    // type.
    return (DialogRoomUseInfoBinding)bind(component, view, R.layout.dialog_room_use_info);
  }
}
