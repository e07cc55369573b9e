/*
 * Abstract base of the profile layout's binding. It exposes one final, non-null field per view
 * with an id, and the subclass constructor fills these once from its mapped view array. Its static
 * inflate creates the concrete binding for the fragment_profile layout through
 * ViewDataBinding.inflateInternal with the default binding component.
 */
package in.co.lanrenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.lanrenex.R;

/**
 * Typed handles to the profile tab: the user's picture, name and phone, and one text view per
 * action.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserImg;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPasswd;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvUsername;

  /**
   * The subclass passes the views by position, and nine of the ten are TextView. If the parameters
   * were reordered here without changing that call, a view would land in the wrong field and the
   * code would still compile.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserImg, TextView tvAbout, TextView tvCache, TextView tvLogout, TextView tvPasswd,
      TextView tvPhone, TextView tvPrivacy, TextView tvShare, TextView tvTerms,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserImg = ivUserImg;
    this.tvAbout = tvAbout;
    this.tvCache = tvCache;
    this.tvLogout = tvLogout;
    this.tvPasswd = tvPasswd;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvShare = tvShare;
    this.tvTerms = tvTerms;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
