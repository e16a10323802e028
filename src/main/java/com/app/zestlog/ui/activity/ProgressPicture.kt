/*
 * Lets the user pick up to four body photos (front, back, left, right), add a caption, and send
 * them to the server as a new entry or as an edit of an existing one. setup wires every click
 * handler. In edit mode it first fills the state from global.getProgressPictureData(). Each of the
 * four side methods selects a tab through reset and then shows either a silhouette placeholder
 * based on gender or the chosen image loaded with Glide. The fields side, the four image strings
 * and isNew are shared by all handlers. isNew must be set to true just before a side method runs
 * so that Glide reloads that side's image. On submit, each ImageView's current picture is encoded
 * to base64 and passed to saveProgressImage or editProgressImage, and continueTask handles the
 * reply.
 */
package com.app.zestlog.ui.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.app.zestlog.R
import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityProgressPictureBinding
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.UserData
import com.app.zestlog.service.Global
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.backgroundTint
import com.app.zestlog.service.gone
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.loadImage
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView
import com.app.zestlog.service.textColor
import com.app.zestlog.service.toBase64
import com.app.zestlog.service.visible
import com.app.zestlog.ui.popup.ImageSelect
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ProgressPicture : BaseActivity<ActivityProgressPictureBinding>(StatusBarMode.THEME) {

    override val binding by lazy { ActivityProgressPictureBinding.inflate(layoutInflater) }
    private val repo by lazy { Repo(this) }
    private val global by lazy { Global(this) }
    private val database by lazy { Database(this) }
    /**
     * The `!!` throws if the database holds no user data. The first read happens inside setup's
     * try block, so that failure ends up in the error dialog that sends the user to Home.
     */
    private val user: UserData by lazy { database.getUser()?.data!! }

    /**
     * Holds the selected tab, always one of "front", "back", "left" or "right". The delete,
     * replace and background handlers use it to decide which slot they change.
     */
    private var side = "front"
    /**
     * An empty string means that side has no picture and shows the placeholder. Any other value is
     * handed to Glide's load, whether it came from the ImageSelect callback or from the stored
     * edit data.
     */
    private var frontImage = ""
    private var backImage = ""
    private var leftImage = ""
    private var rightImage = ""
    /**
     * Starts as "only me". In edit mode it is overwritten with the stored front_privacy, and it is
     * sent unchanged with both save and edit calls.
     */
    private var privacy = "only me"
    /**
     * New entries get an id from the current epoch milliseconds. Edit mode replaces it with the
     * stored front_unique_id.
     */
    private var uniqueId = (System.currentTimeMillis()).toString()
    /**
     * Chooses between saveProgressImage ("new") and editProgressImage ("edit") when the user
     * submits.
     */
    private var mode = "new"
    /**
     * Tells the next side method to reload its image through Glide. Every side method clears the
     * flag at its end, so switching tabs only repaints styling and does not reload a picture that
     * is already shown.
     */
    private var isNew = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() {
        binding.back.setOnClickListener { finish() }
        // Submitting requires a front picture; without one only the frontImageError dialog
        // appears. Each base64 value is read from the ImageView itself, not from the stored
        // string, so what gets sent is whatever that view currently displays.
        binding.log.setOnClickListener {
            if (frontImage.isNotEmpty()) {
                onLoading(binding.loading)
                val front_image = if (frontImage.isNotEmpty()) binding.progressPictureImageFront.toBase64() else ""
                val back_image = if (backImage.isNotEmpty()) binding.progressPictureImageBack.toBase64() else ""
                val left_image = if (leftImage.isNotEmpty()) binding.progressPictureImageLeft.toBase64() else ""
                val right_image = if (rightImage.isNotEmpty()) binding.progressPictureImageRight.toBase64() else ""
                // Both branches route the server reply to continueTask, which stops the loading
                // indicator started just above.
                if (mode == "new")
                    repo.saveProgressImage(
                        uniqueId,
                        privacy,
                        binding.progressPictureText.text.toString(),
                        "",
                        "",
                        "",
                        front_image,
                        back_image,
                        left_image,
                        right_image
                    ) { continueTask(it) }
                else {
                    // Editing reuses the four image ids from the stored progress data, and any
                    // null id is sent as an empty string.
                    val data = global.getProgressPictureData()
                    repo.editProgressImage(
                        uniqueId,
                        privacy,
                        binding.progressPictureText.text.toString(),
                        data.front_image_id ?: "",
                        data.back_image_id ?: "",
                        data.left_image_id ?: "",
                        data.right_image_id ?: "",
                        front_image,
                        back_image,
                        left_image,
                        right_image
                    ) { continueTask(it) }
                }
            } else alertDialog(getString(R.string.frontImageError))
        }
        // Any exception during user loading, edit prefill or handler wiring shows a generic error.
        // The dialog's action opens Home with CLEAR_TASK and NEW_TASK, which clears the existing
        // back stack.
        try {
            when {
                // Falls back to the bundled im_profile1 avatar when the user has no profile image.
                user.profile_image != null -> loadImage(
                    binding.progressPictureAvatar,
                    user.profile_image ?: ""
                )

                else -> loadImage(binding.progressPictureAvatar, R.drawable.im_profile1)
            }
            // Null name parts become empty strings, so for example a missing last name leaves "Ana
            // " with a trailing space.
            binding.progressPictureName.text = "${user.first_name ?: ""} ${user.last_name ?: ""}"
            // Edit mode copies the stored caption, privacy, id and any non-null image sources into
            // the fields, and relabels the submit button as update.
            if (intent.hasExtra("mode") && intent.getStringExtra("mode") == "edit") {
                val data = global.getProgressPictureData()
                uniqueId = data.front_unique_id.toString()
                privacy = data.front_privacy ?: "only me"
                if (data.front_image != null) frontImage = data.front_image!!
                if (data.back_image != null) backImage = data.back_image!!
                if (data.left_image != null) leftImage = data.left_image!!
                if (data.right_image != null) rightImage = data.right_image!!
                mode = "edit"
                binding.progressPictureText.setText(data.front_text ?: "")
                binding.log.text = getString(R.string.update)
            }
            // isNew is set before each call because every side method clears it. That way each of
            // the four slots draws its picture once. Front is called last, so it ends up as the
            // selected tab. The root view only satisfies the ignored View parameter.
            isNew = true
            leftSide(window.decorView.rootView)
            isNew = true
            rightSide(window.decorView.rootView)
            isNew = true
            backSide(window.decorView.rootView)
            isNew = true
            frontSide(window.decorView.rootView)
            // Tapping a side's photo opens the picker only while that slot is empty. Once a slot
            // is filled, changes go through the replace or delete buttons.
            binding.progressPictureImageFront.setOnClickListener {
                if (frontImage.isEmpty()) ImageSelect {
                    isNew = true
                    frontImage = it
                    frontSide(window.decorView.rootView)
                }.show(supportFragmentManager, "ImageSelect")
            }
            binding.progressPictureImageBack.setOnClickListener {
                if (backImage.isEmpty()) ImageSelect {
                    isNew = true
                    backImage = it
                    backSide(window.decorView.rootView)
                }.show(supportFragmentManager, "ImageSelect")
            }
            binding.progressPictureImageLeft.setOnClickListener {
                if (leftImage.isEmpty()) ImageSelect {
                    isNew = true
                    leftImage = it
                    leftSide(window.decorView.rootView)
                }.show(supportFragmentManager, "ImageSelect")
            }
            binding.progressPictureImageRight.setOnClickListener {
                if (rightImage.isEmpty()) ImageSelect {
                    isNew = true
                    rightImage = it
                    rightSide(window.decorView.rootView)
                }.show(supportFragmentManager, "ImageSelect")
            }
            // Clearing the current slot and redrawing it takes the empty branch of its side
            // method, which restores the silhouette and hides the replace, delete and touch
            // controls.
            binding.progressPictureDelete.setOnClickListener {
                isNew = true
                when (side) {
                    "front" -> {
                        frontImage = ""
                        frontSide(window.decorView.rootView)
                    }

                    "back" -> {
                        backImage = ""
                        backSide(window.decorView.rootView)
                    }

                    "left" -> {
                        leftImage = ""
                        leftSide(window.decorView.rootView)
                    }

                    "right" -> {
                        rightImage = ""
                        rightSide(window.decorView.rootView)
                    }
                }
            }
            // Replace always opens the picker and writes the result into whichever side is
            // selected when the callback fires.
            binding.progressPictureReplace.setOnClickListener {
                ImageSelect {
                    isNew = true
                    when (side) {
                        "front" -> {
                            frontImage = it
                            frontSide(window.decorView.rootView)
                        }

                        "back" -> {
                            backImage = it
                            backSide(window.decorView.rootView)
                        }

                        "left" -> {
                            leftImage = it
                            leftSide(window.decorView.rootView)
                        }

                        "right" -> {
                            rightImage = it
                            rightSide(window.decorView.rootView)
                        }
                    }

                }.show(supportFragmentManager, "ImageSelect")
            }
            // Tapping the background image behaves exactly like the replace button.
            binding.progressPictureBackgroundImage.setOnClickListener {
                ImageSelect {
                    isNew = true
                    when (side) {
                        "front" -> {
                            frontImage = it
                            frontSide(window.decorView.rootView)
                        }

                        "back" -> {
                            backImage = it
                            backSide(window.decorView.rootView)
                        }

                        "left" -> {
                            leftImage = it
                            leftSide(window.decorView.rootView)
                        }

                        "right" -> {
                            rightImage = it
                            rightSide(window.decorView.rootView)
                        }
                    }
                }.show(supportFragmentManager, "ImageSelect")
            }
            // This local adapter shadows the privacy field, so inside this block the name refers
            // to the adapter and not to the string.
            val privacy =
                ArrayAdapter(this, android.R.layout.simple_spinner_item, resources.getStringArray(R.array.progressPicturePrivacy))
            privacy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.progressPicturePrivacy.adapter = privacy
        } catch (e: Exception) {
            alertDialog(getString(R.string.error), getString(R.string.errorOccurred)) {
                startActivity(Intent(this, Home::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
        }
    }

    /**
     * On success it signals Global through progressPicture(true) and closes the screen. On failure
     * a dialog shows the server message. A message equal to "ni" shows no dialog, and a null
     * response shows the dialog with a null message, because null differs from "ni".
     */
    private fun continueTask(it: RequestResponse?) {
        offLoading(binding.loading)
        if (it?.success == true) {
            global.progressPicture(true)
            finish()
        } else if (it?.message != "ni") alertDialog(it?.message)
    }

    /**
     * Selects the front tab. First reset greys out all tabs, then the front label and indicator
     * turn orange and the front ImageView is made visible. The View parameter is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    fun frontSide(view: View) {
        side = "front"
        reset()
        textColor(binding.progressPictureFront, R.color.orange)
        backgroundTint(binding.progressPictureFrontIndicator, R.color.orange)
        visible(binding.progressPictureImageFront)
        // With no picture, the ImageView is cleared and a silhouette is drawn in the background. A
        // gender of "male", in any letter case, picks the male drawing; any other value, including
        // null, picks the female one.
        if (frontImage.isEmpty()) {
            binding.progressPictureImageFront.setImageDrawable(null)
            if (user.gender?.lowercase() == "male") loadImage(binding.progressPictureBackgroundImage, R.drawable.im_male_front)
            else loadImage(binding.progressPictureBackgroundImage, R.drawable.im_female_front)
            hideSettings()
        } else {
            // Reversing the elevations that reset applied raises this photo above the background
            // silhouette.
            binding.progressPictureBackgroundImage.elevation = 0f
            binding.progressPictureImageFront.elevation = 1f
            // Glide runs only when isNew is set. Both listener methods return false, so Glide
            // still delivers the result to the target (or its error handling) as usual.
            if (isNew) Glide.with(this).load(frontImage).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean = false
            })
                .into(binding.progressPictureImageFront)
            showSettings()
        }
        // Clearing the flag here means a later plain tab switch will not reload this slot.
        isNew = false
    }

    @Suppress("UNUSED_PARAMETER")
    fun backSide(view: View) {
        side = "back"
        reset()
        textColor(binding.progressPictureBack, R.color.orange)
        backgroundTint(binding.progressPictureBackIndicator, R.color.orange)
        visible(binding.progressPictureImageBack)
        if (backImage.isEmpty()) {
            binding.progressPictureImageBack.setImageDrawable(null)
            if (user.gender?.lowercase() == "male") loadImage(binding.progressPictureBackgroundImage, R.drawable.im_male_back)
            else loadImage(binding.progressPictureBackgroundImage, R.drawable.im_female_back)
            hideSettings()
        } else {
            binding.progressPictureBackgroundImage.elevation = 0f
            binding.progressPictureImageBack.elevation = 1f
            if (isNew) Glide.with(this).load(backImage).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean = false
            })
                .into(binding.progressPictureImageBack)
            showSettings()
        }
        isNew = false
    }

    @Suppress("UNUSED_PARAMETER")
    fun leftSide(view: View) {
        side = "left"
        reset()
        textColor(binding.progressPictureLeft, R.color.orange)
        backgroundTint(binding.progressPictureLeftIndicator, R.color.orange)
        visible(binding.progressPictureImageLeft)
        if (leftImage.isEmpty()) {
            binding.progressPictureImageLeft.setImageDrawable(null)
            if (user.gender?.lowercase() == "male") loadImage(binding.progressPictureBackgroundImage, R.drawable.im_male_left)
            else loadImage(binding.progressPictureBackgroundImage, R.drawable.im_female_left)
            hideSettings()
        } else {
            binding.progressPictureBackgroundImage.elevation = 0f
            binding.progressPictureImageLeft.elevation = 1f
            if (isNew) Glide.with(this).load(leftImage).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean = false
            })
                .into(binding.progressPictureImageLeft)
            showSettings()
        }
        isNew = false
    }

    @Suppress("UNUSED_PARAMETER")
    fun rightSide(view: View) {
        side = "right"
        reset()
        textColor(binding.progressPictureRight, R.color.orange)
        backgroundTint(binding.progressPictureRightIndicator, R.color.orange)
        visible(binding.progressPictureImageRight)
        if (rightImage.isEmpty()) {
            binding.progressPictureImageRight.setImageDrawable(null)
            if (user.gender?.lowercase() == "male") loadImage(binding.progressPictureBackgroundImage, R.drawable.im_male_right)
            else loadImage(binding.progressPictureBackgroundImage, R.drawable.im_female_right)
            hideSettings()
        } else {
            binding.progressPictureBackgroundImage.elevation = 0f
            binding.progressPictureImageRight.elevation = 1f
            if (isNew) Glide.with(this).load(rightImage).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean = false
            })
                .into(binding.progressPictureImageRight)
            showSettings()
        }
        isNew = false
    }

    /**
     * Puts every tab label in the dark color and every indicator in light grey. All four photo
     * views drop to elevation 0 and the background goes to 1, so the silhouette sits on top until
     * a side method raises the photo of a filled slot.
     */
    private fun reset() {
        listOf(
            binding.progressPictureFront,
            binding.progressPictureBack,
            binding.progressPictureLeft,
            binding.progressPictureRight,
        ).forEach { textColor(it, R.color.themeDark) }
        listOf(
            binding.progressPictureFrontIndicator,
            binding.progressPictureBackIndicator,
            binding.progressPictureLeftIndicator,
            binding.progressPictureRightIndicator,
        ).forEach { backgroundTint(it, R.color.lightGray0) }
        listOf(
            binding.progressPictureImageFront,
            binding.progressPictureImageBack,
            binding.progressPictureImageLeft,
            binding.progressPictureImageRight,
        ).forEach { it.elevation = 0f }
        binding.progressPictureBackgroundImage.elevation = 1f
    }

    /**
     * The replace, delete and touch controls appear only while the selected slot holds a picture.
     */
    private fun showSettings() = listOf(
        binding.progressPictureReplace,
        binding.progressPictureDelete,
        binding.progressPictureTouch
    ).forEach { visible(it) }

    private fun hideSettings() = listOf(
        binding.progressPictureReplace,
        binding.progressPictureDelete,
        binding.progressPictureTouch
    ).forEach { gone(it) }

    /**
     * Turns the back arrow by 180 degrees when isPersian reports a Persian locale. This runs on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        if (isPersian(this)) rotateView(listOf(binding.back), 180)
    }
}
