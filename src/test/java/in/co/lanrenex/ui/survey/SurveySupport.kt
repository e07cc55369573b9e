/*
 * Shared steps for the survey tests: sign in and load, open a questionnaire from the no-map screen
 * or from a map feature, find the widgets of a questionnaire page, make a camera photo, go
 * offline, and query the app's database directly. Play services calls that cannot answer under
 * Robolectric are replaced by reflection. settingsChecked calls a private continuation by its
 * name, and locationFix feeds the activity's private locationCallback field. Renaming either
 * member in the activities therefore breaks these helpers at run time, not at compile time.
 */
package `in`.co.lanrenex.ui.survey

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import `in`.co.lanrenex.R
import `in`.co.lanrenex.contentUri
import `in`.co.lanrenex.context
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.loginAndLoad
import `in`.co.lanrenex.ui.survey.map.MapSurveyActivity
import `in`.co.lanrenex.ui.survey.map.WebAppInterface
import `in`.co.lanrenex.ui.survey.nomap.NoMapSurveyActivity
import `in`.co.lanrenex.waitFor
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Logs asha in through LoginActivity, then does the first load through LoadingActivity until HomeActivity opens. */
fun signInAndLoad(): PreferenceProvider {
    // Granting these up front lets the activities' permission checks pass without a prompt.
    shadowOf(context() as Application).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA
    )
    val loading = loginAndLoad()
    // Robolectric keeps one queue of started activities for the whole app. Emptying it here means
    // a test's later nextStartedActivityForResult returns what the survey screens start, not the
    // intents left over from sign-in.
    while (shadowOf(loading).nextStartedActivity != null) Unit
    while (shadowOf(loading).nextStartedActivityForResult != null) Unit
    return PreferenceProvider(context())
}

/**
 * Play services' location-settings check cannot answer under Robolectric; on a device its success
 * listener goes on to [next] (loadAns, loadWebView), which is called here as that listener would.
 */
fun settingsChecked(activity: Activity, next: String) {
    // getDeclaredMethod finds only a method with no parameters declared on the activity's own
    // class, not an inherited one; isAccessible lets a private one be called.
    activity.javaClass.getDeclaredMethod(next).apply { isAccessible = true }.invoke(activity)
}

/** Hands [activity]'s location callback a fix, as the fused location provider would. */
fun locationFix(activity: Activity, lat: Double, lng: Double) {
    // The field must be named locationCallback and be declared on the activity's own class, or
    // this lookup throws.
    val callback = activity.javaClass.getDeclaredField("locationCallback").apply { isAccessible = true }.get(activity) as LocationCallback
    callback.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = lat; longitude = lng; accuracy = 5f })))
}

/** Opens project 2's survey screen and taps the new-answer button; hands back the questionnaire intent it starts. */
fun newNoMapAnswer(prefs: PreferenceProvider): Intent {
    // This is set before the screen is built; it is why answers started here carry proj 2.
    prefs.setCurrProj(2)
    val survey = Robolectric.buildActivity(NoMapSurveyActivity::class.java).setup().get()
    // loadAns is called in place of the settings check's success listener, which never answers
    // here.
    settingsChecked(survey, "loadAns")
    waitFor { survey.findViewById<View>(R.id.fbFormBtn).isShown }
    survey.findViewById<View>(R.id.fbFormBtn).performClick()
    // The intent is returned without building the questionnaire, so each test decides when to set
    // it up.
    return shadowOf(survey).nextStartedActivityForResult.intent
}

/**
 * Opens project 1's map and taps building f-1002 as the page would, through the bridge; hands back
 * the map screen and the questionnaire intent it starts for that feature.
 */
fun openBuildingForm(): Pair<MapSurveyActivity, Intent> {
    val map = Robolectric.buildActivity(MapSurveyActivity::class.java).setup().get()
    settingsChecked(map, "loadWebView")
    val web = map.findViewById<WebView>(R.id.webView)
    // Once a URL has been loaded, the bridge must be registered as Android, or the cast below
    // fails on null.
    waitFor { shadowOf(web).lastLoadedUrl != null }
    (shadowOf(web).getJavascriptInterface("Android") as WebAppInterface)
        .openForm("11", "sag-101", "31", "f-1002", null, null, "77.4030,23.2514")
    return map to shadowOf(map).nextStartedActivityForResult.intent
}

/** The question views of a questionnaire page, shown as the pager shows them. */
fun page(q: Activity, i: Int): ViewGroup {
    val pager = q.findViewById<ViewPager2>(R.id.pager)
    // Passing false turns off smooth scrolling, so the pager moves at once instead of animating.
    pager.setCurrentItem(i, false)
    // ViewPager2 holds its pages in an internal RecyclerView at child 0.
    val rv = pager.getChildAt(0) as RecyclerView
    // A page's holder exists only once it has been bound, so the lookup waits for it.
    waitFor { rv.findViewHolderForAdapterPosition(i) != null }
    // Only the llQuesList container is returned, so views() sees the question widgets and not the
    // rest of the page.
    return rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.llQuesList)
}

/** The views of type [T] under [root], in view order. */
inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

/**
 * Depth first, parent before children, so list order follows layout order; the root itself is
 * included.
 */
fun allViews(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

/** A real JPEG under cacheDir/camera, as Camera hands back its photo: a content uri. */
fun cameraPhoto(): Uri {
    // mkdirs creates the camera folder if it is missing, and each call overwrites front.jpg.
    val file = File(File(context().cacheDir, "camera").apply { mkdirs() }, "front.jpg")
    file.outputStream().use {
        // A solid 64 by 48 image, 4:3, saved at JPEG quality 90.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 136, 229)) }
            .compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    return contentUri(file)
}

/** Takes the device off its network. */
fun offline() {
    val cm = context().getSystemService(ConnectivityManager::class.java)
    // Empty capabilities on the active network leave no internet capability, so the app sees
    // itself as offline.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
}

/**
 * Opens the Room database's file by its name in a second connection; callers close it through use.
 */
private fun db(flags: Int) = SQLiteDatabase.openDatabase(context().getDatabasePath("lanrenex_db").path, null, flags)

/** Rows of a query on the app's Room database, each column by name. */
fun rows(sql: String, vararg args: String): List<Map<String, String?>> = db(SQLiteDatabase.OPEN_READONLY).use { db ->
    db.rawQuery(sql, args).use { c ->
        generateSequence { if (c.moveToNext()) c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) } else null }.toList()
    }
}

/** Stores data in the app's Room database directly. */
fun execSql(sql: String) = db(SQLiteDatabase.OPEN_READWRITE).use { it.execSQL(sql) }
