/*
 * Shows the four progress pictures of one ProgressPictureData record in a fixed four-cell list,
 * where position 0 is the front image, 1 is the back, 2 is the left and 3 is the right. Each bind
 * looks up the image view, sets or clears its tint and then hands the source to Glide. A null or
 * blank URL loads a no-picture drawable tinted light gray. A present URL clears the tint and loads
 * the URL.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.zestlog.R
import com.app.zestlog.remote.model.ProgressPictureData
import com.bumptech.glide.Glide

/**
 * itemList holds a single record, not a list, and the cell count does not depend on which of its
 * images are set.
 */
class ProgressPictureMediaAdapter(val itemList: ProgressPictureData) :
    RecyclerView.Adapter<ProgressPictureMediaAdapter.ViewHolder>() {
    private lateinit var context: Context

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_progress_picture_media, parent, false)
        context = parent.context
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val itemHolder = holder.itemView
        when (position) {
            0 -> {
                // isBlank also treats empty and whitespace-only strings as missing, so they get
                // the placeholder the same way null does.
                if (itemList.front_image == null || itemList.front_image.isBlank()) {
                    itemHolder.findViewById<ImageView>(R.id.image).imageTintList = ContextCompat.getColorStateList(
                        itemHolder.context,
                        R.color.lightGray0
                    )
                    Glide.with(itemHolder.context).load(R.drawable.im_no_picture)
                        .into(itemHolder.findViewById(R.id.image))
                } else {
                    // The tint has to be cleared explicitly here because RecyclerView reuses
                    // views. A cell that earlier showed the gray placeholder would otherwise tint
                    // the real photo.
                    itemHolder.findViewById<ImageView>(R.id.image).imageTintList = null
                    Glide.with(itemHolder.context).load(itemList.front_image)
                        .into(itemHolder.findViewById(R.id.image))
                }
            }
            1 -> {
                if (itemList.back_image == null || itemList.back_image.isBlank()) {
                    itemHolder.findViewById<ImageView>(R.id.image).imageTintList = ContextCompat.getColorStateList(
                        itemHolder.context,
                        R.color.lightGray0
                    )
                    Glide.with(itemHolder.context).load(R.drawable.im_no_picture)
                        .into(itemHolder.findViewById(R.id.image))
                } else {
                    itemHolder.findViewById<ImageView>(R.id.image).imageTintList = null
                    Glide.with(itemHolder.context).load(itemList.back_image)
                        .into(itemHolder.findViewById(R.id.image))
                }
            }
            2 -> {
                if (itemList.left_image == null || itemList.left_image.isBlank()) {
                    itemHolder.findViewById<ImageView>(R.id.image).imageTintList = ContextCompat.getColorStateList(
                        itemHolder.context,
                        R.color.lightGray0
                    )
                    Glide.with(itemHolder.context).load(R.drawable.im_no_picture)
                        .into(itemHolder.findViewById(R.id.image))
                } else {
                    itemHolder.findViewById<ImageView>(R.id.image).imageTintList = null
                    Glide.with(itemHolder.context).load(itemList.left_image)
                        .into(itemHolder.findViewById(R.id.image))
                }
            }
            else -> {
                // Position 3 lands in this branch. Any higher position would too, but getItemCount
                // never yields one.
                if (itemList.right_image == null || itemList.right_image.isBlank()) {
                    itemHolder.findViewById<ImageView>(R.id.image).imageTintList = ContextCompat.getColorStateList(
                        itemHolder.context,
                        R.color.lightGray0
                    )
                    Glide.with(itemHolder.context).load(R.drawable.im_no_picture)
                        .into(itemHolder.findViewById(R.id.image))
                } else {
                    itemHolder.findViewById<ImageView>(R.id.image).imageTintList = null
                    Glide.with(itemHolder.context).load(itemList.right_image)
                        .into(itemHolder.findViewById(R.id.image))
                }
            }
        }
    }

    /**
     * There are always four cells, one per side, even when every image is missing and all four
     * show the placeholder.
     */
    override fun getItemCount(): Int {
        return 4
    }
}
