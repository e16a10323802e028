/*
 * Shows a list of progress-picture entries as cards. Each card holds a horizontal, page-snapping
 * RecyclerView filled by ProgressPictureMediaAdapter, and four tabs (front, back, left, right)
 * that map to pages 0 to 3. Tab clicks and snap changes during scrolling both call reset, which
 * greys every tab, then colour one tab and show its indicator. The context field is set in
 * onCreateViewHolder and read by every bind, listener and reset call, so a view holder must be
 * created before any of them run. The more button opens ProgressPictureSettings and passes its
 * boolean result to loading.result.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.model.ProgressPictureData
import com.app.zestlog.service.GR
import com.app.zestlog.service.Tools
import com.app.zestlog.ui.popup.ProgressPictureSettings
import com.bumptech.glide.Glide

class ProgressPictureAdapter(
    private val itemList: MutableList<ProgressPictureData>,
    private val loading: GR<Boolean>
) : RecyclerView.Adapter<ProgressPictureAdapter.ViewHolder>() {

    /**
     * Set again from the parent on each onCreateViewHolder; reading it before the first holder is
     * created throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    var selected = -1

    /**
     * Looks up each child view once per inflated card; each tab is a LinearLayout with its own
     * text and indicator view.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val avatar: ImageView = itemView.findViewById(R.id.itemProgressPicture_avatar)
        val name: TextView = itemView.findViewById(R.id.itemProgressPicture_name)
        val more: ImageView = itemView.findViewById(R.id.itemProgressPicture_more)
        val date: TextView = itemView.findViewById(R.id.itemProgressPicture_date)
        val front: LinearLayout = itemView.findViewById(R.id.itemProgressPicture_front)
        val frontText: TextView = itemView.findViewById(R.id.itemProgressPicture_frontText)
        val frontIndicator: View = itemView.findViewById(R.id.itemProgressPicture_frontIndicator)
        val back: LinearLayout = itemView.findViewById(R.id.itemProgressPicture_back)
        val backText: TextView = itemView.findViewById(R.id.itemProgressPicture_backText)
        val backIndicator: View = itemView.findViewById(R.id.itemProgressPicture_backIndicator)
        val left: LinearLayout = itemView.findViewById(R.id.itemProgressPicture_left)
        val leftText: TextView = itemView.findViewById(R.id.itemProgressPicture_leftText)
        val leftIndicator: View = itemView.findViewById(R.id.itemProgressPicture_leftIndicator)
        val right: LinearLayout = itemView.findViewById(R.id.itemProgressPicture_right)
        val rightText: TextView = itemView.findViewById(R.id.itemProgressPicture_rightText)
        val rightIndicator: View = itemView.findViewById(R.id.itemProgressPicture_rightIndicator)
        val note: TextView = itemView.findViewById(R.id.itemProgressPicture_note)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_progress_picture, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new layout manager is set on every bind, so a recycled card starts with fresh scroll
        // state.
        holder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val pagerSnap = PagerSnapHelper()
        // On a recycled holder, an earlier helper is already attached and attachToRecyclerView
        // throws IllegalStateException; the empty catch lets binding go on. pagerSnap is still
        // used below for findSnapView, which only needs the layout manager passed to it.
        try {
            pagerSnap.attachToRecyclerView(holder.recyclerView)
        } catch (e: Exception) {
        }
        // Each bind builds a new media adapter from the whole entry at this position.
        holder.recyclerView.adapter = ProgressPictureMediaAdapter(itemList[position])
        // Highlight the tab that matches the page snapped into view
        holder.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            val snapView = pagerSnap.findSnapView(holder.recyclerView.layoutManager)
            // The snapped page picks the tab: for example, swiping to the third page gives
            // position 2, so the left tab is highlighted. Positions above 3 match no branch and
            // leave the tabs as they were.
            when (holder.recyclerView.layoutManager!!.getPosition(snapView!!)) {
                0 -> {
                    reset(holder)
                    holder.frontText.setTextColor(ContextCompat.getColor(context, R.color.themeDark))
                    holder.frontIndicator.visibility = View.VISIBLE
                }

                1 -> {
                    reset(holder)
                    holder.backText.setTextColor(ContextCompat.getColor(context, R.color.themeDark))
                    holder.backIndicator.visibility = View.VISIBLE
                }

                2 -> {
                    reset(holder)
                    holder.leftText.setTextColor(ContextCompat.getColor(context, R.color.themeDark))
                    holder.leftIndicator.visibility = View.VISIBLE
                }

                3 -> {
                    reset(holder)
                    holder.rightText.setTextColor(ContextCompat.getColor(context, R.color.themeDark))
                    holder.rightIndicator.visibility = View.VISIBLE
                }
            }
        }

        holder.front.setOnClickListener {
            reset(holder)
            holder.frontText.setTextColor(ContextCompat.getColor(context, R.color.themeDark))
            holder.frontIndicator.visibility = View.VISIBLE
            // The tab is highlighted at once, and the scroll listener then follows each page as it
            // passes, so the final highlight matches the page that snaps into view.
            holder.recyclerView.smoothScrollToPosition(0)
        }
        holder.back.setOnClickListener {
            reset(holder)
            holder.backText.setTextColor(ContextCompat.getColor(context, R.color.themeDark))
            holder.backIndicator.visibility = View.VISIBLE
            holder.recyclerView.smoothScrollToPosition(1)
        }
        holder.left.setOnClickListener {
            reset(holder)
            holder.leftText.setTextColor(ContextCompat.getColor(context, R.color.themeDark))
            holder.leftIndicator.visibility = View.VISIBLE
            holder.recyclerView.smoothScrollToPosition(2)
        }
        holder.right.setOnClickListener {
            reset(holder)
            holder.rightText.setTextColor(ContextCompat.getColor(context, R.color.themeDark))
            holder.rightIndicator.visibility = View.VISIBLE
            holder.recyclerView.smoothScrollToPosition(3)
        }
        holder.more.setOnClickListener {
            // Reads holder.adapterPosition at click time instead of the bound position, so the
            // entry stays correct if the list has shifted since binding.
            ProgressPictureSettings(context, itemList[holder.adapterPosition]) {
                // The boolean is passed on unchanged.
                if (it) loading.result(true) else loading.result(false)
            }
        }

        val userImage = itemList[position].user_image
        // A null or blank URL falls back to the default drawable; the else branch is needed
        // because a recycled avatar would otherwise keep the previous image.
        if (userImage != null && userImage.isNotBlank())
            Glide.with(context).load(userImage).into(holder.avatar)
        else
            holder.avatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_profile1))

        // Null name parts become empty strings, so a missing first name leaves a leading space
        // before the last name.
        holder.name.text = Tools().autoPersian(context, "${itemList[position].user_first_name ?: ""} ${itemList[position].user_last_name ?: ""}")
        // Commas in created_at are replaced with spaces, and a null date gives an empty string.
        holder.date.text = Tools().autoPersian(context, "${itemList[position].created_at ?: ""}".replace(",", " "))
        itemList[position].front_text?.let {
            holder.note.visibility = View.VISIBLE
            holder.note.text = it
            holder.note.setOnClickListener {
                // Each tap toggles the note between one line and 1000 lines, which works as fully
                // expanded.
                if (holder.note.maxLines == 1) holder.note.maxLines = 1000 else holder.note.maxLines = 1
            }
        } ?: run {
            holder.note.visibility = View.GONE
        }
        // Selects the front tab and scrolls to page 0 on every bind, so a recycled card never
        // keeps another entry's tab.
        holder.front.performClick()
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Puts all four tabs back to grey with hidden indicators; every highlight path calls this
     * first so that only one tab is ever shown as selected.
     */
    private fun reset(holder: ViewHolder) {
        holder.frontText.setTextColor(ContextCompat.getColor(context, R.color.mediumGray))
        holder.backText.setTextColor(ContextCompat.getColor(context, R.color.mediumGray))
        holder.rightText.setTextColor(ContextCompat.getColor(context, R.color.mediumGray))
        holder.leftText.setTextColor(ContextCompat.getColor(context, R.color.mediumGray))
        holder.frontIndicator.visibility = View.INVISIBLE
        holder.backIndicator.visibility = View.INVISIBLE
        holder.leftIndicator.visibility = View.INVISIBLE
        holder.rightIndicator.visibility = View.INVISIBLE
    }
}
