package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;

public final class FragmentWorldClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addTime;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView imageUpper;

  @NonNull
  public final RecyclerView rcvTimeZones;

  @NonNull
  public final ImageView setBg;

  @NonNull
  public final LinearLayout timeLayout;

  private FragmentWorldClockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addTime,
      @NonNull TextView currentDate, @NonNull TextView currentTime, @NonNull ImageView imageUpper,
      @NonNull RecyclerView rcvTimeZones, @NonNull ImageView setBg,
      @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.currentDate = currentDate;
    this.currentTime = currentTime;
    this.imageUpper = imageUpper;
    this.rcvTimeZones = rcvTimeZones;
    this.setBg = setBg;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorldClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_world_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldClockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addTime;
      ImageView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.currentDate;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.imageUpper;
      ImageView imageUpper = ViewBindings.findChildViewById(rootView, id);
      if (imageUpper == null) {
        break missingId;
      }

      id = R.id.rcvTimeZones;
      RecyclerView rcvTimeZones = ViewBindings.findChildViewById(rootView, id);
      if (rcvTimeZones == null) {
        break missingId;
      }

      id = R.id.setBg;
      ImageView setBg = ViewBindings.findChildViewById(rootView, id);
      if (setBg == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      return new FragmentWorldClockBinding((ConstraintLayout) rootView, addTime, currentDate,
          currentTime, imageUpper, rcvTimeZones, setBg, timeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
