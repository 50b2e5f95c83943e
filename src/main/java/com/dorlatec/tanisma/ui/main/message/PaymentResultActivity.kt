/*
 * Shows the outcome of a purchase kept in the companion's shared paymentResult and packages, and
 * lets the user ask the server for it again. onCreate draws whatever result was set before launch.
 * The check button builds a request from those statics and the current user, and a reply replaces
 * the stored result, redraws it and decides whether the help link or the check button is shown.
 * Leaving, by the home button or by back, opens the main screen and finishes this task's
 * activities.
 */
package com.dorlatec.tanisma.ui.main.message

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dorlatec.tanisma.MainActivity
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.databinding.ActivityPaymentResultBinding
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.packages.Packages
import com.dorlatec.tanisma.model.packages.PaymentResult
import com.dorlatec.tanisma.model.packages.PaymentResultRequest
import com.dorlatec.tanisma.tools.alertError
import com.dorlatec.tanisma.tools.getUser
import com.dorlatec.tanisma.ui.auth.AuthViewModel

class PaymentResultActivity : AppCompatActivity() {
    lateinit var binding: ActivityPaymentResultBinding

    /**
     * Static state that must be set before this screen starts and is read by both drawing and
     * re-checking; it lives as long as the process, so a later launch still sees the last stored
     * values.
     */
    companion object{
        var paymentResult: PaymentResult? = null
        var packages: Packages? = null
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkPaymentResult()
        binding.home.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        }
        binding.check.setOnClickListener {
            controlPaymentResult()
        }
    }

    /**
     * Back does not return to the previous screen: it opens the main screen and finishes every
     * activity of this task's affinity.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
        finishAffinity()
    }

    /**
     * Asks the server for the current state of this payment, taking the user from User.current and
     * falling back to getUser.
     */
    fun controlPaymentResult(){
        val user = User.current ?: getUser(this)
        if (user == null){
            alertError("Kullanıcı bilgileri alınamadı.")
            finishAffinity()
            finish()
        }
        val authViewModel = AuthViewModel()
        authViewModel.setup(this)
        val paymentResultRequest = PaymentResultRequest()
        paymentResultRequest.paymentId = paymentResult?.paymentId
        paymentResultRequest.packagesId = packages?._id
        paymentResultRequest.userId = user?._id
        paymentResultRequest.googleKey = paymentResult?.googleKey
        paymentResultRequest.coin = paymentResult?.afterCoin
        binding.progressBar.visibility = View.VISIBLE
        // A non-null reply overwrites the shared paymentResult before drawing, so the next check
        // sends the new paymentId, googleKey and afterCoin.
        authViewModel.checkPaymentResult(paymentResultRequest){ it ->
            binding.progressBar.visibility = View.GONE
            if (it != null){
                paymentResult = it
                checkPaymentResult()
                setupHelp(paymentResult?.helpUrl.orEmpty())
            }
            else{
                alertError("Ödeme sonucu alınamadı.")
                // On failure the help link comes from the earlier result, if there is one.
                setupHelp(paymentResult?.helpUrl.orEmpty())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun checkPaymentResult(){
        if (paymentResult != null){
            binding.coin.text = paymentResult?.afterCoin.toString()
            if (paymentResult?.success == true){
                binding.icon.setImageResource(R.mipmap.p_success)
                binding.resultText.text = paymentResult?.message ?: "Satın Alma Başarılı."
            } else {
                binding.icon.setImageResource(R.mipmap.pc_fail)
                binding.resultText.text = paymentResult?.message ?: "Satın Alma Başarılı."
            }
        }
    }

    /**
     * Help and check are never visible together: an empty url, for example from a null helpUrl,
     * hides help and shows check, and a non-empty url does the reverse.
     */
    fun setupHelp(url: String){
        binding.help.visibility = if (url.isEmpty()) View.GONE else View.VISIBLE
        binding.check.visibility = if (url.isEmpty()) View.VISIBLE else View.GONE
        binding.help.setOnClickListener {
            openUrl(url)
        }
    }

    /**
     * Hands the url to whichever app handles ACTION_VIEW for it.
     */
    fun openUrl(url: String){
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

}
