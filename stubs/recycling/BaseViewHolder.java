// Stand-in for io.github.vshnv:adapt's AdaptViewHolder (not served by the registry here): a view
// holder that binds one item at an index.
package recycling;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
  public BaseViewHolder(View view) {
    super(view);
  }

  public abstract void bind(int index, Object data);
}
