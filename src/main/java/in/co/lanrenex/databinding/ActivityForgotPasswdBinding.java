/*
 * Declares typed, non-null references to the views of the password reset screen. These are new and
 * confirm password fields, each with an eye image, plus the reset button, a progress bar, two
 * ellipse images, three guidelines, a scroll view, a constraint layout and a text view. The
 * included toolbar is exposed as its own LayoutAccountsToolbarBinding rather than as a plain view.
 */
package in.co.lanrenex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityForgotPasswdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPasswdReset;

  @NonNull
  public final EditText etConfirmPasswd;

  @NonNull
  public final EditText etNewPasswd;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  /**
   * Nested binding for the included toolbar layout, of the same type the change-password screen
   * uses.
   */
  @NonNull
  public final LayoutAccountsToolbarBinding incToolbar;

  @NonNull
  public final ImageView ivEllipse;

  @NonNull
  public final ImageView ivEllipse1;

  @NonNull
  public final ImageView ivEyeConfirmPasswd;

  @NonNull
  public final ImageView ivEyeNewPasswd;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  /**
   * Each argument is stored as given; the fields are final, so none of them changes after this
   * constructor runs.
   */
  protected ActivityForgotPasswdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPasswdReset, EditText etConfirmPasswd, EditText etNewPasswd, Guideline guideline1,
      Guideline guideline2, Guideline guideline3, LayoutAccountsToolbarBinding incToolbar,
      ImageView ivEllipse, ImageView ivEllipse1, ImageView ivEyeConfirmPasswd,
      ImageView ivEyeNewPasswd, NestedScrollView nestedScrollView, ProgressBar progressBar,
      ConstraintLayout rootLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPasswdReset = btnPasswdReset;
    this.etConfirmPasswd = etConfirmPasswd;
    this.etNewPasswd = etNewPasswd;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.incToolbar = incToolbar;
    this.ivEllipse = ivEllipse;
    this.ivEllipse1 = ivEllipse1;
    this.ivEyeConfirmPasswd = ivEyeConfirmPasswd;
    this.ivEyeNewPasswd = ivEyeNewPasswd;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.textView = textView;
  }
}
