package B2;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.example.softwareupdate.R;
import com.example.softwareupdate.ui.splash.onboarding.OnBoardingFragment;

/**
 * Click of the onboarding screen (kind 3, Skip): leaves the pages for the language choice, as
 * Start does.
 */
public final class OnBoardingClickHandler implements View.OnClickListener {
  public final OnBoardingFragment fragment;
  public final int kind;

  public OnBoardingClickHandler(OnBoardingFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public final void onClick(View view) {
    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_onBoardingFragment_to_languagesFragment);
  }
}
