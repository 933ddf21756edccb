/*
 * Exposes the views of the fragment_ranking layout. Among them is itemVarious, which is not a view
 * but the ItemVariousBinding of a layout included inside contentLayout. The static inflate and
 * bind overloads forward to the ones taking a component, filling in
 * DataBindingUtil.getDefaultComponent(). Those in turn end in inflateInternal or the base bind
 * with the fragment_ranking id.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRankingBinding extends ViewDataBinding {
  /**
   * Binding of the included item_various layout. Read the included views through it, since they
   * are not fields of this class.
   */
  @NonNull
  public final ItemVariousBinding itemVarious;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The base needs _localFieldCount to track the observed included binding, and
   * FragmentRankingBindingImpl passes 1.
   */
  public FragmentRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemVariousBinding itemVarious, RecyclerView recyclerView, ConstraintLayout contentLayout,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVarious = itemVarious;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRankingBinding>inflateInternal(inflater, R.layout.fragment_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding for a detached tree, and the caller adds its root view to a parent.
    return ViewDataBinding.<FragmentRankingBinding>inflateInternal(inflater, R.layout.fragment_ranking, null, false, component);
  }

  public static FragmentRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from the fragment_ranking layout, because the binding lookup is keyed on that
    // id.
    return (FragmentRankingBinding)bind(component, view, R.layout.fragment_ranking);
  }
}
