/*
 * Fills one chat row from a Message, as plain text, image, gift or system notice; the caller
 * chooses which bind method to run. Views are looked up once at construction, and the safe calls
 * allow a layout that lacks some of the ids. Rows are recycled, so bindImage and bindSystem set
 * the visibility of the views they use in every branch.
 */
package com.dorlatec.tanisma.adapters

import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.message.Message
import com.dorlatec.tanisma.tools.setPp
import com.squareup.picasso.Picasso

class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val messageText = itemView.findViewById<TextView>(R.id.message)
    val timeText = itemView.findViewById<TextView>(R.id.time)
    val send = itemView.findViewById<View>(R.id.send)
    var vipDesc = itemView.findViewById<TextView>(R.id.vip_desc)
    val messageImage = itemView.findViewById<ImageView>(R.id.img)
    val senderProfileImg = itemView.findViewById<ImageView>(R.id.sender_profile_img)
    val receiverProfileImg = itemView.findViewById<ImageView>(R.id.receiver_profile_img)

    var vipRoot :View? = null
    var buyVip :View? = null

    init {
        vipRoot = itemView.findViewById(R.id.vip_root)
        buyVip = itemView.findViewById(R.id.buy_vip)
    }

    fun bindText(message: Message) {
        // Blocked is checked before deleted, and either one shows a fixed string instead of the
        // body; only the normal branch sets receiverProfileImg.
        if (message.bloked) {
            messageText?.text = itemView.context.getString(R.string.message_has_been_blocked)
        } else if (message.deleted) {
            messageText?.text = itemView.context.getString(R.string.message_has_been_deleted)
        } else {
            messageText?.text = message.message
            receiverProfileImg?.setPp(message.receiver)

        }
        // Runs in every case, and HH is a 24-hour clock, so a message at 2:05 pm shows as 14:05.
        timeText?.text = DateFormat.format("HH:mm", message.getFineDate()).toString()
    }

    fun bindImage(message: Message) {
            // Comparing with true means a null current user counts as not VIP.
            if(User.current?.isVip() == true) {
                messageImage?.visibility = View.VISIBLE
                vipRoot?.visibility = View.GONE
                buyVip?.visibility = View.GONE
                vipDesc?.visibility = View.GONE
                // Picasso loads asynchronously and fills messageImage when the image arrives.
                Picasso.get().load(message.image).into(
                    messageImage
                )
            } else {
                // Non-VIP users get a blurred placeholder and the VIP offer instead of the image
                messageImage?.visibility = View.VISIBLE
                buyVip?.visibility = View.VISIBLE
                vipDesc?.visibility = View.VISIBLE
                vipRoot?.visibility = View.VISIBLE
                messageImage?.setImageResource(R.drawable.ic_vip_blur)
            }
    }

    fun bindGift(message: Message) {
            Glide.with(itemView.context).load(message.image).into(
                messageImage!!
            )
    }

    fun bindSystem(message: Message) {
        messageText?.text = message.message
        // coinMessage may be null, and null goes to the else branch just like false.
        if (message.coinMessage == true) {
            // A null sendedCoin counts as 0. With 25, send is hidden and the text becomes "25"
            // followed by the token_sent string; with 0 or less, the original text stays and send
            // is shown.
            if ((message.sendedCoin ?: 0) > 0) {
                send?.visibility = View.GONE

                messageText?.text = (message.sendedCoin
                    ?: 0).toString() + itemView.context.getString(
                    R.string.token_sent
                )
            } else {
                send?.visibility = View.VISIBLE
            }
        } else {
            send?.visibility = View.GONE
        }
    }
}
