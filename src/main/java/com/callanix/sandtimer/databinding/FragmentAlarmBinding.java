package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;

/**
 * Binds R.layout.fragment_alarm, with addAlarm and rcvAlarms under a ConstraintLayout root.
 */
public final class FragmentAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addAlarm;

  @NonNull
  public final RecyclerView rcvAlarms;

  /**
   * Private: only bind calls this, after both addAlarm and rcvAlarms are found.
   */
  private FragmentAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addAlarm,
      @NonNull RecyclerView rcvAlarms) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.rcvAlarms = rcvAlarms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added by hand, so bind always receives the fragment
    // root.
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    missingId: {
      id = R.id.addAlarm;
      ImageView addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
        break missingId;
      }

      id = R.id.rcvAlarms;
      RecyclerView rcvAlarms = ViewBindings.findChildViewById(rootView, id);
      if (rcvAlarms == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException.
      return new FragmentAlarmBinding((ConstraintLayout) rootView, addAlarm, rcvAlarms);
    }
    // getResourceName turns the numeric id into its "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
