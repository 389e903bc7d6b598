/*
 * Callback interface that reports a clicked item by its position.
 */
package com.quavobex.finderdatingapp.data;

public interface OnItemClickListener {
    void onItemListener(int position);
}
