/*
 * Collects sign-up details in a form, checks them in a fixed order, and posts them as JSON to the
 * signup endpoint through one of three request builders chosen by the "move" argument. The
 * arguments also set the mode: when isSocial is true, the email and names are prefilled, the email
 * field is locked and both password fields are hidden, which lets the password checks pass. Each
 * builder copies the form into the shared string fields and enqueues the call. On a status of "1"
 * it saves the returned user into Shared_PrefrenceTCG and pops this fragment off the back stack;
 * on "0" it shows the server message in an error dialog.
 */
package com.obrezo.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrezo.Activities.Privacy;
import com.obrezo.Api.ApiClient;
import com.obrezo.Api.ApiInterface;
import com.obrezo.Pojo.SignupPOJO;
import com.obrezo.R;
import com.obrezo.Utils.Shared_PrefrenceTCG;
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

public class SignupFragment  extends Fragment {
    /**
     * Bound fields are package-private so that SignupFragment_ViewBinding, in the same package,
     * can assign and clear them.
     */
    @BindView(R.id.tv_signup)
    AppCompatTextView tv_signup;
    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;
    @BindView(R.id.input_firstname)
    TextInputLayout input_firstname;
    @BindView(R.id.input_lastname)
    TextInputLayout input_lastname;
    @BindView(R.id.input_email)
    TextInputLayout input_email;
    @BindView(R.id.input_pass)
    TextInputLayout input_pass;
    @BindView(R.id.input_userame)
    TextInputLayout input_userame;
    @BindView(R.id.input_confirm_pass)
    TextInputLayout input_confirm_pass;
    /**
     * Obtained in onCreateView and written to only from the success branches of the sign-up
     * callbacks.
     */
    Shared_PrefrenceTCG shared_prefrenceTCG;
    /**
     * move holds the mode from the arguments and picks the sign-up method. The other fields are
     * overwritten from the form each time a sign-up method runs.
     */
    String email, password, firstname, lastname, username, move;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]+";
    @BindView(R.id.et_email)
    TextInputEditText et_email;
    @BindView(R.id.et_pass)
    TextInputEditText et_pass;
    @BindView(R.id.et__confirmpass)
    TextInputEditText et__confirmpass;
    @BindView(R.id.et_firstname)
    TextInputEditText et_firstname;
    @BindView(R.id.et_lastname)
    TextInputEditText et_lastname;
    @BindView(R.id.et_username)
    TextInputEditText et_username;
    /**
     * getBoolean gives false when the "isSocial" key is absent, so a standard sign-up needs no
     * flag.
     */
    Boolean isSocial;
    /**
     * Set only in social mode and sent as fbId by SignUpfb.
     */
    String fbid;
    @BindView(R.id.tv_hyperlink)
    TextView tv_hyperlink;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        // Bindings must be in place before any of the view fields below are used.
        ButterKnife.bind(this, view);
        // The link movement method lets links inside the text respond to taps.
        tv_hyperlink.setMovementMethod(LinkMovementMethod.getInstance());
        tv_hyperlink.setLinkTextColor(Color.BLUE);
        // An arguments bundle is required here, because this read is not guarded by the
        // NullPointerException catch below.
        move=getArguments().getString("move");
        try {
            isSocial=getArguments().getBoolean("isSocial");
            // Social sign-up: prefill from the provider and hide the password fields
            if (isSocial) {
                try {
                fbid = getArguments().getString("id");
                    // If the id is missing, fbid.toString() throws, and the inner catch skips only
                    // this log, so the prefill below still runs.
                    Log.e("ID...........",fbid.toString());
                } catch (NullPointerException e) {
                }
                et_email.setText(getArguments().getString("email"));
                et_firstname.setText(getArguments().getString("first_name"));
                et_lastname.setText(getArguments().getString("last_name"));
                et_email.setEnabled(false);
                // Hiding input_pass also turns off both empty-password checks in the submit
                // listener, because each one tests input_pass visibility.
                input_pass.setVisibility(View.GONE);
                input_confirm_pass.setVisibility(View.GONE);
            }


        } catch (NullPointerException e) {
        }

        shared_prefrenceTCG = Shared_PrefrenceTCG.getInstance(getContext());
        // Returns to the previous screen by popping the back stack at once.
        iv_back.setOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStackImmediate());
        // The checks run in order and stop at the first failure, which gets an error message and
        // focus. For example, a blank first name together with a bad email reports only the first
        // name.
        tv_signup.setOnClickListener(v -> {
            if (et_firstname.getText().toString().trim().isEmpty()) {
                et_firstname.setError("First Name can't be empty");
                input_firstname.setErrorEnabled(true);
                input_firstname.requestFocus();
            } else if (et_lastname.getText().toString().trim().isEmpty()) {
                et_lastname.setError("Last Name can't be empty");
                input_lastname.setErrorEnabled(true);
                input_lastname.requestFocus();
            } else if (et_username.getText().toString().trim().isEmpty()) {
                et_username.setError("UserName can't be empty");
                input_userame.setErrorEnabled(true);
                input_userame.requestFocus();
            } else if (et_email.getText().toString().trim().isEmpty()) {
                et_email.setError("Enter valid email");
                input_email.setErrorEnabled(true);
                input_email.requestFocus();
            } else if (!et_email.getText().toString().trim().matches(emailPattern)) {
                et_email.setError("Enter Valid email address");
                input_email.setErrorEnabled(true);
                input_email.requestFocus();
            } else if (et_pass.getText().toString().trim().isEmpty() && input_pass.getVisibility() == View.VISIBLE) {
                et_pass.setError("Enter valid password");
                input_pass.setErrorEnabled(true);
                input_pass.requestFocus();
            } else if (et__confirmpass.getText().toString().trim().isEmpty() && input_pass.getVisibility() == View.VISIBLE) {
                et__confirmpass.setError("Enter Confirm password");
                input_confirm_pass.setErrorEnabled(true);
                input_confirm_pass.requestFocus();
            } else if (!et_pass.getText().toString().equals(et__confirmpass.getText().toString())) {
                et__confirmpass.setError("Password does not Match");
                input_confirm_pass.setErrorEnabled(true);
                input_confirm_pass.requestFocus();
            } else {
                // A move value other than "google", "facebook" or "standard" sends nothing.
                if(move.equals("google")) {
                    try {
                        SignUpgg("google");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                else if(move.equals("facebook")){
                    try {
                        SignUpfb(fbid,"facebook");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                else if(move.equals("standard")) {
                    try {
                        SignUp("standard");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        tv_hyperlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri webpage = Uri.parse("https://app.example/privacy");

                // Opens the Privacy activity and passes it the policy address in the
                // privacy_policy extra.
                Intent myIntent = new Intent(getContext(), Privacy.class);
                myIntent.putExtra("privacy_policy",webpage.toString());
                startActivity(myIntent);


            }
        });


        return view;
    }


    /**
     * Facebook sign-up. Sends the provider id as fbId along with the form fields and an empty
     * password. The declared JSONException is caught inside, so the caller's catch does not fire
     * for put errors.
     */
    private void SignUpfb(String fbid,String type) throws JSONException {
        email = et_email.getText().toString();
        firstname = et_firstname.getText().toString();
        lastname = et_lastname.getText().toString();
        username = et_username.getText().toString();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("fbId", fbid);
            jobj.put("userName", username);
            jobj.put("firstName", firstname);
            jobj.put("lastName", lastname);
            jobj.put("email", email);
            jobj.put("password", "");
            jobj.put("type", type);
            Log.e("myselection", String.valueOf(jobj));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf on the JSONObject gives its JSON text, which is sent as a UTF-8 JSON
        // body.
        RequestBody body = RequestBody.create(JSON, String.valueOf(jobj));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<SignupPOJO> call = apiService.signup(body);
        // enqueue returns at once, and one of the two callbacks runs when the call completes.
        call.enqueue(new Callback<SignupPOJO>() {
            @Override
            public void onResponse(Call<SignupPOJO> call, Response<SignupPOJO> response) {
                Log.e("Signup Response", call.request().toString());

                try {
                    // Only successful HTTP responses are read; any other response leaves the
                    // screen unchanged. The status in the body then chooses between the success
                    // branch and the error branch.
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        Log.e("SignupResponse", gson.toJson(response));
                        // Status "1" means the user was created. The returned user, including
                        // fbId, is persisted before leaving the screen.
                        if (response.body().getStatus().toString().equals("1")) {
                            shared_prefrenceTCG.setEmail(response.body().getData().getUser().getEmail().toString());
                            shared_prefrenceTCG.setUsername(response.body().getData().getUser().getUserName().toString());
                            shared_prefrenceTCG.setUserid(response.body().getData().getUser().getId().toString());
                            shared_prefrenceTCG.setPassword(response.body().getData().getUser().getPassword().toString());
                            shared_prefrenceTCG.setFirstName(response.body().getData().getUser().getFirstName().toString());
                            shared_prefrenceTCG.setLastName(response.body().getData().getUser().getLastName().toString());
                            shared_prefrenceTCG.setFbid(response.body().getData().getUser().getFbId().toString());

                            Toast.makeText(getContext(), "Signed up successfully, Please login", Toast.LENGTH_SHORT).show();
                            // Popping returns to the previous screen, and the toast asks the user
                            // to log in there.
                            getActivity().getSupportFragmentManager().popBackStackImmediate();

                        } else if (response.body().getStatus().toString().equals("0")) {

                            // Status "0" shows the server's message as the dialog title; other
                            // status values show nothing.
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(response.body().getMessage().toString());
                            sweetAlertDialog.show();
                            // Recolours the dialog's confirm button to the app's primary colour.
                            Button btn = sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                        }
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(Call<SignupPOJO> call, Throwable t) {
                // Network or conversion failures are only logged, so the user sees no message.
                Log.e("errror", String.valueOf(t));

            }
        });

    }

    /**
     * Google sign-up. Sends email, userName, names and type, with no password or fbId key. The
     * password is copied from the form into the field but is not added to the body.
     */
    private void SignUpgg(String type) throws JSONException {
        email = et_email.getText().toString();
        firstname = et_firstname.getText().toString();
        lastname = et_lastname.getText().toString();
        username = et_username.getText().toString();
        password = et_pass.getText().toString();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("email", email);
            jobj.put("userName", username);
            jobj.put("firstName", firstname);
            jobj.put("lastName", lastname);
            jobj.put("type", type);
            Log.e("myselection", String.valueOf(jobj));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, String.valueOf(jobj));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<SignupPOJO> call = apiService.signup(body);
        call.enqueue(new Callback<SignupPOJO>() {
            @Override
            public void onResponse(Call<SignupPOJO> call, Response<SignupPOJO> response) {
                Log.e("Signup Response", call.request().toString());

                try {
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        Log.e("SignupResponse", gson.toJson(response));
                        if (response.body().getStatus().toString().equals("1")) {
                            shared_prefrenceTCG.setEmail(response.body().getData().getUser().getEmail().toString());
                            shared_prefrenceTCG.setUsername(response.body().getData().getUser().getUserName().toString());
                            shared_prefrenceTCG.setUserid(response.body().getData().getUser().getId().toString());
                            shared_prefrenceTCG.setPassword(response.body().getData().getUser().getPassword().toString());
                            shared_prefrenceTCG.setFirstName(response.body().getData().getUser().getFirstName().toString());
                            shared_prefrenceTCG.setLastName(response.body().getData().getUser().getLastName().toString());
                            // fbId is stored as returned, without the toString call applied to the
                            // other fields.
                            shared_prefrenceTCG.setFbid(response.body().getData().getUser().getFbId());

                            Toast.makeText(getContext(), "Signed up successfully, Please login", Toast.LENGTH_SHORT).show();
                            getActivity().getSupportFragmentManager().popBackStackImmediate();

                        } else if (response.body().getStatus().toString().equals("0")) {

                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(response.body().getMessage().toString());
                            sweetAlertDialog.show();
                            Button btn = sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                        }
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(Call<SignupPOJO> call, Throwable t) {
                Log.e("errror", String.valueOf(t));

            }
        });

    }


    /**
     * Standard sign-up, the only mode that sends the typed password.
     */
    private void SignUp(String type)  throws JSONException{
        email = et_email.getText().toString();
        firstname = et_firstname.getText().toString();
        lastname = et_lastname.getText().toString();
        username = et_username.getText().toString();
        password = et_pass.getText().toString();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("email", email);
            jobj.put("userName", username);
            jobj.put("firstName", firstname);
            jobj.put("lastName", lastname);
            jobj.put("password", password);
            jobj.put("type", type);
            // A copy with the password removed is logged, while the request body built from jobj
            // still carries the password.
            JSONObject logged = new JSONObject(jobj.toString());
            logged.remove("password");
            Log.e("myselection",String.valueOf(logged));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, String.valueOf(jobj));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<SignupPOJO> call = apiService.signup(body);
        call.enqueue(new Callback<SignupPOJO>() {
            @Override
            public void onResponse(Call<SignupPOJO> call, Response<SignupPOJO> response) {
                Log.e("Signup Response", call.request().toString());

                try {

                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        // Only the server message is logged here, not the whole response as in the
                        // social flows.
                        Log.e("SignupResponse", gson.toJson(response.body().getMessage()));
                        if (response.body().getStatus().toString().equals("1")) {

                            // Unlike the Facebook flow, no fbId is stored here.
                            shared_prefrenceTCG.setEmail(response.body().getData().getUser().getEmail().toString());
                            shared_prefrenceTCG.setUsername(response.body().getData().getUser().getUserName().toString());
                            shared_prefrenceTCG.setUserid(response.body().getData().getUser().getId().toString());
                            shared_prefrenceTCG.setPassword(response.body().getData().getUser().getPassword().toString());
                            shared_prefrenceTCG.setFirstName(response.body().getData().getUser().getFirstName().toString());
                            shared_prefrenceTCG.setLastName(response.body().getData().getUser().getLastName().toString());

                            Toast.makeText(getContext(), "Signed up successfully, Please login", Toast.LENGTH_SHORT).show();
                            getActivity().getSupportFragmentManager().popBackStackImmediate();

                        } else if (response.body().getStatus().toString().equals("0")) {

                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(response.body().getMessage().toString());
                            sweetAlertDialog.show();
                            Button btn = sweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                        }
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(Call<SignupPOJO> call, Throwable t) {
                Log.e("errror", String.valueOf(t));
                // Unlike the social flows, a failure here also tells the user with a toast.
                Toast.makeText(getContext(), "Sign up failed", Toast.LENGTH_SHORT).show();

            }
        });

    }

    private void backtologin() {
    }

}
