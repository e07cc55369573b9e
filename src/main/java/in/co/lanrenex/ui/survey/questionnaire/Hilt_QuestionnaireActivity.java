/*
 * Hilt base for QuestionnaireActivity that owns the activity's component manager and does member
 * injection. The manager is created on the first componentManager or generatedComponent call.
 * inject looks the component up as QuestionnaireActivity_GeneratedInjector and injects the
 * subclass through it. Because onCreate calls inject before super.onCreate, a subclass that calls
 * super first can use its injected fields straight away. ViewModels requested through the default
 * factory come from Hilt's factory.
 */
package in.co.lanrenex.ui.survey.questionnaire;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of QuestionnaireActivity. The activity component is built on first request, and the
 * activity is injected once, in onCreate before the subclass body runs.
 */
public abstract class Hilt_QuestionnaireActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null until first requested. Volatile makes the unlocked null check see a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A private lock object, so this never contends with code that synchronizes on the activity
   * itself.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_QuestionnaireActivity() {
    super();
  }

  Hilt_QuestionnaireActivity(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag makes inject idempotent: any later call returns at once.
    if (!injected) {
      injected = true;
      ((QuestionnaireActivity_GeneratedInjector) this.generatedComponent()).injectQuestionnaireActivity(UnsafeCasts.<QuestionnaireActivity>unsafeCast(this));
    }
  }

  /**
   * Hands `by viewModels()` the Hilt factory, which builds the component's ViewModels and falls
   * back to the default factory for any other class.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
