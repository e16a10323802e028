/*
 * Shows a grid of day cells built from "/"-separated date strings whose first part is the day
 * number, with "-" entries drawn as empty padding cells. Each bind styles a cell as selected, as
 * today (orange border) or plain, and greys out days missing from allowedDates when that list is
 * non-empty. A tap on an allowed numeric cell updates selected, posts the raw entry to result, may
 * set PlanFlow.startDate, and redraws every cell. Persian and non-Persian locales take separate
 * branches that convert or compare dates differently.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.service.PlanFlow
import com.app.zestlog.service.Tools

class CalendarAdapter(var itemList: ArrayList<String>, var selected: String, val allowedDates: ArrayList<String> = arrayListOf()) :
    RecyclerView.Adapter<CalendarAdapter.ViewHolder>() {
    // the Java-style accessor callers use
    @JvmName("itemListValue") fun setItemList(value: ArrayList<String>) { itemList = value }

    /**
     * This is set in onCreateViewHolder. RecyclerView always creates a holder before binding it,
     * so binds and clicks can read this field.
     */
    private lateinit var context: Context

    /**
     * This carries the exact itemList entry of the tapped cell. It is set with value, which
     * LiveData allows only on the main thread, where click listeners run.
     */
    val result = MutableLiveData<String>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val day: TextView = itemView.findViewById(R.id.itemCalendar_day)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_calendar, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    /**
     * Every branch sets background, tint and text colour again because holders are recycled, so a
     * reused view would otherwise keep an older cell's look.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.day.let {

            if (itemList[position] != "-"){
                holder.day.text = itemList[position].split("/")[0]
                try {
                    // Each part of selected is parsed to Int, so "05/03/1402" becomes "5/3/1402".
                    // If selected has fewer than three numeric parts, this throws and the empty
                    // catch skips all styling below.
                    val newSelected = "${selected.split("/")[0].toInt()}/${selected.split("/")[1].toInt()}/${selected.split("/")[2].toInt()}"
                    if (Tools().autoEnglish(newSelected) == Tools().autoEnglish(itemList[position])){

                        holder.day.background = ContextCompat.getDrawable(context, R.drawable.rounded)
                        holder.day.backgroundTintList = ContextCompat.getColorStateList(context, R.color.themeLight)
                        holder.day.setTextColor(ContextCompat.getColor(context, R.color.darkGray))
                    }else{
                        // This is the plain look for unselected days. The today and allowedDates
                        // checks below may change it.
                        holder.day.background = ContextCompat.getDrawable(context, R.drawable.rounded)
                        holder.day.backgroundTintList = ContextCompat.getColorStateList(context, R.color.none)
                        holder.day.setTextColor(ContextCompat.getColor(context, R.color.white))

                        if (Tools().isPersian(context)) {
                            val today = Tools().todayDate()
                            // The entry's parts are passed in reverse order (third/second/first)
                            // to dateToEnglish, and the result is compared part by part with
                            // todayDate().
                            val englishDate = Tools().dateToEnglish(context, "${itemList[position].split("/")[2]}/${itemList[position].split("/")[1]}/${itemList[position].split("/")[0]}")
                            if (today.split("/")[0].toInt() == englishDate.split("/")[0].toInt() && today.split("/")[1].toInt() == englishDate.split("/")[1].toInt() && today.split("/")[2].toInt() == englishDate.split("/")[2].toInt()) {
                                // The today border only appears on unselected cells. Clearing the
                                // tint keeps the orange drawable from being recoloured.
                                holder.day.background = ContextCompat.getDrawable(context, R.drawable.border_orange)
                                holder.day.backgroundTintList = null
                            }
                            if (allowedDates.isNotEmpty()){
                                // This throws for a non-numeric day text, and the catch then
                                // leaves the cell without the grey marking.
                                holder.day.text.toString().toInt()
                                Log.d("dddd",itemList[position])
                                // The entry is rebuilt without leading zeros and passed through
                                // autoPersian, so allowedDates must hold strings in that same form
                                // to match.
                                val newdate="${Tools().autoEnglish(itemList[position]).split("/")[0].toInt()}/${Tools().autoEnglish(itemList[position]).split("/")[1].toInt()}/${Tools().autoEnglish(itemList[position]).split("/")[2].toInt()}"
                                if (!allowedDates.contains(Tools().autoPersian(context,newdate))){
                                    holder.day.setTextColor(ContextCompat.getColor(context,R.color.darkGray))
                                }
                            }
                        } else {
                            val today = Tools().todayDate()
                            // Here the entry's parts are compared with todayDate() in their stored
                            // order, with no conversion.
                            if (today.split("/")[0].toInt() == itemList[position].split("/")[0].toInt() && today.split("/")[1].toInt() == itemList[position].split("/")[1].toInt() && today.split("/")[2].toInt() == itemList[position].split("/")[2].toInt()) {
                                holder.day.background = ContextCompat.getDrawable(context, R.drawable.border_orange)
                                holder.day.backgroundTintList = null
                            }
                            if (allowedDates.isNotEmpty()){
                                holder.day.text.toString().toInt()
                                Log.d("dddd",itemList[position])
                                val newdate="${itemList[position].split("/")[0].toInt()}/${itemList[position].split("/")[1].toInt()}/${itemList[position].split("/")[2].toInt()}"
                                if (!allowedDates.contains(newdate)){
                                    holder.day.setTextColor(ContextCompat.getColor(context,R.color.darkGray))
                                }
                            }
                        }
                    }
                }catch (e: Exception){}
            } else {
                // Padding cells get no text and no background, so they look empty even in a
                // recycled view.
                holder.day.text = ""
                holder.day.background = null
                holder.day.backgroundTintList = null
            }


            // The listener is replaced on every bind and reads holder.adapterPosition at tap time.
            // A stale position of -1 throws, and the catch ignores the tap.
            it.setOnClickListener {
                try {
                    // Only numeric day cells are selectable
                    holder.day.text.toString().toInt()
                    if (allowedDates.isNotEmpty()) {
                        if (Tools().isPersian(context)) {
                            val newdate="${Tools().autoEnglish(itemList[holder.adapterPosition]).split("/")[0].toInt()}/${Tools().autoEnglish(itemList[holder.adapterPosition]).split("/")[1].toInt()}/${Tools().autoEnglish(itemList[holder.adapterPosition]).split("/")[2].toInt()}"
                            if (allowedDates.contains(Tools().autoPersian(context,newdate))) {
                                selected = itemList[holder.adapterPosition]
                                result.value = itemList[holder.adapterPosition]
                                // In the Persian branch, startDate gets the entry converted by
                                // dateToEnglish with its parts reversed, just as in the bind's
                                // today check.
                                PlanFlow.startDate = Tools().dateToEnglish(context,"${selected.split("/")[2]}/${selected.split("/")[1]}/${selected.split("/")[0]}")
                                // A full redraw is needed so the previously selected cell loses
                                // its highlight.
                                notifyDataSetChanged()
                            }

                        }else{
                            // Like the bind check, this compares the entry with leading zeros
                            // dropped.
                            val newdate="${itemList[holder.adapterPosition].split("/")[0].toInt()}/${itemList[holder.adapterPosition].split("/")[1].toInt()}/${itemList[holder.adapterPosition].split("/")[2].toInt()}"
                            if (allowedDates.contains(newdate)) {
                                selected =  itemList[holder.adapterPosition]
                                result.value = itemList[holder.adapterPosition]
                                // In the non-Persian branch, startDate is the raw selected entry,
                                // with no conversion.
                                PlanFlow.startDate = selected
                                notifyDataSetChanged()
                            }
                        }
                    }else{
                        // With no allowedDates, any numeric cell can be selected, and
                        // PlanFlow.startDate is left unchanged.
                        selected =  itemList[holder.adapterPosition]
                        result.value = itemList[holder.adapterPosition]
                        notifyDataSetChanged()
                    }
                }catch (e: Exception){}
            }
        }
    }

    /**
     * The count includes the "-" padding entries, so padding cells take grid positions like real
     * days.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }
}
