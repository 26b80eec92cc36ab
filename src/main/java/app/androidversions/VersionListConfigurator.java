/*
 * Configures the list of Android versions and binds each row. With kind 0 an instance fills a
 * ListAdapterBuilder with a holder factory, a VersionDiffCallback that compares AndroidVersionInfo
 * values in full, and an ItemBinder. That binder's bind listener is a second instance of this
 * class with the same owner and kind 1. Any other kind runs the listener for a bound row: it shows
 * the icon and version label, derives a code name from the label, and sets a click handler that
 * passes the owner and the row to a DeferredAction.
 */
package app.androidversions;

import app.datausage.ui.DeferredAction;

import adapter.BoundItem;
import adapter.ItemBinder;
import adapter.ListAdapterBuilder;

import appinfo.AndroidVersionInfo;

import app.bindings.CallbackAdapter;
import app.bindings.LambdaDispatcher;

import androidx.appcompat.widget.AppCompatButton;

import com.example.softwareupdate.databinding.AndroidVersionItemBinding;

import holders.ViewHolderFactory;

import app.icons.DebouncedClickListener;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.effects.ViewEffects;
import app.views.NavControllerHelper;

public final class VersionListConfigurator implements Function1 {
   public final int kind;
   /**
    * Passed on to the bind listener, so every row's click action is built with this same owner.
    */
   public final CallbackAdapter owner;

