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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;

/**
 * Binds R.layout.fragment_timer: thirteen required views under a ConstraintLayout root. They
 * include the hour, minute and second texts, their txtHours, txtMinute and txtSecond labels, and
 * the dot1 and dot2 separators.
 */
public final class FragmentTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancel is an ImageView in this layout but a TextView in the dialog and snooze layouts, even
   * though they share R.id.cancel.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final TextView hour;

  @NonNull
  public final ImageView imageUpper;

  @NonNull
  public final TextView minute;

  @NonNull
  public final CardView progressCard;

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
   * Private: bind, the only caller, passes each view only after finding it, so no field is ever
   * null.
   */
  private FragmentTimerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView dot1, @NonNull TextView dot2, @NonNull TextView hour,
      @NonNull ImageView imageUpper, @NonNull TextView minute, @NonNull CardView progressCard,
      @NonNull TextView second, @NonNull ImageView setBg, @NonNull ImageView start,
      @NonNull TextView txtHours, @NonNull TextView txtMinute, @NonNull TextView txtSecond) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.hour = hour;
    this.imageUpper = imageUpper;
    this.minute = minute;
    this.progressCard = progressCard;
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
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand so bind receives the root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerBinding bind(@NonNull View rootView) {
    // id holds the view being checked. A break carries the first absent id to the error below, and
    // the checks after it do not run.
    int id;
    missingId: {
      // The lookup searches only under rootView, so a cancel view with the same id in another
      // layout is never found.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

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

      // A root other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentTimerBinding((ConstraintLayout) rootView, cancel, dot1, dot2, hour,
          imageUpper, minute, progressCard, second, setBg, start, txtHours, txtMinute, txtSecond);
    }
    // getResourceName turns the id into a "package:id/name" string. An id the resources do not
    // know makes it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
