/*
 * Runs a survey screen with no map: it lists saved answers, lets the user search them and opens a
 * survey form with the latest GPS position attached. Startup is a chain: onCreate asks for
 * permissions, each grant leads to a location-settings check, and a passing check, or a GPS prompt
 * the user accepts, calls loadAns. loadAns starts location updates and begins observing the answer
 * list and fetch state. Location fixes go into viewModel.loc, and the form button reads that value
 * when tapped. The project observer closes the activity once the project is gone, exited, disabled
 * or switched to map mode.
 */
package `in`.co.lanrenex.ui.survey.nomap

import android.Manifest
import android.app.Activity
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.text.Layout
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.text.style.RelativeSizeSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.R
import `in`.co.lanrenex.data.db.entities.AnsDetailsCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.AnsWithValues
import `in`.co.lanrenex.databinding.ActivityNoMapSurveyBinding
import `in`.co.lanrenex.other.AnsClickListener
import `in`.co.lanrenex.other.DataState
import `in`.co.lanrenex.other.Utils
import `in`.co.lanrenex.other.hide
import `in`.co.lanrenex.other.show
import `in`.co.lanrenex.other.toDp
import java.util.Locale
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Handles answer clicks, permission callbacks from EasyPermissions and search-box typing, all
 * through the interfaces implemented here.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class NoMapSurveyActivity : Hilt_NoMapSurveyActivity(), AnsClickListener, EasyPermissions.PermissionCallbacks,
    SearchView.OnQueryTextListener {

    private val viewModel: NoMapSurveyViewModel by viewModels()

    private lateinit var binding: ActivityNoMapSurveyBinding
    /**
     * Stays null until the first non-null answer list arrives, so searching before then filters
     * nothing.
     */
    private var mAdapter: AnswersAdapter? = null

    /**
     * Passed to viewModel.openForm for every form launch; the form's result is not used
     * afterwards.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            result.data?.let {}
        }
    }

    //    Location part
    lateinit var client: FusedLocationProviderClient
    /**
     * Set in onCreate before requestPermission runs, because the settings check and loadAns both
     * read these.
     */
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_no_map_survey)
        setSupportActionBar(findViewById(R.id.incToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        client = LocationServices.getFusedLocationProviderClient(this)
        locationRequest = LocationRequest.create().apply {
            // Asks for a fix every 5 seconds, and accepts fixes from other requesters as often as
            // every 3 seconds.
            interval = 5000
            fastestInterval = 3000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // The result parameter is nullable in this signature, so a null result is ignored.
                locationResult ?: return
                super.onLocationResult(locationResult)
                for (location in locationResult.locations) {
                    // postValue keeps only the newest value pending for the main thread, so
                    // viewModel.loc ends up holding the latest fix from a batch.
                    viewModel.loc.postValue(location)
                }
            }
        }
        requestPermission()
        viewModel.proj.observe(this) {
            // The title is set before the checks below, which may finish the activity.
            supportActionBar?.title = it?.proj?.name
            when {
                it == null -> {
                    // Any one of these project states ends the screen, and the toast explains why.
                    Utils.toast("Admin has removed the project.")
                    finish()
                }
                it.proj.exited -> {
                    Utils.toast("Admin has removed the project.")
                    finish()
                }
                !it.proj.isActive -> {
                    Utils.toast("Project has been disabled temporarily.")
                    finish()
                }
                it.proj.showMap -> {
                    Utils.toast("Project type has been changed.")
                    finish()
                }
            }
        }
    }

