/*
 * Binds week-day entries into RecyclerView rows, each showing the day name, a localized date, a
 * training or active-rest status, a completion check icon and an exercise image. onBindViewHolder
 * highlights the row whose date is today and posts its position to result. It shows a not-started
 * state for days before the plan's start date. Taps on rows go through the same start-date test;
 * allowed taps reach openDay, which starts TrainingList or ActiveRest. The context field is filled
 * in onCreateViewHolder, so binding and clicks depend on a holder having been created first.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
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
import com.app.zestlog.remote.model.WeekDaysData
import com.app.zestlog.service.Global
import com.app.zestlog.service.Tools
import com.app.zestlog.service.offline.ExerciseImage
import com.app.zestlog.ui.activity.ActiveRest
import com.app.zestlog.ui.activity.TrainingList
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds itemList by reference and only reads it, so the caller owns changes to the list and the
 * matching notify calls.
 */
class WeekDaysAdapter(private val itemList: ArrayList<WeekDaysData>) :
    RecyclerView.Adapter<WeekDaysAdapter.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder; being lateinit, any use before the first holder
     * is created throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Receives the adapter position of today's row each time that row is bound, so observers may
     * see the same position again after scrolling or rebinding.
     */
    val result = MutableLiveData<Int>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: LinearLayout = itemView.findViewById(R.id.itemWeekDay_item)
        val indicator: View = itemView.findViewById(R.id.itemWeekDay_indicator)
        val image: ImageView = itemView.findViewById(R.id.itemWeekDay_image)
        val day: TextView = itemView.findViewById(R.id.itemWeekDay_day)
        val status: TextView = itemView.findViewById(R.id.itemWeekDay_status)
        val checkIcon: ImageView = itemView.findViewById(R.id.itemWeekDay_checkIcon)
        val date: TextView = itemView.findViewById(R.id.itemWeekDay_date)
        val arrow: ImageView = itemView.findViewById(R.id.itemWeekDay_arrow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_week_day1, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = itemList[position]
        holder.day.text = itemData.day_name
        holder.date.text = Tools().autoPersian(context, itemData.date.orEmpty())

        // A value of 1 marks a training day; any other value falls to the active-rest branch,
        // which also hides the check icon and indicator.
        when (itemData.is_available) {
            1 -> {
                holder.checkIcon.visibility = View.VISIBLE
                holder.indicator.visibility = View.VISIBLE
                holder.status.text = context.getString(R.string.training)
            }
            else -> {
                holder.checkIcon.visibility = View.GONE
                holder.indicator.visibility = View.INVISIBLE
                holder.status.text = context.getString(R.string.activeRest)
            }
        }

        // is_complete must be non-null here; lowercase makes the match case-insensitive, so
        // "Green" and "GREEN" both pick the green check.
        if (itemData.is_complete!!.lowercase() == "green") {
            holder.checkIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.im_check_green
                )
            )
        } else {
            holder.checkIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_check))
        }

        val date = Tools().todayDate()

        // In Persian mode, today's date is converted to Persian, and its three slash-separated
        // parts are rejoined in reverse order. Digits are normalized with autoEnglish, so that
        // both sides of the comparison use the same digits; a Persian "a/b/c" becomes the key
        // "c/b/a".
        if (Tools().isPersian(context)) {
            val todayDate = Tools().autoEnglish(
                "${Tools().dateToPersian(context, date).split("/")[2]}/" +
                        "${Tools().dateToPersian(context, date).split("/")[1]}/" +
                        "${Tools().dateToPersian(context, date).split("/")[0]}"
            )

            if (Tools().autoEnglish(itemData.date.orEmpty()) == todayDate) {
                result.value = position
                setAsToday(holder)
            } else {
                setAsNotToday(holder)
            }
        } else {
            // Outside Persian mode, the raw item date is compared as a string with todayDate, so
            // both must share one exact format.
            if (itemData.date == date) {
                result.value = position
                setAsToday(holder)
            } else {
                setAsNotToday(holder)
            }
        }

        // Logs every bound item as JSON at error level with an empty tag.
        Log.e("", Gson().toJson(itemList[position]))
        // The start-date check applies only when plan_start_date is non-blank and plan_type is not
        // "new"; otherwise the row always shows its image and arrow.
        if (
            !itemList[position].plan_start_date.isNullOrBlank() &&
            itemList[position].plan_type != "new"
        ) {
            // The start date is parsed as yyyy-MM-dd, while the item date is parsed as dd/MM/yyyy.
            // Both parse to midnight in the default time zone, so equal calendar days compare
            // equal.
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
            val displayFormatter = SimpleDateFormat("dd/MM/yyyy")

            val startDateString = itemList[holder.adapterPosition].plan_start_date!!

            val startDate: Date? = dateFormatter.parse(startDateString)

            // In Persian mode, the item date's parts are reversed, made Persian-digit by
            // autoPersian and converted by dateToEnglish into a string that displayFormatter can
            // read.
            val itemDate: String = if (!Tools().isPersian(context)) {
                itemList[position].date ?: Tools().todayDate()
            } else {
                Tools().dateToEnglish(
                    context,
                    Tools().autoPersian(
                        context,
                        "${itemList[position].date!!.split("/")[2]}/" +
                                "${itemList[position].date!!.split("/")[1]}/" +
                                itemList[position].date!!.split("/")[0]
                    )
                )
            }

            // SimpleDateFormat.parse throws ParseException on text that does not match, and
            // nothing here catches it.
            val compDate: Date? = displayFormatter.parse(itemDate)

            // Days before the plan's start date are shown as not started
            when {
                // The comparison uses epoch milliseconds, so only days strictly before the start
                // date count as not started; the start day itself takes the else branch.
                compDate!!.time < startDate!!.time -> {
                    holder.image.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.no_image)
                    )
                    // These settings override the status, check icon and indicator chosen earlier
                    // in this bind, because this branch runs after them.
                    holder.arrow.visibility = View.INVISIBLE
                    holder.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    holder.status.text = context.getString(R.string.planNotStarted)
                    holder.checkIcon.visibility = View.GONE
                    holder.indicator.visibility = View.INVISIBLE
                }
                else -> {
                    // The arrow is made visible again because a recycled holder may still have it
                    // hidden from a not-started row.
                    setImage(position, holder)
                    holder.arrow.visibility = View.VISIBLE
                }
            }
        } else {
            setImage(position, holder)
            holder.arrow.visibility = View.VISIBLE
        }

        // The click repeats the bind-time start-date test at tap time, so taps on rows before the
        // plan start do nothing.
        holder.item.setOnClickListener {
            if (
                !itemList[holder.adapterPosition].plan_start_date.isNullOrBlank() &&
                itemList[holder.adapterPosition].plan_type != "new"
            ) {
                val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
                val displayFormatter = SimpleDateFormat("dd/MM/yyyy")

                val startDate =
                    dateFormatter.parse(itemList[holder.adapterPosition].plan_start_date ?: Tools().todayDate())

                val itemDate = if (!Tools().isPersian(context)) {
                    itemList[position].date ?: Tools().todayDate()
                } else {
                    Tools().dateToEnglish(
                        context,
                        Tools().autoPersian(
                            context,
                            "${itemList[position].date!!.split("/")[2]}/" +
                                    "${itemList[position].date!!.split("/")[1]}/" +
                                    itemList[position].date!!.split("/")[0]
                        )
                    )
                }

                val compDate =
                    displayFormatter.parse(itemDate)

                when {
                    compDate!!.time < startDate!!.time -> {
                        // plan has not started yet, nothing to open
                    }
                    else -> openDay(holder)
                }
            } else {
                openDay(holder)
            }
        }
        // rotateView is given 0 degrees in Persian mode and 180 otherwise, so the arrow is turned
        // opposite ways in the two languages.
        if (Tools().isPersian(context))
            Tools().rotateView(listOf(holder.arrow), 0)
        else
            Tools().rotateView(listOf(holder.arrow), 180)

    }


    /**
     * Highlights today's row with a gradient background and white text and arrow tint.
     */
    private fun setAsToday(holder: ViewHolder) {
        holder.item.background =
            ContextCompat.getDrawable(context, R.drawable.rounded5_gradient)
        holder.day.setTextColor(ContextCompat.getColor(context, R.color.white))
        holder.status.setTextColor(ContextCompat.getColor(context, R.color.white))
        holder.date.setTextColor(ContextCompat.getColor(context, R.color.white))
        holder.arrow.imageTintList = ContextCompat.getColorStateList(context, R.color.white)
    }

    /**
     * Resets every property that setAsToday changes; a recycled holder would otherwise keep the
     * highlight on a different day.
     */
    private fun setAsNotToday(holder: ViewHolder) {
        holder.item.background =
            ContextCompat.getDrawable(context, R.drawable.rounded_week_day)
        holder.day.setTextColor(ContextCompat.getColor(context, R.color.black))
        holder.status.setTextColor(ContextCompat.getColor(context, R.color.black))
        holder.date.setTextColor(ContextCompat.getColor(context, R.color.darkGray))
        holder.arrow.imageTintList = ContextCompat.getColorStateList(context, R.color.black)
    }

    /**
     * Hands image loading to ExerciseImage when the item has a non-blank exercise_image; otherwise
     * it shows the bundled active-rest drawable with CENTER_CROP.
     */
    private fun setImage(position: Int, holder: ViewHolder) {
        when {
            !itemList[position].exercise_image.isNullOrBlank() -> {
                ExerciseImage(
                    context,
                    itemList[position].exercise_id.toString(),
                    itemList[position].exercise_image ?: "",
                    holder.image
                )
                holder.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            else -> {
                holder.image.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.im_active_rest
                        )
                    )
                holder.image.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
    }

    /**
     * Reads the item at holder.adapterPosition at tap time rather than the position captured when
     * the row was bound.
     */
    private fun openDay(holder: ViewHolder) {
        val global = Global(context)

        when (itemList[holder.adapterPosition].is_available) {
            1 -> {
                // Day name, date, week and day ids travel as string extras, while weekOfYear and
                // year come from a Global instance.
                val intent = Intent(context, TrainingList::class.java)
                intent.putExtra("dayName", itemList[holder.adapterPosition].day_name.toString())
                intent.putExtra("date", itemList[holder.adapterPosition].date.toString())
                intent.putExtra("weekId", itemList[holder.adapterPosition].week_of_plan.toString())
                intent.putExtra("dayId", itemList[holder.adapterPosition].day_id.toString())

                intent.putExtra("weekOfYear", global.weekOfYear)
                intent.putExtra("year", global.year)
                intent.putExtra("isCompleted", itemList[holder.adapterPosition].is_complete)
                context.startActivity(intent)
            }
            else -> {
                // Active rest needs a connection; when offline, only the no-internet dialog is
                // shown.
                if (Tools().isConnected(context)) {
                    val restGlobal = Global(context)
                    // The date and week id are written into a Global instance instead of the
                    // intent; only dayName travels as an extra.
                    restGlobal.date = itemList[holder.adapterPosition].date.toString()
                    restGlobal.weekId = itemList[holder.adapterPosition].week_of_plan.toString()
                    val intent = Intent(context, ActiveRest::class.java)
                    intent.putExtra("dayName", itemList[holder.adapterPosition].day_name.toString())
                    context.startActivity(intent)
                } else {
                    Tools().noInternetDialog(context)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
