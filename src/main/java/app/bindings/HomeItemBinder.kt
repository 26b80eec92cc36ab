/*
 * Binds the home screen's feature list in two stages through one function object. With mode 0 it
 * fills a ListAdapterBuilder with a holder factory, a diff callback and an ItemBinder. It then
 * registers a mode-1 copy of itself, sharing the same fragment and viewModel, as that binder's
 * bind listener. Each bind passes a BoundItem back into invoke, which loads the icon through Coil,
 * sets the texts and sets the card's bottom margin from the item's position in the fragment's
 * list. It then attaches a debounced click listener that runs a DeferredAction built from
 * viewModel and the bound item.
 */
package app.bindings

import adapter.BoundItem
import adapter.ItemBinder
import adapter.ListAdapterBuilder
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import app.adapter.HomeAdapterCallbacks
import com.example.softwareupdate.databinding.ListItemBinding
import app.datausage.ui.DeferredAction
import app.icons.DebouncedClickListener
import app.icons.ViewUtils
import appinfo.FeatureItem
import app.views.NavControllerHelper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.example.softwareupdate.ui.home.HomeFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

// Mode 0 sets up the home adapter, any other mode binds a single home item.
class HomeItemBinder(
    val fragment: HomeFragment,
    val viewModel: CallbackAdapter,
    val mode: Int
) : (Any?) -> Unit {
    /**
     * Mode 0 expects p1 to be a ListAdapterBuilder and any other mode a BoundItem. A scope of the wrong type
     * throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as ListAdapterBuilder<FeatureItem, ListItemBinding>
                // Both slots get HomeAdapterCallbacks instances that differ only in the integer
                // passed to the constructor.
                scope.holderFactory = HomeAdapterCallbacks(3)
                scope.diffCallback = HomeAdapterCallbacks(4)
                val dispatcher = LambdaDispatcher(0)
                val itemAdapter = ItemBinder(dispatcher)
                scope.binder = itemAdapter
                // The listener is a new binder in mode 1, so item binds reach the else branch
                // below instead of this setup branch.
                itemAdapter.addBindListener(HomeItemBinder(fragment, viewModel, 1))
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as BoundItem<FeatureItem, ListItemBinding>
                val itemBinding = scope.binding
                val iconView: AppCompatImageView = itemBinding.iconImage
                val item = scope.item
                val icon = item.icon

                // Load the item icon into the image view
                val imageLoader: ImageLoader = SingletonImageLoader.get(iconView.context)
                val requestBuilder = ImageRequest.Builder(iconView.context)
                requestBuilder.data(icon)
                requestBuilder.target(iconView)
                val request = requestBuilder.build()
                // Coil's enqueue is asynchronous, so the icon may appear after the rest of the row
                // is bound.
                imageLoader.enqueue(request)

                itemBinding.titleText.text = item.title
                val descriptionView: TextView = itemBinding.descriptionText
                // A selected TextView is what lets marquee ellipsizing, if the layout sets it,
                // scroll the description.
                descriptionView.isSelected = true
                descriptionView.text = item.description
                val cardView: View = itemBinding.homeCardView
                ViewUtils.applyCornerRadiusSetup(cardView, 16f)

                // Only the last card gets a bottom margin
                val holder: RecyclerView.ViewHolder = scope.holder
                // fragment.items.value must be a non-null List at bind time or the cast throws;
                // with five items lastIndex is 4, so only the holder at position 4 gets the
                // margin.
                if (holder.bindingAdapterPosition == (fragment.items.value as List<*>).lastIndex) {
                    val dimensionPixelSize = fragment.resources.getDimensionPixelSize(2131099731)
                    val params = cardView.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = dimensionPixelSize
                    cardView.layoutParams = params
                } else {
                    // Resetting to zero matters because holders are recycled: a card that was last
                    // before would otherwise keep its bottom margin at another position.
                    val params = cardView.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = 0
                    cardView.layoutParams = params
                }

                val itemView: View = holder.itemView
                NavControllerHelper.prepareClickable(itemView)
                // The action captures viewModel and this BoundItem, so a click acts on the item
                // bound at this time.
                val callback = DeferredAction(1, viewModel, scope)
                if (itemView is MaterialButton || itemView is AppCompatButton || itemView is ImageButton
                    || itemView is TextView || itemView is MaterialCardView || itemView is ImageView
                ) {
                    NavControllerHelper.prepareClickable(itemView)
                }
                val lastClick = Ref.LongRef()
                // A new LongRef is made on every bind. Clicks within 500 ms of the last one are
                // dropped before the callback runs.
                itemView.setOnClickListener(DebouncedClickListener(lastClick, 500L, callback))
            }
        }
    }
}
