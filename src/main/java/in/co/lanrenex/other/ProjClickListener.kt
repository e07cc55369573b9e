/*
 * Callback for a tapped project row, giving its view and ProjWithAll item.
 */
package `in`.co.lanrenex.other

import android.view.View
import `in`.co.lanrenex.data.db.entities.relations.ProjWithAll

interface ProjClickListener {
    fun onItemClick(view: View, proj: ProjWithAll)
}
