package com.ixmevio.guide

import android.view.ViewGroup
import com.ixmevio.guide.utils.SettingEasyApk
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.ServerSocket
import java.net.Socket

/**
 * The app's start here, where Robolectric is its host: serves stubs/server with python3's
 * http.server on this machine, launches the app as Android would, lets it reach the main screen
 * and prints what that screen shows. The README's start command runs it; the tests don't.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample : AppHost() {
    private lateinit var server: Process

    @Before
    override fun startServer() {
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "-m", "http.server", "$port", "--bind", "127.0.0.1", "--directory", "stubs/server")
            .redirectErrorStream(true).redirectOutput(File("target/http-server.log")).start()
        SettingEasyApk.BASE_URL = "http://127.0.0.1:$port"
        waitFor { runCatching { Socket("127.0.0.1", port).close() }.isSuccess }
        startProcess()
    }

    @Test
    fun start() {
        val main = launchMainScreen()
        for ((name, id) in listOf("top" to R.id.topBanner, "bottom" to R.id.bottomBanner)) {
            main.findViewById<ViewGroup>(id)!!.takeIf { it.childCount > 0 }?.let { println("Banner at the $name: ${label(it)}") }
        }
        rows(main).forEachIndexed { index, row -> println("Row ${index + 1}: ${label(row)}") }
    }

    @After
    override fun closeApp() {
        super.closeApp()
        server.destroy()
    }
}
