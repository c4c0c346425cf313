/*
 * Callback that adapters call with the position of a tapped row.
 */
package com.alreto.yc_water_sdk.Interface;

public interface OnItemClickListener {
    void onClick(int position);
}
