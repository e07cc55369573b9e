/*
 * Lets the user pick one point on a hybrid Google map and hands its coordinates back to the
 * activity that started it. The map loads asynchronously. Once it is ready, a permission check
 * runs, and when it passes, load() draws any starting point and wires tap and drag handlers that
 * keep currMark on the single marker shown. Permission answers go through EasyPermissions, which
 * calls back into the granted or denied handler. The confirm button returns currMark, while back
 * returns an empty result.
 */
package `in`.co.lanrenex.ui.survey.questionnaire.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import `in`.co.lanrenex.R
import `in`.co.lanrenex.other.Utils
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class MapsActivity : AppCompatActivity(), OnMapReadyCallback, EasyPermissions.PermissionCallbacks {

    private lateinit var mMap: GoogleMap
    /**
     * This is the point to return. It stays null until a valid starting point is parsed, the map
     * is tapped or the marker is dragged, and while it is null the confirm button only shows a
     * toast.
     */
    private var currMark: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        findViewById<FloatingActionButton>(R.id.ok).setOnClickListener {
            val mark = currMark
            if (mark == null) {
                Utils.toast("Please select a location on the map")
            } else {
                val intent = Intent()
                // Coordinates go back as Double extras, whereas load() reads the starting point as
                // String extras.
                intent.putExtra("lat", mark.latitude)
                intent.putExtra("lng", mark.longitude)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back also reports RESULT_OK but adds no extras, so a caller tells a cancel from a pick
        // only by the missing "lat" and "lng".
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        requestPermission()
    }

    /**
     * Both callers run load() only after a permission check passes, which is why the location lint
     * warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    private fun load() {
        mMap.isMyLocationEnabled = true
        mMap.mapType = GoogleMap.MAP_TYPE_HYBRID

        val dLat = intent.getStringExtra("lat")
        val dLng = intent.getStringExtra("lng")

        if (dLat != null && dLng != null) {
            try {
                val latLng = LatLng(dLat.toDouble(), dLng.toDouble())
                currMark = latLng
                mMap.addMarker(MarkerOptions().position(latLng).draggable(true))
                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            } catch (ignored: Exception) {
            }
        }

        // Each tap clears every marker, the starting one included, so only one marker and one
        // chosen point exist at a time.
        mMap.setOnMapClickListener { latLng ->
            mMap.clear()
            currMark = latLng
            mMap.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .draggable(true)
            )
        }
        // A dragged marker is the point now shown, so it becomes the chosen one.
        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {}
            override fun onMarkerDrag(marker: Marker) {}
            override fun onMarkerDragEnd(marker: Marker) { currMark = marker.position }
        })
    }

    private fun requestPermission() {
        if (Utils.hasPermissions(this)) {
            load()
        } else {
            // All four permissions are asked for at once under request code 101, and the answer
            // comes back through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(
                this,
                "You need to accept all the permission to use this app.",
                101,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A permanent denial opens app settings, while any other denial asks again, so the request
        // repeats until permission is granted or permanently refused.
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this, perms
            )
        ) {
            AppSettingsDialog.Builder(this).build().show()
        } else {
            requestPermission()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Some of the asked permissions may be granted without location; the map needs it.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) load()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwarding the result here is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }
}
