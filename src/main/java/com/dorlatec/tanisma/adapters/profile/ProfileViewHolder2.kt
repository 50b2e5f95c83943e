/*
 * Binds a profile row in the same way as ProfileViewHolder, but as a separate holder type. The
 * views are found once per holder, and bind writes the profile's picture and full name into them.
 */
package com.dorlatec.tanisma.adapters.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.tools.setPp

class ProfileViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Found once here, so rebinding a recycled row does no further view search.
     */
    val img = itemView.findViewById<ImageView>(R.id.img)
    val name = itemView.findViewById<TextView>(R.id.name)

    fun bind(data: Profile) {
        img.setPp(data)
        name.text = data.fullName()
    }
}
