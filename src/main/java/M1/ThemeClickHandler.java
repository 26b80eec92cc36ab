package M1;

import android.view.View;

import com.example.softwareupdate.databinding.FragmentSelectThemeBinding;
import com.example.softwareupdate.ui.theme.SelectThemeFragment;

/**
 * Picks a theme: kind 0 the primary (light, 1), kind 1 the secondary (dark, 2). Stores it in
 * "current_theme" and moves the check mark; the save button applies it.
 */
public final class ThemeClickHandler implements View.OnClickListener {
  public final SelectThemeFragment fragment;
  public final int kind;

  public ThemeClickHandler(SelectThemeFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public final void onClick(View view) {
    FragmentSelectThemeBinding binding = (FragmentSelectThemeBinding) fragment.getBinding();
    fragment.getPreferences().getSharedPrefs().edit().putInt("current_theme", kind == 0 ? 1 : 2).apply();
    if (kind == 0) {
      binding.primaryThemeCheck.setImageResource(2131165448);
      binding.secondaryThemeCheck.setImageResource(2131165447);
    } else {
      binding.secondaryThemeCheck.setImageResource(2131165448);
      binding.primaryThemeCheck.setImageResource(2131165447);
    }
  }
}
