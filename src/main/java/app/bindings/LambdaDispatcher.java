/*
 * One Function1 whose kind selects among twenty-five unrelated single-argument bodies. Four of
 * them (0, 1, 23 and default) inflate list-item layouts, check every required child and wrap the
 * binding in a BindingHolder together with a root-view getter. Others unwrap contexts, walk
 * navigation destinations and view parents, read a NavController from a view tag, create view
 * models from CreationExtras, or register Koin bean definitions on a module. An instance holds no
 * state besides kind. The argument must have the type the chosen case casts to, or a
 * ClassCastException follows.
 */
package app.bindings;

import app.adapter.BindingHolder;
import app.androidversions.RootViewGetter;
import app.threads.SharedViewModel;
import app.datausage.ui.AppsDataUsageViewModel;
import app.device.BatteryReader;
import app.device.DeviceInfo;
import app.device.StatsManagers;
import app.device.StorageUsage;
import cyribex.RootViewFunction;
import app.deviceinfo.state.DeviceInfoViewModel;
import app.lambdas.IndexedLambda;
import app.ui.BatteryInfoViewModel;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.NetworkStatsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavControllerViewModel;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.viewbinding.ViewBindings;

import com.example.softwareupdate.R;
import com.example.softwareupdate.databinding.AndroidVersionItemBinding;
import com.example.softwareupdate.databinding.ListItemBinding;
import com.example.softwareupdate.databinding.RestoreAppsItemBinding;
import com.example.softwareupdate.databinding.UsageItemBinding;
import com.google.android.material.card.MaterialCardView;

import java.lang.ref.WeakReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.KClass;
import org.koin.ext.KClassExtKt;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

