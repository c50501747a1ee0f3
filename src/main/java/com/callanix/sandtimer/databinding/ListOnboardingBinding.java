/*
 * Gives typed access to the list_onboarding layout: a ConstraintLayout root with a Guideline, an
 * ImageView, and title and content TextViews. Both inflate methods create the tree detached,
 * optionally add it to a parent, then pass it to bind. bind resolves the four children in a fixed
 * order and builds the binding only when all are found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;

public final class ListOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView ivOnboarding;

  @NonNull
  public final TextView tvOnboardingContent;

  @NonNull
  public final TextView tvOnboardingTitle;

  private ListOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline9,
      @NonNull ImageView ivOnboarding, @NonNull TextView tvOnboardingContent,
      @NonNull TextView tvOnboardingTitle) {
    this.rootView = rootView;
    this.guideline9 = guideline9;
    this.ivOnboarding = ivOnboarding;
    this.tvOnboardingContent = tvOnboardingContent;
    this.tvOnboardingTitle = tvOnboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets it supply layout parameters without adding
    // the view. addView below does the adding only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.list_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run guideline9, ivOnboarding, tvOnboardingContent, tvOnboardingTitle. If both text
    // views are missing, the exception names tvOnboardingContent, because checking stops at the
    // first failure.
    missingId: {
      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.ivOnboarding;
      ImageView ivOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboarding == null) {
        break missingId;
      }

      id = R.id.tvOnboardingContent;
      TextView tvOnboardingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingContent == null) {
        break missingId;
      }

      id = R.id.tvOnboardingTitle;
      TextView tvOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ListOnboardingBinding((ConstraintLayout) rootView, guideline9, ivOnboarding,
          tvOnboardingContent, tvOnboardingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
