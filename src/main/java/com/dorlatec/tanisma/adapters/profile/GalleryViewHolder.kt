/*
 * Shows one gallery cell: it loads a string source into img with Glide, or sets a drawable
 * resource id directly.
 */
package com.dorlatec.tanisma.adapters.profile

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorlatec.tanisma.R

class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val img = itemView.findViewById<ImageView>(R.id.img)

    fun bind(image: String) {
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result in Glide's disk
        // cache.
        Glide.with(itemView.context).load(image)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(img)
    }


    fun bind(img: Int) = this.img.setImageResource(img)
}
