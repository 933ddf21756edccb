/*
 * Holds typed references to the fourteen views of the scramble-order list item layout and offers
 * the static entry points that create them. Callers either inflate
 * R.layout.module_usercenter_item_scramble_order through one of the inflate overloads or attach to
 * an already inflated view through bind. Both paths go through ViewDataBinding, which builds the
 * concrete subclass and returns it as this abstract type. The non-deprecated overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones, so every path ends in
 * inflateInternal or the base bind.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusLinearLayout;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemScrambleOrderBinding extends ViewDataBinding {
  /**
   * The fields are final and marked non-null, and the constructor stores whatever view objects it
   * receives, so a subclass has to pass each view found in the layout.
   */
  @NonNull
  public final TextView btnGoAccpetRecord;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView btnVoice;

  @NonNull
  public final RadiusLinearLayout clMyGetOderText;

  @NonNull
  public final ConstraintLayout clMyGetOrderVoice;

  @NonNull
  public final AppCompatImageView imgSkill;

  @NonNull
  public final AppCompatImageView imgVoiceAnim;

  @NonNull
  public final AppCompatImageView imgVoicePlaying;

  @NonNull
  public final TextView tvBossNote;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSkillName;

  @NonNull
  public final View vLine;

  /**
   * Passes the binding component, root view and count of observed local fields to ViewDataBinding,
   * then keeps each view in its same-named field. The order of the view parameters is the contract
   * a subclass follows; for example, the tenth view argument lands in tvOrderCreateTime.
   */
  public ModuleUsercenterItemScrambleOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnGoAccpetRecord, TextView btnText, TextView btnVoice,
      RadiusLinearLayout clMyGetOderText, ConstraintLayout clMyGetOrderVoice,
      AppCompatImageView imgSkill, AppCompatImageView imgVoiceAnim,
      AppCompatImageView imgVoicePlaying, TextView tvBossNote, TextView tvOrderCreateTime,
      TextView tvOrderStatus, TextView tvPrice, TextView tvSkillName, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoAccpetRecord = btnGoAccpetRecord;
    this.btnText = btnText;
    this.btnVoice = btnVoice;
    this.clMyGetOderText = clMyGetOderText;
    this.clMyGetOrderVoice = clMyGetOrderVoice;
    this.imgSkill = imgSkill;
    this.imgVoiceAnim = imgVoiceAnim;
    this.imgVoicePlaying = imgVoicePlaying;
    this.tvBossNote = tvBossNote;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrice = tvPrice;
    this.tvSkillName = tvSkillName;
    this.vLine = vLine;
  }

  @NonNull
  public static ModuleUsercenterItemScrambleOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the process-wide default component from DataBindingUtil and forwards to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemScrambleOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller attaches the view itself.
    return ViewDataBinding.<ModuleUsercenterItemScrambleOrderBinding>inflateInternal(inflater, R.layout.module_usercenter_item_scramble_order, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemScrambleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemScrambleOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemScrambleOrderBinding>inflateInternal(inflater, R.layout.module_usercenter_item_scramble_order, null, false, component);
  }

  public static ModuleUsercenterItemScrambleOrderBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemScrambleOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class from the layout id, and the cast assumes the view is
    // the root of module_usercenter_item_scramble_order.
    return (ModuleUsercenterItemScrambleOrderBinding)bind(component, view, R.layout.module_usercenter_item_scramble_order);
  }
}
