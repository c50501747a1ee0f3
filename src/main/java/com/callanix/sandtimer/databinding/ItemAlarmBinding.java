package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;

/**
 * Binds one row of R.layout.item_alarm. The root must be a ConstraintLayout; the row content sits
 * in cardView.
 */
public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amPm;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SwitchCompat onOFFSwitch;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeInDigit;

  @NonNull
  public final TextView title;

  private ItemAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amPm,
      @NonNull CardView cardView, @NonNull SwitchCompat onOFFSwitch, @NonNull TextView time,
      @NonNull TextView timeInDigit, @NonNull TextView title) {
    this.rootView = rootView;
    this.amPm = amPm;
    this.cardView = cardView;
    this.onOFFSwitch = onOFFSwitch;
    this.time = time;
    this.timeInDigit = timeInDigit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    missingId: {
      id = R.id.amPm;
      TextView amPm = ViewBindings.findChildViewById(rootView, id);
      if (amPm == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.onOFFSwitch;
      SwitchCompat onOFFSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onOFFSwitch == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeInDigit;
      TextView timeInDigit = ViewBindings.findChildViewById(rootView, id);
      if (timeInDigit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAlarmBinding((ConstraintLayout) rootView, amPm, cardView, onOFFSwitch, time,
          timeInDigit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
