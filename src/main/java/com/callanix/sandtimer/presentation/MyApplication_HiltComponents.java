/*
 * Declares the Dagger component tree for the application: one root singleton component and seven
 * subcomponents for activity-retained, activity, view model, fragment, view, view-with-fragment
 * and service lifetimes. A subcomponent becomes reachable only through a builder module that lists
 * it under subcomponents and binds its Builder to the matching Hilt builder type. Where that
 * module is installed fixes the parent of each child. The singleton component holds the
 * activity-retained and service components, the activity-retained component holds the activity and
 * view-model components, the activity component holds the fragment and view components, and the
 * fragment component holds the view-with-fragment component. The injector and entry-point
 * interfaces each component implements are how Hilt's component managers and the injected Android
 * classes reach those builders and injection methods.
 */
package com.callanix.sandtimer.presentation;

import com.callanix.sandtimer.presentation.di.AdapterModule;
import com.callanix.sandtimer.presentation.di.DatabaseModule;
import com.callanix.sandtimer.presentation.di.FactoryModule;
import com.callanix.sandtimer.presentation.di.LocalDataModule;
import com.callanix.sandtimer.presentation.di.NetModule;
import com.callanix.sandtimer.presentation.di.RemoteDataModule;
import com.callanix.sandtimer.presentation.di.RepositoryModule;
import com.callanix.sandtimer.presentation.di.SharedPreferencesModule;
import com.callanix.sandtimer.presentation.di.UseCaseModule;
import com.callanix.sandtimer.presentation.notification.BootReceiver_GeneratedInjector;
import com.callanix.sandtimer.presentation.ui.alarmScreen.AlarmScreenActivity_GeneratedInjector;
import com.callanix.sandtimer.presentation.ui.home.HomeActivity_GeneratedInjector;
import com.callanix.sandtimer.presentation.ui.onBoarding.OnBoardingActivity_GeneratedInjector;
import com.callanix.sandtimer.presentation.ui.splash.SplashActivity_GeneratedInjector;
import com.callanix.sandtimer.presentation.ui.timerScreen.TimerScreenActivity_GeneratedInjector;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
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
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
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

import javax.inject.Singleton;

/**
 * A file containing Dagger components for the application, along with abstract
 * modules that bind the builders of the subcomponents. See
 * {@link com.callanix.sandtimer.presentation.MyApplication_ComponentTreeDeps} for the component tree deps for this application.
 */
@SuppressWarnings({
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized",
    "nullness:argument",
    "nullness:return",
    "unchecked",
})
public final class MyApplication_HiltComponents {
  // Private so the class cannot be instantiated; it serves only as a holder for the nested
  // components and modules.
  private MyApplication_HiltComponents() {}

  // Installed in SingletonC, so ActivityRetainedC is a direct child of the root component and
  // Dagger can create its Builder.
  @Module(
      subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the Builder under Hilt's ActivityRetainedComponentBuilder type, which SingletonC
     * hands out through its activity-retained builder entry point; without this binding no
     * retained component could be built.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  // Installed in ActivityRetainedC, so every activity component sits below an activity-retained
  // one and sees its bindings.
  @Module(
      subcomponents = MyApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC hands out this builder through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  // Installed in ActivityC, placing fragment components below activity components.
  @Module(
      subcomponents = MyApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  // Installed in ActivityC, so plain view components hang off the activity and not off any
  // fragment.
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  // Installed in ActivityRetainedC rather than ActivityC, so view-model components see the
  // retained component's bindings but not an individual activity's.
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Hilt requests a ViewModelC through the ViewModelComponentBuilder type bound here.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  // Installed in FragmentC, so a view created with a fragment gets a component below that fragment
  // and can use fragment bindings.
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  // Installed in SingletonC, so service components are direct children of the root and not of any
  // activity.
  @Module(
      subcomponents = MyApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * SingletonC hands out this builder through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  // Root component, and every subcomponent inherits the bindings of the app-wide modules listed
  // here; a module left out of this list is unavailable anywhere in the tree. Bindings marked
  // @Singleton are held once per instance of this component. Through the two injector interfaces,
  // this component field-injects the application object and the boot receiver.
  @Component(
      modules = {
          AdapterModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          FactoryModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LocalDataModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class,
          NetModule.class,
          RemoteDataModule.class,
          RepositoryModule.class,
          SharedPreferencesModule.class,
          UseCaseModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      BootReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  // Child of SingletonC that holds @ActivityRetainedScoped bindings once per instance. The
  // lifecycle module and lifecycle entry point expose the retained lifecycle to Hilt.
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MyApplication_HiltComponents.ActivityCBuilderModule.class,
          MyApplication_HiltComponents.ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extending the Hilt builder type is what lets ActivityRetainedCBuilderModule bind this
    // Builder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  // Child of ActivityRetainedC that holds @ActivityScoped bindings. The five activities are
  // injected through the injector interfaces implemented here, so a new injected activity needs
  // its injector on this list. The view-model factory entry points supply those activities with
  // their default factories.
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MyApplication_HiltComponents.FragmentCBuilderModule.class,
          MyApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AlarmScreenActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      TimerScreenActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  // Child of ActivityRetainedC; ViewModelFactoriesEntryPoint lets Hilt's view-model factory read
  // view-model bindings from each new instance.
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  // Child of ActivityC; its entry points give fragments their default view-model factories and the
  // builder for ViewWithFragmentC.
  @Subcomponent(
      modules = MyApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  // Child of ActivityC with no modules of its own, so every binding it offers comes from its
  // ancestors.
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  // Child of FragmentC that shares @ViewScoped with ViewC but sits in a separate branch, so it can
  // also see fragment bindings.
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  // Child of SingletonC with no modules; @ServiceScoped bindings are held once per instance, apart
  // from any activity.
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
