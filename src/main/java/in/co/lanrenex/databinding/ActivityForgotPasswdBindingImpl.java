/*
 * Binds the password reset layout: it maps each view into a fixed slot array, hands the typed
 * views to the base binding and adopts the included toolbar as a child binding. Dirty flags record
 * pending work. invalidateAll sets them and schedules a rebind, executeBindings clears them and
 * runs the toolbar's pending bindings, and hasPendingBindings checks both this binding and the
 * toolbar.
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

public class ActivityForgotPasswdBindingImpl extends ActivityForgotPasswdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The includes sit directly under the root (index 0) and take the first slots after it.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
        new String[] {"layout_accounts_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_accounts_toolbar});
    // Each id gets a fixed slot from 2 to 15, after the root at 0 and the toolbar at 1; the
    // private constructor reads the same indexes, so both must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnPasswdReset, 2);
    sViewsWithIds.put(R.id.etConfirmPasswd, 3);
    sViewsWithIds.put(R.id.etNewPasswd, 4);
    sViewsWithIds.put(R.id.guideline1, 5);
    sViewsWithIds.put(R.id.guideline2, 6);
    sViewsWithIds.put(R.id.guideline3, 7);
    sViewsWithIds.put(R.id.ivEllipse, 8);
    sViewsWithIds.put(R.id.ivEllipse1, 9);
    sViewsWithIds.put(R.id.ivEyeConfirmPasswd, 10);
    sViewsWithIds.put(R.id.ivEyeNewPasswd, 11);
    sViewsWithIds.put(R.id.nestedScrollView, 12);
    sViewsWithIds.put(R.id.progressBar, 13);
    sViewsWithIds.put(R.id.rootLayout, 14);
    sViewsWithIds.put(R.id.textView, 15);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending before its first invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityForgotPasswdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots: the root, the toolbar include and the 14 ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityForgotPasswdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view the layout puts in that slot, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 1, (Button) bindings[2]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (Guideline) bindings[7]
        , (LayoutAccountsToolbarBinding) bindings[1]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (NestedScrollView) bindings[12]
        , (ProgressBar) bindings[13]
        , (ConstraintLayout) bindings[14]
        , (TextView) bindings[15]
        );
    // Makes the toolbar binding a child of this one, so its bindings run as part of this
    // binding's.
    setContainedBinding(this.incToolbar);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The tag was only needed while mapBindings read the layout; setRootTag then stores this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated as well, since its pending state also counts toward
    // hasPendingBindings.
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
    executeBindingsOn(incToolbar);
  }
}
