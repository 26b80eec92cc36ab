/*
 * Implements many one-argument callbacks in a single Kotlin Function1: kind selects the branch in
 * invoke, target holds the object the branch acts on, and the argument is cast to the type that
 * kind expects. The branches fill and show the app-usage detail dialog, handle back presses for
 * the home and onboarding screens, store a chosen language, and bind a backup-list row. Others
 * register the Android Context with Koin, start Koin, and open or uninstall an installed app. Kind
 * 8 creates a kind 7 instance to build its context module, so those two branches must stay in
 * step. Most branches return Unit; kinds 6, 9 and 10 return a string, null and a match group.
 */
package app.datausage.ui;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidcontext.ContextProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.activity.OnBackPressedCallback;

import app.scan.InstalledAppIconLoader;

import androidx.appcompat.app.AlertDialog;

import appinfo.AppDataUsageInfo;
import appinfo.AppInfo;
import appinfo.LanguageItem;

import kotlin.Lazy;
import kotlin.Unit;


import app.effects.ViewEffects;

import kotlin.collections.CollectionsKt;

import com.example.softwareupdate.MainApplication;
import com.example.softwareupdate.ui.apps.InstalledAppsFragment;
import com.example.softwareupdate.ui.data_manager.AppsDataUsageFragment;
import com.example.softwareupdate.ui.home.HomeFragment;
import com.example.softwareupdate.ui.localization.LanguagesFragment;
import com.example.softwareupdate.ui.restore_apps.CyriBexFragment;
import com.example.softwareupdate.ui.splash.onboarding.OnBoardingFragment;
import com.google.android.material.button.MaterialButton;

import app.update.async.PackageFlags;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.example.softwareupdate.databinding.AppUsageDetailBinding;
import com.example.softwareupdate.databinding.RestoreAppsItemBinding;
import com.example.softwareupdate.databinding.FragmentOnBoardingBinding;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import org.koin.ext.KClassExtKt;

import kotlinx.coroutines.flow.MutableStateFlow;


import kotlin.jvm.functions.Function1;

import app.imageloading.ComposeHelper;




import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.KoinApplication;

import org.koin.core.Koin;

import org.koin.core.module.Module;

import org.koin.core.logger.Level;

import org.koin.core.logger.Logger;

import modules.AppModules;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavBackStackEntry;

import org.koin.core.qualifier.Qualifier;

import adapter.BoundItem;

import cyribex.DismissTask;
import cyribex.ShowRestoreDialog;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;

import org.koin.core.registry.ScopeRegistry;


import kotlin.text.MatchGroupCollection;
import kotlin.text.StringsKt;


import app.threads.SharedViewModel;

import app.icons.DebouncedClickListener;
import app.icons.ViewUtils;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import app.views.NavControllerHelper;

public final class UiCallbacks implements Function1 {

    /**
     * 0 to 10 each have a case, and any other value runs the default branch for installed-app
     * clicks.
     */
    public final int kind;

    /**
     * Cast to a different type in each branch, so it must match the kind given alongside it.
     */
    public final Object target;

    /**
     * Fixes kind 3, so invoke binds restore rows and their buttons act through the given dialog.
     */
    public UiCallbacks(CyriBexFragment fragment, ShowRestoreDialog dialog) {
        this.kind = 3;
        this.target = dialog;
    }

