/*
 * Declares the app's HTTP calls as a Retrofit interface of suspend functions, each returning a
 * Response that wraps an ApiResponse with a typed payload. Account calls send form-encoded fields
 * to fixed paths resolved against BASE_URL. Project, form, answer, shape and feature calls take
 * their target through @Url at call time, so the caller builds the path. With Response as the
 * return type, a non-2xx reply does not throw; callers check isSuccessful before they read body().
 */
package `in`.co.lanrenex.data.network

import `in`.co.lanrenex.data.models.ChangePass
import `in`.co.lanrenex.data.models.RechargeStatus
import `in`.co.lanrenex.data.models.User
import `in`.co.lanrenex.data.network.entities.AnsDetailsNetworkEntity
import `in`.co.lanrenex.data.network.entities.FeatNetworkEntity
import `in`.co.lanrenex.data.network.entities.FormNetworkEntity
import `in`.co.lanrenex.data.network.entities.ProjNetworkEntity
import `in`.co.lanrenex.data.network.entities.ShpNetworkEntity
import `in`.co.lanrenex.data.network.entities.SurAreaGeomNetworkEntity
import `in`.co.lanrenex.data.network.entities.SurAreaNetworkEntity

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Relative paths below have no leading slash, so Retrofit appends them to this base's path, which
 * ends in a slash as Retrofit requires.
 */
const val BASE_URL = "https://survey-app.example/api/v1/"

interface ApiService {

    @FormUrlEncoded
    @PUT("accounts/api/v1/send-otp")
    suspend fun sendOTP(
            @Field("option") option: String,
            @Field("country_code") countryCode: String,
            @Field("phone_number") phoneNumber: String,
    ): Response<ApiResponse<String>>

    /**
     * Identifies the phone by the same country_code and phone_number pair that sendOTP takes, and
     * adds the code as an Int.
     */
    @FormUrlEncoded
    @PUT("accounts/api/v1/verify-otp")
    suspend fun veriOTP(
            @Field("country_code") countryCode: String,
            @Field("phone_number") phoneNumber: String,
            @Field("otp") otp: Int
    ): Response<ApiResponse<String>>

    /**
     * app has a default but comes before the required fields, so callers that skip it must pass
     * username and password as named arguments.
     */
    @FormUrlEncoded
    @POST("accounts/api/v1/login")
    suspend fun userLogin(
            @Field("app") app: String = "Lanrenex-Mob",
            @Field("username") username: String,
            @Field("password") password: String
    ):
            Response<ApiResponse<User>>

    /**
     * Same default app value as userLogin; the reply's data is typed as User.
     */
    @FormUrlEncoded
    @POST("accounts/api/v1/logout")
    suspend fun userLogout(
        @Field("app") app: String = "Lanrenex-Mob",
        @Field("username") username: String,
    ):Response<ApiResponse<User>>

    /**
     * Sends the same username and password as userLogin, but the payload is typed as a String, not
     * a User.
     */
    @FormUrlEncoded
    @POST("accounts/api/v1/token")
    suspend fun userToken(
        @Field("username") username: String,
        @Field("password") password: String
    ):
            Response<ApiResponse<String>>

    @FormUrlEncoded
    @POST("accounts/api/v1/register")
    suspend fun userSignup(
            @Field("first_name") firstName: String,
            @Field("last_name") lastName: String,
            @Field("username") username: String,
            @Field("password") password: String,
            @Field("country_code") countryCode: String,
            @Field("phone_number") phoneNumber: String,
    ): Response<ApiResponse<String>>

    @Multipart
    @PUT("accounts/api/v1/edit-profile")
    suspend fun uploadImg(
        @Part image: MultipartBody.Part
    ): Response<ApiResponse<String>>

    /**
     * The payload is typed as ChangePass, a token and password pair.
     */
    @FormUrlEncoded
    @PUT("accounts/api/v1/password-change")
    suspend fun changePass(
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String
    ): Response<ApiResponse<ChangePass>>

    /**
     * Reuses the country_code, phone_number and otp fields of veriOTP, plus the new password under
     * the form name password.
     */
    @FormUrlEncoded
    @PUT("accounts/api/v1/password-reset")
    suspend fun forgotPass(
            @Field("password") newPassword: String,
            @Field("country_code") countryCode: String,
            @Field("phone_number") phoneNumber: String,
            @Field("otp") otp: Int
    ): Response<ApiResponse<String>>

    /**
     * type is the last parameter and defaults to "android", so positional callers can leave it
     * out.
     */
    @FormUrlEncoded
    @POST("accounts/api/v1/fcm")
    suspend fun userFCM(
        @Field("device_id") deviceId: String,
        @Field("registration_id") registrationId: String,
        @Field("type") type: String = "android"
    ): Response<ApiResponse<String>>

    /**
     * Neither the annotation nor a constant gives a path; the whole target comes from url.
     */
    @PUT
    suspend fun exitProj(
        @Url url: String
    ): Response<ApiResponse<String>>

    /**
     * An absolute URL in the annotation replaces BASE_URL for this call only.
     */
    @GET("https://survey-app.example/api/v1/proj-list")
    suspend fun getAllProjects():
            Response<ApiResponse<List<ProjNetworkEntity>>>


    @GET
    suspend fun getProjByList(@Url url: String):
            Response<ApiResponse<List<ProjNetworkEntity>>>


    @GET
    suspend fun getPlanStatus(
        @Url url: String
    ):Response<ApiResponse<RechargeStatus>>

    @GET
    suspend fun getForm(@Url url: String):
            Response<ApiResponse<List<FormNetworkEntity>>>


    @GET
    suspend fun getSurGeomArea(@Url url: String):
            Response<ApiResponse<List<SurAreaGeomNetworkEntity>>>


    @GET
    suspend fun getSa(@Url url: String):
            Response<ApiResponse<List<SurAreaNetworkEntity>>>



    @GET
    suspend fun getAns(@Url url: String):
            Response<ApiResponse<List<AnsDetailsNetworkEntity>>>


    @Multipart
    @POST
    suspend fun uploadAns(@Url url: String,
                          @Part("ans") ans: RequestBody,
                          @Part("featAns") featAns: RequestBody,
                          @Part("shp") shp: RequestBody,
                          @Part images: @JvmSuppressWildcards List<MultipartBody.Part>) :
            Response<ApiResponse<String>>


    /**
     * The id list is sent as the request body, serialized by the converter registered on the
     * Retrofit instance.
     */
    @POST
    suspend fun resFeat(@Url url: String, @Body ids: List<String>) :
            Response<ApiResponse<String>>

    @GET
    suspend fun getFeat(@Url url: String):
            Response<ApiResponse<List<FeatNetworkEntity>>>


    @GET
    suspend fun getShp(@Url url: String):Response<ApiResponse<List<ShpNetworkEntity>>>

    @POST
    suspend fun postFeat(@Url url: String, @Body feats: List<FeatNetworkEntity>) :
            Response<ApiResponse<String>>

    /**
     * Deletion is sent as a POST with the ids in the body, just like resFeat.
     */
    @POST
    suspend fun delFeat(@Url url: String, @Body ids: List<String>) :
            Response<ApiResponse<String>>



}
