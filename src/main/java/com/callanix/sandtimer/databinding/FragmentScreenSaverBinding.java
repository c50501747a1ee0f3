/*
 * Binds the screen saver layout: a ConstraintLayout root whose two image views, nested
 * ConstraintLayout and four text views are exposed as public fields. inflate loads the layout and
 * defers to bind. bind resolves every view by ID in a fixed order and builds the object only when
 * none is missing; otherwise it throws, naming the first absent ID.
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

public final class FragmentScreenSaverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alwaysOnBg;

  @NonNull
  public final ImageView cancel;

  /**
   * This is a separate view from rootView: bind searches only below the root, so giving the root
   * itself this ID would not satisfy the lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView currentTimeAm;

  @NonNull
  public final TextView currentTimeSec;

  private FragmentScreenSaverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alwaysOnBg, @NonNull ImageView cancel,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView currentDate,
      @NonNull TextView currentTime, @NonNull TextView currentTimeAm,
      @NonNull TextView currentTimeSec) {
    this.rootView = rootView;
    this.alwaysOnBg = alwaysOnBg;
    this.cancel = cancel;
    this.constraintLayout = constraintLayout;
    this.currentDate = currentDate;
    this.currentTime = currentTime;
    this.currentTimeAm = currentTimeAm;
    this.currentTimeSec = currentTimeSec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenSaverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_screen_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenSaverBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The layout ID always_on_bg is stored in the field alwaysOnBg; renaming the ID in the
      // layout removes this R.id constant and breaks compilation here.
      id = R.id.always_on_bg;
      ImageView alwaysOnBg = ViewBindings.findChildViewById(rootView, id);
      if (alwaysOnBg == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.currentTimeAm;
      TextView currentTimeAm = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeAm == null) {
        break missingId;
      }

      id = R.id.currentTimeSec;
      TextView currentTimeSec = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeSec == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned a view; a root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new FragmentScreenSaverBinding((ConstraintLayout) rootView, alwaysOnBg, cancel,
          constraintLayout, currentDate, currentTime, currentTimeAm, currentTimeSec);
    }
    // id keeps the value set by the failing step; getResourceName renders it in package:type/entry
    // form, so a missing cancel view yields a name ending in id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
