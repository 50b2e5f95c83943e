package com.dorlatec.tanisma.ui.auth.intro

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every page the same margin on both sides, so neighbouring pages can peek in.
 */
class HorizontalMarginItemDecoration(context: Context, @DimenRes marginRes: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * Read once in whole pixels; a 16dp resource gives 48 px at density 3.0.
     */
    private val margin = context.resources.getDimensionPixelSize(marginRes)

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // Top and bottom offsets stay zero.
        outRect.left = margin
        outRect.right = margin
    }
}