    @Override
    public final Object invoke(Object p1) {

        Unit unit = Unit.INSTANCE;

        Object target = this.target;



        switch(kind) {

            case 0: {

                AppDataUsageInfo appDataUsageInfo = (AppDataUsageInfo)p1;
                Intrinsics.checkNotNullParameter(appDataUsageInfo, "appDataUsageInfo");
                String package_name = appDataUsageInfo.packageName;

                AppsDataUsageFragment fragmentObject = (AppsDataUsageFragment)target;

                // Each label already holds its title, and every value below is appended after a
                // space. This is why DialogDismissListener kind 0 restores the titles when the
                // dialog closes.
                AppUsageDetailBinding binding = (AppUsageDetailBinding)fragmentObject.headerBinding.getValue();

                ComposeHelper.setIcon(binding.icon, appDataUsageInfo.icon);

                binding.appName.setText(appDataUsageInfo.appName);
                long total_sent_bytes = appDataUsageInfo.sentBytes;
                String temp = AppsDataUsageFragment.formatSize(total_sent_bytes);
                binding.sentData.setText(temp);
                total_sent_bytes = appDataUsageInfo.receivedBytes;
                temp = AppsDataUsageFragment.formatSize(total_sent_bytes);
                binding.receivedData.setText(temp);

                TextView totalDownlaod = binding.totalData;
                CharSequence current = totalDownlaod.getText();

                long sentBytes = appDataUsageInfo.sentBytes;
                long receivedBytes = appDataUsageInfo.receivedBytes;
                // The total is the sum of both directions, so 1,000 sent and 2,000 received bytes
                // are formatted as 3,000 bytes.
                long totalBytes = sentBytes + receivedBytes;
                String appDownload = AppsDataUsageFragment.formatSize(totalBytes);
                totalDownlaod.setText(current + " " + appDownload);

                TextView uid = binding.uid;
                CharSequence currentUid = uid.getText();

                // Holds the boxed uid, or null when the package cannot be found, so one null check
                // covers both the lookup result and the failure.
                Object appUid = null;
                try {
                    PackageManager pM = fragmentObject.requireContext().getPackageManager();

                    ApplicationInfo appInfo;
                    // From API 33 the flags-object overload of getApplicationInfo is used; older
                    // releases only have the int-flags overload.
                    if (Build.VERSION.SDK_INT >= 33) {

                        appInfo = pM.getApplicationInfo(
                                package_name,
                                PackageFlags.applicationInfoFlags()
                        );
                        Intrinsics.checkNotNull(appInfo);
                    } else {

                        appInfo = pM.getApplicationInfo(
                                package_name,
                                PackageManager.GET_META_DATA
                        );
                        Intrinsics.checkNotNull(appInfo);
                    }

                    appUid = appInfo.uid;
                } catch (PackageManager.NameNotFoundException e) {
                    appUid = null;
                }

                // A package that is not installed shows as the UID title followed by Unknown,
                // instead of failing the whole dialog.
                if (appUid == null) appUid = "Unknown";

                uid.setText(currentUid + " " + appUid);
                TextView timeSpend = binding.screenTime;

                CharSequence currentAppTime = timeSpend.getText();
                String temp2;

                // The value is treated as milliseconds and cut down to whole units. For example,
                // 3,725,000 gives s=3725, m=62, h=1, so the text is 1h 02m 05s; 65,000 gives 1m
                // 05s; and anything under 1,000 gives 0s.
                long s = appDataUsageInfo.screenTime / 1000;
                long m = s / 60;
                long h = m / 60;


                if (h > 0) {
                    // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                    temp2 = String.format(
                            Locale.ENGLISH,
                            "%dh %02dm %02ds",
                            h, m % 60, s % 60
                    );
                } else if (m > 0) {
                    temp2 = String.format(
                            Locale.ENGLISH,
                            "%dm %02ds",
                            m, s % 60
                    );
                } else {
                    temp2 = String.format(
                            Locale.ENGLISH,
                            "%ds",
                            s
                    );
                }

                timeSpend.setText(currentAppTime + " " + temp2);

                // Only these four labels get the highlight after their colon; the sent, received
                // and package-name fields are left plain.
                TextView[] textViewsToFind = new TextView[]{
                        totalDownlaod, uid,
                        timeSpend, binding.backgroundData
                };

                TextView totalBackgroundData = binding.backgroundData;
                CharSequence currentBackgroundData = totalBackgroundData.getText();
                // Background use counts both directions, added together before formatting.
                String backgroundData = AppsDataUsageFragment
                        .formatSize(
                                appDataUsageInfo.backgroundReceivedBytes
                                        + appDataUsageInfo.backgroundSentBytes
                        );

                totalBackgroundData.setText(
                        currentBackgroundData + " " +
                                backgroundData
                );

                // String.valueOf turns a null package name into the text null rather than
                // throwing.
                String nonNullKey = String.valueOf(package_name);
                TextView packageText = binding.packageName;
                packageText.setText(nonNullKey);



                View openSettings = binding.openSettings;
                // The button runs DeferredAction kind 0, which opens this package's system
                // settings page.
                DeferredAction openSettingsCallback =
                        new DeferredAction(
                                0,
                                fragmentObject,
                                appDataUsageInfo
                        );

                NavControllerHelper.prepareClickable(
                        openSettings
                );
                // Each fill creates a new LongRef for the button's click timing, and the new
                // listener replaces the one set when the dialog last opened.
                LongRef lastClickTime = new LongRef();
                openSettings.setOnClickListener(
                        new DebouncedClickListener(
                            lastClickTime,
                            500L,
                            openSettingsCallback
                        )
                );

                // highlight everything after the first colon of each label
                for(int i = 0; i < 4; i++) {

                    TextView item = textViewsToFind[i];

                    CharSequence rawText = item.getText();
                    Intrinsics.checkNotNullExpressionValue(rawText, "getText(...)");
                    // The colon search starts at 0 and is case-sensitive, giving -1 when there is
                    // no colon. For the text UID: 10123, the colon is at 3, so characters 4 up to
                    // 10 are highlighted.
                    int colonIndex = StringsKt.indexOf(rawText, ":", 0, false);

                    if(colonIndex != -1) {
                        ViewUtils.highlightText(
                                item,
                                colonIndex + 1,
                                item.getText().length()
                        );
                    }
                }

                ((AlertDialog)fragmentObject.detailAdapter.getValue()).show();

                return unit;
            }

            // Runs as an OnBackPressedCallback body and shows the home fragment's statusAdapter
            // dialog.
            case 1:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback)p1, "$this$addCallback");
                ((AlertDialog)((HomeFragment)target).statusAdapter.getValue()).show();

                return unit;


            // Only records the choice on the screen; nothing here applies the language.
            case 2: {
                LanguageItem lang = (LanguageItem) p1;
                Intrinsics.checkNotNullParameter(lang, "lang");

                LanguagesFragment languageScreen = (LanguagesFragment)target;


                languageScreen.selectedLanguage = lang;
                return unit;
            }



            // Binds one backup-list row, whose payload is a backup file. Its time, app name and
            // package name are all parsed from that file by CyriBexFragment helpers.
            case 3: {
                BoundItem item = (BoundItem) p1;
                Intrinsics.checkNotNullParameter(item, "$this$bind");

                File file = (File) item.item;
                String backupTime = CyriBexFragment.extractSecondLastPart(file);
                String applicationName = CyriBexFragment.extractAppName(file);
                String applicationPackageName = CyriBexFragment.extractLastPart(file);

                RestoreAppsItemBinding applicationDataBackup = (RestoreAppsItemBinding) item.binding;

                ImageFilterView applicationIconPlace = applicationDataBackup.icon;
                File backupAPKPath = (File) item.item;


                // The icon is set only when the file exists. A SecurityException from exists is
                // swallowed, so the row still binds without an icon.
                try {
                    if (
                            backupAPKPath.exists()
                    ) {
                        ComposeHelper.setIcon(applicationIconPlace, backupAPKPath);


                    }
                } catch (SecurityException ex) {}

                TextView appName = applicationDataBackup.appName;
                // Selecting the TextView lets a marquee ellipsize scroll, if the layout sets one.
                appName.setSelected(true);
                appName.setText(applicationName);

                TextView appClass = applicationDataBackup.packageName;
                appClass.setText(applicationPackageName);

                View perform_option = applicationDataBackup.actionButton;



                // The button's action gets the dialog from target, the parsed backup time and the
                // whole bound item.
                DismissTask doAction = new DismissTask(
                        (ShowRestoreDialog)target,
                        backupTime,
                        item
                );

                if(perform_option instanceof MaterialButton)
                    ;
                else if (perform_option instanceof AppCompatButton)
                    ;
                ViewEffects.addClickEffect(
                        perform_option
                );
                // Each bind gives the button a new LongRef and listener, replacing those from any
                // earlier bind of the same recycled row.
                LongRef lastClickTime = new LongRef();
                perform_option.setOnClickListener(
                        new DebouncedClickListener(lastClickTime, 500L, doAction)
                );


                return unit;

            }

            // Onboarding back press: it acts only while a fixed destination is current. From
            // startPage 2 it moves to page 1 without animation and stores 1; at page 0 it pops the
            // back stack.
            case 4: {

                Intrinsics.checkNotNullParameter((OnBackPressedCallback)p1, "$this$addCallback");

                OnBoardingFragment fragment = (OnBoardingFragment) target;
                NavBackStackEntry navBackStackEntry =
                        NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();

                boolean areIdsEqual = navBackStackEntry != null
                        && navBackStackEntry.getDestination().getId() == 2131296763;
                if(areIdsEqual) {

                    if (fragment.startPage > 0) {
                        FragmentOnBoardingBinding binding = (FragmentOnBoardingBinding) fragment.getBinding();
                        int prSt = fragment.startPage;

                        fragment.startPage = prSt - 1;

                        binding.viewPager.setCurrentItem(prSt - 1, false);
                    } else {
                        NavControllerHelper.findNavController(fragment).popBackStack();
                    }
                }
                return unit;

            }

            case 5: {
                IOException it = (IOException)p1;
                return unit;
            }

            case 6: {
                // Compares by identity with the target collection, so a collection that holds
                // itself prints a placeholder instead of recursing forever.
                return (p1 == (Collection)target)
                        ? "(this Collection)"
                        : String.valueOf(p1);
            }

            case 7: {

                Module module = (Module) p1;
                Intrinsics.checkNotNullParameter(module, "$this$module");

                Context context = (Context)target;
                // An Application context is registered as Application with Context added as a
                // secondary type; any other context is registered only as Context.
                boolean isApplication = context instanceof Application;
                Kind singleton = Kind.Singleton;
                // Both definitions are singletons in the root scope with no extra secondary types
                // at first.
                Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();

                if(isApplication) {
                    ContextProvider provider = new ContextProvider(context, 0);
                    BeanDefinition
                            definition = new BeanDefinition(
                            rootQualifier,
                            Reflection.getOrCreateKotlinClass(Application.class),
                            null,
                            provider,
                            singleton,
                            CollectionsKt.emptyList()
                    );

                    SingleInstanceFactory
                            instanceFactory = new SingleInstanceFactory(definition);
                    module.indexPrimaryType(instanceFactory);

                    // also bind the definition to Context
                    KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
                    // The plus call returns a new list, which is stored back so the definition
                    // lists Context as well as Application.
                    definition.setSecondaryTypes(CollectionsKt.plus((Collection) definition.getSecondaryTypes(), contextClass));

                    // The mapping key is the class's full name, two colons and the qualifier, so a
                    // lookup by Context in the root scope reaches this same single-instance
                    // factory.
                    String mapping = KClassExtKt.getFullName(contextClass)
                            + "::" + rootQualifier;

                    Intrinsics.checkNotNullExpressionValue(mapping, "toString(...)");

                    module.saveMapping(mapping, instanceFactory);


                }
                else {

                    ContextProvider provider = new ContextProvider(context, 1);
                    BeanDefinition
                    definition = new BeanDefinition(
                            rootQualifier,
                            Reflection.getOrCreateKotlinClass(Context.class),
                            null,
                            provider,
                            singleton,
                            CollectionsKt.emptyList()
                    );

                    module.indexPrimaryType(new SingleInstanceFactory(definition));
                }


                return unit;



            }

            case 8: {
                KoinApplication koinApp = (KoinApplication) p1;
                int appFlags = MainApplication.flags;
                Intrinsics.checkNotNullParameter(koinApp, "$this$startKoin");

                final MainApplication application = (MainApplication) target;

                Koin
                        koinApplication = koinApp.getKoin();

                Logger logger = koinApplication.getLogger();
                Level prodLevel = Level.INFO;

                logger.getClass();

                if(Level.NONE.compareTo(prodLevel) <= 0) {
                    logger.getClass();
                    logger.log(prodLevel, "[init] declare Android Context");
                }

                // A kind 7 instance with the application as target builds the module that holds
                // the context definitions.
                UiCallbacks properties = new UiCallbacks(application, 7);

                Module module = new Module();
                properties.invoke(module);

                // The context module always loads with eager creation on. App modules follow
                // startKoin's own pass, which creates their eager instances once this body returns.
                koinApplication.loadModules(CollectionsKt.listOf(module), true, true);
                List modules = AppModules.modules;
                Intrinsics.checkNotNullParameter(modules, "modules");

                logger.getClass();

                boolean createEagerInstances = false;

                if(Level.NONE.compareTo(prodLevel) <= 0) {

                    long start = System.nanoTime();

                    koinApplication.loadModules(modules, true, createEagerInstances);
                    // The nanosecond difference is first cut to microseconds, then divided by
                    // 1000.0 when appended. For example, 2,500,000 ns becomes 2,500 µs, which is
                    // logged as 2.5 ms.
                    long elapsed = (System.nanoTime() - start) / 1000L;
                    // The count logged is the size of the instance registry after loading, which
                    // includes the context module loaded earlier.
                    StringBuilder message = new StringBuilder("Started ")
                            .append(koinApplication.getInstanceRegistry().getInstances().size())
                            .append(" definitions in "
                    );


                    String msg = message
                            .append(elapsed / 1000.0)
                            .append(" ms")
                            .toString();
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    logger.log(prodLevel, msg);

                } else {
                    koinApplication.loadModules(modules, true, createEagerInstances);
                }

                return unit;

            }

            case 9: {

                // Only checks that the entry is non-null and returns null.
                NavBackStackEntry backStackEntry = (NavBackStackEntry) p1;
                Intrinsics.checkNotNullParameter(backStackEntry, "entry");


                return null;
            }

            case 10: {

                int index = ((Integer)p1).intValue();

                Object parent = (MatchGroupCollection) target;

                // Kotlin's MatchGroupCollection.get returns null for a group that did not take
                // part in the match.
                return ((MatchGroupCollection) parent).get(index);
            }

            default: {

                // Default branch, used for installed-app clicks.
                AppInfo appInfoObject = (AppInfo) p1;
                Intrinsics.checkNotNullParameter(appInfoObject, "appInfo");

                InstalledAppsFragment installedApps = (InstalledAppsFragment) target;


                // While update checking is on, the tap selects the app for another screen;
                // otherwise it starts uninstalling the app.
                if(installedApps.getViewModel().isCheckingUpdates) {

                    appInfoObject.toString();
                    SharedViewModel
                            viewModel = ((SharedViewModel)((Lazy)installedApps.viewModelLazy).getValue());
                    viewModel.getClass();
                    // The app is published through the shared view model's selectedApp flow before
                    // navigating, so it is already set when the next screen reads it.
                    MutableStateFlow _selectedApp = (MutableStateFlow)viewModel.selectedApp.getValue();
                    _selectedApp.getClass();
                    _selectedApp.setValue(
                            appInfoObject
                    );

                    Fragment fragment = installedApps;
                    NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(2131296331));
                } else {
                    InstalledAppsFragment app = installedApps;
                    // searchQuery holds the package while the uninstall request is pending, and is
                    // cleared to empty if no activity can handle it.
                    app.searchQuery = appInfoObject.packageName;

                    String action = android.content.Intent.ACTION_DELETE;

                    // ACTION_DELETE with a package: data URI asks the system to uninstall that
                    // package.
                    Intent intent = new Intent(action);

                    String data = "package:" + appInfoObject.packageName;
                    Uri temp = Uri.parse(data);


                    intent.setData(temp);

                    try {
                        app.requestLauncher.launch(intent);

                        // InstalledAppIconLoader is launched in the fragment's lifecycle scope, so
                        // it is cancelled when the fragment's lifecycle is destroyed.
                        BuildersKt.launch(
                                LifecycleOwnerKt.getLifecycleScope(app),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new InstalledAppIconLoader(
                                        app,
                                        appInfoObject,
                                        null
                                )
                        );
                    } catch(ActivityNotFoundException e) {
                        app.searchQuery = "";

                        Context context = app.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

                        LinkedHashMap toastCache = ViewUtils.cache;
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(
                                context,
                                "Error uninstalling app, please try again!",
                                0
                        ).show();
                    }
                }

                return unit;
            }
        }
    }

    /**
     * General constructor; kind and target must match as described for the target field.
     */
    public UiCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
