/*
 * Acts as a no-argument callback bound to one fragment, with its behaviour fixed by the kind given
 * at construction. Kind 0 returns a composable built from the fragment. Any other kind shows the
 * fragment's current period in the title, hides the filter sheet container and dismisses the
 * navigator in that order, then returns Unit.
 */
package app.usage.ui;

import app.icons.ViewUtils;

import kotlin.Unit;

import android.widget.LinearLayout;

import com.example.softwareupdate.databinding.FragmentAppUsageBinding;
import com.example.softwareupdate.ui.appusage.AppUsageFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import compose.ComposeHelper;

public final class FilterSheetUpdater implements Function0 {
    public final int kind;
    public final AppUsageFragment fragment;

    public FilterSheetUpdater(AppUsageFragment appUsageFragment, int i) {
        this.kind = i;
        this.fragment = appUsageFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppUsageFragment appUsageFragment = this.fragment;
                return ComposeHelper.compose(new ComposeLambda(appUsageFragment, 0));
            default:
                AppUsageFragment appUsageFragment2 = this.fragment;
                int i = appUsageFragment2.period.ordinal();
                FragmentAppUsageBinding fragmentAppUsageBinding =
                    (FragmentAppUsageBinding) appUsageFragment2.getBinding();
                // Ordinal 0 selects string 2131886422 and 1 selects 2131886257; any other ordinal,
                // such as 2, selects 2131886256.
                fragmentAppUsageBinding.periodTitle.setText(appUsageFragment2.getString(i != 0 ? i != 1 ? 2131886256 : 2131886257 : 2131886422));
                LinearLayout linearLayout =
                    ((FragmentAppUsageBinding) appUsageFragment2.getBinding()).filterSheetContainer;
                // Throws if the binding's container is null rather than passing null on to hide.
                Intrinsics.checkNotNullExpressionValue(linearLayout, "filterSheetContainer");
                ViewUtils.hide(linearLayout);
                appUsageFragment2.getNavigator().dismiss();
                return Unit.INSTANCE;
        }
    }
}
