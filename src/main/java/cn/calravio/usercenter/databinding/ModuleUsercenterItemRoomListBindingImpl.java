/*
 * Builds the room-list binding by giving each of eleven layout ids a slot in the array that
 * mapBindings fills. The constructor hands those slots to the parent's fields, which often carry
 * different names from the ids. The root ConstraintLayout is kept in its own field. After
 * construction the binding is recorded on the root and a rebind is scheduled. That rebind only
 * resets mDirtyFlags, since the layout has no variables.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterItemRoomListBindingImpl extends ModuleUsercenterItemRoomListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imgBorder lands in slot 1, which the constructor passes as the imgSelected field.
        sViewsWithIds.put(R.id.imgBorder, 1);
        sViewsWithIds.put(R.id.imgGuildHead, 2);
        // tvName feeds tvRoomName through slot 3, and llManager in the next line feeds
        // layoutSuperAdmin through slot 4.
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.llManager, 4);
        sViewsWithIds.put(R.id.imgLevel, 5);
        // The id tvManagerNmae feeds the tvSuperAdmin field through slot 6.
        sViewsWithIds.put(R.id.tvManagerNmae, 6);
        sViewsWithIds.put(R.id.llNumber, 7);
        // tvID feeds tvRoomId through slot 8, tvRoomPeopleSize feeds tvOnlineNum through 9, and
        // tvTime feeds tvCreateTime through 10.
        sViewsWithIds.put(R.id.tvID, 8);
        sViewsWithIds.put(R.id.tvRoomPeopleSize, 9);
        sViewsWithIds.put(R.id.tvTime, 10);
        sViewsWithIds.put(R.id.imgLabel, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ModuleUsercenterItemRoomListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is root slot 0 plus id slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterItemRoomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, slot 11
        // (imgLabel) comes third and slot 5 (imgLevel) comes fourth. Each cast must match that
        // view's class in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (cn.calravio.common.view.radius.RadiusImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root, and its cast must match the layout's top ConstraintLayout.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and requests a rebind, leaving hasPendingBindings true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions target any view, so clearing flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
