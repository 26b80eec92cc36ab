package com.example.softwareupdate;

import android.app.Application;

import org.koin.core.Koin;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import org.koin.core.component.KoinComponent;

import org.koin.core.error.KoinAppAlreadyStartedException;

import app.datausage.ui.UiCallbacks;

import kotlin.LazyKt;

import app.prefs.PreferenceStore;

import app.ui.ComponentProvider;

import org.koin.core.context.GlobalContext;

import org.koin.core.KoinApplication;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The custom Application class for the application.
 * It extends {@link Application} and implements {@link DiHolder} to provide dependency
 * injection throughout the app's lifecycle.
 *
 * This class is responsible for initializing the Koin DI framework and for setting the
 * initial theme based on user preferences.
 */
public final class MainApplication extends Application implements KoinComponent {

    public static final int INITIAL_THEME = 0;

    // Read by the Koin start body in UiCallbacks; nothing sets it.
    public static int flags;

    /**
     * Built on first access and at most once, even if several threads ask at the same time;
     * onCreate reads the saved theme through it.
     */
    public final Object themePrefs = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new ComponentProvider(this,
                    5));

    @Override
    public final Koin getKoin() {
        // Stays null until onCreate has stored the container, so any call before that throws.
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koin;
    }

    /**
     * Called when the application is starting.
     *
     * This method initializes the Koin DI container by setting up the modules. It also reads the user's
     * saved theme preference and applies the correct dark/light mode to the application at launch.
     */
    @Override
    public final void onCreate() {
        try {
            super.onCreate();

            UiCallbacks callbacks = new UiCallbacks(this, 8);
            // Holding the shared lock makes the null check and the assignment one step, so a
            // second start throws instead of replacing the first container.
            synchronized (GlobalContext.INSTANCE) {
                KoinApplication builder = KoinApplication.Companion.init();
                if (GlobalContext.INSTANCE.getOrNull() != null) {
                    throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
                }
                // The container is stored before the callbacks register modules and before
                // initialize runs, so getKoin already returns it while they run.
                GlobalContext.INSTANCE.startKoin(builder);
                callbacks.invoke(builder);
                builder.createEagerInstances();
            }
            // A missing "current_theme" key reads as 1.
            final int theme = ((PreferenceStore) ((Lazy) themePrefs).getValue())
                    .getPreferences()
                    .getInt("current_theme", 1);

            // Stored value 1 selects night mode 1; any other stored value, 0 included, selects
            // night mode 2. The mode is set only when it differs from the current one.
            if (theme == 1) {
                if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
            } else {
                if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves onCreate as it was, without wrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
