/*
 * Binds the change-password layout, which includes the accounts toolbar layout as a nested
 * binding. mapBindings fills an 18-slot array using two static tables, one for the include and one
 * for plain views with ids. The constructor then casts each slot to its field type and hands them
 * to the parent. With no variables declared, the dirty-flag methods mainly pass work on to the
 * nested toolbar: invalidating, checking for pending work and executing the bindings all reach the
 * toolbar as well.
 */
package in.co.lanrenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.lanrenex.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, slot 1 holds the included toolbar binding placed under the root at index
    // 0, and slots 2 to 17 are the plain views, 18 slots in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0, 
        new String[] {"layout_accounts_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_accounts_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivEllipse, 2);
    sViewsWithIds.put(R.id.textView, 3);
    sViewsWithIds.put(R.id.nestedScrollView, 4);
    sViewsWithIds.put(R.id.rootLayout, 5);
    sViewsWithIds.put(R.id.etOldPasswd, 6);
    sViewsWithIds.put(R.id.ivEyeOldPasswd, 7);
    sViewsWithIds.put(R.id.etNewPasswd, 8);
    sViewsWithIds.put(R.id.ivEyeNewPasswd, 9);
    sViewsWithIds.put(R.id.etConfirmPasswd, 10);
    sViewsWithIds.put(R.id.ivEyeConfirmPasswd, 11);
    sViewsWithIds.put(R.id.btnPasswdChange, 12);
    sViewsWithIds.put(R.id.guideline1, 13);
    sViewsWithIds.put(R.id.guideline2, 14);
    sViewsWithIds.put(R.id.guideline3, 15);
    sViewsWithIds.put(R.id.ivEllipse1, 16);
    sViewsWithIds.put(R.id.progressBar, 17);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 passed on is the local field count kept by the base class. The casts follow the parent
    // constructor's parameter order, not slot order: slot 12 comes first because btnPasswdChange
    // is the first view parameter.
    super(bindingComponent, root, 1, (Button) bindings[12]
        , (EditText) bindings[10]
        , (EditText) bindings[8]
        , (EditText) bindings[6]
        , (Guideline) bindings[13]
        , (Guideline) bindings[14]
        , (Guideline) bindings[15]
        , (LayoutAccountsToolbarBinding) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[16]
        , (ImageView) bindings[11]
        , (ImageView) bindings[9]
        , (ImageView) bindings[7]
        , (NestedScrollView) bindings[4]
        , (ProgressBar) bindings[17]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[3]
        );
    // Marks the toolbar as contained in this binding, so a rebind the toolbar requests goes
    // through this binding.
    setContainedBinding(this.incToolbar);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is this binding's own dirty bit; the toolbar is invalidated as well so its pending
      // work gets scheduled.
      mDirtyFlags = 0x2L;
    }
    incToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested toolbar also counts, even when this binding's own flags are
    // clear.
    if (incToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * The layout declares no variables, so none can be set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * Nothing here is observed, so no field change asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The toolbar's bindings run after this binding's flags are cleared.
    executeBindingsOn(incToolbar);
  }
}
