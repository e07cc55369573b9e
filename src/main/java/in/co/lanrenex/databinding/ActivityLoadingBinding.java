/*
 * Keeps the progress bar view passed in by the subclass and forwards the binding component, root
 * and field count to ViewDataBinding.
 */
package in.co.lanrenex.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the first-sync screen; the progress bar shows while projects load.
 */
public abstract class ActivityLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  protected ActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once; the subclass takes it from slot 1.
    this.progressBar = progressBar;
  }
}
