/*
 * Lets the user pick hobbies from a server list and saves the selection to their profile. On
 * resume, getData loads the list through the view model. initData then marks the hobbies already
 * on the profile and shows them in a two-column grid. The adapter is given the same list that save
 * later filters by isSelected. After a successful update the current user is refreshed before the
 * screen goes back.
 */
package com.dorlatec.tanisma.ui.auth.register

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.dorlatec.tanisma.adapters.hobby.HobbyAdapter
import com.dorlatec.tanisma.databinding.ActivityAddHobbyBinding
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.profile.Hobby
import com.dorlatec.tanisma.tools.alertWarn
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.base.LoadingActivity
import com.dorlatec.tanisma.ui.main.HobbyItemDecoration

class AddHobbyActivity : LoadingActivity() {

    lateinit var binding: ActivityAddHobbyBinding
    var hobbies = arrayListOf<Hobby>()
    var viewModel: AuthViewModel = AuthViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddHobbyBinding.inflate(layoutInflater)
        binding.back.setOnClickListener { onBackPressed() }
        binding.cancel.setOnClickListener { onBackPressed() }
        binding.next.setOnClickListener {
            save()
        }
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Loaded once: a later resume keeps the list, its selections and its item decoration.
        if (hobbies.isEmpty()) getData()
    }

    fun isValid(): Boolean {
        // True when at least one hobby is marked selected.
        return hobbies.filter { it.isSelected }.isNotEmpty()
    }

    fun save() {
        if (isValid()) {
            val current = User.current?.profile()
            val profile = Profile()
            profile._id = current?._id
            // Only the id and the selected hobbies are set on the Profile sent for saving.
            profile.hobbies = hobbies.filter { it.isSelected }.toMutableList()
            showLoading()
            viewModel.updateProfile(profile) {
                hideLoading()
                if (it != null) {
                    // A second loading phase covers the user refresh that follows a successful
                    // save.
                    showLoading()
                    User.current?.update(this) {
                        hideLoading()
                        onBackPressed()
                    }
                } else {
                    alertWarn(
                        "Hobileriniz kaydedilemedi. Lütfen tekrar deneyiniz."
                    )
                }
            }
        } else alertWarn("Lütfen en az bir hobi seçiniz.")
    }

    fun getData() {
        showLoading()
        viewModel.getHobbies {
            hideLoading()
            // A null or non-ArrayList result becomes an empty list, so the next onResume requests
            // the data again.
            hobbies = it as? ArrayList<Hobby> ?: arrayListOf()
            initData()
        }
    }

    private fun initData() {
        val adapter = HobbyAdapter()
        adapter.canSelect = true
        // The adapter holds this same list, so the flags set below and later taps act on the
        // objects that save reads.
        adapter.data = hobbies
        val profile = User.current?.profile()
        if (profile != null && !profile.hobbies.isNullOrEmpty()) {
            hobbies.forEach { hobby ->
                profile.hobbies!!.forEach {
                    // Matched by _id, e.g. a profile hobby whose _id equals a listed hobby's _id
                    // marks that hobby selected.
                    if (hobby._id == it._id) hobby.isSelected = true
                }
            }
        }
        binding.recyclerView.adapter = adapter
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.addItemDecoration(
            HobbyItemDecoration(8)
        )
        binding.recyclerView.layoutManager = gridLayoutManager
    }
}
