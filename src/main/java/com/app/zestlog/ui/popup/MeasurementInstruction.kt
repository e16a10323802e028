/*
 * Shows a bottom sheet explaining how and how often to take one body measurement, and builds and
 * shows it as soon as the class is constructed. The stored user is read first. The section
 * argument is then compared in turn against the localized section names from string resources, and
 * the first equal one fills the title, instruction text and frequency. Body weight and body fat
 * hide the picture area. Every other listed section picks a male or female drawable from the
 * user's gender, and chest also picks its text that way.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.zestlog.R
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.model.UserData
import com.app.zestlog.service.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class MeasurementInstruction(context: Context, section: String) {
    val result: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    /**
     * Read once during construction and used only for the gender checks below. Because of the
     * double-bang, if Database has no stored user or its data is null, construction throws
     * NullPointerException before any dialog exists, even for body weight or body fat, which never
     * look at gender.
     */
    private val user: UserData = Database(context).getUser()?.data!!

    init {
        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_measurement_instruction)
        // STATE_EXPANDED opens the sheet at full height rather than a partly shown position.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        //check section
        if (section == context.getString(R.string.measurement_bodyWeight)) { //body weight
            // Matching is plain string equality with the resource text in the current locale, so
            // the caller must pass the same localized name. A name from another language, or any
            // text that matches no branch, skips every branch, and the dialog opens with the
            // layout's own default title, text and image.
            dialog.findViewById<TextView>(R.id.title)!!.text =
                context.getString(R.string.measurement_bodyWeight)
            dialog.findViewById<TextView>(R.id.text)!!.text =
                context.getString(R.string.instruction_bodyWeightText)
            dialog.findViewById<TextView>(R.id.frequency)!!.text =
                context.getString(R.string.instruction_bodyWeightFrequency)

            // The whole image container is hidden, not just the ImageView, because this branch
            // sets no drawable. The picture branches never touch this container and rely on the
            // visibility it has in the layout.
            dialog.findViewById<ConstraintLayout>(R.id.imageLayout)!!.visibility = View.GONE
        } else if (section == context.getString(R.string.measurement_bodyFat)) { //body fat
            dialog.findViewById<TextView>(R.id.title)!!.text =
                context.getString(R.string.measurement_bodyFat)
            dialog.findViewById<TextView>(R.id.text)!!.text =
                context.getString(R.string.instruction_bodyFatText)
            dialog.findViewById<TextView>(R.id.frequency)!!.text =
                context.getString(R.string.instruction_bodyFatFrequency)

            // Same handling as body weight: title, text and frequency only, with the image
            // container hidden.
            dialog.findViewById<ConstraintLayout>(R.id.imageLayout)!!.visibility = View.GONE
        } else if (section == context.getString(R.string.measurement_waistCircumference)) { //waist
            // Waist sets its three texts from waist resources and then chooses the front-view
            // drawable by gender; the branches after it up to left calf follow this same pattern.
            dialog.findViewById<TextView>(R.id.title)!!.text =
                context.getString(R.string.measurement_waistCircumference)
            dialog.findViewById<TextView>(R.id.text)!!.text =
                context.getString(R.string.instruction_waistText)
            dialog.findViewById<TextView>(R.id.frequency)!!.text =
                context.getString(R.string.instruction_waistFrequency)

            // The stored gender is lowercased, so "Male" or "MALE" counts as male. "female", any
            // other value, or a null gender all fall to the female drawable, because the safe call
            // yields null, which is not equal to "male".
            if (user.gender?.lowercase() == "male") {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_male_front
                        )
                    )
            } else {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_female_front
                        )
                    )
            }
        } else if (section == context.getString(R.string.measurement_neck)) { //neck
            // As in every branch, the title is set from the same resource the section was matched
            // against, so the heading always equals the section string passed in.
            dialog.findViewById<TextView>(R.id.title)!!.text =
                context.getString(R.string.measurement_neck)
            dialog.findViewById<TextView>(R.id.text)!!.text =
                context.getString(R.string.instruction_neckText)
            dialog.findViewById<TextView>(R.id.frequency)!!.text =
                context.getString(R.string.instruction_neckFrequency)

            if (user.gender?.lowercase() == "male") {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_male_neck
                        )
                    )
            } else {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_female_neck
                        )
                    )
            }
        } else if (section == context.getString(R.string.measurement_shoulders)) { //shoulders
            // Shoulders takes its text and frequency from shoulder resources; for example, a
            // stored gender of "Male" selects instruction_male_shoulder for the picture.
            dialog.findViewById<TextView>(R.id.title)!!.text =
                context.getString(R.string.measurement_shoulders)
            dialog.findViewById<TextView>(R.id.text)!!.text =
                context.getString(R.string.instruction_shouldersText)
            dialog.findViewById<TextView>(R.id.frequency)!!.text =
                context.getString(R.string.instruction_shouldersFrequency)

            if (user.gender?.lowercase() == "male") {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_male_shoulder
                        )
                    )
            } else {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_female_shoulder
                        )
                    )
            }
        } else if (section == context.getString(R.string.measurement_chest)) { //chest
            // Chest is the only branch whose instruction text depends on gender as well as the
            // picture. Gender is tested twice with the same expression, so the text and the
            // drawable always agree.
            dialog.findViewById<TextView>(R.id.title)!!.text =
                context.getString(R.string.measurement_chest)
            if (user.gender?.lowercase() == "male") {
                dialog.findViewById<TextView>(R.id.text)!!.text =
                    context.getString(R.string.instruction_chestMaleText)
            } else {
                dialog.findViewById<TextView>(R.id.text)!!.text =
                    context.getString(R.string.instruction_chestFemaleText)
            }

            dialog.findViewById<TextView>(R.id.frequency)!!.text =
                context.getString(R.string.instruction_chestFrequency)

            if (user.gender?.lowercase() == "male") {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_male_chest
                        )
                    )
            } else {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_female_chest
                        )
                    )
            }
        } else if (section == context.getString(R.string.measurement_rightArm)) { //right arm
            // Right and left arm are separate sections with separate texts, frequencies and
            // drawables, so changing one side's resources does not affect the other.
            dialog.findViewById<TextView>(R.id.title)!!.text =
                context.getString(R.string.measurement_rightArm)
            dialog.findViewById<TextView>(R.id.text)!!.text =
                context.getString(R.string.instruction_rightArmText)
            dialog.findViewById<TextView>(R.id.frequency)!!.text =
                context.getString(R.string.instruction_rightArmFrequency)

            if (user.gender?.lowercase() == "male") {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_male_rightarm
                        )
                    )
            } else {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_female_rightarm
                        )
                    )
            }
        } else if (section == context.getString(R.string.measurement_leftArm)) { //left arm
            // Left arm mirrors the right-arm branch but uses the left-arm resources.
            dialog.findViewById<TextView>(R.id.title)!!.text =
                context.getString(R.string.measurement_leftArm)
            dialog.findViewById<TextView>(R.id.text)!!.text =
                context.getString(R.string.instruction_leftArmText)
            dialog.findViewById<TextView>(R.id.frequency)!!.text =
                context.getString(R.string.instruction_leftArmFrequency)

            if (user.gender?.lowercase() == "male") {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_male_leftarm
                        )
                    )
            } else {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_female_leftarm
                        )
                    )
            }
        } else if (section == context.getString(R.string.measurement_hip)) { //hip
            // Hip is matched and titled on measurement_hip but reads its text and frequency from
            // the hips-named resources, so renaming either resource means updating this branch.
            dialog.findViewById<TextView>(R.id.title)!!.text =
                context.getString(R.string.measurement_hip)
            dialog.findViewById<TextView>(R.id.text)!!.text =
                context.getString(R.string.instruction_hipsText)
            dialog.findViewById<TextView>(R.id.frequency)!!.text =
                context.getString(R.string.instruction_hipsFrequency)

            if (user.gender?.lowercase() == "male") {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_male_hip
                        )
                    )
            } else {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_female_hip
                        )
                    )
            }
        } else if (section == context.getString(R.string.measurement_rightThigh)) { //right thigh
            // The drawables are referenced by their exact resource names, so renaming a file in
            // the drawable folder breaks the build here on the missing R field until this branch
            // is updated.
            dialog.findViewById<TextView>(R.id.title)!!.text =
                context.getString(R.string.measurement_rightThigh)
            dialog.findViewById<TextView>(R.id.text)!!.text =
                context.getString(R.string.instruction_rightThighText)
            dialog.findViewById<TextView>(R.id.frequency)!!.text =
                context.getString(R.string.instruction_rightThighFrequency)

            if (user.gender?.lowercase() == "male") {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_male_righttigh
                        )
                    )
            } else {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_female_righttigh
                        )
                    )
            }
        } else if (section == context.getString(R.string.measurement_leftThigh)) { //left thigh
            // Left thigh has the same structure as right thigh, with left-side text, frequency and
            // drawable.
            dialog.findViewById<TextView>(R.id.title)!!.text =
                context.getString(R.string.measurement_leftThigh)
            dialog.findViewById<TextView>(R.id.text)!!.text =
                context.getString(R.string.instruction_leftThighText)
            dialog.findViewById<TextView>(R.id.frequency)!!.text =
                context.getString(R.string.instruction_leftThighFrequency)

            if (user.gender?.lowercase() == "male") {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_male_lefttigh
                        )
                    )
            } else {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_female_lefttigh
                        )
                    )
            }
        } else if (section == context.getString(R.string.measurement_rightCalf)) { //right calf
            // There is no final else, so adding a new section means adding another else-if after
            // left calf with its own title, text, frequency and image handling.
            dialog.findViewById<TextView>(R.id.title)!!.text =
                context.getString(R.string.measurement_rightCalf)
            dialog.findViewById<TextView>(R.id.text)!!.text =
                context.getString(R.string.instruction_rightCalfText)
            dialog.findViewById<TextView>(R.id.frequency)!!.text =
                context.getString(R.string.instruction_rightCalfFrequency)

            if (user.gender?.lowercase() == "male") {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_male_rightcalf
                        )
                    )
            } else {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_female_rightcalf
                        )
                    )
            }
        } else if (section == context.getString(R.string.measurement_leftCalf)) { //left calf
            // Left calf is the last section checked; its resources mirror the right-calf branch.
            dialog.findViewById<TextView>(R.id.title)!!.text =
                context.getString(R.string.measurement_leftCalf)
            dialog.findViewById<TextView>(R.id.text)!!.text =
                context.getString(R.string.instruction_leftCalfText)
            dialog.findViewById<TextView>(R.id.frequency)!!.text =
                context.getString(R.string.instruction_leftCalfFrequency)

            if (user.gender?.lowercase() == "male") {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_male_leftcalf
                        )
                    )
            } else {
                dialog.findViewById<ImageView>(R.id.image)!!
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.instruction_female_leftcalf
                        )
                    )
            }
        }


        //back button closes the dialog
        dialog.findViewById<ImageView>(R.id.back)!!.setOnClickListener {
            // The back image is the only control this code wires up. Touching outside the sheet or
            // pressing system back follows BottomSheetDialog's own behaviour.
            dialog.dismiss()
        }

        // The sheet is shown at the end of init, after every text and image is set. The dialog is
        // a local value, so the caller only has to construct the class and keeps no handle to
        // close it.
        dialog.show()
    }
}
