/*
 * Declares typed handles for the OTP request screen: the phone field with its country code picker,
 * the verify button, a progress bar, two texts, the root layout and the included toolbar's
 * binding. The Impl subclass casts each entry of its mapped bindings array and passes them here in
 * parameter order.
 */
package in.co.lanrenex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

/**
 * Typed handles to the screen that asks for an OTP. incToolbar is the included toolbar's binding.
 */
public abstract class ActivitySendOtpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CountryCodePicker etCC;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LayoutAccountsToolbarBinding incToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvText;

  protected ActivitySendOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVerify, CountryCodePicker etCC, EditText etPhone,
      LayoutAccountsToolbarBinding incToolbar, ProgressBar progressBar, ConstraintLayout rootLayout,
      TextView tvHeading, TextView tvText) {
    // The superclass gets the root and local field count first. Each handle is then stored once in
    // a final field, so it stays fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerify = btnVerify;
    this.etCC = etCC;
    this.etPhone = etPhone;
    this.incToolbar = incToolbar;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tvHeading = tvHeading;
    this.tvText = tvText;
  }
}
