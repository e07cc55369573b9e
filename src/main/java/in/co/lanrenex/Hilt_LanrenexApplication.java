/*
 * Sets up the app-wide Dagger component for LanrenexApplication and runs field injection during
 * startup. componentManager wraps a ComponentSupplier that calls the generated Dagger builder.
 * generatedComponent and the manager getter both hand out that one manager's component, and
 * onCreate casts it to LanrenexApplication_GeneratedInjector. Both getters are final, so a
 * subclass cannot swap the component.
 */
package in.co.lanrenex;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of LanrenexApplication. It owns the singleton component, built on first request
 * with this application as its Context, and injects the application before its onCreate runs.
 */
public abstract class Hilt_LanrenexApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier runs when the manager first asks for the component, not when this field is
   * initialized.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerLanrenexApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_LanrenexApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The cast is safe because LanrenexApplication is the only subclass.
    ((LanrenexApplication_GeneratedInjector) generatedComponent()).injectLanrenexApplication(UnsafeCasts.<LanrenexApplication>unsafeCast(this));
    // Injection runs first, so workerFactory is already set when LanrenexApplication's onCreate
    // continues past its super call.
    super.onCreate();
  }
}
