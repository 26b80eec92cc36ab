package M1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.softwareupdate.databinding.FragmentSelectThemeBinding;

import kotlin.jvm.functions.Function3;

/**
 * FragmentSelectThemeBinding.inflate taking inflater, parent and attach flag; INFLATER is the single
 * shared instance.
 */
public final class ThemeBindingInflater implements Function3 {
  public static final ThemeBindingInflater INFLATER = new ThemeBindingInflater();

  @Override
  public final Object invoke(Object inflater, Object parent, Object attachToParent) {
    return FragmentSelectThemeBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
  }
}
