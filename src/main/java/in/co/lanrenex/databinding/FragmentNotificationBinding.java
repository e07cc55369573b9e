/*
 * Abstract base of the data binding for the fragment_notification layout: it holds no view fields,
 * and its static inflate passes that layout and the default binding component to
 * ViewDataBinding.inflateInternal, which returns the concrete subclass.
 */
package in.co.lanrenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.lanrenex.R;

/**
 * Binding of the notifications tab.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  protected FragmentNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root; with a null root the tree is
    // returned unattached.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
