/*
 * Lets the signed-in user edit their profile (name, birthday, gender, city, optional password) and
 * replace the profile photo. onCreate fills the form from User.current and wires the listeners.
 * Save runs isValid, then updateProfile, which sends a Profile through AuthViewModel and refreshes
 * User.current before leaving. The photo path runs openPicker, then a permission check, then
 * ImageSelectHelper, then onImage, which uploads through FileHelper, then updatePp, which saves
 * only the new photo URL. The companion flags are read in onCreate, so they must be set before the
 * activity starts.
 */
package com.dorlatec.tanisma.ui.auth.register

import android.app.DatePickerDialog
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.databinding.ActivityEditProfileBinding
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.tools.FileHelper
import com.dorlatec.tanisma.tools.ImagePickerDialog
import com.dorlatec.tanisma.tools.ImageSelectHelper
import com.dorlatec.tanisma.tools.alertError
import com.dorlatec.tanisma.tools.alertWarn
import com.dorlatec.tanisma.tools.setPp
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.base.LoadingActivity
import com.dorlatec.tanisma.ui.base.OPEN_CAMERA_CODE
import com.dorlatec.tanisma.ui.base.OPEN_GALLERY_CODE
import java.util.Calendar
import java.util.Date

class EditProfileActivity : LoadingActivity() {


    /**
     * These flags live in the companion, so every instance shares them and they keep their values
     * after the screen closes. onCreate reads them only once, to decide whether the password
     * fields are shown.
     */
    companion object {

        var fullEdit = false

        var googleSignIn = false

    }


    lateinit var binding: ActivityEditProfileBinding

    /**
     * Uses 1 for the woman card and 2 for the man card. It is sent unchanged in updateProfile.
     */
    var gender = 0

    /**
     * Stays null until a birthday is loaded or picked. isValid refuses to save while it is null.
     */
    var selectedDate : Date? = null

    /**
     * A new dialog is created on every openPicker call.
     */
    var imagePickerDialog : ImagePickerDialog? = null

    /**
     * Assigned in onCreate. Calling openCamera or openGallery before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageSelectHelper: ImageSelectHelper

    /**
     * Both eye buttons flip this one flag, so the two password fields are always shown or hidden
     * together.
     */
    private var passwordVisible = false

    /**
     * setup(this) is called before each request that goes through this view model.
     */
    var viewModel = AuthViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.name.setText(User.current?.profile()?.name)

        selectedDate = User.current?.profile()?.birthday
        // Runs right after the stored birthday is loaded, so the label shows it or the placeholder
        // text.
        checkDate()
        gender = User.current?.profile()?.gender ?: 2

        binding.imageView2.setPp(User.current?.profile())

        binding.cardView5.setOnClickListener { openPicker() }

        binding.back.setOnClickListener { onBackPressed() }

        binding.date.setOnClickListener { showDatePicker() }
        binding.eye.setOnClickListener { passwordVisible = !passwordVisible; checkEye() }
        binding.eye2.setOnClickListener { passwordVisible = !passwordVisible; checkEye() }

        val man = binding.man
        val woman = binding.woman


        // Any value other than 1 highlights the man card here, including a missing gender, which
        // was defaulted to 2 above.
        if (gender == 1) {
            unSelect()
            select(woman)
        } else {
            unSelect()
            select(man)
        }

        man.setOnClickListener {
            this.gender = 2
            unSelect()
            select(it)
        }

        woman.setOnClickListener {
            this.gender = 1
            unSelect()
            select(it)
        }

        // Clears both cards again and reselects only for 1 or 2. A stored gender of 0 therefore
        // ends with neither card highlighted, while gender stays 0.
        unSelect()

        if (gender == 1) {
            unSelect()
            select(binding.woman)
        } else if (gender == 2) {
            unSelect()
            select(binding.man)
        }

        // Without fullEdit, the password fields are hidden after a Google sign-in. With fullEdit,
        // they depend on whether the user has a googleToken.
        if (!fullEdit) {
            if (User.current?.birthday == null) {
                binding.date.visibility = View.VISIBLE
            }

            if (googleSignIn) {
                binding.password.visibility = View.GONE
                binding.repeatPassword.visibility = View.GONE
                binding.eye.visibility = View.GONE
                binding.eye2.visibility = View.GONE
            }

        } else {
            if (User.current?.googleToken != null) {
                binding.password.visibility = View.GONE
                binding.repeatPassword.visibility = View.GONE
                binding.eye.visibility = View.GONE
                binding.eye2.visibility = View.GONE
            } else {
                binding.password.visibility = View.VISIBLE
                binding.repeatPassword.visibility = View.VISIBLE
                binding.eye.visibility = View.VISIBLE
                binding.eye2.visibility = View.VISIBLE
            }
        }

