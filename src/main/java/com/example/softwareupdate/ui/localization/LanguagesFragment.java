/*
 * Language picker screen. onViewReady builds a fixed list of languages, sorts it, and highlights
 * the entry whose code matches the stored "current_language_code" (default "en"). It then submits
 * the list to the adapter and wires debounced buttons, including the host MainActivity's toolbar
 * button. selectLanguage stores the chosen code. On first launch it also clears "is_first_time"
 * and goes to the main screen. Otherwise it recreates the activity, or just navigates up when the
 * code did not change.
 */
package com.example.softwareupdate.ui.localization;

import app.ui.ServiceProvider;

import app.datausage.ui.UiCallbacks;

import app.icons.ViewUtils;

import app.adapters.LanguageAdapter;

import app.screen.BaseBindingFragment;

import appinfo.LanguageItem;

import sorting.SortKeySelector;

import languages.LanguageClickListener;
import kotlin.comparisons.ComparisonsKt;
import languages.LanguagesBindingInflater;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.LazyKt;

import kotlin.Lazy;

import extensions.ViewExtensions;

import android.content.SharedPreferences;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.softwareupdate.ui.home.MainActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.prefs.PreferenceStore;

import com.example.softwareupdate.databinding.LanguagesFragmentBinding;

import androidx.recyclerview.widget.AsyncListDiffer;

public final class LanguagesFragment extends BaseBindingFragment {
    /**
     * Set in onViewReady only when the stored code matches a listed language; otherwise it keeps
     * its previous value, which may be null.
     */
    public LanguageItem selectedLanguage;
    public final Lazy adapter;

    public LanguagesFragment() {
        super(LanguagesBindingInflater.INSTANCE);
        ServiceProvider provider = new ServiceProvider(5);
        this.adapter = LazyKt.lazy(provider);
    }

    @Override
    public final void onViewReady() {
        // On first launch the select button is kept and collapsed. Afterwards the bottom line,
        // select button and end button are all hidden, because leaving is done through navigation
        // instead.
        if (this.getPreferences().isFirstTime()) {
            ViewUtils.collapseButton(((LanguagesFragmentBinding) this.getBinding()).btnSelect);
        } else {
            ViewUtils.hide(((LanguagesFragmentBinding) this.getBinding()).viewLineBottom);
            ViewUtils.hide(((LanguagesFragmentBinding) this.getBinding()).btnSelect);
            ViewUtils.hide(((LanguagesFragmentBinding) this.getBinding()).btnEnd);
        }

        RecyclerView recyclerView = ((LanguagesFragmentBinding) this.getBinding()).rvLanguages;
        recyclerView.setAdapter((LanguageAdapter)this.adapter.getValue());
        LanguageAdapter languageAdapter = (LanguageAdapter)this.adapter.getValue();
        // The code string of each item is what gets stored in preferences and compared later, so
        // it must match the stored value exactly.
        List languages = CollectionsKt.listOf(new LanguageItem[]{
                new LanguageItem("en", 2131165454, "English"), new LanguageItem("es", 2131165444, "Spanish"), new LanguageItem("es-MX", 2131165422, "Mexican"), new LanguageItem("de", 2131165394, "German"), new LanguageItem("fr", 2131165393, "French"), new LanguageItem("hi", 2131165406, "Hindi"), new LanguageItem("in", 2131165407, "Indonesian"), new LanguageItem("ar", 2131165439, "Arabic"), new LanguageItem("ko", 2131165411, "Korean"), new LanguageItem("tr", 2131165452, "Turkish"), new LanguageItem("ru", 2131165438, "Russian"), new LanguageItem("vi", 2131165457, "Vietnamese"), new LanguageItem("pt-BR", 2131165376, "Brazilian Portuguese")
        });
        SortKeySelector sortKeySelector = new SortKeySelector(1);
        // sortedWith returns a new list. selectedIndex below is found in this sorted order, which
        // is the same list later submitted to the differ, so the highlighted row matches.
        List<LanguageItem> sortedLanguages = CollectionsKt.sortedWith(languages, ComparisonsKt.compareBy(sortKeySelector));
        String currentCode = this.getPreferences().getSharedPreferences().getString("current_language_code", "en");
        // getString can still return null if null was stored under the key, so "en" is used again
        // as a fallback.
        if (currentCode == null) {
            currentCode = "en";
        }

        int selectedIndex;

        int index = 0;
        // -1 marks "not found". For example, a stored "pt" matches no item because only "pt-BR" is
        // listed, so no row is highlighted and selectedLanguage is not set.
        selectedIndex = -1;
        for (LanguageItem item : sortedLanguages) {
            if (item.code.equals(currentCode)) {
                selectedIndex = index;
                break;
            }
            index++;
        }

        if (selectedIndex != -1) {
            LanguageItem language = (LanguageItem) ViewUtils.getOrNull(selectedIndex, sortedLanguages);
            this.selectedLanguage = language;
            LanguageAdapter selectionAdapter = (LanguageAdapter) this.adapter.getValue();
            // Move the highlight from the previously selected row to the current one
            int previousIndex = selectionAdapter.previousIndex = selectionAdapter.selectedIndex;
            selectionAdapter.selectedIndex = selectedIndex;
            selectionAdapter.notifyItemChanged(previousIndex);
            selectionAdapter.notifyItemChanged(selectionAdapter.selectedIndex);
        }

        AsyncListDiffer differ = (AsyncListDiffer) languageAdapter.getDiffer();
        MainActivity mainActivity = null;
        // The list is diffed on a background thread. The null argument means no callback runs when
        // the diff is applied.
        differ.submitList(sortedLanguages, null);
        LanguageAdapter clickAdapter = (LanguageAdapter) this.adapter.getValue();
        clickAdapter.setClickHandler(new UiCallbacks(this, 2));
        ViewExtensions.setDebouncedClick(((LanguagesFragmentBinding) this.getBinding()).btnSelect, 1000L, new LanguageClickListener(this, 0));
        FragmentActivity activity = this.getActivity();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }

