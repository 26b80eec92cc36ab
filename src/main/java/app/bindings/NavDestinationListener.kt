/*
 * Updates the main activity's toolbar whenever the navigation destination changes. Each call runs
 * four steps in order: it hides allUpdatedMenu outside one destination, then switches homeMenu,
 * the title's start margin and the action button size between one destination and all others, then
 * toggles settingsMenu, and last sets the title text for known destinations. Every view is fetched
 * again through activity.getBinding() on each call, and the listener keeps no state between calls.
 */
package app.bindings

import app.icons.ViewUtils
import android.view.ViewGroup
import com.example.softwareupdate.ui.home.MainActivity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavDestinationListener(val activity: MainActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // allUpdatedMenu is only hidden here, never shown; on the one excluded destination its
        // visibility stays as it was.
        if (destination.id != 2131296634) {
            ViewUtils.hide(activity.getBinding().allUpdatedMenu)
        }

        if (destination.id == 2131296594) {
            ViewUtils.show2(activity.getBinding().homeMenu)
            val title = activity.getBinding().titleText
            val params = title.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = activity.dpToPx(12)
            title.layoutParams = params
            ViewUtils.collapseButton(activity.getBinding().actionButton)
        } else {
            ViewUtils.hide(activity.getBinding().homeMenu)
            val title = activity.getBinding().titleText
            val params = title.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = activity.dpToPx(8)
            title.layoutParams = params
            // Restore the button size saved before it was collapsed
            val button = activity.getBinding().actionButton
            // originalSizes is read by the button's id and cast to a Pair; when there is no entry
            // the button keeps its current size.
            val savedSize = ViewUtils.originalSizes.get(button.id) as Pair<*, *>?
            if (savedSize != null) {
                val height = savedSize.second
                val width = savedSize.first
                val layoutParams = button.layoutParams
                // first is taken as width and second as height, each cast through Number so any
                // numeric type converts; a non-number throws ClassCastException.
                layoutParams.width = (width as Number).toInt()
                layoutParams.height = (height as Number).toInt()
                button.layoutParams = layoutParams
            }
        }

        if (destination.id == 2131296648) {
            ViewUtils.show2(activity.getBinding().settingsMenu)
        } else {
            ViewUtils.hide(activity.getBinding().settingsMenu)
        }

        // Toolbar title for each destination
        when (destination.id) {
            // Destinations not listed here keep the title text set by an earlier call.
            2131296594 -> activity.getBinding().titleText.text = activity.getString(2131886153)
            2131296488 -> activity.getBinding().titleText.text = activity.getString(2131886213)
            2131296921 -> activity.getBinding().titleText.text = activity.getString(2131886416)
            2131296365 -> activity.getBinding().titleText.text = activity.getString(2131886152)
            2131296504 -> activity.getBinding().titleText.text = activity.getString(2131886217)
            2131296870 -> activity.getBinding().titleText.text = activity.getString(2131886406)
            2131296390 -> activity.getBinding().titleText.text = activity.getString(2131886160)
            2131296841 -> activity.getBinding().titleText.text = activity.getString(2131886157)
            2131296648 -> activity.getBinding().titleText.text = activity.getString(2131886255)
            2131296355 -> activity.getBinding().titleText.text = activity.getString(2131886150)
            2131296820 -> activity.getBinding().titleText.text = activity.getString(2131886394)
            2131296863 -> activity.getBinding().titleText.text = activity.getString(2131886404)
            // This case runs after the else branch above, which for this id has already hidden
            // homeMenu and restored the button; collapsing and showing here undoes that, so these
            // steps must stay after it. The title is not changed.
            2131296998 -> {
                ViewUtils.collapseButton(activity.getBinding().actionButton)
                ViewUtils.show2(activity.getBinding().homeMenu)
            }
        }
    }
}
