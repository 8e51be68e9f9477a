/*
 * Runs the app once against the stub server, prints the texts of the screen it reaches, and saves
 * a PNG of that screen. With no start.intent property it launches the launcher intent. Otherwise
 * it starts MainActivity with the shortcut extra, then follows to the activity MainActivity starts
 * and shows that one as well.
 */
package com.cytaria.clear.thunder

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.cytaria.clear.thunder.ui.MainActivity
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: runs the app in Robolectric against the API stand-in, prints what the
 * screen shows and writes target/screens/<activity>.png. With -Dstart.intent=clear|antivirus|charge|speed
 * it opens MainActivity with that shortcut extra, as the launcher does, and follows to the screen it starts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        val server = startServer()
        println("API stand-in at ${server.baseUrl}")
        val app = RuntimeEnvironment.getApplication()
        val shortcut = System.getProperty("start.intent").orEmpty()
        // The !! fails if the manifest declares no launcher activity.
        val intent = if (shortcut.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(app, MainActivity::class.java).setAction(Intent.ACTION_MAIN).putExtra("intent", shortcut)
        @Suppress("UNCHECKED_CAST")
        var activity: Activity = launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        idle(1000)
        show(activity)
        if (shortcut.isNotEmpty()) {
            activity = followStarted(activity)
            idle(1000)
            show(activity)
        }
    }

    private fun show(activity: Activity) {
        // Only a dialog that is still showing is printed and drawn.
        val dialog = latestDialog()?.takeIf { it.isShowing }
        println("Screen: ${activity.javaClass.name}")
        println("  texts: ${texts(activity.window.decorView)}")
        if (dialog != null) println("  dialog texts: ${texts(dialog.window!!.decorView)}")
        val bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        draw(activity.window.decorView, canvas, 720, 1280)
        if (dialog != null) {
            // Dims the screen picture under the dialog with a translucent black layer.
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            val d = dialog.window!!.decorView
            // The dialog is 620 px wide and at most 1200 px tall. An x offset of 50 centres it in
            // the 720 px width, and the y offset centres it vertically: a 400 px dialog starts at
            // (1280 - 400) / 2 = 440.
            d.measure(View.MeasureSpec.makeMeasureSpec(620, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
            d.layout(0, 0, 620, d.measuredHeight)
            canvas.save()
            canvas.translate(50f, ((1280 - d.measuredHeight) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        // The file is named by the activity's simple name, so a later run overwrites the same
        // picture.
        val out = File("target/screens/${activity.javaClass.simpleName}.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  picture: ${out.path}")
    }

    private fun draw(view: View, canvas: Canvas, w: Int, h: Int) {
        // Exact measure specs make the window fill the whole bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, w, h)
        view.draw(canvas)
    }
}
