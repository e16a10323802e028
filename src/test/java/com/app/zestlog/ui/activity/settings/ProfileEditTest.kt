package com.app.zestlog.ui.activity.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.User
import com.app.zestlog.service.Global
import com.app.zestlog.service.autoEnglish
import com.app.zestlog.service.language
import com.app.zestlog.ui.activity.auth.bottomMessage
import com.app.zestlog.ui.activity.auth.dialog
import com.app.zestlog.ui.activity.auth.nextScreen
import com.app.zestlog.ui.activity.auth.open
import com.app.zestlog.ui.activity.auth.pickDate
import com.app.zestlog.ui.activity.auth.settle
import com.app.zestlog.ui.activity.MediaStoreStandIn
import com.app.zestlog.ui.activity.signIn
import com.app.zestlog.ui.activity.tapAt
import com.app.zestlog.ui.activity.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zestlog.server.Backend
import java.io.File
import java.util.Calendar

/** Job: edit the profile (Settings -> ProfileEdit with ChangeGender and DatePicker1; a new picture through ImageSelect and ImageCrop). */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "sam@example.com") // Sam Lee, male, born 01/01/1990
    }

    @After
    fun stop() = backend.stop()

    private fun user() = backend.accounts.byId(Global(app).userId().toInt())

    private fun profileEdit(): ProfileEdit {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.binding.profileEdit.performClick()
        return open(settings.nextScreen())
    }

    /**
     * The saved header is checked before its button is pressed. Callers read the account only once
     * the screen has finished.
     */
    private fun saveAndConfirm(screen: ProfileEdit) {
        screen.binding.save.performClick()
        val saved = screen.dialog("AlertDialog").requireView()
        assertEquals(app.getString(R.string.changesSaved), saved.findViewById<TextView>(R.id.header).text.toString())
        saved.findViewById<View>(R.id.button).performClick()
        waitUntil("the screen to close") { settle(); screen.isFinishing }
    }

    @Test
    fun editNamesBirthDateAndGender() {
        val screen = profileEdit()
        screen.binding.profileEditFirstName.setText("Samuel")
        screen.binding.profileEditLastName.setText("Leeds")
        screen.binding.profileEditUsername.setText("sam..lee")
        // A username with two dots in a row is refused with a bottom message and nothing is saved,
        // so a valid username is set before the test goes on.
        screen.binding.save.performClick()
        assertEquals(app.getString(R.string.doubleDotError), screen.bottomMessage())
        screen.binding.profileEditUsername.setText("samlee")

        screen.binding.birthdateLayout.performClick()
        // pickDate takes a zero-based day and month and a year counted from 1900. Here 14, 5 and
        // 85 give 15 June 1985.
        pickDate(day = 14, month = 5, year = 1985 - 1900) // 15/6/1985
        // The field shows the date without zero padding. The backend stores it as 15/06/1985 after
        // saving.
        assertEquals("15/6/1985", screen.binding.profileEditBirthdate.text.toString())

        // a change of gender asks first (ChangeGender)
        screen.binding.profileEditGenderLayout.performClick()
        // Tapping the gender row opens a sheet. Its list must hold both options before the second
        // one is picked.
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the options") { settle(); list.childCount == 2 }
        list.getChildAt(1).findViewById<View>(R.id.itemDropDownSingle_item).performClick()
        // Picking a different gender raises the ChangeGender confirmation. It must be accepted and
        // settled before select on the sheet applies the choice.
        screen.dialog("ChangeGender").requireView().findViewById<View>(R.id.changeGender).performClick()
        settle()
        sheet.findViewById<View>(R.id.select).performClick()
        // The female label appears only once the change is applied, so the test waits for it.
        waitUntil("the gender") { settle(); screen.binding.profileEditGender.text.toString() == app.getString(R.string.female) }

        saveAndConfirm(screen)
        // The chosen gender is stored as the code 2.
        assertEquals(listOf("Samuel", "Leeds", "samlee", "15/06/1985", "2"), user().let { listOf(it.firstName, it.lastName, it.username, it.birthday, it.gender) })
    }

    @Test
    fun aBirthdateUnderThirteenIsNotSaved() {
        val screen = profileEdit()
        screen.binding.profileEditUsername.setText("samlee") // required, and new accounts have none
        screen.binding.birthdateLayout.performClick()
        // Day 0 and month 0 mean the first of January. The year is five years before the current
        // one, which makes the user about five, below the minimum age.
        pickDate(day = 0, month = 0, year = Calendar.getInstance()[Calendar.YEAR] - 5 - 1900) // 1/1, five years ago
        // The date is refused with the minimum-age message, so the save that follows keeps the
        // stored 01/01/1990.
        assertEquals(app.getString(R.string.joinMinimumAge), screen.bottomMessage())
        saveAndConfirm(screen)
        assertEquals(listOf("samlee", "01/01/1990"), user().let { listOf(it.username, it.birthday) })
    }

    /** Opens the birthdate picker and selects without turning a wheel; the birthdate field then shows. */
    private fun selectAsOpened(screen: ProfileEdit): String {
        screen.binding.birthdateLayout.performClick()
        tapAt(ShadowDialog.getLatestDialog().findViewById(R.id.select))
        // Passed through autoEnglish, so the Persian result can be compared with a plain digit
        // string.
        return autoEnglish(screen.binding.profileEditBirthdate.text.toString())
    }

    @Test
    fun thePickerOpensOnAStoredBirthdayLaterInTheYear() {
        // 31/12: a day past today's in December, and a month past today's in any other month
        user().birthday = "31/12/1990"
        var profile: User? = null
        Repo(app).user { profile = it }
        waitUntil("the profile") { profile != null }
        assertEquals("31/12/1990", selectAsOpened(profileEdit()))
        // in Persian on a phone laid out right to left (the year wheel laid out first): 10/10/1369
        language(app, "fa")
        RuntimeEnvironment.setQualifiers("+ldrtl")
        assertEquals("1369/10/10", selectAsOpened(profileEdit()))
    }

    @Test
    fun aNewPictureIsCroppedAndUploaded() {
        // Registers MediaStoreStandIn under the media authority and grants image reading, so the
        // gallery path finds a provider and the permission it checks.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val picture = File(app.cacheDir, "me.png")
        // A 30 by 20 all-red PNG is written to the cache directory to serve as the chosen picture.
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .let { b -> picture.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val screen = profileEdit()
        screen.binding.profileEditUsername.setText("samlee") // required, and new accounts have none
        screen.binding.changeAvatar.performClick()
        screen.dialog("ImageSelect").requireView().findViewById<View>(R.id.imageSelect_gallery).performClick()
        val picker = screen.nextScreen()
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // Hands the picker a successful result pointing at the file, which leads on to the
        // ImageCrop dialog.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        screen.dialog("ImageCrop").requireView().findViewById<View>(R.id.crop).performClick()
        settle()

        saveAndConfirm(screen)
        // the square the crop gave, uploaded and kept as the profile picture
        val stored = BitmapFactory.decodeStream(java.net.URL(user().profileImage).openStream())
        // Cropping the 30 by 20 picture to a square keeps the shorter side, so the uploaded image
        // must be 20 by 20.
        assertEquals(listOf(20, 20), listOf(stored.width, stored.height))
    }
}
