/*
 * Theme picker that shows two image checks and marks the one matching the stored current_theme
 * value. Each check gets its own click handler: ThemeClickHandler index 0 for the primary check
 * and 1 for the secondary. The debounced save button is shown only after onboarding is done and
 * gets its listener in either case.
 */
package com.example.softwareupdate.ui.theme;

import app.savedstate.ListInitializer;

import M1.ThemeBindingInflater;
import M1.ThemeClickHandler;

import app.icons.DebouncedClickListener;
import app.icons.ViewUtils;

import app.effects.ViewEffects;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.example.softwareupdate.databinding.FragmentSelectThemeBinding;

import app.screen.BaseBindingFragment;
import app.views.NavControllerHelper;

public final class SelectThemeFragment extends BaseBindingFragment {
    public SelectThemeFragment() {
        super(ThemeBindingInflater.INFLATER);
    }

    @Override
    public final void onFirstViewCreated() {
    }

    @Override
    public final void onViewReady() {
        // During onboarding the save button is hidden but still gets its click listener below.
        if (getPreferences().isOnboardingDone()) {
            View saveButton = ((FragmentSelectThemeBinding) getBinding()).saveButton;
            ViewUtils.show(saveButton);
        } else {
            View saveButton2 = ((FragmentSelectThemeBinding) getBinding()).saveButton;
            ViewUtils.hide(saveButton2);
        }
        // Both check images are prepared for clicks in one pass before their listeners are set.
        for (ImageView themeOption : new ImageView[]{((FragmentSelectThemeBinding) getBinding()).secondaryThemeCheck, ((FragmentSelectThemeBinding) getBinding()).primaryThemeCheck}) {
            ImageView it = themeOption;
            Intrinsics.checkNotNull(it);
            NavControllerHelper.prepareForClick(it);
        }
        ImageView imageView = ((FragmentSelectThemeBinding) getBinding()).primaryThemeCheck;
        ThemeClickHandler primaryClickHandler = new ThemeClickHandler(this, 0);
        imageView.setOnClickListener(primaryClickHandler);
        ImageView imageView2 = ((FragmentSelectThemeBinding) getBinding()).secondaryThemeCheck;
        ThemeClickHandler secondaryClickHandler = new ThemeClickHandler(this, 1);
        imageView2.setOnClickListener(secondaryClickHandler);
        // A stored 1, or no stored value, marks the primary check selected; any other value marks
        // the secondary. The two views swap the same pair of image resources between them.
        if (getPreferences().getSharedPrefs().getInt("current_theme", 1) == 1) {
            ((FragmentSelectThemeBinding) getBinding()).primaryThemeCheck.setImageResource(2131165448);
            ((FragmentSelectThemeBinding) getBinding()).secondaryThemeCheck.setImageResource(2131165447);
        } else {
            ((FragmentSelectThemeBinding) getBinding()).secondaryThemeCheck.setImageResource(2131165448);
            ((FragmentSelectThemeBinding) getBinding()).primaryThemeCheck.setImageResource(2131165447);
        }
        View saveView = ((FragmentSelectThemeBinding) getBinding()).saveButton;
        ListInitializer clickAction = new ListInitializer(this, 7);
        NavControllerHelper.prepareForClick(saveView);
        Ref.LongRef lastClickRef = new Ref.LongRef();
        saveView.setOnClickListener(new DebouncedClickListener(lastClickRef, 500L, clickAction));
    }

}
