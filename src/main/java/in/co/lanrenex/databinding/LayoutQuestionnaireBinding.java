/*
 * Typed handle on the questionnaire page layout that hands callers its question container
 * directly. inflate builds the view tree and its binding in one step through the data binding
 * library.
 */
package in.co.lanrenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.lanrenex.R;

/**
 * Binding of one questionnaire page; the adapter adds a row per question to llQuesList.
 */
public abstract class LayoutQuestionnaireBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the inflated tree, so it is non-null for the binding's whole
   * life.
   */
  @NonNull
  public final LinearLayout llQuesList;

  protected LayoutQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llQuesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llQuesList = llQuesList;
  }

  @NonNull
  public static LayoutQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is sized by root's layout params but left for the caller to
    // add; a null root gives it no params.
    return ViewDataBinding.<LayoutQuestionnaireBinding>inflateInternal(inflater, R.layout.layout_questionnaire,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
