/*
 * Concrete binding for the information and permission layout. The static block maps each child
 * view id to a slot in the bindings array. mapBindings fills a 12-slot array, with slot 0 for the
 * root and slots 1 to 11 for the ids, and the second constructor casts those slots into the
 * superclass fields. The dirty-flag methods track only whether a rebind has run, since no
 * variables are bound.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityPersonalInformationPermissionBindingImpl
		extends ModuleUsercenterActivityPersonalInformationPermissionBinding {
	
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	
	@Nullable
	public static final SparseIntArray viewsWithIds;
	
	static {
		includedLayouts = null;
		// Slot numbers must stay unique and below the 12 passed to mapBindings; adding an id here
		// means raising that count and adding a matching cast in the super call.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.llBack, 1);
		viewsWithIds.put(R.id.llSystemPermissionManage, 2);
		viewsWithIds.put(R.id.llPersonalizationRecommond, 3);
		viewsWithIds.put(R.id.llPersonChat, 4);
		viewsWithIds.put(R.id.llChildPersonChat, 5);
		viewsWithIds.put(R.id.tvDaysTips, 6);
		viewsWithIds.put(R.id.btnChatSwitchCompat, 7);
		viewsWithIds.put(R.id.llChatRetentionTestClock, 8);
		viewsWithIds.put(R.id.btnChatRetentionTestClock, 9);
		viewsWithIds.put(R.id.btnSwitchCompat2, 10);
		viewsWithIds.put(R.id.btnSwitchCompat3, 11);
	}
	
	@NonNull
	public final LinearLayout rootLayout;
	
	public long mDirtyFlags = -1L;
	
	public ModuleUsercenterActivityPersonalInformationPermissionBindingImpl(
			@Nullable DataBindingComponent component, @NonNull View view
	) {
		this(
				component, view,
				ViewDataBinding.mapBindings(
						component, view, 12,
						includedLayouts, viewsWithIds
				)
		);
	}
	
	public ModuleUsercenterActivityPersonalInformationPermissionBindingImpl(
			DataBindingComponent component, View view, Object[] bindings
	) {
		// Each slot is cast to the type declared for its field. For example,
		// R.id.btnChatRetentionTestClock was put at slot 9, so bindings[9] is passed first as
		// btnChatRetentionTestClock. A view of another type at that id in the layout would fail
		// here with ClassCastException.
		super(
				component, view, 0,
				(SwitchCompat) bindings[9],
				(SwitchCompat) bindings[7],
				(SwitchCompat) bindings[10],
				(SwitchCompat) bindings[11],
				(LinearLayout) bindings[1],
				(LinearLayout) bindings[8],
				(LinearLayout) bindings[5],
				(LinearLayout) bindings[4],
				(LinearLayout) bindings[3],
				(LinearLayout) bindings[2],
				(TextView) bindings[6]
		);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags =
					1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		return true;
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
