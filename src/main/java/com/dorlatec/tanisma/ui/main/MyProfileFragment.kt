/*
 * Shows and edits the signed-in user's own profile page inside the host activity's view pager. The
 * page covers name, description, contact fields, coins, VIP state, hobbies and a photo gallery.
 * onCreateView fills the views from the shared User.current and wires the click handlers, and
 * onResume rebuilds the hobby and gallery grids and refreshes coins each time the page comes back.
 * Each edit sends AuthViewModel.updateProfile a Profile that carries the profile _id plus the
 * changed field, and on success User.current.update reloads the user before the views are redrawn.
 * Photos go through openPicker, a permission check, MainActivity's imageSelectHelper and then
 * onImage, where photoForPp decides their use.
 */
package com.dorlatec.tanisma.ui.main

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dorlatec.tanisma.MainActivity
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.adapters.hobby.HobbyAdapter
import com.dorlatec.tanisma.adapters.profile.GalleryAdapter
import com.dorlatec.tanisma.databinding.FragmentMyProfileBinding
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.profile.Hobby
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.tools.AddFbDialog
import com.dorlatec.tanisma.tools.AddInstagramDialog
import com.dorlatec.tanisma.tools.FileHelper
import com.dorlatec.tanisma.tools.ImagePickerDialog
import com.dorlatec.tanisma.tools.PremiumDialog
import com.dorlatec.tanisma.tools.ShowPhoneDialog
import com.dorlatec.tanisma.tools.getUser
import com.dorlatec.tanisma.tools.removeAuth
import com.dorlatec.tanisma.tools.setPp
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.auth.login.LoginActivity
import com.dorlatec.tanisma.ui.auth.register.AddHobbyActivity
import com.dorlatec.tanisma.ui.auth.register.EditProfileActivity
import com.dorlatec.tanisma.ui.base.LoadingActivity
import com.dorlatec.tanisma.ui.base.OPEN_CAMERA_CODE
import com.dorlatec.tanisma.ui.base.OPEN_GALLERY_CODE
import com.dorlatec.tanisma.ui.main.message.BuyPremiumActivity
import com.dorlatec.tanisma.ui.main.message.BuyTokenActivity
import com.dorlatec.tanisma.ui.main.profile.GalleryActivity

class MyProfileFragment : Fragment() {

    /**
     * Placeholder shown instead of an empty description; edit mode compares against it so the
     * placeholder is never copied into the edit box.
     */
    val defaultDesc = "Hakkınızda bir kaç kelime yazınız."

    /**
     * Stays null until onCreateView inflates it; every access uses safe calls, so a handler that
     * runs without a view does nothing.
     */
    var binding: FragmentMyProfileBinding? = null

    /**
     * Kept so openPicker can attach the listener to the dialog it has just shown.
     */
    var imagePickerDialog: ImagePickerDialog? = null
    /**
     * Last decoration added to each grid, kept so initHobbies and initGallery can remove it before
     * adding a new one.
     */
    var itemDecoration: HobbyItemDecoration? = null
    var galleryItemDecoration: HobbyItemDecoration? = null
    /**
     * Set to true by the menu and to false by the empty-gallery tap before openPicker; onImage
     * reads it when the upload answers to choose updatePp or updateGallery.
     */
    var photoForPp = true

    /**
     * Every method that calls updateProfile first calls setup(requireActivity()) on this instance.
     */
    var viewModel = AuthViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the returned root is what the fragment shows.
        binding = FragmentMyProfileBinding.inflate(inflater)

        // Loads the user through getUser only when nothing is cached in User.current, so later
        // reads below see a user.
        if (User.current == null) {
            User.current = getUser(requireActivity())
        }

        binding?.name?.setText(User.current?.fullName())

        // An empty description from profile() shows the placeholder; otherwise desc is shown, with
        // the placeholder again when desc is null.
        if(User.current?.profile()?.desc == ""){
            binding?.desc?.setText(defaultDesc)
        } else {
            binding?.desc?.setText(User.current?.desc ?: defaultDesc)
        }

        // Each contact field is overwritten only when its value is non-null and non-empty;
        // otherwise the text from the layout stays.
        if(User.current?.phone != null && User.current?.phone != ""){
            binding?.showPhone?.setText(User.current?.phone)
        }

