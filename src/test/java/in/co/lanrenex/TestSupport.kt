/*
 * Shared helpers for the Robolectric tests. ServerRule starts a fresh StubServer before each test
 * and reports Wi-Fi connectivity. waitFor advances the main looper in 50 ms steps against a
 * real-time deadline, and texts collects the visible text of a view tree. loginAndLoad and
 * runWorker build on these to drive a full log-in with its first data load, or a single
 * WorkManager worker, to completion.
 */
package `in`.co.lanrenex

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.stubs.StubServer
import `in`.co.lanrenex.ui.auth.LoginActivity
import `in`.co.lanrenex.ui.start.LoadingActivity
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The replacement server, fresh for each test, and a device on Wi-Fi. */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer().apply { start() }
        val cm = context().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        // The active network gets Wi-Fi transport, so code that checks connectivity sees the
        // device online.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Stops the server after every test, so no state carries over to the next one.
     */
    override fun after() = server.stop()
}

fun context(): Context = RuntimeEnvironment.getApplication()

/** A content uri of [file] from the app's FileProvider, as a picker or the camera hands one back. */
fun contentUri(file: java.io.File): android.net.Uri {
    // FileProvider keeps the cache root of the first app it served; each test has its own.
    androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    return androidx.core.content.FileProvider.getUriForFile(context(), "in.co.lanrenex.fileprovider", file)
}

/** Runs the main looper, its clock going on, until [done] holds, while the app's network and database work goes on. */
fun waitFor(seconds: Long = 20, done: () -> Boolean) {
    // A wall-clock deadline: looper time is simulated, so only real time can bound the real
    // network and database threads.
    val end = System.currentTimeMillis() + seconds * 1000
    while (true) {
        // Each round moves the simulated clock 50 ms and runs whatever falls due, then tests the
        // condition. The sleep gives background threads real time. With the default 20 seconds,
        // the loop gives up after at most about 400 rounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        // check throws IllegalStateException with "timed out", which fails the calling test.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(50)
    }
}

/** The texts a screen shows, in view order. */
fun texts(view: View): List<String> = when {
    // A hidden or gone view drops its whole subtree, so its children are never visited.
    view.visibility != View.VISIBLE -> emptyList()
    // EditText is a TextView, so typed input is listed too; null and blank texts are dropped.
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

/** Logs asha in on the login screen and hands back the LoadingActivity it starts, once its first load has ended. */
fun loginAndLoad(): LoadingActivity {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.etUsername).setText("asha.surveyor")
    login.findViewById<EditText>(R.id.etPassword).setText("Asha@1234")
    login.findViewById<View>(R.id.btnLogin).performClick()
    waitFor { shadowOf(login).peekNextStartedActivity() != null }
    val loading = Robolectric.buildActivity(LoadingActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
    val prefs = PreferenceProvider(context())
    // The load counts as ended only when the next screen has been requested, the last-fetch time
    // has moved off its preset value, and no fetch is still running.
    waitFor(60) { shadowOf(loading).peekNextStartedActivity() != null && prefs.getLastDataFetch() != 1626912000000L && !prefs.isFetching() }
    return loading
}

/**
 * Runs [worker] as WorkManager would: built through the HiltWorkerFactory that LanrenexApplication
 * hands WorkManager, then started, while the main looper turns.
 */
fun runWorker(worker: Class<out androidx.work.ListenableWorker>): androidx.work.ListenableWorker.Result {
    // The factory comes from the application's WorkManager configuration, so the worker gets the
    // same dependencies it would in the app.
    val factory = (context() as LanrenexApplication).workManagerConfiguration.workerFactory
    val executor = java.util.concurrent.Executors.newSingleThreadExecutor()
    // The progress and foreground updaters both complete at once with null, so a worker that
    // reports either never blocks.
    val params = androidx.work.WorkerParameters(
        java.util.UUID.randomUUID(), androidx.work.Data.EMPTY, emptyList(), androidx.work.WorkerParameters.RuntimeExtras(), 0,
        executor, androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(executor), factory,
        { _, _, _ -> androidx.work.impl.utils.futures.SettableFuture.create<Void>().apply { set(null) } },
        { _, _, _ -> androidx.work.impl.utils.futures.SettableFuture.create<Void>().apply { set(null) } }
    )
    val result = factory.createWorker(context(), worker.name, params)!!.startWork()
    waitFor(30) { result.isDone }
    // The executor is shut down only once the result is done, so get returns without blocking.
    executor.shutdown()
    return result.get()
}