        // Runs after the branches above, so a user without a stored password never sees the
        // password fields, even when the fullEdit branch made them visible.
        if (User.current?.password == null) {
            binding.password.visibility = View.GONE
            binding.repeatPassword.visibility = View.GONE
            binding.eye.visibility = View.GONE
            binding.eye2.visibility = View.GONE
        }

        // isValid runs first and shows its own message when it fails, and nothing is sent in that
        // case.
        binding.register.setOnClickListener {
            if (isValid()) {
                updateProfile()
            }
        }

        // The callback ignores its first argument and passes the picked image's uri and path to
        // onImage.
        imageSelectHelper = ImageSelectHelper(this) { _, uri, path ->
            onImage(uri, path)
        }




        val cities = resources.getStringArray(R.array.cities)

        // Overrides both the closed view and the dropdown rows so every city entry is drawn in
        // black.
        val adapter = object : ArrayAdapter<String>(
            this,
            R.layout.item_spinner,
            cities
        ) {
            // Öğeleri seçildiğinde görünümünü özelleştiriyoruz
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                val textView = view.findViewById<TextView>(android.R.id.text1)

                // Seçili olan item için rengi değiştirmiyoruz, sadece siyah yapıyoruz
                textView.setTextColor(Color.BLACK)  // Burada seçili itemın rengini siyah yapıyoruz

                return view
            }

            // Açılan listede ki her bir öğeyi özelleştirmek için
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(position, convertView, parent)
                val textView = view.findViewById<TextView>(android.R.id.text1)

                // Açılan listede tüm öğelerin rengini siyah yapıyoruz
                textView.setTextColor(Color.BLACK)

