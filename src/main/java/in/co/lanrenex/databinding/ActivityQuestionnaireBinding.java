/*
 * Declares the questionnaire screen's public view handles. The Impl subclass fills them from its
 * mapped bindings array and passes its local field count on to ViewDataBinding.
 */
package in.co.lanrenex.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handles to the questionnaire. incPager is the binding of the included pager layout and
 * is refreshed along with this one.
 */
public abstract class ActivityQuestionnaireBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApproveSubmit;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LayoutViewpagerBinding incPager;

  protected ActivityQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApproveSubmit, Button btnSubmit, LayoutViewpagerBinding incPager) {
    // The superclass constructor runs first, and the final fields are set straight after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApproveSubmit = btnApproveSubmit;
    this.btnSubmit = btnSubmit;
    this.incPager = incPager;
  }
}
