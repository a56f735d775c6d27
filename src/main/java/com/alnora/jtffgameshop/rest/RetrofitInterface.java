/*
 * Declares the HTTP endpoints the app calls, and Retrofit builds a client from them at runtime.
 * Each method gives a path relative to the base URL of the Retrofit instance and returns a Call.
 * Nothing is sent until the caller runs execute or enqueue on that Call. Of the 33 methods, 25
 * post form-encoded fields, two send multipart parts and six are GETs without parameters. Each
 * reply is parsed into the declared model class, so that model must match the server's JSON keys.
 */
package com.alnora.jtffgameshop.rest;

import com.alnora.jtffgameshop.new_respo.BDGetsenderResponse.BDGetsenderResponse;
import com.alnora.jtffgameshop.new_respo.SubscriptionHistory.SubscriptionHisResponseModel;
import com.alnora.jtffgameshop.new_respo.SubscriptionModel.SubscriptionResponse;
import com.alnora.jtffgameshop.new_respo.master_category_list.MasterCategoryListResponse;
import com.alnora.jtffgameshop.new_respo.paytm_init.ResponsePaytmInit;
import com.alnora.jtffgameshop.new_respo.paytm_model.PaytmResponseModel;
import com.alnora.jtffgameshop.new_respo.request.RequestResponseModel;
import com.alnora.jtffgameshop.new_respo.request_histroy.RequestHistoryResponseModel;
import com.alnora.jtffgameshop.new_respo.shop_status.ShopStatusResponseModel;
import com.alnora.jtffgameshop.new_respo.subscription.SubscriptionListResponse;
import com.alnora.jtffgameshop.new_respo.transaction.TransactionHisModel;
import com.alnora.jtffgameshop.new_respo.udoktapay.UdoktapayModel;
import com.alnora.jtffgameshop.new_respo.user_profile.UserProfileResponseModel;
import com.alnora.jtffgameshop.new_respo.validateid.Valiate_idAPIResponse;
import com.alnora.jtffgameshop.paytm.ModelPaytm;
import com.alnora.jtffgameshop.response.EventsResponse;
import com.alnora.jtffgameshop.response.ForgetPasswordResponse;
import com.alnora.jtffgameshop.response.GetShopStatusResponse;
import com.alnora.jtffgameshop.response.NewLogin.NewLoginAPIResponse;
import com.alnora.jtffgameshop.response.NewRegister.NewRegisterResponse;
import com.alnora.jtffgameshop.response.RegisterResponse;
import com.alnora.jtffgameshop.response.ResponseAddToWallet;
import com.alnora.jtffgameshop.response.UpdateUserResponse;
import com.alnora.jtffgameshop.response.UserListResponse;
import com.alnora.jtffgameshop.response.ValidateCoupon.ValidateCoupon;
import com.alnora.jtffgameshop.response.WalletRequestBD.WalletRequestResponse;
import com.alnora.jtffgameshop.response.catlist.CategoryListResponse;
import com.alnora.jtffgameshop.response.doubledimond2.DimondModel;
import com.alnora.jtffgameshop.response.event.EventListResponse;
import com.alnora.jtffgameshop.response.listofplan.ListOfPlanRespo;
import com.alnora.jtffgameshop.response.login.LoginAPIResponse;
import com.alnora.jtffgameshop.response.updateFirebaseToken.UpdateFirebaseToken;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RetrofitInterface {
    /**
     * Sends email and password as form fields. The path is the same as newUserLoginApiCall's, so
     * the method chosen decides which fields are sent and which model parses the reply.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<LoginAPIResponse> userLoginApiCall(@Field("email") String strEmail,
                                            @Field("password") String password);
    @FormUrlEncoded
    @POST("auth/register")
    Call<NewRegisterResponse> NewUserRegisterApiCall(@Field("mobile_no") String strMobile,
                                                  @Field("name") String strName,
                                                  @Field("referral_code") String strReferralCode
                                                  );
    @GET("user/userList")
    Call<UserListResponse>userListApiCall();

    @GET("user/master_category_list ")
    Call<MasterCategoryListResponse>mastercategoryListApiCall();

    @GET("user/get_senders")
    Call<BDGetsenderResponse>getsendersApiCall();


    /**
     * Sends user, amount and transaction id, with no sender details. This differs from
     * walletrequestApiCall, which also sends sender id and name.
     */
    @FormUrlEncoded
    @POST("user/wallet_request_webview")
    Call<UdoktapayModel> udoktapayrequestApiCall(@Field("user_id") String user_id,
                                                 @Field("amount") String amount,
                                                 @Field("txn_id") String txn_id
    );
    /**
     * Sends only the mobile number to the same auth/login path as userLoginApiCall, and the reply
     * is parsed as NewLoginAPIResponse.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<NewLoginAPIResponse> newUserLoginApiCall(@Field("mobile_no") String strMobile);

    @FormUrlEncoded
    @POST("user/register_user")
    Call<RegisterResponse> userRegisterApiCall(@Field("name")                 String strName,
                                               @Field("email")                String strEmail,
                                               @Field("mobile_no")             String strMobile,
                                               @Field("password")             String strPassword
                                               );
    @FormUrlEncoded
    @POST("user/user_data")
    Call<UserProfileResponseModel> getUserDataApiCall(@Field("user_id") String user_id);

    /**
     * Posts user_id and master_category together. Their order in the body follows the parameter
     * order.
     */
    @FormUrlEncoded
    @POST("user/category_list ")
    Call<CategoryListResponse> categoryListApiCall(@Field("user_id") String user_id,
                                                   @Field("master_category") String master_Category);



    @FormUrlEncoded
    @POST("user/plan_list")
    Call<ListOfPlanRespo> planListApiCall(@Field("category_id") String categoryId);

    /**
     * Subscribes the given user to the plan whose id goes in sub_plan_id.
     */
    @FormUrlEncoded
    @POST("user/subscribe_plan")
    Call<SubscriptionResponse> subscribeplanApiCall(@Field("user_id") String user_id,
                                                    @Field("sub_plan_id") String sub_plan_id
    );

    @GET("user/shop_status")
    Call<ShopStatusResponseModel>shop_status();

    @GET("user/subscription_plans")
    Call<SubscriptionListResponse> subscriptionListApiCall();
    /**
     * AMOUNT is a Double, so Retrofit writes its string form; for example, 10 becomes "10.0".
     * isAddAmountInWalletApiCall posts the same four fields to this path and differs only in its
     * response model.
     */
    @FormUrlEncoded
    @POST("user/paytm_init")
    Call<PaytmResponseModel> generateTokenCall(@Field ("USER_ID") String USER_ID,
                                               @Field("ORDER_ID") String ORDER_ID,
                                               @Field("AMOUNT") Double AMOUNT, @Field("ACTION") String ACTION);

    /**
     * Sends all six values as strings, exactly as passed, including the callback URL and the
     * amount.
     */
    @FormUrlEncoded
    @POST("paytm/generateChecksum.php")
    Call<ModelPaytm> getChecksum(@Field("MID") String MID,
                                 @Field("WEBSITE") String WEBSITE,
                                 @Field("ORDER_ID") String ORDER_ID,
                                 @Field("CALLBACK_URL") String CALLBACK_URL,
                                 @Field("TXN_AMOUNT") String TXN_AMOUNT,
                                 @Field("CUST_ID") String CUST_ID);


    /**
     * Posts four fields for a wallet credit, and the reply is parsed as ResponseAddToWallet.
     */
    @FormUrlEncoded
    @POST("user/add_to_wallet")
    Call<ResponseAddToWallet> addToWallet(
            @Field("user_id") String user_id,
            @Field("amount") String amount,
            @Field("code") String code,
            @Field("remark") String remark
    );

    /**
     * Sends ten form fields in one request. Retrofit leaves a null argument out of the body
     * entirely, so passing null and passing an empty string produce different requests.
     */
    @FormUrlEncoded
    @POST("user/request")
    Call<RequestResponseModel> requestApiCall(@Field("plan_id") String plan_id,
            @Field("user_id") String user_id,
            @Field("paid_amount") String paid_amount,
            @Field("payment_reference") String payment_reference,
            @Field("saccount_type") String saccount_type,
            @Field("saccount_id") String saccount_id,
            @Field("saccount_password") String saccount_password,
            @Field("backup_code") String backup_code,
            @Field("coupan_code") String coupan_code,
            @Field("paid_from_wallet") String paid_from_wallet

    );

    /**
     * Posts the sender id and sender name together with the amount and transaction id for a wallet
     * request.
     */
    @FormUrlEncoded
    @POST("user/wallet_request")
    Call<WalletRequestResponse> walletrequestApiCall(@Field("user_id") String user_id,
                                                     @Field("amount") String amount,
                                                     @Field("sender_id") String sender_id,
                                                     @Field("txn_id") String txn_id,
                                                     @Field("sender_name") String sender_name
    );
    /**
     * Posts only user_id and parses the list of that user's requests.
     */
    @FormUrlEncoded
    @POST("user//get_request_list")
    Call<RequestHistoryResponseModel> getRequestHistory(@Field("user_id") String user_id);

    /**
     * Fetches the wallet request entries for one user into TransactionHisModel.
     */
    @FormUrlEncoded
    @POST("user/get_wallet_request")
    Call<TransactionHisModel> getwalletrequestApiCall(@Field("user_id") String user_id);


    @FormUrlEncoded
    @POST("user/get_subscription_history")
    Call<SubscriptionHisResponseModel> getRequestSubscriptionHistory(@Field("user_id") String user_id);
    /**
     * Posts device_id first and user_id second. The parameter order sets the field order in the
     * body.
     */
    @FormUrlEncoded
    @POST("user/update_device_id ")
    Call<UpdateFirebaseToken> updateFirebaseToken(@Field("device_id") String deviceId,
                                                  @Field("user_id") String user_id
    );

    /**
     * Sends a player id and a category id, and the reply is parsed as DimondModel.
     */
    @FormUrlEncoded
    @POST("user/CheckPlanExist")
    Call<DimondModel> CheckPlanExist(@Field("player_id")String player_id,
                                                           @Field("category_id") String category_id
    );

    @Multipart
    @POST("user/upload")
    Call<ResponseBody> postImage(@Part MultipartBody.Part image,
                                 @Part("upload") RequestBody name);


    @FormUrlEncoded
    @POST("user/validate_id")
    Call<Valiate_idAPIResponse> validateUidApiCall(@Field("game_id") String game_id);

    /**
     * Fetches event_list as a GET. The POST below uses the same path but returns a different
     * model.
     */
    @GET("user/event_list ")
    Call<EventListResponse> eventListApiCall();


    /**
     * Posts an event name and an image value as text fields to the path the GET above reads.
     */
    @FormUrlEncoded
    @POST("user/event_list ")
    Call<EventsResponse> eventsApiCall(@Field("ename") String ename,
                                       @Field("image") String image);

    /**
     * Each value is a RequestBody part, so the caller picks each part's media type when building
     * it.
     */
    @Multipart
    @POST("user/update_user")
    Call<UpdateUserResponse> updateUserApiCall(@Part("name") RequestBody name,
                                               @Part("email") RequestBody email,
                                               @Part("mobile_no") RequestBody mobile_no,
                                               @Part("user_id") RequestBody user_id);

    @FormUrlEncoded
    @POST("user/forgetPassword")
    Call<ForgetPasswordResponse> forgetPasswordApiCall(@Field("user_id") String user_id);


    /**
     * Posts user_id to the shop_status path, unlike the parameterless GET shop_status, and parses
     * the reply as GetShopStatusResponse.
     */
    @FormUrlEncoded
    @POST("user/shop_status")
    Call<GetShopStatusResponse> getShopStatusApiCall(@Field("user_id") String user_id);

    /**
     * Sends the same four fields to the same path as generateTokenCall, but parses the reply as
     * ResponsePaytmInit.
     */
    @FormUrlEncoded
    @POST("user/paytm_init")
    Call<ResponsePaytmInit> isAddAmountInWalletApiCall(@Field("USER_ID") String USER_ID,
                                                        @Field("ORDER_ID") String ORDER_ID,
                                                        @Field("AMOUNT") Double AMOUNT,
                                                        @Field("ACTION") String ACTION
    );
    /**
     * Sends the coupon code together with the amount it applies to, both as strings.
     */
    @FormUrlEncoded
    @POST("user/validate_coupan ")
    Call<ValidateCoupon> validateCoupon(
            @Field("coupan_code") String coupan_code,
            @Field("amount") String amount
    );

}
