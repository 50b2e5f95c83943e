/*
 * Lets the signed-in user change their phone number once a code sent to the new number has been
 * confirmed. The register button checks the field and calls sendOtp. sendOtp keeps the code
 * returned by the view model, switches from the phone container to the code container and starts a
 * 59-second countdown. The send2 button compares the typed code with the kept one on the device,
 * then updatePhone saves the new number and refreshes the current user before the screen closes.
 * Resending is possible only after the countdown has finished, and onDestroy stops the timer.
 */
package com.dorlatec.tanisma.ui.auth.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.dorlatec.tanisma.databinding.ActivityUpdatePhoneBinding
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.tools.alertError
import com.dorlatec.tanisma.tools.alertWarn
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.base.LoadingActivity

class UpdatePhoneActivity : LoadingActivity() {
    lateinit var binding: ActivityUpdatePhoneBinding
    private val authViewModel: AuthViewModel = AuthViewModel()
    private var timer: CountDownTimer? = null
    /**
     * Code from the latest sendOtp response; send2 compares the typed code with this value.
     */
    var code: String? = null
    /**
     * Read by checkOtp to choose which of the two containers is visible.
     */
    var otp = false
    private var restartMax = 59000L
    /**
     * Whole seconds left once ticks start, as written by onTick and read by checkTime.
     */
    private var time = 0L
    private var canRestart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdatePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        authViewModel.setup(this)
        binding.register.setOnClickListener {
            if (isValid()) {
                sendOtp()
            }
        }
        binding.send2.setOnClickListener {
            if (isValid()) {
                // isValid runs again here, so the phone field must still be non-empty when the
                // code is submitted.
                if (binding.otpView.otp == code) updatePhone()
                else alertWarn("Doğrulama kodu hatalı")
            }
        }
        binding.restart.setOnClickListener {
            if (canRestart) {
                sendOtp()
            }
        }
    }

    private fun updatePhone() {
        showLoading()
        val profile = Profile()
        // Only the id and the new phone are set on the Profile passed to updateProfile.
        profile._id = User.current?.profile()?._id
        profile.phone = binding.phone.unMaskedText.toString()
        authViewModel.updateProfile(profile) {
            if (it != null) {
                // Loading is hidden and the screen closed only from inside the user-refresh
                // callback.
                User.current?.update(this) {
                    hideLoading()
                    finish()
                }
            } else {
                hideLoading()
                alertError("Bir hata oluştu")
            }
        }
    }

    private fun isValid(): Boolean {
        if (TextUtils.isEmpty(binding.phone.unMaskedText.toString())) {
            alertWarn("Lütfen telefon numaranızı giriniz")
            return false
        }
        return true
    }

    private fun sendOtp() {
        binding.phone.unMaskedText?.let {
            showLoading()
            authViewModel.sendOtp(it) {
                hideLoading()
                // The status match is case-sensitive, so "ERROR" skips this branch and falls
                // through to the code check. A null response reaches the final else.
                if (it?.status.equals("error", false) && it?.message != null)
                    alertError(it.message ?: "Doğrulama kodu gönderilemedi.")
                else if (it != null) {
                    if (it.code != null) {
                        code = it.code
                        // Clears any earlier entry so that a resent code starts from an empty
                        // field.
                        binding.otpView.setOTP("")
                        showOtpView()
                        startTimer()
                    } else {
                        alertError("Doğrulama kodu gönderilemedi.")
                    }
                } else alertError("Bir hata oluştu.")
            }
        }
    }

    /**
     * Shows exactly one of the two containers, depending on otp.
     */
    fun checkOtp() {
        if (otp) {
            binding.otpContainer.visibility = View.VISIBLE
            binding.registerContainer.visibility = View.GONE
        } else {
            binding.otpContainer.visibility = View.GONE
            binding.registerContainer.visibility = View.VISIBLE
        }
    }

    fun showOtpView() {
        otp = true
        checkOtp()
        binding.otpView.requestFocusOTP()
    }

    fun hideOtpView() {
        otp = false
        time = 0
        checkOtp()
    }

    private fun startTimer() {
        time = restartMax
        canRestart = false
        timer = object : CountDownTimer(restartMax, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division gives whole seconds, e.g. 58400 ms becomes 58.
                time = (millisUntilFinished / 1000)
                canRestart = false
                checkTime()
            }

            override fun onFinish() {
                canRestart = true
                checkTime()
            }
        }
        timer?.start()
    }

    private fun restartTimer() {
        startTimer()
    }

    private fun checkTime() {
        if (!canRestart) {
            if (time == 0L)
                binding.timeLabel.text = ""
            else
                binding.timeLabel.text = "0:%02d".format(time)
            // The restart listener also checks canRestart, so a tap does nothing while the
            // countdown runs.
            binding.restart.isClickable = false
        } else {
            binding.timeLabel.text = ""
            binding.restart.isClickable = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from writing to the binding after the activity is gone.
        timer?.cancel()
        timer = null
    }
}
