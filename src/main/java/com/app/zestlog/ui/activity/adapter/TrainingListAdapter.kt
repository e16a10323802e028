/*
 * Renders an expandable list of training plan sections, where each row has a header, a title, an
 * arrow and a nested RecyclerView driven by a TrainingListSectionAdapter. Open rows are tracked by
 * position in saveInstanceState, which starts from the restored list and is pushed through
 * instanceState after every header tap. A row can be opened only when the stored user has
 * is_email_verify equal to 1; otherwise a dialog offers to open the Email screen. Nested adapter
 * results are forwarded as true on result, and the captured context must be a LifecycleOwner.
 */
package com.app.zestlog.ui.activity.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.model.TrainingListData
import com.app.zestlog.service.Tools
import com.app.zestlog.ui.activity.settings.Email
import com.app.zestlog.ui.popup.AlertDialog

class TrainingListAdapter(
    private val itemList: List<TrainingListData>? = emptyList(),
    private val bodyPart: String,
    private val savedInstanceRecovery: ArrayList<Int>
) : RecyclerView.Adapter<TrainingListAdapter.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder; binding and the ViewHolder init both read it,
     * so it is always set before any holder exists.
     */
    private lateinit var context: Context
    /**
     * Set to true whenever any nested section adapter's result emits, whatever value that adapter
     * sent.
     */
    val result = MutableLiveData<Boolean>()
    val instanceState = MutableLiveData<ArrayList<Int>>()
    /**
     * Positions currently expanded, starting from the restored ones, sent out through instanceState
     * after every header tap.
     */
    private val saveInstanceState = ArrayList<Int>(savedInstanceRecovery)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.item_training_list, parent, false)
        context = parent.context
        return ViewHolder(mView)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // getItemCount reports 0 for a null list, so this assertion is only reached with a
        // non-null itemList.
        val item = itemList!![position]
        val selected = saveInstanceState.contains(position)
        if (selected) {
            // The arrow turns to 180 degrees while a row is open and back to 0 when it is closed;
            // the fade-in replays each time an open row is rebound, for example when it scrolls
            // back into view.
            holder.arrow.animate().rotation(180f)
            holder.recyclerView.visibility = View.VISIBLE
            holder.recyclerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
        } else {
            holder.arrow.animate().rotation(0f)
            holder.recyclerView.visibility = View.GONE
        }

        holder.title.text = item.plan_section ?: ""

        val adapter = TrainingListSectionAdapter(
            item.section_detail ?: emptyList(),
            itemList[position].plan_section_id ?: 0,
            bodyPart,
            item.plan_section ?: "",
            holder.adapterPosition
        )
        (holder.recyclerView.adapter as? TrainingListSectionAdapter)?.result?.removeObservers(context as LifecycleOwner)
        holder.recyclerView.adapter = adapter
        adapter.result.observe(context as LifecycleOwner) { result.value = true }

        holder.header.setOnClickListener {
            if (holder.recyclerView.visibility == View.VISIBLE) {
                holder.arrow.animate().rotation(0f)
                holder.recyclerView.visibility = View.GONE
                holder.recyclerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out))
                if (saveInstanceState.contains(holder.adapterPosition))
                    saveInstanceState.remove(holder.adapterPosition)
            } else {
                // Only opening a row checks the stored user's email verification; closing a row
                // never does.
                val defEmail = Database(context).user?.data?.is_email_verify == 1
                if (defEmail) {
                    holder.arrow.animate().rotation(180f)
                    holder.recyclerView.visibility = View.VISIBLE
                    holder.recyclerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
                    if (!saveInstanceState.contains(holder.adapterPosition))
                        saveInstanceState.add(holder.adapterPosition)
                } else {
                    val title = context.getString(R.string.verifyEmailDialog)
                    val buttonTitle = context.getString(R.string.verifyEmailDialogButton)
                    val dialog = AlertDialog(title, "", buttonTitle)
                    val tools = Tools()
                    dialog.show(
                        (tools.unwrap(context) as AppCompatActivity).supportFragmentManager,
                        "AlertDialog"
                    )
                    // Opens the Email screen only when the dialog reports true.
                    dialog.result.observe(context as LifecycleOwner)
                    {
                        if (it) {
                            val intent = Intent(context, Email::class.java)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            // Published after every tap, including a refused expand, in which case the list is
            // unchanged.
            instanceState.value = saveInstanceState
        }
    }

    override fun getItemCount(): Int {
        return (itemList ?: emptyList()).size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header: LinearLayout
        val title: TextView
        val arrow: ImageView
        val recyclerView: RecyclerView

        init {
            header = itemView.findViewById(R.id.itemTrainingList_header)
            title = itemView.findViewById(R.id.itemTrainingList_title)
            arrow = itemView.findViewById(R.id.itemTrainingList_arrow)
            recyclerView = itemView.findViewById(R.id.itemTrainingList_recyclerView)
            // Uses the adapter's context, which onCreateViewHolder assigns before it constructs
            // the holder.
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
    }
}
