/*
 * Builds the home screen. The constructor creates four lazy values, each from a HomeActionHandler
 * with selectors 0 to 3. onViewReady turns on marquee scrolling for the section titles and
 * attaches the adapter and its items to the section list. It then gives the card a two-color
 * gradient background and wires debounced clicks that use handler selectors 4 to 9. Last, it
 * registers a back-press callback tied to the view lifecycle.
 */
package com.example.softwareupdate.ui.home;

import app.bindings.HomeActionHandler;
import app.bindings.HomeBindingInflater;

import app.datausage.ui.UiCallbacks;

import app.icons.ViewUtils;

import recycler.LifecycleAdapter;

import app.screen.BaseBindingFragment;

import androidx.activity.OnBackPressedDispatcherKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import extensions.ViewExtensions;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.example.softwareupdate.databinding.HomeBinding;
import com.example.softwareupdate.databinding.HomeFragmentBinding;

public final class HomeFragment extends BaseBindingFragment {
    public final Lazy adapter;
    public final Lazy cardBinding;
    public final Lazy items;
    public final Lazy statusAdapter;

    public HomeFragment() {
        super(HomeBindingInflater.INSTANCE);
        HomeActionHandler handler = new HomeActionHandler(this, 0);
        // Each lazy gets its own HomeActionHandler instance. Reusing the local variable is
        // harmless because each lazy keeps the instance it was given. Selector 0 supplies the list
        // items and selector 1 supplies the adapter.
        this.items = LazyKt.lazy(handler);
        handler = new HomeActionHandler(this, 1);
        this.adapter = LazyKt.lazy(handler);
        handler = new HomeActionHandler(this, 2);
        this.cardBinding = LazyKt.lazy(handler);
        handler = new HomeActionHandler(this, 3);
        this.statusAdapter = LazyKt.lazy(handler);
    }

    @Override
    public final void onViewReady() {
        // The array order does not matter; all five views get the same treatment.
        TextView[] textViews = new TextView[]{
                ((HomeFragmentBinding) getBinding()).cpuSectionTitle,
                ((HomeFragmentBinding) getBinding()).deviceTestSectionTitle,
                ((HomeFragmentBinding) getBinding()).mlSectionTitle,
                ((HomeFragmentBinding) getBinding()).securitySectionTitle,
                ((HomeFragmentBinding) getBinding()).cardButton
        };

        // Selected state lets long titles scroll as a marquee
        for (int i = 0;
             i < 5;
             i++) {
            // The loop bound 5 must match the array length above. Adding a title without raising
            // it leaves that title unselected.
            textViews[i].setSelected(Boolean.TRUE);
        }

        RecyclerView recyclerView = ((HomeFragmentBinding) getBinding()).rvHomeSections;
        // Lazy caches its value, so this line and the next one get the same adapter instance that
        // the list now shows.
        recyclerView.setAdapter((LifecycleAdapter)this.adapter.getValue());
        LifecycleAdapter.setItems((LifecycleAdapter)this.adapter.getValue(), (List)this.items.getValue());
        HomeFragmentBinding binding = (HomeFragmentBinding) getBinding();
        // The drawable is set as the background first, so the instanceof check below tests this
        // drawable and not the layout's default background.
        Drawable appDrawable = ViewUtils.getFragmentDrawable(this, 2131165545);
        View card = binding.cardButton;

        card.setBackground(appDrawable);
        // The first color is the gradient start and the second is the end. Both resources are
        // resolved against the card's context.
        int[] colorIds = {2131034227, 2131034226};
        Drawable background = card.getBackground();
        // A GradientDrawable background has its colors replaced in place, which keeps its shape
        // and corners. Any other drawable is swapped out for a new gradient.
        if (background instanceof GradientDrawable) {
            List<Integer> colors = new ArrayList<>(2);
            for (int i = 0; i < 2; i++) {
                colors.add(Integer.valueOf(ContextCompat.getColor(card.getContext(), colorIds[i])));
            }
            // setColors needs an int array, so the list of boxed colors is converted here.
            int[] intArray = CollectionsKt.toIntArray(colors);
            ((GradientDrawable) background).setColors(intArray);
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            List<Integer> colors = new ArrayList<>(2);
            for (int i = 0; i < 2; i++) {
                colors.add(Integer.valueOf(ContextCompat.getColor(card.getContext(), colorIds[i])));
            }
            gradientDrawable.setColors(CollectionsKt.toIntArray(colors));
            if (gradientDrawable.getOrientation() == null) {
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            }

            card.setBackground((Drawable)gradientDrawable);
        }

        // The radius is applied after the final background is chosen, so it acts on whichever
        // drawable the card now has.
        ViewUtils.setCornerRadius(card, 10.0F);
        ViewExtensions.setDebouncedClick( card
                , 500L, new HomeActionHandler(this, 4));
        ViewExtensions.setDebouncedClick(((HomeFragmentBinding) getBinding()).ivAcc
                , 500L, new HomeActionHandler(this, 5));
        ViewExtensions.setDebouncedClick(((HomeFragmentBinding) getBinding()).ivMl
                , 500L, new HomeActionHandler(this, 6));
        ViewExtensions.setDebouncedClick(((HomeFragmentBinding) getBinding()).ivCpu
                , 500L, new HomeActionHandler(this, 7));
        // The first access to cardBinding (selector 2) creates the binding that holds the website
        // and star icons.
        ViewExtensions.setDebouncedClick(((HomeBinding)this.cardBinding.getValue()).ivWebsite
                , 500L, new HomeActionHandler(this, 8));
        ViewExtensions.setDebouncedClick(((HomeBinding)this.cardBinding.getValue()).ivStar
                , 500L, new HomeActionHandler(this, 9));
        // Tying the callback to the view lifecycle owner removes it when the view is destroyed, so
        // a destroyed view never handles back presses. It starts enabled.
        OnBackPressedDispatcherKt.addCallback(this.requireActivity().getOnBackPressedDispatcher(),
                this.getViewLifecycleOwner(), true, (UiCallbacks)(new UiCallbacks(this, 1)));
    }

    @Override
    public final void onFirstViewCreated() {
    }
}
