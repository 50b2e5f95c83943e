/*
 * Lists gifts in a RecyclerView. GiftViewHolder binds each item_gift row, and a tap passes that
 * row's Gift to the listener's onDone. Both list and listener are assigned from outside.
 */
package com.dorlatec.tanisma.adapters.gift

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.message.Gift

class GiftAdapter: RecyclerView.Adapter<GiftViewHolder>() {

    var list: MutableList<Gift>? = null

    var listener: Listener<Gift>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gift,parent,false)
        return GiftViewHolder(view)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        // Requires list to be set. getItemCount returns 0 while it is null, so no bind happens
        // until then.
        holder.bind(this.list!![position])
        holder.itemView.setOnClickListener {
            this.listener?.onDone(this.list!![position])
        }
    }

    override fun getItemCount() = this.list?.size ?: 0
}
