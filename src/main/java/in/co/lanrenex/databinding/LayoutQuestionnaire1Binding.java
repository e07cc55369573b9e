/*
 * Abstract binding base for the questionnaire layout; it declares no view fields or variables, and
 * its constructor forwards all three arguments to ViewDataBinding.
 */
package in.co.lanrenex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the second questionnaire page layout, which no screen reads a view of.
 */
public abstract class LayoutQuestionnaire1Binding extends ViewDataBinding {
  protected LayoutQuestionnaire1Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
