package com.dorlatec.tanisma.ui.auth.login

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorlatec.tanisma.MainActivity
import com.dorlatec.tanisma.databinding.ActivityLoginBinding
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.auth.request.LoginRequest
import com.dorlatec.tanisma.tools.PhoneDialog
import com.dorlatec.tanisma.tools.alertError
import com.dorlatec.tanisma.tools.alertWarn
import com.dorlatec.tanisma.tools.saveAuth
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.auth.register.RegisterActivity
import com.dorlatec.tanisma.ui.auth.resetPassword.ResetPasswordActivity
import com.dorlatec.tanisma.ui.base.LoadingActivity
import com.dorlatec.tanisma.ui.welcome.navigate

/**
 * Login with phone and password, or in Google mode with the device's Google account.
 */
class LoginActivity : LoadingActivity() {

    /**
     * Shared by every instance and kept until changed: set it before starting this screen to
     * sign in with Google.
     */
    companion object {
        var login_with_google = false
    }

    lateinit var binding: ActivityLoginBinding
    private val authViewModel = AuthViewModel()

    /**
     * Set while a Google user without a phone is sent to add one; on return with a phone the
     * sign-in completes.
     */
    private var waitingPhone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        authViewModel.setup(this)
        binding.login.setOnClickListener { login() }
        binding.register.setOnClickListener { navigate(RegisterActivity::class.java) }
        binding.forgetPassword.setOnClickListener { navigate(ResetPasswordActivity::class.java) }
        // In Google mode the account lookup starts at once, without the form.
        if (login_with_google) loginWithGoogle()
    }

    override fun onRestart() {
        super.onRestart()
        val user = User.current
        // Signs in only once User.current has a phone; otherwise the screen stays as it is.
        if (waitingPhone && user?.phone != null) signIn(user)
    }

    private fun login() {
        val phone = binding.phone.unMaskedText
        // Only an empty phone is rejected here; the password is sent even when empty.
        if (phone.isNullOrEmpty()) {
            alertWarn("Lütfen telefon numaranızı giriniz")
            return
        }
        // Both callbacks hide the loading again.
        showLoading()
        val password = binding.password.text.toString()
        authViewModel.login(phone, password, { onUser(it) }, { onError(it) })
    }

    private fun loginWithGoogle() {
        // Only the first Google account on the device is used.
        val account = AccountManager.get(this).getAccountsByType("com.google").firstOrNull()
        if (account == null) {
            alertError("Cihazda Google hesabı bulunamadı")
            return
        }
        val request = LoginRequest()
        // A Google account's name is its e-mail address.
        request.email = account.name
        showLoading()
        authViewModel.loginWithGoogle(request, { onUser(it) }, { onError(it) })
    }

    private fun onError(message: String?) {
        hideLoading()
        // A fixed text stands in when no message comes back.
        alertError(if (message.isNullOrEmpty()) "Giriş yapılamadı" else message)
    }

    /**
     * A user without a phone is stored but must add one first (PhoneDialog).
     */
    private fun onUser(user: User?) {
        hideLoading()
        if (user == null) {
            onError(null)
        } else if (user.phone == null) {
            // Saved and made current before the dialog opens, so onRestart can check User.current
            // for the added phone.
            saveAuth(this, user)
            User.current = user
            waitingPhone = true
            PhoneDialog().show(supportFragmentManager, "phoneDialog")
        } else {
            signIn(user)
        }
    }
}

/**
 * Stores the signed-in user and opens the main screen, which starts the socket service, closing
 * the sign-in screens behind it.
 */
fun Activity.signIn(user: User) {
    saveAuth(this, user)
    User.current = user
    // finishAffinity closes this activity and every one below it in the task, so Back does not
    // return to login.
    startActivity(Intent(this, MainActivity::class.java))
    finishAffinity()
}
