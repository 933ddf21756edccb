/*
 * Declares the handles of an encounter room voice mike list layout and the static ways to obtain a
 * binding for it. By their names, the views form three numbered groups, each with a seat
 * ImageView, a value LinearLayout, a value TextView and a next-value RadiusTextView. There are
 * also six VoiceMikeView slots, three ConstraintLayout group containers, top and bottom connection
 * images with their value texts, and an EncounterGroupCounterView. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.module_encounterroom_voice_mike_list, and bindView
 * wraps an inflated view through bind with the same id.
 */
package cn.calravio.chatroom.databinding;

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

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.encounte.wiget.EncounterGroupCounterView;
import cn.calravio.chatroom.pk.VoiceMikeView;
import cn.calravio.common.view.radius.widget.RadiusTextView;

public abstract class ModuleEncounterroomVoiceMikeListBinding extends ViewDataBinding {
  /**
   * clHeartbeatGroupSeat and clRootLayout are filled from constructor parameters named topLayout
   * and bottomLayout; when wiring the constructor, go by position, not by those names.
   */
  @NonNull
  public final ConstraintLayout clHeartbeatGroupSeat;

  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final EncounterGroupCounterView isLanderView;

  @NonNull
  public final ImageView ivBottomHeartbeatConnection;

  /**
   * imageView2, imageView4 and imageView6 keep their plain names, sit between the seat images in
   * field order, and are set from parameters with the same names.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivEncoubter1GroupSeat;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivEncoubter2GroupSeat;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivEncoubter3GroupSeat;

  @NonNull
  public final ImageView ivTopHeartbeatConnection;

  @NonNull
  public final LinearLayout llEncoubter1GroupValue;

  @NonNull
  public final LinearLayout llEncoubter2GroupValue;

  @NonNull
  public final LinearLayout llEncoubter3GroupValue;

  @NonNull
  public final ConstraintLayout llSecondHeartbeatGroup;

  @NonNull
  public final ConstraintLayout llThridHeartbeatGroup;

  @NonNull
  public final ConstraintLayout llTopHeartbeatGroup;

  /**
   * The six mike slots are stored from voiceMikeView1 to voiceMikeView6 in order, so mikeView1
   * takes the first parameter of that run.
   */
  @NonNull
  public final VoiceMikeView mikeView1;

  @NonNull
  public final VoiceMikeView mikeView2;

  @NonNull
  public final VoiceMikeView mikeView3;

  @NonNull
  public final VoiceMikeView mikeView4;

  @NonNull
  public final VoiceMikeView mikeView5;

  @NonNull
  public final VoiceMikeView mikeView6;

  /**
   * Its value arrives as textView1, while tvTopHeartbeatValue, the top counterpart, is set from
   * the last parameter, textView5.
   */
  @NonNull
  public final TextView tvBottompHeartbeatValue;

  @NonNull
  public final RadiusTextView tvEncoubter1GroupNextValue;

  @NonNull
  public final TextView tvEncoubter1GroupValue;

  @NonNull
  public final RadiusTextView tvEncoubter2GroupNextValue;

  @NonNull
  public final TextView tvEncoubter2GroupValue;

  @NonNull
  public final RadiusTextView tvEncoubter3GroupNextValue;

  @NonNull
  public final TextView tvEncoubter3GroupValue;

  @NonNull
  public final TextView tvTopHeartbeatValue;

  /**
   * Takes all 31 views in field declaration order and passes _localFieldCount straight to the
   * base. Several runs share one type, such as eight ImageViews and six VoiceMikeViews, so a
   * swapped argument still compiles but points a field at the wrong view.
   */
  public ModuleEncounterroomVoiceMikeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout topLayout, ConstraintLayout bottomLayout,
      EncounterGroupCounterView groupCounterView, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
      ImageView imageView7, ImageView imageView8, LinearLayout linearLayout1,
      LinearLayout linearLayout2, LinearLayout linearLayout3, ConstraintLayout constraintLayout1,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, VoiceMikeView voiceMikeView1,
      VoiceMikeView voiceMikeView2, VoiceMikeView voiceMikeView3, VoiceMikeView voiceMikeView4,
      VoiceMikeView voiceMikeView5, VoiceMikeView voiceMikeView6, TextView textView1,
      RadiusTextView radiusTextView1, TextView textView2, RadiusTextView radiusTextView2,
      TextView textView3, RadiusTextView radiusTextView3, TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeartbeatGroupSeat = topLayout;
    this.clRootLayout = bottomLayout;
    this.isLanderView = groupCounterView;
    // imageView1 to imageView8 map onto the bottom connection image, three seat images interleaved
    // with the three plain images, and then the top connection image, in the order the fields are
    // declared.
    this.ivBottomHeartbeatConnection = imageView1;
    this.imageView2 = imageView2;
    this.ivEncoubter1GroupSeat = imageView3;
    this.imageView4 = imageView4;
    this.ivEncoubter2GroupSeat = imageView5;
    this.imageView6 = imageView6;
    this.ivEncoubter3GroupSeat = imageView7;
    this.ivTopHeartbeatConnection = imageView8;
    this.llEncoubter1GroupValue = linearLayout1;
    this.llEncoubter2GroupValue = linearLayout2;
    this.llEncoubter3GroupValue = linearLayout3;
    this.llSecondHeartbeatGroup = constraintLayout1;
    this.llThridHeartbeatGroup = constraintLayout2;
    this.llTopHeartbeatGroup = constraintLayout3;
    this.mikeView1 = voiceMikeView1;
    this.mikeView2 = voiceMikeView2;
    this.mikeView3 = voiceMikeView3;
    this.mikeView4 = voiceMikeView4;
    this.mikeView5 = voiceMikeView5;
    this.mikeView6 = voiceMikeView6;
    this.tvBottompHeartbeatValue = textView1;
    // Each group's next-value RadiusTextView is set just before its value TextView:
    // radiusTextView1 then textView2 for group 1, and likewise for groups 2 and 3.
    this.tvEncoubter1GroupNextValue = radiusTextView1;
    this.tvEncoubter1GroupValue = textView2;
    this.tvEncoubter2GroupNextValue = radiusTextView2;
    this.tvEncoubter2GroupValue = textView3;
    this.tvEncoubter3GroupNextValue = radiusTextView3;
    this.tvEncoubter3GroupValue = textView4;
    this.tvTopHeartbeatValue = textView5;
  }

  @NonNull
  public static ModuleEncounterroomVoiceMikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleEncounterroomVoiceMikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleEncounterroomVoiceMikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleEncounterroomVoiceMikeListBinding>inflateInternal(inflater, R.layout.module_encounterroom_voice_mike_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleEncounterroomVoiceMikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached, so the caller must add it to a
    // container.
    return ViewDataBinding.<ModuleEncounterroomVoiceMikeListBinding>inflateInternal(inflater, R.layout.module_encounterroom_voice_mike_list, null, false, component);
  }

  public static ModuleEncounterroomVoiceMikeListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleEncounterroomVoiceMikeListBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // This deprecated form takes the component as an Object; the one-argument bindView calls it
    // with DataBindingUtil's default component.
    return (ModuleEncounterroomVoiceMikeListBinding)bind(component, view, R.layout.module_encounterroom_voice_mike_list);
  }
}
