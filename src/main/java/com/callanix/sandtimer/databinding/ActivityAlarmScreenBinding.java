/*
 * Wraps the activity_alarm_screen layout in an object whose 17 public final fields point at its
 * required child views, so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree from that layout and hand it to bind. bind searches for every view by id and
 * calls the private constructor only when all of them are present. A missing view ends bind with a
 * NullPointerException naming its id, so a binding object never holds a null field. getRoot
 * returns the ConstraintLayout at the top of the tree.
 */
package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;

/**
 * Instances come only from bind, so holding one means every listed view was found under the root.
 */
public final class ActivityAlarmScreenBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of any other type fails with
   * ClassCastException before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor, and bind supplies a found view
   * for each one.
   */
  @NonNull
  public final TextView alarm;

  @NonNull
  public final TextView fifteenMinute;

  @NonNull
  public final TextView fiveMinute;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final ConstraintLayout snooze;

  @NonNull
  public final LinearLayoutCompat snoozeLayout;

  @NonNull
  public final ImageView snoozeNight;

  @NonNull
  public final TextView snoozeTextView;

  @NonNull
  public final AppCompatButton stop;

  @NonNull
  public final TextView tenMinute;

  @NonNull
  public final TextView thirtyMinute;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tt1;

  @NonNull
  public final TextView twentyMinute;

  @NonNull
  public final TextView twentyfiveMinute;

  @NonNull
  public final TextView twoMinute;

  @NonNull
  public final ImageView up;

  /**
   * The constructor is private so that bind is its only caller, and it stores the references
   * without checking them. This relies on bind's lookups having already rejected nulls.
   */
  private ActivityAlarmScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alarm,
      @NonNull TextView fifteenMinute, @NonNull TextView fiveMinute,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull ConstraintLayout snooze,
      @NonNull LinearLayoutCompat snoozeLayout, @NonNull ImageView snoozeNight,
      @NonNull TextView snoozeTextView, @NonNull AppCompatButton stop, @NonNull TextView tenMinute,
      @NonNull TextView thirtyMinute, @NonNull TextView time, @NonNull TextView tt1,
      @NonNull TextView twentyMinute, @NonNull TextView twentyfiveMinute,
      @NonNull TextView twoMinute, @NonNull ImageView up) {
    this.rootView = rootView;
    this.alarm = alarm;
    this.fifteenMinute = fifteenMinute;
    this.fiveMinute = fiveMinute;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.snooze = snooze;
    this.snoozeLayout = snoozeLayout;
    this.snoozeNight = snoozeNight;
    this.snoozeTextView = snoozeTextView;
    this.stop = stop;
    this.tenMinute = tenMinute;
    this.thirtyMinute = thirtyMinute;
    this.time = time;
    this.tt1 = tt1;
    this.twentyMinute = twentyMinute;
    this.twentyfiveMinute = twentyfiveMinute;
    this.twoMinute = twoMinute;
    this.up = up;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because the parent is used only to build LayoutParams
    // for the root. Attaching is done separately below, so the returned root is the layout's own
    // top view and not the parent.
    View root = inflater.inflate(R.layout.activity_alarm_screen, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view tree built from this layout, whether or not it came from inflate. The
   * lookups run in a fixed order and search rootView's descendants.
   */
  @NonNull
  public static ActivityAlarmScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    // Suppose alarm, fifteenMinute and fiveMinute are found but linearLayoutCompat2 is not. Then
    // id holds R.id.linearLayoutCompat2 at the break, the message names that view, and the
    // remaining views are never searched.
    missingId: {
      id = R.id.alarm;
      TextView alarm = ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.fifteenMinute;
      TextView fifteenMinute = ViewBindings.findChildViewById(rootView, id);
      if (fifteenMinute == null) {
        break missingId;
      }

      id = R.id.fiveMinute;
      TextView fiveMinute = ViewBindings.findChildViewById(rootView, id);
      if (fiveMinute == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.snooze;
      ConstraintLayout snooze = ViewBindings.findChildViewById(rootView, id);
      if (snooze == null) {
        break missingId;
      }

      id = R.id.snoozeLayout;
      LinearLayoutCompat snoozeLayout = ViewBindings.findChildViewById(rootView, id);
      if (snoozeLayout == null) {
        break missingId;
      }

      id = R.id.snoozeNight;
      ImageView snoozeNight = ViewBindings.findChildViewById(rootView, id);
      if (snoozeNight == null) {
        break missingId;
      }

      id = R.id.snoozeTextView;
      TextView snoozeTextView = ViewBindings.findChildViewById(rootView, id);
      if (snoozeTextView == null) {
        break missingId;
      }

      id = R.id.stop;
      AppCompatButton stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.tenMinute;
      TextView tenMinute = ViewBindings.findChildViewById(rootView, id);
      if (tenMinute == null) {
        break missingId;
      }

      id = R.id.thirtyMinute;
      TextView thirtyMinute = ViewBindings.findChildViewById(rootView, id);
      if (thirtyMinute == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tt1;
      TextView tt1 = ViewBindings.findChildViewById(rootView, id);
      if (tt1 == null) {
        break missingId;
      }

      id = R.id.twentyMinute;
      TextView twentyMinute = ViewBindings.findChildViewById(rootView, id);
      if (twentyMinute == null) {
        break missingId;
      }

      id = R.id.twentyfiveMinute;
      TextView twentyfiveMinute = ViewBindings.findChildViewById(rootView, id);
      if (twentyfiveMinute == null) {
        break missingId;
      }

      id = R.id.twoMinute;
      TextView twoMinute = ViewBindings.findChildViewById(rootView, id);
      if (twoMinute == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // This line is reached only when all 17 lookups returned a view.
      return new ActivityAlarmScreenBinding((ConstraintLayout) rootView, alarm, fifteenMinute,
          fiveMinute, linearLayoutCompat2, snooze, snoozeLayout, snoozeNight, snoozeTextView, stop,
          tenMinute, thirtyMinute, time, tt1, twentyMinute, twentyfiveMinute, twoMinute, up);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. An id
    // that the resources do not know would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // This makes a layout that lacks a required id fail here, at bind time, rather than at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
