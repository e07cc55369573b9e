/*
 * Base of the no-map survey screen binding: it keeps final handles to the form button, progress
 * bar, answer list and empty-list text that the subclass passes in, and forwards the rest to
 * ViewDataBinding.
 */
package in.co.lanrenex.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed handles to the survey screen without a map: the answer list, its empty text, the
 * new-survey button and the progress bar. The toolbar is found by id, not through the binding.
 */
public abstract class ActivityNoMapSurveyBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fbFormBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAnsList;

  @NonNull
  public final TextView tvNoData;

  /**
   * Parameters follow the field order, and each is assigned to the field of the same name, so the
   * subclass must pass its views in exactly this order.
   */
  protected ActivityNoMapSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fbFormBtn, ProgressBar progressBar, RecyclerView rvAnsList,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbFormBtn = fbFormBtn;
    this.progressBar = progressBar;
    this.rvAnsList = rvAnsList;
    this.tvNoData = tvNoData;
  }
}
