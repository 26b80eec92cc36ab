package app.views;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.effects.ViewEffects;

import kotlin.ResultKt;

/**
 * The screens' shared helpers under the names they call: the navigation controller of a fragment,
 * the press effect of a clickable view, and the failure check of a coroutine's resume value.
 */
public final class NavControllerHelper {
  private NavControllerHelper() {}

  public static NavController findNavController(Fragment fragment) {
    return NavHostFragment.findNavController(fragment);
  }

  public static void prepareClickable(View view) {
    ViewEffects.addClickEffect(view);
  }

  public static void prepareForClick(View view) {
    ViewEffects.addClickEffect(view);
  }

  public static void bind(View view) {
    ViewEffects.addClickEffect(view);
  }

  public static void applyPressFeedback(View view) {
    ViewEffects.addClickEffect(view);
  }

  public static void throwOnFailure(Object result) {
    ResultKt.throwOnFailure(result);
  }
}
