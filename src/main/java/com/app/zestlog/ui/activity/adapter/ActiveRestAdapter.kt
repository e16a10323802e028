/*
 * Shows an editable list of ActiveRestData rows in a RecyclerView, with an index, an activity, a
 * duration and a unit on each row. Each edit is written straight back into the row's item object:
 * the activity comes from a popup built from the dropdown list, the duration is rewritten through
 * Tools().autoPersian and stored through autoEnglish, and the unit label switches between minute
 * and hour. Deleting a row with no id only removes it from the list; otherwise a repository call
 * is made, the loading GR is switched around it, and the row is removed on success. addNewItem
 * appends a blank row.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.Repository
import com.app.zestlog.remote.model.ActiveRestData
import com.app.zestlog.remote.model.ActiveRestDropDowns
import com.app.zestlog.remote.model.local.DropDown
import com.app.zestlog.service.AutoResizeTextView
import com.app.zestlog.service.GR
import com.app.zestlog.service.Tools
import com.app.zestlog.ui.activity.ActiveRest

class ActiveRestAdapter(
    val itemList: ArrayList<ActiveRestData>,
    private val dropDown: List<ActiveRestDropDowns>?,
    private val loading: GR<Boolean>
) : RecyclerView.Adapter<ActiveRestAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, so binding and the click handlers depend on a holder having
     * been created first; they also cast it to LifecycleOwner and ActiveRest.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_active_rest, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.itemView.apply {
            findViewById<AutoResizeTextView>(R.id.activity).text = item.activity ?: ""
            findViewById<EditText>(R.id.duration).setText(Tools().autoPersian(context, item.duration ?: ""))
            // A null unit counts as "min", so the hour label appears only for another explicit
            // value such as "hr".
            if ((item.unit ?: "min") == "min")
                findViewById<TextView>(R.id.durationUnit).text = context.getString(R.string.minute1).lowercase()
            else
                findViewById<TextView>(R.id.durationUnit).text = context.getString(R.string.hour).lowercase()
            // Rows are numbered from one, so position 0 shows "1".
            findViewById<TextView>(R.id.index).text = Tools().autoPersian(context, (position + 1).toString())
            // Kept per bind, so the popup's preselection is remembered only by this binding's
            // click listener and starts again as null on rebind.
            var selectedSplitTraining: DropDown? = null

            findViewById<AutoResizeTextView>(R.id.activity).setOnClickListener {
                val drop = ArrayList<DropDown>()
                if (dropDown != null) {
                    for (drops: ActiveRestDropDowns in dropDown) {
                        // The activity id travels as a string here and is parsed back with toInt
                        // on selection, so it round-trips only as an integer.
                        drop.add(DropDown(drops.name ?: "", drops.activity_id.toString()))
                    }
                }
                // A new popup and observer are created on each click, observed on the host's
                // lifecycle.
                com.app.zestlog.ui.popup.DropDown(context, drop, selectedSplitTraining, null, false).singleResult.observe(
                    context as LifecycleOwner
                ) {
                    selectedSplitTraining = it

                    findViewById<AutoResizeTextView>(R.id.activity).text = it.name
                    item.activity_id = it.id.toInt()
                    item.activity = it.name
                }
            }

            try {
                findViewById<EditText>(R.id.duration).addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                    }

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        try {
                            // Detached while the text is rewritten so the change does not fire this watcher again
                            findViewById<EditText>(R.id.duration).removeTextChangedListener(this)

                            // The field keeps the autoPersian form of what was typed, while
                            // item.duration receives the autoEnglish form of that same text.
                            findViewById<EditText>(R.id.duration).setText(
                                Tools().autoPersian(
                                    context,
                                    findViewById<EditText>(R.id.duration).text.toString()
                                )
                            )

                            item.duration = Tools().autoEnglish(findViewById<EditText>(R.id.duration).text.toString())

                            findViewById<EditText>(R.id.duration).addTextChangedListener(this)
                            // setText moves the caret, so it is put back at the end to let typing
                            // continue after the last character.
                            findViewById<EditText>(R.id.duration).setSelection(
                                findViewById<EditText>(R.id.duration).text.toString().length
                            )
                        } catch (_: Exception) {
                        }
                    }
                })
            } catch (_: Exception) {
            }


            findViewById<ImageView>(R.id.delete).setOnClickListener {
                // A null id marks a row that exists only in this list, so no server call is
                // needed.
                if (item.id == null) {
                    removeItem(this@ActiveRestAdapter, holder)
                } else {
                    // The loading flag is cleared in the observer whatever the outcome, but the
                    // row is removed only when the response reports success.
                    loading.result(true)
                    Repository(context).apply {
                        activeRestDelete(item.id)
                        rr.observe(context as LifecycleOwner) {
                            loading.result(false)
                            if (it.success) {
                                removeItem(this@ActiveRestAdapter, holder)
                            }
                        }
                    }
                }
                (context as ActiveRest).checkAddNew()
            }
            findViewById<TextView>(R.id.durationUnit).setOnClickListener {
                // The current state is read from the label text, not from item.unit; both branches
                // set the label and item.unit together to keep them in step.
                if (findViewById<TextView>(R.id.durationUnit).text.toString() == context.getString(R.string.minute1).lowercase()) {
                    findViewById<TextView>(R.id.durationUnit).text = context.getString(R.string.hour).lowercase()
                    item.unit = "hr"
                } else {
                    findViewById<TextView>(R.id.durationUnit).text = context.getString(R.string.minute1).lowercase()
                    item.unit = "min"
                }
                findViewById<TextView>(R.id.durationUnit).startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.fade_in
                    )
                )
            }

        }
    }

    private fun removeItem(adapter: ActiveRestAdapter, holder: ViewHolder) {
        // Uses the holder's current adapterPosition rather than the position captured at bind
        // time, so earlier insertions or removals do not shift the target.
        adapter.itemList.remove(itemList[holder.adapterPosition])
        adapter.notifyItemRemoved(holder.adapterPosition)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The new row has a null id, so deleting it stays local, and its "min" unit matches the bind
     * default.
     */
    fun addNewItem() {
        itemList.add(
            ActiveRestData(
                null,
                null,
                null,
                null,
                "min"
            )
        )
        /**
         * The appended row sits at the last index, size minus one.
         */
        notifyItemInserted(itemList.size - 1)
    }
}
