/*
 * Entry screen that routes to login, registration or the terms screen. The Google button also
 * opens terms, using static flags on TermsActivity as a handoff. openTerms sets forGoogle, and
 * onResume later reads forGoogle and accepted, clears both, and sets
 * LoginActivity.login_with_google before opening login.
 */
package com.dorlatec.tanisma.ui.auth.account_select

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorlatec.tanisma.databinding.ActivityAccountSelectBinding
import com.dorlatec.tanisma.ui.auth.login.LoginActivity
import com.dorlatec.tanisma.ui.auth.register.RegisterActivity
import com.dorlatec.tanisma.ui.auth.terms.TermsActivity
import com.dorlatec.tanisma.ui.welcome.navigate

class AccountSelectActivity : AppCompatActivity() {
    lateinit var binding: ActivityAccountSelectBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.run {
            login.setOnClickListener { this@AccountSelectActivity.navigate(LoginActivity::class.java) }
            register.setOnClickListener { this@AccountSelectActivity.navigate(RegisterActivity::class.java) }
            google.setOnClickListener { openTerms(true)
            }
            terms.setOnClickListener{openTerms(false)}
            termsContainer.setOnClickListener{openTerms(false)}
        }
    }

    /**
     * forGoogle stays set in the static field until onResume here resets it.
     */
    private fun openTerms(forGoogle:Boolean = false){
        TermsActivity.forGoogle = forGoogle
        startActivity(Intent(this@AccountSelectActivity, TermsActivity::class.java))
    }

    /**
     * This also runs on the first display, so navigation happens only when forGoogle is true.
     */
    override fun onResume() {
        super.onResume()
        if (TermsActivity.forGoogle){
            // Both flags are reset before navigating, so a later resume does not reopen login.
            TermsActivity.forGoogle = false
            if (TermsActivity.accepted) {
                TermsActivity.accepted = false
                LoginActivity.login_with_google = true
                this@AccountSelectActivity.navigate(LoginActivity::class.java)
            }
        }
    }
}
