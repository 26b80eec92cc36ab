package app.icons

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * The highlighted part of a label set by highlightText: a tap on it does nothing, and it keeps the
 * colour of its ForegroundColorSpan with no link underline.
 */
class ClickSpan(val view: TextView) : ClickableSpan() {
    override fun onClick(widget: View) {}

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
