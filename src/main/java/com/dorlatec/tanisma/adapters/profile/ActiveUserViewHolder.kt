/*
 * Fills one active-user row: the image through the setPp extension, the name text, and a status
 * circle picked from the profile's online flag.
 */
package com.dorlatec.tanisma.adapters.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.tools.setPp

class ActiveUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val img = itemView.findViewById<ImageView>(R.id.img)
    val userStatus = itemView.findViewById<ImageView>(R.id.user_status)
    val name = itemView.findViewById<TextView>(R.id.name)

    fun bind(data: Profile) {
        img.setPp(data)
        name.text = data.name
        // Only an online value of exactly true picks the online circle; false and null both get
        // the offline one.
        if (data.online == true) userStatus.setBackgroundResource(R.drawable.ic_user_online_circle)
        else userStatus.setBackgroundResource(R.drawable.ic_user_offline_circle)
    }
}
