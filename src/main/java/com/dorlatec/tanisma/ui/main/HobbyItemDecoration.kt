package com.dorlatec.tanisma.ui.main

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces list items: space pixels on every side of each item.
 */
class HobbyItemDecoration(val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Offsets of neighbours add up: with space 8 px two items end 16 px apart.
        outRect.set(space, space, space, space)
    }
}
