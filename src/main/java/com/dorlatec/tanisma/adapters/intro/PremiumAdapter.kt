/*
 * Supplies Slider items to PremiumViewHolder rows inflated from premium_item_view. It has the same
 * shape as IntroAdapter but a richer row layout.
 */
package com.dorlatec.tanisma.adapters.intro

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.intro.Slider

class PremiumAdapter: RecyclerView.Adapter<PremiumViewHolder>() {

    /**
     * Null gives zero rows. It must be non-null whenever rows are bound, since onBindViewHolder
     * uses !!.
     */
    var list: List<Slider>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.premium_item_view, parent, false)
        return PremiumViewHolder(view)
    }

    override fun onBindViewHolder(holder: PremiumViewHolder, position: Int) {
        holder.bind(this.list!![position])
    }

    override fun getItemCount() = this.list?.size ?: 0
}
