/*
 * Base of the login screen binding: it holds final, non-null handles to the inputs, buttons,
 * links, progress bar and root that the subclass passes in, and forwards the rest to
 * ViewDataBinding.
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
import androidx.databinding.ViewDataBinding;

/**
 * Typed handles to the login screen. rootLayout is the layout root, so it takes slot 0.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivEyePasswd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvSignup;

  /**
   * Parameters are in alphabetical field order, and the subclass's super call must pass its casts
   * in the same order. Two same-typed views swapped, such as etPassword and etUsername, would
   * still compile but bind the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText etPassword, EditText etUsername, ImageView ivEyePasswd,
      ProgressBar progressBar, ConstraintLayout rootLayout, TextView tvForgot, TextView tvSignup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivEyePasswd = ivEyePasswd;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tvForgot = tvForgot;
    this.tvSignup = tvSignup;
  }
}
