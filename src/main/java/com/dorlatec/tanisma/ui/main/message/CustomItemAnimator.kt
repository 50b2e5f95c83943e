package com.dorlatec.tanisma.ui.main.message

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

/**
 * Item animator that slides newly shown rows in from the right over 1000 ms using YoYo.
 */
class CustomItemAnimator : DefaultItemAnimator() {

    override fun animateAppearance(holder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo?, postLayoutInfo: ItemHolderInfo): Boolean {
        // Yeni öğe eklendiğinde özel bir animasyon oynatın
        val itemView = holder.itemView
        YoYo.with(Techniques.SlideInRight)
            .duration(1000)
            .onEnd { dispatchAnimationFinished(holder) }
            .playOn(itemView)

        // Returning true tells RecyclerView that an animation is running; the end of the YoYo
        // animation is reported back to it.
        return true
    }

    /**
     * The default fade-in for added items is left out so it does not overlap with the slide-in;
     * true is returned without running any animation.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Varsayılan özelliği devre dışı bırakın
        return true
    }
}
