package languages;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.softwareupdate.databinding.LanguagesFragmentBinding;

import kotlin.jvm.functions.Function3;

/**
 * LanguagesFragmentBinding.inflate taking inflater, parent and attach flag; INSTANCE is the single
 * shared instance.
 */
public final class LanguagesBindingInflater implements Function3 {
  public static final LanguagesBindingInflater INSTANCE = new LanguagesBindingInflater();

  @Override
  public final Object invoke(Object inflater, Object parent, Object attachToParent) {
    return LanguagesFragmentBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
  }
}
