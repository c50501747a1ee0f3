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
import androidx.viewpager2.widget.ViewPager2;

import com.callanix.sandtimer.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.fragment_onboarding: the pages in viewPagerOnBoarding, their dots in
 * tabLayoutOnboarding, and the ivNext and tvSkip controls. The root must be a ConstraintLayout.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TabLayout tabLayoutOnboarding;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 viewPagerOnBoarding;

  /**
   * Private: bind is the only caller, so every field is set and non-null.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNext,
      @NonNull TabLayout tabLayoutOnboarding, @NonNull TextView tvSkip,
      @NonNull ViewPager2 viewPagerOnBoarding) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tabLayoutOnboarding = tabLayoutOnboarding;
    this.tvSkip = tvSkip;
    this.viewPagerOnBoarding = viewPagerOnBoarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is false, so layout params follow the parent's type.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    missingId: {
      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tabLayoutOnboarding;
      // TabLayout here is the Material class, so the layout must use that same widget for this
      // binding to accept it.
      TabLayout tabLayoutOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOnboarding == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.viewPagerOnBoarding;
      ViewPager2 viewPagerOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOnBoarding == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, ivNext, tabLayoutOnboarding,
          tvSkip, viewPagerOnBoarding);
    }
    // Only the first missing view is reported, even if others are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
