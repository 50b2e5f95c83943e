/*
 * Lists packages with single selection. Tapping a row clears selected on every package, sets it on
 * the tapped one, redraws the list and then calls listener. The flag is stored on the Packages
 * objects, so PackagesViewHolder2 reads it again whenever a row is rebound.
 */
package com.dorlatec.tanisma.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.packages.Packages

class PackagesAdapter2 : RecyclerView.Adapter<PackagesViewHolder2>() {

    var list: List<Packages>? = null

    var listener: ((Packages) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackagesViewHolder2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.package_item_selected, parent, false)
        return PackagesViewHolder2(view)
    }

    override fun onBindViewHolder(holder: PackagesViewHolder2, position: Int) {
        val list = list!!
        val packages = list[position]
        holder.bind(packages)

        holder.itemView.setOnClickListener {
            select(packages)
            listener?.invoke(packages)
        }
    }

    fun select(packages: Packages) {

        list?.forEach { p ->
            p.selected = false
        }

        packages.selected = true

        // The whole list is refreshed because the row that was selected before can be anywhere in
        // it.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }
}
