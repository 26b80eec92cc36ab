/*
 * Base for activities that own a view binding. The constructor stores a binding inflater and
 * creates three lazies: binding and preferences through ActivityLazyProvider, and settings through
 * ServiceProvider, with preferences reading settings. onCreate applies the saved language to the
 * default locale and resources, calls the subclass's setupLayout, enables edge-to-edge bars, sets
 * the binding root as content, and attaches an insets listener to that root.
 */
package app.screen;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import app.prefs.PreferenceStore;
import app.ui.ServiceProvider;
import app.update.async.InsetsListener;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.viewbinding.ViewBinding;


import java.util.Locale;
import java.util.WeakHashMap;

public abstract class BaseBindingActivity<ScreenBinding extends ViewBinding> extends AppCompatActivity {
  public final Function1 bindingInflater;
  public final Lazy binding;
  public final Lazy settings;
  public final Lazy preferences;

  public BaseBindingActivity(Function1 inflater) {
    this.bindingInflater = inflater;
    int i = 0;
    // Id 0 selects binding inflation, and id 1 below selects the preference store.
    this.binding = LazyKt.lazy(new ActivityLazyProvider(this, i));
    this.settings = LazyKt.lazy(new ServiceProvider(20));
    this.preferences = LazyKt.lazy(new ActivityLazyProvider(this, 1));
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Apply the stored app language before building the UI
    String string = ((PreferenceStore) this.preferences.getValue()).getPreferences().getString("current_language_code", "en");
    // Keeps a non-null tag for Locale.forLanguageTag.
    if (string == null) {
      string = "en";
    }
    // For example, tag "ar" gives an Arabic locale, and setLayoutDirection then makes the
    // configuration right-to-left.
    Locale localeForLanguageTag = Locale.forLanguageTag(string);
    Locale.setDefault(localeForLanguageTag);
    Configuration configuration = new Configuration();
    configuration.setLocale(localeForLanguageTag);
    configuration.setLayoutDirection(localeForLanguageTag);
    // This runs before setupLayout and before the root is set as content, so views and strings
    // loaded afterwards use the chosen language.
    getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

    // setupLayout runs before setContentView, and if it calls getBinding the binding is inflated
    // there and the same instance is used below.
    setupLayout();

    // Edge-to-edge: transparent status bar, black navigation bar
    SystemBarStyle navigationBarStyle = SystemBarStyle.dark(Color.BLACK);
    // The status bar gets transparent scrims for both light and dark modes, and the navigation bar
    // stays dark on black.
    SystemBarStyle statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT);
    View decorView = getWindow().getDecorView();
    Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
    Resources resources = decorView.getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
    Resources resources2 = decorView.getResources();
    Intrinsics.checkNotNullExpressionValue(resources2, "view.resources");
    Boolean bool = Boolean.TRUE;
    int i2 = Build.VERSION.SDK_INT;
    Window window = getWindow();
    Intrinsics.checkNotNullExpressionValue(window, "window");
    EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);
    Window window2 = getWindow();
    Intrinsics.checkNotNullExpressionValue(window2, "window");

    // Only the first getBinding call inflates the binding, and every later call returns the cached
    // instance.
    setContentView(getBinding().getRoot());
    View view = getBinding().getRoot();
    InsetsListener insetsListener = new InsetsListener(this, 25);
    ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
  }

  public final ScreenBinding getBinding() {
    return (ScreenBinding) this.binding.getValue();
  }

  public final int getSdpSize(int i) {
    // Looks up a dimension named "_" + i + "sdp", so i = 16 reads "_16sdp". getIdentifier returns
    // 0 when no such resource exists, and getDimensionPixelSize then throws
    // Resources.NotFoundException.
    return getResources().getDimensionPixelSize(getResources().getIdentifier("_" + i + "sdp", "dimen", getPackageName()));
  }

  public abstract void setupLayout();
}
