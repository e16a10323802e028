/*
 * Binds the measurement-detail layout: a back image, a chart and a loading overlay held as nested
 * bindings, a frame layout, two linear layouts, several text views and a recycler view. Callers go
 * through inflate or bind. bind resolves the views in a fixed order, and the constructor runs only
 * after all eleven have been found, so no public field is null. A view missing from the layout
 * makes bind throw a NullPointerException that carries its resource name.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zestlog.R;

public final class ActivityMeasurementInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView back;

    /**
     * Nested binding for the included chart layout; bind wraps the found view instead of storing
     * it directly.
     */
    public final ViewChartNewBinding chart;

    public final FrameLayout frameLayout;

    public final TextView instruction;

    public final LinearLayout linearLayout12;

    public final LayoutLoadingBinding loading;

    public final TextView log;

    public final LinearLayout measurementInfoHeader;

    public final RecyclerView measurementInfoRecyclerView;

    public final TextView measurementTitle;

    public final TextView noLog;

    private ActivityMeasurementInfoBinding(ConstraintLayout rootView, ImageView back, ViewChartNewBinding chart,
            FrameLayout frameLayout, TextView instruction, LinearLayout linearLayout12, LayoutLoadingBinding loading,
            TextView log, LinearLayout measurementInfoHeader, RecyclerView measurementInfoRecyclerView,
            TextView measurementTitle, TextView noLog) {
        this.rootView = rootView;
        this.back = back;
        this.chart = chart;
        this.frameLayout = frameLayout;
        this.instruction = instruction;
        this.linearLayout12 = linearLayout12;
        this.loading = loading;
        this.log = log;
        this.measurementInfoHeader = measurementInfoHeader;
        this.measurementInfoRecyclerView = measurementInfoRecyclerView;
        this.measurementTitle = measurementTitle;
        this.noLog = noLog;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMeasurementInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because the root is added with
     * parent.addView after inflation; inflating against the parent with false still lets it supply
     * the root's layout params.
     */
    public static ActivityMeasurementInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_measurement_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMeasurementInfoBinding bind(View rootView) {
        int id;
        // Every failed lookup sets id to the missing view's resource id and breaks out of this
        // labeled block, so the constructor call is skipped and control reaches the throw after
        // the block.
        missingId:
        {
            ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
            if (back == null) {
                id = R.id.back;
                break missingId;
            }
            // The chart is looked up as a plain View because only its child binding is kept;
            // ViewChartNewBinding.bind then wraps it.
            View chart = ViewBindings.findChildViewById(rootView, R.id.chart);
            if (chart == null) {
                id = R.id.chart;
                break missingId;
            }
            // This nested binding is built before the later lookups, so if one of them fails it is
            // simply discarded when bind throws.
            ViewChartNewBinding chartBinding = ViewChartNewBinding.bind(chart);
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
            if (frameLayout == null) {
                id = R.id.frameLayout;
                break missingId;
            }
            TextView instruction = ViewBindings.findChildViewById(rootView, R.id.instruction);
            if (instruction == null) {
                id = R.id.instruction;
                break missingId;
            }
            LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, R.id.linearLayout12);
            if (linearLayout12 == null) {
                id = R.id.linearLayout12;
                break missingId;
            }
            View loading = ViewBindings.findChildViewById(rootView, R.id.loading);
            if (loading == null) {
                id = R.id.loading;
                break missingId;
            }
            LayoutLoadingBinding loadingBinding = LayoutLoadingBinding.bind(loading);
            TextView log = ViewBindings.findChildViewById(rootView, R.id.log);
            if (log == null) {
                id = R.id.log;
                break missingId;
            }
            // Resource ids with underscores, such as measurementInfo_header, map to camel-case
            // field names here; the error message still uses the resource form.
            LinearLayout measurementInfoHeader = ViewBindings.findChildViewById(rootView, R.id.measurementInfo_header);
            if (measurementInfoHeader == null) {
                id = R.id.measurementInfo_header;
                break missingId;
            }
            RecyclerView measurementInfoRecyclerView = ViewBindings.findChildViewById(rootView, R.id.measurementInfo_recyclerView);
            if (measurementInfoRecyclerView == null) {
                id = R.id.measurementInfo_recyclerView;
                break missingId;
            }
            TextView measurementTitle = ViewBindings.findChildViewById(rootView, R.id.measurement_title);
            if (measurementTitle == null) {
                id = R.id.measurement_title;
                break missingId;
            }
            TextView noLog = ViewBindings.findChildViewById(rootView, R.id.noLog);
            if (noLog == null) {
                id = R.id.noLog;
                break missingId;
            }
            // All eleven lookups succeeded; the arguments follow the constructor's parameter
            // order, with chart and loading passed as their nested bindings.
            return new ActivityMeasurementInfoBinding((ConstraintLayout) rootView, back, chartBinding, frameLayout, instruction, linearLayout12, loadingBinding, log, measurementInfoHeader, measurementInfoRecyclerView, measurementTitle, noLog);
        }
        // The id left by the failing branch names the view. For example, a layout that has every
        // view except noLog passes all earlier checks and fails only at the last one, giving a
        // message that ends in id/noLog.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
