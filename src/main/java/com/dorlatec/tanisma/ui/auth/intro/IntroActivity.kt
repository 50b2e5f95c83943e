/*
 * Shows an intro carousel of sliders fetched through AuthViewModel, with the layout hidden behind
 * a loading indicator until the fetch callback returns. Once data arrives, initSlider attaches the
 * adapter, page indicator, page transformer and margin decoration, and wires both buttons.
 * setupForSlider refreshes the title, description and button label for the current page. If the
 * fetch yields null, the layout reappears but no slider is set up.
 */
package com.dorlatec.tanisma.ui.auth.intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.adapters.intro.IntroAdapter
import com.dorlatec.tanisma.databinding.ActivityIntroBinding
import com.dorlatec.tanisma.model.intro.Slider
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.auth.login.LoginActivity
import com.dorlatec.tanisma.ui.auth.register.RegisterActivity
import com.dorlatec.tanisma.ui.base.LoadingActivity
import kotlin.math.abs

class IntroActivity : LoadingActivity() {

    /**
     * Stays empty until getSliders delivers data; the button logic compares its last index with
     * the pager position.
     */
    var list: List<Slider> = listOf()

    lateinit var binding: ActivityIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getData()
    }

    fun getData() {
        // The model is created here and given this activity through setup before any request is
        // made.
        val model = AuthViewModel()
        model.setup(this)
        binding.root.visibility = View.GONE
        showLoading()
        model.getSliders {
            binding.root.visibility = View.VISIBLE
            hideLoading()
            if (it != null) {
                list = it
                initSlider()
            }
        }
    }

    fun setupForSlider(){
        // Reads the pager's current item rather than the callback position, so it must run only
        // after list is filled and the adapter is attached; an empty list leaves the texts as
        // they are.
        val slider = list.getOrNull(binding.rvSlider.currentItem) ?: return
        binding.apply {
            title.text = slider.name
            desc.text = slider.desc
            // With a single slider, index 0 is already the last page, so the register label shows
            // at once.
            if (rvSlider.currentItem == list.size - 1) {
                next.text = "Kayıt Ol"
            } else{
                next.text = "Devam Et"
            }
        }
    }

    fun initSlider() {
        val adapter = IntroAdapter()
        adapter.list = list
        binding.rvSlider.adapter = adapter
        binding.rvSlider.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.rvSlider.offscreenPageLimit = 1

        binding.rvSlider.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setupForSlider()
            }
        })

        binding.indicatorView.apply {
            sliderWidth = 25f
            sliderHeight = 25f
            setupWithViewPager(binding.rvSlider)
        }


        // Sum of the visible slice of the next page and the current page margin, used as the
        // per-page shift below.
        val offsetPx = resources.getDimension(R.dimen.viewpager_next_item_visible) +
                resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)

        // Shift neighbouring pages into view and shrink them vertically
        binding.rvSlider.setPageTransformer { page, position ->
            page.translationX = offsetPx * -position
            // For example, a neighbour at position 1 gets scale 0.75 and is pulled left by the
            // full offsetPx, while position 0.5 gives 0.875.
            val scaleFactor = (1 - abs(position) * 0.25f)
            page.scaleY = scaleFactor
        }

        binding.rvSlider.addItemDecoration(
            HorizontalMarginItemDecoration(
                this,
                R.dimen.viewpager_current_item_horizontal_margin
            )
        )

        binding.next.setOnClickListener {
            if (binding.rvSlider.currentItem == list.size - 1) {
                // The static flag is set before launching, and finishAffinity then closes this
                // intro.
                RegisterActivity.noBack = true
                startActivity(Intent(this, RegisterActivity::class.java))
                finishAffinity()
            } else {
                binding.rvSlider.currentItem += 1
            }
        }

        binding.linearLayout5.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finishAffinity()
        }

        // Fills the texts for the first page right away, without waiting for a page-change
        // callback.
        setupForSlider()
    }

}
