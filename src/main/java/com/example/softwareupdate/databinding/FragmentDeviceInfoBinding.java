/*
 * Binds the device info screen. The static inflate builds fragment_device_info and looks up seven
 * TextViews by id, then the constructor stores them with the root ScrollView as final fields.
 */
package com.example.softwareupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.softwareupdate.R;

/**
 * Binding of the device info screen (layout fragment_device_info), built by deviceinfo.DeviceInfoBindingInflater.
 */
public final class FragmentDeviceInfoBinding implements ViewBinding {
  public final ScrollView rootView;
  public final TextView tvAndroidVersion;
  public final TextView tvDeviceName;
  public final TextView tvKernel;
  public final TextView tvMemory;
  public final TextView tvProcessor;
  public final TextView tvResolution;
  public final TextView tvScreenSize;

  public FragmentDeviceInfoBinding(ScrollView rootView, TextView tvAndroidVersion, TextView tvDeviceName, TextView tvKernel,
      TextView tvMemory, TextView tvProcessor, TextView tvResolution, TextView tvScreenSize) {
    this.rootView = rootView;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvDeviceName = tvDeviceName;
    this.tvKernel = tvKernel;
    this.tvMemory = tvMemory;
    this.tvProcessor = tvProcessor;
    this.tvResolution = tvResolution;
    this.tvScreenSize = tvScreenSize;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, LayoutInflater returns the inflated ScrollView, which the cast
   * below expects. With true it returns parent instead, so the cast then needs parent to be a
   * ScrollView, and the lookups search parent.
   */
  public static FragmentDeviceInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_device_info, parent, attachToParent);
    // findViewById returns null for an id the layout lacks, and the constructor stores that null
    // as is.
    return new FragmentDeviceInfoBinding((ScrollView) view, view.findViewById(R.id.tvAndroidVersion),
        view.findViewById(R.id.tvDeviceName), view.findViewById(R.id.tvKernel), view.findViewById(R.id.tvMemory),
        view.findViewById(R.id.tvProcessor), view.findViewById(R.id.tvResolution), view.findViewById(R.id.tvScreenSize));
  }
}