   public VersionListConfigurator(CallbackAdapter owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.kind) {
      case 0: {
         ListAdapterBuilder builder = (ListAdapterBuilder) o;
         Intrinsics.checkNotNullParameter(builder, "$this$adapt");
         builder.holderFactory = new ViewHolderFactory(29);
         // Rows count as unchanged only when their AndroidVersionInfo values are equal as a whole.
         builder.diffCallback = new VersionDiffCallback(0);
         // The bind listener shares this owner but uses kind 1, so it takes the row-binding branch
         // when the binder invokes it.
         LambdaDispatcher dispatcher = new LambdaDispatcher(23);
         (builder.binder = new ItemBinder(dispatcher)).addBindListener(new VersionListConfigurator(this.owner, 1));
         return Unit.INSTANCE;
      }
      // Every kind other than 0 lands here. The argument must then be a BoundItem whose binding is
      // an AndroidVersionItemBinding and whose item is an AndroidVersionInfo.
      default: {
         BoundItem item = (BoundItem) o;
         Intrinsics.checkNotNullParameter(item, "$this$bind");
         AndroidVersionItemBinding binding = (AndroidVersionItemBinding) item.binding;
         AppCompatImageView iconView = binding.iconImage;
         AndroidVersionInfo info = (AndroidVersionInfo) item.item;
         iconView.setImageResource(info.icon);
         TextView versionView = binding.versionText;
         // Selecting both text views lets TextView marquee scrolling run for labels too long to
         // fit, when the layout enables it.
         versionView.setSelected(true);
         String version = info.version;
         versionView.setText(version);
         TextView codeNameView = binding.codeNameText;
         codeNameView.setSelected(true);
         // The label is trimmed before matching, so "  Android 12 " still maps to "Snow Cone".
         // Case and inner spacing must match exactly.
         String trimmed = StringsKt.trim(version).toString();
         // Maps the version label to its code name; both "Android 9.0" and "Android 9" keep "Pie".
         String codeName = "Pie";
         // The hashCode switch only narrows the candidates; each case still compares the full
         // string, so a different label with the same hash gets "Unknown". For example, "Android
         // 12" lands in case -1578575470, passes equals, and gives "Snow Cone".
         switch (trimmed.hashCode()) {
         case -1691199390:
            // "Android 1.0" has no separate code name here, so the label itself is shown.
            codeName = "Android 1.0";
            if (!trimmed.equals("Android 1.0")) {
               codeName = "Unknown";
            }
            break;
         case -1691199385:
            if (trimmed.equals("Android 1.5")) {
               codeName = "Cupcake";
            } else {
               codeName = "Unknown";
            }
            break;
         case -1691199384:
            if (trimmed.equals("Android 1.6")) {
               codeName = "Donut";
            } else {
               codeName = "Unknown";
            }
            break;
         case -1691198428:
            if (trimmed.equals("Android 2.1")) {
               codeName = "Eclair";
            } else {
               codeName = "Unknown";
            }
            break;
         case -1691198427:
            if (trimmed.equals("Android 2.2")) {
               codeName = "Froyo";
            } else {
               codeName = "Unknown";
            }
            break;
         case -1691198426:
            if (trimmed.equals("Android 2.3")) {
               codeName = "Gingerbread";
            } else {
               codeName = "Unknown";
            }
            break;
         case -1691196507:
            if (trimmed.equals("Android 4.0")) {
               codeName = "Ice Cream Sandwich";
            } else {
               codeName = "Unknown";
            }
            break;
         case -1691196503:
            if (trimmed.equals("Android 4.4")) {
               codeName = "KitKat";
            } else {
               codeName = "Unknown";
            }
            break;
         case -1691194585:
            if (trimmed.equals("Android 6.0")) {
               codeName = "Marshmallow";
            } else {
               codeName = "Unknown";
            }
            break;
         case -1691191702:
            if (!trimmed.equals("Android 9.0")) {
               codeName = "Unknown";
            }
            break;
         case -1578575472:
            if (trimmed.equals("Android 10")) {
               codeName = "Quince Tart";
            } else {
               codeName = "Unknown";
            }
            break;
         case -1578575471:
            if (trimmed.equals("Android 11")) {
               codeName = "Red Velvet Cake";
            } else {
               codeName = "Unknown";
            }
            break;
         case -1578575470:
            if (trimmed.equals("Android 12")) {
               codeName = "Snow Cone";
            } else {
               codeName = "Unknown";
            }
            break;
         case -1578575469:
            if (trimmed.equals("Android 13")) {
               codeName = "Tiramisu";
            } else {
               codeName = "Unknown";
            }
            break;
         case -1578575468:
            if (trimmed.equals("Android 14")) {
               codeName = "Upside Down Cake";
            } else {
               codeName = "Unknown";
            }
            break;
         case -1578575467:
            if (trimmed.equals("Android 15")) {
               codeName = "Vanilla Ice Cream";
            } else {
               codeName = "Unknown";
            }
            break;
         case -1159300440:
            if (!trimmed.equals("Android 9")) {
               codeName = "Unknown";
            }
            break;
         case -853146667:
            if (trimmed.equals("Android 7.0-7.1")) {
               codeName = "Nougat";
            } else {
               codeName = "Unknown";
            }
            break;
         case -108197938:
            if (trimmed.equals("Android 3.0-3.2")) {
               codeName = "Honeycomb";
            } else {
               codeName = "Unknown";
            }
            break;
         case 34357975:
            if (trimmed.equals("Android 8.0-8.1")) {
               codeName = "Oreo";
            } else {
               codeName = "Unknown";
            }
            break;
         case 780230226:
            if (trimmed.equals("Android 4.1-4.3")) {
               codeName = "Jelly Bean";
            } else {
               codeName = "Unknown";
            }
            break;
         case 1666811345:
            if (trimmed.equals("Android 5.0-5.1")) {
               codeName = "Lollipop";
            } else {
               codeName = "Unknown";
            }
            break;
         // Labels outside the table, such as "Android 16" or "Android 12.0", show "Unknown".
         default:
            codeName = "Unknown";
            break;
         }

         codeNameView.setText(codeName);
         View itemView = item.holder.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
         // A new action is created on each bind, carrying the current row. Because each bind
         // replaces the listener, a recycled holder's click handler always carries the row bound
         // most recently.
         DeferredAction action = new DeferredAction(5, this.owner, item);
         // Press feedback is applied only when the row's root view is one of these widget types;
         // any other root still gets the click handler, but without feedback.
         if (itemView instanceof MaterialButton || itemView instanceof AppCompatButton || itemView instanceof ImageButton
               || itemView instanceof TextView || itemView instanceof MaterialCardView || itemView instanceof ImageView) {
            NavControllerHelper.applyPressFeedback(itemView);
         }

         // A new holder is created on each bind and handed to the listener along with the 500L
         // interval, so any last-click state the listener keeps starts fresh with each bind
         // instead of being shared across rows.
         Ref.LongRef lastClick = new Ref.LongRef();
         itemView.setOnClickListener(new DebouncedClickListener(lastClick, 500L, action));
         return Unit.INSTANCE;
      }
      }
   }
}
