/*
 * Gathers small view, formatting and navigation helpers as top-level extensions, and ViewUtils
 * re-exposes them as statics for Java callers. The helpers act only on what they are given. The
 * exception is sizeCache, a shared map that collapseButton fills once per button id.
 */
package app.icons

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.example.softwareupdate.ui.home.MainActivity
import com.kaopiz.kprogresshud.KProgressHUD
import java.util.Locale

/**
 * Converts dp to pixels with the screen density and truncates toward zero, so 1.5 dp at density
 * 2.0 gives 3 and 0.7 dp at 1.0 gives 0.
 */
fun Float.dpToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    ).toInt()
}

/**
 * Uses binary units, so 1536 gives 1.50 KB and 1048576 gives 1.00 MB. Values under 1024, zero and
 * negatives included, print as raw bytes such as 512 B. The English locale keeps a dot as the
 * decimal separator.
 */
fun Long.formatFileSize(): String {
    val kb = 1024.0
    val mb = kb * kb
    val gb = kb * mb

    val size = this.toDouble()

    return when {
        size >= gb -> String.format(Locale.ENGLISH, "%.2f GB", size / gb)
        size >= mb -> String.format(Locale.ENGLISH, "%.2f MB", size / mb)
        size >= kb -> String.format(Locale.ENGLISH, "%.2f KB", size / kb)
        else -> "$this B"
    }
}

/**
 * Resolves through requireContext, so it throws when the fragment is not attached.
 */
fun Fragment.getFragmentDrawable(drawableId: Int) =
    AppCompatResources.getDrawable(requireContext(), drawableId)

/**
 * Builds a non-cancellable spinner HUD at half dim but does not show it.
 */
fun createWaitDialog(context: Context): KProgressHUD {
    return KProgressHUD.create(context)
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setCancellable(false)
        .setAnimationSpeed(1)
        .setDimAmount(0.5f)
        .setLabel("Please Wait...")
}

/**
 * A bounds-checked lookup: index -1 or list.size returns null instead of throwing, and a null
 * element also comes back as null.
 */
fun <T> getOrNull(index: Int, list: List<T>): T? {
    return if (index >= 0 && index < list.size) {
        list[index]
    } else {
        null
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show2() {
    visibility = View.VISIBLE
}


// original sizes of collapsed buttons, keyed by view id
val sizeCache = LinkedHashMap<Int, Pair<Int, Int>>()

/**
 * Shrinks the button to zero width and height. The first collapse of an id stores its layout size
 * in sizeCache, and later collapses keep that entry instead of recording the zero size.
 */
fun ImageButton.collapseButton() {
    if (!sizeCache.containsKey(id)) {
        // remember the button's original width and height
        sizeCache[id] = Pair(layoutParams.width, layoutParams.height)
    }
    val lp: ViewGroup.LayoutParams = layoutParams
    lp.width = 0
    lp.height = 0
    layoutParams = lp
}

 fun showLongToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}



/**
 * Only GradientDrawable and ColorDrawable backgrounds change. A ColorDrawable is swapped for a
 * GradientDrawable of the same color, and any other background is left alone. The radius is in dp.
 */
fun View.setCornerRadius(cornerRadius: Float) {
    val drawable = background
    if (drawable is GradientDrawable) {
        val d = drawable as GradientDrawable
        d.cornerRadius = cornerRadius.dpToPx(context).toFloat()
    } else if (drawable is ColorDrawable) {
        val d = drawable as ColorDrawable
        val gd = GradientDrawable()
        gd.setColor(d.color)
        gd.cornerRadius = cornerRadius.dpToPx(context).toFloat()
        background = gd
    }
}



/**
 * An existing GradientDrawable keeps its shape and radius and only its color changes. Any other
 * background, null included, is replaced by a new GradientDrawable. colorId is a color resource
 * id.
 */
fun View.setBackgroundColorRes(colorId: Int) {
    val drawable = background
    if (drawable is GradientDrawable) {
        val gd = drawable
        gd.setColor(ContextCompat.getColor(context, colorId))
    } else if (drawable is ColorDrawable) {
        val gd = GradientDrawable()
        gd.setColor(ContextCompat.getColor(context, colorId))
        background = gd
    } else {
        val gd = GradientDrawable()
        gd.setColor(ContextCompat.getColor(context, colorId))
        background = gd
    }
}
fun showShortToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
/**
 * From Android Q the unsafe variant is used. Both return a mode without throwing, and only
 * MODE_ALLOWED counts, so MODE_DEFAULT reads as false.
 */
fun android.app.AppOpsManager.hasUsageStatsPermission(packageName: String): Boolean {
    val mode = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        unsafeCheckOpNoThrow(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(), packageName)
    } else {
        checkOpNoThrow(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(), packageName)
    }
    return mode == android.app.AppOpsManager.MODE_ALLOWED
}
/**
 * Colors the range from startIndex up to, but not including, endIndex and attaches a ClickSpan to
 * it. Text that is already Spannable is reused. Out-of-range indices or a missing color resource
 * are caught and only printed.
 */
