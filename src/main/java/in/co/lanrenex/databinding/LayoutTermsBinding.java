/*
 * Binding for the terms page that exposes no views of its own, only the root every binding holds.
 */
package in.co.lanrenex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the terms page. InfoActivity finds its toolbar by id.
 */
public abstract class LayoutTermsBinding extends ViewDataBinding {
  protected LayoutTermsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
