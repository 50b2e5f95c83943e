/*
 * Feeds a gallery list from one of two sources: image strings in images, or drawable resource ids
 * in data. When images is non-null it wins for the count, the binding and the clicks; otherwise
 * data is used. A tap sends the string to listener2 or the resource id to listener.
 */
package com.dorlatec.tanisma.adapters.profile

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.interfaces.Listener

class GalleryAdapter : RecyclerView.Adapter<GalleryViewHolder>() {

    var data = listOf<Int>()
    var images: List<String>? = null
    var listener: Listener<Int>? = null
    var listener2: Listener<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        return GalleryViewHolder(
            View.inflate(parent.context, R.layout.item_gallery, null),
        )
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        images?.let { holder.bind(it[position]) } ?: holder.bind(data[position])
        holder.itemView.setOnClickListener {
            // Reading images into a local makes the null check and the indexing use the same list.
            val imageList = images
            if (imageList != null) listener2?.onDone(imageList[position])
            else listener?.onDone(data[position])
        }
    }

    override fun getItemCount(): Int {
        // For example, 3 strings in images and 10 ids in data give 3 rows; with images set to null
        // the count falls back to 10.
        return images?.size ?: data.size
    }
}
