/*
 * Fills one conversation row for MessageListAdapter. It finds the other participant of the dialog
 * and shows their picture, name and online dot, along with the last message text, its time and an
 * unread badge. Views are looked up once at construction and reused each time bind runs for a new
 * dialog.
 */
package com.dorlatec.tanisma.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.message.MessageDialog
import com.dorlatec.tanisma.tools.setPp

class MessageListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val img : ImageView = itemView.findViewById(R.id.img)
    val name : TextView = itemView.findViewById(R.id.name)
    val userStatus : View = itemView.findViewById(R.id.user_status)
    val lastMessage : TextView = itemView.findViewById(R.id.last_message)
    val lastMessageTime : TextView = itemView.findViewById(R.id.last_message_time)
    val unreadCount : TextView = itemView.findViewById(R.id.unread_count)
    fun bind(data: MessageDialog){
        val me = User.current
        // If user1 is the current user the row shows user2, and in every other case user1.
        val user = if (data.user1?._id == me?._id) data.user2 else data.user1
        img.setPp(user)
        name.text = user?.fullName()
        lastMessage.text = data.lastMessage?.fineMessage()
        lastMessageTime.text = shortTime(data.lastMessage?.createdAt)
        // A null count is treated as 0. The badge container is hidden with INVISIBLE rather than
        // GONE, so it keeps its space and the row layout does not shift.
        if ((data.unreadCount ?: 0) > 0){
            (unreadCount.parent as ViewGroup).visibility = View.VISIBLE
            unreadCount.text = data.unreadCount.toString()
        } else
            (unreadCount.parent as ViewGroup).visibility = View.INVISIBLE

        // The background is set in both branches because a recycled row would otherwise keep the
        // previous dialog's dot.
        if (user?.online == true){
            userStatus.setBackgroundResource(R.drawable.ic_user_online_circle)
        } else {
            userStatus.setBackgroundResource(R.drawable.ic_user_offline_circle)
        }
    }
}
