/*
 * Runs a map survey screen: a WebView shows a local HTML map, gets live device location and
 * receives survey form answers. Start-up goes from requestPermission to the location settings
 * check and then to loadWebView. loadWebView starts location updates and, once the view model
 * reports the data as loaded, sets up the form button and loads the map. Location fixes are posted
 * to viewModel.loc, which the form button turns into a "lat::lng" string. Form results come back
 * through resultLauncher and update shapefile features or points without a shapefile, and the page
 * is told through evaluateJavascript.
 */
package `in`.co.lanrenex.ui.survey.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.text.Layout
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.R
import `in`.co.lanrenex.databinding.ActivityMapSurveyBinding
import `in`.co.lanrenex.other.DataState
import `in`.co.lanrenex.other.Utils
import `in`.co.lanrenex.other.hide
import `in`.co.lanrenex.other.show
import `in`.co.lanrenex.other.toDp
import java.util.Locale
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions callbacks so that permission results go to the location settings
 * check or to another request.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MapSurveyActivity : Hilt_MapSurveyActivity(), EasyPermissions.PermissionCallbacks {

    private lateinit var binding: ActivityMapSurveyBinding
    private val viewModel: MapSurveyViewModel by viewModels()
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    lateinit var client: FusedLocationProviderClient
    /**
     * Copied from the project on each emission. When true, the form button skips the in-area check
     * and passes a null sag.
     */
    private var offsite = false


    /**
     * Receives results of forms opened through viewModel.openForm, both from this screen and from
     * WebAppInterface, which is given this launcher. Results with any code other than RESULT_OK,
     * or with no data, are ignored.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            result.data?.let { data ->
                val formId = data.getIntExtra("form", -1)
                val sag = data.getStringExtra("sag")
                val shp = data.getIntExtra("shp", -1)
                val feat = data.getStringExtra("feat")
                val ans = data.getStringExtra("ans")
                val label = data.getStringExtra("label")
                val coord = data.getStringExtra("coord")
                val isNew = data.getBooleanExtra("isNew", true)

                // A positive shp with a non-blank feature id and sag means the answer belongs to
                // an existing feature. Its list is looked up by the key "shp::sag", for example
                // shp 3 and sag "A1" give "3::A1". Every feature whose "id" property equals feat
                // gets the answer, and the label too when one was returned.
                if (shp > 0 && !feat.isNullOrBlank() && !sag.isNullOrBlank()) {
                    viewModel.featList["$shp::$sag"]?.forEach {
                        if (it.getStringProperty("id") == feat) {
                            it.addStringProperty("ans", ans)
                            label?.let { l ->
                                it.addStringProperty("label", l)
                            }
                        }
                    }
                    // The page is only told when an answer exists. A null label reaches the page
                    // as the text null, because jsEscape calls toString on it.
                    ans?.let { a ->
                        binding.webView.evaluateJavascript(
                            "updateFeatAns('${jsEscape(a)}', '${jsEscape(label)}')",
                            null
                        )
                    }
                } else {
                    // When the "isNew" extra is absent it counts as true, so such results create a
                    // new point.
                    if (isNew) {
                        // The view model builds the coordinate payload. The page's
                        // createAnsWithoutShpPt draws it, tagged with the form id.
                        val featCoord =
                            viewModel.createAnsWithoutShpPoint(formId, sag, ans, coord, label)
                        binding.webView.evaluateJavascript(
                            "createAnsWithoutShpPt('${jsEscape(featCoord)}', '$formId')",
                            null
                        )
                    } else {
                        // An edited point without a shapefile is only updated in the view model.
                        // No JavaScript is run for it.
                        viewModel.updateAnsWithoutShpPoint(formId, sag, ans, label)
                    }
                }
            }
        }
    }

    /**
     * Receives the outcome of the enable-location dialog started by
     * displayLocationSettingsRequest. Only acceptance goes on to load the map. A refusal leaves
     * the screen without a map.
     */
    private val gpsResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadWebView()
        } else {
            Utils.toast("Please enable GPS to continue", true)
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map_survey)
        // The form button stays hidden and disabled until loadWebView sees a successful load with
        // at least one form that has no shapefile.
        binding.fbFormBtn.visibility = View.GONE
        binding.fbFormBtn.isEnabled = false

        client = LocationServices.getFusedLocationProviderClient(this)

        // Asks for a fix every 5 s, and no more often than every 3 s, at high accuracy. The same
        // request is also what the settings check in displayLocationSettingsRequest tests against.
        locationRequest = LocationRequest.create().apply {
            interval = 5000
            fastestInterval = 3000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        // Every location in a batch is posted. With postValue, only the last value posted before
        // the main thread runs is delivered, so loc ends up holding the newest fix.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                locationResult ?: return
                super.onLocationResult(locationResult)
                for (location in locationResult.locations) {
                    viewModel.loc.postValue(location)
                }
            }
        }

        // Starts the chain of permissions, then location settings, then loadWebView.
        requestPermission()


        // Closes the screen when the project is gone, exited, inactive or no longer shows a map.
        // offsite is updated before these checks.
        viewModel.proj.observe(this) {
            if (it == null) {
                Utils.toast("Admin has removed the project.")
                finish()
            } else {
                offsite = it.proj.offsite
                if (it.proj.exited) {
                    Utils.toast("Admin has removed the project.")
                    finish()
                } else if (!it.proj.isActive) {
                    Utils.toast("Project has been disabled temporarily.")
                    finish()
                } else if (!it.proj.showMap) {
                    Utils.toast("Project type has been changed.")
                    finish()
                }
            }
        }


        // Exposes WebAppInterface to the page as the JavaScript object "Android". It is given the
        // activity, the WebView, the view model and resultLauncher, so forms opened from the page
        // return their results to the launcher above.
        lifecycleScope.launch {
            binding.webView.apply {
                addJavascriptInterface(
                    WebAppInterface(
                        this@MapSurveyActivity, this@MapSurveyActivity, this,
                        viewModel, resultLauncher
                    ), "Android"
                )

                // Without a cache the map page is read again from assets on every load.
                // Geolocation and JavaScript are switched on for the map script.
                settings.apply {
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    setGeolocationEnabled(true)
                    javaScriptEnabled = true
                }

                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)

                // A plain WebViewClient keeps any navigation inside this WebView instead of
                // handing it to another app.
                webViewClient = object : WebViewClient() {}
            }
        }
    }

    // Escapes a value so it can be embedded in a single-quoted JavaScript string literal.
    private fun jsEscape(value: String?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

    /**
     * sag is null in offsite mode. coord is "lat::lng" or null. With exactly one form it opens
     * that form straight away. Otherwise the user picks one from a dialog.
     */
    private fun surFormBtnClick(sag: String?, coord: String?) {
        if (viewModel.formWithoutShp.size == 1) {
            viewModel.openForm(
                this@MapSurveyActivity, resultLauncher,
                viewModel.formWithoutShp.first().id.toString(), sag,
                null, null, null, null, coord
            )
        } else {
            // The dialog is shown first. Form buttons are then added to its llForms container,
            // which is already on screen.
            val dialogView = layoutInflater.inflate(R.layout.dialog_form_list, null)
            val title = SpannableString("Select a form for survey")
            title.setSpan(
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                0, title.length, 0
            )
            title.setSpan(RelativeSizeSpan(0.8f), 0, title.length, 0)
            val dialog = AlertDialog.Builder(this)
                .setTitle(title).setView(dialogView).create()
            dialog.show()

            val formLayout = dialogView.findViewById<LinearLayout>(R.id.llForms)
            val cancelView = dialogView.findViewById<TextView>(R.id.tvCancel)

            viewModel.formWithoutShp.forEach {
                val formBtn = Button(this)
                formBtn.width = ViewGroup.LayoutParams.MATCH_PARENT
                formBtn.text = it.name
                formBtn.textSize = 13f
                formBtn.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                formBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                formLayout.addView(formBtn)
                // layoutParams exist only after addView, and a LinearLayout parent gives them as
                // LinearLayout.LayoutParams. They are changed to add a 10 dp bottom margin and
                // then assigned back.
                val pm = formBtn.layoutParams as LinearLayout.LayoutParams
                pm.apply { bottomMargin = 10.toDp(this@MapSurveyActivity) }
                formBtn.layoutParams = pm

                // it here is the form of this loop pass, so each button opens its own form and
                // closes the dialog.
                formBtn.setOnClickListener { _ ->
                    dialog.dismiss()
                    viewModel.openForm(
                        this@MapSurveyActivity,
                        resultLauncher, it.id.toString(), sag,
                        null, null, null, null, coord
                    )
                }
            }

            cancelView.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    private fun loadWebView() {
        if (Utils.hasPermissions(this)) {
            // Stops unless fine or coarse location is granted. requestLocationUpdates needs one of
            // them, even after Utils.hasPermissions.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) return
            // Callbacks run on the main looper. onDestroy removes them.
            client.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )

            // The load-state observer is added only here, so the map does not load until
            // permissions and location settings have passed.
            viewModel.fetchLoaded.observe(this) { state ->
                when (state) {
                    is DataState.Success -> {

                        if (viewModel.formWithoutShp.isNotEmpty()) {
                            binding.fbFormBtn.visibility = View.VISIBLE
                            binding.fbFormBtn.isEnabled = true

                            binding.fbFormBtn.setOnClickListener {
                                // Offsite mode uses the last fix, or null when none has arrived
                                // yet, and does no survey area check.
                                if (offsite) {
                                    surFormBtnClick(
                                        null,
                                        viewModel.loc.value?.let { loc ->
                                            val lat = "%.5f".format(Locale.ROOT, loc.latitude)
                                            val lng = "%.5f".format(Locale.ROOT, loc.longitude)
                                            "$lat::$lng"
                                        }
                                    )
                                } else {
                                    // The page reports which survey area the user stands in. The
                                    // result is JSON-encoded, so "A1" arrives with its quotes and
                                    // a JavaScript null arrives as the text null.
                                    binding.webView.evaluateJavascript("isSurWithinSag()") { sag ->
                                        if (sag != "null") {
                                            val coord = viewModel.loc.value?.let { loc ->
                                                val lat = "%.5f".format(Locale.ROOT, loc.latitude)
                                                val lng = "%.5f".format(Locale.ROOT, loc.longitude)
                                                "$lat::$lng"
                                            }
                                            // A null coord means no location fix has been received
                                            // yet.
                                            if (coord != null) {
                                                surFormBtnClick(sag.replace("\"", ""), coord)
                                            } else {
                                                Utils.toast("Please enable GPS to continue", true)
                                            }
                                        } else {
                                            Utils.toast("You are not in the survey area.", true)
                                        }
                                    }
                                }
                            }
                        }

                        // Loaded only after the button is set up, and only on Success.
                        binding.webView.loadUrl("file:///android_asset/map.html")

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
    }

    /**
     * Asks for fine location and camera under request code 101. A denial comes back through
     * onPermissionsDenied, which asks again unless a permission was permanently denied.
     */
    private fun requestPermission() {
        if (Utils.hasPermissions(this)) {
            displayLocationSettingsRequest()
        } else {
            EasyPermissions.requestPermissions(
                this,
                "You need to accept all the permission to use this app.",
                101,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
            )
        }
    }


    /**
     * Stops the updates started in loadWebView before the activity goes away.
     */
    override fun onDestroy() {
        client.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    /**
     * Once a permission is permanently denied, only the app settings screen can grant it, so that
     * dialog is shown instead of asking again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        } else {
            requestPermission()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        displayLocationSettingsRequest()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Checks that the device's location settings meet locationRequest. setAlwaysShow asks Play
     * services to always show the enable dialog. On success the map loads.
     */
    private fun displayLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result = LocationServices.getSettingsClient(this)
            .checkLocationSettings(builder.build())
        result.addOnSuccessListener { loadWebView() }
        // Only resolvable failures start the enable dialog through gpsResultLauncher. Other
        // failures leave the screen without a map.
        result.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    val intentSenderRequest = IntentSenderRequest.Builder(exception.resolution)
                        .build()
                    gpsResultLauncher.launch(intentSenderRequest)
                } catch (ex: IntentSender.SendIntentException) {
                    // A failed dialog launch is only reported to Crashlytics. The screen stays
                    // without a map.
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        }
    }

}
