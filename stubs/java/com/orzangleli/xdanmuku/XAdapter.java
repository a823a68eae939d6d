// Stand-in for xdanmuku (com.orzangleli.xdanmuku.XAdapter): the adapter a danmaku container asks for
// the view of each item (reusing a view of the same type when it has one), the item view types and
// the height of one line.
package com.orzangleli.xdanmuku;

import android.view.View;

public abstract class XAdapter<M> {

    public XAdapter() {
    }

    public abstract int[] getViewTypeArray();

    public abstract View getView(M data, View convertView);

    public abstract int getSingleLineHeight();
}
