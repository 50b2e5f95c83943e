/*
 * Renders a chat conversation in a RecyclerView, giving each message one of eight row types and
 * mapping each type to a layout. getItemViewType picks the side by comparing the message sender's
 * id with senderId. It picks the kind from the coin and system flags first, then gift, then image,
 * and shows deleted or bloked gift and image messages as plain text. onCreateViewHolder inflates
 * the layout for that type, and onBindViewHolder fills it through the holder's bind methods and
 * routes taps to the caller's callbacks. messages and senderId are read on every layout pass, so
 * set them before items are shown.
 */
package com.dorlatec.tanisma.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.message.Message

class MessageAdapter() : RecyclerView.Adapter<MessageViewHolder>() {

    /**
     * Row type ids returned by getItemViewType. RecyclerView keeps a separate pool of recycled
     * holders for each id, so each id must map to exactly one layout in onCreateViewHolder.
     */
    val senderTextType = 1
    val receiverTextType = 2
    val senderImageType = 3
    val receiverImageType = 4
    val senderGiftType = 5
    val receiverGiftType = 6
    var systemCoinType = 7
    var systemMessageType = 8

    /**
     * getItemCount treats null as an empty list.
     */
    var messages: List<Message>? = null
    var senderId: String? = null
    var profile: Profile? = null
    var onMessageClick: ((Message) -> Unit)? = null
    var onSendClick: ((Message) -> Unit)? = null
    var onVipClick: ((Message) -> Unit)? = null
    var onMessageLongClick: ((Message) -> Unit)? = null

    /**
     * Read once when the adapter is built; the click handlers below query User.current again at
     * tap time.
     */
    val user = User.current

    /**
     * Worked case: a gift message whose sender id equals senderId and whose deleted flag is true
     * skips senderGiftType and yields senderTextType, so it is drawn with the right-aligned text
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = messages?.get(position)
        // Coin and system flags are checked before the sender, so such messages get the shared
        // system layout whichever side sent them.
        return if (item?.coinMessage == true)
            systemCoinType
        else if (item?.systemMessage == true)
            systemMessageType
        else if (item?.sender?._id == senderId){
            if (item?.gift != null){
                if (item.deleted)
                    senderTextType
                else if (item.bloked)
                    senderTextType
                else
                    senderGiftType
            } else if (item?.image != null){
                if (item.deleted)
                    senderTextType
                else if (item.bloked)
                    senderTextType
                else
                    senderImageType
            } else
                senderTextType
        } else {
            // Any message whose sender id differs from senderId lands on the left-hand receiver
            // types, with the same deleted and bloked fallback to text.
            if (item?.gift != null){
                if (item.deleted)
                    receiverTextType
                else if (item.bloked)
                    receiverTextType
                else
                    receiverGiftType
            } else if (item?.image != null){
                if (item.deleted)
                    receiverTextType
                else if (item.bloked)
                    receiverTextType
                else
                    receiverImageType
            } else
                receiverTextType
        }
    }

    override fun getItemCount() : Int = messages?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val resource = if (viewType == senderTextType){
            R.layout.item_message_right
        } else if (viewType == receiverTextType){
            R.layout.item_message_left
        }
        else if (viewType == senderImageType){
            R.layout.item_message_right_image
        }
        else if (viewType == receiverImageType){
            R.layout.item_message_left_image
        }
        else if (viewType == senderGiftType){
            R.layout.item_message_right_gift
        }
        else if (viewType == receiverGiftType){
            R.layout.item_message_left_gift
        }
        else if (viewType == systemCoinType || viewType == systemMessageType){
            R.layout.item_message_system_coin
        } else
            0
        return MessageViewHolder(LayoutInflater.from(parent.context).inflate(resource, parent, false))
    }

    /**
     * The bind method is chosen again from the message flags, not from the view type. deleted and
     * bloked are tested first so that these messages get text binding, matching the text layout
     * getItemViewType chose for them.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = messages?.get(position)
        if (item?.deleted == true)
            holder.bindText(item)
        else if (item?.bloked == true)
            holder.bindText(item)
        else if (item?.image != null){
            if (item.gift == null)
                holder.bindImage(item)
            else
                holder.bindGift(item)
        }
        else if (item?.systemMessage == true)
            holder.bindSystem(item)
        else if (item?.coinMessage == true)
            holder.bindSystem(item)
        else
            holder.bindText(item!!)
        // Listeners are reassigned on every bind because holders are recycled and would otherwise
        // act on the previous message. A plain image forwards the tap for anyone; any other
        // message forwards it only when the current user is VIP.
        holder.itemView.setOnClickListener {
            if (item.image != null && item.gift == null){
                onMessageClick?.invoke(item)
            } else {
                if (User.current?.isVip() == true){
                    onMessageClick?.invoke(item)
                }
            }
        }
        // send, buyVip and vipRoot are nullable holder views, so these listeners are attached only
        // when the holder has them.
        holder.send?.setOnClickListener {
            onSendClick?.invoke(item)
        }
        // Returning true consumes the long press, so it is not also delivered as a click.
        holder.itemView.setOnLongClickListener {
            if (item.image != null && item.gift == null){
                onMessageLongClick?.invoke(item)
            } else {
                if (User.current?.isVip() == true){
                    onMessageLongClick?.invoke(item)
                }
            }
            true
        }
        holder.buyVip?.setOnClickListener {
            onVipClick?.invoke(item)
        }
        // The empty listener makes vipRoot clickable, so taps on it are consumed there and do not
        // reach the itemView click handler above.
        holder.vipRoot?.setOnClickListener { }

        // Profile pictures are always hidden, whatever the view type
        (holder.senderProfileImg?.parent as? ViewGroup)?.visibility = View.GONE
        (holder.receiverProfileImg?.parent as? ViewGroup)?.visibility = View.GONE
    }

}
