/*
 * Shows the user's projects in a swipe-to-refresh list and sends taps on them to survey screens or
 * to sync, upload and exit actions. onViewCreated observes three LiveData streams from the
 * activity-scoped HomeViewModel. The project list rebuilds the adapter and the empty-state text,
 * while the fetch-all and exit results drive the refresh spinner and toasts. The spinner's
 * refreshing flag and prefs.isFetching() together act as a busy signal that the tap handlers check
 * before starting network work. Search filters the last full list received and hands the matches
 * to the current adapter.
 */
package `in`.co.lanrenex.ui.home.projects

import android.content.Intent
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.R
import `in`.co.lanrenex.data.db.entities.relations.ProjWithAll
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.databinding.FragmentProjectsBinding
import `in`.co.lanrenex.other.DataState
import `in`.co.lanrenex.other.ProjClickListener
import `in`.co.lanrenex.other.ProjMenuClickListener
import `in`.co.lanrenex.other.Utils.toast
import `in`.co.lanrenex.ui.home.HomeViewModel
import `in`.co.lanrenex.ui.survey.map.MapSurveyActivity
import `in`.co.lanrenex.ui.survey.nomap.NoMapSurveyActivity
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ProjectsFragment : Hilt_ProjectsFragment(), ProjClickListener, ProjMenuClickListener, SearchView.OnQueryTextListener {

    private var _binding: FragmentProjectsBinding? = null
    /**
     * Non-null view of the binding. It throws if used before onCreateView or after onDestroyView.
     */
    private val b get() = _binding!!
    /**
     * activityViewModels gives every fragment of the host activity the same HomeViewModel
     * instance.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    private var mAdapter: ProjectsAdapter? = null
    /**
     * Holds the last unfiltered list from viewModel.projects. Search always filters this copy, so
     * shortening the query brings back projects hidden by a longer one.
     */
    private var projList = emptyList<ProjWithAll>()
    @Inject lateinit var prefs: PreferenceProvider

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        _binding = FragmentProjectsBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is never called and the search item does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = resources.getString(R.string.title_projects)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so b is
        // not reached while _binding is null.
        viewModel.projects.observe(viewLifecycleOwner) { projects ->
            if (projects != null) {
                projList = projects
                b.rvProjList.layoutManager = LinearLayoutManager(requireContext())
                // Each emission replaces the adapter with the full list. Any active search filter
                // stops showing until the query text changes again.
                mAdapter = ProjectsAdapter(viewModel, projects, this@ProjectsFragment, this@ProjectsFragment)
                b.rvProjList.adapter = mAdapter
                if (projList.isNotEmpty()) {
                    b.tvNoProj.visibility = View.GONE
                } else {
                    b.tvNoProj.visibility = View.VISIBLE
                }
            }
        }
        // Only Loading shows the spinner. Success, Error and any other state hide it, and Error
        // also shows a toast.
        viewModel.fetchAll.observe(viewLifecycleOwner) { task ->
            when (task) {
                is DataState.Success -> {
                    b.srlProj.isRefreshing = false
                }
                is DataState.Error -> {
                    toast(task.error, true, false)
                    b.srlProj.isRefreshing = false
                }
                is DataState.Loading -> {
                    b.srlProj.isRefreshing = true
                }
                else -> {
                    b.srlProj.isRefreshing = false
                }
            }
        }
        // Unlike fetchAll, an Error here only shows a toast and leaves the spinner as it is.
        viewModel.exitProj.observe(viewLifecycleOwner) { task ->
            when (task) {
                is DataState.Success -> {
                    b.srlProj.isRefreshing = false
                    toast(task.msg, false, true)
                }
                is DataState.Error -> {
                    toast(task.error, true, false)
                }
                is DataState.Loading -> {
                    // refresh state is left unchanged while loading
                }
                else -> {
                    b.srlProj.isRefreshing = false
                }
            }
        }
        b.srlProj.setOnRefreshListener {
            // The swipe gesture turns the spinner on by itself. It is cleared first and set again
            // only when a fetch really starts, so a refused refresh does not leave it spinning.
            b.srlProj.isRefreshing = false
            if (prefs.isFetching()) {
                toast("Please wait while projects are being fetched")
            } else {
                b.srlProj.isRefreshing = true
                toast("Fetching all projects will take some time.")
                // Once started, the spinner is turned off by the fetchAll observer when the result
                // arrives.
                viewModel.apiFetchAll(prefs.getLastDataFetch())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu,inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.search -> {
                val searchView = item.actionView as SearchView
                // The query listener is attached only when the search item is selected, so typing
                // has no effect before that.
                searchView.setOnQueryTextListener(this)
                true
            }
           else -> {
                return super.onOptionsItemSelected(item)
           }
        }
    }

    /**
     * The name and the localized status text are compared in lowercase, while role is matched as
     * stored against the lowercased query. An empty query matches every project because
     * contains("") is true. For example, "ROAD" becomes "road" and matches a project named "Road
     * Survey".
     */
    override fun onQueryTextChange(newText: String): Boolean {
        val filterText = newText.lowercase(Locale.ROOT)
        val projFilterList = ArrayList<ProjWithAll>()
        for (proj in projList) {
            var status = resources.getText(R.string.active).toString()
            if (!proj.proj.isActive) {
                status = resources.getText(R.string.not_active).toString()
            }
            if (proj.proj.name.lowercase(Locale.ROOT).contains(filterText)
                    || proj.proj.role.contains(filterText)
                    || status.lowercase(Locale.ROOT).contains(filterText)) {
                projFilterList.add(proj)
            }
        }
        // Before the first list arrives mAdapter is null, and the filtered list is dropped.
        mAdapter?.updateList(projFilterList)
        return true
    }
    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false leaves submit handling to SearchView's default behaviour.
        return false
    }

    override fun onItemClick(view: View, proj: ProjWithAll) {
        // Only taps on the card view itself open a project. Checks run in order: busy, expired
        // plan, inactive, then map or no-map survey.
        if (view.id == R.id.cvProj) {
            if (!b.srlProj.isRefreshing && !prefs.isFetching()) {
                // A project is blocked when its owner appears in the expired-recharge collection
                // kept in prefs.
                if (proj.proj.owner in prefs.getRechargeExpired()) {
                    toast("Plan for this project has expired. Please contact the project admin", true)
                } else if (!proj.proj.isActive) {
                    toast("Project has been temporarily disabled.", true)
                } else if (proj.proj.showMap) {
                    // A map survey needs the first survey area's geom to be non-empty. When
                    // surArea is empty, firstOrNull gives null, so that counts as unassigned.
                    if (proj.surArea.firstOrNull()?.geom.isNullOrEmpty()) {
                        toast("No Survey Area Assigned. Please ask admin to assign a survey area", true)
                    } else {
                        val intent = Intent(requireContext(), MapSurveyActivity::class.java)
                        // The current project id is stored before the activity starts, so it is in
                        // place when the activity starts.
                        prefs.setCurrProj(proj.proj.id)
                        startActivity(intent)
                    }
                } else {
                    val intent = Intent(requireContext(), NoMapSurveyActivity::class.java)
                    prefs.setCurrProj(proj.proj.id)
                    startActivity(intent)
                }
            } else {
                toast("Please wait while projects are being fetched")
            }

        }
    }

    override fun onItemClick(menuItem: MenuItem, proj: ProjWithAll) {
        when (menuItem.itemId) {

            R.id.sync -> {
                // Sync and upload are also refused while this project's isProcessing flag is set,
                // not only during a global fetch.
                if (!proj.proj.isProcessing && !b.srlProj.isRefreshing && !prefs.isFetching()) {
                    // A one-element list syncs just this project through the list-based fetch.
                    viewModel.apiFetchByList(listOf(proj.proj.id))
                } else {
                    toast("Please wait while projects are being fetched")
                }
            }

            R.id.upload_data -> {
                if (!proj.proj.isProcessing && !b.srlProj.isRefreshing && !prefs.isFetching()) {
                    toast("Starting data uploading")
                    viewModel.apiUploadProj(proj)
                } else {
                    toast("Please wait while projects are being fetched")
                }
            }

            R.id.exit -> {
                val projEntity = proj.proj

                // Exit checks only the spinner, not prefs.isFetching() or isProcessing.
                if (b.srlProj.isRefreshing) {
                    toast("Please wait while projects are being fetched")
                }
                else if (projEntity.role.contains("own") || projEntity.role.contains("sup")) {
                    toast("Admin and supervisors cannot be removed")
                }
                else {
                    // The view is inflated with a null parent because AlertDialog supplies its own
                    // container.
                    val dialogView = layoutInflater.inflate(R.layout.dialog_text, null)
                    val title = SpannableString("Exit project")
                    val msg = dialogView.findViewById<TextView>(R.id.tvText)
                    val select = dialogView.findViewById<TextView>(R.id.tvSelect)
                    val cancel = dialogView.findViewById<TextView>(R.id.tvCancel)
                    msg.text = "Click exit to remove the project."
                    select.text = "Exit"
                    // The span covers the whole title so that it is centred.
                    title.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, title.length, 0)
                    val alertDialog = AlertDialog.Builder(requireContext())
                            .setTitle(title)
                            .setView(dialogView)
                            .create()
                    alertDialog.show()
                    // The exit request is sent, then the dialog closes. The result arrives later
                    // through the exitProj observer.
                    select.setOnClickListener {
                            viewModel.apiExitProj(proj.proj.id)
                        alertDialog.dismiss()
                    }
                    cancel.setOnClickListener { alertDialog.dismiss() }
                }
            }
        }
    }
}
