package com.example.softwareupdate.ui.apps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;

import app.scan.AppActionHandler;
import app.scan.AppDetailsBindingInflater;

import callbacks.ResultCallback;

import X2.ClickUtils;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import com.example.softwareupdate.databinding.AppDetailsBinding;

import dates.DateFormatter;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.screen.BaseBindingFragment;

import kotlin.LazyKt;

import app.imageloading.ComposeHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import androidx.activity.result.ActivityResultLauncher;

import appinfo.AppInfo;

import app.ui.ComponentProvider;
import app.ui.ViewModelProvider;

import results.ResultHandler;

import kotlin.text.StringsKt;

import textutils.TextJoiner;

import app.threads.SharedViewModel;

import app.icons.ViewUtils;

/**
 * A {@link BaseBindingFragment} that displays detailed information about a specific application.
 * This includes its name, package name, size, version, and installation date.
 *
 * Key functionalities include:
 * - Displaying a list of details for the selected application.
 * - Binding the action buttons of the details screen.
 * - Redirecting to the app's Google Play Store page.
 *
 * The application details are read from the state held by the shared view model.
 */
public final class AppDetailsFragment extends BaseBindingFragment {
    /**
     * Created on first access, in a mode with no synchronization, so it should only be read from
     * one thread.
     */
    public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelProvider(this,
                    new ComponentProvider(this,
                            7),
                    9));
    public String appLink = "";
    public final ActivityResultLauncher resultLauncher;
    public final ActivityResultLauncher marketLauncher;

    /**
     * Both launchers are registered in the constructor because AndroidX allows
     * registerForActivityResult only before the fragment is created.
     */
    public AppDetailsFragment() {
        super(AppDetailsBindingInflater.INFLATER);

        this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ResultCallback(this, 23));
        this.marketLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ResultHandler(20));
    }

    /**
     * Styles the text of a {@link TextView} that follows the first colon (":").
     * If no colon is found, the method does nothing.
     * @param view The {@link TextView} to be modified.
     */
    public static void boldAfterColon(TextView view) {
        // Finds the first colon, searching from index 0. The style then covers colonIndex + 1 up
        // to the end. Example: "Size: 12 MB" has its colon at 4, so indices 5 to 11 are styled. A
        // colon at the very end gives an empty range.
        int colonIndex = StringsKt.indexOf(view.getText(),
                ":",
                0,
                false);
        if (colonIndex != -1) {
            ViewUtils.highlightText(view,
                    colonIndex + 1,
                    view.getText().length());
        }
    }

    /**
     * Called after the view has been created and the initial view binding is complete.
     *
     * This method sets up all the UI elements in the details screen using data from the
     * ViewModel. It also configures the click listeners for the action buttons and shows or
     * hides the toggle button based on whether the app is a system app.
     */
    @Override
    public final void onViewReady() {
        // System apps never show the toggle button.
        if (getAppInfo().isSystemApp) {
            ViewUtils.hide(((AppDetailsBinding) getBinding()).toggleButton);
        } else {
            ViewUtils.show2(((AppDetailsBinding) getBinding()).toggleButton);
        }

        ComposeHelper.setIcon(((AppDetailsBinding) getBinding()).iconView, getAppInfo().icon);
        ((AppDetailsBinding) getBinding()).appName.setSelected(true);
        ((AppDetailsBinding) getBinding()).appName.setText(getAppInfo().appName);
        ((AppDetailsBinding) getBinding()).packageName.setSelected(true);
        ((AppDetailsBinding) getBinding()).packageName.setText(getAppInfo().packageName);

        AppDetailsBinding sizeBinding = (AppDetailsBinding) getBinding();
        // The label already in the layout is the prefix, and the value follows after a space. That
        // lets boldAfterColon find the label's colon and style only the value.
        String sizeText = ((AppDetailsBinding) getBinding()).size.getText() + " " + getAppInfo().size;
        sizeBinding.size.setText(sizeText);
        boldAfterColon(((AppDetailsBinding) getBinding()).size);

        AppDetailsBinding versionBinding = (AppDetailsBinding) getBinding();
        String versionText = ((AppDetailsBinding) getBinding()).versionName.getText() + " " + getAppInfo().versionName;
        versionBinding.versionName.setText(versionText);
        boldAfterColon(((AppDetailsBinding) getBinding()).versionName);

        AppDetailsBinding dateBinding = (AppDetailsBinding) getBinding();
        CharSequence dateLabel = ((AppDetailsBinding) getBinding()).installDate.getText();
        // The date and the time are formatted separately from the same install timestamp.
        String dateString = DateFormatter.format("dd MMM yyyy",
                getAppInfo().installDate);
        long installTime = getAppInfo().installDate;
        String dateFormat = "hh:mm a";
        Locale locale = Locale.getDefault();
        String timeString = new SimpleDateFormat(dateFormat, locale).format(new Date(installTime));
        // Upper-casing with Locale.ROOT turns a lower-case marker such as "03:45 pm" into "03:45
        // PM", whatever the device locale.
        String upperTimeString = timeString.toUpperCase(Locale.ROOT);
        // The result has the shape "<label> <date> <TIME>", with single spaces between the parts.
        String installText = TextJoiner.join(
                new StringBuilder().append((Object) dateLabel).append(" ").append(dateString),
                " ",
                upperTimeString);
        dateBinding.installDate.setText(installText);
        boldAfterColon(((AppDetailsBinding) getBinding()).installDate);

        // Each button gets its own handler code, 0 to 3. Repeated taps within 500 ms are
        // collapsed.
        ClickUtils.setDebouncedClick(((AppDetailsBinding) getBinding()).openButton,
                500L,
                new AppActionHandler(this, 0));
        ClickUtils.setDebouncedClick(((AppDetailsBinding) getBinding()).storeButton,
                500L,
                new AppActionHandler(this, 1));
        ClickUtils.setDebouncedClick(((AppDetailsBinding) getBinding()).settingsButton,
                500L,
                new AppActionHandler(this, 2));
        ClickUtils.setDebouncedClick(((AppDetailsBinding) getBinding()).toggleButton,
                500L,
                new AppActionHandler(this, 3));
    }

    @Override
    public final void onFirstViewCreated() {
    }

    /**
     * Reads the currently selected app anew on every call. A selection must exist by the time the
     * view is bound.
     */
    public final AppInfo getAppInfo() {
        return (AppInfo) ((MutableStateFlow) ((SharedViewModel) ((Lazy) viewModelLazy).getValue())
                .selectedApp.getValue()).getValue();
    }

    /**
     * Attempts to open the app's page in the Google Play Store.
     *
     * It first tries to launch the `market://` URI, and if that fails (e.g., if the Play Store app
     * is not installed), it attempts to open the corresponding web URL. If that fails as well,
     * a toast is shown.
     *
     * @param appLink The package name of the app to search for in the Play Store.
     */
    public final void openPlayStore(String appLink) {
        // Tries the market: URI first and falls back to the https store page. The toast appears
        // only if both launches throw ActivityNotFoundException; other exceptions propagate.
        try {
            Intent marketIntent = new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + appLink));
            marketIntent.setFlags(268435456);
            this.marketLauncher.launch(marketIntent);
        } catch (ActivityNotFoundException e) {
            e.getMessage();

            try {
                Intent webIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appLink));
                webIntent.setFlags(268435456);
                this.marketLauncher.launch(webIntent);
            } catch (ActivityNotFoundException e1) {
                e1.getMessage();
                Context context = this.requireContext();
                LinkedHashMap cache = ViewUtils.cache;
                Toast.makeText(context, "Play store not installed!", 1).show();
            }
        }
    }
}
