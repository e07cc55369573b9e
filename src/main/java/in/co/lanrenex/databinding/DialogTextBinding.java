/*
 * Declares the text dialog's binding, which has no view fields and only forwards the root and
 * local field count.
 */
package in.co.lanrenex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the text dialog, whose views the screens look up by id.
 */
public abstract class DialogTextBinding extends ViewDataBinding {
  protected DialogTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
