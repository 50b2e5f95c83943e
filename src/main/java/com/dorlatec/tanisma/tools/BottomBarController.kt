/*
 * Links a row of tappable containers to a ViewPager. setup gives each container a click handler
 * that records its index, swaps the icons through select and moves the pager to that page. select
 * walks iconViews, giving the view at the chosen position its selected icon and every other view
 * its unselected icon. setBadge stores a count and only toggles badgeView's visibility; it never
 * writes the number into the view.
 */
package com.dorlatec.tanisma.tools

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dorlatec.tanisma.ui.base.LoadingActivity

/**
 * The four arrays are matched by index: containers[i] selects page i, and unselectedIcons,
 * selectedIcons and iconViews must have at least as many entries as there are views.
 */
class BottomBarController(
    var activity: LoadingActivity,
    var viewPager: ViewPager,
    var unselectedIcons: Array<Int>,
    var selectedIcons: Array<Int>,
    var iconViews: Array<ImageView>,
    var containers: Array<View>,
    var badgeView: TextView,
) {

    var selectedPosition = 0;

    var badge: Int? = null

    fun setup() {
        var position = 0;
        for (container in containers) {
            // Copied into a val so each listener keeps its own index; capturing the var would make
            // every click use the final count, containers.size.
            val index = position;
            container.setOnClickListener {
                selectedPosition = index;
                select(index)
                viewPager.setCurrentItem(selectedPosition);

            }
            position++;
        }
    }

    fun select (position: Int) {
        var index = 0;
        for (iconView in iconViews) {
            val i = index;
            index++;
            if (i == position)
                iconView.setImageResource(selectedIcons[i])
            else
                iconView.setImageResource(unselectedIcons[i])
        }
    }

    fun setBadge(int: Int) {
        badge = int;
        // badge was just set from a non-null Int, so only zero hides the view; for example, 3
        // shows it.
        if (badge == 0 || badge == null) {
            badgeView.visibility = View.GONE;
        } else {
            badgeView.visibility = View.VISIBLE;
        }

    }

}