//    =============================================================================================
//    Search View start

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow behaves like the system back button.
                super.onBackPressed()

                true
            }
            R.id.search -> {
                val searchView = item.actionView as SearchView
                // The search listener is attached only when the search item is selected, so typing
                // filters the list only after that.
                searchView.setOnQueryTextListener(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }


    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the SearchView's default behaviour; filtering
        // happens as the user types.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // The query is lowercased once, and each match below compares it with lowercased text; an
        // empty query is contained in any string, so it keeps every answer.
        val searchText = newText?.lowercase().toString()
        val filteredList = ArrayList<AnsWithValues>()
        viewModel.ansList.value?.forEach {
            // Each answer starts with no remark and no form name, so none carries over.
            var remark = ""
            var formName = ""
            try {
                // A formList entry holds the remark's question id at index 0 and the form name at
                // index 1, going by how it is read here.
                val form = viewModel.formList[it.answer.form]
                if (form != null) {
                    formName = form[1]
                    it.ansVal.forEach { field ->
                        if (field.ques.toString() == form[0])
                            // If several fields match the question id, the last one with a
                            // non-null value becomes the remark.
                            field.value?.let { value -> remark = value }
                    }
                }
            } catch (e: Exception) {
                // incomplete form data: match on the remaining fields
            }
            // An answer is added at most once: the first test that passes, in the order remark,
            // created date, form name, id, adds it. For example, the query "2023" matches any
            // answer whose formatted createdOn contains it.
            if (remark.lowercase().contains(searchText)) {
                filteredList.add(it)
            } else if (Utils.longToDate(it.answer.createdOn).lowercase().contains(searchText)) {
                filteredList.add(it)
            } else if (formName.lowercase().contains(searchText)) {
                filteredList.add(it)
            } else if (it.answer.id.contains(searchText)) {
                filteredList.add(it)
            }
        }
        // Replaces the adapter's rows, while viewModel.ansList keeps the full list for the next
        // query.
        mAdapter?.updateList(filteredList)
        return true
    }