fun TextView.highlightText(startIndex: Int, endIndex: Int) {
    try {
        val text = this.text
        val spannable = if (text is Spannable) {
            text
        } else {
            SpannableString(text)
        }
        
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, 2131034905)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickSpan = ClickSpan(this).apply {}
        spannable.setSpan(clickSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        
        this.text = spannable
    } catch (e: Resources.NotFoundException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

 fun FragmentActivity.navigateToMain() {
    startActivity(Intent(this, MainActivity::class.java))
    finish()
}

/**
 * The helpers above under the names their callers use, as statics, so Java and Kotlin can both
 * write ViewUtils.x(...). cache and originalSizes are sizeCache.
 */
object ViewUtils {
    @JvmField val cache = sizeCache
    @JvmField val originalSizes = sizeCache

    @JvmStatic fun hide(view: View) = view.hide()
    @JvmStatic fun show(view: View) = view.show2()
    @JvmStatic fun show2(view: View) = view.show2()
    @JvmStatic fun <T> getOrNull(index: Int, list: List<T>): T? = app.icons.getOrNull(index, list)
    @JvmStatic fun <T> getItemOrNull(index: Int, list: List<T>): T? = app.icons.getOrNull(index, list)
    @JvmStatic fun formatFileSize(size: Long) = size.formatFileSize()
    @JvmStatic fun hasUsageStatsPermission(appOpsManager: android.app.AppOpsManager, packageName: String) =
        appOpsManager.hasUsageStatsPermission(packageName)
    @JvmStatic fun highlightText(view: TextView, startIndex: Int, endIndex: Int) = view.highlightText(startIndex, endIndex)
    @JvmStatic fun collapseButton(button: ImageButton) = button.collapseButton()
    @JvmStatic fun setBackgroundColor(view: View, colorId: Int) = view.setBackgroundColorRes(colorId)
    @JvmStatic fun setCornerRadius(view: View, cornerRadius: Float) = view.setCornerRadius(cornerRadius)
    @JvmStatic fun applyCornerRadiusSetup(view: View, cornerRadius: Float) = view.setCornerRadius(cornerRadius)
    @JvmStatic fun createWaitDialog(context: Context) = app.icons.createWaitDialog(context)
    @JvmStatic fun navigateToMain(activity: FragmentActivity) = activity.navigateToMain()
    @JvmStatic fun showLongToast(context: Context, message: String) = app.icons.showLongToast(context, message)
    @JvmStatic fun showShortToast(context: Context, message: String) = app.icons.showShortToast(context, message)
    @JvmStatic fun getFragmentDrawable(fragment: Fragment, drawableId: Int) = fragment.getFragmentDrawable(drawableId)
}
