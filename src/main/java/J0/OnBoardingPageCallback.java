package J0;

import androidx.viewpager2.widget.ViewPager2;

import com.example.softwareupdate.ui.splash.onboarding.OnBoardingFragment;

/**
 * Keeps OnBoardingFragment.startPage on the page shown, so a new view and the back handler start
 * from it.
 */
public final class OnBoardingPageCallback extends ViewPager2.OnPageChangeCallback {
  public final OnBoardingFragment fragment;

  public OnBoardingPageCallback(OnBoardingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onPageSelected(int position) {
    this.fragment.startPage = position;
  }
}
