/*
 * Wraps the permission screen's layout, a ConstraintLayout root holding a button, an image and
 * seven text views, in an object whose public fields reach those views without further lookups.
 * Both inflate overloads load the layout and pass its root to bind. bind finds every view by ID
 * and only then calls the private constructor, so a returned instance never holds a null view. A
 * layout lacking any of the IDs makes bind throw instead of returning.
 */
package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;

public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buAllow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationDescription;

  @NonNull
  public final TextView tvOverlay;

  /**
   * Private, so bind is the only way to build an instance; the arguments are positional and seven
   * of them are TextViews, so swapping two in the bind call still compiles but wires the wrong
   * views to the fields.
   */
  private FragmentPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button buAllow,
      @NonNull ImageView imageView, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView9, @NonNull TextView tvNotification,
      @NonNull TextView tvNotificationDescription, @NonNull TextView tvOverlay) {
    this.rootView = rootView;
    this.buAllow = buAllow;
    this.imageView = imageView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.tvNotification = tvNotification;
    this.tvNotificationDescription = tvNotificationDescription;
    this.tvOverlay = tvOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent-derived LayoutParams and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the parent builds the root's LayoutParams
    // while attaching is left to the addView below; that call throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.buAllow;
      Button buAllow = ViewBindings.findChildViewById(rootView, id);
      if (buAllow == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationDescription;
      TextView tvNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDescription == null) {
        break missingId;
      }

      id = R.id.tvOverlay;
      TextView tvOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlay == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast also requires the layout's top
      // element to be a ConstraintLayout.
      return new FragmentPermissionBinding((ConstraintLayout) rootView, buAllow, imageView,
          textView5, textView6, textView7, textView9, tvNotification, tvNotificationDescription,
          tvOverlay);
    }
    // Each step sets id before its search, so id names the lookup that failed; with textView6 and
    // tvOverlay both absent, only textView6 is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
