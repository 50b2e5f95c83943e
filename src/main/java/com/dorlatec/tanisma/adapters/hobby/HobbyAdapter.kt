/*
 * Feeds a list of hobbies to HobbyViewHolder rows inflated from item_hobby. It passes canSelect so
 * every row knows whether taps toggle selection.
 */
package com.dorlatec.tanisma.adapters.hobby

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.profile.Hobby

class HobbyAdapter: RecyclerView.Adapter<HobbyViewHolder>() {

    var data: List<Hobby> = emptyList()

    /**
     * Read at each bind. When false, bound hobbies are marked selected and taps do nothing.
     */
    var canSelect = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HobbyViewHolder {
        val view = View.inflate(parent.context,R.layout.item_hobby,null)
        return HobbyViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: HobbyViewHolder, position: Int) {
        holder.bind(data[position], this.canSelect)
    }

}
