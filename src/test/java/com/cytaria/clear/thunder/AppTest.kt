package com.cytaria.clear.thunder

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cytaria.clear.thunder.stub.ApiStubServer
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Base of the Robolectric tests: the app starts per test; Koin and the API stand-in are stopped after it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private var server: ApiStubServer? = null

    init {
        // No test reaches the app's real host: without startServer() the API is a closed loopback port.
        System.setProperty("thunder.api.host", OFFLINE)
    }

    /** Starts the API stand-in on loopback and points getHost(NEW_URL) at it. */
    fun startServer(): ApiStubServer {
        val s = ApiStubServer().start()
        System.setProperty("thunder.api.host", s.baseUrl)
        server = s
        return s
    }

    @After
    fun stopAll() {
        stopKoin()
        server?.stop()
        System.setProperty("thunder.api.host", OFFLINE)
    }

    /** Advances the main looper's clock, running timers and animations due in that time. */
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits for work on other threads (network, worker threads), running the main looper meanwhile. */
    fun idleUntil(timeoutMs: Long = 10000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return true
            Thread.sleep(20)
        }
        return cond()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The activity that [from] started last, launched as the system would. */
    fun followStarted(from: Activity): Activity {
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(next.component!!.className) as Class<Activity>, next)
    }

    fun nextStartedClass(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        const val OFFLINE = "http://127.0.0.1:9/"
    }
}