        if(User.current?.instagram != null && User.current?.instagram != ""){
            binding?.showIns?.setText(User.current?.instagram)
        }

        if(User.current?.facebook != null && User.current?.facebook != ""){
            binding?.showFacebook?.setText(User.current?.facebook)
        }

        // The pager is looked up in the host activity's layout, and the non-null type makes this
        // line fail if R.id.view_pager is missing there.
        val pager: ViewPager = requireActivity().findViewById(R.id.view_pager)

        // Back moves one page left without animation; on page 0 it finishes the host activity
        // instead.
        binding?.back?.setOnClickListener {
            if (pager.currentItem != 0) {
                pager.setCurrentItem(pager.currentItem - 1, false)
            } else {
                requireActivity().finish()
            }
        }
        binding?.imageView?.setPp(User.current?.profile())

        binding?.menuIcon?.setOnClickListener {
            openOptions()
        }

        binding?.editHobbies?.setOnClickListener {
            startActivity(Intent(requireContext(), AddHobbyActivity::class.java))
        }

        binding?.editProfile?.setOnClickListener {
            startActivity(Intent(requireContext(), EditProfileActivity::class.java))
        }

        // A tap on the empty gallery marks the next upload as a gallery image and sets imageFor to
        // 3; the profile-picture path in openOptions sets 2.
        binding?.emptyViewGallery?.setOnClickListener {
            photoForPp = false
            MainActivity.imageFor = 3
            openPicker()
        }

        binding?.showInsLayout?.setOnClickListener {
            val dialog = AddInstagramDialog()

            // The dialog hands back a nullable user, and its instagram value replaces the shown
            // text.
            dialog.listener = {
                binding?.showIns?.setText(it?.instagram)
            }

            dialog.show(childFragmentManager,"addInstagramDialog")
        }

        binding?.showFacebookLayout?.setOnClickListener {
            val dialog = AddFbDialog()
            dialog.listener = { binding?.showFacebook?.setText(it?.facebook) }
            dialog.show(childFragmentManager, "addFbDialog")
        }


        // Switches between showing the description and editing it; leaving edit mode saves it
        binding?.editDescRlt?.setOnClickListener {
            // Going from display to edit copies the shown text, or nothing if the user has no
            // description (null or empty, shown as the placeholder) or it equals the placeholder.
            // Going back saves first, then flips the switcher. updateDesc refreshes the icon once
            // the save answers.
            if(binding?.descSwicther?.currentView == binding?.desc) {
                if(User.current?.desc != defaultDesc && !User.current?.desc.isNullOrEmpty()) {
                    binding?.descEdit?.setText(binding?.desc?.text ?: "")
                } else
                    binding?.descEdit?.setText("")

                binding?.descSwicther?.showNext()
                checkDescEdit()
                binding?.descEdit?.requestFocus()
                // Puts the cursor after the copied text so typing continues at the end.
                binding?.descEdit?.setSelection(binding?.descEdit?.text?.length ?: 0)
            } else {
                updateDesc()
                binding?.descSwicther?.showNext()
            }
        }

        // Shows the cached coin count at once, then again once update has reloaded the user.
        binding?.coin?.setText("${User.current?.coins} Jeton")
        User.current?.update(requireActivity()) {
            binding?.coin?.setText("${User.current?.coins} Jeton")
        }

        binding?.buyCoin?.setOnClickListener {
            startActivity(Intent(requireContext(), BuyTokenActivity::class.java))
        }

        // Only non-VIP users get a click handler on buyVip; VIP users see the current_vip text and
        // tapping does nothing.
        if (User.current?.isVip() == true){
            binding?.buyVipText?.setText(getString(R.string.current_vip))
        } else {
            binding?.buyVipText?.setText(getString(R.string.vip_text))
            binding?.buyVip?.setOnClickListener {
                startActivity(Intent(requireContext(),BuyPremiumActivity::class.java))
            }
        }

