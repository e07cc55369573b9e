/*
 * Declares typed handles for the sign-up form. These are EditTexts for first and last name,
 * username, phone and the two password fields etPasswd and etCPasswd, the etCC picker, the
 * ImageViews ivEyePasswd and ivEyeCPasswd, the sign-up button, tvLogin, a progress bar, the root
 * layout and the included toolbar's binding. The Impl subclass supplies each one from its bindings
 * array, in the order of the constructor's parameters.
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

import com.hbb20.CountryCodePicker;

/**
 * Typed handles to the sign-up form. incToolbar is the included toolbar's binding.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignup;

  @NonNull
  public final CountryCodePicker etCC;

  @NonNull
  public final EditText etCPasswd;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPasswd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LayoutAccountsToolbarBinding incToolbar;

  @NonNull
  public final ImageView ivEyeCPasswd;

  @NonNull
  public final ImageView ivEyePasswd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvLogin;

  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignup, CountryCodePicker etCC, EditText etCPasswd, EditText etFirstName,
      EditText etLastName, EditText etPasswd, EditText etPhone, EditText etUsername,
      LayoutAccountsToolbarBinding incToolbar, ImageView ivEyeCPasswd, ImageView ivEyePasswd,
      ProgressBar progressBar, ConstraintLayout rootLayout, TextView tvLogin) {
    // Every field is final and is set once, straight after the superclass constructor. The Impl
    // passes the root view as _root and also passes slot 0 of its array, cast as rootLayout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignup = btnSignup;
    this.etCC = etCC;
    this.etCPasswd = etCPasswd;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPasswd = etPasswd;
    this.etPhone = etPhone;
    this.etUsername = etUsername;
    this.incToolbar = incToolbar;
    this.ivEyeCPasswd = ivEyeCPasswd;
    this.ivEyePasswd = ivEyePasswd;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tvLogin = tvLogin;
  }
}
