/*
 * Wraps the bottom_sheet_add_alarm layout, whose root is a NestedScrollView, and exposes 29
 * required views under it as typed final fields. The inflate overloads build the tree from that
 * layout and pass it to bind. bind looks each view up by id in a fixed order and calls the private
 * constructor only after all 29 are found. The first view that cannot be found stops bind with a
 * NullPointerException carrying that id's resource name, so no binding ever holds a null field.
 * getRoot returns the NestedScrollView, and every field refers to a view beneath it. The fields
 * include the project's own CustomTimePicker and a Material ChipGroup alongside framework and
 * AppCompat widgets.
 */
package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;
import com.callanix.sandtimer.presentation.ui.customViews.CustomTimePicker;
import com.google.android.material.chip.ChipGroup;

/**
 * Instances exist only through bind, so any binding in hand has all 29 views resolved.
 */
public final class BottomSheetAddAlarmBinding implements ViewBinding {
  /**
   * The root type here is NestedScrollView, unlike a ConstraintLayout root. getRoot and the cast
   * in bind both depend on the layout's top element being that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public fields are final and set once in the constructor. Each holds the view bind found
   * for the id of the same name.
   */
  @NonNull
  public final TextView addA;

  @NonNull
  public final ConstraintLayout alarmVolumeLayout;

  @NonNull
  public final AppCompatSeekBar alarmVolumeSeekBar;

  @NonNull
  public final TextView alarmVolumeText;

  @NonNull
  public final TextView alarmVolumeTextView;

  @NonNull
  public final ImageButton calendarButton;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView date;

  @NonNull
  public final ChipGroup daysChipGroup;

  @NonNull
  public final AppCompatButton delete;

  @NonNull
  public final ImageView imringtone;

  @NonNull
  public final ConstraintLayout label;

  @NonNull
  public final EditText labelText;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final LinearLayoutCompat ll1;

  @NonNull
  public final TextView percentTextView;

  @NonNull
  public final ConstraintLayout repeat;

  @NonNull
  public final ConstraintLayout ringtone;

  @NonNull
  public final TextView ringtoneText;

  @NonNull
  public final TextView ringtoneTextView;

  @NonNull
  public final TextView save;

  @NonNull
  public final ConstraintLayout snoozeLayout;

  @NonNull
  public final TextView snoozeTextView;

  @NonNull
  public final TextView snoozeTimeTextView;

  /**
   * The field is typed as the framework Switch, so the view under snoozeToggleButton must be a
   * Switch or a subclass of it. A view of another type would fail the assignment from
   * findChildViewById with ClassCastException.
   */
  @NonNull
  public final Switch snoozeToggleButton;

  /**
   * The view under this id must be a CustomTimePicker or a subclass, since findChildViewById's
   * result is assigned to that type.
   */
  @NonNull
  public final CustomTimePicker timePicker;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The constructor is private, so bind is its only caller. It stores the references without
   * checks, relying on bind having rejected every null.
   */
  private BottomSheetAddAlarmBinding(@NonNull NestedScrollView rootView, @NonNull TextView addA,
      @NonNull ConstraintLayout alarmVolumeLayout, @NonNull AppCompatSeekBar alarmVolumeSeekBar,
      @NonNull TextView alarmVolumeText, @NonNull TextView alarmVolumeTextView,
      @NonNull ImageButton calendarButton, @NonNull TextView cancel, @NonNull TextView date,
      @NonNull ChipGroup daysChipGroup, @NonNull AppCompatButton delete,
      @NonNull ImageView imringtone, @NonNull ConstraintLayout label, @NonNull EditText labelText,
      @NonNull TextView labelTextView, @NonNull LinearLayoutCompat ll1,
      @NonNull TextView percentTextView, @NonNull ConstraintLayout repeat,
      @NonNull ConstraintLayout ringtone, @NonNull TextView ringtoneText,
      @NonNull TextView ringtoneTextView, @NonNull TextView save,
      @NonNull ConstraintLayout snoozeLayout, @NonNull TextView snoozeTextView,
      @NonNull TextView snoozeTimeTextView, @NonNull Switch snoozeToggleButton,
      @NonNull CustomTimePicker timePicker, @NonNull View view, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.addA = addA;
    this.alarmVolumeLayout = alarmVolumeLayout;
    this.alarmVolumeSeekBar = alarmVolumeSeekBar;
    this.alarmVolumeText = alarmVolumeText;
    this.alarmVolumeTextView = alarmVolumeTextView;
    this.calendarButton = calendarButton;
    this.cancel = cancel;
    this.date = date;
    this.daysChipGroup = daysChipGroup;
    this.delete = delete;
    this.imringtone = imringtone;
    this.label = label;
    this.labelText = labelText;
    this.labelTextView = labelTextView;
    this.ll1 = ll1;
    this.percentTextView = percentTextView;
    this.repeat = repeat;
    this.ringtone = ringtone;
    this.ringtoneText = ringtoneText;
    this.ringtoneTextView = ringtoneTextView;
    this.save = save;
    this.snoozeLayout = snoozeLayout;
    this.snoozeTextView = snoozeTextView;
    this.snoozeTimeTextView = snoozeTimeTextView;
    this.snoozeToggleButton = snoozeToggleButton;
    this.timePicker = timePicker;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // getRoot returns the NestedScrollView given to the constructor, the same object on every
    // call.
    return rootView;
  }

