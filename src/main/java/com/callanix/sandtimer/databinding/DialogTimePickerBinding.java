package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;

/**
 * Binds R.layout.dialog_time_picker: hour, minute and second NumberPickers, ok and cancel text
 * views, and textView, under a LinearLayout root.
 */
public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final NumberPicker numberPickerHours;

  @NonNull
  public final NumberPicker numberPickerMinutes;

  @NonNull
  public final NumberPicker numberPickerSeconds;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView textView;

  /**
   * Private: bind is the only way in, and it sets every field only after all six views are found.
   */
  private DialogTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull NumberPicker numberPickerHours, @NonNull NumberPicker numberPickerMinutes,
      @NonNull NumberPicker numberPickerSeconds, @NonNull TextView ok, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.numberPickerHours = numberPickerHours;
    this.numberPickerMinutes = numberPickerMinutes;
    this.numberPickerSeconds = numberPickerSeconds;
    this.ok = ok;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // id tracks the view being checked. A break jumps to the error with the first absent id; later
    // views are not checked.
    int id;
    missingId: {
      // R.id.cancel is a TextView here but an ImageView in fragment_timer. Each binding's declared
      // type must match its own layout.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.numberPickerHours;
      NumberPicker numberPickerHours = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHours == null) {
        break missingId;
      }

      id = R.id.numberPickerMinutes;
      NumberPicker numberPickerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinutes == null) {
        break missingId;
      }

      id = R.id.numberPickerSeconds;
      NumberPicker numberPickerSeconds = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerSeconds == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the dialog's root is changed from LinearLayout.
      return new DialogTimePickerBinding((LinearLayout) rootView, cancel, numberPickerHours,
          numberPickerMinutes, numberPickerSeconds, ok, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
