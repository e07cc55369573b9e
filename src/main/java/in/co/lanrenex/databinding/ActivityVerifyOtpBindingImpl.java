/*
 * Builds the OTP check screen's binding. mapBindings walks the root into a seven-slot array, with
 * the ConstraintLayout root in slot 0, the toolbar include's binding in slot 1 and five id-mapped
 * views in slots 2 to 6. The constructor casts these into the parent's fields, links the toolbar
 * as a contained binding and marks the whole tree dirty. Each pass clears this flag and then runs
 * the toolbar's own bindings.
 */
package in.co.lanrenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.lanrenex.R;

public class ActivityVerifyOtpBindingImpl extends ActivityVerifyOtpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The includes sit directly under the root (index 0) and take the first slots after it.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"layout_accounts_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_accounts_toolbar});
    // Ids map to slots 2 through 6, matching the constructor's casts. For example, R.id.etCode
    // maps to slot 3, read back as an EditText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnVerify, 2);
    sViewsWithIds.put(R.id.etCode, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.tvHeading, 5);
    sViewsWithIds.put(R.id.tvText, 6);
  }

  private long mDirtyFlags = -1L;

  public ActivityVerifyOtpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityVerifyOtpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (Button) bindings[2]
        , (EditText) bindings[3]
        , (LayoutAccountsToolbarBinding) bindings[1]
        , (ProgressBar) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    // This must come after super, which is what sets incToolbar. Without this link, the toolbar
    // would request rebinds on its own instead of through this binding.
    setContainedBinding(this.incToolbar);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Invalidating the toolbar as well means a full refresh reaches the included layout, not only
    // this one.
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
    // Runs in the same pass, after this binding's flag is cleared.
    executeBindingsOn(incToolbar);
  }
}
