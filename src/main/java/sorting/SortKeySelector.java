package sorting;

import appinfo.LanguageItem;

import kotlin.jvm.functions.Function1;

/**
 * Sort key of a list (kind 1: a LanguageItem by its title, the language name shown).
 */
public final class SortKeySelector implements Function1 {
  public final int kind;

  public SortKeySelector(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object item) {
    return ((LanguageItem) item).title;
  }
}
