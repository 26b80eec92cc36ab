package L1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.softwareupdate.databinding.FragmentSystemUpdateBinding;

import kotlin.jvm.functions.Function3;

/**
 * FragmentSystemUpdateBinding.inflate taking inflater, parent and attach flag; INFLATER is the single
 * shared instance.
 */
public final class SystemUpdateBindingInflater implements Function3 {
  public static final SystemUpdateBindingInflater INFLATER = new SystemUpdateBindingInflater();

  @Override
  public final Object invoke(Object inflater, Object parent, Object attachToParent) {
    return FragmentSystemUpdateBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
  }
}
