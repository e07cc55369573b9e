/*
 * Callback from a question's capture buttons, pairing the tapped button with its answer field.
 */
package `in`.co.lanrenex.other

import android.view.View

/**
 * view is the clicked button, whose tag ("img" or "loc") says what is asked for; ans is the
 * TextView that takes the answer.
 */
interface QuesLocImgVidClickListener {
    fun onClick(view: View, ans: View)
}