//    Search View End
//    =============================================================================================

    override fun onItemClick(view: View, ans: AnsDetailsCacheEntity) {
        // Opens the answer's form with the answer id, and passes no location.
        viewModel.openForm(this, resultLauncher, ans.form.toString(), null, null, null, ans.id, null, null)
    }

    private fun surFormBtnClick(loc: String?) {
        // With exactly one form, it opens directly with no picker dialog.
        if (viewModel.forms.size == 1) {
            viewModel.openForm(this, resultLauncher, viewModel.forms.first().id.toString(), null, null, null, null, null, loc)
        } else {
            val view = layoutInflater.inflate(R.layout.dialog_form_list, null)
            // The dialog title is centred and drawn at 0.8 of the normal text size.
            val centeredText = SpannableString("Select a form for survey")
            centeredText.setSpan(
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, centeredText.length, 0)
            centeredText.setSpan(
                RelativeSizeSpan(0.8f), 0, centeredText.length, 0)
            val dialog = AlertDialog.Builder(this)
                .setTitle(centeredText)
                .setView(view)
                .create()
            // The dialog is shown before the buttons are added, and they show up as soon as
            // llForms is filled.
            dialog.show()
            val llForms = view.findViewById<LinearLayout>(R.id.llForms)
            val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
            for (form in viewModel.forms) {
                val btn = Button(this)
                btn.width = ViewGroup.LayoutParams.MATCH_PARENT
                btn.text = form.name
                btn.textSize = 13f
                btn.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                btn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                llForms.addView(btn)
                // Once the button is added to the LinearLayout, its layoutParams are
                // LinearLayout.LayoutParams, so this cast holds and the bottom margin can be set.
                val lParams = btn.layoutParams as LinearLayout.LayoutParams
                lParams.bottomMargin = 10.toDp(this)
                btn.layoutParams = lParams
                btn.setOnClickListener {
                    // The dialog closes before the form opens, so it doesn't stay behind the form
                    // screen.
                    dialog.dismiss()
                    viewModel.openForm(this, resultLauncher, form.id.toString(), null, null, null, null, null, loc)
                }
            }
            tvCancel.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    /**
     * Registered as a field so it exists before the activity starts, as registerForActivityResult
     * requires.
     */
    private val gpsResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // Only when the user accepts the GPS prompt does the answer list begin loading; if
                // they decline, a toast appears and nothing loads.
                loadAns()
            }
            else -> {
                Utils.toast("Please enable GPS to continue", true)
            }
        }
    }

    private fun loadAns() {
        if (Utils.hasPermissions(this)) {
            // If neither fine nor coarse location is granted, this returns before the observers
            // below are registered, so the list stays empty.
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            // Updates are delivered on the main looper and stopped in onDestroy.
            client.requestLocationUpdates(locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
//        Here asked for answer
        viewModel.ansList.observe(this) {
            it ?: return@observe
            // Each emission builds a new adapter from the full list, which also clears any search
            // filter in place.
            binding.rvAnsList.layoutManager = LinearLayoutManager(this)
            mAdapter = AnswersAdapter(it, viewModel.formList, this)
            binding.rvAnsList.adapter = mAdapter
            if (it.isNotEmpty()) {
                binding.tvNoData.visibility = View.GONE
            } else {
                binding.tvNoData.visibility = View.VISIBLE
            }
        }
        viewModel.fetchLoaded.observe(this) { state ->
            when (state) {
                is DataState.Success -> {
                    // The form button appears only after a successful fetch that returned at least
                    // one form.
                    if (viewModel.forms.isNotEmpty()) {
                        binding.fbFormBtn.visibility = View.VISIBLE
                        binding.fbFormBtn.isEnabled = true
                        binding.fbFormBtn.setOnClickListener {
                            // Reads the position at tap time. For example, latitude 12.3456789 and
                            // longitude 77.1 give "12.34568::77.10000"; Locale.ROOT keeps the dot
                            // as the decimal separator. With no fix yet, loc is null.
                            val loc = viewModel.loc.value?.let { l ->
                                val lat = String.format(Locale.ROOT, "%.5f", l.latitude)
                                val lng = String.format(Locale.ROOT, "%.5f", l.longitude)
                                "$lat::$lng"
                            }
                            surFormBtnClick(loc)
                        }
                    }
                    binding.progressBar.hide(this)
                }
                is DataState.Loading -> {
                    binding.progressBar.show(this)
                }
                is DataState.Error -> {
                    binding.progressBar.hide(this)
                    Utils.toast(state.error, true)
                }
            }
        }
    }

//    =================================================================================================
//    Permission part
//    =================================================================================================

    private fun requestPermission() {
        // With permissions already held, it skips the request and checks location settings
        // straight away.
        if (Utils.hasPermissions(this)) {
            displayLocationSettingsRequest()
        } else {
            // Request code 101 comes back through onRequestPermissionsResult; camera permission is
            // requested together with fine location.
            EasyPermissions.requestPermissions(
                this,
                "You need to accept all the permission to use this app.",
                101, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
            )
        }
    }

    override fun onDestroy() {
        // Stops the location callback so it no longer posts fixes after the activity is gone.
        client.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A permanent denial sends the user to app settings; any other denial asks again, so the
        // screen keeps asking until access is granted.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            AppSettingsDialog.Builder(this).build().show()
        else requestPermission()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        displayLocationSettingsRequest()
    }

    private fun displayLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // setAlwaysShow(true) asks Play services to always show the enable-location dialog when
        // settings need changing.
        builder.setAlwaysShow(true)
        val client: SettingsClient = LocationServices.getSettingsClient(this)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        // Settings already good enough for locationRequest go straight to loading.
        task.addOnSuccessListener {
            loadAns()
        }
        task.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                try {
                    val intentSenderRequest = IntentSenderRequest.Builder(e.resolution).build()
                    gpsResultLauncher.launch(intentSenderRequest)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // A failed launch of the resolution prompt is recorded in Crashlytics and not
                    // shown to the user.
                    FirebaseCrashlytics.getInstance().recordException(sendEx)
                }
            }
        }
    }
}
