/*
 * Checks ImageCrop, the dialog that takes a picture's file path and gives its callback a cropped
 * Bitmap. The picture is 30 by 10 in three 10-pixel columns of red, green and blue, written to the
 * cache as PNG. Pressing crop must give a 10 by 10 bitmap with green corners, which holds only if
 * the square comes from the middle column. A second dialog is then shown and the activity
 * recreated, which must leave no ImageCrop fragment. Native graphics mode lets setPixel, PNG
 * encoding and getPixel work on real pixel data.
 */
package com.app.zestlog.ui.popup

import android.graphics.Bitmap
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import com.app.zestlog.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.File

/** ProfileEdit's avatar: the picked picture comes back as its centred square. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCropTest {

    @Test
    fun cropGivesTheCentredSquare() {
        // 30 x 10: red, then a green middle third, then blue
        val picture = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888)
        for (x in 0 until 30) for (y in 0 until 10)
            picture.setPixel(x, y, if (x < 10) Color.RED else if (x < 20) Color.GREEN else Color.BLUE)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        // PNG is lossless, so the colours read back equal those set.
        file.writeBytes(ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())

        var cropped: Bitmap? = null
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = screen.get()
        ImageCrop(file.path) { cropped = it }.show(activity.supportFragmentManager, "ImageCrop")
        // Lets the dialog's show transaction run, so the fragment and its view exist for the
        // click.
        ShadowLooper.idleMainLooper()
        activity.supportFragmentManager.findFragmentByTag("ImageCrop")!!.requireView().findViewById<android.view.View>(R.id.crop).performClick()

        // Worked case: the square's side is the shorter edge, 10, and it starts at (30 - 10) / 2 =
        // 10, covering x 10 to 19, all green.
        assertEquals(10, cropped!!.width)
        assertEquals(10, cropped!!.height)
        assertEquals(Color.GREEN, cropped!!.getPixel(0, 0))
        assertEquals(Color.GREEN, cropped!!.getPixel(9, 9))

        // turned while the crop shows: the screen comes back without it
        ImageCrop(file.path) { cropped = it }.show(activity.supportFragmentManager, "ImageCrop")
        ShadowLooper.idleMainLooper()
        // recreate() gives a new activity, whose fragment manager must not restore the dialog.
        assertNull(screen.recreate().get().supportFragmentManager.findFragmentByTag("ImageCrop"))
    }
}
