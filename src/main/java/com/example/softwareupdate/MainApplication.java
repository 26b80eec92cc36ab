package com.example.softwareupdate;

import android.app.Application;

import containers.LazyProperty;

import core.LazyMode;
import core.LazyValue;

import di.DiHolder;

import errors.AlreadyStartedException;

import app.datausage.ui.UiCallbacks;

import helpers.ViewBindings;

import prefs.PreferenceStore;

import app.ui.ComponentProvider;

import registry.KoinGlobals;

import startup.KoinBuilder;

import theme.ThemeManager;

/**
 * The custom Application class for the application.
 * It extends {@link Application} and implements {@link DiHolder} to provide dependency
 * injection throughout the app's lifecycle.
 *
 * This class is responsible for initializing the Koin DI framework and for setting the
 * initial theme based on user preferences.
 */
public final class MainApplication extends Application implements DiHolder {

    public static final int INITIAL_THEME = 0;

    /**
     * Built on first access and at most once, even if several threads ask at the same time;
     * onCreate reads the saved theme through it.
     */
    public final Object themePrefs = ViewBindings.lazy(LazyMode.SYNCHRONIZED,
            new ComponentProvider(this,
                    5));

    @Override
    public final LazyProperty getKoin() {
        // Stays null until onCreate has stored the container, so any call before that throws.
        LazyProperty koin = KoinGlobals.container;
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
            synchronized (KoinGlobals.lock) {
                KoinBuilder builder = new KoinBuilder();
                if (KoinGlobals.container != null) {
                    throw new AlreadyStartedException("A Koin Application has already been started");
                }
                // The container is stored before the callbacks register modules and before
                // initialize runs, so getKoin already returns it while they run.
                KoinGlobals.container = builder.container;
                callbacks.invoke(builder);
                builder.container.initialize();
            }
            // A missing "current_theme" key reads as 1.
            final int theme = ((PreferenceStore) ((LazyValue) themePrefs).getValue())
                    .getPreferences()
                    .getInt("current_theme", 1);

            // Stored value 1 selects night mode 1; any other stored value, 0 included, selects
            // night mode 2. The mode is set only when it differs from the current one.
            if (theme == 1) {
                if (ThemeManager.nightMode != 1) {
                    ThemeManager.setNightMode(1);
                }
            } else {
                if (ThemeManager.nightMode != 2) {
                    ThemeManager.setNightMode(2);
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
