/*
 * Shows a home screen of profiles fetched through AuthViewModel in a two-column grid, filtered by
 * age range, gender and the current user's blocked list, plus a horizontal row of up to five
 * randomly drawn profiles. onCreateView wires the top buttons and renders once with the
 * still-empty list. It then calls getProfiles, whose success callback stores the list and
 * re-renders through initData. Filter settings live in gender, minAge and maxAge; FilterFragment
 * receives them through its companion fields, and its listener writes them back before
 * re-rendering. Tapping a profile in either list stores it in ProfileActivity.profile and then
 * starts that activity.
 */
package com.dorlatec.tanisma.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.adapters.profile.ActiveUserAdapter
import com.dorlatec.tanisma.adapters.profile.ProfileAdapter2
import com.dorlatec.tanisma.databinding.FragmentHomeBinding
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.UnReadCountRequest
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.message.MessageDialog
import com.dorlatec.tanisma.tools.alertError
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.auth.login.LoginActivity
import com.dorlatec.tanisma.ui.auth.register.delay
import com.dorlatec.tanisma.ui.base.LoadingActivity
import com.dorlatec.tanisma.ui.main.filter.FilterFragment
import com.dorlatec.tanisma.ui.main.message.BuyPremiumActivity
import com.dorlatec.tanisma.ui.main.message.BuyTokenActivity
import com.dorlatec.tanisma.ui.main.profile.ProfileActivity
import kotlin.random.Random

class HomeFragment : Fragment() {
    var binding: FragmentHomeBinding? = null
    var list: List<Profile> = listOf()
    var users = arrayListOf<Profile>()
    /**
     * Zero means no gender filter; any other value must equal a profile's gender for that profile
     * to be kept.
     */
    var gender: Int = 0
    /**
     * Inclusive bounds checked by filter, so with 18 and 65 a profile aged 65 is kept and one aged
     * 66 is not.
     */
    var minAge = 18
    var maxAge = 65
    var filtering = false
    val authViewModel = AuthViewModel()
    val listDialog : ArrayList<MessageDialog> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentHomeBinding.inflate(inflater)
        authViewModel.setup(requireContext())
        // A null User.current also counts as non-VIP, so the VIP banner shows.
        if (User.current?.isVip() == true) {
            binding?.vipRoot?.visibility = View.GONE
        } else {
            binding?.vipRoot?.visibility = View.VISIBLE
        }
        binding?.topFilter?.setOnClickListener {
            val fragment = FilterFragment()
            // The current settings are copied into FilterFragment's companion fields before show.
            // The listener writes the chosen values back and rebuilds both lists from the already
            // loaded list without fetching again.
            FilterFragment.gender = gender
            FilterFragment.minAge = minAge
            FilterFragment.maxAge = maxAge
            fragment.listener = Listener { result ->
                this.gender = result.gender
                this.minAge = result.minAge
                this.maxAge = result.maxAge
                filtering = true
                initData()
            }
            fragment.show(childFragmentManager, "filterFragment")
        }
        binding?.topWallet?.setOnClickListener {
            startActivity(Intent(context, BuyTokenActivity::class.java))
        }
        binding?.topMatch?.setOnClickListener {
            requireActivity().findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        }
        binding?.topMessage?.setOnClickListener {
            requireActivity().findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        }
        binding?.topVip?.setOnClickListener {
            startActivity(Intent(context, BuyPremiumActivity::class.java))
        }
        // Renders at once with the empty list, which shows the empty view; getProfiles then hides
        // the root until its response re-renders.
        initData()
        getProfiles()
        return binding?.root
    }

    fun getUnreadCount() {
        val ids = arrayListOf<String>()
        list.forEach {
            // The !! throws if any loaded profile lacks an _id.
            ids.add(it._id!!)
        }
        authViewModel.unReads(UnReadCountRequest(ids)){
            it?.let {
                // Copies each returned count onto every dialog with the same _id; dialogs without
                // a match keep their old count.
                listDialog.forEach { dialog ->
                    it.forEach { unRead ->
                        if (dialog._id == unRead._id){
                            dialog.unreadCount = unRead.count
                        }
                    }
                }
            }
        }
    }

    fun initUsers() {
        val adapter = ActiveUserAdapter()
        adapter.data = users
        // An empty users list hides the whole row's layout rather than showing an empty strip.
        if (users.isEmpty()) {
            binding?.messageLayout?.visibility = View.GONE
        } else {
            binding?.messageLayout?.visibility = View.VISIBLE
        }
        binding?.rvUsers?.adapter = adapter
        binding?.rvUsers?.setHasFixedSize(true)
        binding?.rvUsers?.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
        adapter.listener = Listener { profile ->
            ProfileActivity.profile = profile
            startActivity(Intent(context, ProfileActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    fun getProfiles() {
        val viewModel = AuthViewModel()
        viewModel.setup(requireContext())
        (requireActivity() as? LoadingActivity)?.showLoading()
        // Kept invisible until initData binds the list, so the screen does not appear
        // half-filled.
        binding?.root?.visibility = View.INVISIBLE
        viewModel.listProfiles(listener = { profileResponse ->
            (requireActivity() as? LoadingActivity)?.hideLoading()
            profileResponse?.let {
                list = it
                initData()
            }
        }, error = {
            (requireActivity() as? LoadingActivity)?.hideLoading()
            requireActivity().alertError(it ?: "")
            1000L.delay {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        })
    }

    fun filter(): List<Profile> {
        val newList = arrayListOf<Profile>()
        list.forEach { profile ->
            val age = profile.age
            if (age != null && (minAge..maxAge).contains(age)) {
                // Profiles whose _id is in the current user's blocked list are skipped; with no
                // current user or no blocked list, nothing is skipped.
                if (User.current?.blockedUsers?.contains(profile._id) == true) {
                } else {
                    if (gender != 0) {
                        if (profile.gender != null && profile.gender == gender) {
                            newList.add(profile)
                        }
                    } else {
                        newList.add(profile)
                    }
                }
            }
        }
        // Placeholder entry at the top of a non-empty list
        if (newList.size > 0) {
            // Added only when something passed the filter, so an empty result stays empty and
            // initData's size check still detects it.
            newList.add(0, Profile())
        }
        return newList
    }

    private fun initData() {
        val adapter = ProfileAdapter2()
        adapter.data = filter()
        if (adapter.data?.size == 0) {
            binding?.root?.visibility = View.VISIBLE
            binding?.emptyView?.visibility = View.VISIBLE
        } else {
            // The root is revealed through the delay helper here, while the empty case reveals it
            // at once.
            200L.delay {
                binding?.root?.visibility = View.VISIBLE
            }
            binding?.emptyView?.visibility = View.GONE
        }
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.layoutManager = TwoColumnStaggeredLayoutManager(requireActivity(), 2)
        adapter.listener = Listener { profile ->
            ProfileActivity.profile = profile
            startActivity(Intent(context, ProfileActivity::class.java))
        }
        // Pick up to five distinct random profiles for the active users row
        val newList = arrayListOf<Profile>()
        // Draws from the unfiltered list, not the filter result. Membership uses equals, so the
        // loop ends only after five mutually unequal profiles are drawn. With five or fewer
        // profiles the whole list is used, e.g. three profiles give a row of three.
        if (list.size > 5) while (newList.size < 5){
            val profile = list[Random.nextInt(list.size)]
            if (profile !in newList){
                newList.add(profile)
            }
        } else {
            newList.addAll(list)
        }
        users = newList
        initUsers()
    }
}
