/*
 * Besides the sign-up screen, defines shared top-level helpers: a Turkish-locale dd.MM.yyyy date
 * formatter, keyboard hide and show through InputMethodManager, and delay, which runs a block on
 * the main thread after a number of milliseconds. The screen keeps the form and the code entry in
 * one layout and swaps their visibility. The code sent by sendOtp is compared with the typed code
 * on the device before register builds the request from the form. Resending is allowed only after
 * the 59-second countdown has finished.
 */
package com.dorlatec.tanisma.ui.auth.register

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.databinding.ActivityRegisterBinding
import com.dorlatec.tanisma.model.auth.request.RegisterRequest
import com.dorlatec.tanisma.tools.alertError
import com.dorlatec.tanisma.tools.alertWarn
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.auth.login.signIn
import com.dorlatec.tanisma.ui.auth.terms.TermsActivity
import com.dorlatec.tanisma.ui.base.LoadingActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sign-up: the form is checked, a code goes to the phone, and the entered code must match it
 * before the account is created. The user is then signed in as after a login.
 */
class RegisterActivity : LoadingActivity() {

    /**
     * Shared by every instance: when set, the screen shows no back button.
     */
    companion object {
        /**
         * Read only in onCreate, so it has to be set before the screen starts.
         */
        var noBack = false
    }

    lateinit var binding: ActivityRegisterBinding
    private val authViewModel = AuthViewModel()
    private var timer: CountDownTimer? = null
    var code: String? = null
    /**
     * 0 means no gender chosen yet, which isValid rejects.
     */
    var gender = 0
    var selectedDate: Date? = null
    private var canRestart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        authViewModel.setup(this)
        if (noBack) binding.back.visibility = View.GONE
        binding.back.setOnClickListener { onBackPressed() }
        binding.city.adapter =
            ArrayAdapter(this, R.layout.item_spinner, resources.getStringArray(R.array.cities))
        binding.date.setOnClickListener {
            DatePickerDialog(this, { _, year, month, day ->
                selectedDate = Date(year - 1900, month, day)
                binding.date.text = selectedDate?.shortDate()
            }, 2000, 0, 1).show()
        }
        binding.man.setOnClickListener { selectGender(2) }
        binding.woman.setOnClickListener { selectGender(1) }
        binding.terms.setOnClickListener {
            TermsActivity.forGoogle = false
            startActivity(Intent(this, TermsActivity::class.java))
        }
        binding.register.setOnClickListener { if (isValid()) sendOtp() }
        binding.restart.setOnClickListener { if (canRestart) sendOtp() }
        binding.send2.setOnClickListener {
            // The form was checked before the code was sent, and it stays hidden while the code is
            // entered.
            if (binding.otpView.otp == code) register()
            else alertWarn("Doğrulama kodu hatalı")
        }
    }

    /**
     * Gender code as in EditProfileActivity: 1 woman, 2 man; the chosen card is highlighted.
     */
    private fun selectGender(gender: Int) {
        this.gender = gender
        val selected = getColor(R.color.selected_gender_color)
        val white = getColor(R.color.white)
        binding.woman.setCardBackgroundColor(if (gender == 1) selected else white)
        binding.man.setCardBackgroundColor(if (gender == 2) selected else white)
    }

    private fun isValid(): Boolean {
        // The first failing check supplies the message. When every check passes, the else branch
        // returns true straight away.
        val message = when {
            binding.name.text.isBlank() -> "Lütfen adınızı giriniz"
            binding.phone.unMaskedText.isNullOrEmpty() -> "Lütfen telefon numaranızı giriniz"
            // Uses isEmpty rather than isBlank, so a password of spaces passes this check.
            binding.password.text.isEmpty() -> "Lütfen şifrenizi giriniz"
            binding.password.text.toString() != binding.repeatPassword.text.toString() ->
                "Şifreler eşleşmiyor"
            selectedDate == null -> "Lütfen doğum tarihinizi girin"
            gender == 0 -> "Lütfen cinsiyetinizi seçiniz"
            !binding.termCb.isChecked -> "Lütfen kullanım koşullarını kabul ediniz"
            else -> return true
        }
        alertWarn(message)
        return false
    }

    private fun sendOtp() {
        showLoading()
        // A null unmasked number is sent as an empty string, although isValid has already rejected
        // that case.
        authViewModel.sendOtp(binding.phone.unMaskedText ?: "") {
            hideLoading()
            // Only a response carrying a code moves on. Otherwise the server's message is shown,
            // or the fallback text when it has none.
            if (it?.code != null) {
                code = it.code
                binding.otpView.setOTP("")
                binding.registerContainer.visibility = View.GONE
                binding.otpContainer.visibility = View.VISIBLE
                binding.otpView.requestFocusOTP()
                startTimer()
            } else alertError(it?.message ?: "Doğrulama kodu gönderilemedi.")
        }
    }

    private fun startTimer() {
        canRestart = false
        // Cancels any running countdown before replacing it, so only one timer updates the label.
        timer?.cancel()
        timer = object : CountDownTimer(59000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // No padding, so 7 seconds shows as "0:7".
                binding.timeLabel.text = "0:${millisUntilFinished / 1000}"
            }

            override fun onFinish() {
                canRestart = true
                binding.timeLabel.text = ""
            }
        }.start()
    }

    private fun register() {
        val request = RegisterRequest()
        request.name = binding.name.text.toString()
        request.phone = binding.phone.unMaskedText
        request.password = binding.password.text.toString()
        request.birthday = selectedDate
        request.gender = gender
        // The safe cast gives null if the selected spinner item is not a String.
        request.city = binding.city.selectedItem as? String
        showLoading()
        authViewModel.register(request) {
            hideLoading()
            // A null response means the account was not created.
            if (it != null) signIn(it) else alertError("Kayıt olunamadı.")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer touches the binding after destruction.
        timer?.cancel()
    }
}

fun Date.shortDate(): CharSequence {
    // Builds a new formatter on each call, e.g. 1 January 2000 becomes "01.01.2000".
    return SimpleDateFormat("dd.MM.yyyy", Locale("tr")).format(this)
}

fun Activity.hideKeyboard() {
    // When nothing has focus, a new View is passed so the call still has a view.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(view, 0)
}

fun delay(time: Long, block: () -> Unit) {
    // The block runs on the main thread after time milliseconds, whatever the calling thread. The
    // Handler is not kept, so the post cannot be cancelled through this function.
    Handler(Looper.getMainLooper()).postDelayed({ block() }, time)
}

/**
 * The extension and the top-level delay would both compile to a static delay(long, Function0) in
 * the same file class, so this one gets another JVM name. For example, 500L.delay { } equals
 * delay(500L) { }.
 */
@JvmName("delayAfter")
fun Long.delay(block: () -> Unit) = delay(this, block)
