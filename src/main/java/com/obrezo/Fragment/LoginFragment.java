/*
 * Runs the login screen: email and password, Facebook, Google and guest entry, plus links to
 * sign-up and the privacy page. onCreateView binds the views and wires each control. The login
 * button calls Login. The Facebook button runs a Graph request whose result feeds Loginfb. The
 * Google button starts an activity whose result arrives in onActivityResult and feeds Logingg. All
 * three post JSON to the same login endpoint: status "1" writes the returned user into
 * Shared_PrefrenceTCG and starts MainActivity as a fresh task, while status "0" shows an error for
 * standard login or opens a prefilled SignupFragment for the social ones.
 */
package com.obrezo.Fragment;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrezo.Activities.MainActivity;
import com.obrezo.Activities.Privacy;
import com.obrezo.Api.ApiClient;
import com.obrezo.Api.ApiInterface;
import com.obrezo.Pojo.LoginPOJO;
import com.obrezo.R;
import com.obrezo.Utils.Shared_PrefrenceTCG;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment {

    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    /**
     * Filled from the input fields just before Login runs, because Login reads these fields
     * instead of taking parameters.
     */
    String password, emaill;
    Shared_PrefrenceTCG shared_prefrenceTCG;

    /**
     * Copies of the user fields read from a successful login response before they are written to
     * Shared_PrefrenceTCG; EMAIL and USERNAME hold the values stored when the view was created.
     */
    String shared_email, shared_pass, sharedusername, shared_firstname, shared_lastname, shared_fbid, shareduserid, EMAIL, USERNAME;
    /**
     * Premium flag from the response; it is converted with toString when stored, so a null value
     * throws inside the handler's try block after the earlier setters have already run.
     */
    Integer isprem;
    /**
     * Created only when the Facebook button is tapped, which is why onActivityResult checks it for
     * null before forwarding results.
     */
    CallbackManager callbackManager;
    /**
     * Profile data from Facebook or Google, kept on the fragment so the asynchronous response
     * handlers can still pass the names on to SignupFragment.
     */
    String first_name, last_name, email, fb_id;
    /**
     * Built in onCreateView; supplies the Google sign-in intent whose result comes back with
     * request code 100.
     */
    GoogleSignInClient mGoogleSignInClient;

    /**
     * These view fields are filled by ButterKnife through LoginFragment_ViewBinding when
     * onCreateView binds, and are null before binding and after unbind.
     */
    @BindView(R.id.tv_login)
    AppCompatTextView tv_login;
    @BindView(R.id.loginGuest)
    AppCompatTextView loginGuest;
    @BindView(R.id.input_email)
    TextInputLayout input_email;
    @BindView(R.id.input_pass)
    TextInputLayout input_pass;
    @BindView(R.id.et_email)
    TextInputEditText et_email;
    @BindView(R.id.et_pass)
    TextInputEditText et_pass;
    @BindView(R.id.SignupLayout)
    LinearLayout SignupLayout;
    @BindView(R.id.tv_hyperlink)
    TextView tv_hyperlink;
    @BindView(R.id.fbSignin)
    ImageView fbSignin;
    @BindView(R.id.googlesignin)
    ImageView googlesignin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login, container, false);
        // Must run before any bound view is used below, since it assigns the @BindView fields from
        // the inflated layout.
        ButterKnife.bind(this, v);

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // Because requestEmail was set, the returned account carries the email address that
        // Logingg sends to the backend.
        mGoogleSignInClient = GoogleSignIn.getClient(getContext(), gso);

        // LinkMovementMethod makes links inside the text clickable; the click listener further
        // down also opens the privacy screen.
        tv_hyperlink.setMovementMethod(LinkMovementMethod.getInstance());
        tv_hyperlink.setLinkTextColor(Color.BLUE);

        fbSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh CallbackManager is made on each tap and replaces the previous one, and
                // onActivityResult forwards results to whichever is current.
                callbackManager = CallbackManager.Factory.create();
                // WEB_ONLY selects the web login dialog; the email and public_profile permissions
                // are what let the Graph request below return the email field.
                LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY).logInWithReadPermissions(getActivity(), Arrays.asList("email", "public_profile"));
                // The login result is delivered later through onActivityResult, so registering the
                // callback right after starting login is still in time.
                LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Asks Graph for the logged-in user's profile; the fields returned are
                        // chosen by the parameters set below, before executeAsync sends it.
                        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, final GraphResponse response) {
                                Log.e("response", "onCompleted: " + response.toString());
                                // A null JSON body skips the backend login entirely and shows the
                                // user nothing.
                                JSONObject json = response.getJSONObject();
                                if (json != null) {
                                    try {
                                        // getString throws if any of these fields is absent, for
                                        // example when no email is returned; the outer catch then
                                        // ends the flow with only a stack trace.
                                        first_name = json.getString("first_name");
                                        last_name = json.getString("last_name");
                                        email = json.getString("email");
                                        fb_id = json.getString("id");
                                        try {
                                            // Loginfb declares JSONException, so the call needs
                                            // this catch even though Loginfb handles its own JSON
                                            // errors.
                                            Loginfb(fb_id, email);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        Bundle parameters = new Bundle();
                        // Of these fields, the callback above reads only id, first_name, last_name
                        // and email.
                        parameters.putString("fields", "id,first_name,last_name,link,email,picture");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Log.e("fblogin", "onCancel: ");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.e("fblogin", "onError: " + error.getMessage());
                    }
                });
            }
        });


        googlesignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                // Request code 100 is the value onActivityResult matches to recognise the Google
                // result, so both places must change together.
                startActivityForResult(signInIntent, 100);
            }
        });

        // Shared store that the three login response handlers later write the user into.
        shared_prefrenceTCG = Shared_PrefrenceTCG.getInstance(getContext());
        EMAIL = shared_prefrenceTCG.getEmail().toString();
        USERNAME = shared_prefrenceTCG.getUsername().toString();
        getContext().getSharedPreferences("tcg", Context.MODE_PRIVATE).edit();

        loginGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity receives guest=true; NEW_TASK together with CLEAR_TASK clear the
                // existing task, so Back cannot return to this screen.
                Intent intent = new Intent(getContext(), MainActivity.class).putExtra("guest", true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });


        //Login button listner
        tv_login.setOnClickListener(v1 -> {
            // Checks stop at the first failure: the email must be non-empty, and the password must
            // hold something besides whitespace; the error is shown on the field and focus moves
            // to its layout.
            if (et_email.getText().toString().isEmpty()) {
                et_email.setError("Enter email address");
                input_email.setErrorEnabled(true);
                input_email.requestFocus();
            } else if (et_pass.getText().toString().trim().isEmpty()) {
                et_pass.setError("Enter valid password");
                input_pass.setErrorEnabled(true);
                input_pass.requestFocus();
            } else {
                // The password is stored untrimmed, so "  ab " passes the check and is sent with
                // its spaces.
                emaill = et_email.getText().toString();
                password = et_pass.getText().toString();
                try {
                    Login();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }


        });
        SignupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain sign-up passes "standard" for both id and move; the social paths pass the
                // provider id and "facebook" or "google" as move.
                SignupFragment signupFragment = new SignupFragment();
                Bundle args = new Bundle();
                args.putString("id", "standard");
                args.putString("move", "standard");
                signupFragment.setArguments(args);
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // replace combined with addToBackStack lets Back pop the sign-up screen and
                // restore this fragment.
                ft.replace(R.id.loginsignupContainer, signupFragment, "signupfragment");
                ft.addToBackStack("loginfragment");
                ft.commit();

            }
        });

        tv_hyperlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is handed to the Privacy activity as an extra rather than opened in a
                // browser.
                String url = "https://app.example/privacy";
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(getContext(), Privacy.class);
                intent.putExtra("privacy_policy", uri.toString());
                startActivity(intent);
            }
        });
        return v;
    }

    /**
     * Asks the backend whether this Facebook account is known. The body puts fbid under the
     * "email" key with type "facebook". Status "1" stores the user and opens MainActivity; status
     * "0" opens social sign-up with the Graph names, fbemail and fbid.
     */
    private void Loginfb(String fbid, String fbemail) throws JSONException {
        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("email", fbid);
            postdata.put("type", "facebook");
            Log.e("myselection", String.valueOf(postdata));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text becomes the raw request body, with UTF-8 named in the media type.
        RequestBody body = RequestBody.create(MEDIA_TYPE, String.valueOf(postdata));
        // enqueue runs the call in the background; Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so they may touch views and start activities.
        Call<LoginPOJO> call = ApiClient.getClient().create(ApiInterface.class).login(body);
        call.enqueue(new Callback<LoginPOJO>() {
            @Override
            public void onResponse(Call<LoginPOJO> call, Response<LoginPOJO> response) {
                Log.e("Login Response", call.request().toString());
                try {
                    // Non-2xx responses fall through with nothing shown. A null anywhere in the
                    // getter chains below throws and is swallowed by the catch; all string fields
                    // are read before any setter runs, so such a failure leaves the stored user
                    // unchanged.
                    if (response.isSuccessful()) {
                        Log.e("LoginResponse", new Gson().toJson(response.body().getMessage()));
                        // Status is compared as text after toString, so only a value whose text is
                        // exactly "1" or "0" takes a branch; anything else does nothing.
                        if ((response.body().getStatus().toString()).equals("1")) {


                            shared_email = response.body().getData().getUser().getEmail().toString();
                            shared_pass = response.body().getData().getUser().getPassword().toString();
                            shareduserid = response.body().getData().getUser().getId().toString();
                            sharedusername = response.body().getData().getUser().getUserName().toString();
                            shared_firstname = response.body().getData().getUser().getFirstName().toString();
                            shared_lastname = response.body().getData().getUser().getLastName().toString();
                            // This handler calls toString on the fb id, so a null fb id aborts the
                            // Facebook login here, while the other two handlers store it as
                            // returned.
                            shared_fbid = response.body().getData().getUser().getFbId().toString();
                            isprem = response.body().getData().getUser().getIsPremium();
                            shared_prefrenceTCG.setUserid(shareduserid);
                            shared_prefrenceTCG.setUsername(sharedusername);
                            shared_prefrenceTCG.setEmail(shared_email);
                            shared_prefrenceTCG.setPassword(shared_pass);
                            shared_prefrenceTCG.setFirstName(shared_firstname);
                            shared_prefrenceTCG.setLastName(shared_lastname);
                            shared_prefrenceTCG.setFbid(shared_fbid);
                            shared_prefrenceTCG.setIsprem(isprem.toString());
                            Toast.makeText(getContext(), "Login Successfully.", Toast.LENGTH_SHORT).show();
                            // NEW_TASK with CLEAR_TASK replaces the current task, so the login
                            // screens are gone once MainActivity starts.
                            Intent intent = new Intent(getContext(), MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);


                        } else if ((response.body().getStatus().toString()).equals("0")) {
                            // Unknown Facebook user: continue with social sign-up
                            SignupFragment signupFragment = new SignupFragment();
                            Bundle args = new Bundle();
                            args.putBoolean("isSocial", true);
                            // The names come from the fields set by the Graph callback, not from
                            // the backend response.
                            args.putString("first_name", first_name);
                            args.putString("last_name", last_name);
                            args.putString("email", fbemail);
                            args.putString("id", fbid);
                            args.putString("move", "facebook");
                            signupFragment.setArguments(args);
                            // getActivity() returns null if the fragment was detached before the
                            // response arrived; the resulting exception is swallowed by the catch
                            // below.
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.loginsignupContainer, signupFragment, "signupfragment");
                            ft.addToBackStack("loginfragment");
                            ft.commit();


                        }


                    }
                } catch (Exception e) {
                    // Malformed responses are ignored
                }


            }

            @Override
            public void onFailure(Call<LoginPOJO> call, Throwable t) {
                // Network failures on this path are only logged; the user sees no message.
                Log.e("errror", String.valueOf(t));
            }
        });


    }


    /**
     * Google counterpart of Loginfb: it sends the account email with type "google". Status "1"
     * stores the user and marks the login kind with setFbemail("gg"). Status "0" opens social
     * sign-up with the Google names and email and an empty id.
     */
    private void Logingg(String email) throws JSONException {
        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("email", email);
            postdata.put("type", "google");
            Log.e("myselection", String.valueOf(postdata));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MEDIA_TYPE, String.valueOf(postdata));
        Call<LoginPOJO> call = ApiClient.getClient().create(ApiInterface.class).login(body);
        call.enqueue(new Callback<LoginPOJO>() {
            @Override
            public void onResponse(Call<LoginPOJO> call, Response<LoginPOJO> response) {
                Log.e("Login Response", call.request().toString());
                try {
                    if (response.isSuccessful()) {
                        Log.e("LoginResponse", new Gson().toJson(response.body().getMessage()));
                        if ((response.body().getStatus().toString()).equals("1")) {
                            shared_email = response.body().getData().getUser().getEmail().toString();
                            shared_pass = response.body().getData().getUser().getPassword().toString();
                            shareduserid = response.body().getData().getUser().getId().toString();
                            sharedusername = response.body().getData().getUser().getUserName().toString();
                            shared_firstname = response.body().getData().getUser().getFirstName().toString();
                            shared_lastname = response.body().getData().getUser().getLastName().toString();
                            // getFbId is stored here without toString, so a null value is passed
                            // on instead of throwing.
                            shared_fbid = response.body().getData().getUser().getFbId();
                            isprem = response.body().getData().getUser().getIsPremium();
                            shared_prefrenceTCG.setUserid(shareduserid);
                            shared_prefrenceTCG.setUsername(sharedusername);
                            shared_prefrenceTCG.setEmail(shared_email);
                            shared_prefrenceTCG.setPassword(shared_pass);
                            shared_prefrenceTCG.setFirstName(shared_firstname);
                            shared_prefrenceTCG.setLastName(shared_lastname);
                            shared_prefrenceTCG.setIsprem(isprem.toString());
                            shared_fbid = response.body().getData().getUser().getFbId();
                            // The marker passed to setFbemail tells Google logins ("gg") from
                            // standard ones ("normal"); the Facebook handler does not set it.
                            shared_prefrenceTCG.setFbemail("gg");


                            Toast.makeText(getContext(), "Login Successfully.", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getContext(), MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);


                        } else if ((response.body().getStatus().toString()).equals("0")) {
                            // Unknown Google user: continue with social sign-up
                            SignupFragment signupFragment = new SignupFragment();
                            Bundle args = new Bundle();
                            args.putBoolean("isSocial", true);
                            args.putString("first_name", first_name);
                            args.putString("last_name", last_name);
                            args.putString("email", email);
                            // A Google account has no Facebook id, so an empty id is passed and
                            // move names the provider instead.
                            args.putString("id", "");
                            args.putString("move", "google");
                            signupFragment.setArguments(args);
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.loginsignupContainer, signupFragment, "signupfragment");
                            ft.addToBackStack("loginfragment");
                            ft.commit();

                        }


                    }
                } catch (Exception e) {
                    // Malformed responses are ignored
                }


            }

            @Override
            public void onFailure(Call<LoginPOJO> call, Throwable t) {
                Log.e("errror", String.valueOf(t));
            }
        });


    }

    /**
     * Standard login with the email and password captured by the click listener. Unlike the social
     * handlers, status "0" shows an error dialog, and both an exception while reading the response
     * and a network failure show a "Login failed" toast.
     */
    private void Login() throws JSONException {
        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("email", emaill);
            postdata.put("password", password);
            postdata.put("type", "standard");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MEDIA_TYPE, String.valueOf(postdata));
        Call<LoginPOJO> call = ApiClient.getClient().create(ApiInterface.class).login(body);
        call.enqueue(new Callback<LoginPOJO>() {
            @Override
            public void onResponse(Call<LoginPOJO> call, Response<LoginPOJO> response) {
                Log.e("Login Response", call.request().toString());
                try {
                    if (response.isSuccessful()) {
                        Log.e("LoginResponse", new Gson().toJson(response.body().getMessage()));
                        if ((response.body().getStatus().toString()).equals("1")) {
                            shared_email = response.body().getData().getUser().getEmail().toString();
                            shared_pass = response.body().getData().getUser().getPassword().toString();
                            shareduserid = response.body().getData().getUser().getId().toString();
                            sharedusername = response.body().getData().getUser().getUserName().toString();
                            shared_firstname = response.body().getData().getUser().getFirstName().toString();
                            shared_lastname = response.body().getData().getUser().getLastName().toString();
                            shared_fbid = response.body().getData().getUser().getFbId();
                            isprem = response.body().getData().getUser().getIsPremium();
                            shared_prefrenceTCG.setUserid(shareduserid);
                            shared_prefrenceTCG.setUsername(sharedusername);
                            shared_prefrenceTCG.setEmail(shared_email);
                            shared_prefrenceTCG.setPassword(shared_pass);
                            shared_prefrenceTCG.setFirstName(shared_firstname);
                            shared_prefrenceTCG.setLastName(shared_lastname);
                            shared_prefrenceTCG.setIsprem(isprem.toString());
                            shared_fbid = response.body().getData().getUser().getFbId();
                            shared_prefrenceTCG.setFbemail("normal");


                            Toast.makeText(getContext(), "Login Successfully.", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getContext(), MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);


                        } else if ((response.body().getStatus().toString()).equals("0")) {

                            // A status of "0" here means the backend rejected the credentials, so
                            // the user stays on this screen.
                            final SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE);
                            pDialog.setTitleText("Incorrect Email or Password");
                            pDialog.show();
                            // The confirm button is looked up after show(), once the dialog has
                            // built its views, and is then recoloured with the primary colour.
                            Button btn = pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        }


                    }
                } catch (Exception e) {
                    // Reached for any exception in the response handling, including a null in the
                    // returned user object or a missing dialog button.
                    Toast.makeText(getContext(), "Login failed", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<LoginPOJO> call, Throwable t) {
                Log.e("errror", String.valueOf(t));
                // Unlike the social handlers, a network failure here is also reported to the user.
                Toast.makeText(getContext(), "Login failed", Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * Replaces the login container with fragment under the tag val and records the transaction
     * under "loginfragment"; returns false and does nothing for a null fragment.
     */
    private boolean loadFragment(Fragment fragment, String val) {
        if (fragment != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack("loginfragment")
                    .replace(R.id.loginsignupContainer, fragment, val)
                    .commit();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook results are routed through the manager created on the button tap; before any
        // tap it is null and this step is skipped.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // Result of the Google sign-in intent
        if (requestCode == 100) {
            // The result is read through GoogleSignIn whatever resultCode says; a failed or
            // cancelled sign-in shows up as the ApiException below.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in did not succeed; then only the status
                // code is logged and no backend request is sent.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // The names are kept in fields because the status "0" branch of Logingg reads them
                // when its asynchronous response arrives.
                first_name = account.getGivenName();
                last_name = account.getFamilyName();
                email = account.getEmail();
                try {
                    Logingg(email);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (ApiException e) {
                Log.e("googlesignin", "signInResult:failed code=" + e.getStatusCode());
            }

        }
        // The superclass call runs after both sign-in paths have handled the result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
