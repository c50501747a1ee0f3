/*
 * Binds the settings screen layout, whose root is a ConstraintLayout containing a back image, a
 * volume seek bar, two Material switches and seventeen text views, and exposes each as a public
 * final field. inflate loads the layout and calls bind, which looks up all twenty-one views in
 * field order. bind builds the object only when every view exists, and the private constructor
 * then just stores them. The fields are assigned once, so a binding stays tied to the view tree it
 * was built from.
 */
package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which narrows ViewBinding's View return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final SeekBar seekBarAlarmVolume;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView share;

  @NonNull
  public final SwitchMaterial switchAlarmVibrate;

  @NonNull
  public final SwitchMaterial switchTimerVibrate;

  @NonNull
  public final TextView tvAlarmSection;

  @NonNull
  public final TextView tvAlarmSound;

  @NonNull
  public final TextView tvAlarmSoundValue;

  @NonNull
  public final TextView tvAlarmVibrate;

  @NonNull
  public final TextView tvAlarmVolume;

  @NonNull
  public final TextView tvSilenceAfter;

  @NonNull
  public final TextView tvSilenceValue;

  @NonNull
  public final TextView tvSnoozeLength;

  @NonNull
  public final TextView tvSnoozeValue;

  @NonNull
  public final TextView tvTimerSound;

  @NonNull
  public final TextView tvTimerSoundValue;

  @NonNull
  public final TextView tvTimerVibrate;

  @NonNull
  public final TextView tvTimers;

  /**
   * The parameter order must match both the field list and the call at the end of bind; seventeen
   * arguments are TextViews, so transposing two of them there compiles yet binds the wrong view to
   * a field.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView privacy, @NonNull TextView rateUs, @NonNull SeekBar seekBarAlarmVolume,
      @NonNull TextView settingText, @NonNull TextView share,
      @NonNull SwitchMaterial switchAlarmVibrate, @NonNull SwitchMaterial switchTimerVibrate,
      @NonNull TextView tvAlarmSection, @NonNull TextView tvAlarmSound,
      @NonNull TextView tvAlarmSoundValue, @NonNull TextView tvAlarmVibrate,
      @NonNull TextView tvAlarmVolume, @NonNull TextView tvSilenceAfter,
      @NonNull TextView tvSilenceValue, @NonNull TextView tvSnoozeLength,
      @NonNull TextView tvSnoozeValue, @NonNull TextView tvTimerSound,
      @NonNull TextView tvTimerSoundValue, @NonNull TextView tvTimerVibrate,
      @NonNull TextView tvTimers) {
    // The assignments do no checks; the fields are non-null only because bind verified each view
    // before calling this constructor.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.privacy = privacy;
    this.rateUs = rateUs;
    this.seekBarAlarmVolume = seekBarAlarmVolume;
    this.settingText = settingText;
    this.share = share;
    this.switchAlarmVibrate = switchAlarmVibrate;
    this.switchTimerVibrate = switchTimerVibrate;
    this.tvAlarmSection = tvAlarmSection;
    this.tvAlarmSound = tvAlarmSound;
    this.tvAlarmSoundValue = tvAlarmSoundValue;
    this.tvAlarmVibrate = tvAlarmVibrate;
    this.tvAlarmVolume = tvAlarmVolume;
    this.tvSilenceAfter = tvSilenceAfter;
    this.tvSilenceValue = tvSilenceValue;
    this.tvSnoozeLength = tvSnoozeLength;
    this.tvSnoozeValue = tvSnoozeValue;
    this.tvTimerSound = tvTimerSound;
    this.tvTimerSoundValue = tvTimerSoundValue;
    this.tvTimerVibrate = tvTimerVibrate;
    this.tvTimers = tvTimers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false because the branch below does the adding; parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches the root's children and their subtrees for the ID and returns
      // null when none matches. The generic result takes the variable's type, so an ID on a view
      // of another class throws ClassCastException on this assignment instead of breaking out.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rateUs;
      TextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.seekBarAlarmVolume;
      // By the same typed-assignment rule, the layout element with this ID must be a SeekBar or a
      // subclass of it.
      SeekBar seekBarAlarmVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlarmVolume == null) {
        break missingId;
      }

      id = R.id.settingText;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.switchAlarmVibrate;
      // The layout must declare this as a SwitchMaterial or a subclass; a plain SwitchCompat with
      // this ID fails the assignment.
      SwitchMaterial switchAlarmVibrate = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarmVibrate == null) {
        break missingId;
      }

      id = R.id.switchTimerVibrate;
      SwitchMaterial switchTimerVibrate = ViewBindings.findChildViewById(rootView, id);
      if (switchTimerVibrate == null) {
        break missingId;
      }

      id = R.id.tvAlarmSection;
      TextView tvAlarmSection = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSection == null) {
        break missingId;
      }

      id = R.id.tvAlarmSound;
      TextView tvAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSound == null) {
        break missingId;
      }

      id = R.id.tvAlarmSoundValue;
      TextView tvAlarmSoundValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSoundValue == null) {
        break missingId;
      }

      id = R.id.tvAlarmVibrate;
      TextView tvAlarmVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmVibrate == null) {
        break missingId;
      }

      id = R.id.tvAlarmVolume;
      TextView tvAlarmVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmVolume == null) {
        break missingId;
      }

      id = R.id.tvSilenceAfter;
      TextView tvSilenceAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvSilenceAfter == null) {
        break missingId;
      }

      id = R.id.tvSilenceValue;
      TextView tvSilenceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSilenceValue == null) {
        break missingId;
      }

      id = R.id.tvSnoozeLength;
      TextView tvSnoozeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoozeLength == null) {
        break missingId;
      }

      id = R.id.tvSnoozeValue;
      TextView tvSnoozeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoozeValue == null) {
        break missingId;
      }

      id = R.id.tvTimerSound;
      TextView tvTimerSound = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerSound == null) {
        break missingId;
      }

      id = R.id.tvTimerSoundValue;
      TextView tvTimerSoundValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerSoundValue == null) {
        break missingId;
      }

      id = R.id.tvTimerVibrate;
      TextView tvTimerVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerVibrate == null) {
        break missingId;
      }

      // This is the last lookup; a view added to this class needs its own step before the
      // constructor call, plus a matching field and constructor parameter.
      id = R.id.tvTimers;
      TextView tvTimers = ViewBindings.findChildViewById(rootView, id);
      if (tvTimers == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups pass; the root cast adds one more requirement,
      // that the layout's top element be a ConstraintLayout, and a failure there surfaces as
      // ClassCastException.
      return new FragmentSettingBinding((ConstraintLayout) rootView, backBtn, privacy, rateUs,
          seekBarAlarmVolume, settingText, share, switchAlarmVibrate, switchTimerVibrate,
          tvAlarmSection, tvAlarmSound, tvAlarmSoundValue, tvAlarmVibrate, tvAlarmVolume,
          tvSilenceAfter, tvSilenceValue, tvSnoozeLength, tvSnoozeValue, tvTimerSound,
          tvTimerSoundValue, tvTimerVibrate, tvTimers);
    }
    // Because the lookups run in field order, the reported ID is the earliest missing one. A
    // layout lacking both seekBarAlarmVolume and tvTimers names only seekBarAlarmVolume, and the
    // caller gets a NullPointerException, never a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
