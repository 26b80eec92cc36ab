// Stand-in for io.github.vshnv:adapt's bind-scope factory (not served by the registry here): builds
// what a bind listener receives for one row.
package bindings;

import androidx.recyclerview.widget.RecyclerView;

import sources.ViewSource;

public interface ViewFactory {
  Object create(RecyclerView.ViewHolder holder, Object data, ViewSource viewSource);
}
