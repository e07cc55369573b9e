/*
 * Callback for a choice in a project row's menu, with the item and its ProjWithAll.
 */
package `in`.co.lanrenex.other

import android.view.MenuItem
import `in`.co.lanrenex.data.db.entities.relations.ProjWithAll

interface ProjMenuClickListener {
    fun onItemClick(menuItem: MenuItem, proj: ProjWithAll)
}
