package com.dorlatec.tanisma

import android.content.Context
import android.os.Looper
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.auth.request.RegisterRequest
import com.dorlatec.tanisma.tools.getUser
import com.dorlatec.tanisma.tools.saveAuth
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import java.io.File
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import kotlin.random.Random
import org.robolectric.Shadows.shadowOf

/** Starts the server stand-in (stubs/server) once per test JVM on a free port, and points Routes at it. */
object TestServer {

    /**
     * A URL already set as this property is used as is, and then no server is started.
     */
    val url: String = System.getProperty("tanisma.server") ?: start()

    private fun start(): String {
        val dir = File("stubs/server")
        // npm install runs only when node_modules is missing, so later runs start without it.
        if (!File(dir, "node_modules").isDirectory) {
            ProcessBuilder("npm", "install", "--no-audit", "--no-fund").directory(dir).inheritIO().start().waitFor()
        }
        // The probe socket is closed before node binds the port, so for a short moment another
        // process could take it.
        val port = ServerSocket(0).use { it.localPort }
        val process = ProcessBuilder("node", "server.js").directory(dir)
            .redirectErrorStream(true).redirectOutput(File.createTempFile("server", ".log"))
            .apply { environment()["PORT"] = "$port" }.start()
        // The node process is killed when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        // This tries to connect up to 200 times, 50 ms apart, for about 10 seconds.
        repeat(200) {
            try {
                Socket("127.0.0.1", port).close()
                return "http://127.0.0.1:$port".also { System.setProperty("tanisma.server", it) }
            } catch (e: IOException) {
                Thread.sleep(50)
            }
        }
        error("server stand-in did not start")
    }

    /** Runs the main looper, where Retrofit and the app post their callbacks, until [done] holds. */
    fun await(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // done is checked before the looper runs, so a condition that already holds returns at
        // once.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for [ms] of real time, for answers that must not change anything. */
    fun settle(ms: Long = 1000) {
        val end = System.currentTimeMillis() + ms
        // The timeout exceeds the wait by 5 seconds, so this ends on time rather than failing. For
        // example, ms = 1000 waits 1 s and only fails after 6 s.
        await(ms + 5000) { System.currentTimeMillis() > end }
    }

    /** Registers a new user (random phone) through the app's AuthViewModel and signs it in: saved auth and User.current. */
    fun registerUser(context: Context, name: String = "Deniz", password: String = "123456", gender: Int = 1): User {
        // Reading url starts the server before the view model is created.
        url
        var user: User? = null
        AuthViewModel().apply { setup(context) }.register(RegisterRequest().also {
            // The phone is a 5 followed by nine random digits (ten in all), so repeated runs
            // against the same server do not collide.
            it.name = name; it.phone = "5" + Random.nextLong(100_000_000, 999_999_999); it.password = password
            it.gender = gender
        }) { user = it }
        await { user != null }
        saveAuth(context, user!!)
        // User.current is read back from storage, so it matches what the app itself would load.
        User.current = getUser(context)
        return user!!
    }
}
