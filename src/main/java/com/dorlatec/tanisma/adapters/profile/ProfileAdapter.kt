/*
 * Lists Profile items in home_profile_item_view rows held by ProfileViewHolder2. A tap passes the
 * Profile to listener. A long press opens an ImageDialog with the profile picture, and lifting the
 * finger dismisses it. Every row shares the one dialog field, so any row's touch listener closes
 * the most recently opened dialog.
 */
package com.dorlatec.tanisma.adapters.profile

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.tools.ImageDialog
import com.dorlatec.tanisma.ui.base.LoadingActivity

class ProfileAdapter : RecyclerView.Adapter<ProfileViewHolder2>() {

    var data: List<Profile>? = null
    var listener: Listener<Profile>? = null

    /**
     * Holds the dialog most recently created; each long press replaces it, and ACTION_UP dismisses
     * it.
     */
    var imageDialog: ImageDialog? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder2 {
        return ProfileViewHolder2(
            LayoutInflater.from(parent.context).inflate(
                R.layout.home_profile_item_view,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ProfileViewHolder2, position: Int) {
        val profile = data!![position]
        holder.bind(profile)
        holder.itemView.setOnClickListener { listener?.onDone(profile) }

        // Long press shows the profile picture until the finger is lifted
        holder.itemView.setOnLongClickListener {
            imageDialog = ImageDialog()
            // The picture is set on ImageDialog itself, not on the instance, so it has to be set
            // before show and every dialog shares it.
            ImageDialog.image = profile.pp
            // Showing needs a LoadingActivity's fragment manager; in any other context nothing is
            // shown, but the press still counts as consumed.
            imageDialog?.show((holder.itemView.context as? LoadingActivity)?.supportFragmentManager ?: return@setOnLongClickListener true, "ImageDialog")
            true
        }

        holder.itemView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) imageDialog?.dismiss()
            // Returning false lets the normal click and long-click handling still receive the
            // touch events.
            false
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }
}
