/*
 * Binds one hobby row: it loads the icon or image with Picasso, shows the name, and picks the
 * container background from the hobby's isSelected flag. When the list allows selection, a tap on
 * the container flips that flag on the Hobby object itself and redraws, so the selection lives in
 * the model rather than the view. The click listener is installed by bind, so taps only work on a
 * bound row.
 */
package com.dorlatec.tanisma.adapters.hobby

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.profile.Hobby
import com.squareup.picasso.Picasso

class HobbyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val icon: ImageView = itemView.findViewById(R.id.icon)

    val name: TextView = itemView.findViewById(R.id.name)

    val container: View = itemView.findViewById(R.id.container)

    val selectedBg = R.drawable.ic_image_picker_square

    val unselectedBg = R.drawable.ic_item_hobby_bg

    /**
     * Prefers icon over image; with neither, it shows the check drawable instead of a remote
     * picture.
     */
    fun bind(hobby: Hobby, canSelect: Boolean = false) {
        if (hobby.icon != null) {
            Picasso.get().load(hobby.icon).into(this.icon)
            applyFilter(hobby)
        } else if (hobby.image != null) {
            Picasso.get().load(hobby.image).into(this.icon)
            applyFilter(hobby)
        } else {
            this.icon.setImageResource(R.drawable.ic_baseline_check_24)
        }

        this.name.text = hobby.name
        this.container.setOnClickListener {
            // canSelect is captured at bind time, so a row rebound with a different value gets a
            // fresh listener.
            if (canSelect) {
                hobby.isSelected = !hobby.isSelected
                checkSelected(hobby)
            }
        }

        // Non-selectable lists show every hobby as selected
        if (!canSelect) {
            hobby.isSelected = true
        }
        // The look follows the hobby's own state, so a recycled row drops the previous one's.
        checkSelected(hobby)
    }

    fun applyFilter(hobby: Hobby) {
        if (hobby.isSelected) {
            this.icon.setColorFilter(itemView.context.getColor(R.color.new_primary_color), PorterDuff.Mode.SRC_IN)
        } else {
            this.icon.setColorFilter(itemView.context.getColor(R.color.new_primary_color), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Selected hobbies get the selectedBg drawable and unselected ones get unselectedBg; both then
     * reapply the icon tint.
     */
    fun checkSelected(hobby: Hobby) {
        if (hobby.isSelected) {
            container.setBackgroundResource(selectedBg)
            applyFilter(hobby)
        } else {
            container.setBackgroundResource(unselectedBg)
            applyFilter(hobby)
        }
    }

}
