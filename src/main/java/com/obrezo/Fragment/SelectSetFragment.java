/*
 * Shows six card sets in a two-column grid and tells MainActivity which set to load when one is
 * tapped. Set 1 always opens; sets 2 to 6 open only when isPaid is true, and otherwise show a
 * premium dialog whose OK button starts a subscription purchase through the static
 * BillingProcessor. isPaid is set from the stored isprem flag once billing initializes, and when
 * that flag is "1" the premium status is also posted to the server after 500 ms. A finished
 * purchase stores isprem "1" and then detaches and reattaches the fragment, so onCreateView runs
 * again and rereads the flag. Activity results are passed to the processor, and onDestroy releases
 * it.
 */
package com.obrezo.Fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.obrezo.Activities.MainActivity;
import com.obrezo.Adapter.SelectstateAdapter;
import com.obrezo.Api.ApiClient;
import com.obrezo.Api.ApiInterface;
import com.obrezo.ClickListener;
import com.obrezo.Pojo.LogoutPojo;
import com.obrezo.Pojo.SelectSet;
import com.obrezo.R;
import com.obrezo.Utils.Shared_PrefrenceTCG;
import com.google.gson.Gson;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectSetFragment extends Fragment {

    /**
     * Bound by ButterKnife.bind in onCreateView and set back to null by the binding's unbind, so
     * it is only usable while the view exists.
     */
    @BindView(R.id.recyclerview_selectstate)
    RecyclerView recyclerview_selectstate;
    /**
     * Built fresh in onCreateView and handed to the adapter; each entry's id is what the click
     * handler switches on.
     */
    List<SelectSet> selectSetList;
    Shared_PrefrenceTCG shared_prefrenceTCG;
    /**
     * userid and isprem are read from shared preferences on each view creation; original_Token is
     * filled from a completed purchase.
     */
    String userid, isprem, original_Token, Package_id;
    /**
     * Gates sets 2 to 6. It is only changed in onBillingInitialized, so until billing is ready
     * even a premium user gets the purchase dialog.
     */
    Boolean isPaid = false;

    public static final String MERCHANT_KEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
    /**
     * Static, so all instances share one processor; each onCreateView replaces it with a new one.
     */
    static BillingProcessor bp;
    public static final long SUBSCRIPTION_DURATION = 30L;
    /**
     * Product id used by every purchase dialog, whatever set was tapped.
     */
    public static final String SUBSCRIPTION_ID = "tcg_product";
    /**
     * Holds the last subscription id listed by onPurchaseHistoryRestored.
     */
    String sku = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_set, container, false);
        ButterKnife.bind(this, view);
        shared_prefrenceTCG = Shared_PrefrenceTCG.getInstance(getContext());
        // Both flags are reread each time the view is created, which is how the detach/attach
        // after a purchase picks up isprem "1".
        userid = shared_prefrenceTCG.getUserid().toString();
        isprem = shared_prefrenceTCG.getIsprem().toString();
        bp = new BillingProcessor(getContext(), MERCHANT_KEY, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                String[] arrOfStr = null;

                // The token is cut out of the text form of the details: splitting on "Token: " and
                // then on ", Signature:" keeps what lies between, so "... Token: abc, Signature:
                // xyz" gives "abc". Without "Token:" in the text, original_Token keeps its old
                // value.
                String toxt = String.valueOf(details);
                if (toxt.contains("Token:")) {
                    arrOfStr = toxt.split("Token: ");
                    //here the token value
                    String[] arrOfStr2 = arrOfStr[1].split(", Signature:");
                    original_Token = arrOfStr2[0];
                }

                // Marking premium before rebuilding matters: the rebuilt view creates a new
                // processor whose onBillingInitialized sees "1", sets isPaid and calls
                // UpdatePremium.
                shared_prefrenceTCG.setIsprem("1");
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                // With reordering allowed, a detach immediately followed by an attach of the same
                // fragment can be optimized away, so it is turned off on API 26 and above.
                if (Build.VERSION.SDK_INT >= 26) {
                    fragmentTransaction.setReorderingAllowed(false);
                }
                fragmentTransaction.detach(SelectSetFragment.this).attach(SelectSetFragment.this).commit();

            }

            @Override
            public void onPurchaseHistoryRestored() {
                for (String sku : bp.listOwnedProducts())
                    Log.e("Owned Product", sku);
                // The loop variable hides the field, hence the qualified name. After the loop the
                // field holds the last listed subscription, or its old value if none are owned.
                for (String sku : bp.listOwnedSubscriptions())
                    SelectSetFragment.this.sku = sku;
                Log.e("Product_name", sku);
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                Log.e("ERROR, ", String.valueOf(error));
            }

            @Override
            public void onBillingInitialized() {
                // Values other than "0" or "1" leave isPaid as it was.
                if (isprem.equals("0")) {
                    isPaid = false;
                } else if (isprem.equals("1")) {
                    isPaid = true;
                    // Runs on every initialization with isprem "1", so each view rebuild while
                    // premium posts the status again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                UpdatePremium();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);

                }
            }
        });
        // Connection setup happens asynchronously; onBillingInitialized fires later.
        bp.initialize();

        // Two columns with six sets gives three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerview_selectstate.setLayoutManager(gridLayoutManager);
        selectSetList = new ArrayList<>();
        selectSetList.add(new SelectSet(1, "Basic", R.drawable.baseset));
        selectSetList.add(new SelectSet(2, "Rainbow", R.drawable.rainbow));
        selectSetList.add(new SelectSet(3, "Neo", R.drawable.pokemon));
        selectSetList.add(new SelectSet(4, "E-Series", R.drawable.eseries));
        selectSetList.add(new SelectSet(5, "Ancient", R.drawable.ancientmew));
        selectSetList.add(new SelectSet(6, "Mega", R.drawable.mega));
        // Only the SelectSet overload acts; the position overload does nothing.
        SelectstateAdapter selectstateAdapter = new SelectstateAdapter(getContext(), selectSetList, new ClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onItemClick(SelectSet selectSet) {
                if (selectSet.getId() == 1) {
                    ((MainActivity) getActivity()).changeCardSet("definitive");
                } else if (selectSet.getId() == 2) {
                    if (isPaid){
                        ((MainActivity) getActivity()).changeCardSet("rainbow");
                    }
                    else {
                        // OK closes the dialog and launches the purchase; its result comes back
                        // through onActivityResult into onProductPurchased. Cancel only closes the
                        // dialog.
                        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.premium, null);
                        TextView tv_price = view.findViewById(R.id.tv_price);
                        alert.setView(view);

                        alert.setPositiveButton(android.R.string.ok,
                                (dialog, which) -> {
                                    dialog.cancel();
                                    bp.purchase(getActivity(), SUBSCRIPTION_ID);
                                });

                        alert.setNegativeButton(android.R.string.cancel,
                                (dialog, which) -> dialog.cancel());
                        alert.show();
                    }
                } else if (selectSet.getId() == 3) {
                    if (isPaid) {
                        ((MainActivity) getActivity()).changeCardSet("neo");
                    }
                    else {
                        // Same purchase dialog as set 2.
                        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.premium, null);
                        TextView tv_price = view.findViewById(R.id.tv_price);
                        alert.setView(view);

                        alert.setPositiveButton(android.R.string.ok,
                                (dialog, which) -> {
                                    dialog.cancel();
                                    bp.purchase(getActivity(), SUBSCRIPTION_ID);
                                });

                        alert.setNegativeButton(android.R.string.cancel,
                                (dialog, which) -> dialog.cancel());
                        alert.show();
                    }
                } else if (selectSet.getId() == 4) {
                    if (isPaid) {
                        ((MainActivity) getActivity()).changeCardSet("eseries");
                    }
                    else {
                        // Same purchase dialog as set 2.
                        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.premium, null);
                        TextView tv_price = view.findViewById(R.id.tv_price);
                        alert.setView(view);

                        alert.setPositiveButton(android.R.string.ok,
                                (dialog, which) -> {
                                    dialog.cancel();
                                    bp.purchase(getActivity(), SUBSCRIPTION_ID);
                                });

                        alert.setNegativeButton(android.R.string.cancel,
                                (dialog, which) -> dialog.cancel());
                        alert.show();
                    }
                } else if (selectSet.getId() == 5) {
                    if (isPaid) {
                        ((MainActivity) getActivity()).changeCardSet("ancient");
                    }
                    else {
                        // Same purchase dialog as set 2.
                        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.premium, null);
                        TextView tv_price = view.findViewById(R.id.tv_price);
                        alert.setView(view);

                        alert.setPositiveButton(android.R.string.ok,
                                (dialog, which) -> {
                                    dialog.cancel();
                                    bp.purchase(getActivity(), SUBSCRIPTION_ID);
                                });

                        alert.setNegativeButton(android.R.string.cancel,
                                (dialog, which) -> dialog.cancel());
                        alert.show();
                    }
                } else if (selectSet.getId() == 6) {
                    if (isPaid) {
                        ((MainActivity) getActivity()).changeCardSet("mega");
                    }
                    else {
                        // Same purchase dialog as set 2.
                        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.premium, null);
                        TextView tv_price = view.findViewById(R.id.tv_price);
                        alert.setView(view);

                        alert.setPositiveButton(android.R.string.ok,
                                (dialog, which) -> {
                                    dialog.cancel();
                                    bp.purchase(getActivity(), SUBSCRIPTION_ID);
                                });

                        alert.setNegativeButton(android.R.string.cancel,
                                (dialog, which) -> dialog.cancel());
                        alert.show();
                    }
                }
                else {
                    ((MainActivity) getActivity()).changeCardSet("definitive");
                }
            }
        });
        recyclerview_selectstate.setAdapter(selectstateAdapter);
        return view;
    }

    /**
     * Posts a JSON body with userId, IsPremium set to 1 and a promoCode field through
     * updatepremium, asynchronously; the result only affects UI and the local flag.
     */
    private void UpdatePremium() throws JSONException {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userid);
            jsonObject.put("IsPremium", 1);
            jsonObject.put("promoCode", "");
            Log.e("myselection", String.valueOf(jsonObject));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<LogoutPojo> loginByFacebookCall = apiInterface.updatepremium(body);
        // Status "1" shows a toast and stores isprem "1"; status "0" shows an error dialog. Other
        // statuses, unsuccessful HTTP replies and any exception inside, such as a null body, end
        // with nothing shown.
        loginByFacebookCall.enqueue(new Callback<LogoutPojo>() {
            @Override
            public void onResponse(Call<LogoutPojo> call, Response<LogoutPojo> response) {
                Log.e("Premium Response", call.request().toString());
                try {
                    if (response.isSuccessful()) {
                        Log.e("PremiumResponse", new Gson().toJson(response));
                        Log.e("PremiumResponse", new Gson().toJson(response.body().getMessage()));
                        if (response.body().getStatus().toString().equals("1")) {
                            Toast.makeText(getContext(), "Successfully Purchased.", Toast.LENGTH_SHORT).show();
                            shared_prefrenceTCG.setIsprem("1");
                        } else if (response.body().getStatus().toString().equals("0")) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE);
                            pDialog.setTitleText("Something Went wrong");
                            pDialog.show();
                            // The button is looked up after show, once the dialog's content has
                            // been created.
                            Button button = pDialog.findViewById(R.id.confirm_button);
                            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        }


                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<LogoutPojo> call, Throwable t) {
                // Network failures are only logged; the local premium flag is left unchanged.
                Log.e("errror", String.valueOf(t));
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before onCreateView ever assigned the
        // processor.
        if (bp != null)
            bp.release();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The processor must see the purchase flow's result for onProductPurchased to fire;
        // returning when it is handled has no further effect here.
        super.onActivityResult(requestCode, resultCode, data);
        // Pass on the activity result to the helper for handling
        if (bp.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
    }


}
