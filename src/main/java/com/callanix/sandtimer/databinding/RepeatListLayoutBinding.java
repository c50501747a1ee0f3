/*
 * Gives typed access to the repeat_list_layout row: a ConstraintLayout root with a ringtoneName
 * TextView and a tick ImageView. Both inflation paths end in bind, which requires both children
 * and casts the root, so any binding it returns has every field set.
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

public final class RepeatListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ringtoneName;

  @NonNull
  public final ImageView tick;

  private RepeatListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ringtoneName, @NonNull ImageView tick) {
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
  public static RepeatListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from adding the row, while parent still provides
    // layout parameters. The explicit addView below runs only when the flag is true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.repeat_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ringtoneName is checked before tick, so when both are absent the exception message names
    // ringtoneName.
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

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new RepeatListLayoutBinding((ConstraintLayout) rootView, ringtoneName, tick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
