package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;

/**
 * Binds R.layout.bottom_sheet_snooze, whose snoozeNumberPicker list holds the snooze minutes. The
 * root must be a ConstraintLayout.
 */
public final class BottomSheetSnoozeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView minutesTextView;

  @NonNull
  public final TextView save;

  @NonNull
  public final RecyclerView snoozeNumberPicker;

  private BottomSheetSnoozeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView minutesTextView, @NonNull TextView save,
      @NonNull RecyclerView snoozeNumberPicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.minutesTextView = minutesTextView;
    this.save = save;
    this.snoozeNumberPicker = snoozeNumberPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSnoozeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params. The container the
    // view is later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind always receives the layout root itself.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_snooze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSnoozeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    missingId: {
      // R.id.cancel is also used by other layouts. The search stays under rootView, so a cancel
      // view from another screen is never picked up.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.minutesTextView;
      TextView minutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.snoozeNumberPicker;
      RecyclerView snoozeNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (snoozeNumberPicker == null) {
        break missingId;
      }

      return new BottomSheetSnoozeBinding((ConstraintLayout) rootView, cancel, minutesTextView,
          save, snoozeNumberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
