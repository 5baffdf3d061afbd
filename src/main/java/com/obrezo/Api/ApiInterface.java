/*
 * Declares the app's Retrofit endpoints. Each method POSTs a RequestBody built by the caller to
 * the named path, relative to the Retrofit base URL. It returns a Call typed to the POJO that the
 * response body is parsed into. Nothing is sent until the caller runs execute or enqueue on the
 * Call.
 */
package com.obrezo.Api;

import com.obrezo.Pojo.CheckPromo;
import com.obrezo.Pojo.DeletePojo;
import com.obrezo.Pojo.FlagPojo;
import com.obrezo.Pojo.GalleryPojo;
import com.obrezo.Pojo.GetStickerRatingPojo;
import com.obrezo.Pojo.HistoryPojo;
import com.obrezo.Pojo.LoginPOJO;
import com.obrezo.Pojo.LogoutPojo;
import com.obrezo.Pojo.ProfilePojo;
import com.obrezo.Pojo.RatingPojo;
import com.obrezo.Pojo.SaveCardPOJO;
import com.obrezo.Pojo.SignupPOJO;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {
    /**
     * The content type and fields of the body are set by whoever builds the RequestBody; these
     * methods pass it through unchanged.
     */
    @POST("userSignup")
    Call<SignupPOJO> signup(@Body RequestBody requestBody);

    @POST("userLogin")
    Call<LoginPOJO>login(@Body RequestBody requestBody);

    @POST("getSticker")
    Call<HistoryPojo>getstickers(@Body RequestBody requestBody);

    @POST("postSticker")
    Call<SaveCardPOJO>postSticker(@Body RequestBody requestBody);


    @POST("getCardRating")
    Call<GetStickerRatingPojo>getstickerrating(@Body RequestBody requestBody);

    @POST("userLogout")
    Call<LogoutPojo> logout(@Body RequestBody body);

    @POST("getProfile")
    Call<ProfilePojo>getprofile(@Body RequestBody requestBody);

    /**
     * updateProfile and updatepremium use LogoutPojo as their response type, as logout does, so
     * all three responses are parsed into the same class.
     */
    @POST("updateProfile")
    Call<LogoutPojo> updateProfile(@Body RequestBody body);
    @POST("updatePremium")
    Call<LogoutPojo> updatepremium(@Body RequestBody body);
    @POST("rating")
    Call<RatingPojo> rating(@Body RequestBody body);
    @POST("flag")
    Call<FlagPojo>report(@Body RequestBody body);
    @POST("deleteSticker")
    Call<DeletePojo>delete(@Body RequestBody body);
    @POST("getGallery")
    Call<GalleryPojo>getgallery(@Body RequestBody body);
    @POST("checkPromoCode")
    Call<CheckPromo>checkPromoCode(@Body RequestBody body);
}