                return view
            }
        }

        binding.city.adapter = adapter

        // indexOf returns -1 when the stored city is not one of the entries in R.array.cities.
        User.current?.profile()?.city?.let {
            val index = cities.indexOf(it)
            binding.city.setSelection(index)
        }

        // The spinner is filled from R.array.genders. The gender that is saved comes from the card
        // clicks, not from this spinner.
        val genders = resources.getStringArray(R.array.genders)
        val adapterGender = ArrayAdapter(
            this,
            R.layout.item_spinner,
            genders
        )

        binding.genderSpinner.adapter = adapterGender

    }

    /**
     * The name and birthday are required; a new password must be typed the same in both fields.
     */
    fun isValid() : Boolean {
        val password = User.current?.password

        // The checks run in order and stop at the first failure. For example, an empty name sets
        // an error on that field, and the birthday is not checked. Two empty password fields count
        // as matching, so hidden fields always pass.
        if (binding.name.text.toString().isEmpty()) {
            binding.name.error = getString(R.string.invalid_full_name)
            return false
        }
        if (selectedDate == null) {
            alertWarn("Lütfen doğum tarihinizi girin")
            return false
        }
        if (binding.password.text.toString() != binding.repeatPassword.text.toString()) {
            alertWarn("Şifreler aynı değil")
            return false
        }

        return true
    }



    fun updateProfile() {
        viewModel.setup(this)
        showLoading()
        // A fresh Profile carries only the fields set below. The password is sent only when one
        // was typed, so hidden or blank fields leave the stored password as it is.
        var profile = Profile()
        profile._id = User.current?.profile()?._id
        profile.name = binding.name.text.toString()
        profile.birthday = selectedDate
        profile.password = binding.password.text.toString().ifEmpty { null }

        // Becomes null instead of throwing when the selected item is missing or is not a String.
        profile.city = binding.city.selectedItem as? String

        profile.gender = gender
        // On success the local user is refreshed before leaving the screen. On failure the error
        // is shown and the screen stays open, so the changes can be saved again.
        viewModel.updateProfile(profile) {
            if (it != null) {
                User.current?.update(this) {
                    hideLoading()
                    onBackPressed()
                }
            } else {
                hideLoading()
                alertError(getString(R.string.default_error))
            }
        }
    }
    /**
     * Sets both fields' inputType from passwordVisible. The mont_regular font is applied again
     * after each change so both fields keep the same font. The eye icons change to match.
     */
    fun checkEye() {
        if (!passwordVisible) {
            binding.password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.repeatPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            val font = ResourcesCompat.getFont(this, R.font.mont_regular)
            binding.password.typeface = font
            binding.repeatPassword.typeface = font
            binding.eye.setImageResource(R.drawable.ic_eye_close)
            binding.eye2.setImageResource(R.drawable.ic_eye_close)
        } else {
            binding.password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.repeatPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            val font = ResourcesCompat.getFont(this, R.font.mont_regular)
            binding.password.typeface = font
            binding.repeatPassword.typeface = font
            binding.eye.setImageResource(R.drawable.ic_eye_open)
            binding.eye2.setImageResource(R.drawable.ic_eye_open)
        }
    }
    /**
     * The picker opens on selectedDate when one is set and on today's date otherwise.
     */
    fun showDatePicker() {
        val calendar = Calendar.getInstance()
        if (selectedDate != null) {
            calendar.time = selectedDate!!
        }

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(this, { _, selectedYear, selectedMonth, selectedDay ->
            // Seçilen tarihi kaydedin
            selectedDate = Date(selectedYear - 1900, selectedMonth, selectedDay)
            checkDate()
        }, year, month, day)

        // En son seçilebilir tarih: 1 Ocak 2004 (UTC)
        datePickerDialog.datePicker.maxDate = 1072915200000L

        datePickerDialog.show()
    }

    /**
     * Shows the placeholder text while no date is set, and otherwise the formatted date.
     */
    fun checkDate() {
        if (selectedDate == null) {
            binding.date.text = "Doğum Tarihi Ekle"
        } else {
            binding.date.text = selectedDate?.shortDate()
        }
    }

    /**
     * Resets both gender cards to white. select then colours the chosen card.
     */
    fun unSelect() {
        binding.woman.setCardBackgroundColor(resources.getColor(R.color.white, null))
        binding.man.setCardBackgroundColor(resources.getColor(R.color.white, null))

    }

    /**
     * The view must be a CardView, or the cast throws ClassCastException.
     */
    fun select(view: View) {



        (view as CardView).setCardBackgroundColor(resources.getColor(R.color.selected_gender_color, null))

    }


    fun openCamera() {
        imageSelectHelper.startCrop(imageSourceIncludeGallery = false, imageSourceIncludeCamera = true)
    }

    fun openGallery() {
        imageSelectHelper.startCrop(imageSourceIncludeGallery = true, imageSourceIncludeCamera = false)
    }

    /**
     * The dialog's listener gets 0 for the camera and any other value for the gallery. A missing
     * permission is requested first, and the camera or gallery opens only when it is granted. A
     * refusal does nothing.
     */
    fun openPicker() {
        imagePickerDialog = ImagePickerDialog()
        imagePickerDialog!!.show(supportFragmentManager, "ImagePickerDialog")
        imagePickerDialog?.listener = Listener {
            if (it == 0) {
                if (isCameraPermissionGranted()) {
                    openCamera()
                } else {
                    requestCameraPermission { granted ->
                        if (granted) {
                            openCamera()
                        }
                    }
                }

            } else {
                if (isStoragePermissionGranted()) {
                    openGallery()
                } else {
                    requestStoragePermission { granted ->
                        if (granted) {
                            openGallery()
                        }
                    }
                }
            }
        }
    }

    /**
     * Uploads under the "pp" name. updatePp runs only when the result carries a URL, so a failed
     * upload changes nothing.
     */
    fun onImage(uri: Uri?, path: String?) {
        FileHelper(this).uploadPhoto(uri, path, "pp") {
            it?.url?.let { url ->
                updatePp(url)
            }
        }
    }

    /**
     * Sets the URL on the cached user first, so the new photo shows at once. It then sends a
     * Profile holding only pp and _id. On success the user is reloaded and the image is drawn
     * again. On failure only the loading indicator is hidden, and the local URL stays.
     */
    fun updatePp(url: String) {
        val user = User.current
        user?.profile()?.pp = url
        User.current = user
        binding.imageView2.setPp(User.current?.profile())
        viewModel.setup(this)
        showLoading()
        val profile = Profile()
        profile.pp = url
        profile._id = user?.profile()?._id
        viewModel.updateProfile(profile) {
            if (it != null) {
                User.current?.update(this) {
                    hideLoading()
                    binding.imageView2.setPp(User.current?.profile())
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Checks the permission state again instead of reading grantResults, then opens the camera or
     * gallery for the matching request code. super is called at the end.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == OPEN_CAMERA_CODE) {
            if (isCameraPermissionGranted()) {
                openCamera()
            }
        } else if (requestCode == OPEN_GALLERY_CODE) {
            if (isStoragePermissionGranted()) {
                openGallery()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
