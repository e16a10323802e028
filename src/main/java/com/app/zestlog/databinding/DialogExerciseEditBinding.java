/*
 * Gives typed, direct access to the views of the dialog_exercise_edit layout, so callers need not
 * look each view up by ID. A caller either uses one of the two inflate methods, which create the
 * layout and hand its root to bind, or passes an already inflated root straight to bind. bind
 * finds every required child by its R.id in a fixed order and, only when all are present, builds
 * the object through the private constructor; otherwise it throws, naming the first missing ID.
 * After that the instance only holds the references, and getRoot returns the root for the caller
 * to display.
 */
package com.app.zestlog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.zestlog.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final,
 * so the set of bound views cannot change after construction.
 */
public final class DialogExerciseEditBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its type is fixed by the ConstraintLayout
     * cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout addNew;

    /**
     * Fields ending in 1 are separate views with their own IDs, not aliases of the unsuffixed
     * ones. bind looks up and checks each one on its own, so the layout must contain both of each
     * pair.
     */
    @NonNull
    public final LinearLayout addNew1;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView imageView20;

    /**
     * The EditText fields are the editable inputs. This class never reads, parses or validates
     * their text, so that work falls to whoever uses the binding.
     */
    @NonNull
    public final EditText intensity;

    @NonNull
    public final EditText intensity1;

    @NonNull
    public final TextView intensity1Unit;

    @NonNull
    public final LinearLayout intensity1UnitLayout;

    @NonNull
    public final TextView intensityUnit;

    @NonNull
    public final LinearLayout intensityUnitLayout;

    @NonNull
    public final LinearLayout linearLayout14;

    /**
     * The type comes from the Lottie library, so the view with this ID in the layout must be a
     * LottieAnimationView or a subclass of it.
     */
    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView name1;

    @NonNull
    public final EditText reps;

    @NonNull
    public final EditText reps1;

    @NonNull
    public final TextView reps1Unit;

    @NonNull
    public final LinearLayout reps1UnitLayout;

    @NonNull
    public final TextView repsUnit;

    @NonNull
    public final LinearLayout repsUnitLayout;

    @NonNull
    public final EditText rest;

    @NonNull
    public final EditText rest1;

    @NonNull
    public final TextView rest1Unit;

    @NonNull
    public final LinearLayout rest1UnitLayout;

    @NonNull
    public final TextView restUnit;

    @NonNull
    public final LinearLayout restUnitLayout;

    @NonNull
    public final TextView save;

    @NonNull
    public final EditText set;

    @NonNull
    public final EditText set1;

    @NonNull
    public final TextView setType;

    @NonNull
    public final ImageView setTypeArrow;

    @NonNull
    public final LinearLayout setTypeLayout;

    @NonNull
    public final LinearLayout supersetLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title3;

    /**
     * Private, so bind is the only way to create an instance. The parameters follow the same order
     * as the lookups in bind. Many parameters share a type, so swapping two TextViews or two
     * EditTexts would still compile but bind the wrong view; any edit must keep both lists
     * aligned.
     */
    private DialogExerciseEditBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull LinearLayout addNew, @NonNull LinearLayout addNew1,
                                      @NonNull TextView cancel, @NonNull ImageView image,
                                      @NonNull ImageView image1, @NonNull ImageView imageView20,
                                      @NonNull EditText intensity, @NonNull EditText intensity1,
                                      @NonNull TextView intensity1Unit,
                                      @NonNull LinearLayout intensity1UnitLayout,
                                      @NonNull TextView intensityUnit,
                                      @NonNull LinearLayout intensityUnitLayout,
                                      @NonNull LinearLayout linearLayout14,
                                      @NonNull LottieAnimationView lottie, @NonNull TextView name,
                                      @NonNull TextView name1, @NonNull EditText reps,
                                      @NonNull EditText reps1, @NonNull TextView reps1Unit,
                                      @NonNull LinearLayout reps1UnitLayout,
                                      @NonNull TextView repsUnit,
                                      @NonNull LinearLayout repsUnitLayout,
                                      @NonNull EditText rest, @NonNull EditText rest1,
                                      @NonNull TextView rest1Unit,
                                      @NonNull LinearLayout rest1UnitLayout,
                                      @NonNull TextView restUnit,
                                      @NonNull LinearLayout restUnitLayout,
                                      @NonNull TextView save, @NonNull EditText set,
                                      @NonNull EditText set1, @NonNull TextView setType,
                                      @NonNull ImageView setTypeArrow,
                                      @NonNull LinearLayout setTypeLayout,
                                      @NonNull LinearLayout supersetLayout, @NonNull TextView title,
                                      @NonNull TextView title3) {
        // Only stores references. No listeners, text or visibility are set here, so all such setup
        // happens in the caller after binding.
        this.rootView = rootView;
        this.addNew = addNew;
        this.addNew1 = addNew1;
        this.cancel = cancel;
        this.image = image;
        this.image1 = image1;
        this.imageView20 = imageView20;
        this.intensity = intensity;
        this.intensity1 = intensity1;
        this.intensity1Unit = intensity1Unit;
        this.intensity1UnitLayout = intensity1UnitLayout;
        this.intensityUnit = intensityUnit;
        this.intensityUnitLayout = intensityUnitLayout;
        this.linearLayout14 = linearLayout14;
        this.lottie = lottie;
        this.name = name;
        this.name1 = name1;
        this.reps = reps;
        this.reps1 = reps1;
        this.reps1Unit = reps1Unit;
        this.reps1UnitLayout = reps1UnitLayout;
        this.repsUnit = repsUnit;
        this.repsUnitLayout = repsUnitLayout;
        this.rest = rest;
        this.rest1 = rest1;
        this.rest1Unit = rest1Unit;
        this.rest1UnitLayout = rest1UnitLayout;
        this.restUnit = restUnit;
        this.restUnitLayout = restUnitLayout;
        this.save = save;
        this.set = set;
        this.set1 = set1;
        this.setType = setType;
        this.setTypeArrow = setTypeArrow;
        this.setTypeLayout = setTypeLayout;
        this.supersetLayout = supersetLayout;
        this.title = title;
        this.title3 = title3;
    }

    /**
     * Returns the same root on each call. The return type is narrowed from View to
     * ConstraintLayout, which Java allows for an overriding method.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent. The root therefore gets no layout params from a parent and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static DialogExerciseEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced for
     * addView. When attachToParent is false, parent may be null, and the inflater only uses it to
     * build layout params for the root.
     */
    @NonNull
    public static DialogExerciseEditBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root. With
        // true, LayoutInflater returns parent instead, and bind would then search and cast the
        // parent. Adding the root by hand afterwards gives the same attached result.
        View root = inflater.inflate(R.layout.dialog_exercise_edit, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs. If bind then throws, the root stays added to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a root inflated elsewhere, provided it is the root of this layout. A root from
     * a different layout fails at the first ID that layout lacks.
     */
    @NonNull
    public static DialogExerciseEditBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Every successful path leaves through the return at the end of this block. Control
        // reaches the code after the block only through a break, and at that point id still holds
        // the ID of the lookup that failed. For example, if only title3 is absent, the 36 lookups
        // before it succeed, id is set to R.id.title3, its check breaks out, and the message names
        // title3.
        missingId:
        {
            // Lookups run in sorted order of ID name, matching the field order. Only the first
            // missing view is reported, so a layout lacking both addNew and title reports addNew
            // alone.
            id = R.id.addNew;
            // findChildViewById searches the views below rootView, not rootView itself. It returns
            // null rather than throwing when nothing matches, which is what lets each check break
            // out with id already set.
            LinearLayout addNew = ViewBindings.findChildViewById(rootView, id);
            if (addNew == null) {
                break missingId;
            }

            id = R.id.addNew1;
            LinearLayout addNew1 = ViewBindings.findChildViewById(rootView, id);
            if (addNew1 == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.imageView20;
            ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
            if (imageView20 == null) {
                break missingId;
            }

            id = R.id.intensity;
            EditText intensity = ViewBindings.findChildViewById(rootView, id);
            if (intensity == null) {
                break missingId;
            }

            id = R.id.intensity1;
            EditText intensity1 = ViewBindings.findChildViewById(rootView, id);
            if (intensity1 == null) {
                break missingId;
            }

            id = R.id.intensity1Unit;
            TextView intensity1Unit = ViewBindings.findChildViewById(rootView, id);
            if (intensity1Unit == null) {
                break missingId;
            }

            id = R.id.intensity1UnitLayout;
            LinearLayout intensity1UnitLayout = ViewBindings.findChildViewById(rootView, id);
            if (intensity1UnitLayout == null) {
                break missingId;
            }

            id = R.id.intensityUnit;
            TextView intensityUnit = ViewBindings.findChildViewById(rootView, id);
            if (intensityUnit == null) {
                break missingId;
            }

            id = R.id.intensityUnitLayout;
            LinearLayout intensityUnitLayout = ViewBindings.findChildViewById(rootView, id);
            if (intensityUnitLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout14;
            LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout14 == null) {
                break missingId;
            }

            id = R.id.lottie;
            // findChildViewById is generic, so the cast to the declared type happens in this
            // assignment. A view of another class with this ID throws ClassCastException here, not
            // the missing-view exception.
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.name;
            // If two views in the layout share an ID, the search returns only the first one it
            // reaches, and the other cannot be reached through this binding.
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name1;
            TextView name1 = ViewBindings.findChildViewById(rootView, id);
            if (name1 == null) {
                break missingId;
            }

            id = R.id.reps;
            EditText reps = ViewBindings.findChildViewById(rootView, id);
            if (reps == null) {
                break missingId;
            }

            id = R.id.reps1;
            EditText reps1 = ViewBindings.findChildViewById(rootView, id);
            if (reps1 == null) {
                break missingId;
            }

            id = R.id.reps1Unit;
            TextView reps1Unit = ViewBindings.findChildViewById(rootView, id);
            if (reps1Unit == null) {
                break missingId;
            }

            id = R.id.reps1UnitLayout;
            LinearLayout reps1UnitLayout = ViewBindings.findChildViewById(rootView, id);
            if (reps1UnitLayout == null) {
                break missingId;
            }

            id = R.id.repsUnit;
            TextView repsUnit = ViewBindings.findChildViewById(rootView, id);
            if (repsUnit == null) {
                break missingId;
            }

            id = R.id.repsUnitLayout;
            LinearLayout repsUnitLayout = ViewBindings.findChildViewById(rootView, id);
            if (repsUnitLayout == null) {
                break missingId;
            }

            id = R.id.rest;
            EditText rest = ViewBindings.findChildViewById(rootView, id);
            if (rest == null) {
                break missingId;
            }

            id = R.id.rest1;
            EditText rest1 = ViewBindings.findChildViewById(rootView, id);
            if (rest1 == null) {
                break missingId;
            }

            id = R.id.rest1Unit;
            TextView rest1Unit = ViewBindings.findChildViewById(rootView, id);
            if (rest1Unit == null) {
                break missingId;
            }

            id = R.id.rest1UnitLayout;
            LinearLayout rest1UnitLayout = ViewBindings.findChildViewById(rootView, id);
            if (rest1UnitLayout == null) {
                break missingId;
            }

            id = R.id.restUnit;
            TextView restUnit = ViewBindings.findChildViewById(rootView, id);
            if (restUnit == null) {
                break missingId;
            }

            id = R.id.restUnitLayout;
            LinearLayout restUnitLayout = ViewBindings.findChildViewById(rootView, id);
            if (restUnitLayout == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.set;
            EditText set = ViewBindings.findChildViewById(rootView, id);
            if (set == null) {
                break missingId;
            }

            id = R.id.set1;
            EditText set1 = ViewBindings.findChildViewById(rootView, id);
            if (set1 == null) {
                break missingId;
            }

            id = R.id.setType;
            TextView setType = ViewBindings.findChildViewById(rootView, id);
            if (setType == null) {
                break missingId;
            }

            id = R.id.setTypeArrow;
            ImageView setTypeArrow = ViewBindings.findChildViewById(rootView, id);
            if (setTypeArrow == null) {
                break missingId;
            }

            id = R.id.setTypeLayout;
            LinearLayout setTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (setTypeLayout == null) {
                break missingId;
            }

            id = R.id.supersetLayout;
            LinearLayout supersetLayout = ViewBindings.findChildViewById(rootView, id);
            if (supersetLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title3;
            TextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            // Reached only after all 37 checks pass. The root is cast only at this point, so a
            // root that is not a ConstraintLayout fails here with ClassCastException, after every
            // child was found.
            return new DialogExerciseEditBinding((ConstraintLayout) rootView, addNew, addNew1,
                    cancel, image, image1, imageView20, intensity, intensity1, intensity1Unit,
                    intensity1UnitLayout, intensityUnit, intensityUnitLayout, linearLayout14, lottie,
                    name, name1, reps, reps1, reps1Unit, reps1UnitLayout, repsUnit, repsUnitLayout,
                    rest, rest1, rest1Unit, rest1UnitLayout, restUnit, restUnitLayout, save, set,
                    set1, setType, setTypeArrow, setTypeLayout, supersetLayout, title, title3);
        }
        // getResourceName gives the full name in package:type/entry form, so a missing title3
        // yields a message ending in :id/title3 rather than a raw int.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller catching that type also catches this. It
        // propagates out of bind and out of both inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
