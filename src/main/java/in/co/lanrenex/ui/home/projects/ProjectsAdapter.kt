/*
 * Shows a list of projects in a RecyclerView by binding each project and its related forms, areas
 * and answer count into a data-bound row layout. Row taps and popup menu choices are passed to two
 * separate listeners along with the row's project. The list can be replaced with updateList, which
 * redraws every row.
 */
package `in`.co.lanrenex.ui.home.projects

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import `in`.co.lanrenex.LanrenexApplication
import `in`.co.lanrenex.R
import `in`.co.lanrenex.data.db.entities.relations.ProjWithAll
import `in`.co.lanrenex.databinding.LayoutProjectBinding
import `in`.co.lanrenex.other.ProjClickListener
import `in`.co.lanrenex.other.ProjMenuClickListener
import `in`.co.lanrenex.ui.home.HomeViewModel

import kotlinx.coroutines.runBlocking

class ProjectsAdapter(
    private val viewModel: HomeViewModel,
    private var projects: List<ProjWithAll>, private val listener: ProjClickListener,
    private val mListener: ProjMenuClickListener
) : RecyclerView.Adapter<ProjectsAdapter.ProjectsViewHolder>() {

    override fun getItemCount() = projects.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectsViewHolder {
        val recyclerViewProjectBinding = DataBindingUtil.inflate<LayoutProjectBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_project, parent, false
        )

        return ProjectsViewHolder(recyclerViewProjectBinding)
    }

    inner class ProjectsViewHolder(val recyclerViewProjectBinding: LayoutProjectBinding) :
        RecyclerView.ViewHolder(recyclerViewProjectBinding.root)

    /**
     * Runs on every bind, so every value below is recomputed whenever a row scrolls into view or
     * the list is refreshed.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ProjectsViewHolder, position: Int) {
        val project = projects[position]
        holder.recyclerViewProjectBinding.proj = project.proj

        val proj = project.proj
        val forms = project.forms
        /**
         * Counts only forms whose isActive is true. For example, forms flagged true, false, true
         * give "2".
         */
        var active = 0
        for (f in forms) {
            if (f.isActive)
                active++
        }
        if (proj.isProcessing) {
            holder.recyclerViewProjectBinding.progressBar.visibility = View.VISIBLE
        } else {
            holder.recyclerViewProjectBinding.progressBar.visibility = View.GONE
        }
        holder.recyclerViewProjectBinding.activeForms = active.toString()

        // Fetch the number of answers collected for this project before binding continues
        runBlocking {
            // runBlocking makes the bind wait for this call to return before moving on to the next
            // row field.
            val collected = viewModel.getCountAnsByUser(proj.id)
            holder.recyclerViewProjectBinding.dataCollected = collected.toString()
        }
        /**
         * Only the first survey area's geometry count is used; a project with no survey areas
         * shows "0".
         */
        holder.recyclerViewProjectBinding.assignedAreas =
            if (project.surArea.isNotEmpty()) project.surArea[0].geom.size.toString() else "0"

        /**
         * "own" is checked before "sup", so a role that contains both shows Owner. Any role that
         * matches neither shows Surveyor.
         */
        if (proj.role.contains("own")) {
            holder.recyclerViewProjectBinding.tvRole.text = "Owner"
        } else if (proj.role.contains("sup")) {
            holder.recyclerViewProjectBinding.tvRole.text = "Supervisor"
        } else {
            holder.recyclerViewProjectBinding.tvRole.text = "Surveyor"
        }

        holder.recyclerViewProjectBinding.root.setOnClickListener {
            listener.onItemClick(it, project)
        }

        holder.recyclerViewProjectBinding.ivMenu.setOnClickListener {
            val popupMenu = PopupMenu(LanrenexApplication.applicationContext(), it)
            popupMenu.inflate(R.menu.projects_menu)
            popupMenu.setOnMenuItemClickListener { item ->
                mListener.onItemClick(item, project)
                // Returning true marks the menu click as handled.
                true
            }
            popupMenu.show()
        }
    }

    fun updateList(newList: List<ProjWithAll>) {
        projects = newList
        // Every row is rebound, so the answer count is fetched again for each visible row.
        notifyDataSetChanged()
    }
}
