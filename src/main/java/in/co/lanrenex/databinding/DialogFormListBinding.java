/*
 * Declares the form list dialog's binding, which has no view fields and only forwards the root and
 * local field count to ViewDataBinding.
 */
package in.co.lanrenex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the form chooser dialog, whose views the survey screens look up by id.
 */
public abstract class DialogFormListBinding extends ViewDataBinding {
  protected DialogFormListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
