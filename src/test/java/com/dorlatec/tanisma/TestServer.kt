package com.dorlatec.tanisma

import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import org.robolectric.Shadows.shadowOf

/** Starts the server stand-in (stubs/server) once per test JVM on a free port, and points Routes at it. */
object TestServer {

    val url: String = System.getProperty("tanisma.server") ?: start()

    private fun start(): String {
        val dir = File("stubs/server")
        if (!File(dir, "node_modules").isDirectory) {
            ProcessBuilder("npm", "install", "--no-audit", "--no-fund").directory(dir).inheritIO().start().waitFor()
        }
        val port = ServerSocket(0).use { it.localPort }
        val process = ProcessBuilder("node", "server.js").directory(dir)
            .redirectErrorStream(true).redirectOutput(File.createTempFile("server", ".log"))
            .apply { environment()["PORT"] = "$port" }.start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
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
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
