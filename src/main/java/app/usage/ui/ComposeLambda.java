package app.usage.ui;

import adapter.BoundItem;
import adapter.ItemBinder;
import adapter.ListAdapterBuilder;

import android.content.pm.PackageManager;

import app.androidversions.VersionDiffCallback;
import app.bindings.LambdaDispatcher;
import app.icons.ViewUtils;

import appinfo.AppUsage;

import com.example.softwareupdate.databinding.UsageItemBinding;
import com.example.softwareupdate.ui.appusage.AppUsageFragment;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The usage list's adapt setup, chosen by kind: 0 configures the adapter (rows are the same app by
 * package name), any other value binds one usage_item row.
 */
public final class ComposeLambda implements Function1 {
  public final AppUsageFragment fragment;
  public final int kind;

  public ComposeLambda(AppUsageFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object o) {
    switch (this.kind) {
      case 0: {
        ListAdapterBuilder builder = (ListAdapterBuilder) o;
        Intrinsics.checkNotNullParameter(builder, "$this$adapt");
        builder.holderFactory = new VersionDiffCallback(1);
        builder.diffCallback = new VersionDiffCallback(2);
        // Kinds 24 and above of LambdaDispatcher inflate usage_item.
        builder.binder = new ItemBinder(new LambdaDispatcher(24)).addBindListener(new ComposeLambda(this.fragment, 1));
        return Unit.INSTANCE;
      }
      default: {
        BoundItem item = (BoundItem) o;
        Intrinsics.checkNotNullParameter(item, "$this$bind");
        UsageItemBinding binding = (UsageItemBinding) item.binding;
        AppUsage usage = (AppUsage) item.item;
        binding.appName.setText(usage.appName);
        binding.usageDesc.setText(usage.timeUsage);
        try {
          binding.icon.setImageDrawable(binding.getRoot().getContext().getPackageManager().getApplicationIcon(usage.packageName));
        } catch (PackageManager.NameNotFoundException unused) {
          binding.icon.setImageDrawable(null);
        }
        // Battery mode shows each app's share of all foreground time; usage mode its share of the
        // listed apps' time, on the bar only.
        if (((AppUsageFragmentArgs) this.fragment.viewModel.getValue()).isShowingBatteryUsage) {
          ViewUtils.show(binding.appSize);
          binding.appSize.setText(String.format(Locale.US, "%.1f%%", usage.batteryUsage));
          binding.usageBarValue.setProgress(Math.round(usage.batteryUsage));
        } else {
          ViewUtils.hide(binding.appSize);
          binding.usageBarValue.setProgress(Math.round(usage.usagePercentage));
        }
        return Unit.INSTANCE;
      }
    }
  }
}
