package com.melrovio

import android.graphics.Bitmap
import android.graphics.Canvas
import com.melrovio.testing.AppTest
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts the program: the launcher against the stub server; prints the first screen's texts and saves it as a PNG. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram : AppTest() {

    @Test
    fun startProgram() {
        start()
        val screen = followStarted()
        println("First screen: ${visibleFragment(screen)?.javaClass?.simpleName}\n" + texts(screen).joinToString("\n") { "  $it" })
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("user.dir"), "../../target/start-screen.png").canonicalFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
    }
}
