/*
 * Shows one intro slide in a single ImageView. A non-empty remote image URL is loaded with
 * Picasso; otherwise the slide's local tem_image resource is set, with 0 used when that is null.
 */
package com.dorlatec.tanisma.adapters.intro

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.intro.Slider
import com.squareup.picasso.Picasso

class IntroViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val img: ImageView = itemView.findViewById(R.id.img)

    fun bind(slider: Slider) {
        if (slider.image != null && slider.image != "")
            Picasso.get().load(slider.image).into(this.img)
        else
            this.img.setImageResource(slider.tem_image ?: 0)
    }
}
