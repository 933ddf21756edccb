/*
 * Binds the edit-common-info screen's views to five variables and, in both directions, to the view
 * model's editTextContent LiveData. Setters store a value, OR a bit into mDirtyFlags under the
 * object lock and request a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose masks match. Typing in valueEditText runs contentWatcher, which
 * pushes the text into the LiveData; the change comes back through onFieldChange as bit 0x1 and
 * refreshes the counter, the clear button's visibility and the text. A click on frameContainer
 * goes through mCallback1 to _internalCallbackOnClick, which calls clearText on the view model.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.BR;
import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityEditCommonInfoBindingImpl extends ModuleUsercenterActivityEditCommonInfoBinding implements cn.calravio.usercenter.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to fixed slots 5 to 8 of the array that
     * mapBindings fills; slots 0 to 4 are the views found through their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 5);
        sViewsWithIds.put(R.id.llBack, 6);
        sViewsWithIds.put(R.id.tvSave, 7);
        sViewsWithIds.put(R.id.ll_input, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    // Writes the edited text back into viewModel.editTextContent
    public androidx.databinding.InverseBindingListener contentWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once setTextWatcher has attached this listener, and reads
            // the current text as a String before it looks at the view model.
            java.lang.String textValueEditTextAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(valueEditText);
            // viewModel
            cn.calravio.usercenter.vm.EditCommonInfoViewModel viewModel = mViewModel;
            // viewModel.editTextContent
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditTextContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.editTextContent != null
            boolean viewModelEditTextContentJavaLangObjectNull = false;



            // When the view model or its LiveData is null, the typed text is dropped, so the
            // EditText and the LiveData can differ until one is set.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEditTextContent = viewModel.getEditTextContent();
                viewModelEditTextContentJavaLangObjectNull = (viewModelEditTextContent) != (null);
                if (viewModelEditTextContentJavaLangObjectNull) {




                    // setValue must run on the main thread, which holds here because text watchers
                    // fire on it; the LiveData change then returns through onFieldChange as bit
                    // 0x1.
                    viewModelEditTextContent.setValue(((java.lang.String) (textValueEditTextAndroidTextAttrChanged)));
                }
            }
        }
    };

    public ModuleUsercenterActivityEditCommonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count: indices 0 to 8, one for each view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterActivityEditCommonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is the editTextContent
        // LiveData registered in executeBindings. The casts must follow the slot order set by the
        // layout tags and sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.frameContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.valueEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.calravio.usercenter.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40, so the first
        // executeBindings sets every view, including the listeners that only 0x40 attaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone matches every mask in executeBindings, because each mask there
                // includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a setter called since the last executeBindings makes this
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller can tell that no variable here matched; a value of
        // the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.e == variableId) {
            setInputType((java.lang.Integer) variable);
        }
        else if (BR.b == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BR.d == variableId) {
            setEditable((java.lang.Boolean) variable);
        }
        else if (BR.i == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.c == variableId) {
            setViewModel((cn.calravio.usercenter.vm.EditCommonInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputType(@Nullable java.lang.Integer InputType) {
        // In executeBindings, inputType serves both as the EditText's max length and as the number
        // after the slash in the counter.
        this.mInputType = InputType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.e);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }
    @Override
    public void setEditable(@Nullable java.lang.Boolean Editable) {
        // Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings
        // does not read it.
        this.mEditable = Editable;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.i);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.calravio.usercenter.vm.EditCommonInfoViewModel ViewModel) {
        // Bit 0x20 makes executeBindings call getEditTextContent again and move the LiveData
        // observation to the returned object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.c);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field; any other id falls through to false,
                // which schedules no rebind.
                return onChangeViewModelEditTextContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEditTextContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEditTextContent, int fieldId) {
        // Only the BR._all notification counts; returning true tells the base class to schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer inputType = mInputType;
        java.lang.String content = mContent;
        java.lang.String title = mTitle;
        cn.calravio.usercenter.vm.EditCommonInfoViewModel viewModel = mViewModel;
        // read inputType as int
        int inputTypeUnboxed = 0;
        // read viewModel.editTextContent().getValue()
        java.lang.String viewModelEditTextContentGetValue = null;
        // read ((String.valueOf(textLength)) + ("/")) + (inputType)
        java.lang.String stringValueOfTextLengthJavaLangStringInputType = null;
        // read viewModel.editTextContent().getValue().length() > 0 ? View.VISIBLE : View.INVISIBLE
        int viewModelEditTextContentGetValueLengthGt0ViewVISIBLEViewINVISIBLE = 0;
        // 0x63 covers the inputType, viewModel, LiveData and full-rebind bits, which are the
        // inputs of the counter text and of the length used for visibility.
        if ((dirtyFlags & 0x63L) != 0) {

            if ((dirtyFlags & 0x42L) != 0) {
                    // safeUnbox turns a null inputType into 0 instead of throwing.
                    inputTypeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(inputType);
            }
            // read viewModel.editTextContent()
            androidx.lifecycle.LiveData<java.lang.String> viewModelEditTextContent = null;
            // read String.valueOf(textLength)
            java.lang.String textLengthToString = null;
            // read viewModel.editTextContent().getValue().length()
            int viewModelEditTextContentGetValueLength = 0;
            // read (String.valueOf(textLength)) + ("/")
            java.lang.String stringValueOfTextLengthJavaLangStringStringValueOfTextLength = null;
            // read textLength > 0
            boolean textLengthGt0 = false;

            if (viewModel != null) {
                // read viewModel.editTextContent()
                viewModelEditTextContent = viewModel.getEditTextContent();
            }

                // Runs even when the LiveData is null, so any earlier registration in slot 0 is
                // dropped; given a new object, it moves the observer there.
                updateLiveDataRegistration(0, viewModelEditTextContent);


                if (viewModelEditTextContent != null) {
                    // read viewModel.editTextContent().getValue()
                    viewModelEditTextContentGetValue = viewModelEditTextContent.getValue();
                }

                // A null value leaves the length at 0, so the counter shows 0 and the clear button
                // is hidden.
                if (viewModelEditTextContentGetValue != null) {
                    // read viewModel.editTextContent().getValue().length()
                    viewModelEditTextContentGetValueLength = viewModelEditTextContentGetValue.length();
                }
        // This block sits inside the 0x63 block and recomputes visibility only when the LiveData,
        // viewModel or full-rebind bit is set, not when inputType alone changes.
        if((dirtyFlags & 0x61L) != 0) {
            // read viewModel.editTextContent().getValue().length() > 0
            textLengthGt0 = viewModelEditTextContentGetValueLength > 0;
            if(textLengthGt0) {
                    // These branch bits go only into the local copy and are not written back to
                    // mDirtyFlags.
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // read viewModel.editTextContent().getValue().length() > 0 ? View.VISIBLE : View.INVISIBLE
            viewModelEditTextContentGetValueLengthGt0ViewVISIBLEViewINVISIBLE = textLengthGt0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

            // read String.valueOf(viewModel.editTextContent().getValue().length())
            textLengthToString = java.lang.String.valueOf(viewModelEditTextContentGetValueLength);
            // read String.valueOf(textLength) + "/"
            stringValueOfTextLengthJavaLangStringStringValueOfTextLength = (textLengthToString) + ("/");
            // read (String.valueOf(textLength) + "/") + inputType
            stringValueOfTextLengthJavaLangStringInputType = (stringValueOfTextLengthJavaLangStringStringValueOfTextLength) + (inputType);
        }
        // Listeners are attached only on a full rebind, so contentWatcher is installed on the
        // first pass and not touched by later ones.
        if ((dirtyFlags & 0x40L) != 0) {

            this.frameContainer.setOnClickListener(mCallback1);
            // With the three other callbacks null, contentWatcher is the only code that reacts to
            // each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentWatcher);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // INVISIBLE rather than GONE keeps the hidden clear button's space in the layout.
            this.frameContainer.setVisibility(viewModelEditTextContentGetValueLengthGt0ViewVISIBLEViewINVISIBLE);
            // TextViewBindingAdapter.setText skips text equal to what the view already holds, so
            // the value that contentWatcher just wrote back does not loop or reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueEditText, viewModelEditTextContentGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            // For text "abc" and inputType 20 this shows "3/20"; a null inputType gives "3/null",
            // because the boxed value is concatenated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfTextLengthJavaLangStringInputType);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.valueEditText, inputTypeUnboxed);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The content variable becomes the hint, not the text; the text comes only from the
            // LiveData.
            this.valueEditText.setHint(content);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel
        cn.calravio.usercenter.vm.EditCommonInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback; with no view model, the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clearText();
        }
    }
    // dirty flag bits: 0x1 editTextContent, 0x2 inputType, 0x4 content, 0x10 title, 0x20 viewModel, 0x40 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
