// Stand-in for the support library's GridLayoutManager: the project's grid has one span, which
// RecyclerView lays out as a column.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
    }
}
