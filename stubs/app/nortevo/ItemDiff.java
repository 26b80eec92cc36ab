// Stand-in for the item comparisons that io.github.vshnv:adapt's adapter owns (not served by the
// registry here): ViewHolderItemCallback diffs the lists with them.
package app.nortevo;

import kotlin.jvm.functions.Function2;

public final class ItemDiff {
  public final Function2 itemsMatch;
  public final Function2 contentsMatch;

  public ItemDiff(Function2 itemsMatch, Function2 contentsMatch) {
    this.itemsMatch = itemsMatch;
    this.contentsMatch = contentsMatch;
  }
}
