/*
 * Holds the six views of the list_item_reward layout: the reward image, its background, a tag
 * image, and texts for the count tag, the name and the diamond count. bind attaches to a view that
 * is already inflated, and inflate creates a new one. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking ones, which are
 * marked deprecated and call ViewDataBinding.bind or inflateInternal with
 * R.layout.list_item_reward. The subclass fills the final fields once, by position.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ListItemRewardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView reward;

  @NonNull
  public final AppCompatImageView rewardBgImage;

  @NonNull
  public final AppCompatTextView rewardDiamondNumText;

  @NonNull
  public final AppCompatTextView rewardNameText;

  @NonNull
  public final AppCompatTextView rewardNumTagText;

  @NonNull
  public final AppCompatImageView rewardTag;

  /**
   * The subclass supplies views by position in this order; rewardImage goes to the field reward
   * and rewardTagImage to rewardTag. The three AppCompatTextView parameters could be swapped with
   * no compile error, mixing up the name, count and diamond texts.
   */
  public ListItemRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView rewardImage, AppCompatImageView rewardBgImage,
      AppCompatTextView rewardDiamondNumText, AppCompatTextView rewardNameText,
      AppCompatTextView rewardNumTagText, AppCompatImageView rewardTagImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reward = rewardImage;
    this.rewardBgImage = rewardBgImage;
    this.rewardDiamondNumText = rewardDiamondNumText;
    this.rewardNameText = rewardNameText;
    this.rewardNumTagText = rewardNumTagText;
    this.rewardTag = rewardTagImage;
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ListItemRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRewardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from list_item_reward.
    return (ListItemRewardBinding)ViewDataBinding.bind(component, view, R.layout.list_item_reward);
  }

  @NonNull
  public static ListItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent at once; false only uses parent for the root's
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemRewardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ListItemRewardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_reward, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ListItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root whose XML layout parameters are not
    // resolved.
    return (ListItemRewardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_reward, null, false, component);
  }
}
