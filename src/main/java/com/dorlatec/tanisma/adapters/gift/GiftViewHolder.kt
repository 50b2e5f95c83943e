/*
 * Holds one gift row's image and price views and fills them from a Gift: the price from the text
 * of its value, and the image loaded by Picasso from gift.image.
 */
package com.dorlatec.tanisma.adapters.gift

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.message.Gift
import com.squareup.picasso.Picasso

class GiftViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val image: ImageView = itemView.findViewById(R.id.img)

    val price: TextView = itemView.findViewById(R.id.price)

    fun bind(gift: Gift) {
        this.price.text = gift.value.toString()
        Picasso.get().load(gift.image).into(this.image)
    }

}
