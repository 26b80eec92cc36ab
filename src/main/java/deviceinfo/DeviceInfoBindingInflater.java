package deviceinfo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.softwareupdate.databinding.FragmentDeviceInfoBinding;

import kotlin.jvm.functions.Function3;

/**
 * FragmentDeviceInfoBinding.inflate taking inflater, parent and attach flag; INSTANCE is the single
 * shared instance.
 */
public final class DeviceInfoBindingInflater implements Function3 {
  public static final DeviceInfoBindingInflater INSTANCE = new DeviceInfoBindingInflater();

  @Override
  public final Object invoke(Object inflater, Object parent, Object attachToParent) {
    return FragmentDeviceInfoBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
  }
}
