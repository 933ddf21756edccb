/*
 * Typed view holder for the personalization recommendation layout, exposing a back LinearLayout, a
 * content TextView and one SwitchCompat. The inflateView and bindView overloads without a
 * component argument look up DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * module_usercenter_activity_personalization_recommend and cast the result to this type. The
 * constructor stores the three views supplied by the Impl subclass.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

/**
 * 个性化推荐
 */
@SuppressWarnings("unused")
public abstract class ModuleUsercenterActivityPersonalizationRecommendBinding extends ViewDataBinding {
	@NonNull
	public static ModuleUsercenterActivityPersonalizationRecommendBinding inflateView(
			@NonNull LayoutInflater inflater
	) {
		return inflateView(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ModuleUsercenterActivityPersonalizationRecommendBinding inflateView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
	) {
		return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ModuleUsercenterActivityPersonalizationRecommendBinding inflateView(
			@NonNull LayoutInflater inflater, @Nullable Object component
	) {
		// Inflates with no parent and without attaching, so the returned root stays detached until
		// the caller adds it somewhere.
		return (ModuleUsercenterActivityPersonalizationRecommendBinding) ViewDataBinding.inflateInternal(
				inflater,
				R.layout.module_usercenter_activity_personalization_recommend,
				null, false, component
		);
	}

	@Deprecated
	@NonNull
	public static ModuleUsercenterActivityPersonalizationRecommendBinding inflateView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component
	) {
		return (ModuleUsercenterActivityPersonalizationRecommendBinding) ViewDataBinding.inflateInternal(
				inflater,
				R.layout.module_usercenter_activity_personalization_recommend,
				root, attachToRoot, component
		);
	}

	public static ModuleUsercenterActivityPersonalizationRecommendBinding bindView(
			@NonNull View view
	) {
		return bindView(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ModuleUsercenterActivityPersonalizationRecommendBinding bindView(
			@NonNull View view, @Nullable Object component
	) {
		// Binds the view's existing hierarchy instead of inflating a new one; the cast assumes the
		// view came from this layout.
		return (ModuleUsercenterActivityPersonalizationRecommendBinding) ViewDataBinding.bind(
				component, view,
				R.layout.module_usercenter_activity_personalization_recommend
		);
	}

	@NonNull
	public final LinearLayout llBack;

	@NonNull
	public final TextView tvContent;

	@NonNull
	public final SwitchCompat btnSwitchCompat1;

	/**
	 * Arguments arrive as switch, back row, then text, matching the order in which the Impl casts
	 * bindings slots 3, 1 and 2.
	 */
	public ModuleUsercenterActivityPersonalizationRecommendBinding(
			Object _bindingComponent, View _root, int _localFieldCount,
			SwitchCompat btnSwitchCompat1, LinearLayout llBack, TextView tvContent
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnSwitchCompat1 = btnSwitchCompat1;
		this.llBack = llBack;
		this.tvContent = tvContent;
	}
}
