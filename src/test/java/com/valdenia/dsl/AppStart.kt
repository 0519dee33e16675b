package com.valdenia.dsl

import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.presentation.splash.SplashFragment
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.stub.DslStubServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Paths

/**
 * The start command (README): starts the server stand-in, then the app from its launcher as
 * Android does, lets it run, prints the texts of the screen it reaches and writes a screenshot of
 * it to target/screenshots/start.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val server = DslStubServer.start(Paths.get("stubs/server/data/seed.json"))
        System.setProperty("dsl.server", server.baseUrl())
        try {
            AppDriver.launchFromLauncher().use { scenario ->
                scenario.onActivity { activity ->
                    // The start is over once the splash screen has handed on or an alert shows.
                    AppDriver.settle(20_000) {
                        val shown = (activity as AppCompatActivity).supportFragmentManager.primaryNavigationFragment
                            ?.childFragmentManager?.primaryNavigationFragment
                        AppDriver.shownDialog() != null || (shown != null && shown !is SplashFragment)
                    }
                    val texts = AppDriver.visibleTexts(activity)
                    println("screen reached: ${activity.javaClass.simpleName}")
                    texts.forEach { println("  | $it") }
                    val png = AppDriver.screenshot(activity, File("target/screenshots/start.png"))
                    println("screenshot: ${png.absolutePath}")
                    assertTrue(texts.isNotEmpty())
                }
            }
        } finally {
            System.clearProperty("dsl.server")
            server.stop()
        }
    }
}
