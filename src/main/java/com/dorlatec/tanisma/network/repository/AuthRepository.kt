/*
 * Declares the app's REST endpoints as a Retrofit interface, with each method mapped to an HTTP
 * verb and a path relative to the base URL set in RestClient. Each method only builds a Call, and
 * nothing goes over the network until the caller runs execute or enqueue on it. Request bodies and
 * responses are converted by the Gson converter that RestClient registers, and the auth and
 * no-cache headers are added by its interceptor rather than declared here. The endpoints cover
 * login and registration, profiles, messages and dialogs, gifts and hobbies, sliders, app options,
 * and package purchases with payment checks.
 */
package com.dorlatec.tanisma.network.repository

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
import com.dorlatec.tanisma.ui.auth.file.UploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface AuthRepository {

    /**
     * The whole Message is sent as the JSON body, and the server's stored version comes back as
     * the result.
     */
    @PUT("messages/update")
    fun updateMessage(@Body request: Message): Call<Message>

    @GET("users/profiles")
    fun listProfiles(): Call<List<Profile>>

    @POST("users/register")
    fun register(@Body request: RegisterRequest): Call<User>

    @GET("gifts/list")
    fun getGifts(): Call<List<Gift>>

    @GET("hobbies/list")
    fun getHobbies(): Call<List<Hobby>>

    @POST("users/login")
    fun login(@Body request: LoginRequest): Call<User>

    /**
     * Google login reuses the same LoginRequest body as the password login and differs only in
     * path.
     */
    @POST("users/google-login")
    fun loginWithGoogle(@Body request: LoginRequest): Call<User>

    @POST("messages/add")
    fun sendMessage(@Body newMessage: NewMessage): Call<Message>

    @GET("users/me")
    fun getProfile(): Call<User>

    @Multipart
    @POST("images/upload")
    fun uploadImage(@Part("module") module: RequestBody, @Part file: MultipartBody.Part): Call<UploadResponse>

    /**
     * Both filters default to null, and Retrofit leaves null query parameters out of the URL, so
     * getMessages(dialogId = "d1") requests messages/list?dialog=d1, while calling it with no
     * arguments requests messages/list with no query at all.
     */
    @GET("messages/list")
    fun getMessages(@Query("dialog") dialogId: String? = null, @Query("profile") profileId: String? = null): Call<List<Message>>

    @GET("messages/dialogs")
    fun getDialogs(): Call<List<MessageDialog>>

    /**
     * The unread counts are fetched with a POST because the request carries a body, and the
     * response holds one entry per item the server counts.
     */
    @POST("messages/unReadCount")
    fun unReads(@Body request: UnReadCountRequest): Call<List<UnReadCountResponse>>

    @GET("users/options")
    fun getOptions(): Call<AppOptions>

    @GET("packages/list")
    fun listPackages(): Call<List<Packages>>

    @GET("packages/list-vip")
    fun listPackagesVip(): Call<List<Packages>>

    /**
     * The type string is sent as ?type=..., and the server replies with a CanMake result for that
     * action.
     */
    @GET("users/canMake")
    fun canMake(@Query("type") type: String): Call<CanMake>

    @POST("users/send-otp")
    fun sendOtp(@Body request: OtpRequest): Call<OtpResponse>

    @GET("users/list")
    fun listUsers(): Call<List<User>>

    /**
     * A regular purchase returns a PaymentResult, which checkPaymentResult below can later be used
     * to look up again.
     */
    @POST("packages/buy")
    fun buyPackages(@Body packages: Packages): Call<PaymentResult>

    /**
     * Unlike buyPackages, the VIP purchase returns a Packages object rather than a PaymentResult.
     */
    @POST("packages/buy-vip-package")
    fun buyVipPackages(@Body packages: Packages): Call<Packages>

    @POST("packages/check-payment-result")
    fun checkPaymentResult(@Body paymentResultRequest: PaymentResultRequest): Call<PaymentResult>


    /**
     * This is a GET with no parameters, so the server works out whose coins to update from the
     * Authorization header that the interceptor adds.
     */
    @GET("messages/update-coin")
    fun updateCoin(): Call<NewMessageResponse>


    @GET("sliders/list")
    fun getSliders(): Call<List<Slider>>


    @GET("sliders/vip-list")
    fun getVipSliders(): Call<List<Slider>>

    @GET("users/check-vip")
    fun checkVip(): Call<CheckVipResponse>

    /**
     * The full Profile goes in the PUT body, and the updated Profile comes back.
     */
    @PUT("users/update-profile")
    fun updateProfile(@Body profile: Profile): Call<Profile>

    @POST("users/change-password")
    fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): Call<ChangePasswordResponse>

}
