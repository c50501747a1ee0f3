/*
 * Binds the stopwatch layout, a ConstraintLayout root with eight text views, four image views, a
 * CardView and a RecyclerView, to public fields. inflate produces the root and passes it to bind.
 * bind resolves all fourteen views by ID in field order, throws on the first one missing, and only
 * then constructs the binding through the private constructor. Once built, the fields hold the
 * same view objects for the binding's lifetime.
 */
package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;

public final class FragmentStopWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final TextView hour;

  @NonNull
  public final ImageView imageUpper;

  @NonNull
  public final ImageView lap;

  @NonNull
  public final TextView minute;

  /**
   * Typed as CardView, so the layout element with this ID must be a CardView or a subclass;
   * otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final CardView progressCard;

  /**
   * bind only checks that this view exists; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLaps;

  @NonNull
  public final TextView second;

  @NonNull
  public final ImageView setBg;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView txtHours;

  @NonNull
  public final TextView txtMinute;

  @NonNull
  public final TextView txtSecond;

  /**
   * The views arrive in the same order as the field declarations; hour, minute and second sit
   * among other TextView parameters, so reordering the call in bind would compile while changing
   * which view each field holds.
   */
  private FragmentStopWatchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dot1,
      @NonNull TextView dot2, @NonNull TextView hour, @NonNull ImageView imageUpper,
      @NonNull ImageView lap, @NonNull TextView minute, @NonNull CardView progressCard,
      @NonNull RecyclerView rvLaps, @NonNull TextView second, @NonNull ImageView setBg,
      @NonNull ImageView start, @NonNull TextView txtHours, @NonNull TextView txtMinute,
      @NonNull TextView txtSecond) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.hour = hour;
    this.imageUpper = imageUpper;
    this.lap = lap;
    this.minute = minute;
    this.progressCard = progressCard;
    this.rvLaps = rvLaps;
    this.second = second;
    this.setBg = setBg;
    this.start = start;
    this.txtHours = txtHours;
    this.txtMinute = txtMinute;
    this.txtSecond = txtSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStopWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies LayoutParams here; attaching happens in the branch
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_stop_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopWatchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dot1;
      TextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      TextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.imageUpper;
      ImageView imageUpper = ViewBindings.findChildViewById(rootView, id);
      if (imageUpper == null) {
        break missingId;
      }

      id = R.id.lap;
      ImageView lap = ViewBindings.findChildViewById(rootView, id);
      if (lap == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.progressCard;
      CardView progressCard = ViewBindings.findChildViewById(rootView, id);
      if (progressCard == null) {
        break missingId;
      }

      id = R.id.rvLaps;
      RecyclerView rvLaps = ViewBindings.findChildViewById(rootView, id);
      if (rvLaps == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.setBg;
      ImageView setBg = ViewBindings.findChildViewById(rootView, id);
      if (setBg == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.txtHours;
      TextView txtHours = ViewBindings.findChildViewById(rootView, id);
      if (txtHours == null) {
        break missingId;
      }

      id = R.id.txtMinute;
      TextView txtMinute = ViewBindings.findChildViewById(rootView, id);
      if (txtMinute == null) {
        break missingId;
      }

      id = R.id.txtSecond;
      TextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; this cast is the last check and requires the top element
      // of fragment_stop_watch to be a ConstraintLayout.
      return new FragmentStopWatchBinding((ConstraintLayout) rootView, dot1, dot2, hour, imageUpper,
          lap, minute, progressCard, rvLaps, second, setBg, start, txtHours, txtMinute, txtSecond);
    }
    // id was set by the step that broke out, so the message names that view; with lap and
    // txtSecond both absent only lap is named, since lap is searched earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also propagates out of both inflate overloads, because each of them ends in
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
