/*
 * Base of the info screen binding: it holds no view handles and only forwards its arguments to
 * ViewDataBinding.
 */
package in.co.lanrenex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the plain info screen. InfoActivity sets it as content view and reads no view.
 */
public abstract class ActivityInfoBinding extends ViewDataBinding {
  protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
