package app.bindings;

import app.adapter.BindingHolder;
import app.androidversions.RootViewGetter;
import app.apps.AppViewModel;
import app.datausage.ui.AppsDataUsageViewModel;
import app.device.BatteryReader;
import app.device.DeviceInfo;
import app.device.StatsManagers;
import app.device.StorageUsage;
import cyribex.RootViewFunction;
import app.deviceinfo.DeviceInfoState;
import app.lambdas.IndexedLambda;
import app.preferences.PreferencesRepository;
import app.usage.UsageRootGetter;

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
import androidx.navigation.NavGraph;

import com.example.softwareupdate.R;
import com.example.softwareupdate.databinding.AndroidVersionItemBinding;
import com.example.softwareupdate.databinding.ListItemBinding;
import com.example.softwareupdate.databinding.RestoreAppsItemBinding;
import com.example.softwareupdate.databinding.UsageItemBinding;
import com.google.android.material.card.MaterialCardView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function1 whose behaviour is chosen by kind. Each case casts its argument to the type that
 * case expects, so passing the wrong type fails with ClassCastException. Kinds 24 and above, and
 * negative kinds, all fall through to the default usage-item inflater.
 */
public final class LambdaDispatcher implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    /**
     * The kind is not checked here, so any int is accepted and out-of-range values end up in the
     * default case.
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
                // Passing the parent with attachToRoot false gives the root layout params from the
                // parent but leaves attaching it to the caller.
                View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
                // i always holds the id about to be looked up, so the exception below names the
                // first view that is missing. Update it before every new lookup.
                int i = R.id.item_name;
                TextView itemName = (TextView) N4.d_2.findChildViewById(root, R.id.item_name);
                if (itemName != null) {
                    ConstraintLayout layoutMain = (ConstraintLayout) root;
                    i = R.id.icon;
                    AppCompatImageView icon = (AppCompatImageView) N4.d_2.findChildViewById(root, R.id.icon);
                    if (icon != null) {
                        i = R.id.version;
                        TextView version = (TextView) N4.d_2.findChildViewById(root, R.id.version);
                        if (version != null) {
                            // The root is passed twice: once as the binding's root and once as its
                            // layout field.
                            return new BindingHolder(new ListItemBinding(layoutMain, itemName, layoutMain, icon, version), RootGetter.INSTANCE);
                        }
                    }
                }
                // This is reached only when a lookup returned null. getResourceName turns the id
                // in i into a readable resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
            }
            case 1: {
                ViewGroup viewGroup = (ViewGroup) p;
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.restore_apps_item, viewGroup, false);
                int i = R.id.app_name;
                TextView appName = (TextView) N4.d_2.findChildViewById(root, R.id.app_name);
                if (appName != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    i = R.id.icon;
                    ImageFilterView icon = (ImageFilterView) N4.d_2.findChildViewById(root, R.id.icon);
                    if (icon != null) {
                        i = R.id.policy;
                        TextView policy = (TextView) N4.d_2.findChildViewById(root, R.id.policy);
                        if (policy != null) {
                            i = R.id.version;
                            TextView version = (TextView) N4.d_2.findChildViewById(root, R.id.version);
                            if (version != null) {
                                // The root goes to RootViewFunction.ROOT_GETTER, not to
                                // RootGetter.INSTANCE as in kind 0.
                                return new BindingHolder(new RestoreAppsItemBinding((ConstraintLayout) layout, appName, icon, policy, version), RootViewFunction.ROOT_GETTER);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
            }
            case 2: {
                q4.b_2 value = (q4.b_2) p;
                Intrinsics.checkNotNullParameter(value, "it");
                return j5.a_2.a(value);
            }
            case 3: {
                Context context = (Context) p;
                Intrinsics.checkNotNullParameter(context, "it");
                // Kinds 3, 4 and 6 unwrap one ContextWrapper layer. A context that is not a
                // wrapper yields null.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 4: {
                Context context = (Context) p;
                Intrinsics.checkNotNullParameter(context, "it");
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((CreationExtras) p, "$this$initializer");
                return new p0.p_2();
            }
            case 6: {
                Context context = (Context) p;
                Intrinsics.checkNotNullParameter(context, "it");
                ContextWrapper contextWrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
                return contextWrapper != null ? contextWrapper.getBaseContext() : null;
            }
            case 7: {
                Context context = (Context) p;
                Intrinsics.checkNotNullParameter(context, "it");
                // No unwrapping happens here, so a wrapper around an Activity yields null.
                return context instanceof Activity ? (Activity) context : null;
            }
            case 8: {
                NavDestination destination = (NavDestination) p;
                Intrinsics.checkNotNullParameter(destination, "it");
                // This is null for a destination with no parent graph.
                return destination.parent;
            }
            case 9: {
                NavDestination destination = (NavDestination) p;
                Intrinsics.checkNotNullParameter(destination, "it");
                // Only a NavGraph has child nodes to look up, so any other destination yields
                // null.
                if (!(destination instanceof NavGraph)) {
                    return null;
                }
                NavGraph graph = (NavGraph) destination;
                return graph.findNode(graph.m.a);
            }
            case 10: {
                View view = (View) p;
                Intrinsics.checkNotNullParameter(view, "it");
                ViewParent around = view.getParent();
                // At the top of the hierarchy the parent is a ViewParent that is not a View, or it
                // is null. Both cases return null.
                return around instanceof View ? (View) around : null;
            }
            case 11: {
                View view = (View) p;
                Intrinsics.checkNotNullParameter(view, "it");
                // The tag may hold either a WeakReference to the controller or the controller
                // itself, and both forms are read. A weak reference that has been cleared returns
                // null without checking the other form.
                Object tag = view.getTag(R.id.nav_controller_view_tag);
                WeakReference ref = tag instanceof WeakReference ? (WeakReference) tag : null;
                return ref != null ? (NavController) ref.get() : tag instanceof NavController ? (NavController) tag : null;
            }
            case 12: {
                // Kinds 5 and 12 build a new instance on every call. The extras are only checked
                // for null.
                Intrinsics.checkNotNullParameter((CreationExtras) p, "$this$initializer");
                return new r0.g_2.a_2();
            }
            case 13: {
                // The argument must be non-null but is otherwise ignored.
                Intrinsics.checkNotNullParameter(p, "it");
                return d.g_2.h.a();
            }
            case 14: {
                // Null is valid input here, so there is no null check. The result is a boxed
                // Boolean.
                return p == null;
            }
            case 15: {
                CreationExtras creationExtras = (CreationExtras) p;
                Intrinsics.checkNotNullParameter(creationExtras, "$this$initializer");
                // The SavedStateHandle is created from the extras before the instance is built, so
                // it needs whatever entries createSavedStateHandle requires from those extras.
                SavedStateHandle handle = SavedStateHandleSupport.createSavedStateHandle(creationExtras);
                return new s0.b_2(handle);
            }
            case 16: {
                NavDestination destination = (NavDestination) p;
                Intrinsics.checkNotNullParameter(destination, "destination");
                NavGraph parent = destination.parent;
                // Returns the parent graph only when its m.a equals this destination's h.a. In
                // every other case it returns null, including when there is no parent.
                return parent == null || parent.m.a != destination.h.a ? null : parent;
            }
            case 17: {
                NavDestination destination = (NavDestination) p;
                Intrinsics.checkNotNullParameter(destination, "destination");
                // Same rule as kind 16.
                NavGraph parent = destination.parent;
                return parent == null || parent.m.a != destination.h.a ? null : parent;
            }
            case 18: {
                NavDestination it = (NavDestination) p;
                Intrinsics.checkNotNullParameter(it, "it");
                // The int is returned boxed as an Integer.
                return it.h.a;
            }
            case 19: {
                e5.a_2 module = (e5.a_2) p;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // In every module case, Singleton definitions are wrapped in c5.d_2 and Factory
                // definitions in c5.a_2. Keep that pairing when adding beans. Each IndexedLambda
                // index selects the body that builds the bean, so it must match the registered
                // class.
                a5.a_2 beanDefinition = new a5.a_2(h5.a_2.c, k4.n_2.a(AppOpsManager.class), new IndexedLambda(11), a5.b_2.Singleton);
                module.a(new c5.d_2(beanDefinition));
                a5.a_2 beanDefinition2 = new a5.a_2(h5.a_2.c, k4.n_2.a(UsageStatsManager.class), new IndexedLambda(12), a5.b_2.Singleton);
                module.a(new c5.d_2(beanDefinition2));
                a5.a_2 beanDefinition3 = new a5.a_2(h5.a_2.c, k4.n_2.a(ActivityManager.class), new IndexedLambda(13), a5.b_2.Factory);
                module.a(new c5.a_2(beanDefinition3));
                a5.a_2 beanDefinition4 = new a5.a_2(h5.a_2.c, k4.n_2.a(BatteryManager.class), new IndexedLambda(14), a5.b_2.Factory);
                module.a(new c5.a_2(beanDefinition4));
                a5.a_2 beanDefinition5 = new a5.a_2(h5.a_2.c, k4.n_2.a(NetworkStatsManager.class), new IndexedLambda(15), a5.b_2.Factory);
                module.a(new c5.a_2(beanDefinition5));
                a5.a_2 beanDefinition6 = new a5.a_2(h5.a_2.c, k4.n_2.a(WindowManager.class), new IndexedLambda(16), a5.b_2.Factory);
                module.a(new c5.a_2(beanDefinition6));
                a5.a_2 beanDefinition7 = new a5.a_2(h5.a_2.c, k4.n_2.a(ConnectivityManager.class), new IndexedLambda(17), a5.b_2.Singleton);
                module.a(new c5.d_2(beanDefinition7));
                return Unit.INSTANCE;
            }
            case 20: {
                e5.a_2 module2 = (e5.a_2) p;
                Intrinsics.checkNotNullParameter(module2, "$this$module");
                a5.a_2 beanDefinition8 = new a5.a_2(h5.a_2.c, k4.n_2.a(StorageUsage.class), new IndexedLambda(23), a5.b_2.Singleton);
                module2.a(new c5.d_2(beanDefinition8));
                a5.a_2 beanDefinition9 = new a5.a_2(h5.a_2.c, k4.n_2.a(DeviceInfo.class), new IndexedLambda(24), a5.b_2.Factory);
                module2.a(new c5.a_2(beanDefinition9));
                a5.a_2 beanDefinition10 = new a5.a_2(h5.a_2.c, k4.n_2.a(BatteryReader.class), new IndexedLambda(25), a5.b_2.Factory);
                module2.a(new c5.a_2(beanDefinition10));
                // This index is out of sequence with 23 to 25 above. It still has to point at the
                // body that builds StatsManagers.
                a5.a_2 beanDefinition11 = new a5.a_2(h5.a_2.c, k4.n_2.a(StatsManagers.class), new IndexedLambda(9), a5.b_2.Factory);
                module2.a(new c5.a_2(beanDefinition11));
                return Unit.INSTANCE;
            }
            case 21: {
                e5.a_2 module3 = (e5.a_2) p;
                Intrinsics.checkNotNullParameter(module3, "$this$module");
                a5.a_2 beanDefinition12 = new a5.a_2(h5.a_2.c, k4.n_2.a(PreferencesRepository.class), new IndexedLambda(19), a5.b_2.Factory);
                module3.a(new c5.a_2(beanDefinition12));
                a5.a_2 beanDefinition13 = new a5.a_2(h5.a_2.c, k4.n_2.a(DeviceInfoState.class), new IndexedLambda(20), a5.b_2.Factory);
                module3.a(new c5.a_2(beanDefinition13));
                a5.a_2 beanDefinition14 = new a5.a_2(h5.a_2.c, k4.n_2.a(AppViewModel.class), new IndexedLambda(21), a5.b_2.Factory);
                module3.a(new c5.a_2(beanDefinition14));
                a5.a_2 beanDefinition15 = new a5.a_2(h5.a_2.c, k4.n_2.a(AppsDataUsageViewModel.class), new IndexedLambda(22), a5.b_2.Factory);
                module3.a(new c5.a_2(beanDefinition15));
                return Unit.INSTANCE;
            }
            case 22:
                Z3.f_2 e = (Z3.f_2) p;
                // instanceof is false for null, so null input yields null.
                return e instanceof v4.q_2 ? (v4.q_2) e : null;
            case 23: {
                ViewGroup viewGroup2 = (ViewGroup) p;
                Intrinsics.checkNotNullParameter(viewGroup2, "parent");
                View root2 = LayoutInflater.from(viewGroup2.getContext()).inflate(R.layout.android_version_item, viewGroup2, false);
                int i2 = R.id.version_desc;
                TextView versionDesc = (TextView) N4.d_2.findChildViewById(root2, R.id.version_desc);
                if (versionDesc != null) {
                    i2 = R.id.version_icon;
                    AppCompatImageView versionIcon = (AppCompatImageView) N4.d_2.findChildViewById(root2, R.id.version_icon);
                    if (versionIcon != null) {
                        i2 = R.id.version_title;
                        TextView versionTitle = (TextView) N4.d_2.findChildViewById(root2, R.id.version_title);
                        if (versionTitle != null) {
                            // The inflated root must be a MaterialCardView, otherwise this cast
                            // throws.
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
                // This must equal the id looked up on the next line, or a missing view would be
                // reported under the wrong name.
                int i3 = 2131296370;
                TextView appName = (TextView) N4.d_2.findChildViewById(root3, 2131296370);
                if (appName != null) {
                    i3 = R.id.app_size;
                    TextView appSize = (TextView) N4.d_2.findChildViewById(root3, R.id.app_size);
                    if (appSize != null) {
                        i3 = R.id.icon;
                        ImageFilterView icon = (ImageFilterView) N4.d_2.findChildViewById(root3, R.id.icon);
                        if (icon != null) {
                            i3 = R.id.speed;
                            TextView speed = (TextView) N4.d_2.findChildViewById(root3, R.id.speed);
                            if (speed != null) {
                                i3 = R.id.usage_bar_value;
                                ProgressBar usageBarValue = (ProgressBar) N4.d_2.findChildViewById(root3, R.id.usage_bar_value);
                                if (usageBarValue != null) {
                                    i3 = R.id.usage_desc;
                                    TextView usageDesc = (TextView) N4.d_2.findChildViewById(root3, R.id.usage_desc);
                                    if (usageDesc != null) {
                                        // Unlike the other cases, the root is cast only after
                                        // every child has been found.
                                        ConstraintLayout layout2 = (ConstraintLayout) root3;
                                        return new BindingHolder(new UsageItemBinding(layout2, appName, appSize, icon, speed, usageBarValue, usageDesc), UsageRootGetter.INSTANCE);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root3.getResources().getResourceName(i3)));
            }
        }
    }
}
