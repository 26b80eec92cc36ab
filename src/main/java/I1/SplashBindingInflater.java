package I1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.softwareupdate.databinding.FragmentSplashBinding;

import kotlin.jvm.functions.Function3;

/**
 * FragmentSplashBinding.inflate taking inflater, parent and attach flag; INFLATER is the single
 * shared instance.
 */
public final class SplashBindingInflater implements Function3 {
  public static final SplashBindingInflater INFLATER = new SplashBindingInflater();

  @Override
  public final Object invoke(Object inflater, Object parent, Object attachToParent) {
    return FragmentSplashBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
  }
}