        return binding?.root
    }

    /**
     * For VIP users, shows a tap-to-see prompt for phone and Instagram and opens ShowPhoneDialog
     * on tap. Otherwise it shows masked text and every contact layout opens PremiumDialog. The
     * listeners it sets replace those set in onCreateView for the same layouts.
     */
    fun setupInstagram(){
        val isVip = User.current?.isVip() == true
        if (isVip){
            binding?.showPhone?.setText(getString(R.string.click_to_see))
            binding?.showIns?.setText(getString(R.string.click_to_see))

            binding?.showInsLayout?.setOnClickListener {
                openInstagram()
            }
            binding?.showPhoneLayout?.setOnClickListener {
                openPhone()
            }
        } else {
            binding?.showPhone?.setText("05XX XXX XX XX")
            binding?.showIns?.setText("Sadece VİP üyeler görebilir.")
            binding?.showInsLayout?.setOnClickListener {
                PremiumDialog().show(childFragmentManager,"buyPremiumDialog")
            }
            binding?.showPhoneLayout?.setOnClickListener {
                PremiumDialog().show(childFragmentManager,"buyPremiumDialog")
            }
            binding?.showFacebookLayout?.setOnClickListener {
                PremiumDialog().show(childFragmentManager,"buyPremiumDialog")
            }
        }
    }

    fun openInstagram(){
        val dialog = ShowPhoneDialog()
        // Type 1 is used for Instagram here and type 0 for the phone in openPhone.
        dialog.type = 1
        dialog.show(childFragmentManager,"showPhoneDialog")
    }

    fun openPhone(){
        val dialog = ShowPhoneDialog()
        dialog.type = 0
        dialog.show(childFragmentManager,"showPhoneDialog")
    }

    /**
     * The icon follows the switcher: the edit pencil while the text view shows, and the check mark
     * while the edit box shows.
     */
    fun checkDescEdit(){
        if(binding?.descSwicther?.currentView == binding?.desc)
            binding?.editDesc?.setBackground(resources.getDrawable(R.drawable.ic_edit,null))
        else
            binding?.editDesc?.setBackground(resources.getDrawable(R.drawable.ic_baseline_check_24,null))
    }

    /**
     * Needs the host to be a LoadingActivity. After the upload, the returned url goes to updatePp
     * or updateGallery by photoForPp; a null result or url does nothing.
     */
    fun onImage(uri: Uri?, path: String?) {
        val fileHelper = FileHelper(requireActivity() as LoadingActivity)
        fileHelper.uploadPhoto(uri, path, "pp") {
            val url = it?.url
            if (photoForPp) {
                url?.let { updatePp(it) }
            }else {
                url?.let { updateGallery(it) }
            }
        }
    }

    /**
     * Sets pp on the cached profile and redraws the image before the server answers, then sends
     * the change. Loading is hidden on both outcomes, and on success only after the user reload
     * finishes.
     */
    fun updatePp(url: String){
        val current = User.current
        current?.profile()?.pp = url
        User.current = current
        binding?.imageView?.setPp(User.current?.profile())

        viewModel.setup(requireActivity())
        (requireActivity() as LoadingActivity).showLoading()
        // Partial Profile: only _id and pp are set, and every other field keeps its Profile
        // default.
        val profile = Profile()
        profile.pp = url
        profile._id = current?.profile()?._id
        viewModel.updateProfile(profile) { res ->
            if (res != null){
                User.current?.update(requireActivity()) {
                    (requireActivity() as LoadingActivity).hideLoading()
                    binding?.imageView?.setPp(User.current?.profile())
                }
            } else {
                (requireActivity() as LoadingActivity).hideLoading()
            }
        }
    }

    /**
     * Sends a Profile keyed by the profile _id whose images list holds just the new url; on
     * success the reloaded user feeds initGallery.
     */
    fun updateGallery(url: String){
        viewModel.setup(requireActivity())
        (requireActivity() as LoadingActivity).showLoading()
        val profile = Profile()
        profile._id = User.current?.profile()?._id
        // A fresh Profile may have no images list, so one is created before adding the url.
        if (profile.images == null) profile.images = arrayListOf()
        profile.images?.add(url)
        viewModel.updateProfile(profile) { res ->
            if (res != null){
                User.current?.update(requireActivity()) {
                    (requireActivity() as LoadingActivity).hideLoading()
                    initGallery()
                }
            } else {
                (requireActivity() as LoadingActivity).hideLoading()
            }
        }
    }

    /**
     * Saves the edit box text. An empty text comes back as an empty desc and is shown as the
     * placeholder. checkDescEdit runs on both outcomes so the icon matches whichever view the
     * switcher shows by then.
     */
    fun updateDesc(){
        viewModel.setup(requireActivity())
        (requireActivity() as LoadingActivity).showLoading()
        val profile = Profile()
        profile._id = User.current?.profile()?._id
        profile.desc = binding?.descEdit?.text.toString()
        viewModel.updateProfile(profile) { res ->
            if (res != null){
                User.current?.update(requireActivity()) {
                    (requireActivity() as LoadingActivity).hideLoading()
                    if(User.current?.profile()?.desc == ""){
                        binding?.desc?.setText(defaultDesc)
                    } else {
                        binding?.desc?.setText(User.current?.profile()?.desc)
                    }
                    checkDescEdit()
                }
            } else {
                (requireActivity() as LoadingActivity).hideLoading()
                checkDescEdit()
            }
        }
    }

    /**
     * Builds a popup of four plain titles and dispatches by comparing the clicked title text.
     * Renaming an entry therefore needs the matching comparison below changed too.
     */
    fun openOptions(){
        val menu = PopupMenu(context,binding?.menuIcon)
        menu.menu.add("Profili Düzenle")
        menu.menu.add("Profil Resmini Değiştir")
        menu.menu.add("Hesabımı Sil")
        menu.menu.add("Çıkış Yap")
        menu.setOnMenuItemClickListener { item ->
            val title = item.title
            if (title == "Profil Resmini Değiştir") {
                photoForPp = true
                MainActivity.imageFor = 2
                openPicker()
            }else if (title == "Profili Düzenle") {
                startActivity(Intent(requireContext(), EditProfileActivity::class.java))
            }else if(title == "Çıkış Yap"){
                // Logout clears the Google login flag and stored auth and opens LoginActivity.
                // finishAffinity closes this task's activities so back cannot return to the
                // profile.
                LoginActivity.login_with_google = false
                removeAuth(requireContext())
                startActivity(Intent(requireContext(),LoginActivity::class.java))
                requireActivity().finishAffinity()
            }else if (title == "Hesabımı Sil") {
                val alertDialog = AlertDialog.Builder(requireContext())
                alertDialog.setTitle("Hesabınızı silmek istediğinize emin misiniz?")
                alertDialog.setMessage("Silmek için bir istek gönderilecek. Hesabınız incelendikten sonra silinecektir. Bu işlem geri alınamaz.")
                alertDialog.setNegativeButton("Vazgeç") { dialog, which ->
                    dialog.dismiss()
                }
                // Confirming goes through the same sign-out steps as logout and then returns to
                // the login screen.
                alertDialog.setPositiveButton("Evet") { dialog, which ->
                    viewModel.setup(requireActivity())
                    (requireActivity() as LoadingActivity).showLoading()
                    LoginActivity.login_with_google = false
                    removeAuth(requireContext())
                    (requireActivity() as LoadingActivity).hideLoading()
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                    requireActivity().finishAffinity()
                }.create().show()

            }
            // Returning true marks every click as handled.
            true
        }
        menu.show()
    }

    /**
     * Rebuilds picture, hobbies, gallery and coins from User.current each time the page resumes.
     * The hobby adapter is detached first so initHobbies attaches a fresh one.
     */
    override fun onResume() {
        super.onResume()
        binding?.imageView?.setPp(User.current?.profile())
        binding?.root?.invalidate()
        binding?.rvInterests?.adapter = null
        initHobbies()
        initGallery()
        User.current?.update(requireActivity()) {
            binding?.coin?.setText("${User.current?.coins} Jeton")
        }
    }

    /**
     * Requires the host to be MainActivity; openGallery passes the same two flags swapped.
     */
    fun openCamera() {
        (requireActivity() as MainActivity).imageSelectHelper.startCrop(false, true)
    }

    fun openGallery() {
        (requireActivity() as MainActivity).imageSelectHelper.startCrop(true, false)
    }

    /**
     * Rebuilds the hobby grid from User.current.hobbies. An empty list shows the editHobbies
     * button and hides the grid, otherwise the reverse. The previous decoration is removed before
     * a new 8-unit one is added, so calls from every onResume do not stack spacing.
     */
    fun initHobbies() {
        // Starts with an empty list so the adapter has data even when the user has no hobbies.
        val hobbies = listOf<Hobby>()
        val adapter = HobbyAdapter()
        adapter.data = hobbies
        User.current?.hobbies?.let {
            adapter.data = it
        }

        if (adapter.data.isEmpty()){
            binding?.editHobbies?.visibility = View.VISIBLE
            binding?.lyInterests?.visibility = View.GONE
        } else {
            binding?.editHobbies?.visibility = View.GONE
            binding?.lyInterests?.visibility = View.VISIBLE
        }

        if (itemDecoration != null) {
            binding?.rvInterests?.removeItemDecoration(itemDecoration!!)
        }
        binding?.rvInterests?.adapter = adapter
        binding?.rvInterests?.setHasFixedSize(true)
        // Two columns; the gallery uses three.
        val manager = GridLayoutManager(context, 2)
        itemDecoration = HobbyItemDecoration(8)
        binding?.rvInterests?.addItemDecoration(itemDecoration!!)
        binding?.rvInterests?.layoutManager = manager
        // Redraws after the pending layout pass so the new decoration is applied.
        binding?.rvInterests?.post { binding?.rvInterests?.invalidate() }
    }

    /**
     * Same pattern as initHobbies for the user's images. When User.current has no images list, the
     * adapter keeps its own initial images value. The empty view then shows only if that list
     * exists and is empty, and a null list shows the grid.
     */
    fun initGallery() {
        val adapter = GalleryAdapter()
        User.current?.images?.let {
            adapter.images = it
        }

        if (adapter.images?.isEmpty() == true){
            binding?.emptyViewGallery?.visibility = View.VISIBLE
            binding?.rvGallery?.visibility = View.GONE
        } else {
            binding?.emptyViewGallery?.visibility = View.GONE
            binding?.rvGallery?.visibility = View.VISIBLE
        }

        // Later calls remove the old 12-unit decoration so spacing does not accumulate.
        if (galleryItemDecoration != null) {
            binding?.rvGallery?.removeItemDecoration(galleryItemDecoration!!)
        }
        binding?.rvGallery?.adapter = adapter
        binding?.rvGallery?.setHasFixedSize(true)
        val manager = GridLayoutManager(context, 3)
        galleryItemDecoration = HobbyItemDecoration(12)
        binding?.rvGallery?.addItemDecoration(galleryItemDecoration!!)
        binding?.rvGallery?.layoutManager = manager
        // Both taps hand data to GalleryActivity through its static fields, which must be set
        // before startActivity. listener opens the whole gallery, and listener2 also passes the
        // tapped image as selectedImage.
        adapter.listener = Listener {
            GalleryActivity.profile = User.current?.profile()
            startActivity(Intent(context, GalleryActivity::class.java))
        }
        adapter.listener2 = Listener {
            GalleryActivity.selectedImage = it
            GalleryActivity.profile = User.current?.profile()
            startActivity(Intent(context, GalleryActivity::class.java))
        }
    }

    /**
     * The listener is attached right after show. Value 0 picks the camera and any other value the
     * gallery. A missing permission is requested, and the chosen source opens only if the request
     * is granted.
     */
    fun openPicker() {
        val activity = requireActivity() as LoadingActivity

        imagePickerDialog = ImagePickerDialog().also {
            it.show(childFragmentManager, "ImagePickerDialog")
        }
        imagePickerDialog?.listener = Listener {
            if (it == 0) {
                if (activity.isCameraPermissionGranted()) {
                    openCamera()
                } else {
                    activity.requestCameraPermission { if (it) openCamera() }
                }
            } else {
                if (activity.isStoragePermissionGranted()) {
                    openGallery()
                } else {
                    activity.requestStoragePermission { if (it) openGallery() }
                }
            }
        }
    }

    /**
     * Handles permission results delivered to the fragment by request code, reopening the matching
     * source only if the permission is now granted; super is called last.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val activity = requireActivity() as LoadingActivity
        if (requestCode == OPEN_CAMERA_CODE) {
            if (activity.isCameraPermissionGranted()) {
                openCamera()
            }
        } else if (requestCode == OPEN_GALLERY_CODE) {
            if (activity.isStoragePermissionGranted()) {
                openGallery()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
