/*
 * Supplies intro slides to IntroViewHolder rows inflated from intro_item_view, each row showing
 * one Slider's image.
 */
package com.dorlatec.tanisma.adapters.intro

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.intro.Slider

class IntroAdapter: RecyclerView.Adapter<IntroViewHolder>() {

    /**
     * Null yields zero items. onBindViewHolder dereferences it with !!, so it must be set whenever
     * the count is above zero.
     */
    var list: List<Slider>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.intro_item_view,parent,false)
        return IntroViewHolder(view)
    }

    override fun onBindViewHolder(holder: IntroViewHolder, position: Int) {
        holder.bind(this.list!![position])
    }

    override fun getItemCount() = this.list?.size ?: 0
}
