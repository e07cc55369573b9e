/*
 * Declares the Dagger component hierarchy that Hilt uses for this app, as abstract classes and
 * modules that Dagger implements. Each child component is attached to its parent through a builder
 * module. The module's subcomponents attribute names the child, and its @Binds method exposes the
 * child's builder under Hilt's generic builder type, which the runtime component managers request.
 * The interfaces a component implements decide which generated injectors and entry points the
 * managers may cast it to. Adding an injected activity, fragment or service therefore means adding
 * its injector to the matching component.
 */
package in.co.lanrenex;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import in.co.lanrenex.di.AppModule;
import in.co.lanrenex.di.RetrofitModule;
import in.co.lanrenex.di.RoomModule;
import in.co.lanrenex.services.FCMService_GeneratedInjector;
import in.co.lanrenex.services.NotificationReceiver_GeneratedInjector;
import in.co.lanrenex.ui.auth.AuthViewModel_HiltModules;
import in.co.lanrenex.ui.auth.ChangePasswordActivity_GeneratedInjector;
import in.co.lanrenex.ui.auth.ForgotPasswdActivity_GeneratedInjector;
import in.co.lanrenex.ui.auth.LoginActivity_GeneratedInjector;
import in.co.lanrenex.ui.auth.SendOTPActivity_GeneratedInjector;
import in.co.lanrenex.ui.auth.SignupActivity_GeneratedInjector;
import in.co.lanrenex.ui.auth.VerifyOTPActivity_GeneratedInjector;
import in.co.lanrenex.ui.home.HomeActivity_GeneratedInjector;
import in.co.lanrenex.ui.home.HomeViewModel_HiltModules;
import in.co.lanrenex.ui.home.notifications.NotificationFragment_GeneratedInjector;
import in.co.lanrenex.ui.home.profile.ProfileFragment_GeneratedInjector;
import in.co.lanrenex.ui.home.projects.ProjectsFragment_GeneratedInjector;
import in.co.lanrenex.ui.start.LoadingActivity_GeneratedInjector;
import in.co.lanrenex.ui.start.SplashActivity_GeneratedInjector;
import in.co.lanrenex.ui.start.StartViewModel_HiltModules;
import in.co.lanrenex.ui.survey.map.MapSurveyActivity_GeneratedInjector;
import in.co.lanrenex.ui.survey.map.MapSurveyViewModel_HiltModules;
import in.co.lanrenex.ui.survey.nomap.NoMapSurveyActivity_GeneratedInjector;
import in.co.lanrenex.ui.survey.nomap.NoMapSurveyViewModel_HiltModules;
import in.co.lanrenex.ui.survey.questionnaire.QuestionnaireActivity_GeneratedInjector;
import in.co.lanrenex.ui.survey.questionnaire.QuestionnaireViewModel_HiltModules;

import javax.inject.Singleton;

/**
 * The component tree that DaggerLanrenexApplication_HiltComponents_SingletonC implements:
 * SingletonC, then ActivityRetainedC and ServiceC under it, ViewModelC and ActivityC under the
 * retained component, FragmentC and ViewC under an activity, ViewWithFragmentC under a fragment.
 * Each component lists the injectors and entry points that Hilt's managers cast it to; each
 * builder module hands its parent the builder of one child component.
 */
public final class LanrenexApplication_HiltComponents {
  /**
   * Only a namespace for the nested types; the private constructor keeps it from being
   * instantiated.
   */
  private LanrenexApplication_HiltComponents() {
  }

  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager obtain a ServiceC.Builder through the generic
     * ServiceComponentBuilder type.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so each retained component is built from the singleton one and sees
   * its bindings.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC: every activity component hangs off its retained component and
   * can see that component's bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so the view models and the activities of one retained
   * scope share the same parent.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which gives views inside an activity access to activity bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment component sees the bindings of its host activity.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC; views built through it see both fragment and activity bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          RetrofitModule.class,
          RoomModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements LanrenexApplication_GeneratedInjector,
      NotificationReceiver_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements FCMService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger generates the implementation; all its methods come from ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Lives across configuration changes of one activity. Each view model's KeyModule adds its key
   * to the set that tells Hilt's view-model factories which view models they build. Listing the
   * KeyModules here makes that set visible to ActivityC and FragmentC beneath. The lifecycle
   * module and entry point let the manager reach this component's lifecycle.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          MapSurveyViewModel_HiltModules.KeyModule.class,
          NoMapSurveyViewModel_HiltModules.KeyModule.class,
          QuestionnaireViewModel_HiltModules.KeyModule.class,
          StartViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per view model instance. HiltViewModelFactory casts it to ViewModelFactoriesEntryPoint to
   * get the view-model providers; its only module is the factory's own.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Dagger implements this builder; ViewModelCBuilderModule hands it out as a
     * ViewModelComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One per activity; each activity whose injector is listed here is injected from this component.
   * DefaultViewModelFactories.ActivityEntryPoint gives activities their Hilt view-model factory.
   * The fragment builder entry point lets FragmentComponentManager create FragmentC for fragments
   * hosted here.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ChangePasswordActivity_GeneratedInjector,
      ForgotPasswdActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      SendOTPActivity_GeneratedInjector,
      SignupActivity_GeneratedInjector,
      VerifyOTPActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      LoadingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      MapSurveyActivity_GeneratedInjector,
      NoMapSurveyActivity_GeneratedInjector,
      QuestionnaireActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  // No view is an entry point, so nothing asks an activity or fragment for the two view
  // components below; they complete the tree that the builder modules declare.
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One per fragment, for the three injected fragments; FragmentEntryPoint supplies their
   * view-model factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements ProfileFragment_GeneratedInjector,
      NotificationFragment_GeneratedInjector,
      ProjectsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    /**
     * Reached by FragmentComponentManager through the builder entry point on ActivityC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
