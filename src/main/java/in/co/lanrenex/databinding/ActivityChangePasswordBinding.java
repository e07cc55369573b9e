/*
 * Declares typed, non-null references to the views of the change-password screen. These are three
 * password fields, each with its own eye image, plus the submit button, a progress bar, two
 * ellipse images, three guidelines, a text view, and the scroll and constraint containers. The
 * included toolbar is exposed as its own binding object rather than as a view. The constructor
 * only stores what its subclass resolved, so every field is fixed once the object is built.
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

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPasswdChange;

  @NonNull
  public final EditText etConfirmPasswd;

  @NonNull
  public final EditText etNewPasswd;

  @NonNull
  public final EditText etOldPasswd;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  /**
   * Binding of the included toolbar layout; the subclass registers it as contained, so a rebind it
   * requests is routed through this binding.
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
  public final ImageView ivEyeOldPasswd;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not the binding's root: in the subclass the root is a RelativeLayout, and this
   * ConstraintLayout sits in a separate slot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPasswdChange, EditText etConfirmPasswd, EditText etNewPasswd,
      EditText etOldPasswd, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      LayoutAccountsToolbarBinding incToolbar, ImageView ivEllipse, ImageView ivEllipse1,
      ImageView ivEyeConfirmPasswd, ImageView ivEyeNewPasswd, ImageView ivEyeOldPasswd,
      NestedScrollView nestedScrollView, ProgressBar progressBar, ConstraintLayout rootLayout,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPasswdChange = btnPasswdChange;
    this.etConfirmPasswd = etConfirmPasswd;
    this.etNewPasswd = etNewPasswd;
    this.etOldPasswd = etOldPasswd;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.incToolbar = incToolbar;
    this.ivEllipse = ivEllipse;
    this.ivEllipse1 = ivEllipse1;
    this.ivEyeConfirmPasswd = ivEyeConfirmPasswd;
    this.ivEyeNewPasswd = ivEyeNewPasswd;
    this.ivEyeOldPasswd = ivEyeOldPasswd;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.textView = textView;
  }
}
