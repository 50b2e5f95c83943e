/*
 * Renders one premium slide: an image plus name, title and message from the Slider.
 */
package com.dorlatec.tanisma.adapters.intro

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.intro.Slider

class PremiumViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val img: ImageView = itemView.findViewById(R.id.imageView9)

    val name: TextView = itemView.findViewById(R.id.textView23)

    val title: TextView = itemView.findViewById(R.id.textView24)

    val message: TextView = itemView.findViewById(R.id.textView25)

    fun bind(slider: Slider) {
        // A non-empty URL is loaded with Glide, caching both source and decoded data on disk;
        // otherwise the local tem_image resource, or 0 when it is null, is set.
        if (slider.image != null && slider.image != "")
            Glide.with(itemView.context).load(slider.image).diskCacheStrategy(
                DiskCacheStrategy.ALL).into(this.img)
        else
            this.img.setImageResource(slider.tem_image ?: 0)

        // These are set on every bind, so a recycled row never keeps the previous slide's text.
        this.name.text = slider.name
        this.title.text = slider.title
        this.message.text = slider.message
    }
}
