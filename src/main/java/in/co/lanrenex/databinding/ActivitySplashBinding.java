/*
 * Declares the splash screen binding with its one handle, the root ConstraintLayout, which the
 * Impl fills from slot 0 of its mapped array.
 */
package in.co.lanrenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the splash screen; clSplash is the root that the fade-in runs on.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSplash;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSplash = clSplash;
  }
}
