/*
 * Feeds a fragment pager from two optional lists, where position n maps to fragments[n] and
 * titles[n].
 */
package com.dorlatec.tanisma.tools

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(manager: FragmentManager, var fragments: List<Fragment>? = null, var titles:List<String>? = null ) : FragmentPagerAdapter(manager) {
    override fun getCount(): Int {
        // With no fragment list, the adapter reports zero pages.
        return fragments?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A missing titles list gives an empty title, but a list shorter than the fragments list
        // throws.
        return titles?.get(position) ?: ""
    }
}
