/*
 * Shows the images of the profile held in the companion object: the selected image full size in
 * img, and all of them in a 4-column grid whose taps call select. Callers set profile, and
 * optionally selectedImage, before starting the activity. Both fields are static, so the last
 * selection outlives the activity and is shown again on the next open. Without one, the first
 * image is shown.
 */
package com.dorlatec.tanisma.ui.main.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.dorlatec.tanisma.adapters.profile.GalleryAdapter
import com.dorlatec.tanisma.databinding.ActivityGalleryBinding
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.auth.Profile

/**
 * Shows the images of profile: the selected one large, all of them in the list below; a tap in
 * the list selects another.
 */
class GalleryActivity : AppCompatActivity() {
    lateinit var binding: ActivityGalleryBinding

    companion object {
        var profile: Profile? = null
        var selectedImage: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { onBackPressed() }

        val adapter = GalleryAdapter()
        adapter.images = profile?.images
        adapter.listener2 = Listener { select(it) }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = adapter
        // Null when profile is missing or has no images.
        select(selectedImage ?: profile?.images?.firstOrNull())
    }

    fun select(image: String?) {
        // Written back to the static field, which keeps the choice for the next open.
        selectedImage = image
        Glide.with(this).load(image).into(binding.img)
    }
}
