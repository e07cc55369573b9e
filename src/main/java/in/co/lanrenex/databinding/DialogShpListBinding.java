/*
 * Declares the shapefile list dialog's binding, which has no view fields and only passes the root
 * and local field count up to ViewDataBinding.
 */
package in.co.lanrenex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the shapefile chooser dialog, whose views WebAppInterface looks up by id.
 */
public abstract class DialogShpListBinding extends ViewDataBinding {
  protected DialogShpListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
