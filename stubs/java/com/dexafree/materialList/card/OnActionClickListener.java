/*
 * Stand-in for MaterialList's OnActionClickListener (com.dexafree:materiallist 3.x API), which no
 * registry serves.
 */
package com.dexafree.materialList.card;

import android.view.View;

public interface OnActionClickListener {
    void onActionClicked(View view, Card card);
}
