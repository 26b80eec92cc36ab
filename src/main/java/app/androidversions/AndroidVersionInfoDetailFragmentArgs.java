/*
 * Rebuilds the detail screen's single argument from a navigation bundle and gives it value
 * semantics. fromBundle is the entry point: it checks for the "android_version" key written by
 * ActionToAndroidVersionInfoDetail and wraps the string. equals, hashCode and toString all depend
 * only on that one label.
 */
package app.androidversions;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidVersionInfoDetailFragmentArgs implements NavArgs {
   public final String androidVersion;

   public AndroidVersionInfoDetailFragmentArgs(String androidVersion) {
      this.androidVersion = androidVersion;
   }

   public static final AndroidVersionInfoDetailFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(AndroidVersionInfoDetailFragmentArgs.class.getClassLoader());
      // A bundle without the key is rejected outright, since the argument has no default value.
      if (!bundle.containsKey("android_version")) {
         throw new IllegalArgumentException("Required argument \"android_version\" is missing and does not have an android:defaultValue");
      } else {
         String version = bundle.getString("android_version");
         // A key that is present but mapped to null is a separate failure. getString returns null
         // both for that case and for a missing key, which is why containsKey is checked first.
         if (version != null) {
            return new AndroidVersionInfoDetailFragmentArgs(version);
         } else {
            throw new IllegalArgumentException("Argument \"android_version\" is marked as non-null but was passed a null value.");
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AndroidVersionInfoDetailFragmentArgs)) {
         return false;
      } else {
         AndroidVersionInfoDetailFragmentArgs args = (AndroidVersionInfoDetailFragmentArgs) other;
         return !Intrinsics.areEqual(this.androidVersion, args.androidVersion) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return this.androidVersion.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AndroidVersionInfoDetailFragmentArgs(androidVersion=");
      builder.append(this.androidVersion);
      builder.append(')');
      return builder.toString();
   }
}
