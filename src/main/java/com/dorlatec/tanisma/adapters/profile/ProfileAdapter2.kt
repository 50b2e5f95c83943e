/*
 * Lists Profile items in one of two layouts per position. Profiles with an _id get
 * home_profile_item_view_2 and full behavior; profiles without one get home_profile_item_view_3
 * and are never bound. A bound row reports its Profile to listener on tap. A long press shows its
 * picture in an ImageDialog kept in a shared field, and lifting the finger dismisses that dialog.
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

class ProfileAdapter2 : RecyclerView.Adapter<ProfileViewHolder>() {

    var data: List<Profile>? = null
    var listener: Listener<Profile>? = null

    var imageDialog: ImageDialog? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        // getItemViewType gives view type 0 for entries that lack an _id; any other value gets the
        // second layout.
        return if (viewType == 0) {
            ProfileViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.home_profile_item_view_3,
                    parent,
                    false
                )
            )
        } else {
            ProfileViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.home_profile_item_view_2,
                    parent,
                    false
                )
            )
        }

    }

    // Items without an id use their own layout (view type 0)
    override fun getItemViewType(position: Int): Int {
        // This also returns 0 when data or the entry is null. For example, [A with _id "x", B with
        // _id null] gives types 1 and 0.
        return if (data?.get(position)?._id == null) 0
        else 1
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        // Holders for entries with a null _id get no bind call and no listeners, so they show only
        // what their layout had when it was inflated.
        data?.get(position)?.let { profile ->
            profile._id?.let {
                holder.bind(profile)

                holder.itemView.setOnClickListener { listener?.onDone(profile) }

                // Long press shows the profile picture until the finger is lifted
                holder.itemView.setOnLongClickListener {
                    imageDialog = ImageDialog()
                    // The picture is set on ImageDialog itself before show, so every dialog reads
                    // the same picture.
                    ImageDialog.image = profile.pp
                    // Without a LoadingActivity context nothing is shown, yet the long press is
                    // still consumed.
                    imageDialog?.show((holder.itemView.context as? LoadingActivity)?.supportFragmentManager ?: return@setOnLongClickListener true, "ImageDialog")
                    true
                }

                holder.itemView.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) imageDialog?.dismiss()
                    // Returning false keeps the touch events flowing to the click and long-click
                    // listeners.
                    false
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }
}
