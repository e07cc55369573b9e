/*
 * Binds the map survey layout. mapBindings fills four slots with the root, the form button, the
 * progress bar and the web view. The constructor casts the three views and passes them to the base
 * class, and one dirty flag, set by invalidateAll and cleared by executeBindings, marks pending
 * work.
 */
package in.co.lanrenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.co.lanrenex.R;

public class ActivityMapSurveyBindingImpl extends ActivityMapSurveyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 must match the indexes cast in the private constructor.
    sViewsWithIds.put(R.id.fbFormBtn, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.webView, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, so the binding is pending before its first invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityMapSurveyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityMapSurveyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A slot whose view does not match its cast, such as a non-WebView at 3, throws
    // ClassCastException here.
    super(bindingComponent, root, 0, (FloatingActionButton) bindings[1]
        , (ProgressBar) bindings[2]
        , (WebView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first rebind; executeBindings then only clears the flag, as nothing is bound
    // to values.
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
