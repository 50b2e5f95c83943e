/*
 * Draws one package row for PackagesAdapter2 and styles it by the package's selected flag. bind
 * fills name, price and description, then checkSelected switches the card between two looks: a
 * highlighted card with white text and the check icon, or a white card with black text and the
 * uncheck icon. Both branches set every one of these properties, so a recycled view does not keep
 * the previous row's look. The inflated root must be a CardView.
 */
package com.dorlatec.tanisma.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.packages.Packages

class PackagesViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val name: TextView = itemView.findViewById(R.id.name)
    val price: TextView = itemView.findViewById(R.id.price)
    val desc: TextView = itemView.findViewById(R.id.desc)
    val vipImg: ImageView = itemView.findViewById(R.id.vip_img)
    var cardRelative : RelativeLayout = itemView.findViewById(R.id.vip_relative)

    /**
     * Drawable ids, applied as the background of vipImg rather than as its image.
     */
    val vipCheck = R.drawable.ic_vip_check
    val vipUnCheck = R.drawable.ic_vip_uncheck

    fun bind(packages: Packages) {
        name.text = packages.name
        price.text = packages.price?.toTl()
        desc.text = packages.desc

        checkSelected(packages)
    }

    fun checkSelected(packages: Packages) {
        if (packages.selected) {
            (itemView as CardView).setCardBackgroundColor(itemView.context.resources.getColor(R.color.new_primary_color))
            name.setTextColor(itemView.context.resources.getColor(R.color.white))
            price.setTextColor(itemView.context.resources.getColor(R.color.white))
            desc.setTextColor(itemView.context.resources.getColor(R.color.white))

            vipImg.setBackgroundResource(vipCheck)
        } else {
            name.setTextColor(itemView.context.resources.getColor(R.color.black))
            price.setTextColor(itemView.context.resources.getColor(R.color.black))
            desc.setTextColor(itemView.context.resources.getColor(R.color.black))

            (itemView as CardView).setCardBackgroundColor(itemView.context.resources.getColor(R.color.white))

            vipImg.setBackgroundResource(vipUnCheck)
        }
    }
}
