/*
 * Holds four two-argument functions, chosen by kind. Kinds 0 and 2 compare AndroidVersionInfo or
 * AppUsage values with equals, and kind 1 treats two AppUsage values as matching when their
 * package names are equal. Any other kind increments an integer count. Because kind is fixed at
 * construction, an instance always runs the same branch.
 */
package app.androidversions;

import appinfo.AndroidVersionInfo;
import appinfo.AppUsage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class VersionDiffCallback implements Function2 {
   public final int kind;

   public VersionDiffCallback(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
      case 0: {
         AndroidVersionInfo data = (AndroidVersionInfo) first;
         AndroidVersionInfo otherData = (AndroidVersionInfo) second;
         Intrinsics.checkNotNullParameter(data, "data");
         Intrinsics.checkNotNullParameter(otherData, "otherData");
         return data.equals(otherData);
      }
      case 1: {
         AppUsage data = (AppUsage) first;
         AppUsage otherData = (AppUsage) second;
         Intrinsics.checkNotNullParameter(data, "data");
         Intrinsics.checkNotNullParameter(otherData, "otherData");
         // Two entries with the same package name match here even if their other fields differ;
         // kind 2 compares them in full.
         return Intrinsics.areEqual(data.packageName, otherData.packageName);
      }
      case 2: {
         AppUsage data = (AppUsage) first;
         AppUsage otherData = (AppUsage) second;
         Intrinsics.checkNotNullParameter(data, "data");
         Intrinsics.checkNotNullParameter(otherData, "otherData");
         return data.equals(otherData);
      }
      default: {
         // Adds one to the running count for each element.
         int count = (Integer) first;
         return count + 1;
      }
      }
   }
}