  @NonNull
  public static BottomSheetAddAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because the parent only supplies LayoutParams for the
    // root. This keeps root as the layout's own NestedScrollView rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_add_alarm, parent, false);
    // When attachToParent is true the parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view tree inflated from this layout and searches rootView's descendants. It
   * does not check rootView itself.
   */
  @NonNull
  public static BottomSheetAddAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    // Each lookup first stores its id, so id always names the view just tried. For example, if the
    // first eight views through date are found but daysChipGroup is not, id is R.id.daysChipGroup
    // at the break. The message then names it, and delete through view3 are never searched.
    missingId: {
      id = R.id.addA;
      TextView addA = ViewBindings.findChildViewById(rootView, id);
      if (addA == null) {
        break missingId;
      }

      id = R.id.alarmVolumeLayout;
      ConstraintLayout alarmVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmVolumeLayout == null) {
        break missingId;
      }

      id = R.id.alarmVolumeSeekBar;
      AppCompatSeekBar alarmVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (alarmVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.alarmVolumeText;
      TextView alarmVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (alarmVolumeText == null) {
        break missingId;
      }

      id = R.id.alarmVolumeTextView;
      TextView alarmVolumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (alarmVolumeTextView == null) {
        break missingId;
      }

      id = R.id.calendarButton;
      ImageButton calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.daysChipGroup;
      ChipGroup daysChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (daysChipGroup == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imringtone;
      ImageView imringtone = ViewBindings.findChildViewById(rootView, id);
      if (imringtone == null) {
        break missingId;
      }

      id = R.id.label;
      ConstraintLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelText;
      EditText labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayoutCompat ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.percentTextView;
      TextView percentTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentTextView == null) {
        break missingId;
      }

      id = R.id.repeat;
      ConstraintLayout repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.ringtone;
      ConstraintLayout ringtone = ViewBindings.findChildViewById(rootView, id);
      if (ringtone == null) {
        break missingId;
      }

      id = R.id.ringtoneText;
      TextView ringtoneText = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneText == null) {
        break missingId;
      }

      id = R.id.ringtoneTextView;
      TextView ringtoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneTextView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.snoozeLayout;
      ConstraintLayout snoozeLayout = ViewBindings.findChildViewById(rootView, id);
      if (snoozeLayout == null) {
        break missingId;
      }

      id = R.id.snoozeTextView;
      TextView snoozeTextView = ViewBindings.findChildViewById(rootView, id);
      if (snoozeTextView == null) {
        break missingId;
      }

      id = R.id.snoozeTimeTextView;
      TextView snoozeTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (snoozeTimeTextView == null) {
        break missingId;
      }

      id = R.id.snoozeToggleButton;
      Switch snoozeToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (snoozeToggleButton == null) {
        break missingId;
      }

      // timePicker is searched only after all earlier lookups in the order above succeed, so its
      // absence is reported only when nothing before it is missing.
      id = R.id.timePicker;
      CustomTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // This line is reached only after all 29 lookups succeeded. The cast requires the root to be
      // a NestedScrollView.
      return new BottomSheetAddAlarmBinding((NestedScrollView) rootView, addA, alarmVolumeLayout,
          alarmVolumeSeekBar, alarmVolumeText, alarmVolumeTextView, calendarButton, cancel, date,
          daysChipGroup, delete, imringtone, label, labelText, labelTextView, ll1, percentTextView,
          repeat, ringtone, ringtoneText, ringtoneTextView, save, snoozeLayout, snoozeTextView,
          snoozeTimeTextView, snoozeToggleButton, timePicker, view, view2, view3);
    }
    // The numeric id becomes its package:type/name text for the message. An id unknown to the
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required id therefore fails here at bind time rather than later, when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
