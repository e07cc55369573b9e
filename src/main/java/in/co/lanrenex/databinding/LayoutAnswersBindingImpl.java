/*
 * Concrete binding for an answer row with a CardView root and no bound expressions. The id table
 * tells mapBindings which slot each of the four text views lands in. The private constructor
 * passes slots 1 to 4 up in order and keeps slot 0 as the root. The dirty flags only mark that a
 * rebind is pending until executeBindings clears them.
 */
package in.co.lanrenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.lanrenex.R;

public class LayoutAnswersBindingImpl extends LayoutAnswersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These slot numbers must match the bindings[1] to bindings[4] reads in the private
    // constructor. Those reads follow the base class's parameter order: tvAnsUniqueId, tvForm,
    // tvId, tvSurDate.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvAnsUniqueId, 1);
    sViewsWithIds.put(R.id.tvForm, 2);
    sViewsWithIds.put(R.id.tvId, 3);
    sViewsWithIds.put(R.id.tvSurDate, 4);
  }
  // views
  @NonNull
  private final CardView mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutAnswersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root and the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutAnswersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  }
}
