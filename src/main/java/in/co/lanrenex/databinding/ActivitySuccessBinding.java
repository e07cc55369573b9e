/*
 * Declares the success screen binding, which exposes no view fields and only forwards the root and
 * local field count to ViewDataBinding.
 */
package in.co.lanrenex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the success screen. SuccessActivity looks its views up by id.
 */
public abstract class ActivitySuccessBinding extends ViewDataBinding {
  protected ActivitySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
