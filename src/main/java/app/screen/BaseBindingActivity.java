package app.screen;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import activity.BarStyle;
import activity.DarkModeCheck;
import activity.EdgeToEdge26;
import activity.EdgeToEdge28;
import activity.EdgeToEdge29;
import activity.EdgeToEdge30;
import activity.EdgeToEdgeDefaults;
import activity.EdgeToEdgeLegacy;

import app.prefs.PreferenceStore;
import app.savedstate.AppCompatStateProvider;
import app.ui.ServiceProvider;
import app.update.async.InsetsListener;

import appcompat.CompatActivity;
import appcompat.DelegateInstaller;

import base.Delegate;

import functions.Function1;

import jvm.BindingInflater;
import jvm.Intrinsics;

import lazy.LazyHolder;

import viewbinding.ScreenBinding;

import viewcompat.InsetsSupport;
import viewcompat.ViewSupport;

import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Activity whose content is a ScreenBinding built by the inflater given to the constructor.
 * Subclasses fill the screen in setupLayout.
 */
public abstract class BaseBindingActivity extends CompatActivity {
  public final BindingInflater bindingInflater;
  public final LazyHolder binding;
  public final LazyHolder settings;
  public final LazyHolder preferences;

  public BaseBindingActivity(Function1 inflater) {
    // Restoring looks this provider up by the same key, so the key must stay unchanged.
    this.savedStateRegistryController.savedStateRegistry.registerSavedStateProvider("androidx:appcompat", new AppCompatStateProvider(this));
    addOnContextAvailableListener(new DelegateInstaller(this));
    this.bindingInflater = (BindingInflater) inflater;
    int i = 0;
    // Nothing is inflated here. The binding is built on the first getBinding call, in onCreate.
    this.binding = new LazyHolder(new ActivityLazyProvider(this, i));
    this.settings = new LazyHolder(new ServiceProvider(20));
    // The preferences holder reads settings in turn, so both are created on first use in onCreate.
    this.preferences = new LazyHolder(new ActivityLazyProvider(this, 1));
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Apply the stored app language before building the UI
    String string = ((PreferenceStore) this.preferences.getValue()).getPreferences().getString("current_language_code", "en");
    if (string == null) {
      string = "en";
    }
    // The value is a language tag such as "pt-BR". Setting the default locale also changes later
    // Locale.getDefault() formatting.
    Locale localeForLanguageTag = Locale.forLanguageTag(string);
    Locale.setDefault(localeForLanguageTag);
    Configuration configuration = new Configuration();
    configuration.setLocale(localeForLanguageTag);
    // Layout direction follows the locale, so a right-to-left language mirrors the layout.
    configuration.setLayoutDirection(localeForLanguageTag);
    // This must run before setupLayout and setContentView so that resources used afterwards see
    // the new locale.
    getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

    setupLayout();

    // Edge-to-edge: transparent status bar, black navigation bar
    DarkModeCheck darkDetector = DarkModeCheck.dark;
    BarStyle navigationBarStyle = new BarStyle(-16777216, -16777216, 2, darkDetector);
    int defaultScrim = EdgeToEdgeDefaults.defaultScrim;
    Function1 autoDetector = DarkModeCheck.auto;
    BarStyle statusBarStyle = new BarStyle(0, 0, 0, autoDetector);
    View decorView = getWindow().getDecorView();
    Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
    Resources resources = decorView.getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
    boolean statusBarIsDark = ((Boolean) autoDetector.invoke(resources)).booleanValue();
    Resources resources2 = decorView.getResources();
    Intrinsics.checkNotNullExpressionValue(resources2, "view.resources");
    darkDetector.invoke(resources2);
    Boolean bool = Boolean.TRUE;
    Delegate edgeToEdge;
    // The checks run newest API first, so each device gets the highest variant it supports.
    int i2 = Build.VERSION.SDK_INT;
    if (i2 >= 30) {
      edgeToEdge = new EdgeToEdge30();
    } else if (i2 >= 29) {
      edgeToEdge = new EdgeToEdge29();
    } else if (i2 >= 28) {
      edgeToEdge = new EdgeToEdge28();
    } else if (i2 >= 26) {
      edgeToEdge = new EdgeToEdge26();
    } else {
      edgeToEdge = new EdgeToEdgeLegacy();
    }
    Window window = getWindow();
    Intrinsics.checkNotNullExpressionValue(window, "window");
    edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, bool.booleanValue());
    Window window2 = getWindow();
    Intrinsics.checkNotNullExpressionValue(window2, "window");
    edgeToEdge.adjustLayoutInDisplayCutoutMode(window2);

    // The first access inflates the binding. Later calls return the same instance.
    setContentView(getBinding().getRoot());
    View view = getBinding().getRoot();
    InsetsListener insetsListener = new InsetsListener(this, 25);
    WeakHashMap animatorMap = ViewSupport.animatorMap;
    // The window is laid out edge to edge, so the root view must handle the insets itself.
    InsetsSupport.setOnApplyWindowInsetsListener(view, insetsListener);
  }

  public final ScreenBinding getBinding() {
    return (ScreenBinding) this.binding.getValue();
  }

  /**
   * Looks up a dimen resource named "_<n>sdp", e.g. 12 → "_12sdp". An unknown name gives id 0, and
   * getDimensionPixelSize then throws Resources.NotFoundException.
   */
  public final int getSdpSize(int i) {
    return getResources().getDimensionPixelSize(getResources().getIdentifier("_" + i + "sdp", "dimen", getPackageName()));
  }

  public abstract void setupLayout();
}
