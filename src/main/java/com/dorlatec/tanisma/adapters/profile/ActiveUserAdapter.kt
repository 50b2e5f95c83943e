/*
 * Shows a list of Profile items in rows inflated from active_user_item_view, and hands each row's
 * contents to ActiveUserViewHolder.bind. Tapping a row passes that row's Profile to listener.
 * Callers set data and listener from outside, and the adapter never refreshes itself when data
 * changes.
 */
package com.dorlatec.tanisma.adapters.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.auth.Profile

class ActiveUserAdapter : RecyclerView.Adapter<ActiveUserViewHolder>() {

    var data: List<Profile>? = null
    var listener: Listener<Profile>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveUserViewHolder {
        return ActiveUserViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.active_user_item_view,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ActiveUserViewHolder, position: Int) {
        // The non-null assertion holds because getItemCount reports 0 while data is null, so no
        // row is bound then.
        val user = data!![position]
        holder.bind(user)
        holder.itemView.setOnClickListener { listener?.onDone(user) }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }
}
