/*
 * Shows a list of body-type choices, each with two text labels and a picture chosen by its
 * position and by the stored user's gender, and keeps track of one selected row. Tapping a row
 * sends the tapped item out through result, stores its position in selected and redraws every row,
 * so only that row gets the highlighted border and filled checkbox. The context is captured in
 * onCreateViewHolder and then read in onBindViewHolder, so binding depends on a view holder having
 * been created first.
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

class BodyTypeAdapter(private val itemList: List<BodyTypesList>) :
    RecyclerView.Adapter<BodyTypeAdapter.ViewHolder>() {
    /**
     * Set from the parent view in onCreateViewHolder; reading it before any holder is created
     * throws, because it is lateinit.
     */
    private lateinit var context: Context
    /**
     * Position of the highlighted row; -1 matches no position, so every row is drawn unselected.
     * For example, 2 highlights the third row.
     */
    var selected = -1
    // the Java-style accessor callers use
    @JvmName("selectedValue") fun setSelected(value: Int) { selected = value }
    /**
     * Given the tapped item on every tap, including a repeated tap on the same row.
     */
    val result: MutableLiveData<BodyTypesList> = MutableLiveData()
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: LinearLayout = itemView.findViewById(R.id.itemBodyType_item)
        val name: TextView = itemView.findViewById(R.id.itemBodyType_name)
        val secondName: TextView = itemView.findViewById(R.id.itemBodyType_secondName)
        val image: ImageView = itemView.findViewById(R.id.itemBodyType_image)
        val select: ImageView = itemView.findViewById(R.id.itemBodyType_select)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_body_type, parent, false)
        this.context = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = itemList[position]
        holder.name.text = currentItem.name
        holder.secondName.text = currentItem.second_name

        // The stored user is read again on each bind. A null user or null data throws at !!, while
        // a null gender falls to the else branch.
        val localData = Database(this.context).user
        // The comparison ignores case, and any value other than male, including null, picks the
        // female images.
        when (localData?.data!!.gender?.lowercase()) {
            "male" -> {
                when (position) {
                    0 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_male1))
                    1 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_male2))
                    2 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_male3))
                    3 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_male4))
                    4 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_male5))
                    5 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_male6))
                    6 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_male7))
                    7 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_male8))
                    8 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_male9))
                }
            }
            else ->{
                // Only positions 0 to 8 get an image. A later position sets none, so a recycled
                // view keeps the image it showed before.
                when (position) {
                    0 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_female1))
                    1 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_female2))
                    2 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_female3))
                    3 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_female4))
                    4 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_female5))
                    5 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_female6))
                    6 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_female7))
                    7 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_female8))
                    8 -> holder.image.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_goal_female9))
                }
            }
        }

        // Both branches set the background and the checkbox, so a recycled view never keeps an old
        // highlight.
        if(position == selected){
            holder.item.background= ContextCompat.getDrawable(context,R.drawable.rounded10_blue_border)
            holder.select.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_checkbox_filled))
        }
        else{
            holder.item.background= ContextCompat.getDrawable(context,R.drawable.rounded10_white)
            holder.select.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.im_checkbox_empty))
        }
        holder.item.setOnClickListener {
            // Taps on a row that is being removed or is waiting for layout report NO_POSITION and
            // are ignored.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            result.value = itemList[holder.adapterPosition]
            selected = holder.adapterPosition
            // Every row is redrawn because the row that was selected before is not tracked and
            // must lose its highlight.
            notifyDataSetChanged()
        }

    }

    override fun getItemCount() = itemList.size
}
