package com.ixmevio.guide

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixmevio.guide.utils.SettingEasyApk
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

const val CONFIG_PATH = "/config/com.ixmevio.guide.json"
const val GUIDE_PATH = "/guide/com.ixmevio.guide.json"

/**
 * Does the host's part for the tests: serves stubs/server on this machine (a path of [responses]
 * answers in place of its file), creates the manifest's startup provider as Android would, and
 * launches the activities that the app starts.
 */
open class AppHost {
    val responses = mutableMapOf<String, Pair<Int, String>>()
    val requested = mutableListOf<String>()
    val controllers = mutableListOf<ActivityController<out Activity>>()
    private var server: HttpServer? = null

    @Before
    open fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                synchronized(requested) { requested += path }
                val file = File("stubs/server$path")
                val (status, body) = responses[path]
                    ?: if (file.isFile) 200 to file.readText() else 404 to "Not found"
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        SettingEasyApk.BASE_URL = "http://127.0.0.1:${server!!.address.port}"
        startProcess()
    }

    /**
     * Creates the manifest's startup provider, as Android does when the app's process starts. The
     * tests share one JVM, so the startup library's state of an earlier test's process goes first.
     */
    fun startProcess() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** The stub file at path with the given fields changed, as the server would answer it. */
    fun stubWith(path: String, vararg fields: Pair<String, Any?>): String {
        val json = Gson().fromJson(File("stubs/server$path").readText(), JsonObject::class.java)
        fields.forEach { (name, value) -> json.add(name, Gson().toJsonTree(value)) }
        return json.toString()
    }

    /** Starts the launcher activity that the manifest names, as Android would. */
    fun launchApp(): Activity {
        val context = RuntimeEnvironment.getApplication()
        return start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()
    }

    /** Starts the activity that [activity] asked for, once it has. */
    fun follow(activity: Activity): Activity {
        var next: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return start(next!!)
    }

    /** Launches the app and follows it to the main screen, its list loaded. */
    fun launchMainScreen(): Activity = follow(launchApp()).also { main ->
        waitFor { main.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0 }
    }

    /** Waits until the server has answered path and the app has taken the answer. */
    fun waitForAnswer(path: String) {
        waitFor { synchronized(requested) { path in requested } }
        Thread.sleep(300)
        idle()
    }

    /** Each row of the main screen's list, bound as the list binds it. */
    fun rows(main: Activity): List<View> {
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list!!, adapter.getItemViewType(position))
                .also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    /** A row's title, or the label of the ad placeholder in it. */
    fun label(row: View): String =
        (row.findViewById<TextView>(R.id.tvTitle) ?: ((row as ViewGroup).getChildAt(0) as TextView)).text.toString()

    fun waitFor(condition: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while (!condition()) {
            check(System.nanoTime() < end) { "timed out" }
            Thread.sleep(10)
            idle()
        }
    }

    fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** Closes the activities that the test opened, so that the app next comes to the foreground anew. */
    fun closeActivities() {
        controllers.reversed().forEach { it.close() }
        controllers.clear()
        idle(Duration.ofSeconds(1))
    }

    @After
    open fun closeApp() {
        closeActivities()
        stopKoin()
        server?.stop(0)
    }
}
