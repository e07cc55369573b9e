/*
 * Builds and holds the application-wide object graph: two ApiService clients, a
 * PreferenceProvider, an AppDatabase with its DAOs, the repositories built on those, four worker
 * factories and a notification builder, each created on first request rather than at construction.
 * Callers obtain it through Builder, which must be given an ApplicationContextModule before
 * build(). Nested builder and implementation pairs form child graphs for services, retained
 * activity state, activities, fragments and ViewModels. Each child keeps a reference to this
 * object and draws shared instances from it instead of making its own. Workers and ViewModels are
 * new on every provider get(), while the repositories and DAOs passed into them are shared.
 */
package in.co.lanrenex;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import in.co.lanrenex.data.db.AppDatabase;
import in.co.lanrenex.data.db.dao.AnsDetailDAO;
import in.co.lanrenex.data.db.dao.AnsValueDAO;
import in.co.lanrenex.data.db.dao.FeatAttrDAO;
import in.co.lanrenex.data.db.dao.FeatDAO;
import in.co.lanrenex.data.db.dao.FormDAO;
import in.co.lanrenex.data.db.dao.OptDAO;
import in.co.lanrenex.data.db.dao.PageDAO;
import in.co.lanrenex.data.db.dao.ProjDAO;
import in.co.lanrenex.data.db.dao.QuesDAO;
import in.co.lanrenex.data.db.dao.ShpDAO;
import in.co.lanrenex.data.db.dao.SurAreaDAO;
import in.co.lanrenex.data.db.dao.SurAreaGeomAttrDAO;
import in.co.lanrenex.data.db.dao.SurAreaGeomDAO;
import in.co.lanrenex.data.network.ApiService;
import in.co.lanrenex.data.provider.PreferenceProvider;
import in.co.lanrenex.data.repositories.AnsRepo;
import in.co.lanrenex.data.repositories.FeatRepo;
import in.co.lanrenex.data.repositories.FormRepo;
import in.co.lanrenex.data.repositories.OptRepo;
import in.co.lanrenex.data.repositories.PageRepo;
import in.co.lanrenex.data.repositories.ProjRepo;
import in.co.lanrenex.data.repositories.QuesRepo;
import in.co.lanrenex.data.repositories.ShpRepo;
import in.co.lanrenex.data.repositories.SurAreaRepo;
import in.co.lanrenex.data.repositories.UserRepo;
import in.co.lanrenex.data.workers.CheckPlanStatusWorker;
import in.co.lanrenex.data.workers.CheckPlanStatusWorker_AssistedFactory;
import in.co.lanrenex.data.workers.DownloadAuthTokenWorker;
import in.co.lanrenex.data.workers.DownloadAuthTokenWorker_AssistedFactory;
import in.co.lanrenex.data.workers.SyncDataWorker;
import in.co.lanrenex.data.workers.SyncDataWorker_AssistedFactory;
import in.co.lanrenex.data.workers.UploadUserImgWorker;
import in.co.lanrenex.data.workers.UploadUserImgWorker_AssistedFactory;
import in.co.lanrenex.di.AppModule_ProvideBaseNotificationBuilderFactory;
import in.co.lanrenex.di.RetrofitModule_ProvideJsonApiFactory;
import in.co.lanrenex.di.RetrofitModule_ProvideLoginApiFactory;
import in.co.lanrenex.di.RetrofitModule_ProvidePrefsFactory;
import in.co.lanrenex.di.RoomModule_ProvideAnsDetailDaoFactory;
import in.co.lanrenex.di.RoomModule_ProvideAnsFieldDaoFactory;
import in.co.lanrenex.di.RoomModule_ProvideDatabaseFactory;
import in.co.lanrenex.di.RoomModule_ProvideFeatAttrDaoFactory;
import in.co.lanrenex.di.RoomModule_ProvideFeatDaoFactory;
import in.co.lanrenex.di.RoomModule_ProvideFormDaoFactory;
import in.co.lanrenex.di.RoomModule_ProvideOptDaoFactory;
import in.co.lanrenex.di.RoomModule_ProvidePageDaoFactory;
import in.co.lanrenex.di.RoomModule_ProvideProjectDaoFactory;
import in.co.lanrenex.di.RoomModule_ProvideQuesDaoFactory;
import in.co.lanrenex.di.RoomModule_ProvideShpDaoFactory;
import in.co.lanrenex.di.RoomModule_ProvideSurAreaDaoFactory;
import in.co.lanrenex.di.RoomModule_ProvideSurAreaGeomAttrDaoFactory;
import in.co.lanrenex.di.RoomModule_ProvideSurAreaGeomDaoFactory;
import in.co.lanrenex.services.FCMService;
import in.co.lanrenex.services.FCMService_MembersInjector;
import in.co.lanrenex.services.NotificationReceiver;
import in.co.lanrenex.services.NotificationReceiver_MembersInjector;
import in.co.lanrenex.ui.auth.AuthViewModel;
import in.co.lanrenex.ui.auth.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.lanrenex.ui.auth.ChangePasswordActivity;
import in.co.lanrenex.ui.auth.ForgotPasswdActivity;
import in.co.lanrenex.ui.auth.LoginActivity;
import in.co.lanrenex.ui.auth.SendOTPActivity;
import in.co.lanrenex.ui.auth.SignupActivity;
import in.co.lanrenex.ui.auth.VerifyOTPActivity;
import in.co.lanrenex.ui.home.HomeActivity;
import in.co.lanrenex.ui.home.HomeActivity_MembersInjector;
import in.co.lanrenex.ui.home.HomeViewModel;
import in.co.lanrenex.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.lanrenex.ui.home.notifications.NotificationFragment;
import in.co.lanrenex.ui.home.notifications.NotificationFragment_MembersInjector;
import in.co.lanrenex.ui.home.profile.ProfileFragment;
import in.co.lanrenex.ui.home.profile.ProfileFragment_MembersInjector;
import in.co.lanrenex.ui.home.projects.ProjectsFragment;
import in.co.lanrenex.ui.home.projects.ProjectsFragment_MembersInjector;
import in.co.lanrenex.ui.start.LoadingActivity;
import in.co.lanrenex.ui.start.LoadingActivity_MembersInjector;
import in.co.lanrenex.ui.start.SplashActivity;
import in.co.lanrenex.ui.start.SplashActivity_MembersInjector;
import in.co.lanrenex.ui.start.StartViewModel;
import in.co.lanrenex.ui.start.StartViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.lanrenex.ui.survey.map.MapSurveyActivity;
import in.co.lanrenex.ui.survey.map.MapSurveyViewModel;
import in.co.lanrenex.ui.survey.map.MapSurveyViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.lanrenex.ui.survey.nomap.NoMapSurveyActivity;
import in.co.lanrenex.ui.survey.nomap.NoMapSurveyViewModel;
import in.co.lanrenex.ui.survey.nomap.NoMapSurveyViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.lanrenex.ui.survey.questionnaire.QuestionnaireActivity;
import in.co.lanrenex.ui.survey.questionnaire.QuestionnaireActivity_MembersInjector;
import in.co.lanrenex.ui.survey.questionnaire.QuestionnaireViewModel;
import in.co.lanrenex.ui.survey.questionnaire.QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Every memoized binding follows one pattern: a volatile field starts as its own MemoizedSentinel
 * and is swapped for the real instance the first time its accessor runs. After that, the field is
 * read without locking. Within one component object, each such binding therefore has a single
 * instance. A second component built from Builder has its own fields and its own instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLanrenexApplication_HiltComponents_SingletonC extends LanrenexApplication_HiltComponents.SingletonC {
  // The only constructor input. It supplies the Context for the JSON client, the preferences, the
  // database and the notification builder, and the Application for the ViewModel factory. Nested
  // classes read it directly through their singletonC reference.
  private final ApplicationContextModule applicationContextModule;

  // An explicit handle to the enclosing component. The anonymous worker factories and the nested
  // static classes call back into the graph through it, because static nested classes have no
  // implicit outer instance.
  private final DaggerLanrenexApplication_HiltComponents_SingletonC singletonC = this;

  // Holds a MemoizedSentinel until loginApiServiceApiService() first runs, then the ApiService.
  // The field is volatile so that a thread reading it outside the lock sees the fully published
  // instance. It is kept apart from jsonApiServiceApiService because the two come from different
  // module methods, although both have the same type.
  private volatile Object loginApiServiceApiService = new MemoizedSentinel();

  private volatile Object jsonApiServiceApiService = new MemoizedSentinel();

  private volatile Object preferenceProvider = new MemoizedSentinel();

  // All fourteen DAO accessors pass appDatabase() to their module method, so every DAO comes from
  // this one database object.
  private volatile Object appDatabase = new MemoizedSentinel();

  private volatile Object projDAO = new MemoizedSentinel();

  private volatile Object formDAO = new MemoizedSentinel();

  private volatile Object pageDAO = new MemoizedSentinel();

  private volatile Object pageRepo = new MemoizedSentinel();

  private volatile Object quesDAO = new MemoizedSentinel();

  private volatile Object quesRepo = new MemoizedSentinel();

  private volatile Object optDAO = new MemoizedSentinel();

  private volatile Object optRepo = new MemoizedSentinel();

  private volatile Object formRepo = new MemoizedSentinel();

  private volatile Object surAreaDAO = new MemoizedSentinel();

  private volatile Object surAreaGeomDAO = new MemoizedSentinel();

  private volatile Object surAreaGeomAttrDAO = new MemoizedSentinel();

  private volatile Object surAreaRepo = new MemoizedSentinel();

  private volatile Object shpDAO = new MemoizedSentinel();

  private volatile Object shpRepo = new MemoizedSentinel();

  private volatile Object ansDetailDAO = new MemoizedSentinel();

  private volatile Object ansValueDAO = new MemoizedSentinel();

  private volatile Object featDAO = new MemoizedSentinel();

  private volatile Object featAttrDAO = new MemoizedSentinel();

  private volatile Object featRepo = new MemoizedSentinel();

  private volatile Object ansRepo = new MemoizedSentinel();

  private volatile Object projRepo = new MemoizedSentinel();

  private volatile Object userRepo = new MemoizedSentinel();

  // These four provider caches start as null, not as a sentinel. Their accessors fill them without
  // a lock, because a SwitchingProvider holds only a reference and an id.
  private volatile Provider<CheckPlanStatusWorker_AssistedFactory> checkPlanStatusWorker_AssistedFactoryProvider;

  private volatile Provider<DownloadAuthTokenWorker_AssistedFactory> downloadAuthTokenWorker_AssistedFactoryProvider;

  private volatile Provider<SyncDataWorker_AssistedFactory> syncDataWorker_AssistedFactoryProvider;

  private volatile Provider<UploadUserImgWorker_AssistedFactory> uploadUserImgWorker_AssistedFactoryProvider;

  // One builder object is shared by NotificationReceiver and FCMService. Any setting one of them
  // applies to it stays on the object the other receives.
  private volatile Object notificationCompatBuilder = new MemoizedSentinel();

  // Only the module is stored here. Nothing else is built until something requests it, so
  // constructing the component does no network, preference or database setup.
  private DaggerLanrenexApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private ApiService loginApiServiceApiService() {
    // This first read is outside the lock. Once the field holds the real client, later calls
    // return at this point without synchronizing.
    Object local = loginApiServiceApiService;
    if (local instanceof MemoizedSentinel) {
      // The lock is the sentinel object itself. Each binding has its own sentinel, so building one
      // binding does not block threads that want a different one. A binding that builds its
      // dependencies takes their locks in turn, nested inside its own.
      synchronized (local) {
        // The field is read again under the lock. Another thread may have stored the instance
        // while this one waited, and reusing that instance keeps the binding to a single object.
        local = loginApiServiceApiService;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideLoginApiFactory.provideLoginApi();
          // reentrantCheck returns local when the field still holds the sentinel or already holds
          // this same object. It throws if creation had re-entered this accessor and stored a
          // different instance. Otherwise the new client replaces the sentinel, and later threads
          // return at the first check.
          loginApiServiceApiService = DoubleCheck.reentrantCheck(loginApiServiceApiService, local);
        }
      }
    }
    return (ApiService) local;
  }

  private ApiService jsonApiServiceApiService() {
    Object local = jsonApiServiceApiService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = jsonApiServiceApiService;
        if (local instanceof MemoizedSentinel) {
          // Unlike the login client, this client is built with the application Context. Its
          // accessor is called by every repository that talks to the network, so the first such
          // repository creates it.
          local = RetrofitModule_ProvideJsonApiFactory.provideJsonApi(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          jsonApiServiceApiService = DoubleCheck.reentrantCheck(jsonApiServiceApiService, local);
        }
      }
    }
    return (ApiService) local;
  }

  private PreferenceProvider preferenceProvider() {
    Object local = preferenceProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = preferenceProvider;
        if (local instanceof MemoizedSentinel) {
          // PreferenceProvider comes from a method on the Retrofit module, yet it is built from
          // the Context alone. It is shared by repositories, workers, ViewModels, activities,
          // fragments and FCMService.
          local = RetrofitModule_ProvidePrefsFactory.providePrefs(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          preferenceProvider = DoubleCheck.reentrantCheck(preferenceProvider, local);
        }
      }
    }
    return (PreferenceProvider) local;
  }

  private AppDatabase appDatabase() {
    Object local = appDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appDatabase;
        if (local instanceof MemoizedSentinel) {
          // This is the root of the data layer. For example, the first projDAO() call finds its
          // own field still a sentinel, calls appDatabase(), which creates the AppDatabase and
          // stores it, and then asks the module for the project DAO from it. Later DAO accessors
          // reuse the stored database.
          local = RoomModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          appDatabase = DoubleCheck.reentrantCheck(appDatabase, local);
        }
      }
    }
    return (AppDatabase) local;
  }

  private ProjDAO projDAO() {
    Object local = projDAO;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = projDAO;
        if (local instanceof MemoizedSentinel) {
          // The thread holds the projDAO sentinel's lock while appDatabase() may take the database
          // sentinel's lock. Other accessors take locks in the same direction, from a dependent
          // down to its dependencies.
          local = RoomModule_ProvideProjectDaoFactory.provideProjectDao(appDatabase());
          projDAO = DoubleCheck.reentrantCheck(projDAO, local);
        }
      }
    }
    return (ProjDAO) local;
  }

  private FormDAO formDAO() {
    Object local = formDAO;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = formDAO;
        if (local instanceof MemoizedSentinel) {
          local = RoomModule_ProvideFormDaoFactory.provideFormDao(appDatabase());
          formDAO = DoubleCheck.reentrantCheck(formDAO, local);
        }
      }
    }
    return (FormDAO) local;
  }

  private PageDAO pageDAO() {
    Object local = pageDAO;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = pageDAO;
        if (local instanceof MemoizedSentinel) {
          local = RoomModule_ProvidePageDaoFactory.providePageDao(appDatabase());
          pageDAO = DoubleCheck.reentrantCheck(pageDAO, local);
        }
      }
    }
    return (PageDAO) local;
  }

  private PageRepo pageRepo() {
    Object local = pageRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = pageRepo;
        if (local instanceof MemoizedSentinel) {
          // A repository over a single DAO. Calling pageDAO() here creates that DAO, and the
          // database if needed, the first time pageRepo() runs.
          local = new PageRepo(pageDAO());
          pageRepo = DoubleCheck.reentrantCheck(pageRepo, local);
        }
      }
    }
    return (PageRepo) local;
  }

  private QuesDAO quesDAO() {
    Object local = quesDAO;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = quesDAO;
        if (local instanceof MemoizedSentinel) {
          local = RoomModule_ProvideQuesDaoFactory.provideQuesDao(appDatabase());
          quesDAO = DoubleCheck.reentrantCheck(quesDAO, local);
        }
      }
    }
    return (QuesDAO) local;
  }

  private QuesRepo quesRepo() {
    Object local = quesRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = quesRepo;
        if (local instanceof MemoizedSentinel) {
          local = new QuesRepo(quesDAO());
          quesRepo = DoubleCheck.reentrantCheck(quesRepo, local);
        }
      }
    }
    return (QuesRepo) local;
  }

  private OptDAO optDAO() {
    Object local = optDAO;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = optDAO;
        if (local instanceof MemoizedSentinel) {
          local = RoomModule_ProvideOptDaoFactory.provideOptDao(appDatabase());
          optDAO = DoubleCheck.reentrantCheck(optDAO, local);
        }
      }
    }
    return (OptDAO) local;
  }

  private OptRepo optRepo() {
    Object local = optRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = optRepo;
        if (local instanceof MemoizedSentinel) {
          local = new OptRepo(optDAO());
          optRepo = DoubleCheck.reentrantCheck(optRepo, local);
        }
      }
    }
    return (OptRepo) local;
  }

  private FormRepo formRepo() {
    Object local = formRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = formRepo;
        if (local instanceof MemoizedSentinel) {
          // Java evaluates the arguments left to right. On a cold graph this call creates the JSON
          // client, formDAO, then pageRepo with pageDAO, quesRepo with quesDAO, and optRepo with
          // optDAO, in that order. The same pageRepo, quesRepo and optRepo objects are later
          // handed to ProjRepo and the ViewModels.
          local = new FormRepo(jsonApiServiceApiService(), formDAO(), pageRepo(), quesRepo(), optRepo());
          formRepo = DoubleCheck.reentrantCheck(formRepo, local);
        }
      }
    }
    return (FormRepo) local;
  }

  private SurAreaDAO surAreaDAO() {
    Object local = surAreaDAO;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = surAreaDAO;
        if (local instanceof MemoizedSentinel) {
          local = RoomModule_ProvideSurAreaDaoFactory.provideSurAreaDao(appDatabase());
          surAreaDAO = DoubleCheck.reentrantCheck(surAreaDAO, local);
        }
      }
    }
    return (SurAreaDAO) local;
  }

  private SurAreaGeomDAO surAreaGeomDAO() {
    Object local = surAreaGeomDAO;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = surAreaGeomDAO;
        if (local instanceof MemoizedSentinel) {
          local = RoomModule_ProvideSurAreaGeomDaoFactory.provideSurAreaGeomDao(appDatabase());
          surAreaGeomDAO = DoubleCheck.reentrantCheck(surAreaGeomDAO, local);
        }
      }
    }
    return (SurAreaGeomDAO) local;
  }

  private SurAreaGeomAttrDAO surAreaGeomAttrDAO() {
    Object local = surAreaGeomAttrDAO;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = surAreaGeomAttrDAO;
        if (local instanceof MemoizedSentinel) {
          local = RoomModule_ProvideSurAreaGeomAttrDaoFactory.provideSurAreaGeomAttrDao(appDatabase());
          surAreaGeomAttrDAO = DoubleCheck.reentrantCheck(surAreaGeomAttrDAO, local);
        }
      }
    }
    return (SurAreaGeomAttrDAO) local;
  }

  private SurAreaRepo surAreaRepo() {
    Object local = surAreaRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = surAreaRepo;
        if (local instanceof MemoizedSentinel) {
          // The three survey-area DAOs come from the same AppDatabase, and the repository also
          // gets the shared JSON client.
          local = new SurAreaRepo(jsonApiServiceApiService(), surAreaDAO(), surAreaGeomDAO(), surAreaGeomAttrDAO());
          surAreaRepo = DoubleCheck.reentrantCheck(surAreaRepo, local);
        }
      }
    }
    return (SurAreaRepo) local;
  }

  private ShpDAO shpDAO() {
    Object local = shpDAO;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = shpDAO;
        if (local instanceof MemoizedSentinel) {
          local = RoomModule_ProvideShpDaoFactory.provideShpDao(appDatabase());
          shpDAO = DoubleCheck.reentrantCheck(shpDAO, local);
        }
      }
    }
    return (ShpDAO) local;
  }

  private ShpRepo shpRepo() {
    Object local = shpRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = shpRepo;
        if (local instanceof MemoizedSentinel) {
          // shpDAO() is also passed to FeatRepo, so both repositories hold the same DAO object.
          local = new ShpRepo(jsonApiServiceApiService(), shpDAO());
          shpRepo = DoubleCheck.reentrantCheck(shpRepo, local);
        }
      }
    }
    return (ShpRepo) local;
  }

  private AnsDetailDAO ansDetailDAO() {
    Object local = ansDetailDAO;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = ansDetailDAO;
        if (local instanceof MemoizedSentinel) {
          local = RoomModule_ProvideAnsDetailDaoFactory.provideAnsDetailDao(appDatabase());
          ansDetailDAO = DoubleCheck.reentrantCheck(ansDetailDAO, local);
        }
      }
    }
    return (AnsDetailDAO) local;
  }

  private AnsValueDAO ansValueDAO() {
    Object local = ansValueDAO;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = ansValueDAO;
        if (local instanceof MemoizedSentinel) {
          // AnsValueDAO is obtained through the module's provideAnsFieldDao method. The returned
          // object is shared by FeatRepo and AnsRepo.
          local = RoomModule_ProvideAnsFieldDaoFactory.provideAnsFieldDao(appDatabase());
          ansValueDAO = DoubleCheck.reentrantCheck(ansValueDAO, local);
        }
      }
    }
    return (AnsValueDAO) local;
  }

  private FeatDAO featDAO() {
    Object local = featDAO;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = featDAO;
        if (local instanceof MemoizedSentinel) {
          local = RoomModule_ProvideFeatDaoFactory.provideFeatDao(appDatabase());
          featDAO = DoubleCheck.reentrantCheck(featDAO, local);
        }
      }
    }
    return (FeatDAO) local;
  }

  private FeatAttrDAO featAttrDAO() {
    Object local = featAttrDAO;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = featAttrDAO;
        if (local instanceof MemoizedSentinel) {
          local = RoomModule_ProvideFeatAttrDaoFactory.provideFeatAttrDao(appDatabase());
          featAttrDAO = DoubleCheck.reentrantCheck(featAttrDAO, local);
        }
      }
    }
    return (FeatAttrDAO) local;
  }

  private FeatRepo featRepo() {
    Object local = featRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = featRepo;
        if (local instanceof MemoizedSentinel) {
          // This repository takes seven dependencies. Among them, shpDAO is shared with ShpRepo,
          // and ansDetailDAO and ansValueDAO are shared with AnsRepo.
          local = new FeatRepo(jsonApiServiceApiService(), preferenceProvider(), ansDetailDAO(), ansValueDAO(), shpDAO(), featDAO(), featAttrDAO());
          featRepo = DoubleCheck.reentrantCheck(featRepo, local);
        }
      }
    }
    return (FeatRepo) local;
  }

  private AnsRepo ansRepo() {
    Object local = ansRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = ansRepo;
        if (local instanceof MemoizedSentinel) {
          // This builds on FeatRepo, FormRepo and ShpRepo rather than on their DAOs alone. A first
          // call here can therefore create most of the data layer before the AnsRepo itself
          // exists.
          local = new AnsRepo(jsonApiServiceApiService(), preferenceProvider(), featRepo(), formRepo(), shpRepo(), ansDetailDAO(), ansValueDAO());
          ansRepo = DoubleCheck.reentrantCheck(ansRepo, local);
        }
      }
    }
    return (AnsRepo) local;
  }

  private ProjRepo projRepo() {
    Object local = projRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = projRepo;
        if (local instanceof MemoizedSentinel) {
          // This is the widest binding, with eleven arguments. On a cold graph, formRepo() builds
          // the page, question and option repositories first, so the pageRepo(), quesRepo() and
          // optRepo() calls that follow return stored objects. Likewise, ansRepo() finds featRepo,
          // formRepo and shpRepo already built by the earlier arguments.
          local = new ProjRepo(jsonApiServiceApiService(), preferenceProvider(), projDAO(), formRepo(), pageRepo(), quesRepo(), optRepo(), surAreaRepo(), shpRepo(), featRepo(), ansRepo());
          projRepo = DoubleCheck.reentrantCheck(projRepo, local);
        }
      }
    }
    return (ProjRepo) local;
  }

  private UserRepo userRepo() {
    Object local = userRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userRepo;
        if (local instanceof MemoizedSentinel) {
          // This is the only caller of loginApiServiceApiService() in this class. Because it also
          // needs projRepo(), the first userRepo() call fills every memoized field of this
          // component except notificationCompatBuilder.
          local = new UserRepo(loginApiServiceApiService(), jsonApiServiceApiService(), preferenceProvider(), projRepo());
          userRepo = DoubleCheck.reentrantCheck(userRepo, local);
        }
      }
    }
    return (UserRepo) local;
  }

  // Context and WorkerParameters arrive from the factory's caller at creation time, and only
  // UserRepo comes from the graph. Each call constructs a new worker, and the shared repository is
  // reused.
  private CheckPlanStatusWorker checkPlanStatusWorker(Context context, WorkerParameters params) {
    return new CheckPlanStatusWorker(context, params, userRepo());
  }

  private CheckPlanStatusWorker_AssistedFactory checkPlanStatusWorker_AssistedFactory(
      ) {
    // The anonymous factory holds no state of its own and forwards to the component through
    // singletonC, so all workers it makes share the component's UserRepo.
    return new CheckPlanStatusWorker_AssistedFactory() {
      @Override
      public CheckPlanStatusWorker create(Context context, WorkerParameters params) {
        return singletonC.checkPlanStatusWorker(context, params);
      }
    };
  }

  private Provider<CheckPlanStatusWorker_AssistedFactory> checkPlanStatusWorker_AssistedFactoryProvider(
      ) {
    // This is filled lazily and without a lock. Two threads racing here may each store a
    // SwitchingProvider, and the two behave alike because they carry the same component and id.
    Provider<CheckPlanStatusWorker_AssistedFactory> local = checkPlanStatusWorker_AssistedFactoryProvider;
    if (local == null) {
      // Id 0 must match case 0 in SwitchingProvider.get(). With a different number, get() would
      // return another worker's factory or throw AssertionError.
      local = new SwitchingProvider<CheckPlanStatusWorker_AssistedFactory>(singletonC, 0);
      this.checkPlanStatusWorker_AssistedFactoryProvider = local;
    }
    return local;
  }

  private DownloadAuthTokenWorker downloadAuthTokenWorker(Context context,
      WorkerParameters params) {
    // Built the same way as CheckPlanStatusWorker: caller-supplied Context and parameters plus the
    // shared UserRepo.
    return new DownloadAuthTokenWorker(context, params, userRepo());
  }

  private DownloadAuthTokenWorker_AssistedFactory downloadAuthTokenWorker_AssistedFactory(
      ) {
    return new DownloadAuthTokenWorker_AssistedFactory() {
      @Override
      public DownloadAuthTokenWorker create(Context context, WorkerParameters params) {
        return singletonC.downloadAuthTokenWorker(context, params);
      }
    };
  }

  private Provider<DownloadAuthTokenWorker_AssistedFactory> downloadAuthTokenWorker_AssistedFactoryProvider(
      ) {
    Provider<DownloadAuthTokenWorker_AssistedFactory> local = downloadAuthTokenWorker_AssistedFactoryProvider;
    if (local == null) {
      // Id 1 corresponds to case 1, which returns downloadAuthTokenWorker_AssistedFactory().
      local = new SwitchingProvider<DownloadAuthTokenWorker_AssistedFactory>(singletonC, 1);
      this.downloadAuthTokenWorker_AssistedFactoryProvider = local;
    }
    return local;
  }

  private SyncDataWorker syncDataWorker(Context context, WorkerParameters params) {
    // This is the one worker built from ProjRepo and PreferenceProvider instead of UserRepo.
    // Requesting it on a cold graph builds ProjRepo's whole dependency chain.
    return new SyncDataWorker(context, params, projRepo(), preferenceProvider());
  }

  private SyncDataWorker_AssistedFactory syncDataWorker_AssistedFactory() {
    return new SyncDataWorker_AssistedFactory() {
      @Override
      public SyncDataWorker create(Context context, WorkerParameters params) {
        return singletonC.syncDataWorker(context, params);
      }
    };
  }

  private Provider<SyncDataWorker_AssistedFactory> syncDataWorker_AssistedFactoryProvider(
      ) {
    Provider<SyncDataWorker_AssistedFactory> local = syncDataWorker_AssistedFactoryProvider;
    if (local == null) {
      // Id 2 selects case 2. For example, get() on this provider calls
      // syncDataWorker_AssistedFactory() and returns a new anonymous factory.
      local = new SwitchingProvider<SyncDataWorker_AssistedFactory>(singletonC, 2);
      this.syncDataWorker_AssistedFactoryProvider = local;
    }
    return local;
  }

  private UploadUserImgWorker uploadUserImgWorker(Context context, WorkerParameters params) {
    // Receives the same shared UserRepo that the plan-status and auth-token workers get.
    return new UploadUserImgWorker(context, params, userRepo());
  }

  private UploadUserImgWorker_AssistedFactory uploadUserImgWorker_AssistedFactory(
      ) {
    return new UploadUserImgWorker_AssistedFactory() {
      @Override
      public UploadUserImgWorker create(Context context, WorkerParameters params) {
        return singletonC.uploadUserImgWorker(context, params);
      }
    };
  }

  private Provider<UploadUserImgWorker_AssistedFactory> uploadUserImgWorker_AssistedFactoryProvider(
      ) {
    Provider<UploadUserImgWorker_AssistedFactory> local = uploadUserImgWorker_AssistedFactoryProvider;
    if (local == null) {
      // Id 3 is the last case the worker SwitchingProvider handles. Any higher id reaches its
      // default branch.
      local = new SwitchingProvider<UploadUserImgWorker_AssistedFactory>(singletonC, 3);
      this.uploadUserImgWorker_AssistedFactoryProvider = local;
    }
    return local;
  }

  @SuppressWarnings("rawtypes")
  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
      ) {
    // The keys are the workers' fully qualified class names as plain strings. A worker class whose
    // name has no entry here gets no factory from this map, so renaming or moving a worker
    // requires changing its key. The raw Provider casts are needed because generics cannot convert
    // Provider<XFactory> to Provider<WorkerAssistedFactory<? extends ListenableWorker>> directly.
    // The map is sized for four entries.
    return MapBuilder.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(4).put("in.co.lanrenex.data.workers.CheckPlanStatusWorker", ((Provider) checkPlanStatusWorker_AssistedFactoryProvider())).put("in.co.lanrenex.data.workers.DownloadAuthTokenWorker", ((Provider) downloadAuthTokenWorker_AssistedFactoryProvider())).put("in.co.lanrenex.data.workers.SyncDataWorker", ((Provider) syncDataWorker_AssistedFactoryProvider())).put("in.co.lanrenex.data.workers.UploadUserImgWorker", ((Provider) uploadUserImgWorker_AssistedFactoryProvider())).build();
  }

  @SuppressWarnings("rawtypes")
  private HiltWorkerFactory hiltWorkerFactory() {
    // Not memoized. Each call returns a new factory over a new map. In this class only
    // injectLanrenexApplication2 calls it.
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  private NotificationCompat.Builder notificationCompatBuilder() {
    Object local = notificationCompatBuilder;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = notificationCompatBuilder;
        if (local instanceof MemoizedSentinel) {
          // The base builder is created from the application Context once and then shared. Callers
          // receive the stored object, not a copy.
          local = AppModule_ProvideBaseNotificationBuilderFactory.provideBaseNotificationBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          notificationCompatBuilder = DoubleCheck.reentrantCheck(notificationCompatBuilder, local);
        }
      }
    }
    return (NotificationCompat.Builder) local;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a fresh builder, and each build() on it makes a separate retained
    // component with its own lifecycle object. Both retained components still share this
    // singleton's instances.
    return new ActivityRetainedCBuilder(singletonC);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // A new builder per call. A Service must be set on it before build().
    return new ServiceCBuilder(singletonC);
  }

  @Override
  public void injectLanrenexApplication(LanrenexApplication lanrenexApplication) {
    // Delegates to the private helper that returns the instance, so the public contract stays void
    // while injection logic lives in one place.
    injectLanrenexApplication2(lanrenexApplication);
  }

  @Override
  public void injectNotificationReceiver(NotificationReceiver notificationReceiver) {
    injectNotificationReceiver2(notificationReceiver);
  }

  private LanrenexApplication injectLanrenexApplication2(LanrenexApplication instance) {
    // Every call passes a fresh HiltWorkerFactory. The providers inside its map are cached in this
    // component's fields, so repeated injection reuses the same four providers.
    LanrenexApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
    return instance;
  }

  private NotificationReceiver injectNotificationReceiver2(NotificationReceiver instance) {
    // The order matters for cost, not for the result. userRepo() builds projRepo on a cold graph,
    // so the projRepo() call on the next line returns the stored object. The notification builder
    // is the one binding this receiver adds that UserRepo did not already create.
    NotificationReceiver_MembersInjector.injectUserRepo(instance, userRepo());
    NotificationReceiver_MembersInjector.injectProjRepo(instance, projRepo());
    NotificationReceiver_MembersInjector.injectBaseNotificationBuilder(instance, notificationCompatBuilder());
    return instance;
  }

  // One class serves all four worker-factory providers, choosing its behaviour by id instead of
  // needing a class per binding. It caches nothing, so every get() produces a new anonymous
  // factory. The workers those factories create still share the singleton repositories.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerLanrenexApplication_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerLanrenexApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // The ids come only from the four provider accessors above, which use 0 to 3.
      switch (id) {
        case 0: // in.co.lanrenex.data.workers.CheckPlanStatusWorker_AssistedFactory
        return (T) singletonC.checkPlanStatusWorker_AssistedFactory();

        case 1: // in.co.lanrenex.data.workers.DownloadAuthTokenWorker_AssistedFactory
        return (T) singletonC.downloadAuthTokenWorker_AssistedFactory();

        case 2: // in.co.lanrenex.data.workers.SyncDataWorker_AssistedFactory
        return (T) singletonC.syncDataWorker_AssistedFactory();

        case 3: // in.co.lanrenex.data.workers.UploadUserImgWorker_AssistedFactory
        return (T) singletonC.uploadUserImgWorker_AssistedFactory();

        // This is reached only if a provider was created with an id outside 0 to 3. The error
        // carries the bad id.
        default: throw new AssertionError(id);
      }
    }
  }

  // Collects the one required input for a service child component. service() rejects null at once
  // with checkNotNull, and build() fails if service() was never called.
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final DaggerLanrenexApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerLanrenexApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public LanrenexApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // This child component keeps no state of its own beyond the parent reference. Everything it
  // injects is fetched from the singleton, so services get the same repositories as activities and
  // workers.
  private static final class ServiceCImpl extends LanrenexApplication_HiltComponents.ServiceC {
    private final DaggerLanrenexApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerLanrenexApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }

    @Override
    public void injectFCMService(FCMService fCMService) {
      injectFCMService2(fCMService);
    }

    /**
     * Injects nine fields, all shared singleton instances. The projRepo and notification builder
     * are the same objects NotificationReceiver receives. On a cold graph, the projRepo() call
     * builds the repositories the following lines ask for, so those lines return stored objects.
     */
    private FCMService injectFCMService2(FCMService instance) {
      FCMService_MembersInjector.injectPrefs(instance, singletonC.preferenceProvider());
      FCMService_MembersInjector.injectProjRepo(instance, singletonC.projRepo());
      FCMService_MembersInjector.injectSurAreaRepo(instance, singletonC.surAreaRepo());
      FCMService_MembersInjector.injectShpRepo(instance, singletonC.shpRepo());
      FCMService_MembersInjector.injectFeatRepo(instance, singletonC.featRepo());
      FCMService_MembersInjector.injectFormRepo(instance, singletonC.formRepo());
      FCMService_MembersInjector.injectQuesRepo(instance, singletonC.quesRepo());
      FCMService_MembersInjector.injectAnsRepo(instance, singletonC.ansRepo());
      FCMService_MembersInjector.injectBaseNotificationBuilder(instance, singletonC.notificationCompatBuilder());
      return instance;
    }
  }

  // Takes no inputs, so build() cannot fail for a missing requirement. Each call yields a new
  // ActivityRetainedCImpl.
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final DaggerLanrenexApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerLanrenexApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public LanrenexApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  // Child graph for retained activity state. Its only memoized binding is the lifecycle object,
  // and it passes itself to the activity and ViewModel builders it creates.
  private static final class ActivityRetainedCImpl extends LanrenexApplication_HiltComponents.ActivityRetainedC {
    private final DaggerLanrenexApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Starts as a sentinel and is filled on the first getActivityRetainedLifecycle() call. It is
     * scoped to this retained component, not to the singleton.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl(DaggerLanrenexApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;


    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activities built from this retained component receive it, so their ViewModel builders and
      // their fragments all link back to the same retained component.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // lifecycle() returns Object, so the cast here is what gives callers the typed
      // ActivityRetainedLifecycle. The object is created once per retained component.
      return (ActivityRetainedLifecycle) lifecycle();
    }

    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        // The same double-checked scheme as the singleton bindings, with the lock on this field's
        // own sentinel.
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return (Object) local;
    }

    /**
     * Requires a SavedStateHandle. A null handle fails in savedStateHandle(), and a missing one
     * fails in build(), so no ViewModelCImpl is ever made without one.
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
      private final DaggerLanrenexApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private SavedStateHandle savedStateHandle;

      private ViewModelCBuilder(DaggerLanrenexApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public LanrenexApplication_HiltComponents.ViewModelC build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
      }
    }

    /**
     * ViewModels here are not memoized. Each provider get() constructs a new ViewModel, while the
     * repositories and preferences it receives are the singleton's shared instances.
     */
    private static final class ViewModelCImpl extends LanrenexApplication_HiltComponents.ViewModelC {
      private final DaggerLanrenexApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl = this;

      /**
       * Like the worker providers, these start null and are filled lazily without a lock. A race
       * can only create interchangeable SwitchingProviders.
       */
      private volatile Provider<AuthViewModel> authViewModelProvider;

      private volatile Provider<HomeViewModel> homeViewModelProvider;

      private volatile Provider<MapSurveyViewModel> mapSurveyViewModelProvider;

      private volatile Provider<NoMapSurveyViewModel> noMapSurveyViewModelProvider;

      private volatile Provider<QuestionnaireViewModel> questionnaireViewModelProvider;

      private volatile Provider<StartViewModel> startViewModelProvider;

      private ViewModelCImpl(DaggerLanrenexApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;


      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The keys are the ViewModels' fully qualified class names as string literals, six in all,
        // matching the six classes in the activity's getViewModelKeys(). A new map is built per
        // call, but the providers in it are cached in this component's fields.
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(6).put("in.co.lanrenex.ui.auth.AuthViewModel", ((Provider) authViewModelProvider())).put("in.co.lanrenex.ui.home.HomeViewModel", ((Provider) homeViewModelProvider())).put("in.co.lanrenex.ui.survey.map.MapSurveyViewModel", ((Provider) mapSurveyViewModelProvider())).put("in.co.lanrenex.ui.survey.nomap.NoMapSurveyViewModel", ((Provider) noMapSurveyViewModelProvider())).put("in.co.lanrenex.ui.survey.questionnaire.QuestionnaireViewModel", ((Provider) questionnaireViewModelProvider())).put("in.co.lanrenex.ui.start.StartViewModel", ((Provider) startViewModelProvider())).build();
      }

      private AuthViewModel authViewModel() {
        // Gets the application Context from the module rather than an activity, plus the shared
        // UserRepo.
        return new AuthViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.userRepo());
      }

      private Provider<AuthViewModel> authViewModelProvider() {
        Provider<AuthViewModel> local = authViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<AuthViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
          authViewModelProvider = local;
        }
        return local;
      }

      private HomeViewModel homeViewModel() {
        // On a cold graph, projRepo() builds AnsRepo among its dependencies, so the ansRepo()
        // argument returns the stored instance.
        return new HomeViewModel(singletonC.projRepo(), singletonC.ansRepo());
      }

      private Provider<HomeViewModel> homeViewModelProvider() {
        Provider<HomeViewModel> local = homeViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<HomeViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
          homeViewModelProvider = local;
        }
        return local;
      }

      private MapSurveyViewModel mapSurveyViewModel() {
        // Draws five shared bindings. The argument order follows the MapSurveyViewModel
        // constructor.
        return new MapSurveyViewModel(singletonC.preferenceProvider(), singletonC.projRepo(), singletonC.shpRepo(), singletonC.featRepo(), singletonC.ansRepo());
      }

      private Provider<MapSurveyViewModel> mapSurveyViewModelProvider() {
        Provider<MapSurveyViewModel> local = mapSurveyViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<MapSurveyViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
          mapSurveyViewModelProvider = local;
        }
        return local;
      }

      private NoMapSurveyViewModel noMapSurveyViewModel() {
        // Like MapSurveyViewModel, but with FormRepo in place of ShpRepo and FeatRepo.
        return new NoMapSurveyViewModel(singletonC.preferenceProvider(), singletonC.projRepo(), singletonC.formRepo(), singletonC.ansRepo());
      }

      private Provider<NoMapSurveyViewModel> noMapSurveyViewModelProvider() {
        Provider<NoMapSurveyViewModel> local = noMapSurveyViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<NoMapSurveyViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
          noMapSurveyViewModelProvider = local;
        }
        return local;
      }

      private QuestionnaireViewModel questionnaireViewModel() {
        // Takes six shared bindings, the most of any ViewModel here. All but one are repositories
        // that ProjRepo also holds, so they are the same objects ProjRepo uses.
        return new QuestionnaireViewModel(singletonC.preferenceProvider(), singletonC.formRepo(), singletonC.pageRepo(), singletonC.ansRepo(), singletonC.featRepo(), singletonC.projRepo());
      }

      private Provider<QuestionnaireViewModel> questionnaireViewModelProvider() {
        Provider<QuestionnaireViewModel> local = questionnaireViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<QuestionnaireViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
          questionnaireViewModelProvider = local;
        }
        return local;
      }

      private StartViewModel startViewModel() {
        // Unlike AuthViewModel, the repository comes before the Context here, following the
        // StartViewModel constructor.
        return new StartViewModel(singletonC.projRepo(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      private Provider<StartViewModel> startViewModelProvider() {
        Provider<StartViewModel> local = startViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<StartViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
          startViewModelProvider = local;
        }
        return local;
      }

      /**
       * Dispatches by id across the six ViewModel providers. Ids are assigned by the accessors as
       * 0 Auth, 1 Home, 2 MapSurvey, 3 NoMapSurvey, 4 Questionnaire and 5 Start. For example,
       * startViewModelProvider() creates id 5, whose get() reaches case 5 and returns a new
       * StartViewModel.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerLanrenexApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        private final int id;

        SwitchingProvider(DaggerLanrenexApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // in.co.lanrenex.ui.auth.AuthViewModel 
            return (T) viewModelCImpl.authViewModel();

            case 1: // in.co.lanrenex.ui.home.HomeViewModel 
            return (T) viewModelCImpl.homeViewModel();

            case 2: // in.co.lanrenex.ui.survey.map.MapSurveyViewModel 
            return (T) viewModelCImpl.mapSurveyViewModel();

            case 3: // in.co.lanrenex.ui.survey.nomap.NoMapSurveyViewModel 
            return (T) viewModelCImpl.noMapSurveyViewModel();

            case 4: // in.co.lanrenex.ui.survey.questionnaire.QuestionnaireViewModel 
            return (T) viewModelCImpl.questionnaireViewModel();

            case 5: // in.co.lanrenex.ui.start.StartViewModel 
            return (T) viewModelCImpl.startViewModel();

            // This is reached only if an id other than 0 to 5 was stored. It throws with that id
            // instead of returning a wrong ViewModel.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * An Activity must be supplied before build(). A null argument fails immediately in
     * activity(), and an unset one fails in build().
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
      private final DaggerLanrenexApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private Activity activity;

      private ActivityCBuilder(DaggerLanrenexApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public LanrenexApplication_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
      }
    }

    /**
     * Child graph for one activity. It has no memoized bindings; every injected value comes from
     * the singleton, and the retained component is passed on to ViewModel and fragment builders.
     */
    private static final class ActivityCImpl extends LanrenexApplication_HiltComponents.ActivityC {
      private final DaggerLanrenexApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl = this;

      private ActivityCImpl(DaggerLanrenexApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;


      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new key set and a new ViewModelCBuilder bound to this activity's
        // retained component. ViewModels made through the returned factory therefore get their own
        // ViewModelCImpl over the shared singleton graph.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
      }

      public Set<String> getViewModelKeys() {
        // The same six ViewModels that ViewModelCImpl's map provides, with the set sized for six
        // entries. A ViewModel added to one of the two lists and not the other would leave them
        // out of step.
        return SetBuilder.<String>newSetBuilder(6).add(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MapSurveyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NoMapSurveyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StartViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragments created under this activity receive this ActivityCImpl, which is how their
        // ViewModel factory request is routed back here.
        return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
      }

      /**
       * Nothing is field-injected into this activity. The empty override only satisfies the
       * ActivityC contract. The same holds for the other empty inject methods in this class.
       */
      @Override
      public void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
      }

      @Override
      public void injectForgotPasswdActivity(ForgotPasswdActivity forgotPasswdActivity) {
      }

      @Override
      public void injectHomeActivity(HomeActivity homeActivity) {
        // HomeActivity, LoadingActivity, SplashActivity and QuestionnaireActivity are the four
        // activities that receive injection here. Each gets only the shared PreferenceProvider.
        injectHomeActivity2(homeActivity);
      }

      @Override
      public void injectLoadingActivity(LoadingActivity loadingActivity) {
        injectLoadingActivity2(loadingActivity);
      }

      @Override
      public void injectLoginActivity(LoginActivity loginActivity) {
      }

      @Override
      public void injectSendOTPActivity(SendOTPActivity sendOTPActivity) {
      }

      @Override
      public void injectSignupActivity(SignupActivity signupActivity) {
      }

      @Override
      public void injectSplashActivity(SplashActivity splashActivity) {
        injectSplashActivity2(splashActivity);
      }

      @Override
      public void injectVerifyOTPActivity(VerifyOTPActivity verifyOTPActivity) {
      }

      @Override
      public void injectMapSurveyActivity(MapSurveyActivity mapSurveyActivity) {
      }

      @Override
      public void injectNoMapSurveyActivity(NoMapSurveyActivity noMapSurveyActivity) {
      }

      @Override
      public void injectQuestionnaireActivity(QuestionnaireActivity questionnaireActivity) {
        injectQuestionnaireActivity2(questionnaireActivity);
      }

      private HomeActivity injectHomeActivity2(HomeActivity instance) {
        // The first request for preferences creates the PreferenceProvider from the application
        // Context. Later activities and fragments receive that same object.
        HomeActivity_MembersInjector.injectPrefs(instance, singletonC.preferenceProvider());
        return instance;
      }

      private LoadingActivity injectLoadingActivity2(LoadingActivity instance) {
        LoadingActivity_MembersInjector.injectPrefs(instance, singletonC.preferenceProvider());
        return instance;
      }

      private SplashActivity injectSplashActivity2(SplashActivity instance) {
        SplashActivity_MembersInjector.injectPrefs(instance, singletonC.preferenceProvider());
        return instance;
      }

      private QuestionnaireActivity injectQuestionnaireActivity2(QuestionnaireActivity instance) {
        QuestionnaireActivity_MembersInjector.injectPrefs(instance, singletonC.preferenceProvider());
        return instance;
      }

      /**
       * Needs a non-null Fragment before build(), checked the same way as the activity and service
       * builders.
       */
      private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final DaggerLanrenexApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(DaggerLanrenexApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public LanrenexApplication_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
        }
      }

      /**
       * Child graph for one fragment. It stores no bindings of its own and keeps the activity
       * component in order to share the activity's ViewModel factory logic.
       */
      private static final class FragmentCImpl extends LanrenexApplication_HiltComponents.FragmentC {
        private final DaggerLanrenexApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        private FragmentCImpl(DaggerLanrenexApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            Fragment fragmentParam) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;


        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegation means a fragment sees the same six ViewModel keys as its host activity.
          // Each call still builds a new factory object through the activity.
          return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectProfileFragment(ProfileFragment profileFragment) {
          injectProfileFragment2(profileFragment);
        }

        @Override
        public void injectNotificationFragment(NotificationFragment notificationFragment) {
          injectNotificationFragment2(notificationFragment);
        }

        @Override
        public void injectProjectsFragment(ProjectsFragment projectsFragment) {
          injectProjectsFragment2(projectsFragment);
        }

        private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
          // Profile, notification and projects fragments each receive only the shared
          // PreferenceProvider, the same instance their host activity gets.
          ProfileFragment_MembersInjector.injectPrefs(instance, singletonC.preferenceProvider());
          return instance;
        }

        private NotificationFragment injectNotificationFragment2(NotificationFragment instance) {
          NotificationFragment_MembersInjector.injectPrefs(instance, singletonC.preferenceProvider());
          return instance;
        }

        private ProjectsFragment injectProjectsFragment2(ProjectsFragment instance) {
          ProjectsFragment_MembersInjector.injectPrefs(instance, singletonC.preferenceProvider());
          return instance;
        }
      }
    }
  }

  // The public entry point for the graph. It holds the one required module until build() hands it
  // to the component.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects a null module here with checkNotNull, rather than failing later when a Context is
      // first needed.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public LanrenexApplication_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule() was never called. Calling build() twice yields two
      // independent components, each with its own set of memoized instances.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerLanrenexApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }
}
