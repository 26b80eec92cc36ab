/*
 * Implements a no-argument Kotlin function whose behaviour is chosen by the integer fixed at
 * construction, so one class supplies many callbacks and builders for a SettingsFragment. Cases 0
 * to 2 and the default launch external intents through the fragment's result launchers and fall
 * back to toasts when no activity handles them. Cases 3 and 4 dismiss or show the dialog held by
 * helperLazy. Cases 5, 6 and 7 build and return an Intent, an ItemBinding and a Dialog, matching
 * the types that customTabsLazy, bindingLazy and helperLazy values are cast to. Cases 8 and 9
 * navigate only from one destination.
 */
package ui.settings;

import app.icons.ViewUtils;

import androidx.navigation.fragment.NavHostFragment;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.example.softwareupdate.ui.settings.SettingsFragment;
import com.google.android.material.button.MaterialButton;

import androidx.activity.result.ActivityResultLauncher;

import com.example.softwareupdate.databinding.ItemBinding;

import androidx.appcompat.app.AlertDialog;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.os.LocaleList;

import androidx.navigation.NavBackStackEntry;

// Runs one of the settings screen actions, selected by actionId.
public final class SettingsActionHandler implements Function0 {
    /**
     * Any value outside 0 to 9 runs the email branch in default.
     */
    public final int actionId;
    public final SettingsFragment fragment;

