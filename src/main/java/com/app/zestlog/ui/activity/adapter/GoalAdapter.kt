/*
 * Shows three fixed goal choices, each row pairing a grey image of the user's current body with a
 * goal image. Both images depend on the stored user's gender and on PlanFlow.bodyType's
 * body_type_id. The chosen goal lives in PlanFlow.goalId rather than in the adapter: a click
 * writes goalId and goalName there and rebinds every row, and each bind reads goalId back to
 * decide which row is highlighted. Rows 0, 1 and 2 correspond to goal ids "1", "2" and "4".
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.model.BodyTypesList
import com.app.zestlog.service.PlanFlow
import com.app.zestlog.service.Tools

/**
 * When constGoalImage is true and the body type id is 6 or 9, the first row's goal image is
 * swapped for a fixed drawable after the normal choice has been made.
 */
class GoalAdapter(var constGoalImage: Boolean) : RecyclerView.Adapter<GoalAdapter.ViewHolder>() {
    // the Java-style accessor callers use
    @JvmName("constGoalImageValue") fun setConstGoalImage(value: Boolean) { constGoalImage = value }
    val result = MutableLiveData<BodyTypesList>()
    /**
     * Captured in onCreateViewHolder and read in onBindViewHolder, which RecyclerView only calls
     * after a holder has been created.
     */
    private lateinit var context: Context
    /**
     * -1 means no row is highlighted. Each bind overwrites it from PlanFlow.goalId, and an
     * unrecognised id keeps the previous value.
     */
    var selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_goal_gym, parent, false)
        context = parent.context
        return ViewHolder(view)
    }
    override fun getItemCount(): Int {
        // Fixed at three to match the three position branches below; a larger count would bind
        // rows that get no title or goal image.
        return 3
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Read from the database on every bind; the !! throws if there is no stored user or its
        // data is null.
        val user = Database(context).getUser()?.data!!
        holder.itemView.apply {
            // When Tools().isPersian(context) is true, the arrow is flipped to point the opposite
            // way.
            if (Tools().isPersian(context)) findViewById<ImageView>(R.id.arrow).rotation = 180f
            // Only the third row shows its description. INVISIBLE rather than GONE keeps the space
            // reserved, so the rows stay the same height.
            when (position) {
                0->{
                    findViewById<TextView>(R.id.title).text = context.getString(R.string.goal1)
                    findViewById<TextView>(R.id.desc).visibility = View.INVISIBLE
                }
                1->{
                    findViewById<TextView>(R.id.title).text = context.getString(R.string.goal2)
                    findViewById<TextView>(R.id.desc).visibility = View.INVISIBLE
                }
                2->{
                    findViewById<TextView>(R.id.title).text = context.getString(R.string.goal3)
                    findViewById<TextView>(R.id.desc).visibility = View.VISIBLE
                }
            }
            // The gender comparison ignores case; any other value, including null, takes the
            // female branch.
            if (user.gender?.lowercase() == "male") {
                when (position) {
                    0->{
                        // Picks the goal image from the row and the body type. For example, id 6
                        // gives male4 in row 0 (5..7), male9 in row 1 (6..9) and male5 in row 2
                        // (1..6). A null bodyType or an id outside 1..9 matches no branch, so the
                        // view keeps whatever drawable it already held.
                        when (PlanFlow.bodyType?.body_type_id) {
                            in 1..4->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male1))
                            in 5..7->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male4))
                            8->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male5))
                            9->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male7))
                        }
                    }
                    1->{
                        when (PlanFlow.bodyType?.body_type_id) {
                            in 1..5->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male6))
                            in 6..9->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male9))
                        }
                    }
                    2->{
                        when (PlanFlow.bodyType?.body_type_id) {
                            in 1..6->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male5))
                            in 7..9->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male8))
                        }
                    }
                }
                // The current-body image depends only on the body type id, so all three rows show
                // the same grey picture.
                when (PlanFlow.bodyType?.body_type_id) {
                    1->findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male_gray1))
                    2->findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male_gray2))
                    3->findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male_gray3))
                    4->findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male_gray4))
                    5->findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male_gray5))
                    6->{
                        findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male_gray6))
                        // This runs after the goal image was set above, so it replaces row 0's
                        // choice. For id 6 that is male4 becoming male5; for id 9 it is male7
                        // becoming male8.
                        if (constGoalImage && position==0) findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male5))
                    }
                    7->findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male_gray7))
                    8->findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male_gray8))
                    9->{
                        findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male_gray9))
                        if (constGoalImage && position==0) findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_male8))
                    }
                }
            } else {
                // Mirrors the male branch with female drawables, using the same id ranges and the
                // same row-0 override.
                when (position) {
                    0->{
                        when (PlanFlow.bodyType?.body_type_id) {
                            in 1..4->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female1))
                            in 5..7->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female4))
                            8->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female5))
                            9->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female7))
                        }
                    }
                    1->{
                        when (PlanFlow.bodyType?.body_type_id) {
                            in 1..5->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female6))
                            in 6..9->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female9))
                        }
                    }
                    2->{
                        when (PlanFlow.bodyType?.body_type_id) {
                            in 1..6->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female5))
                            in 7..9->findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female8))
                        }
                    }
                }
                // Same id-to-grey-image mapping as the male branch, with female drawables.
                when (PlanFlow.bodyType?.body_type_id) {
                    1->findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female_gray1))
                    2->findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female_gray2))
                    3->findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female_gray3))
                    4->findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female_gray4))
                    5->findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female_gray5))
                    6->{
                        findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female_gray6))
                        // Same override as the male branch: row 0 moves from female4 to female5
                        // for id 6, and from female7 to female8 for id 9.
                        if (constGoalImage && position==0) findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female5))
                    }
                    7->findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female_gray7))
                    8->findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female_gray8))
                    9->{
                        findViewById<ImageView>(R.id.currentImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female_gray9))
                        if (constGoalImage && position==0) findViewById<ImageView>(R.id.goalImage).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_goal_female8))
                    }
                }
            }
            // Maps the stored goal id back to a row, inverting the click handler below. For
            // example, goalId "4" selects row 2.
            selected = when (PlanFlow.goalId) {
                "1"-> 0
                "2"-> 1
                "4"-> 2
                else->selected
            }
            // Both branches set the background and the checkbox, because a recycled view still
            // carries the previous row's highlight.
            if (position == selected) {
                findViewById<LinearLayout>(R.id.item).background = ContextCompat.getDrawable(context, R.drawable.rounded10_blue_border)
                findViewById<ImageView>(R.id.select).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_checkbox_filled))
            } else {
                findViewById<LinearLayout>(R.id.item).background = ContextCompat.getDrawable(context, R.drawable.rounded10_white)
                findViewById<ImageView>(R.id.select).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_checkbox_empty))
            }
            // The listener is reinstalled on each bind. It reads holder.adapterPosition at click
            // time rather than the bound position, so it reflects the row's position when tapped.
            // A position of -1 matches no branch, but the refresh still runs.
            findViewById<LinearLayout>(R.id.item).setOnClickListener {
                when (holder.adapterPosition) {
                    0->{
                        PlanFlow.goalId = "1"
                        PlanFlow.goalName = context.getString(R.string.goal1)
                    }
                    1->{
                        PlanFlow.goalId = "2"
                        PlanFlow.goalName = context.getString(R.string.goal2)
                    }
                    2->{
                        PlanFlow.goalId = "4"
                        PlanFlow.goalName = context.getString(R.string.goal3)
                    }
                }
                // A full refresh rebinds all three rows, so each one rereads the new
                // PlanFlow.goalId and the highlight moves to the tapped row.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Holds no view references; every bind looks its views up with findViewById.
     */
    inner class ViewHolder( itemView: View): RecyclerView.ViewHolder(itemView)
}
