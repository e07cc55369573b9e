/*
 * Base of the location picker binding: it has no view handles and passes only the binding
 * component, root and field count on to ViewDataBinding.
 */
package in.co.lanrenex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the location picker. MapsActivity looks its views up by id.
 */
public abstract class ActivityMapsBinding extends ViewDataBinding {
  protected ActivityMapsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
