/*
 * Binds a list of ExerciseSetData items to editable RecyclerView rows, one row per set of an
 * exercise. The constructor's type picks the row shape: type 2 rows show repetitions and a
 * duration, and other types show weight and repetitions, plus a second half when the exercise is a
 * superset. getItemViewType turns type into a layout id, onCreateViewHolder inflates that id and
 * wraps it in the matching holder, and onBindViewHolder fills the views and attaches listeners.
 * Text edits are written straight into the shared itemList entries. Deletions and weight-unit
 * changes are published through the result and list LiveData fields for an observer to act on.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.model.ExerciseSetData
import com.app.zestlog.service.Tools
import com.app.zestlog.ui.popup.ExerciseHold
import java.util.Locale

/**
 * The type argument fixes the row shape for the whole adapter. load and load1 are compared
 * case-insensitively against "body weight" and "band resistance". repetition and repetition1 are
 * compared exactly against "Hold". The values ending in 1 apply only to the second half of a row,
 * and only when isSuperSet is true. itemList is shared with the caller and is changed in place by
 * the text watchers and by the unit toggle.
 */
class ExerciseSetsAdapter(
    val itemList: ArrayList<ExerciseSetData>,
    private val isSuperSet: Boolean,
    private val type: Int,
    private val load: String,
    private val load1: String,
    private val repetition: String,
    private val repetition1: String,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder. Binding and every listener use it, so binding
     * relies on RecyclerView creating a holder before it binds one.
     */
    private lateinit var context: Context

    /**
     * Receives the set whose delete icon was tapped. Row removal is signalled from here, but the
     * item is not taken out of itemList.
     */
    val result = MutableLiveData<ExerciseSetData>()
    /**
     * Receives the same itemList instance after the unit toggle has changed the unit and unit2 of
     * every set.
     */
    val list = MutableLiveData<ArrayList<ExerciseSetData>>()
    val loadData = MutableLiveData<Boolean>()

    /**
     * Holder for the weight-and-repetition row. Each input has a twin ending in 1 that serves the
     * second exercise of a superset.
     */
    inner class SetsType1(var itemView: View) : RecyclerView.ViewHolder(itemView) {
        val delete: ImageView = itemView.findViewById(R.id.itemExerciseSet_delete)
        val index: TextView = itemView.findViewById(R.id.itemExerciseSet_index)
        val rep: EditText = itemView.findViewById(R.id.itemExerciseSet_rep)
        val rep1: EditText = itemView.findViewById(R.id.itemExerciseSet_rep1)
        val weight: EditText = itemView.findViewById(R.id.itemExerciseSet_weight)
        val weight1: EditText = itemView.findViewById(R.id.itemExerciseSet_weight1)
        val weightUnitLayout: LinearLayout =
            itemView.findViewById(R.id.itemExerciseSet_weightUnitLayout)
        val weightUnitLayout1: LinearLayout =
            itemView.findViewById(R.id.itemExerciseSet_weightUnitLayout1)
        val secondLayout: LinearLayout = itemView.findViewById(R.id.itemExerciseSet_set2Layout)
        val weightUnit: TextView = itemView.findViewById(R.id.itemExerciseSet_weightUnit)
        val weightUnit1: TextView = itemView.findViewById(R.id.itemExerciseSet_weightUnit1)

        val bodyWeight: TextView = itemView.findViewById(R.id.bodyWeight)
        val bodyWeight1: TextView = itemView.findViewById(R.id.bodyWeight1)
        val weightLayout: LinearLayout = itemView.findViewById(R.id.weightLayout)
        val weightLayout1: LinearLayout = itemView.findViewById(R.id.weightLayout1)
        val repsLayout: LinearLayout = itemView.findViewById(R.id.repsLayout)
        val repsLayout1: LinearLayout = itemView.findViewById(R.id.repsLayout1)
        val holdLayout: LinearLayout = itemView.findViewById(R.id.holdLayout)
        val holdLayout1: LinearLayout = itemView.findViewById(R.id.holdLayout1)
        val hold: EditText = itemView.findViewById(R.id.hold)
        val hold1: EditText = itemView.findViewById(R.id.hold1)
        // Every TextWatcher attached while binding adds itself here, so the next bind of this
        // recycled holder can detach it.
        val watchers = ArrayList<Pair<EditText, TextWatcher>>()

        val border: LinearLayout = itemView.findViewById(R.id.border)
    }

    /**
     * Holder for the repetition-and-duration row used when type is 2.
     */
    inner class SetsType2(var itemView: View) : RecyclerView.ViewHolder(itemView) {
        val delete: ImageView = itemView.findViewById(R.id.itemExerciseSet_delete)
        val index: TextView = itemView.findViewById(R.id.itemExerciseSet_index)
        val rep: EditText = itemView.findViewById(R.id.itemExerciseSet_rep)
        val duration: EditText = itemView.findViewById(R.id.itemExerciseSet_duration)
        val watchers = ArrayList<Pair<EditText, TextWatcher>>()
        val unit: TextView = itemView.findViewById(R.id.itemExerciseSet_durationUnit)
        val border: LinearLayout = itemView.findViewById(R.id.border)
    }

    /**
     * viewType is the layout id returned by getItemViewType and is inflated directly, while the
     * holder class follows type. For example, type 2 inflates item_exercise_set1 into SetsType2,
     * type 1 inflates item_exercise_set into SetsType1, and any other type inflates
     * item_exercise_set1 into SetsType1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        context = parent.context
        return when (type) {
            1 -> {
                val view =
                    inflater.inflate(viewType, parent, false)
                SetsType1(view)
            }
            2 -> {
                val view =
                    inflater.inflate(viewType, parent, false)
                SetsType2(view)
            }
            else -> {
                val view =
                    inflater.inflate(viewType, parent, false)
                SetsType1(view)
            }
        }
    }

    /**
     * The whole body sits inside one try block. An exception at any step, including the !! when no
     * user is stored, is logged under the tag "ddd" and leaves the row bound only up to that step.
     * Types other than 1 and 2 match no branch, so nothing is bound for them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Only the type 1 branch reads the user, for weight_units. Because it is fetched
            // before the branch, a type 2 row also stops here when there is no user data.
            val user = Database(context).user?.data!!
            when (type) {
                2 -> {
                    holder as SetsType2
                    // Old watchers must come off before the setText calls below. Otherwise those
                    // calls would fire them, and they would write this row's values into the item
                    // from the holder's previous position.
                    holder.watchers.forEach { it.first.removeTextChangedListener(it.second) }
                    holder.watchers.clear()
                    val data = itemList[position]

                    // Shows the 1-based set number, so position 0 shows "1", passed through
                    // Tools().autoPersian.
                    holder.index.text = Tools().autoPersian(context, (position + 1).toString())
                    holder.rep.setText(Tools().autoPersian(context, data.repetition ?: ""))
                    holder.duration.setText(Tools().autoPersian(context, data.duration ?: ""))
                    // Only the exact value "sec" picks the seconds label. Any other unit, null
                    // included, shows minutes.
                    if (data.unit == "sec") {
                        holder.unit.text = context.getString(R.string.second1)
                    } else {
                        holder.unit.text = context.getString(R.string.minutes)
                    }

                    try {
                        // The watcher's work happens in onTextChanged. beforeTextChanged and
                        // afterTextChanged are left empty.
                        holder.rep.addTextChangedListener(object : TextWatcher {
                            // Runs once, when the object is created, so each watcher is listed in
                            // holder.watchers exactly once.
                            init { holder.watchers.add(holder.rep to this) }
                            override fun beforeTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                            }

                            override fun onTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                                try {
                                    // The watcher detaches itself before calling setText. If it
                                    // stayed attached, setText would call onTextChanged again,
                                    // endlessly.
                                    holder.rep.removeTextChangedListener(this)
                                    holder.rep.setText(Tools().autoPersian(context, holder.rep.text.toString()))
                                    // position is captured when the row is bound. Watchers are
                                    // detached on every rebind, so the captured value always
                                    // belongs to the holder's latest bind. The field shows the
                                    // autoPersian form, and the stored value is the autoEnglish
                                    // form.
                                    itemList[position].repetition = Tools().autoEnglish(holder.rep.text.toString())
                                    // Re-adding does not run init again, so holder.watchers still
                                    // holds a single entry for this watcher.
                                    holder.rep.addTextChangedListener(this)
                                } catch (e: Exception) {
                                }
                                // setText moves the cursor back to the start. This puts it after
                                // the last character so typing continues at the end. It sits
                                // outside the try, so it still runs when the rewrite fails.
                                holder.rep.setSelection(holder.rep.text.toString().length)
                            }

                            override fun afterTextChanged(p0: Editable?) {
                            }
                        })
                        holder.duration.addTextChangedListener(object : TextWatcher {
                            init { holder.watchers.add(holder.duration to this) }
                            override fun beforeTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                            }

                            override fun onTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                                try {
                                    holder.duration.removeTextChangedListener(this)
                                    holder.duration.setText(Tools().autoPersian(context, holder.duration.text.toString()))
                                    // Same rewrite-and-store cycle as the repetition field, but
                                    // the result goes into duration.
                                    itemList[position].duration = Tools().autoEnglish(holder.duration.text.toString())
                                    holder.duration.addTextChangedListener(this)
                                } catch (e: Exception) {
                                }
                                holder.duration.setSelection(holder.duration.text.toString().length)
                            }

                            override fun afterTextChanged(p0: Editable?) {
                            }
                        })
                    } catch (e: Exception) {
                    }

                    // The same delete handling is used by both row types.
                    holder.delete.setOnClickListener {
                        try {
                            // adapterPosition is read at tap time rather than bind time, so it
                            // follows rows that have moved. When the holder is no longer bound it
                            // is -1, the list lookup throws, and the catch ignores the tap.
                            result.value = itemList[holder.adapterPosition]
                            // itemList is not changed here, so getItemCount keeps counting the
                            // item until it is removed from the list somewhere else.
                            notifyItemRemoved(holder.adapterPosition)
                        } catch (e: Exception) {
                        }
                    }
                }
                1 -> {
                    holder as SetsType1
                    holder.watchers.forEach { it.first.removeTextChangedListener(it.second) }
                    holder.watchers.clear()
                    // The second half is shown only for supersets. Without a superset, load1 and
                    // repetition1 are never read.
                    if (isSuperSet){
                        holder.secondLayout.visibility = View.VISIBLE
                    }else{
                        holder.secondLayout.visibility = View.GONE
                    }
                    val data = itemList[position]

                    holder.index.text = Tools().autoPersian(context, (position + 1).toString())
                    holder.rep.setText(Tools().autoPersian(context, data.repetition ?: ""))
                    holder.rep1.setText(Tools().autoPersian(context, data.repetition2 ?: ""))
                    // The hold fields are filled from the same repetition and repetition2 values
                    // as the rep fields. Both sets of watchers write back to those same
                    // properties, so whichever field was edited last decides the stored value.
                    holder.hold.setText(Tools().autoPersian(context, data.repetition ?: ""))
                    holder.hold1.setText(Tools().autoPersian(context, data.repetition2 ?: ""))
                    holder.weight.setText(Tools().autoPersian(context, data.weight ?: ""))
                    holder.weight1.setText(Tools().autoPersian(context, data.weight2 ?: ""))
                    // A null weight_units counts as "kg". Any other value, such as "lb", shows the
                    // lb label. Both labels follow the user's setting, not each set's unit.
                    if ((user.weight_units ?: "kg") == "kg") {
                        holder.weightUnit.text = context.getString(R.string.kg)
                        holder.weightUnit1.text = context.getString(R.string.kg)
                    } else {
                        holder.weightUnit.text = context.getString(R.string.lb)
                        holder.weightUnit1.text = context.getString(R.string.lb)

                    }

                    // The superset branch handles both halves. The else branch below handles only
                    // the first half.
                    if (isSuperSet){
                        // Example: a load of "Body Weight" lowercases to "body weight". The row
                        // then shows the bodyWeight label, hides the weight input, and stores
                        // "Body weight" in place of any number the set held.
                        when (load.lowercase(Locale.ROOT)) {
                            "body weight" -> {
                                holder.bodyWeight.visibility = View.VISIBLE
                                holder.weightLayout.visibility = View.GONE
                                holder.bodyWeight.text = context.getString(R.string.bodyWeight)
                                // This write happens before the weight watchers are attached, so
                                // it does not pass through autoEnglish.
                                itemList[position].weight = "Body weight"
                            }
                            "band resistance" -> {
                                holder.bodyWeight.visibility = View.VISIBLE
                                holder.weightLayout.visibility = View.GONE
                                holder.bodyWeight.text = context.getString(R.string.bandResistance)
                                itemList[position].weight = "Band resistance"
                            }
                            else -> {
                                holder.bodyWeight.visibility = View.GONE
                                holder.weightLayout.visibility = View.VISIBLE
                            }
                        }
                        // Same three cases as above, applied to the second half, writing into
                        // weight2.
                        when (load1.lowercase(Locale.ROOT)) {
                            "body weight" -> {
                                holder.bodyWeight1.visibility = View.VISIBLE
                                holder.weightLayout1.visibility = View.GONE
                                holder.bodyWeight1.text = context.getString(R.string.bodyWeight)
                                itemList[position].weight2 = "Body weight"
                            }
                            "band resistance" -> {
                                holder.bodyWeight1.visibility = View.VISIBLE
                                holder.weightLayout1.visibility = View.GONE
                                holder.bodyWeight1.text = context.getString(R.string.bandResistance)
                                itemList[position].weight2 = "Band resistance"
                            }
                            else -> {
                                holder.bodyWeight1.visibility = View.GONE
                                holder.weightLayout1.visibility = View.VISIBLE
                            }
                        }
                        // No branch resets these layouts when repetition is not "Hold". Because
                        // repetition is fixed for the whole adapter, every row gets the same
                        // choice, and rows that are not Hold keep the visibility the layout gives
                        // them.
                        if (repetition == "Hold"){
                            holder.holdLayout.visibility = View.VISIBLE
                            holder.repsLayout.visibility = View.GONE
                        }
                        if (repetition1 == "Hold"){
                            holder.holdLayout1.visibility = View.VISIBLE
                            holder.repsLayout1.visibility = View.GONE
                        }
                    }else{
                        // Non-superset rows only decide the first half. load1 and repetition1 are
                        // ignored.
                        when (load.lowercase(Locale.ROOT)) {
                            "body weight" -> {
                                holder.bodyWeight.visibility = View.VISIBLE
                                holder.weightLayout.visibility = View.GONE
                                holder.bodyWeight.text = context.getString(R.string.bodyWeight)
                                itemList[position].weight = "Body weight"
                            }
                            "band resistance" -> {
                                holder.bodyWeight.visibility = View.VISIBLE
                                holder.weightLayout.visibility = View.GONE
                                holder.bodyWeight.text = context.getString(R.string.bandResistance)
                                itemList[position].weight = "Band resistance"
                            }
                            else -> {
                                holder.bodyWeight.visibility = View.GONE
                                holder.weightLayout.visibility = View.VISIBLE
                            }
                        }
                        if (repetition == "Hold"){
                            holder.holdLayout.visibility = View.VISIBLE
                            holder.repsLayout.visibility = View.GONE
                        }
                    }

                    // Each tap creates a new ExerciseHold and a new observer on its result. The
                    // observer is tied to the unwrapped context, so that context must be a
                    // LifecycleOwner. The value written with setText fires the hold watcher, which
                    // is how a picked hold reaches repetition.
                    holder.holdLayout.setOnClickListener {
                        val exerciseHold = ExerciseHold(context).result
                        exerciseHold.observe(Tools().unwrap(context) as LifecycleOwner) {
                            holder.hold.setText(it.toString())
                        }
                    }
                    // Same as above for the second half. The picked value reaches repetition2
                    // through the hold1 watcher.
                    holder.holdLayout1.setOnClickListener {
                        val exerciseHold = ExerciseHold(context).result
                        exerciseHold.observe(Tools().unwrap(context) as LifecycleOwner) {
                            holder.hold1.setText(it.toString())
                        }
                    }

                    // Six watchers are attached here, one for each input field. Each follows the
                    // same cycle: detach, rewrite the text with autoPersian, store the autoEnglish
                    // form, reattach, then move the cursor.
                    try {
                        holder.weight.addTextChangedListener(object : TextWatcher {
                            init { holder.watchers.add(holder.weight to this) }
                            override fun beforeTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                            }

                            override fun onTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                                try {
                                    holder.weight.removeTextChangedListener(this)
                                    holder.weight.setText(
                                        Tools().autoPersian(context, holder.weight.text.toString()))
                                    // position is the one captured at bind time, so the value
                                    // lands in the item this holder was last bound to.
                                    itemList[position].weight =
                                        Tools().autoEnglish(holder.weight.text.toString())
                                    holder.weight.addTextChangedListener(this)
                                    // Unlike the type 2 row, this cursor move is inside the try,
                                    // so it is skipped when the rewrite throws.
                                    holder.weight.setSelection(holder.weight.text.toString().length)
                                } catch (e: Exception) {
                                }
                            }

                            override fun afterTextChanged(p0: Editable?) {
                            }
                        })
                        holder.weight1.addTextChangedListener(object : TextWatcher {
                            init { holder.watchers.add(holder.weight1 to this) }
                            override fun beforeTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                            }

                            override fun onTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                                try {
                                    holder.weight1.removeTextChangedListener(this)
                                    holder.weight1.setText(
                                        Tools().autoPersian(context, holder.weight1.text.toString()))
                                    // The second half's weight is stored in weight2, which is
                                    // separate from weight.
                                    itemList[position].weight2 =
                                        Tools().autoEnglish(holder.weight1.text.toString())
                                    holder.weight1.addTextChangedListener(this)
                                    holder.weight1.setSelection(holder.weight1.text.toString().length)
                                } catch (e: Exception) {
                                }
                            }

                            override fun afterTextChanged(p0: Editable?) {
                            }
                        })
                        holder.rep.addTextChangedListener(object : TextWatcher {
                            init { holder.watchers.add(holder.rep to this) }
                            override fun beforeTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                            }

                            override fun onTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                                try {
                                    holder.rep.removeTextChangedListener(this)
                                    holder.rep.setText(
                                        Tools().autoPersian(context, holder.rep.text.toString()))
                                    // Writes repetition, the same property the hold watcher below
                                    // writes.
                                    itemList[position].repetition =
                                        Tools().autoEnglish(holder.rep.text.toString())
                                    holder.rep.addTextChangedListener(this)
                                    holder.rep.setSelection(holder.rep.text.toString().length)
                                } catch (e: Exception) {
                                }
                            }

                            override fun afterTextChanged(p0: Editable?) {
                            }
                        })
                        holder.rep1.addTextChangedListener(object : TextWatcher {
                            init { holder.watchers.add(holder.rep1 to this) }
                            override fun beforeTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                            }

                            override fun onTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                                try {
                                    holder.rep1.removeTextChangedListener(this)
                                    holder.rep1.setText(
                                        Tools().autoPersian(context, holder.rep1.text.toString()))
                                    // Writes repetition2, the same property the hold1 watcher
                                    // writes.
                                    itemList[position].repetition2 =
                                        Tools().autoEnglish(holder.rep1.text.toString())
                                    holder.rep1.addTextChangedListener(this)
                                    holder.rep1.setSelection(holder.rep1.text.toString().length)
                                } catch (e: Exception) {
                                }
                            }

                            override fun afterTextChanged(p0: Editable?) {
                            }
                        })
                        holder.hold.addTextChangedListener(object : TextWatcher {
                            init { holder.watchers.add(holder.hold to this) }
                            override fun beforeTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                            }

                            override fun onTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                                try {
                                    holder.hold.removeTextChangedListener(this)
                                    holder.hold.setText(
                                        Tools().autoPersian(context, holder.hold.text.toString()))
                                    // A hold value is stored in repetition, not in a separate
                                    // property.
                                    itemList[position].repetition =
                                        Tools().autoEnglish(holder.hold.text.toString())
                                    holder.hold.addTextChangedListener(this)
                                    holder.hold.setSelection(holder.hold.text.toString().length)
                                } catch (e: Exception) {
                                }
                            }

                            override fun afterTextChanged(p0: Editable?) {
                            }
                        })
                        holder.hold1.addTextChangedListener(object : TextWatcher {
                            init { holder.watchers.add(holder.hold1 to this) }
                            override fun beforeTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                            }

                            override fun onTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                            ) {
                                try {
                                    holder.hold1.removeTextChangedListener(this)
                                    holder.hold1.setText(
                                        Tools().autoPersian(context, holder.hold1.text.toString()))
                                    // Writes repetition2, the same property the rep1 watcher
                                    // writes.
                                    itemList[position].repetition2 =
                                        Tools().autoEnglish(holder.hold1.text.toString())
                                    holder.hold1.addTextChangedListener(this)
                                    holder.hold1.setSelection(holder.hold1.text.toString().length)
                                } catch (e: Exception) {
                                }
                            }

                            override fun afterTextChanged(p0: Editable?) {
                            }
                        })
                    } catch (e: Exception) {
                    }

                    // Only the first half's unit area has a tap handler. One toggle changes every
                    // set in the list, both halves included.
                    holder.weightUnitLayout.setOnClickListener {
                        // Without a connection, no unit is changed and only the dialog is shown.
                        if (Tools().isConnected(context)) {
                            // The decision rests on the label text now on screen. For example, a
                            // row showing the kg string switches every set to "lb", and any other
                            // label switches every set to "kg".
                            if (holder.weightUnit.text == context.getString(R.string.kg)) {
                                itemList.forEach {
                                    it.unit = "lb"
                                    it.unit2 = "lb"
                                }
                                val tools = Tools()
                                tools.changeWeightUnit(context, "lb")
                                // The observer's body is empty, so the outcome of changeWeightUnit
                                // has no effect in this adapter.
                                tools.changeWeightUnitResult.observe(Tools().unwrap(context) as LifecycleOwner) {
                                }
                            } else {
                                itemList.forEach {
                                    it.unit = "kg"
                                    it.unit2 = "kg"
                                }
                                val tools = Tools()
                                tools.changeWeightUnit(context, "kg")
                                tools.changeWeightUnitResult.observe(Tools().unwrap(context) as LifecycleOwner) {
                                }
                            }
                            // Publishes the same list instance. The row labels are not rewritten
                            // here; they change only on a later bind, and then they follow
                            // user.weight_units.
                            list.value = itemList

                        } else {
                            Tools().noInternetDialog(context)
                        }
                    }

                    holder.delete.setOnClickListener {
                        try {
                            result.value = itemList[holder.adapterPosition]
                            notifyItemRemoved(holder.adapterPosition)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("ddd", e.toString())
        }
    }

    /**
     * Counts itemList directly, so removals only show up after the list itself has changed.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Returns a layout resource id rather than a small constant, and onCreateViewHolder inflates
     * it directly. Type 1 gives item_exercise_set, and every other type gives item_exercise_set1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (type == 1) {
            R.layout.item_exercise_set
        } else {
            R.layout.item_exercise_set1
        }
    }
}
