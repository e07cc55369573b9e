/*
 * Callback for a tapped answer row, with its view and cached answer.
 */
package `in`.co.lanrenex.other

import android.view.View
import `in`.co.lanrenex.data.db.entities.AnsDetailsCacheEntity

interface AnsClickListener {
    fun onItemClick(view: View, ans: AnsDetailsCacheEntity)
}