public final class LambdaDispatcher implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    /**
     * Values 0 to 23 have their own cases and every other value runs the default branch.
     */
    public LambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0: {
                ViewGroup viewGroup = (ViewGroup) p;
                Intrinsics.checkNotNullParameter(viewGroup, "it");
                // The layout is inflated with the parent only for layout parameters and is not
                // attached to it.
                View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
                // This is the same missing-view tracking as the other item cases: i is updated
                // before each lookup so the exception names the first missing child.
                int i = R.id.item_name;
                TextView itemName = (TextView) ViewBindings.findChildViewById(root, R.id.item_name);
                if (itemName != null) {
                    // The root is cast before the remaining lookups, so a non-ConstraintLayout
                    // root throws ClassCastException before any missing-view check. The root is
                    // passed twice to ListItemBinding, once as the root and once as the layoutMain
                    // field.
                    ConstraintLayout layoutMain = (ConstraintLayout) root;
                    i = R.id.icon;
                    AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.icon);
                    if (icon != null) {
                        i = R.id.version;
                        TextView version = (TextView) ViewBindings.findChildViewById(root, R.id.version);
                        if (version != null) {
                            // RootGetter.INSTANCE lets the holder obtain the binding's root view.
                            return new BindingHolder(new ListItemBinding(layoutMain, itemName, layoutMain, icon, version), RootGetter.INSTANCE);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
            }
            case 1: {
                ViewGroup viewGroup = (ViewGroup) p;
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.restore_apps_item, viewGroup, false);
                int i = R.id.app_name;
                TextView appName = (TextView) ViewBindings.findChildViewById(root, R.id.app_name);
                if (appName != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    i = R.id.icon;
                    ImageFilterView icon = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.icon);
                    if (icon != null) {
                        i = R.id.policy;
                        TextView policy = (TextView) ViewBindings.findChildViewById(root, R.id.policy);
                        if (policy != null) {
                            i = R.id.version;
                            TextView version = (TextView) ViewBindings.findChildViewById(root, R.id.version);
                            if (version != null) {
                                // This is the same holder type with a different root getter.
                                return new BindingHolder(new RestoreAppsItemBinding((ConstraintLayout) layout, appName, icon, policy, version), RootViewFunction.ROOT_GETTER);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
            }
            case 2: {
                KClass value = (KClass) p;
                Intrinsics.checkNotNullParameter(value, "it");
                // Maps a KClass to its full class name using Koin's extension.
                return KClassExtKt.getFullName(value);
            }
            case 3: {
                Context context = (Context) p;
                Intrinsics.checkNotNullParameter(context, "it");
                // Unwraps one level. The result is null for a Context that is not a
                // ContextWrapper, so repeated application stops at the innermost base context.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 4: {
                Context context = (Context) p;
                Intrinsics.checkNotNullParameter(context, "it");
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((CreationExtras) p, "$this$initializer");
                // The extras are not read, and each call creates a fresh NavControllerViewModel.
                return new NavControllerViewModel();
            }
            case 6: {
                Context context = (Context) p;
                Intrinsics.checkNotNullParameter(context, "it");
                ContextWrapper contextWrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
                // This behaves the same as cases 3 and 4, written with an intermediate variable.
                return contextWrapper != null ? contextWrapper.getBaseContext() : null;
            }
            case 7: {
                Context context = (Context) p;
                Intrinsics.checkNotNullParameter(context, "it");
                // Returns the context itself when it is an Activity and null otherwise, which
                // makes it usable as a filter over an unwrapping chain.
                return context instanceof Activity ? (Activity) context : null;
            }
            case 8: {
                NavDestination destination = (NavDestination) p;
                Intrinsics.checkNotNullParameter(destination, "it");
                // A top-level graph has no parent, so repeated application ends with null at the
                // root.
                return destination.getParent();
            }
            case 9: {
                NavDestination destination = (NavDestination) p;
                Intrinsics.checkNotNullParameter(destination, "it");
                if (!(destination instanceof NavGraph)) {
                    return null;
                }
                NavGraph graph = (NavGraph) destination;
                // For a graph this returns its start destination node. The result is null for a
                // non-graph destination or when findNode has no node for the start id.
                return graph.findNode(graph.getStartDestinationId());
            }
            case 10: {
                View view = (View) p;
                Intrinsics.checkNotNullParameter(view, "it");
                ViewParent around = view.getParent();
                // The top of a view hierarchy has a parent that is not a View, and that case
                // returns null.
                return around instanceof View ? (View) around : null;
            }
            case 11: {
                View view = (View) p;
                Intrinsics.checkNotNullParameter(view, "it");
                Object tag = view.getTag(R.id.nav_controller_view_tag);
                WeakReference ref = tag instanceof WeakReference ? (WeakReference) tag : null;
                // The tag may hold a NavController either directly or inside a WeakReference. A
                // cleared reference, a missing tag or any other tag type gives null.
                return ref != null ? (NavController) ref.get() : tag instanceof NavController ? (NavController) tag : null;
            }
            case 12: {
                Intrinsics.checkNotNullParameter((CreationExtras) p, "$this$initializer");
                return new FragmentNavigator.ClearEntryStateViewModel();
            }
            case 13: {
                Intrinsics.checkNotNullParameter(p, "it");
                // Rejects a null argument and otherwise returns null whatever the value.
                return null;
            }
            case 14: {
                // Returns a boxed true only for a null argument. There is no null check because
                // null is the input being tested.
                return p == null;
            }
            case 15: {
                CreationExtras creationExtras = (CreationExtras) p;
                Intrinsics.checkNotNullParameter(creationExtras, "$this$initializer");
                SavedStateHandle handle = SavedStateHandleSupport.createSavedStateHandle(creationExtras);
                return new SavedStateHandlesVM();
            }
            case 16: {
                NavDestination destination = (NavDestination) p;
                Intrinsics.checkNotNullParameter(destination, "destination");
                NavGraph parent = destination.getParent();
                // Returns the parent only when this destination is the parent's start destination.
                // For example, destination id 5 with parent start id 5 gives the parent, while
                // start id 7 gives null. Repeated application therefore climbs while each node
                // starts its graph.
                return parent == null || parent.getStartDestinationId() != destination.getId() ? null : parent;
            }
            case 17: {
                NavDestination destination = (NavDestination) p;
                Intrinsics.checkNotNullParameter(destination, "destination");
                NavGraph parent = destination.getParent();
                return parent == null || parent.getStartDestinationId() != destination.getId() ? null : parent;
            }
            case 18: {
                NavDestination it = (NavDestination) p;
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns the destination id boxed as an Integer.
                return it.getId();
            }
            case 19: {
                // Registers seven platform-service beans. AppOpsManager, UsageStatsManager and
                // ConnectivityManager are singletons shared across lookups, and the other four are
                // factories that build a new instance on each lookup.
                Module module = (Module) p;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // In every module case, Singleton definitions are wrapped in SingleInstanceFactory and Factory
                // definitions in FactoryInstanceFactory. Keep that pairing when adding beans. Each IndexedLambda
                // index selects the body that builds the bean, so it must match the registered
                // class.
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppOpsManager.class), null, new IndexedLambda(11), Kind.Singleton, CollectionsKt.emptyList());
                // Each bean is bound in the root scope with no qualifier and an empty list of
                // secondary types, so it is resolved by its exact class.
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition));
                BeanDefinition beanDefinition2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UsageStatsManager.class), null, new IndexedLambda(12), Kind.Singleton, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition2));
                BeanDefinition beanDefinition3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ActivityManager.class), null, new IndexedLambda(13), Kind.Factory, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition3));
                BeanDefinition beanDefinition4 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BatteryManager.class), null, new IndexedLambda(14), Kind.Factory, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition4));
                BeanDefinition beanDefinition5 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NetworkStatsManager.class), null, new IndexedLambda(15), Kind.Factory, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition5));
                BeanDefinition beanDefinition6 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WindowManager.class), null, new IndexedLambda(16), Kind.Factory, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition6));
                BeanDefinition beanDefinition7 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConnectivityManager.class), null, new IndexedLambda(17), Kind.Singleton, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(beanDefinition7));
                return Unit.INSTANCE;
            }
            case 20: {
                Module module2 = (Module) p;
                Intrinsics.checkNotNullParameter(module2, "$this$module");
                // StorageUsage is a singleton and the other three are factories. The builder
                // indexes are 23, 24, 25 and then 9 for StatsManagers, so they do not follow
                // registration order.
                BeanDefinition beanDefinition8 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StorageUsage.class), null, new IndexedLambda(23), Kind.Singleton, CollectionsKt.emptyList());
                module2.indexPrimaryType(new SingleInstanceFactory(beanDefinition8));
                BeanDefinition beanDefinition9 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeviceInfo.class), null, new IndexedLambda(24), Kind.Factory, CollectionsKt.emptyList());
                module2.indexPrimaryType(new FactoryInstanceFactory(beanDefinition9));
                BeanDefinition beanDefinition10 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BatteryReader.class), null, new IndexedLambda(25), Kind.Factory, CollectionsKt.emptyList());
                module2.indexPrimaryType(new FactoryInstanceFactory(beanDefinition10));
                BeanDefinition beanDefinition11 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StatsManagers.class), null, new IndexedLambda(9), Kind.Factory, CollectionsKt.emptyList());
                module2.indexPrimaryType(new FactoryInstanceFactory(beanDefinition11));
                return Unit.INSTANCE;
            }
            case 21: {
                Module module3 = (Module) p;
                Intrinsics.checkNotNullParameter(module3, "$this$module");
                // All four view models are factories, so each lookup builds a new one.
                BeanDefinition beanDefinition12 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BatteryInfoViewModel.class), null, new IndexedLambda(19), Kind.Factory, CollectionsKt.emptyList());
                module3.indexPrimaryType(new FactoryInstanceFactory(beanDefinition12));
                BeanDefinition beanDefinition13 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeviceInfoViewModel.class), null, new IndexedLambda(20), Kind.Factory, CollectionsKt.emptyList());
                module3.indexPrimaryType(new FactoryInstanceFactory(beanDefinition13));
                BeanDefinition beanDefinition14 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SharedViewModel.class), null, new IndexedLambda(21), Kind.Factory, CollectionsKt.emptyList());
                module3.indexPrimaryType(new FactoryInstanceFactory(beanDefinition14));
                BeanDefinition beanDefinition15 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppsDataUsageViewModel.class), null, new IndexedLambda(22), Kind.Factory, CollectionsKt.emptyList());
                module3.indexPrimaryType(new FactoryInstanceFactory(beanDefinition15));
                return Unit.INSTANCE;
            }
            case 22:
                CoroutineContext.Element e = (CoroutineContext.Element) p;
                // There is no null check. A null element fails the instanceof test and yields
                // null, as does any element that is not a dispatcher.
                return e instanceof CoroutineDispatcher ? (CoroutineDispatcher) e : null;
            case 23: {
                ViewGroup viewGroup2 = (ViewGroup) p;
                Intrinsics.checkNotNullParameter(viewGroup2, "parent");
                // This follows the same lookup-and-throw pattern. The root must be a
                // MaterialCardView for the binding cast.
                View root2 = LayoutInflater.from(viewGroup2.getContext()).inflate(R.layout.android_version_item, viewGroup2, false);
                int i2 = R.id.version_desc;
                TextView versionDesc = (TextView) ViewBindings.findChildViewById(root2, R.id.version_desc);
                if (versionDesc != null) {
                    i2 = R.id.version_icon;
                    AppCompatImageView versionIcon = (AppCompatImageView) ViewBindings.findChildViewById(root2, R.id.version_icon);
                    if (versionIcon != null) {
                        i2 = R.id.version_title;
                        TextView versionTitle = (TextView) ViewBindings.findChildViewById(root2, R.id.version_title);
                        if (versionTitle != null) {
                            return new BindingHolder(new AndroidVersionItemBinding((MaterialCardView) root2, versionDesc, versionIcon, versionTitle), RootViewGetter.ROOT_GETTER);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root2.getResources().getResourceName(i2)));
            }
            default: {
                ViewGroup viewGroup3 = (ViewGroup) p;
                Intrinsics.checkNotNullParameter(viewGroup3, "parent");
                View root3 = LayoutInflater.from(viewGroup3.getContext()).inflate(R.layout.usage_item, viewGroup3, false);
                // The tracked id and the lookup below use the same literal id, so the error names
                // the view that was actually looked up.
                int i3 = 2131296370;
                TextView appName = (TextView) ViewBindings.findChildViewById(root3, 2131296370);
                if (appName != null) {
                    i3 = R.id.app_size;
                    TextView appSize = (TextView) ViewBindings.findChildViewById(root3, R.id.app_size);
                    if (appSize != null) {
                        i3 = R.id.icon;
                        ImageFilterView icon = (ImageFilterView) ViewBindings.findChildViewById(root3, R.id.icon);
                        if (icon != null) {
                            i3 = R.id.speed;
                            TextView speed = (TextView) ViewBindings.findChildViewById(root3, R.id.speed);
                            if (speed != null) {
                                i3 = R.id.usage_bar_value;
                                ProgressBar usageBarValue = (ProgressBar) ViewBindings.findChildViewById(root3, R.id.usage_bar_value);
                                if (usageBarValue != null) {
                                    i3 = R.id.usage_desc;
                                    TextView usageDesc = (TextView) ViewBindings.findChildViewById(root3, R.id.usage_desc);
                                    if (usageDesc != null) {
                                        // The root is cast only after all six children are found,
                                        // and it must be a ConstraintLayout.
                                        ConstraintLayout layout2 = (ConstraintLayout) root3;
                                        // The package-qualified getter is needed because a
                                        // different RootViewGetter is imported for case 23.
                                        return new BindingHolder(new UsageItemBinding(layout2, appName, appSize, icon, speed, usageBarValue, usageDesc), app.usage.ui.RootViewGetter.INSTANCE);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any of the six lookups returns null.
                throw new NullPointerException("Missing required view with ID: ".concat(root3.getResources().getResourceName(i3)));
            }
        }
    }
}
