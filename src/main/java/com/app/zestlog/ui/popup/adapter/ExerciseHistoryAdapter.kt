/*
 * Lists the past records of an exercise, one row per ExerciseHistoryData, showing its date and its
 * data text. Both texts pass through Tools().autoPersian with the context saved when rows are
 * created. Before that, the English labels and units in the data text are swapped for string
 * resources.
 */
package com.app.zestlog.ui.popup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.model.local.ExerciseHistoryData
import com.app.zestlog.service.Tools

class ExerciseHistoryAdapter(val itemList: List<ExerciseHistoryData>) : RecyclerView.Adapter<ExerciseHistoryAdapter.ViewHolder>() {

    private lateinit var context: Context
    val result = MutableLiveData<Boolean>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_history_data, parent, false)
        context = parent.context
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.itemView) {

        findViewById<TextView>(R.id.date).text = Tools().autoPersian(context, itemList[position].date)

        // Each replace swaps every case-sensitive match in turn. So "Body weight 70 kg" becomes
        // the bodyWeight string, then " 70 ", then the kg string.
        val data = itemList[position].data
            .replace("Body weight", context.getString(R.string.bodyWeight))
            .replace("Band resistance", context.getString(R.string.bandResistance))
            .replace("kg", context.getString(R.string.kg))
            .replace("lb", context.getString(R.string.lb))

        findViewById<TextView>(R.id.value).text = Tools().autoPersian(context, data)

    }

    override fun getItemCount() = itemList.size

}
