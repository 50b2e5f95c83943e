/*
 * Lists purchasable packages with name, price and a buy control, and passes a tap on buy to
 * listener. list must be set before binding, and the item count is 0 while it is null.
 */
package com.dorlatec.tanisma.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.packages.Packages

class PackagesAdapter : RecyclerView.Adapter<PackagesViewHolder>() {

    var list: List<Packages>? = null

    var listener: ((Packages) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackagesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.package_item, parent, false)
        return PackagesViewHolder(view)
    }

    override fun onBindViewHolder(holder: PackagesViewHolder, position: Int) {
        val list = list!!
        val packages = list[position]
        holder.bind(packages)

        holder.buy.setOnClickListener {
            listener?.invoke(packages)
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }
}

/**
 * A whole value drops its decimal part, and every non-null result ends with a space: 49.0 gives
 * "49 ", 49.5 gives "49.5 ", and null gives an empty string.
 */
fun Double?.toTl(): CharSequence {
    if (this == null) return ""
    else if (this % 1 == 0.0) return "${this.toInt()} "
    else return "$this "
}
