/*
 * Builds the sign-up screen's binding. mapBindings walks the root into a fourteen-slot array, with
 * the ConstraintLayout root in slot 0, the toolbar include's binding in slot 1 and twelve
 * id-mapped views in slots 2 to 13. The private constructor casts each slot into the parent's
 * fields, links the toolbar as a contained binding and marks everything dirty. The layout has no
 * variables, so a binding pass only clears this flag and then runs the toolbar's pending bindings.
 */
package in.co.lanrenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import in.co.lanrenex.R;

public class ActivitySignupBindingImpl extends ActivitySignupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The includes sit directly under the root (index 0) and take the first slots after it.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
        new String[] {"layout_accounts_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_accounts_toolbar});
    // The slot numbers must match the casts below. For example, R.id.etCPasswd maps to slot 4,
    // which the constructor reads as the EditText etCPasswd.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnSignup, 2);
    sViewsWithIds.put(R.id.etCC, 3);
    sViewsWithIds.put(R.id.etCPasswd, 4);
    sViewsWithIds.put(R.id.etFirstName, 5);
    sViewsWithIds.put(R.id.etLastName, 6);
    sViewsWithIds.put(R.id.etPasswd, 7);
    sViewsWithIds.put(R.id.etPhone, 8);
    sViewsWithIds.put(R.id.etUsername, 9);
    sViewsWithIds.put(R.id.ivEyeCPasswd, 10);
    sViewsWithIds.put(R.id.ivEyePasswd, 11);
    sViewsWithIds.put(R.id.progressBar, 12);
    sViewsWithIds.put(R.id.tvLogin, 13);
  }

  private long mDirtyFlags = -1L;

  public ActivitySignupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 counts slot 0, the include in slot 1 and the twelve id slots, so a new id here would need
    // this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivitySignupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count handed to ViewDataBinding. Argument order follows the parent
    // constructor, not slot order, so bindings[1] sits ninth as incToolbar.
    super(bindingComponent, root, 1, (Button) bindings[2]
        , (CountryCodePicker) bindings[3]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (EditText) bindings[6]
        , (EditText) bindings[7]
        , (EditText) bindings[8]
        , (EditText) bindings[9]
        , (LayoutAccountsToolbarBinding) bindings[1]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (ProgressBar) bindings[12]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[13]
        );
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
    // A toolbar with unrun bindings makes this screen pending too.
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
