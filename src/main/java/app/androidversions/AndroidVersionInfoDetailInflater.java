/*
 * Inflates the version detail layout and wraps it in an AndroidVersionInfoDetailBinding, exposed
 * as a three-argument function through the shared INFLATOR instance. invoke takes a
 * LayoutInflater, a parent group and an attach flag, and inflates without attaching. It then adds
 * the root itself if asked, looks up each required child in a fixed order and stops at the first
 * missing one, reporting that child by its resource name.
 */
package app.androidversions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.divider.MaterialDivider;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import com.example.softwareupdate.databinding.AndroidVersionInfoDetailBinding;

public final class AndroidVersionInfoDetailInflater extends FunctionReferenceImpl implements Function3 {
   /**
    * The function reference metadata names AndroidVersionInfoDetailBinding.inflate with arity
    * three, so code that expects a Kotlin function can be given INFLATOR directly.
    */
   public static final AndroidVersionInfoDetailInflater INFLATOR = new AndroidVersionInfoDetailInflater(3, AndroidVersionInfoDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/softwareupdate/databinding/AndroidVersionInfoDetailBinding;", 0);

   public AndroidVersionInfoDetailInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2) {
      LayoutInflater inflater = (LayoutInflater) p0;
      ViewGroup group = (ViewGroup) p1;
      boolean attachToParent = (Boolean) p2;
      Intrinsics.checkNotNullParameter(inflater, "p0");
      // With attachToRoot false, inflate returns the inflated root itself rather than the parent,
      // which the ScrollView cast below relies on. When attachToParent is true, group must be
      // non-null.
      View view = inflater.inflate(2131492918, group, false);
      if (attachToParent) {
         group.addView(view);
      }

      // Id of the view currently looked up, reported if it is missing.
      int id = 2131296502;
      TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131296502);
      if (firstText != null) {
         id = 2131296518;
         // The divider and the views at the sixth and ninth lookups are only checked for presence;
         // they are not passed to the binding.
         if ((MaterialDivider) ViewBindings.findChildViewById(view, 2131296518) != null) {
            id = 2131296591;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131296591);
            if (secondText != null) {
               id = 2131296600;
               AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296600);
               if (image != null) {
                  id = 2131296816;
                  TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131296816);
                  if (thirdText != null) {
                     id = 2131296817;
                     if ((TextView) ViewBindings.findChildViewById(view, 2131296817) != null) {
                        id = 2131297004;
                        TextView fourthText = (TextView) ViewBindings.findChildViewById(view, 2131297004);
                        if (fourthText != null) {
                           id = 2131297005;
                           TextView fifthText = (TextView) ViewBindings.findChildViewById(view, 2131297005);
                           if (fifthText != null) {
                              id = 2131297006;
                              if ((TextView) ViewBindings.findChildViewById(view, 2131297006) != null) {
                                 // Reached only when all nine lookups succeed; the root must be a
                                 // ScrollView or the cast fails.
                                 return new AndroidVersionInfoDetailBinding((ScrollView) view, firstText, secondText, image, thirdText, fourthText, fifthText);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id still holds the last lookup attempted, so the message names the first missing view. For
      // example, a missing image leaves id at the fourth lookup's value.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
