package languages;

import appinfo.LanguageItem;

import com.example.softwareupdate.ui.localization.LanguagesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm actions of the language picker: kind 0 btnSelect, 1 the toolbar button, 2 btnEnd. Each
 * applies the row last tapped (or the stored one); with none chosen it does nothing.
 */
public final class LanguageClickListener implements Function0 {
  public final LanguagesFragment fragment;
  public final int kind;

  public LanguageClickListener(LanguagesFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    LanguageItem language = this.fragment.selectedLanguage;
    if (language != null) {
      this.fragment.selectLanguage(language);
    }
    return Unit.INSTANCE;
  }
}
