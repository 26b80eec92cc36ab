package J1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.softwareupdate.databinding.FragmentOnBoardingBinding;

import kotlin.jvm.functions.Function3;

/**
 * FragmentOnBoardingBinding.inflate taking inflater, parent and attach flag; INFLATER is the single
 * shared instance.
 */
public final class OnBoardingBindingInflater implements Function3 {
  public static final OnBoardingBindingInflater INFLATER = new OnBoardingBindingInflater();

  @Override
  public final Object invoke(Object inflater, Object parent, Object attachToParent) {
    return FragmentOnBoardingBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
  }
}
