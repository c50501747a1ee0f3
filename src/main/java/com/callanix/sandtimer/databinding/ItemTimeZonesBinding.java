package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;

public final class ItemTimeZonesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amPm;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeInDigit;

  private ItemTimeZonesBinding(@NonNull FrameLayout rootView, @NonNull TextView amPm,
      @NonNull CardView cardView, @NonNull TextView city, @NonNull TextView time,
      @NonNull TextView timeInDigit) {
    this.rootView = rootView;
    this.amPm = amPm;
    this.cardView = cardView;
    this.city = city;
    this.time = time;
    this.timeInDigit = timeInDigit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_zones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeZonesBinding bind(@NonNull View rootView) {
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

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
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

      return new ItemTimeZonesBinding((FrameLayout) rootView, amPm, cardView, city, time,
          timeInDigit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
