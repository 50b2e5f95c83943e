/*
 * Shows a package name and its price formatted by toTl, and exposes buy so that PackagesAdapter
 * can attach the click handler.
 */
package com.dorlatec.tanisma.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.packages.Packages

class PackagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val name: TextView = itemView.findViewById(R.id.name)
    val price: TextView = itemView.findViewById(R.id.price)
    val buy: TextView = itemView.findViewById(R.id.buy)

    fun bind(packages: Packages) {
        name.text = packages.name
        // A null price sets null text, which leaves the field empty.
        price.text = packages.price?.toTl()

    }
}
