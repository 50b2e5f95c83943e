/*
 * Wraps each endpoint reachable through RestClient's auth repository in an asynchronous Retrofit
 * call whose outcome is reported to a Kotlin callback. setup must run first: it hands a Context to
 * RestClient.setClient and keeps that Context in the class's only field. Every request method
 * takes the same path: build or pass the request, enqueue it, give the parsed body to the listener
 * on a 2xx status, and on any other status go through checkBanned before reporting null, or an
 * error string for login, loginWithGoogle and listProfiles. Transport or parsing failures end the
 * same way, so each enqueued call yields one callback.
 */
package com.dorlatec.tanisma.ui.auth

import android.content.Context

import com.dorlatec.tanisma.model.AppOptions
import com.dorlatec.tanisma.model.CanMake
import com.dorlatec.tanisma.model.auth.ChangePasswordResponse
import com.dorlatec.tanisma.model.auth.NewMessageResponse
import com.dorlatec.tanisma.model.auth.OtpResponse
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.UnReadCountRequest
import com.dorlatec.tanisma.model.auth.UnReadCountResponse
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.auth.request.ChangePasswordRequest
import com.dorlatec.tanisma.model.auth.request.LoginRequest
import com.dorlatec.tanisma.model.auth.request.OtpRequest
import com.dorlatec.tanisma.model.auth.request.RegisterRequest
import com.dorlatec.tanisma.model.intro.Slider
import com.dorlatec.tanisma.model.message.Gift
import com.dorlatec.tanisma.model.message.Message
import com.dorlatec.tanisma.model.message.MessageDialog
import com.dorlatec.tanisma.model.message.NewMessage
import com.dorlatec.tanisma.model.packages.Packages
import com.dorlatec.tanisma.model.packages.PaymentResult
import com.dorlatec.tanisma.model.packages.PaymentResultRequest
import com.dorlatec.tanisma.model.profile.CheckVipResponse
import com.dorlatec.tanisma.model.profile.Hobby
import com.dorlatec.tanisma.network.rest.RestClient
import com.dorlatec.tanisma.ui.auth.file.UploadResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Plain class with no superclass. Apart from context it keeps no state between calls, so
 * concurrent requests do not affect one another, and the caller owns the lifetime of each
 * instance.
 */
class AuthViewModel {

    /**
     * Written only by setup. Reading it before setup has run throws
     * UninitializedPropertyAccessException, because lateinit properties have no default.
     */
    lateinit var context: Context

    /**
     * Call once before any request method, because every request starts from
     * RestClient.authRepository(), which depends on the client set up here.
     */
    fun setup(context: Context){
        // The client is set before the field is stored, so RestClient is ready as soon as setup
        // returns.
        RestClient.setClient(context)
        this.context = context
    }

