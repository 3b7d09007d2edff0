/*
 * Declares the REST endpoints that Retrofit turns into calls: authentication and profile, live
 * wallpapers and their favorites, banners, tags and search, requested wallpapers with favorites
 * and boosts, rewards, gems, subscriptions and purchase checks. Suspend methods return the parsed
 * body and throw HttpException on a non-2xx status. Methods returning Call must be executed or
 * enqueued by the caller. Authenticated endpoints take the Authorization header value as a
 * parameter on every call, so callers build it themselves. Paths are relative and resolve against
 * the base URL of whichever Retrofit created the instance.
 */
package com.welvatec.epicwallpapers.interfaces

import com.welvatec.epicwallpapers.data.model.AdBoostReqWalResponse
import com.welvatec.epicwallpapers.data.model.AdminDeviceTokenModel
import com.welvatec.epicwallpapers.data.model.AppInfoResWOT
import com.welvatec.epicwallpapers.data.model.AppInfoResponse
import com.welvatec.epicwallpapers.data.model.ApplyPromoCodeRes
import com.welvatec.epicwallpapers.data.model.BannersResponse
import com.welvatec.epicwallpapers.data.model.CancelSubscription
import com.welvatec.epicwallpapers.data.model.CreateSubScriptionRes
import com.welvatec.epicwallpapers.data.model.DailyRewardDayResponse
import com.welvatec.epicwallpapers.data.model.DailyRewardResponse
import com.welvatec.epicwallpapers.data.model.DeleteAccountResponse
import com.welvatec.epicwallpapers.data.model.DeleteReqWpRes
import com.welvatec.epicwallpapers.data.model.DeviceTokenResponse
import com.welvatec.epicwallpapers.data.model.ForgotPasswpordRes
import com.welvatec.epicwallpapers.data.model.GemBoostReqWalResponse
import com.welvatec.epicwallpapers.data.model.GemsDepositResponse
import com.welvatec.epicwallpapers.data.model.GoogleLoginModel
import com.welvatec.epicwallpapers.data.model.HelpResponse
import com.welvatec.epicwallpapers.data.model.LiveFavWPResponse
import com.welvatec.epicwallpapers.data.model.LiveSingleWPShow
import com.welvatec.epicwallpapers.data.model.LiveTagResponse
import com.welvatec.epicwallpapers.data.model.LiveToggleFavWPResponse
import com.welvatec.epicwallpapers.data.model.LiveWPWithIdResponse
import com.welvatec.epicwallpapers.data.model.LiveWallPaperResponse
import com.welvatec.epicwallpapers.data.model.LoginModel
import com.welvatec.epicwallpapers.data.model.LoginResponse
import com.welvatec.epicwallpapers.data.model.LogoutResponse
import com.welvatec.epicwallpapers.data.model.ProfileResponse
import com.welvatec.epicwallpapers.data.model.ReqFavWalPapResponse
import com.welvatec.epicwallpapers.data.model.ReqSearchResponse
import com.welvatec.epicwallpapers.data.model.ReqTogleFavWalResponse
import com.welvatec.epicwallpapers.data.model.ReqWallShowResponse
import com.welvatec.epicwallpapers.data.model.RequestedWallPaperStoreResponse
import com.welvatec.epicwallpapers.data.model.SearchLiveWallpaperResponse
import com.welvatec.epicwallpapers.data.model.SignUpModel
import com.welvatec.epicwallpapers.data.model.SignUpResponse
import com.welvatec.epicwallpapers.data.model.StoreSubscriptionData
import com.welvatec.epicwallpapers.data.model.Subscription_Model
import com.welvatec.epicwallpapers.data.model.UnlockHdWallpaperResponse
import com.welvatec.epicwallpapers.data.model.UpdatePassResponse
import com.welvatec.epicwallpapers.data.model.UpdatePasswordModel
import com.welvatec.epicwallpapers.data.model.VerifyPurchaseModal
import com.welvatec.epicwallpapers.data.model.VerifyPurchaseResponse
import com.welvatec.epicwallpapers.data.model.VerifySubscriptionModal
import com.welvatec.epicwallpapers.data.model.VerifySubscriptionResponse
import java.util.ArrayList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiInterface {

    /**
     * SignUpModel is sent as a Gson-serialized JSON body.
     */
    @POST("register")
    suspend fun userRegister(@Body signUpModel: SignUpModel): SignUpResponse

    /**
     * Shares LoginResponse with the password login below, so both flows parse the same shape.
     */
    @POST("google-login")
    suspend fun userGoogleLogin(@Body loginModel: GoogleLoginModel): LoginResponse

    @POST("login")
    suspend fun userLogin(@Body loginModel: LoginModel): LoginResponse

    /**
     * Email and password go as form fields next to the Authorization header; all three are
     * non-null Strings, so an empty value still sends its field.
     */
    @FormUrlEncoded
    @POST("logout")
    suspend fun userLogout(
        @Header("Authorization") authorization: String,
        @Field("email") email: String,
        @Field("password") password: String
    ): LogoutResponse

    /**
     * Needs no Authorization header; only the email field is sent.
     */
    @FormUrlEncoded
    @POST("password/forget")
    suspend fun forgotPasword(@Field("email") email: String): ForgotPasswpordRes

    /**
     * Posts to the same update-password path as updatePassword, but as form fields rather than a
     * JSON body.
     */
    @FormUrlEncoded
    @POST("update-password")
    suspend fun resetPassword(
        @Header("Authorization") authorization: String,
        @Field("password") password: String,
        @Field("password_confirmation") password_confirmation: String
    ): UpdatePassResponse

    /**
     * Public endpoint with four form fields and no Authorization header.
     */
    @FormUrlEncoded
    @POST("public/send-email")
    suspend fun sendEmailForHelp(
        @Field("name") name: String,
        @Field("user_email") user_email: String,
        @Field("subject") subject: String,
        @Field("message") message: String
    ): HelpResponse

    /**
     * Returns a Call instead of suspending, so the caller picks execute or enqueue and reads a
     * failed status from the Response instead of catching an exception.
     */
    @POST("verify-purchase")
    fun verifyPurchase(
        @Body data: VerifyPurchaseModal,
    ) : Call<VerifyPurchaseResponse>


    /**
     * Follows the same Call-based pattern as verifyPurchase, with a JSON body.
     */
    @POST("verify-subscription")
    fun verifySubscription(
        @Body data: VerifySubscriptionModal,
    ): Call<VerifySubscriptionResponse>


    /**
     * period is an Int form field, sent as its decimal string.
     */
    @FormUrlEncoded
    @POST("create-subscription")
    suspend fun createSubscription(@Header("Authorization") authorization: String,@Field("google_id") google_id: String, @Field("period") period: Int): CreateSubScriptionRes

    /**
     * Takes only the Authorization header; the GET carries no body.
     */
    @GET("cancel-subscription")
    suspend fun cancelSubscription(@Header("Authorization") authorization: String): CancelSubscription



    /**
     * Reads the same ProfileResponse shape that both profile updates below return.
     */
    @GET("profiles")
    suspend fun getUserProfile(@Header("Authorization") authorization: String): ProfileResponse


    /**
     * Multipart variant: the text parts are RequestBody values and image is a prebuilt
     * MultipartBody.Part, so the caller sets its file name and media type.
     */
    @Multipart
    @POST("profiles")
    suspend fun updateUserProfileWithOutPass(
        @Header("Authorization") authorization: String,
        @Part("first_name") f_name: RequestBody,
        @Part("last_name") l_name: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part image: MultipartBody.Part
    ): ProfileResponse

    /**
     * Form-encoded variant on the same POST profiles path, for updates that send no file.
     */
    @FormUrlEncoded
    @POST("profiles")
    suspend fun updateUserProfileWithOutImage(
        @Header("Authorization") authorization: String,
        @Field("first_name") f_name: String,
        @Field("last_name") l_name: String,
        @Field("phone") phone: String
    ): ProfileResponse


    /**
     * JSON-body form of update-password; compare resetPassword above.
     */
    @POST("update-password")
    suspend fun updatePassword(@Header("Authorization") authorization: String, @Body updatePasswordModel: UpdatePasswordModel): UpdatePassResponse

    /**
     * User-prefixed list that requires Authorization; showLiveWallWTT further down hits the same
     * path with the same signature.
     */
    @GET("user/live-wallpapers")
    suspend fun showLiveWallWT(@Header("Authorization") authorization: String): LiveWallPaperResponse

    /**
     * Public counterpart that sends no header.
     */
    @GET("public/live-wallpapers")
    suspend fun showLiveWall():LiveWallPaperResponse

    /**
     * Id is inserted into the path as its decimal string; showLiveWallWIdWOS requests the same
     * path with a String id through a Call.
     */
    @GET("user/live-wallpapers/{id}")
    suspend fun showLiveWallWId(@Header("Authorization") authorization: String,@Path("id") Id : Int): LiveWPWithIdResponse

    /**
     * The five banner getters share BannersResponse and differ only in the last path segment.
     */
    @GET("banners/index/side")
    suspend fun getSideBanners(): BannersResponse

    @GET("banners/index/requested")
    suspend fun getReqBanners(): BannersResponse

    @GET("banners/index/counter")
    suspend fun getCounterBanners(): BannersResponse

    @GET("banners/index/promotion")
    suspend fun getPromotionBanners(): BannersResponse

    @GET("banners/index/social")
    suspend fun getSocialBanners(): BannersResponse

    /**
     * A null page makes Retrofit omit the query parameter, so the server's default page applies.
     */
    @GET("live-wallpapers/favorite")
    suspend fun showLiveFavWallWT(@Header("Authorization") authorization: String,@Query("page") page : Int?): LiveFavWPResponse

    /**
     * The toggle is a GET with no body; favorite and like share LiveToggleFavWPResponse.
     */
    @GET("live-wallpapers/{id}/toggle-favorite")
    suspend fun favLiveWallWId(@Header("Authorization") authorization: String,@Path("id") Id : Int): LiveToggleFavWPResponse

    @GET("live-wallpapers/{id}/toggle-like")
    suspend fun likeLiveWallWId(@Header("Authorization") authorization: String,@Path("id") Id : Int): LiveToggleFavWPResponse

    @GET("list/tags")
    suspend fun getTags(): LiveTagResponse

    /**
     * Each tags element becomes its own tags[] form field, so [a, b] sends tags[]=a&tags[]=b;
     * latest and popular are Int fields, and page goes in the query string, not the form body.
     */
    @FormUrlEncoded
    @POST("public/search-live-wallpapers")
    suspend fun searchLiveWP(@Field("tags[]") tags: ArrayList<String>, @Field("latest") latest: Int, @Field("popular") popular: Int,@Query("page") page : Int?): SearchLiveWallpaperResponse


    /**
     * Int-id suspend form; liveSingleWPShowOS hits the same path with a String id and returns a
     * Call.
     */
    @GET("public/live-wallpapers/{id}")
    suspend fun liveSingleWPShow(@Path("id") id : Int): LiveSingleWPShow

    @GET("public/live-wallpapers/{id}")
    fun liveSingleWPShowOS(@Path("id") id : String): Call<LiveSingleWPShow>

    @FormUrlEncoded
    @POST("public/register-device")
    suspend fun registerDeviceToken(@Field("device_id") device_id: String?): DeviceTokenResponse

    @GET("admin-device-id")
    suspend fun adminToken(@Header("Authorization") authorization: String): AdminDeviceTokenModel

    @GET("user/cancel-destroy-request")
    suspend fun cancelDeleteAccount(@Header("Authorization") authorization: String): DeleteAccountResponse

    /**
     * DELETE with the user id in the path; cancelDeleteAccount above shares DeleteAccountResponse.
     */
    @DELETE("user/{id}/destroy")
    suspend fun deleteAccount(@Header("Authorization") authorization: String, @Path("id") id: Int): DeleteAccountResponse


    @GET("user/live-wallpapers/{id}")
    fun showLiveWallWIdWOS(@Header("Authorization") authorization: String, @Path("id") id : String): Call<LiveWPWithIdResponse>

    @GET("user/live-wallpapers")
    suspend fun showLiveWallWTT(@Header("Authorization") authorization: String): LiveWallPaperResponse

    /**
     * wallpaper_id fills the path segment of the same name.
     */
    @GET("user/unlock-hd-live-wallpaper/{wallpaper_id}")
    suspend fun unlockHdWallpaper(@Header("Authorization") authorization: String, @Path("wallpaper_id") wallpaper_id: Int): UnlockHdWallpaperResponse



    ///requested wallpaper////////////////////////////////////////////////////////////////////////////////////////////

    @GET("public/approved-requested-wallpapers")
    suspend fun showRequestWall(@Query("page") page: Int?): ReqWallShowResponse

    /**
     * Authenticated form of the public approved list above; both page through an optional query
     * parameter.
     */
    @GET("user/approved-requested-wallpapers")
    suspend fun showRequestWallWT(@Header("Authorization") authorization: String,@Query("page") page: Int?): ReqWallShowResponse

    /**
     * name goes in the form body while page goes in the query string.
     */
    @FormUrlEncoded
    @POST("search-requested-wallpapers")
    suspend fun searchRequestWP(@Header("Authorization") authorization: String, @Field("name") name : String, @Query("page") page: Int?): ReqSearchResponse

    /**
     * Public form of searchRequestWP, without the Authorization header.
     */
    @FormUrlEncoded
    @POST("public/search-requested-wallpapers")
    suspend fun searchRequestWP_WOT(@Field("name") name : String, @Query("page") page: Int?): ReqSearchResponse

    /**
     * Part names differ from the parameter names: description is sent as character and link as
     * animation_guidance.
     */
    @Multipart
    @POST("requested-wallpapers")
    suspend fun requestWallpaperStore(@Header("Authorization") authorization: String, @Part("name") name : RequestBody,
                                      @Part("character") description : RequestBody,
                                      @Part("animation_guidance") link : RequestBody,
                                      @Part image: MultipartBody.Part): RequestedWallPaperStoreResponse

    @GET("requested-wallpapers/favorite")
    suspend fun reqFavWallPaper(@Header("Authorization") authorization: String,@Query("page") page: Int?): ReqFavWalPapResponse

    @GET("requested-wallpapers")
    suspend fun reqMyWallPaper(@Header("Authorization") authorization: String,@Query("page") page: Int?): ReqWallShowResponse

    /**
     * Toggle through a GET, like favLiveWallWId but for requested wallpapers.
     */
    @GET("requested-wallpapers/{id}/toggle-favorite")
    suspend fun favReqWallWId(@Header("Authorization") authorization: String,@Path("id") Id : Int): ReqTogleFavWalResponse

    /**
     * Deletes one requested wallpaper, chosen by the id in the path.
     */
    @DELETE("requested-wallpapers/{id}")
    suspend fun deleteRequestWP(@Header("Authorization") authorization: String,@Path("id") Id : Int): DeleteReqWpRes

    /**
     * The mac_address value is placed in the path, and Retrofit URL-encodes it because encoded is
     * not set.
     */
    @GET("rewards/claim/{mac_address}")
    suspend fun dailyReward(@Header("Authorization") authorization: String, @Path("mac_address") mac_address: String): DailyRewardResponse

    /**
     * Call-based claim on the same base path, without the extra path segment.
     */
    @GET("rewards/claim")
    fun dailyRewards(@Header("Authorization") authorization: String): Call<DailyRewardResponse>

    /**
     * gems and address both fill path segments; gems is sent as its decimal string.
     */
    @GET("gems/{gems}/deposit/{mac_address}")
    suspend fun gemsDeposit(@Header("Authorization") authorization: String,@Path("gems") gems: Int, @Path("mac_address") address: String): GemsDepositResponse

    /**
     * Two Int path values, id and count, each inserted as a decimal string.
     */
    @GET("requested-wallpapers/{id}/gems/{count}/boost")
    suspend fun gemsBoost(@Header("Authorization") authorization: String,@Path("id") id: Int,@Path("count") count: Int): GemBoostReqWalResponse

    /**
     * mac_address is a query parameter here, but a path segment in getAdsCounter and dailyReward.
     */
    @GET("requested-wallpapers/{id}/add-boost")
    suspend fun addBoost(@Header("Authorization") authorization: String,
                         @Path("id") id: Int,
                         @Query("mac_address") mac_address: String
    ): AdBoostReqWalResponse

    @GET("public/ad-counter/{mac_address}")
    suspend fun getAdsCounter(@Path("mac_address") mac_address: String):AdBoostReqWalResponse

    /**
     * Public form of addBoost, without the Authorization header.
     */
    @GET("public/requested-wallpapers/{id}/add-boost")
    suspend fun addBoostWOT(@Path("id") id: Int,@Query("mac_address") mac_address: String): AdBoostReqWalResponse

    /**
     * The public and user/ variants parse into different response types, AppInfoResWOT and
     * AppInfoResponse.
     */
    @GET("app-information")
    suspend fun getAppInfoWOT(): AppInfoResWOT

    @GET("user/app-information")
    suspend fun getAppInfo(@Header("Authorization") authorization: String): AppInfoResponse

    /**
     * Public list of reward days; takes no parameters.
     */
    @GET("public/rewards")
    suspend fun getRewardDays():DailyRewardDayResponse

    /**
     * Sends a single code form field.
     */
    @FormUrlEncoded
    @POST("apply-promo-code")
    suspend fun applyPromoCode(@Header("Authorization") authorization: String,
                               @Field("code") code: String
    ): ApplyPromoCodeRes

    /**
     * Subscription_Model goes out as a JSON body together with the Authorization header.
     */
    @POST("store-subscriptionn")
    suspend fun storeSubscription(@Header("Authorization") authorization: String,
                                  @Body subscriptionModel: Subscription_Model
    ): StoreSubscriptionData

}
