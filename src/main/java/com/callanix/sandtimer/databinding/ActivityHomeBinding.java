/*
 * Wraps the activity_home layout so that its four required views are reachable as typed final
 * fields. The inflate overloads build the tree and pass it to bind, which finds each view by id in
 * a fixed order. Only when all four are present does bind construct the object. Otherwise it
 * throws a NullPointerException naming the first missing id. getRoot returns the top
 * ConstraintLayout.
 */
package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;

import meow.bottomnavigation.MeowBottomNavigation;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final MeowBottomNavigation bottomNavigation;

  @NonNull
  public final FragmentContainerView fcvHome;

  @NonNull
  public final ImageView settingBtn;

  /**
   * The constructor is private, so only bind creates instances and none of the four fields is ever
   * null.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull MeowBottomNavigation bottomNavigation, @NonNull FragmentContainerView fcvHome,
      @NonNull ImageView settingBtn) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomNavigation = bottomNavigation;
    this.fcvHome = fcvHome;
    this.settingBtn = settingBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that root stays the inflated layout's own top view, and attaching, if
    // asked for, is done by addView below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    // Suppose bottom is found but bottomNavigation is not. Then id is R.id.bottomNavigation at the
    // break, and fcvHome and settingBtn are never searched.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      MeowBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fcvHome;
      FragmentContainerView fcvHome = ViewBindings.findChildViewById(rootView, id);
      if (fcvHome == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or bind throws
      // ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottom, bottomNavigation,
          fcvHome, settingBtn);
    }
    // The numeric id becomes its resource name for the exception text, and an unknown id would
    // throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
