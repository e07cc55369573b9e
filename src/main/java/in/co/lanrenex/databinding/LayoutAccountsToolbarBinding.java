/*
 * Abstract binding base for the account back bar; it exposes the bar's one image button as a final
 * field that the subclass constructor fills from its mapped view array.
 */
package in.co.lanrenex.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the back bar on the account screens, included by them as incToolbar.
 */
public abstract class LayoutAccountsToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  protected LayoutAccountsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
  }
}
