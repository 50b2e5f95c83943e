package com.dorlatec.tanisma.ui.main

import android.content.Context
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Vertical staggered grid with spanCount columns. The home list's short placeholder entry at the
 * top puts the first column lower than the second.
 */
class TwoColumnStaggeredLayoutManager(context: Context, spanCount: Int) :
    StaggeredGridLayoutManager(spanCount, VERTICAL)
