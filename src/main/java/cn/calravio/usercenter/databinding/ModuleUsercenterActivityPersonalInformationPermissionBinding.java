/*
 * Typed view holder for the personal information and permission layout. The inflateView overloads
 * inflate module_usercenter_activity_personal_information_permission via
 * ViewDataBinding.inflateInternal, and bindView wraps a view already inflated from it. Overloads
 * that lack a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated versions that take one. The constructor receives the eleven child views already
 * located by the Impl subclass and keeps them in final fields, so callers can reach them without
 * findViewById.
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
 * 个人信息及权限
 */
@SuppressWarnings("unused")
public abstract class ModuleUsercenterActivityPersonalInformationPermissionBinding extends ViewDataBinding {
	@NonNull
	public static ModuleUsercenterActivityPersonalInformationPermissionBinding inflateView(
			@NonNull LayoutInflater inflater
	) {
		return inflateView(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ModuleUsercenterActivityPersonalInformationPermissionBinding inflateView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
	) {
		// When root is non-null and attachToRoot is false, root still supplies layout params, but
		// the inflated view is not added to it.
		return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ModuleUsercenterActivityPersonalInformationPermissionBinding inflateView(
			@NonNull LayoutInflater inflater, @Nullable Object component
	) {
		// With a null parent and attachToRoot false, the returned root is detached and no parent
		// layout params are applied.
		return (ModuleUsercenterActivityPersonalInformationPermissionBinding) ViewDataBinding.inflateInternal(
				inflater,
				R.layout.module_usercenter_activity_personal_information_permission,
				null, false, component
		);
	}

	@Deprecated
	@NonNull
	public static ModuleUsercenterActivityPersonalInformationPermissionBinding inflateView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component
	) {
		return (ModuleUsercenterActivityPersonalInformationPermissionBinding) ViewDataBinding.inflateInternal(
				inflater,
				R.layout.module_usercenter_activity_personal_information_permission,
				root, attachToRoot, component
		);
	}

	public static ModuleUsercenterActivityPersonalInformationPermissionBinding bindView(
			@NonNull View view
	) {
		return bindView(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ModuleUsercenterActivityPersonalInformationPermissionBinding bindView(
			@NonNull View view, @Nullable Object component
	) {
		return (ModuleUsercenterActivityPersonalInformationPermissionBinding) ViewDataBinding.bind(
				component, view,
				R.layout.module_usercenter_activity_personal_information_permission
		);
	}

	/**
	 * Each view field is final and is assigned once in the constructor from the view the Impl
	 * found for the matching id.
	 */
	@NonNull
	public final LinearLayout llBack;

	@NonNull
	public final LinearLayout llChatRetentionTestClock;

	@NonNull
	public final LinearLayout llChildPersonChat;

	@NonNull
	public final LinearLayout llPersonChat;

	@NonNull
	public final LinearLayout llPersonalizationRecommond;

	@NonNull
	public final LinearLayout llSystemPermissionManage;

	@NonNull
	public final TextView tvDaysTips;

	@NonNull
	public final SwitchCompat btnChatRetentionTestClock;

	@NonNull
	public final SwitchCompat btnChatSwitchCompat;

	@NonNull
	public final SwitchCompat btnSwitchCompat2;

	@NonNull
	public final SwitchCompat btnSwitchCompat3;

	/**
	 * Parameter order is not layout order: the four switches come first, then the six
	 * LinearLayouts, then the TextView. The Impl's super call must pass its bindings slots in
	 * exactly this order, or views land in the wrong fields.
	 */
	public ModuleUsercenterActivityPersonalInformationPermissionBinding(
			Object _bindingComponent, View _root, int _localFieldCount,
			SwitchCompat btnChatRetentionTestClock, SwitchCompat btnChatSwitchCompat,
			SwitchCompat btnSwitchCompat2, SwitchCompat btnSwitchCompat3,
			LinearLayout llBack, LinearLayout llChatRetentionTestClock,
			LinearLayout llChildPersonChat, LinearLayout llPersonChat,
			LinearLayout llPersonalizationRecommond, LinearLayout llSystemPermissionManage,
			TextView tvDaysTips
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnChatRetentionTestClock = btnChatRetentionTestClock;
		this.btnChatSwitchCompat = btnChatSwitchCompat;
		this.btnSwitchCompat2 = btnSwitchCompat2;
		this.btnSwitchCompat3 = btnSwitchCompat3;
		this.llBack = llBack;
		this.llChatRetentionTestClock = llChatRetentionTestClock;
		this.llChildPersonChat = llChildPersonChat;
		this.llPersonChat = llPersonChat;
		this.llPersonalizationRecommond = llPersonalizationRecommond;
		this.llSystemPermissionManage = llSystemPermissionManage;
		this.tvDaysTips = tvDaysTips;
	}
}
