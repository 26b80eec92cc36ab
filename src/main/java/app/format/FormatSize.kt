package app.format

import android.widget.TextView

/**
 * Shows a size already formatted (such as "12 MB") in the label, as the scan reaches each app.
 */
fun TextView.formatSize(size: String) {
    text = size
}
