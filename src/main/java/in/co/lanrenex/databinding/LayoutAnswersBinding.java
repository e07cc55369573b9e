/*
 * Abstract binding base for an answer-list row: four final TextView fields, filled once by the
 * subclass constructor in parameter order, with no variables and no inflate helper.
 */
package in.co.lanrenex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handles to one row of the answer list.
 */
public abstract class LayoutAnswersBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAnsUniqueId;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvSurDate;

  /**
   * All four parameters are TextView, so a positional mix-up in the subclass would compile and put
   * text in the wrong view.
   */
  protected LayoutAnswersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAnsUniqueId, TextView tvForm, TextView tvId, TextView tvSurDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnsUniqueId = tvAnsUniqueId;
    this.tvForm = tvForm;
    this.tvId = tvId;
    this.tvSurDate = tvSurDate;
  }
}
