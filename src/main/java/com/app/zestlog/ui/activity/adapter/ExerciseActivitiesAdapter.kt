/*
 * Shows a list of ExerciseData rows as four-column cards, where the meaning of each column depends
 * on planSectionId (1 to 4) and each value is formatted through Tools().autoPersian. In section 2
 * the third column can show an estimated RM weight, labelled or converted using the weight unit of
 * the user read from Database. Tapping the more-info text, the image or the convert label opens
 * ExerciseMoreInfo. Its result LiveData writes a new estimated_rm back into the shared itemList
 * and calls notifyItemChanged, so onBindViewHolder redraws that row. The info icon opens RMInfo,
 * and the timer icon opens a timer popup parsed from the fourth column's text.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.model.BodyTypesList
import com.app.zestlog.remote.model.ExerciseData
import com.app.zestlog.service.Tools
import com.app.zestlog.service.offline.ExerciseImage
import com.app.zestlog.service.roundUpFloat
import com.app.zestlog.ui.popup.ExerciseHold1
import com.app.zestlog.ui.popup.ExerciseMoreInfo
import com.app.zestlog.ui.popup.ExerciseTimer
import com.app.zestlog.ui.popup.RMInfo

/**
 * itemList is kept by reference, not copied, and the click observers assign estimated_rm on its
 * elements in place, so the caller's objects see those changes.
 */
