/*
 * Base of the home screen binding: it keeps the bottom navigation view that the subclass passes in
 * and hands everything else to ViewDataBinding.
 */
package in.co.lanrenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding of the home screen: the bottom navigation that HomeActivity ties to its nav host.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView navView;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set only here, so the view stays the same for the binding's whole life.
    this.navView = navView;
  }
}
