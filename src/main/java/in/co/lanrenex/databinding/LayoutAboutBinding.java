/*
 * Abstract binding base for the about layout; it exposes no view fields or variables, and its
 * constructor only forwards to ViewDataBinding.
 */
package in.co.lanrenex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the about page. InfoActivity finds its toolbar by id.
 */
public abstract class LayoutAboutBinding extends ViewDataBinding {
  protected LayoutAboutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
