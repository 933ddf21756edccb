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

/**
 * This binding is for module_encounterroom_voice_mike_list and holds 31 views: five
 * ConstraintLayouts, three LinearLayouts, eight ImageViews, six VoiceMikeViews, five TextViews,
 * three RadiusTextViews and one EncounterGroupCounterView. None is null after construction.
 */
public abstract class ModuleEncounterroomVoiceMikeListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * This is the only EncounterGroupCounterView in the layout.
   */
  @NonNull
  public final EncounterGroupCounterView groupCounterView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * The six seat views are numbered 1 to 6 with no gaps. Code that indexes seats by number must
   * stay within that range.
   */
  @NonNull
  public final VoiceMikeView voiceMikeView1;

  @NonNull
  public final VoiceMikeView voiceMikeView2;

  @NonNull
  public final VoiceMikeView voiceMikeView3;

  @NonNull
  public final VoiceMikeView voiceMikeView4;

  @NonNull
  public final VoiceMikeView voiceMikeView5;

  @NonNull
  public final VoiceMikeView voiceMikeView6;

  @NonNull
  public final TextView textView1;

  /**
   * These RadiusTextViews come from common.view.radius.widget. The textView and radiusTextView
   * fields alternate by number in the parameter list.
   */
  @NonNull
  public final RadiusTextView radiusTextView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RadiusTextView radiusTextView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final RadiusTextView radiusTextView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Every argument is positional, and many share a type: eight ImageViews, six VoiceMikeViews and
   * five ConstraintLayouts. Swapping two arguments of the same type still compiles but attaches
   * views to the wrong fields. Adding, removing or reordering a parameter means changing the
   * implementation's call in the same step.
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
    // _localFieldCount is handed to ViewDataBinding unchanged. The implementations in this package
    // pass 0, meaning no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.groupCounterView = groupCounterView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.voiceMikeView1 = voiceMikeView1;
    this.voiceMikeView2 = voiceMikeView2;
    this.voiceMikeView3 = voiceMikeView3;
    this.voiceMikeView4 = voiceMikeView4;
    this.voiceMikeView5 = voiceMikeView5;
    this.voiceMikeView6 = voiceMikeView6;
    this.textView1 = textView1;
    this.radiusTextView1 = radiusTextView1;
    this.textView2 = textView2;
    this.radiusTextView2 = radiusTextView2;
    this.textView3 = textView3;
    this.radiusTextView3 = radiusTextView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @NonNull
  public static ModuleEncounterroomVoiceMikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the default component with a null parent and no attach.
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
    // When attachToRoot is true the layout is added to root. When it is false, root only supplies
    // layout params.
    return ViewDataBinding.<ModuleEncounterroomVoiceMikeListBinding>inflateInternal(inflater, R.layout.module_encounterroom_voice_mike_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleEncounterroomVoiceMikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the root element's layout_* params. Size the
    // result explicitly or use the overload that takes a parent.
    return ViewDataBinding.<ModuleEncounterroomVoiceMikeListBinding>inflateInternal(inflater, R.layout.module_encounterroom_voice_mike_list, null, false, component);
  }

  public static ModuleEncounterroomVoiceMikeListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleEncounterroomVoiceMikeListBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated module_encounterroom_voice_mike_list. bind chooses
    // the binding type from this layout id.
    return (ModuleEncounterroomVoiceMikeListBinding)bind(component, view, R.layout.module_encounterroom_voice_mike_list);
  }
}
