/*
 * Binds the camera layout. A static table maps each view id to a slot in the array that
 * mapBindings fills from the inflated tree, and the constructor hands the typed slots to the
 * parent. The layout has no variables or observed fields, so the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only sets and clears a flag and never
 * touches a view.
 */
package in.co.lanrenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.co.lanrenex.R;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root view, so the five named views take slots 1 to 5, which gives the total of
    // 6 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ibCamera, 1);
    sViewsWithIds.put(R.id.fbYes, 2);
    sViewsWithIds.put(R.id.fbNo, 3);
    sViewsWithIds.put(R.id.viewFinder, 4);
    sViewsWithIds.put(R.id.ivImage, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 so the binding counts as dirty before invalidateAll narrows the flags to the
   * single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityCameraBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FloatingActionButton) bindings[3]
        , (FloatingActionButton) bindings[2]
        , (ImageButton) bindings[1]
        , (AppCompatImageView) bindings[5]
        , (PreviewView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view so it can be found from that view later.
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
      // Nothing is bound, so running the bindings only clears the dirty flag.
      mDirtyFlags = 0;
    }
  }
}
