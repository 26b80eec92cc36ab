// Stand-in for androidx.databinding:viewbinding's ViewBinding interface, which the registry here
// does not serve: the hand-written binding classes implement it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
