/*
 * Gives typed access to the ring_list_layout item: a ConstraintLayout root holding a ringtoneName
 * TextView and a tick ImageView. Callers inflate it, optionally into a parent, or wrap an existing
 * view with bind, which fails unless both children are present.
 */
package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;

public final class RingListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ringtoneName;

  @NonNull
  public final ImageView tick;

  private RingListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ringtoneName,
      @NonNull ImageView tick) {
    this.rootView = rootView;
    this.ringtoneName = ringtoneName;
    this.tick = tick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row gets no parent layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Adding the row happens below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ring_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides the error: ringtoneName first, then tick, and the exception
    // names whichever is missing first.
    missingId: {
      id = R.id.ringtoneName;
      TextView ringtoneName = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneName == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      return new RingListLayoutBinding((ConstraintLayout) rootView, ringtoneName, tick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
