/*
 * Lists conversation summaries and passes a tapped row's dialog to listener.onDone. A Filter
 * narrows the list by the other participant's name. data is what the list shows, while
 * originalData is the unfiltered source the filter reads from, so originalData must be set before
 * filtering. Also holds shortTime, which the row holder uses to print message times.
 */
package com.dorlatec.tanisma.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.message.MessageDialog

import java.util.Calendar
import java.util.Date

class MessageListAdapter() : RecyclerView.Adapter<MessageListViewHolder>(), Filterable {

    var listener: Listener<MessageDialog>? = null
    var data: List<MessageDialog>? = null
    var originalData: List<MessageDialog>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MessageListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.message_list_item_view, parent, false))

    override fun getItemCount() = data?.size ?: 0

    override fun onBindViewHolder(holder: MessageListViewHolder, position: Int) {
        // getItemCount reports 0 while data is null, so binding is only expected once data has
        // been set.
        val item = data?.get(position)!!
        holder.bind(item)
        holder.itemView.setOnClickListener {
            listener?.onDone(item)
        }
    }

    override fun getFilter(): Filter {
        // The current user's profile is captured when the filter is created and decides which side
        // of each dialog is the other person.
        val me = User.current?.profile()
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                // An empty query restores the full originalData list. Otherwise matching is a
                // case-insensitive substring test: the query "AN" keeps any dialog whose other
                // user's name contains "an" anywhere.
                val filtered = if (constraint.toString().isEmpty())
                    originalData
                else {
                    originalData!!.filter {
                        // If user1 is the current user, the name searched is user2's, otherwise
                        // user1's; a dialog whose name is null never matches a non-empty query.
                        if (it.user1?._id == me?._id){
                            it.user2?.name?.lowercase()?.contains(constraint.toString().lowercase()) == true
                        } else
                            it.user1?.name?.lowercase()?.contains(constraint.toString().lowercase()) == true
                    }
                }
                val results = Filter.FilterResults()
                results.values = filtered
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
                // performFiltering runs off the main thread and only builds the result; data changes
                // here, on the main thread, together with the notify.
                data = results?.values as? List<MessageDialog>
                notifyDataSetChanged()
            }

        }
    }
}

/**
 * Formats the time of day as zero-padded 24-hour HH:mm in the device's default time zone, so 9:05
 * pm gives "21:05". A null date returns null, which clears the TextView.
 */
fun shortTime(date: Date?) :CharSequence? {
    if (date == null) return null
    val calendar = Calendar.getInstance()
    calendar.time = date
    val h = calendar.get(Calendar.HOUR_OF_DAY)
    val m = calendar.get(Calendar.MINUTE)
    return String.format("%02d:%02d", h, m)
}
