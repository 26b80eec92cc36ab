// Stand-in for io.github.vshnv:adapt's ViewSource (not served by the registry here): a row's root
// view and the binding that holds its views.
package sources;

import android.view.View;

public abstract class ViewSource {
  public abstract View getView();

  public abstract Object getBinding();
}
