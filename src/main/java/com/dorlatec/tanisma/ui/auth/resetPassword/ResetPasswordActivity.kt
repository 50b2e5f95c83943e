/*
 * Checks that the email field holds a valid address and sends a password-reset request through
 * AuthViewModel. An invalid address shows a warning without sending anything. A non-null result
 * shows a success alert and leaves the screen after a delay, and a null result shows a general
 * warning. onCreate binds the layout and sets up the view model before any click can reach save.
 */
package com.dorlatec.tanisma.ui.auth.resetPassword

import android.os.Bundle
import android.util.Patterns
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.databinding.ActivityResetPasswordBinding
import com.dorlatec.tanisma.model.auth.request.ChangePasswordRequest
import com.dorlatec.tanisma.tools.alertSuccess
import com.dorlatec.tanisma.tools.alertWarn
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.auth.register.delay
import com.dorlatec.tanisma.ui.base.LoadingActivity

class ResetPasswordActivity : LoadingActivity() {
    lateinit var binding: ActivityResetPasswordBinding

    var viewModel = AuthViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before the click listeners are attached, so the view model is set up before
        // resetPassword can be called.
        viewModel.setup(this)


        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.login.setOnClickListener { save() }
    }

    /**
     * Returns true only if the whole string matches Android's email pattern, so an empty field
     * returns false.
     */
    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * This method performs reset password
     */
    fun save() {
        if (!isEmailValid(binding.email.text.toString())) {
            alertWarn(getString(R.string.invalid_email))
            return
        }
        // The request carries only the email, taken from the field as typed once it is a valid address.
        val request = ChangePasswordRequest()
        request.email = binding.email.text.toString()
        viewModel.resetPassword(request) {
            // A non-null callback value is treated as success, and null as failure.
            if (it != null) {
                alertSuccess(getString(R.string.reset_password_success))
                delay(1000) {
                    onBackPressed()
                }
            } else {
                alertWarn(getString(R.string.default_error))
            }
        }
    }

}
