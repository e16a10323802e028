/*
 * Shows DropDown entries as a single-choice radio list. Entries whose id is in disabledItems are
 * drawn grey, and clicks on them do nothing. With no confirmation value, a click clears every
 * flag, marks the tapped entry and posts it through result. With confirmation "genderChange",
 * picking the gender opposite to the stored user's opens a ChangeGender dialog, and the selection
 * moves only if that dialog reports true. Picking the same gender selects at once. Each path that
 * changes the selection calls notifyDataSetChanged, so the radio that was checked before is
 * redrawn unchecked.
 */
package com.app.zestlog.ui.popup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.model.local.DropDown
import com.app.zestlog.service.ResultCallback
import com.app.zestlog.service.unwrap
import com.app.zestlog.ui.popup.ChangeGender

@Suppress("unused", "DEPRECATION", "SENSELESS_COMPARISON")
class DropdownSingleAdapter(private val itemList: ArrayList<DropDown>, private var selectedItem: DropDown?, private val disabledItems: ArrayList<String>?, private val confirmation: String?) : RecyclerView.Adapter<DropdownSingleAdapter.ViewHolder>() {

    /**
     * result is assigned only on the path with no confirmation. Selections made through the gender
     * path change the list flags but post nothing here.
     */
    val result = MutableLiveData<DropDown>()
    private lateinit var context: Context

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radio: RadioButton = itemView.findViewById(R.id.itemDropDownSingle_radio)
        val text: TextView = itemView.findViewById(R.id.itemDropDownSingle_text)
        val item: LinearLayout = itemView.findViewById(R.id.itemDropDownSingle_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dropdown_single, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val listData = itemList[position]

        holder.text.text = listData.name
        // selected must be non-null for every entry, or the !! throws during binding.
        holder.radio.isChecked = listData.selected!!

        // A null disabledItems means no row is disabled. Otherwise rows are matched by id, not by
        // name.
        if (disabledItems != null && disabledItems.contains(itemList[position].id)) {
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.mediumGray))
            holder.radio.buttonTintList = ContextCompat.getColorStateList(context, R.color.mediumGray)
        } else {
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.black))
            holder.radio.buttonTintList = ContextCompat.getColorStateList(context, R.color.themeDark)
        }

        holder.item.setOnClickListener {

            if (disabledItems != null && disabledItems.contains(itemList[position].id)) {
                // disabled
            } else {

                // A non-null confirmation other than "genderChange" makes the click do nothing.
                if (confirmation != null) {

                    if (confirmation == "genderChange") {

                        // A missing gender counts as "male" and the comparison ignores case. The
                        // stored user and its data must exist, or the !! throws. For example,
                        // stored "Female" and a tap on the row named R.string.male skips both
                        // direct-select branches and reaches the dialog.
                        if ((Database(context).user?.data!!.gender ?: "male").lowercase() == "female" && itemList[holder.adapterPosition].name == context.getString(R.string.male)) {
                            // change gender to male confirm
                        } else if ((Database(context).user?.data!!.gender ?: "male").lowercase() != "female" && itemList[holder.adapterPosition].name == context.getString(R.string.female)) {
                            // change gender to female confirm
                        } else {

                            // Same-gender rows and any other rows are selected directly. The
                            // return skips creating the dialog.
                            for (i in itemList) i.selected = false
                            itemList[holder.adapterPosition].selected = true
                            notifyDataSetChanged()
                            return@setOnClickListener
                        }

                        // The selection changes only when the callback value is exactly true. A
                        // false or null result leaves every flag as it was.
                        val changeGender = ChangeGender(ResultCallback {

                            if (it == true) {
                                for (i in itemList) i.selected = false
                                itemList[holder.adapterPosition].selected = true
                                notifyDataSetChanged()
                            }
                        })
                        // The context returned by unwrap must be an AppCompatActivity, or this
                        // cast throws.
                        changeGender.show((unwrap(context) as AppCompatActivity).supportFragmentManager, "ChangeGender")
                    }
                } else {

                    // Clearing every flag first keeps at most one entry selected. Any exception
                    // here is swallowed, for example an index error if adapterPosition is -1, so
                    // the click simply has no effect.
                    try {
                        for (i in itemList) i.selected = false
                        itemList[holder.adapterPosition].selected = true
                        result.value = itemList[holder.adapterPosition]
                        notifyDataSetChanged()
                    } catch (e: Exception) {
                    }
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return itemList.size
    }

}