    public SettingsActionHandler(SettingsFragment settingsFragment, int n) {
        this.actionId = n;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        // Stays null unless the SDK check in case 5 creates it.
        ActivityOptions options = null;
        String packageName = null;
        // Returned by every branch except cases 5, 6 and 7, which return the object they build.
        Unit unit = Unit.INSTANCE;
        SettingsFragment fragment = this.fragment;
        switch (actionId) {
            case 0: {
                // Opens the site in a custom tab of the default browser, then falls back to Chrome and to any browser.
                ActivityResultLauncher launcher = fragment.installLauncher;
                Lazy customTabs = fragment.customTabsLazy;
                try {
                    Intent tabIntent = (Intent) customTabs.getValue();
                    Context context = fragment.requireContext();
                    LinkedHashMap cache = ViewUtils.cache;
                    // The bare http URI is only resolved, never launched, to learn which app
                    // handles web links by default.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
                    // 65536 = PackageManager.MATCH_DEFAULT_ONLY
                    ResolveInfo info = context.getPackageManager().resolveActivity(intent, 65536);
                    if (info != null) {
                        ActivityInfo activityInfo = info.activityInfo;
                        if (activityInfo != null) {
                            // packageName stays null when nothing resolves, and setPackage(null)
                            // then leaves the intent free to match any browser.
                            packageName = activityInfo.packageName;
                        }
                    }
                    // This changes the Intent held by the Lazy itself, so the package set here
                    // carries into the fallbacks below and into later calls.
                    tabIntent.setPackage(packageName);
                    launcher.launch((Intent) customTabs.getValue());
                } catch (ActivityNotFoundException e) {
                    try {
                        ((Intent) customTabs.getValue()).setPackage("com.android.chrome");
                        launcher.launch((Intent) customTabs.getValue());
                    } catch (ActivityNotFoundException e1) {
                        try {
                            // The last attempt is a plain VIEW intent with no package, which any
                            // browser may handle.
                            launcher.launch(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://help-site.example/home")));
                        } catch (ActivityNotFoundException e2) {
                            Context context = fragment.requireContext();
                            LinkedHashMap cache = ViewUtils.cache;
                            // Duration 0 is Toast.LENGTH_SHORT, while the other branches pass 1,
                            // LENGTH_LONG.
                            Toast.makeText(context, "No browser is installed!", 0).show();
                        }
                    }
                }
                return unit;
            }
            case 1: {
                Intent intent = new Intent("android.intent.action.SEND");
                // The share text ends with this app's own package name, which completes its store
                // listing URL.
                intent.putExtra("android.intent.extra.TEXT",
                        "Check out this app: https://play.google.com/store/apps/details?id="
                        + fragment.requireContext().getPackageName());
                intent.setType("text/plain");
                try {
                    // The chooser offers every app that accepts plain text, and the localized
                    // toast appears only if no activity can be started.
                    fragment.permissionLauncher.launch(Intent.createChooser(intent, "Pick an app..."));
                } catch (ActivityNotFoundException e) {
                    Context context = fragment.requireContext();
                    String string = fragment.getString(2131886368);
                    LinkedHashMap cache = ViewUtils.cache;
                    Toast.makeText(context, string, 1).show();
                }
                return unit;
            }
            case 2: {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                        + fragment.requireContext().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // 268435456 = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(268435456);
                try {
                    // Wrapping the intent in a chooser offers every app that handles the listing
                    // URL instead of opening a default one.
                    fragment.settingsLauncher.launch(Intent.createChooser(intent, "Pick an app..."));
                } catch (ActivityNotFoundException e) {
                    Context context = fragment.requireContext();
                    LinkedHashMap cache = ViewUtils.cache;
                    Toast.makeText(context, "Play store is not installed", 1).show();
                }
                return unit;
            }
            // Cases 3 and 4 share the dialog in helperLazy; a Kotlin Lazy builds its value on
            // first access, so either case may be the one that creates it.
            case 3:
                ((Dialog) fragment.helperLazy.getValue()).dismiss();
                return unit;
            case 4:
                ((Dialog) fragment.helperLazy.getValue()).show();
                return unit;
            case 5: {
                // Builds the custom tab intent for the site.
                Intent intent = new Intent("android.intent.action.VIEW");
                // OR with 0xff000000 forces full alpha, so the toolbar colour is always opaque;
                // for example, 0x00336699 becomes 0xff336699.
                int toolbarColor = ContextCompat.getColor(fragment.requireContext(), 2131034889) | 0xff000000;
                Bundle colorBundle = new Bundle();
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
                // A new Intent has no extras, so this always adds a session entry holding a null
                // binder; the presence of that key is what marks the intent as a custom tab
                // without a bound session.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle sessionBundle = new Bundle();
                    sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(sessionBundle);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.putExtras(new Bundle());
                intent.putExtras(colorBundle);
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                int sdkInt = Build.VERSION.SDK_INT;
                // Takes the first of the user's preferred locales as a language tag, or null when
                // the list is empty; a null or empty tag adds no header.
                String acceptLanguage = LocaleList.getAdjustedDefault().size() > 0 ? LocaleList.getAdjustedDefault().get(0).toLanguageTag() : null;
                if (!TextUtils.isEmpty(acceptLanguage)) {
                    Bundle headers;
                    if (intent.hasExtra("com.android.browser.headers")) {
                        headers = intent.getBundleExtra("com.android.browser.headers");
                    } else {
                        headers = new Bundle();
                    }
                    // An Accept-Language value already in the headers bundle is kept rather than
                    // overwritten.
                    if (!headers.containsKey("Accept-Language")) {
                        headers.putString("Accept-Language", acceptLanguage);
                        intent.putExtra("com.android.browser.headers", headers);
                    }
                }
                // From API 34 on, sharing this app's identity with the launched activity is turned
                // off.
                if (sdkInt >= 34) {
                    options = ActivityOptions.makeBasic();
                    options.setShareIdentityEnabled(false);
                }
                if (options != null) {
                    options.toBundle();
                }
                // The URL is set after all extras, and the Intent is returned to the caller rather
                // than launched here.
                intent.setData(Uri.parse("https://help-site.example/home"));
                return intent;
            }
            case 6: {
                // The layout is inflated with no parent; as in FragmentSettingsBindingInflater, id
                // is updated before each lookup so the exception can name the missing view.
                View view = fragment.getLayoutInflater().inflate(2131492914, null, false);
                int id = 2131296426;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296426);
                if (textView != null) {
                    id = 2131296430;
                    MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131296430);
                    if (button != null) {
                        // The root is cast to ConstraintLayout, and the result has the type that
                        // case 7 reads from bindingLazy.
                        return new ItemBinding(textView, (ConstraintLayout) view, button);
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 7: {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                // Reading bindingLazy here builds the item views on first use, so the dialog's
                // content view is created together with the dialog.
                ConstraintLayout root = ((ItemBinding) fragment.bindingLazy.getValue()).root;
                builder.setView(root);
                Dialog dialog = builder.create();
                Window window = dialog.getWindow();
                // getWindow can return null, so the background is set only when a window exists.
                if (window != null) {
                    window.setBackgroundDrawableResource(2131034918);
                }
                return dialog;
            }
            case 8: {
                NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                // Navigation happens only while the current destination has the expected ID, so a
                // tap after leaving that screen does nothing instead of trying the action from
                // elsewhere.
                if (entry != null && entry.getDestination().getId() == 2131296870) {
                    NavHostFragment.findNavController(fragment).navigate(2131296340);
                }
                return unit;
            }
            case 9: {
                NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                // Uses the same guard as case 8, with a different navigation action.
                if (entry != null && entry.getDestination().getId() == 2131296870) {
                    NavHostFragment.findNavController(fragment).navigate(2131296341);
                }
                return unit;
            }
            default: {
                // SENDTO with a mailto URI matches only apps that handle email addresses.
                Intent intent = new Intent("android.intent.action.SENDTO",
                        Uri.parse("mailto:contact@mail.example"));
                try {
                    // If no email app can be started, a localized toast is shown instead of
                    // letting the exception escape.
                    fragment.pickerLauncher.launch(Intent.createChooser(intent, "Pick an email client..."));
                } catch (ActivityNotFoundException e) {
                    Context context = fragment.requireContext();
                    String string = fragment.getString(2131886369);
                    LinkedHashMap cache = ViewUtils.cache;
                    Toast.makeText(context, string, 1).show();
                }
                return unit;
            }
        }
    }
}
