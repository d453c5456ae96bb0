/*
 * Runs one model through the native bridge in the order a view drives it: preload, start, surface
 * created, surface changed, then two draw frames, before the instance is released. A temporary
 * folder holding a minimal model3.json serves as the model, and its path is the id passed to every
 * native call and echoed back to the registered callback.
 */
package com.prinovio.loki.core.graphics.live2d

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The character view starts a model through the natives and waits for OnModelLoaded to reach its callback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JniBridgeJavaTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun aStartedModelReportsLoadedToItsCallback() {
        val model = folder.newFolder("hero")
        model.resolve("hero.model3.json").writeText("""{"Version":3,"FileReferences":{"Motions":{}}}""")
        val id = model.path
        val loaded = mutableListOf<String>()
        JniBridgeJava.registerNativeCallback(id, object : NativeCallback {
            override fun onModelLoaded(uniqueId: String) { loaded += uniqueId }
            override fun onFinishedMotion(uniqueId: String, motionId: String) {}
        })
        JniBridgeJava.nativePreLoadAssets(id)
        JniBridgeJava.nativeOnStart(id, false)
        JniBridgeJava.nativeOnSurfaceCreated(id)
        JniBridgeJava.nativeOnSurfaceChanged(id, 100, 200)
        JniBridgeJava.nativeOnDrawFrame(id)
        // The second frame shows that the load is reported once, not on every frame, since only
        // one id is expected.
        JniBridgeJava.nativeOnDrawFrame(id)
        assertEquals(listOf(id), loaded)
        JniBridgeJava.nativeReleaseInstance(id)
    }
}
