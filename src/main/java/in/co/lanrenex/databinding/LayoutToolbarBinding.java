/*
 * Holds the toolbar view of an inflated layout as a data binding; subclasses pass the bound
 * toolbar and root view to the base binding constructor, which stores them alongside it.
 */
package in.co.lanrenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar incToolbar;

  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar incToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incToolbar = incToolbar;
  }
}