        // The toolbar button is wired only when the host is MainActivity and its lazily looked-up
        // button exists; otherwise that step is skipped.
        if (mainActivity != null) {
            ImageButton toolbarButton = (ImageButton) mainActivity.toolbarButton.getValue();
            if (toolbarButton != null) {
                ViewExtensions.setDebouncedClick(toolbarButton, 1000L, new LanguageClickListener(this, 1));
            }
        }

        // All three buttons use a 1000 ms debounce and selectors 0 to 2 of LanguageClickListener.
        ViewExtensions.setDebouncedClick(((LanguagesFragmentBinding) this.getBinding()).btnEnd, 1000L, new LanguageClickListener(this, 2));
    }

    @Override
    public final void onFirstViewCreated() {
    }

    public final void selectLanguage(LanguageItem language) {
        // The same null fallback as in onViewReady, so an unset or null value is treated as "en".
        String lang = this.getPreferences().getSharedPreferences().getString("current_language_code", "en");
        if (lang == null) {
            lang = "en";
        }

        if (!lang.equals(language.code)) {
            language.toString();
            PreferenceStore store = this.getPreferences();
            String code = language.code;
            SharedPreferences preferences = store.getSharedPreferences();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("current_language_code", code);
            // apply writes to disk asynchronously, but the new value is visible to later reads at
            // once, so recreate and navigation below already see it.
            editor.apply();
            // First launch: the first-time flag is cleared so later runs take the other branch,
            // and the user goes to the main screen instead of back.
            if (this.getPreferences().isFirstTime()) {
                SharedPreferences firstTimePrefs = this.getPreferences().getSharedPreferences();
                SharedPreferences.Editor firstTimeEditor = firstTimePrefs.edit();
                firstTimeEditor.putBoolean("is_first_time", false);
                firstTimeEditor.apply();
                FragmentActivity hostActivity = this.requireActivity();
                ViewUtils.navigateToMain(hostActivity);
            } else {
                // Recreating the activity rebuilds its views after the new code is stored. The nav
                // controller then pops this screen.
                this.requireActivity().recreate();
                NavHostFragment.findNavController(this).navigateUp();
            }

        } else {
            // The same code was picked, so nothing about the language is written; only the
            // first-launch flag can change here.
            if (this.getPreferences().isFirstTime()) {
                SharedPreferences prefs = this.getPreferences().getSharedPreferences();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("is_first_time", false);
                editor.apply();
                FragmentActivity hostActivity = this.requireActivity();
                ViewUtils.navigateToMain(hostActivity);
            } else {
                // Navigation runs only while the view still exists, since this may be called after
                // the view is gone.
                if (!this.isViewAlive()) {
                    return;
                }

                NavHostFragment.findNavController(this).navigateUp();
            }

        }
    }

}
