/*
 * Checks progress pictures end to end under Robolectric, with native graphics and a fixed
 * 360×640dp screen. A post is added from the profile, with a front picture from the gallery and a
 * back picture from the camera; its note is then edited, and the post is deleted. A separate test
 * checks that saving without a front picture is refused. start() brings up the Backend, signs in,
 * registers a content provider under the "media" authority and grants image-read and camera
 * permissions. pick() answers the ImageSelect sheet's request by hand with a generated PNG. Home
 * is paused and resumed before its profile list is read again.
 */
package com.app.zestlog.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.app.zestlog.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import zestlog.server.Backend
import java.io.File

/** Jobs: add progress pictures (Home profile -> ProgressPicture, ImageSelect), then edit and delete them (ProgressPictureSettings). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProgressPictureTest {
    private lateinit var backend: Backend
    /**
     * A getter, so the application is looked up on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
    }

    @After
    fun stop() = backend.stop()

    /**
     * A 30×40 solid red PNG in the cache dir, written again on each call.
     */
    private fun png(): File = File(app.cacheDir, "photo.png").apply {
        val bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** In the ImageSelect sheet: the gallery answered with a file Uri of a PNG, or the camera that writes the PNG where it was asked to. */
    private fun pick(activity: AppCompatActivity, camera: Boolean) {
        // The sheet has a view only once its fragment is added and created.
        waitUntil("the picker sheet") { activity.supportFragmentManager.findFragmentByTag("ImageSelect")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("ImageSelect") as DialogFragment
        sheet.requireView().findViewById<View>(if (camera) R.id.imageSelect_camera else R.id.imageSelect_gallery).performClick()
        // Peeked first so the request is taken only after the picker has started.
        waitUntil("the picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        if (camera) {
            // The camera request carries EXTRA_OUTPUT; the PNG is written to that Uri and the
            // result carries no data.
            val output = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            activity.contentResolver.openOutputStream(output)!!.use { it.write(png().readBytes()) }
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
        } else {
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png())))
        }
        // The sheet leaves the fragment manager once a picture has been chosen.
        waitUntil("the picture chosen") { !sheet.isAdded }
    }

    @Test
    fun addEditAndDeletePictures() {
        // The controller is kept so Home can be paused and resumed later.
        val homeController = Robolectric.buildActivity(Home::class.java).setup()
        val home = homeController.get()
        val profile = home.binding.profileView
        home.binding.profile.performClick()
        profile.profileProgress.performClick()
        waitUntil("no pictures yet") { profile.profileNoProgressPicture.visibility == View.VISIBLE }

        profile.profileAdd.performClick()
        // Built from the intent Home started, since Robolectric only records the start.
        val add = Robolectric.buildActivity(ProgressPicture::class.java, shadowOf(home).nextStartedActivity).setup().get()
        add.binding.progressPictureImageFront.performClick()
        pick(add, camera = false)
        waitUntil("the front picture") { add.binding.progressPictureImageFront.drawable != null }
        // Switches to the back side before its image is tapped.
        add.binding.progressPictureBack.performClick()
        add.binding.progressPictureImageBack.performClick()
        pick(add, camera = true)
        waitUntil("the back picture") { add.binding.progressPictureImageBack.drawable != null }
        add.binding.progressPictureText.setText("Week one")
        add.binding.log.performClick()
        // The screen finishing marks the save as done.
        waitUntil("the pictures saved") { add.isFinishing }

        homeController.pause().resume()
        val list = profile.progressPicturesRecyclerView
        waitUntil("the post in the profile") { list.rowTexts(R.id.itemProgressPicture_note) == listOf("Week one") }

        // The list holds the one post, so it is child 0.
        list.getChildAt(0).findViewById<View>(R.id.itemProgressPicture_more).performClick()
        latestDialog().click(R.id.edit)
        // Built from the edit intent, so the screen opens with the stored note and pictures.
        val edit = Robolectric.buildActivity(ProgressPicture::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("Week one", edit.binding.progressPictureText.text.toString())
        waitUntil("the stored pictures") { edit.binding.progressPictureImageFront.drawable != null && edit.binding.progressPictureImageBack.drawable != null }
        edit.binding.progressPictureText.setText("Week two")
        edit.binding.log.performClick()
        waitUntil("the change saved") { edit.isFinishing }
        homeController.pause().resume()
        waitUntil("the changed note") { list.rowTexts(R.id.itemProgressPicture_note) == listOf("Week two") }

        list.getChildAt(0).findViewById<View>(R.id.itemProgressPicture_more).performClick()
        latestDialog().click(R.id.delete)
        // The delete asks again in a second dialog, confirmed with ok.
        latestDialog().click(R.id.ok)
        waitUntil("no pictures again") { profile.profileNoProgressPicture.visibility == View.VISIBLE }
    }

    @Test
    fun frontPictureIsRequired() {
        // Started with no intent and no picture, then saved at once.
        val add = Robolectric.buildActivity(ProgressPicture::class.java).setup().get()
        add.binding.log.performClick()
        // alertText reads the message shown on the screen.
        assertEquals(add.getString(R.string.frontImageError), alertText(add))
    }
}
