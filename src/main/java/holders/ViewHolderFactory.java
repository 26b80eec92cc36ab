package holders;

import appinfo.AndroidVersionInfo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Android versions list's item comparison (its kind 29): two rows are the same entry when
 * their version labels match.
 */
public final class ViewHolderFactory implements Function2 {
  public final int kind;

  public ViewHolderFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    AndroidVersionInfo data = (AndroidVersionInfo) first;
    AndroidVersionInfo otherData = (AndroidVersionInfo) second;
    Intrinsics.checkNotNullParameter(data, "data");
    Intrinsics.checkNotNullParameter(otherData, "otherData");
    return Intrinsics.areEqual(data.version, otherData.version);
  }
}
