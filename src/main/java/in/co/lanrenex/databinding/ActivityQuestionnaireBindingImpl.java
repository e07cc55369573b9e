/*
 * Wires the questionnaire layout to its binding. mapBindings fills a four-slot array with the
 * root, the pager include's own binding and two buttons, and the constructor hands these to the
 * parent. The pager binding is registered as contained, so invalidateAll, hasPendingBindings and
 * executeBindings each pass through to it after handling this layout's own flag.
 */
package in.co.lanrenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.lanrenex.R;

public class ActivityQuestionnaireBindingImpl extends ActivityQuestionnaireBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The includes sit directly under the root (index 0) and take the first slots after it.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Registers one include under slot 0: the layout_viewpager include is inflated as a binding
    // and stored in slot 1, ahead of the id slots 2 and 3.
    sIncludes.setIncludes(0, 
        new String[] {"layout_viewpager"},
        new int[] {1},
        new int[] {R.layout.layout_viewpager});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnApproveSubmit, 2);
    sViewsWithIds.put(R.id.btnSubmit, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityQuestionnaireBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityQuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (Button) bindings[2]
        , (Button) bindings[3]
        , (LayoutViewpagerBinding) bindings[1]
        );
    // Links the pager binding to this one, so its rebind requests go through this parent instead
    // of being scheduled on their own.
    setContainedBinding(this.incPager);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    incPager.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the pager alone also counts, because the pager's bindings run only through
    // executeBindingsOn below.
    if (incPager.hasPendingBindings()) {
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
    // Runs the pager's pending bindings in the same pass, after this binding's flag is cleared.
    executeBindingsOn(incPager);
  }
}
