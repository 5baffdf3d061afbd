/*
 * Shows a two-column grid of the "top" gallery stickers and lets the user rate one through a
 * dialog. onCreateView binds the views, reads the user id from shared preferences, builds the
 * click listener and adapter, and then starts the listing request. GalleryTopListingApi refills
 * the shared toplisting list when the server answers, and the adapter is notified. Tapping a card
 * records its id in card_id and opens a rating dialog. Pressing OK posts the user id, sticker id
 * and rating to the server through ratingApi.
 */
package com.obrezo.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrezo.Adapter.GalleryAdapterTopListing;
import com.obrezo.Api.ApiClient;
import com.obrezo.Api.ApiInterface;
import com.obrezo.Interface.MyPostRecyclerViewListener;
import com.obrezo.Pojo.GalleryPojo;
import com.obrezo.Pojo.GallerySticker;
import com.obrezo.Pojo.RatingPojo;
import com.obrezo.R;
import com.obrezo.Utils.Shared_PrefrenceTCG;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryFragmentTopListing extends Fragment {


    GalleryAdapterTopListing myAdapter;

    /**
     * Backing list for the grid; the same list object given to the adapter is cleared and refilled
     * in place, so item positions match what the adapter shows.
     */
    List<GallerySticker> toplisting = new ArrayList<>();

    GridLayoutManager mGridLayoutManager;

    @BindView(R.id.recyclerview_toplistting)
    RecyclerView recyclerview_toplistting;

    @BindView(R.id.simpleProgressBar)
    RelativeLayout simpleProgressBar;

    int PAGE_SIZE;

    /**
     * User id from shared preferences, sent as "userId" in both requests.
     */
    String id;

    /**
     * Last rating confirmed in the dialog, as text such as "3.5".
     */
    String rating_value;

    /**
     * Id of the card tapped last; kept in a field so the dialog's OK handler can read it after
     * onClick returns.
     */
    String card_id;

    Shared_PrefrenceTCG shared_prefrenceTCG;

    int skip = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gallerytoplisting, container, false);
        ButterKnife.bind(this, view);

        shared_prefrenceTCG = Shared_PrefrenceTCG.getInstance(getContext());
        // Read once per view creation, before any request is built, so both requests carry the
        // current user.
        id = shared_prefrenceTCG.getUserid().toString();


        // Must be assigned before the adapter is built, because the adapter receives the field's
        // value at construction.
        Listener = new MyPostRecyclerViewListener() {
            @Override
            public void onClick(View v, int position) {
                // The position indexes toplisting, so it is only valid for lists the adapter is
                // currently showing.
                card_id = toplisting.get(position).getId().toString();

                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Inflated without a parent because the dialog owns the view once setView is
                // called.
                View subView = inflater.inflate(R.layout.rating, null);
                final RatingBar ratingBar = subView.findViewById(R.id.rating);

                alertDialog.setView(subView);
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {

                        ratingBar.setRating(rating);
                    }
                });

                alertDialog.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // String.valueOf on the float rating gives text such as 3.5f becoming "3.5",
                    // which is sent as a JSON string, not a number.
                    rating_value = String.valueOf(ratingBar.getRating());
                    dialog.dismiss();
                    try {
                        // A JSONException here is caught and ignored, so the dialog still closes
                        // with no request sent.
                        ratingApi(rating_value,card_id);
                    } catch (JSONException e) {
                    }

                });
                alertDialog.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

                alertDialog.show();
            }


        };

        // Two columns, so items fill left then right on each row.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerview_toplistting.setLayoutManager(mGridLayoutManager);

        // On first creation rating_value has not been assigned yet, so the adapter receives null.
        myAdapter = new GalleryAdapterTopListing(getContext(), toplisting, Listener,rating_value);

        recyclerview_toplistting.setAdapter(myAdapter);


        try {
            // Runs asynchronously; the grid stays empty until the response arrives.
            GalleryTopListingApi();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return view;
    }

    private MyPostRecyclerViewListener Listener;

    /**
     * Posts one rating as JSON and logs the outcome; the reply does not change the list or the UI.
     */
    final void ratingApi(String rating,String sticker_id) throws JSONException {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();

        try {
            json.put("userId", id);
            json.put("stickerId", sticker_id);
            json.put("rating", rating);
            Log.e("myselection", String.valueOf(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is the JSONObject's text, for example
        // {"userId":"7","stickerId":"12","rating":"3.5"}.
        RequestBody body = RequestBody.create(JSON, String.valueOf(json));

        ApiClient.getClient().create(ApiInterface.class).rating(body).enqueue(new Callback<RatingPojo>() {
            @Override
            public void onResponse(Call<RatingPojo> call, Response<RatingPojo> response) {
                Log.e("Rating Response", call.request().toString());


                // Any exception while reading the reply, such as a null body, is caught and
                // dropped.
                try {
                if(response.isSuccessful()){
                    Log.e("RatingResponse",(new Gson().toJson(response)));
                    Log.e("RatingResponse",new Gson().toJson(response.body().getMessage()));
                    if (response.body().getStatus().toString().equals("1")) {
                    }
                }
                }catch (Exception e){}
            }
            @Override
            public void onFailure(Call<RatingPojo> call, Throwable t) {
                Log.e("errror", String.valueOf(t));
            }
        });
    }




    /**
     * Fetches the first page of top-rated stickers for the current user and replaces the grid
     * contents.
     */
    private void GalleryTopListingApi() throws JSONException {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        JSONObject json = new JSONObject();

        try {
            json.put("userId", id);
            // skip is always "0", so every call asks for the same first page.
            json.put("skip", "0");
            json.put("type", "top");
            Log.e("myselection", String.valueOf(json));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(JSON, String.valueOf(json));

        ApiClient.getClient().create(ApiInterface.class).getgallery(body).enqueue(new Callback<GalleryPojo>() {
            @Override
            public void onResponse(Call<GalleryPojo> call, Response<GalleryPojo> response) {
                Log.e("Top Listing Response", call.request().toString());
                // A null body or data throws inside this block and is swallowed, which leaves the
                // previous list on screen.
                try {
                    if(response.isSuccessful()){
                        Log.e("TopListingResponse",(new Gson().toJson(response)));
                        Log.e("TopListingResponse",new Gson().toJson(response.body().getMessage()));
                        if (response.body().getStatus().toString().equals("1")) {
                            // Clearing before addAll replaces the list instead of appending, so
                            // repeated calls do not duplicate items.
                            toplisting.clear();
                            toplisting.addAll(response.body().getData().getSticker());
                            // Needed because the list was changed in place; without it the grid
                            // would keep showing the old items.
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                }catch (Exception e){}
            }
            @Override
            public void onFailure(Call<GalleryPojo> call, Throwable t) {
                // Network or parse failures are only logged; the list keeps what it had.
                Log.e("errror", String.valueOf(t));
            }
        });
    }

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            super.onScrollStateChanged(view, newState);

        }
    };
}