class ExerciseActivitiesAdapter(
    private val itemList: List<ExerciseData>,
    private val planSectionId: Int
) : RecyclerView.Adapter<ExerciseActivitiesAdapter.ViewHolder>() {
    /**
     * Looks up every child view once per inflated row, so binding only sets text, visibility and
     * listeners.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.exercise_name)
        val moreInfo: TextView = itemView.findViewById(R.id.exercise_more)
        val column1Value: TextView = itemView.findViewById(R.id.exercise_column1Value)
        val column2Value: TextView = itemView.findViewById(R.id.exercise_column2Value)
        val column3Value: TextView = itemView.findViewById(R.id.exercise_column3Value)
        val column4Value: TextView = itemView.findViewById(R.id.exercise_column4Value)
        val image: ImageView = itemView.findViewById(R.id.exercise_image)
        val convertToWeight: TextView = itemView.findViewById(R.id.exercise_convertToWeight)
        val timer: ImageView = itemView.findViewById(R.id.exercise_timer)
        val info: ImageView = itemView.findViewById(R.id.info)
    }

    val result = MutableLiveData<BodyTypesList>()
    /**
     * Assigned in onCreateViewHolder, which RecyclerView always calls before any bind that uses
     * it; it holds the context of the most recent parent.
     */
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exercise_activity, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.name.text = item.image_detail?.name.orEmpty()
        ExerciseImage(
            context,
            item.exercise_id.toString(),
            item.image_detail?.image.orEmpty(),
            holder.image
        )
        // The non-null assertion throws NullPointerException when Database has no stored user or
        // user data. It is read again on every bind.
        val userData = Database(context).user?.data!!
        // Values other than 1 to 4 match no branch, so the row keeps whatever text the layout or
        // an earlier binding left.
        when (planSectionId) {
            1 -> {
                // Section 1 shows set, repetition, duration and note; any null value is shown as
                // "-".
                holder.column1Value.text = Tools().autoPersian(context, item.set ?: "-")
                holder.column2Value.text = Tools().autoPersian(context, item.repetition ?: "-")
                if (item.duration != "-" || item.duration?.isNotEmpty() ?: false)
                    holder.column3Value.text = Tools().autoPersian(context, item.duration ?: "-") else holder.convertToWeight.isVisible = false
                holder.column4Value.text = Tools().autoPersian(context, item.note ?: "-")
                holder.timer.isVisible = false
                holder.convertToWeight.isVisible = false
            }
            2 -> {
                holder.column1Value.text = Tools().autoPersian(context, item.set ?: "-")
                // The literal repetition "Hold" is replaced by the localized hold string plus an
                // asterisk; any other value is shown as is.
                if ((item.repetition ?: "-") == "Hold") holder.column2Value.text = Tools().autoPersian(context, context.getString(R.string.hold)) + "*" else holder.column2Value.text = Tools().autoPersian(context, item.repetition ?: "-")

                if (item.load != "-" || item.load?.isNotEmpty() ?: false) {
                    Log.d("ddd", item.load ?: "")
                    // These two exact load strings are mapped to localized resources; every other
                    // load is shown as formatted text.
                    if (item.load == "Body weight") holder.column3Value.text = context.getString(R.string.bodyWeight)
                    else if (item.load == "Band resistance") holder.column3Value.text = context.getString(R.string.bandResistance)
                    else holder.column3Value.text = Tools().autoPersian(context, item.load ?: "-")
                } else holder.convertToWeight.isVisible = false
                holder.column4Value.text = Tools().autoPersian(context, item.rest ?: "-")
                // The timer shows unless the first space-separated word of rest is "0". For
                // example, "0 sec" hides it and "60 sec" shows it; a null rest compares null to
                // "0" and shows it.
                holder.timer.isVisible = item.rest?.split(" ")?.get(0) != "0"
                holder.info.isVisible = false
                // A real estimated_rm overrides the load in column 3; "Set up %RM" is treated as
                // having no estimate.
                if (item.estimated_rm != null && item.estimated_rm != "Set up %RM") {
                    holder.column3Value.text = Tools().autoPersian(context, roundUpFloat(item.estimated_rm!!))
                    // Checks the rounded, formatted value for either unit marker, in Latin or the
                    // escaped script, to decide whether to add a unit or convert an existing one.
                    if (!holder.column3Value.text.contains("lb") && !holder.column3Value.text.contains("kg") && !holder.column3Value.text.contains("\u06a9\u06cc\u0644\u0648") && !holder.column3Value.text.contains("\u067e\u0648\u0646\u062f")) {
                        // No unit in the value yet: append the user's weight unit
                        if (userData.weight_units == "kg") {
                            // Appends the user's unit label, for example "80" becomes "80" plus
                            // the kg string, and reveals the info icon.
                            holder.column3Value.text = "${holder.column3Value.text}${context.getString(R.string.kg)}"
                            holder.info.isVisible = true
                        } else if (userData.weight_units == "lb") {
                            holder.column3Value.text = "${holder.column3Value.text}${context.getString(R.string.lb)}"
                            holder.info.isVisible = true
                        } else holder.info.isVisible = false
                    } else {
                        // Strip unit suffixes, then convert to the user's weight unit
                        val weight = (item.estimated_rm ?: "0")
                            .replace("kg", "")
                            .replace("lb", "")
                            .replace(" ", "")
                            .replace("\u06a9\u06cc\u0644\u0648\u06a9\u06cc\u0644\u0648", "")
                            .replace("\u067e\u0648\u0646\u062f\u067e\u0648\u0646\u062f", "")
                            .replace("\u067e\u0648\u0646\u062f", "")
                            .replace("\u06a9\u06cc\u0644\u0648", "")
                        var unit = "lb"
                        var unitString: String = context.getString(R.string.lb)
                        // The source unit comes from the displayed text and defaults to lb when no
                        // kg marker is found.
                        if (holder.column3Value.text.toString().contains("kg") || holder.column3Value.text.toString().contains("\u06a9\u06cc\u0644\u0648")) unit = "kg"
                        // The label follows the user's setting and falls back to kg when
                        // weight_units is null.
                        if ((userData.weight_units ?: "kg") == "kg") unitString = context.getString(R.string.kg)
                        // A comma is turned into a dot before conversion, for example "72,5"
                        // becomes "72.5". The converted value is then rounded, localized and
                        // followed by the label.
                        holder.column3Value.text = Tools().autoPersian(context, roundUpFloat(Tools().autoWeightConverter(context, weight.replace(",", "."), unit))) + " " + unitString
                        holder.info.isVisible = true
                    }
                    // Under an RM value, the original load is shown in gray as the convert label.
                    holder.convertToWeight.isVisible = true
                    holder.convertToWeight.text = Tools().autoPersian(context, item.load ?: "-")
                    holder.convertToWeight.setTextColor(ContextCompat.getColor(context, R.color.mediumGray))
                } else if (!holder.column3Value.text.toString().contains("%")) {
                    holder.convertToWeight.isVisible = false
                }
            }
            3 -> {
                // Section 3 uses form, work_rest, repetition and duration as its four columns.
                holder.column1Value.text = Tools().autoPersian(context, item.form ?: "-")
                holder.column2Value.text = Tools().autoPersian(context, item.work_rest ?: "-")
                if (item.repetition != "-" || item.repetition?.isNotEmpty() ?: false) holder.column3Value.text = Tools().autoPersian(context, item.repetition ?: "-")
                holder.column4Value.text = Tools().autoPersian(context, item.duration ?: "-")
                if (item.duration?.split(" ")?.get(0) == "0") holder.timer.isVisible = false
                holder.convertToWeight.isVisible = false
                // The timer is hidden in section 3 whatever the duration check above decided.
                holder.timer.isVisible = false
            }
            4 -> {
                // Section 4 fills the columns the same way as section 1.
                holder.column1Value.text = Tools().autoPersian(context, item.set ?: "-")
                holder.column2Value.text = Tools().autoPersian(context, item.repetition ?: "-")
                if (item.duration != "-" || item.duration?.isNotEmpty() ?: false)
                    holder.column3Value.text = Tools().autoPersian(context, item.duration ?: "-") else holder.convertToWeight.isVisible = false
                holder.column4Value.text = Tools().autoPersian(context, item.note ?: "-")
                holder.timer.isVisible = false
                holder.convertToWeight.isVisible = false
            }
        }

        // The listeners are set again on each bind. holder.adapterPosition is read when clicked
        // and again when the result arrives, so the current row is used even if positions change.
        holder.moreInfo.setOnClickListener {

            // Every click adds a new observer bound to the activity's lifecycle; the unwrapped
            // context must be an AppCompatActivity, or the cast throws ClassCastException.
            ExerciseMoreInfo(context, itemList[holder.adapterPosition], planSectionId).result.observe(Tools().unwrap(context) as AppCompatActivity, Observer<String> {
                // Stores the returned string as the estimate and rebinds the row, which sends
                // section 2 through the RM branch above.
                itemList[holder.adapterPosition].estimated_rm = it
                notifyItemChanged(holder.adapterPosition)
            })
        }
        holder.image.setOnClickListener {
            ExerciseMoreInfo(context, itemList[holder.adapterPosition], planSectionId).result.observe(Tools().unwrap(context) as AppCompatActivity, Observer<String> {
                itemList[holder.adapterPosition].estimated_rm = it
                notifyItemChanged(holder.adapterPosition)
            })
        }
        holder.convertToWeight.setOnClickListener {
            // The extra "rm" argument is the only difference from the other two click handlers.
            ExerciseMoreInfo(context, itemList[holder.adapterPosition], planSectionId, "rm").result.observe(Tools().unwrap(context) as AppCompatActivity, Observer<String> {
                itemList[holder.adapterPosition].estimated_rm = it
                notifyItemChanged(holder.adapterPosition)
            })
        }
        holder.info.setOnClickListener {
            // RMInfo is shown as a fragment with the tag "RMInfo" through the activity's
            // supportFragmentManager.
            val rmInfo = RMInfo()
            rmInfo.show((Tools().unwrap(context) as AppCompatActivity).supportFragmentManager, "RMInfo")
        }
        holder.timer.setOnClickListener {
            // Parsing falls back in steps. The full column text goes to ExerciseTimer first. If
            // that throws, the part after "-" in the first word is used, for example "30-60 sec"
            // gives 60. Otherwise the first word itself is used, for example "45 sec" gives 45. If
            // all three fail, the click does nothing.
            try {
                ExerciseTimer(context, holder.column4Value.text.toString())
            } catch (_: Exception) {
                try {
                    ExerciseHold1(context, holder.column4Value.text.toString().split(" ")[0].split("-")[1].toInt())
                } catch (_: Exception) {
                    try {
                        ExerciseHold1(context, holder.column4Value.text.toString().split(" ")[0].toInt())
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    /**
     * The count always follows itemList.size, because this adapter changes items only in place.
     */
    override fun getItemCount() = itemList.size
}