    /**
     * Template for every request method below: enqueue returns at once, and the result arrives
     * later through the listener, never as a return value. A null argument stands for an empty
     * success body, an error status or a failed transport alike, so callers cannot tell these
     * cases apart.
     */
    fun getHobbies(listener: (List<Hobby>?) -> Unit){
        // Safe calls throughout: if authRepository() or the endpoint method returns null, nothing
        // is enqueued and the listener is never called, so a caller waiting on it would wait
        // forever.
        RestClient.authRepository()?.getHobbies()?.enqueue(
            object : Callback<List<Hobby>> {
                override fun onResponse(call: Call<List<Hobby>>, response: Response<List<Hobby>>) {
                    // isSuccessful is true only for status codes 200 through 299. For example, 201
                    // lands here, while 304 or 404 goes to the else branch.
                    if (response.isSuccessful) {
                        // body() can itself be null on a success, for example on a 204 with no
                        // content, so the listener must handle null even when the call succeeded.
                        listener(response.body())
                    } else {
                        // The lambda ignores the Boolean that checkBanned passes, so a 403 and,
                        // say, a 500 both end in listener(null). A ban is not reported separately
                        // to the caller.
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                // Retrofit calls onFailure on I/O errors and when the response cannot be
                // converted, so a malformed body also gives null here instead of throwing. The
                // Throwable is discarded.
                override fun onFailure(call: Call<List<Hobby>>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * Same pattern as getHobbies. Only the endpoint and the element type differ.
     */
    fun getGifts(listener: (List<Gift>?) -> Unit){
        RestClient.authRepository()?.getGifts()?.enqueue(
            object : Callback<List<Gift>> {
                override fun onResponse(call: Call<List<Gift>>, response: Response<List<Gift>>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<List<Gift>>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * Returns a single AppOptions object, not a list. A null result may mean an empty body as well
     * as an error.
     */
    fun getOptions(listener: (AppOptions?) -> Unit) {
        RestClient.authRepository()?.getOptions()?.enqueue(
            object : Callback<AppOptions> {
                override fun onResponse(call: Call<AppOptions>, response: Response<AppOptions>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<AppOptions>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * type is sent unchanged to the repository's canMake, with no checking or mapping here, so its
     * allowed values are whatever the server accepts.
     */
    fun canMake(type: String, listener: (CanMake?) -> Unit) {
        RestClient.authRepository()?.canMake(type)?.enqueue(
            object : Callback<CanMake> {
                override fun onResponse(call: Call<CanMake>, response: Response<CanMake>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<CanMake>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * Identical in flow to getVipSliders. The two differ only in which repository method they
     * call.
     */
    fun getSliders(listener: (List<Slider>?) -> Unit){
        RestClient.authRepository()?.getSliders()?.enqueue(
            object : Callback<List<Slider>> {
                override fun onResponse(call: Call<List<Slider>>, response: Response<List<Slider>>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<List<Slider>>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    fun getVipSliders(listener: (List<Slider>?) -> Unit){
        RestClient.authRepository()?.getVipSliders()?.enqueue(
            object : Callback<List<Slider>> {
                override fun onResponse(call: Call<List<Slider>>, response: Response<List<Slider>>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<List<Slider>>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * Calls the repository's getDialogs. The name differs from this method's, and a search for the
     * endpoint should use getDialogs.
     */
    fun getMessageDialogs(listener: (List<MessageDialog>?) -> Unit){
        RestClient.authRepository()?.getDialogs()?.enqueue(
            object : Callback<List<MessageDialog>> {
                override fun onResponse(
                    call: Call<List<MessageDialog>>,
                    response: Response<List<MessageDialog>>,
                ) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<List<MessageDialog>>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * Both filters are nullable and are passed through as given. Whether a null dialog or profile
     * widens the query is decided by the repository and server, not here.
     */
    fun getMessages(dialog: String?, profile: String?, listener: (List<Message>?) -> Unit) {
        RestClient.authRepository()
            ?.getMessages(dialog, profile)
            ?.enqueue(
                object : Callback<List<Message>> {
                    override fun onResponse(call: Call<List<Message>>, response: Response<List<Message>>) {
                        if (response.isSuccessful) {
                            listener(response.body())
                        } else {
                            checkBanned(response) {
                                listener(null)
                            }
                        }
                    }

                    override fun onFailure(call: Call<List<Message>>, t: Throwable) {
                        listener(null)
                    }
                }
            )
    }

    /**
     * Unlike most methods here, it splits outcomes: listener receives only 2xx bodies, which may
     * be null, and error receives a message for a non-2xx status or a failure. A null in listener
     * therefore means an empty success, not an error.
     */
    fun listProfiles(listener: (List<Profile>?) -> Unit, error: (String?) -> Unit){
        RestClient.authRepository()?.listProfiles()?.enqueue(
            object : Callback<List<Profile>> {
                override fun onResponse(call: Call<List<Profile>>, response: Response<List<Profile>>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            // response.message() is the HTTP reason phrase, not the response body,
                            // so any error text the server put in the body is lost. The phrase can
                            // be empty, for example over HTTP/2.
                            error(response.message())
                        }
                    }
                }

                override fun onFailure(call: Call<List<Profile>>, t: Throwable) {
                    // Throwable.message is nullable, which is why error takes String?. Some
                    // exceptions carry no message at all.
                    error(t.message)
                }
            }
        )
    }

    /**
     * The standard package list, in contrast to listPackagesVip below. Both report null on any
     * non-2xx status.
     */
    fun listPackages(listener: (List<Packages>?) -> Unit) {
        RestClient.authRepository()?.listPackages()?.enqueue(
            object : Callback<List<Packages>> {
                override fun onResponse(call: Call<List<Packages>>, response: Response<List<Packages>>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<List<Packages>>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * Same element type as listPackages, so a caller cannot tell the two lists apart by type and
     * must track which method it called.
     */
    fun listPackagesVip(listener: (List<Packages>?) -> Unit) {
        RestClient.authRepository()?.listPackagesVip()?.enqueue(
            object : Callback<List<Packages>> {
                override fun onResponse(call: Call<List<Packages>>, response: Response<List<Packages>>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<List<Packages>>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * The request object goes to the repository unchanged. A null PaymentResult means no answer
     * was parsed, not that the payment failed, so callers should not treat it as a declined
     * payment.
     */
    fun checkPaymentResult(request: PaymentResultRequest, listener: (PaymentResult?) -> Unit) {
        RestClient.authRepository()?.checkPaymentResult(request)?.enqueue(
            object : Callback<PaymentResult> {
                override fun onResponse(
                    call: Call<PaymentResult>,
                    response: Response<PaymentResult>,
                ) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<PaymentResult>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    fun sendOtp(phone: String, listener: (OtpResponse?) -> Unit) {
        // OtpRequest is built from the phone and a literal null second argument. Only the phone
        // comes from the caller.
        RestClient.authRepository()?.sendOtp(OtpRequest(phone, null))?.enqueue(
            object : Callback<OtpResponse> {
                override fun onResponse(call: Call<OtpResponse>, response: Response<OtpResponse>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<OtpResponse>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * The server's copy of the profile comes back in the listener. The argument object is not
     * updated in place here.
     */
    fun updateProfile(profile: Profile, listener: (Profile?) -> Unit) {
        RestClient.authRepository()?.updateProfile(profile)?.enqueue(
            object : Callback<Profile> {
                override fun onResponse(call: Call<Profile>, response: Response<Profile>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<Profile>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * Takes no input and expects a NewMessageResponse, the same type used for message sends, so
     * callers read the updated coin data from that shape.
     */
    fun updateCoin(listener: (NewMessageResponse?) -> Unit) {
        RestClient.authRepository()?.updateCoin()?.enqueue(
            object : Callback<NewMessageResponse> {
                override fun onResponse(
                    call: Call<NewMessageResponse>,
                    response: Response<NewMessageResponse>,
                ) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<NewMessageResponse>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * Returns a PaymentResult, while buyVipPackage returns a Packages. The two purchase paths need
     * different handling on the caller side.
     */
    fun buyPackage(packages: Packages, listener: (PaymentResult?) -> Unit) {
        RestClient.authRepository()?.buyPackages(packages)?.enqueue(
            object : Callback<PaymentResult> {
                override fun onResponse(
                    call: Call<PaymentResult>,
                    response: Response<PaymentResult>,
                ) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<PaymentResult>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * The listener receives the Packages the server sends back, or null on any failure. There is
     * no error string to show the user.
     */
    fun buyVipPackage(packages: Packages, listener: (Packages?) -> Unit) {
        RestClient.authRepository()?.buyVipPackages(packages)?.enqueue(
            object : Callback<Packages> {
                override fun onResponse(
                    call: Call<Packages>,
                    response: Response<Packages>,
                ) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<Packages>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * Sends the whole Message object and hands back the server's version. Null covers both a
     * rejected update and an empty reply.
     */
    fun updateMessage(message: Message, listener: (Message?) -> Unit) {
        RestClient.authRepository()?.updateMessage(message)?.enqueue(
            object : Callback<Message> {
                override fun onResponse(call: Call<Message>, response: Response<Message>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<Message>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * The LoginRequest is built from phone and password. On any non-2xx status, including 401 and
     * 403, the error callback gets the reason phrase, and listener is not called.
     */
    fun login(phone: String, password: String, listener: (User?) -> Unit, error: (String?) -> Unit) {
        RestClient.authRepository()?.login(LoginRequest(phone, password))?.enqueue(
            object : Callback<User> {
                override fun onResponse(call: Call<User>, response: Response<User>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            // Runs for every non-2xx status, because checkBanned calls its lambda
                            // once whatever the code. A 403 ban therefore shows up as an ordinary
                            // error message.
                            error(response.message())
                        }
                    }
                }

                override fun onFailure(call: Call<User>, t: Throwable) {
                    // Network and parsing failures reach the same error callback as HTTP errors,
                    // so the caller sees a single error channel.
                    error(t.message)
                }
            }
        )
    }

    /**
     * Takes a caller-built LoginRequest instead of building one, but splits outcomes between
     * listener and error just as login does.
     */
    fun loginWithGoogle(request: LoginRequest, listener: (User?) -> Unit, error: (String?) -> Unit) {
        RestClient.authRepository()?.loginWithGoogle(request)?.enqueue(
            object : Callback<User> {
                override fun onResponse(call: Call<User>, response: Response<User>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            error(response.message())
                        }
                    }
                }

                override fun onFailure(call: Call<User>, t: Throwable) {
                    error(t.message)
                }
            }
        )
    }

    /**
     * Unlike login, there is no error callback. A rejected registration, an empty body and a
     * network failure all reach the caller as null.
     */
    fun register(registerRequest: RegisterRequest, listener: (User?) -> Unit) {
        RestClient.authRepository()?.register(registerRequest)?.enqueue(
            object : Callback<User> {
                override fun onResponse(call: Call<User>, response: Response<User>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<User>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    fun resetPassword(request: ChangePasswordRequest, listener: (ChangePasswordResponse?) -> Unit) {
        // resetPassword calls the repository's changePassword, so one endpoint serves both names.
        // The names differ only at this layer.
        RestClient.authRepository()?.changePassword(request)?.enqueue(
            object : Callback<ChangePasswordResponse> {
                override fun onResponse(
                    call: Call<ChangePasswordResponse>,
                    response: Response<ChangePasswordResponse>,
                ) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<ChangePasswordResponse>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * The request goes out unchanged, and the listener gets one UnReadCountResponse per entry the
     * server returns. How entries map to dialogs is up to the server.
     */
    fun unReads(request: UnReadCountRequest, listener: (List<UnReadCountResponse>?) -> Unit) {
        RestClient.authRepository()?.unReads(request)?.enqueue(
            object : Callback<List<UnReadCountResponse>> {
                override fun onResponse(
                    call: Call<List<UnReadCountResponse>>,
                    response: Response<List<UnReadCountResponse>>,
                ) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<List<UnReadCountResponse>>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * Posts a NewMessage and returns the stored Message. A null reply means nothing confirms that
     * the message was stored.
     */
    fun sendMessage(newMessage: NewMessage, listener: (Message?) -> Unit) {
        RestClient.authRepository()?.sendMessage(newMessage)?.enqueue(
            object : Callback<Message> {
                override fun onResponse(call: Call<Message>, response: Response<Message>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<Message>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    /**
     * The callback parameter is named function rather than listener, but it follows the same
     * contract. It fetches a User, while updateProfile works on Profile.
     */
    fun getProfile(function: (User?) -> Unit) {
        RestClient.authRepository()?.getProfile()?.enqueue(
            object : Callback<User> {
                override fun onResponse(call: Call<User>, response: Response<User>) {
                    if (response.isSuccessful) {
                        function(response.body())
                    } else {
                        checkBanned(response) {
                            function(null)
                        }
                    }
                }

                override fun onFailure(call: Call<User>, t: Throwable) {
                    function(null)
                }
            }
        )
    }

    /**
     * Both parts are passed through as built by the caller, so content types and form field names
     * must be set before calling.
     */
    fun uploadImage(
        requestBody: RequestBody,
        part: MultipartBody.Part,
        listener: (UploadResponse?) -> Unit,
    ) {
        // The multipart request is enqueued like the others. A failed upload, including one that
        // is too large for the server, reaches the listener as null.
        RestClient.authRepository()?.uploadImage(requestBody, part)?.enqueue(
            object : Callback<UploadResponse> {
                override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
                    if (response.isSuccessful) {
                        listener(response.body())
                    } else {
                        checkBanned(response) {
                            listener(null)
                        }
                    }
                }

                override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                    listener(null)
                }
            }
        )
    }

    // HTTP 403 marks a banned account
    fun <T> checkBanned(response: Response<T>, listener: (Boolean) -> Unit) {
        // Calls the listener exactly once, synchronously, on the calling thread. For example,
        // response.code() 403 gives listener(true), and 401 or 500 gives listener(false).
        if (response.code() == 403) listener(true) else listener(false)
    }

    /**
     * Same single-callback shape as getProfile. A null CheckVipResponse stands for any failure and
     * should not be read as a non-VIP answer.
     */
    fun checkVip(function: (CheckVipResponse?) -> Unit) {
        RestClient.authRepository()?.checkVip()?.enqueue(
            object : Callback<CheckVipResponse> {
                override fun onResponse(
                    call: Call<CheckVipResponse>,
                    response: Response<CheckVipResponse>,
                ) {
                    if (response.isSuccessful) {
                        function(response.body())
                    } else {
                        checkBanned(response) {
                            function(null)
                        }
                    }
                }

                override fun onFailure(call: Call<CheckVipResponse>, t: Throwable) {
                    function(null)
                }
            }
        )
    }
}
