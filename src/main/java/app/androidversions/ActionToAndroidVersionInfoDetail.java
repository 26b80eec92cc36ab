/*
 * Describes a navigation action that carries one Android version label to the detail screen. The
 * navigation component reads the action id and the argument bundle from it, and the label is
 * stored under "android_version", the key that AndroidVersionInfoDetailFragmentArgs.fromBundle
 * expects.
 */
package app.androidversions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToAndroidVersionInfoDetail implements NavDirections {
   public final String androidVersion;

   public ActionToAndroidVersionInfoDetail(String androidVersion) {
      // A null label fails here, so the field, hashCode and the bundle never hold null.
      Intrinsics.checkNotNullParameter(androidVersion, "androidVersion");
      this.androidVersion = androidVersion;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionToAndroidVersionInfoDetail)) {
         return false;
      } else {
         ActionToAndroidVersionInfoDetail action = (ActionToAndroidVersionInfoDetail) other;
         // Two actions are equal exactly when their labels are equal, which matches hashCode.
         return !Intrinsics.areEqual(this.androidVersion, action.androidVersion) ? false : true;
      }
   }

   @Override
   public final int getActionId() {
      return 2131296308;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putString("android_version", this.androidVersion);
      return bundle;
   }

   @Override
   public final int hashCode() {
      return this.androidVersion.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ActionAndroidVersionsFragmentToAndroidVersionInfoDetailFragment(androidVersion=");
      builder.append(this.androidVersion);
      builder.append(')');
      return builder.toString();
   }
}
