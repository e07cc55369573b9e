/*
 * Small view helpers for showing progress, showing messages and converting dp sizes.
 */
package `in`.co.lanrenex.other

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a progress view and keeps the screen from taking touches until hide is called.
 */
fun View.show(activity: Activity) {
    visibility = View.VISIBLE
    // Window-wide flag, so taps anywhere are ignored until hide clears it; key presses such as
    // Back still arrive.
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

fun View.hide(activity: Activity) {
    visibility = View.GONE
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/**
 * Snackbar.make looks up from this view for a suitable parent, so any view on screen will do.
 */
fun View.snackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

/**
 * This many dp in pixels on the given context's screen.
 */
fun Int.toDp(context: Context): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        context.resources.displayMetrics
    ).toInt()
