/*
 * Shows the signed-in user's profile, lets them edit their name or password, applies a promo code
 * that grants premium, and reloads purchases. onCreate reads saved values from
 * Shared_PrefrenceTCG, starts billing and ads, requests the profile with getProfile, and wires one
 * click listener per row. Every server call posts a JSON body holding the stored userid through
 * ApiInterface and handles the reply on a Retrofit callback. A status of "1" counts as success. A
 * successful profile update calls getProfile again, which refills the views and writes the
 * returned fields back to preferences. A valid promo code goes from checkPromoApi to
 * UpdatePremium, which marks the user premium in preferences.
 */
package com.obrezo.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.obrezo.Api.ApiClient;
import com.obrezo.Api.ApiInterface;
import com.obrezo.Pojo.CheckPromo;
import com.obrezo.Pojo.LogoutPojo;
import com.obrezo.Pojo.ProfilePojo;
import com.obrezo.R;
import com.obrezo.Utils.Shared_PrefrenceTCG;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses ButterKnife view fields that are valid only after ButterKnife.bind in onCreate, plus string
 * fields shared by the click listeners and the network callbacks.
 */
public class MyProfileActivity extends AppCompatActivity {
    @BindView(R.id.iv_change_pass)
    ImageView iv_change_pass;
    @BindView(R.id.rel_update)
    RelativeLayout rel_update;
    @BindView(R.id.iv_back_profile)
    AppCompatImageView iv_back_profile;
    @BindView(R.id.rl_change_password)
    RelativeLayout rl_change_password;
    @BindView(R.id.tv_firstname)
    TextView tv_firstname;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_lastname)
    TextView tv_lastname;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.restore)
    RelativeLayout restore;
    @BindView(R.id.add_promo_code)
    RelativeLayout add_promo_code;
    @BindView(R.id.adVieww)
    AdView adView;
    /**
     * Mutable state shared across listeners. firstname and lastname come from preferences in
     * onCreate and are overwritten from the on-screen text only when a profile update is sent.
     * Until then, the name edit dialogs prefill with the values read at creation, not with what
     * getProfile later put on screen.
     */
    String username, firstname, lastname, email, password, confirm_pasword, fbemail, userid, selection, promocode;
    Shared_PrefrenceTCG shared_prefrenceTCG;
    AwesomeValidation awesomeValidation;
    /**
     * Created and initialized in onCreate. The restore row uses it to reload owned purchases.
     */
    private BillingProcessor bp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        // Binding must come before any use of the @BindView fields; the ad load and listener setup
        // below would otherwise hit null views.
        ButterKnife.bind(this);
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        // Of the handler callbacks, only the error one does anything, and it only logs. Purchases
        // and restores cause no change on this screen.
        bp = new BillingProcessor(this, "YOUR_PLAY_LICENSE_KEY", new BillingProcessor.IBillingHandler() {
            @Override
            public void onBillingInitialized() {

            }

            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {

            }

            @Override
            public void onPurchaseHistoryRestored() {

            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                Log.e("ERROR, ", String.valueOf(error));
            }
        });
        bp.initialize();
        // Takes the preferences singleton for this context; every later read and write of saved
        // profile data goes through it.
        shared_prefrenceTCG = shared_prefrenceTCG.getInstance(this);
        // toString is called on each stored value, so every one of these getters must return a
        // non-null value, or onCreate throws before the screen is set up.
        userid = shared_prefrenceTCG.getUserid().toString();
        firstname = shared_prefrenceTCG.getFirstName().toString();
        lastname = shared_prefrenceTCG.getLastName().toString();
        password = shared_prefrenceTCG.getPassword().toString();
        fbemail = shared_prefrenceTCG.getEmail().toString();
        // Despite the getter's name, this value acts as the login-type flag that decides below
        // whether the password row is usable.
        selection = shared_prefrenceTCG.getFbemail().toString();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad request is built and loaded right away, without waiting for the MobileAds
        // initialization callback, which does nothing.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Only an exact "normal" value enables password change. Any other value, including an
        // empty string, leaves the row disabled and dimmed to half opacity.
        if (selection.equals("normal")){
            rl_change_password.setEnabled(true);
            rl_change_password.setAlpha(1);
        } else {
            rl_change_password.setAlpha(0.5f);
            rl_change_password.setEnabled(false);
        }
        // The profile request is asynchronous: the views show their layout defaults until the
        // callback fills them in.
        try {
            getProfile();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        iv_back_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back by starting MainActivity and finishing this activity, rather than by
                // popping the back stack.
                Intent i = new Intent(MyProfileActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
        tv_firstname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name dialog reuses the single-field input layout, prefilled from the
                // firstname field rather than from the on-screen text.
                AlertDialog.Builder alert = new AlertDialog.Builder(MyProfileActivity.this);
                LayoutInflater inflater = LayoutInflater.from(MyProfileActivity.this);
                View view = inflater.inflate(R.layout.text_inpu_password, null);
                TextView title = view.findViewById(R.id.tv_addcard);
                title.setText("Add FirstName");
                final EditText input = view.findViewById(R.id.input);
                alert.setView(view);
                input.setText(firstname);
                alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
                    // OK only changes the on-screen text. Nothing is sent or saved until the
                    // update row triggers changePassword().
                    tv_firstname.setText(input.getText().toString());
                    dialog.dismiss();
                });
                alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());
                alert.show();
            }
        });
        tv_lastname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dialog as for the first name, but for the last name. It prefills from
                // lastname and writes only to tv_lastname.
                AlertDialog.Builder alert = new AlertDialog.Builder(MyProfileActivity.this);
                LayoutInflater inflater = LayoutInflater.from(MyProfileActivity.this);
                View view = inflater.inflate(R.layout.text_inpu_password, null);
                TextView title = view.findViewById(R.id.tv_addcard);
                title.setText("Add LastName");
                final EditText input = view.findViewById(R.id.input);
                alert.setView(view);
                input.setText(lastname);
                alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
                    tv_lastname.setText(input.getText().toString());
                    dialog.dismiss();
                });
                alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());
                alert.show();
            }
        });
        // The update row sends the on-screen names together with the stored password through the
        // no-argument changePassword, so the password is resubmitted unchanged.
        rel_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    changePassword();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        rl_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password dialog has two fields: a new password and its confirmation.
                AlertDialog.Builder alert = new AlertDialog.Builder(MyProfileActivity.this);
                LayoutInflater inflater = LayoutInflater.from(MyProfileActivity.this);
                View view = inflater.inflate(R.layout.change_password, null);
                TextView title = view.findViewById(R.id.tv_addcard);
                TextInputLayout input_newpass = view.findViewById(R.id.input_newpass);
                TextInputEditText et_newpass = view.findViewById(R.id.et_newpass);
                TextInputLayout input_newpass_confirm = view.findViewById(R.id.input_newpass_confirm);
                TextInputEditText et_newpass_confirm = view.findViewById(R.id.et_newpass_confirm);
                // With null click handlers here, the listeners attached after show take over the
                // buttons, so a failed check keeps the dialog open instead of the default
                // auto-dismiss.
                alert.setPositiveButton(android.R.string.ok, null); //Set to null. We override the onclick
                alert.setNegativeButton(android.R.string.cancel, null);
                alert.setView(view);
                final AlertDialog dialog = alert.create();
                // AlertDialog creates its buttons only when shown, so getButton below would return
                // null if this call came later.
                dialog.show();
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in order and stop at the first failure: empty new password,
                        // then empty confirmation, then mismatch. Emptiness is tested after
                        // trimming, so "   " counts as empty.
                        if (et_newpass.getText().toString().trim().isEmpty()) {
                            et_newpass.setError("Enter valid password");
                            input_newpass.setErrorEnabled(true);
                            input_newpass.requestFocus();
                        } else if (et_newpass_confirm.getText().toString().trim().isEmpty()) {
                            et_newpass_confirm.setError("Enter Confirm password");
                            input_newpass_confirm.setErrorEnabled(true);
                            input_newpass_confirm.requestFocus();
                        } else if (!et_newpass.getText().toString().equals(et_newpass_confirm.getText().toString())) {
                            et_newpass_confirm.setError("Password does not Match");
                            input_newpass_confirm.setErrorEnabled(true);
                            input_newpass_confirm.requestFocus();
                        } else {
                            // Only after all three checks pass is the dialog dismissed and the
                            // confirmed value sent as the new password with the current on-screen
                            // names.
                            confirm_pasword = et_newpass_confirm.getText().toString();
                            dialog.dismiss();
                            try {
                                changePassword(confirm_pasword);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                Button negative_button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negative_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears as soon as the row is tapped, and the billing processor then
                // reloads owned purchases from Google Play.
                Toast.makeText(MyProfileActivity.this, "Restore successful", Toast.LENGTH_SHORT).show();
                bp.loadOwnedPurchasesFromGoogle();
            }
        });
        add_promo_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(MyProfileActivity.this);
                LayoutInflater inflater = LayoutInflater.from(MyProfileActivity.this);
                View view = inflater.inflate(R.layout.text_inpu_password, null);
                TextView title = view.findViewById(R.id.tv_addcard);
                title.setText("Add Promo Code");
                final EditText input = view.findViewById(R.id.input);
                input.setHint("Add Promo Code");
                // The length filter caps input at six characters, so longer typed or pasted text
                // is cut to its first six before it is sent.
                input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
                alert.setView(view);
                // The dialog closes before the request starts. The outcome is reported later by a
                // toast or an error dialog from checkPromoApi.
                alert.setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
                    dialog.dismiss();
                    promocode = input.getText().toString();
                    try {
                        checkPromoApi(promocode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
                alert.setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.cancel());
                alert.show();
            }
        });
    }

    /**
     * Validates a promo code with the server. On success it stores the code the server returned
     * and calls UpdatePremium; on status "0" it shows the server's message in an error dialog.
     */
    final void checkPromoApi(String code) throws JSONException {
        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        JSONObject postdata = new JSONObject();
        try {
            // JSONObject.put throws only for invalid keys or non-finite numbers, neither of which
            // occurs with these string values, so the catch is a formality.
            postdata.put("userId", userid);
            postdata.put("promoCode", code);
            Log.e("myselection", String.valueOf(postdata));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON text of postdata, sent with a UTF-8 JSON media type. Every request
        // method in this class builds its body this way.
        RequestBody body = RequestBody.create(MEDIA_TYPE, String.valueOf(postdata));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<CheckPromo> call = apiInterface.checkPromoCode(body);
        // enqueue runs the request off the main thread, and Retrofit delivers these callbacks on
        // the Android main thread, so touching views and showing dialogs inside them is allowed.
        call.enqueue(new Callback<CheckPromo>() {
            @Override
            public void onResponse(Call<CheckPromo> call, Response<CheckPromo> response) {
                Log.e("Check Promo Response", call.request().toString());
                // A null body or any null field along the chained getters raises an exception that
                // this catch swallows, so the user then sees no message at all.
                try {
                    if (response.isSuccessful()) {
                        Log.e("CheckPromoResponse", new Gson().toJson(response));
                        Log.e("CheckPromoResponse", new Gson().toJson(response.body().getMessage()));
                        // Status is compared as text. "1" is success, "0" is a rejection, and any
                        // other value leaves the screen unchanged.
                        if (response.body().getStatus().toString().equals("1")) {
                            // The stored code is the one nested in the response's data, while
                            // UpdatePremium below is passed the code the user typed.
                            shared_prefrenceTCG.setPromocode(response.body().getData().getData().getPromoCode());
                            Toast.makeText(MyProfileActivity.this, " Successfully.", Toast.LENGTH_SHORT).show();
                            try {
                                // The premium update is made only after the code is accepted, so a
                                // rejected code never reaches the premium endpoint.
                                UpdatePremium(code);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (response.body().getStatus().toString().equals("0")) {
                            final SweetAlertDialog sd = new SweetAlertDialog(MyProfileActivity.this, SweetAlertDialog.ERROR_TYPE);
                            sd.setTitleText(response.body().getMessage().toString());
                            sd.show();
                            // The confirm button is looked up after show, because the dialog's
                            // views exist only once it is displayed. It is then recolored to the
                            // app's primary color.
                            Button b = sd.findViewById(R.id.confirm_button);
                            b.setBackgroundColor(ContextCompat.getColor(MyProfileActivity.this, R.color.colorPrimary));
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<CheckPromo> call, Throwable t) {
                // Network or parsing failures are only logged. The user gets no feedback.
                Log.e("errror", String.valueOf(t));
            }
        });
    }

    /**
     * Sets the user to premium on the server, with the accepted promo code. On status "1" it
     * records premium locally as "1"; on "0" it shows a fixed error message.
     */
    private void UpdatePremium(String code) throws JSONException {
        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("userId", userid);
            // IsPremium is sent as the number 1, while the promo code and user id are strings.
            postdata.put("IsPremium", 1);
            postdata.put("promoCode", code);
            Log.e("myselection", String.valueOf(postdata));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MEDIA_TYPE, String.valueOf(postdata));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<LogoutPojo> call = apiInterface.updatepremium(body);
        call.enqueue(new Callback<LogoutPojo>() {
            @Override
            public void onResponse(Call<LogoutPojo> call, Response<LogoutPojo> response) {
                Log.e("Premium Response", call.request().toString());
                try {
                    if (response.isSuccessful()) {
                        Log.e("PremiumResponse", new Gson().toJson(response));
                        Log.e("PremiumResponse", new Gson().toJson(response.body().getMessage()));
                        if (response.body().getStatus().toString().equals("1")) {
                            Toast.makeText(MyProfileActivity.this, "Successfully Purchased.", Toast.LENGTH_SHORT).show();
                            // The local premium flag changes only after the server confirms. A
                            // failed or rejected request leaves the stored value as it was.
                            shared_prefrenceTCG.setIsprem("1");
                        } else if (response.body().getStatus().toString().equals("0")) {
                            final SweetAlertDialog sd = new SweetAlertDialog(MyProfileActivity.this, SweetAlertDialog.ERROR_TYPE);
                            sd.setTitleText("Something Went wrong");
                            sd.show();
                            Button b = sd.findViewById(R.id.confirm_button);
                            b.setBackgroundColor(ContextCompat.getColor(MyProfileActivity.this, R.color.colorPrimary));
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<LogoutPojo> call, Throwable t) {
                Log.e("errror", String.valueOf(t));
            }
        });
    }

    /**
     * Sends a profile update built from the on-screen first and last name plus the password
     * already stored in preferences. On status "1" it reloads the profile. username and email are
     * read from the views but not put in the request.
     */
    private void changePassword() throws JSONException {
        firstname = tv_firstname.getText().toString();
        lastname = tv_lastname.getText().toString();
        username = tv_username.getText().toString();
        email = tv_email.getText().toString();
        // The stored password is read from preferences, which getProfile last set from the server,
        // so this update keeps the current password.
        confirm_pasword = shared_prefrenceTCG.getPassword().toString();
        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("userId", userid);
            postdata.put("firstName", firstname);
            postdata.put("lastName", lastname);
            postdata.put("password", confirm_pasword);
            // the request holds the password, so only the user id is logged
            Log.e("myselection", String.valueOf(userid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MEDIA_TYPE, String.valueOf(postdata));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Both changePassword variants call the same updateProfile endpoint. They differ only in
        // where the password value comes from.
        Call<LogoutPojo> call = apiInterface.updateProfile(body);
        call.enqueue(new Callback<LogoutPojo>() {
            @Override
            public void onResponse(Call<LogoutPojo> call, Response<LogoutPojo> response) {
                Log.e("Update Response", call.request().toString());
                try {
                    if (response.isSuccessful()) {
                        Log.e("UpdateResponse", new Gson().toJson(response));
                        Log.e("UpdateResponse", new Gson().toJson(response.body().getMessage()));
                        if (response.body().getStatus().toString().equals("1")) {
                            Toast.makeText(MyProfileActivity.this, "Updated Successfully", Toast.LENGTH_SHORT).show();
                            try {
                                // Reloading after success refreshes both the views and the saved
                                // preferences from what the server now holds.
                                getProfile();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<LogoutPojo> call, Throwable t) {
                Log.e("errror", String.valueOf(t));
            }
        });
    }

    /**
     * Same update as the no-argument version, but it sends the password given by the caller, which
     * the change-password dialog passes in after its checks.
     */
    private void changePassword(String confirmpasword) throws JSONException {
        firstname = tv_firstname.getText().toString();
        lastname = tv_lastname.getText().toString();
        username = tv_username.getText().toString();
        email = tv_email.getText().toString();
        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("userId", userid);
            postdata.put("firstName", firstname);
            postdata.put("lastName", lastname);
            // The value sent here becomes the stored password only after the follow-up getProfile
            // call writes the server's copy to preferences.
            postdata.put("password", confirmpasword);
            // the request holds the password, so only the user id is logged
            Log.e("myselection", String.valueOf(userid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MEDIA_TYPE, String.valueOf(postdata));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<LogoutPojo> call = apiInterface.updateProfile(body);
        call.enqueue(new Callback<LogoutPojo>() {
            @Override
            public void onResponse(Call<LogoutPojo> call, Response<LogoutPojo> response) {
                Log.e("Update Response", call.request().toString());
                try {
                    if (response.isSuccessful()) {
                        Log.e("UpdateResponse", new Gson().toJson(response));
                        Log.e("UpdateResponse", new Gson().toJson(response.body().getMessage()));
                        if (response.body().getStatus().toString().equals("1")) {
                            Toast.makeText(MyProfileActivity.this, "Updated Successfully", Toast.LENGTH_SHORT).show();
                            try {
                                getProfile();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<LogoutPojo> call, Throwable t) {
                Log.e("errror", String.valueOf(t));
            }
        });
    }

    /**
     * Fetches the user's profile. On status "1" it fills the name, username and email views, then
     * saves first name, last name, username, email and password to preferences.
     */
    private void getProfile() throws JSONException {
        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("userId", userid);
            Log.e("myselection", String.valueOf(postdata));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MEDIA_TYPE, String.valueOf(postdata));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ProfilePojo> call = apiInterface.getprofile(body);
        call.enqueue(new Callback<ProfilePojo>() {
            @Override
            public void onResponse(Call<ProfilePojo> call, Response<ProfilePojo> response) {
                Log.e("Profile Response", call.request().toString());
                try {
                    // The views and preferences are updated one after another, so an exception
                    // partway through leaves the earlier updates applied.
                    if (response.isSuccessful()) {
                        // the profile body carries the password, so only the response status line is logged
                        Log.e("ProfileResponse", response.toString());
                        Log.e("ProfileResponse", new Gson().toJson(response.body().getMessage()));
                        if (response.body().getStatus().toString().equals("1")) {
                            tv_firstname.setText(response.body().getData().getUser().getFirstName().toString());
                            tv_lastname.setText(response.body().getData().getUser().getLastName().toString());
                            tv_username.setText(response.body().getData().getUser().getUserName().toString());
                            if (response.body().getData().getUser().getEmail().toString().equals("")) {
                                tv_email.setText(fbemail);
                            } else {
                                tv_email.setText(response.body().getData().getUser().getEmail().toString());
                            }
                            // The firstname and lastname fields are not updated here, so the edit
                            // dialogs keep prefilling with older values until an update copies the
                            // view text into them.
                            shared_prefrenceTCG.setFirstName(response.body().getData().getUser().getFirstName().toString());
                            shared_prefrenceTCG.setLastName(response.body().getData().getUser().getLastName().toString());
                            shared_prefrenceTCG.setUsername(response.body().getData().getUser().getUserName().toString());
                            shared_prefrenceTCG.setEmail(response.body().getData().getUser().getEmail().toString());
                            // Storing the server's password keeps the value the update row resends
                            // in sync with the account.
                            shared_prefrenceTCG.setPassword(response.body().getData().getUser().getPassword().toString());
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<ProfilePojo> call, Throwable t) {
                // Failures only log here; the views keep whatever they held before.
                Log.e("errror", String.valueOf(t));
            }
        });
    }
}
