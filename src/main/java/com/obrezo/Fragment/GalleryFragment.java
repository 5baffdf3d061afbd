/*
 * Shows stickers of type "new" in a two-column grid, loading them page by page from the gallery
 * endpoint, and lets the user rate a sticker from a dialog. onCreateView binds the views, caches
 * the user id, wraps the shared list newlisting in the adapter and requests the first page with
 * skip at 0. The scroll listener raises skip and requests another page once the last loaded item
 * is on screen and PAGE_SIZE allows it. The response callback appends the stickers, resets
 * PAGE_SIZE and refreshes the adapter, while a failure steps skip back. Confirming the rating
 * dialog posts the user id, sticker id and rating as JSON to the rating endpoint.
 */
package com.obrezo.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrezo.Adapter.GalleryAdapter;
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

public class GalleryFragment extends Fragment {
    /**
     * Built over newlisting, so calling notifyDataSetChanged after each append is what makes new
     * stickers appear.
     */
    GalleryAdapter myAdapter;
    /**
     * Grows only by appending pages in arrival order; the adapter reads it directly and click
     * positions index into it.
     */
    List<GallerySticker> newlisting=new ArrayList<>();
    Shared_PrefrenceTCG shared_prefrenceTCG;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * User id read once in onCreateView and sent as "userId" in both listing and rating requests,
     * so it must be set before GalleryNewListingApi first runs.
     */
    String id;
    GridLayoutManager mGridLayoutManager;
    @BindView(R.id.simpleProgressBarr)
    RelativeLayout simpleProgressBar;
    /**
     * Set to the whole list size after each page that brings cards, not to a per-page count. It
     * stays 0 until the first page arrives, and one above the list size while a page is asked for
     * or once an empty page has ended the list.
     */
    int PAGE_SIZE;
    /**
     * Written by the rating dialog: card_id when a sticker is tapped, rating_value when OK is
     * pressed.
     */
    String rating_value,card_id;


    public GalleryFragment() {

    }

    /**
     * Page counter sent as the "skip" field: 0 for the first request, raised by one before each
     * later request and lowered again when a request fails.
     */
    int skip=0;
    private MyPostRecyclerViewListener Listener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_gallery, container, false);
        ButterKnife.bind(this, view);
        shared_prefrenceTCG= Shared_PrefrenceTCG.getInstance(getContext());
        id=shared_prefrenceTCG.getUserid().toString();

        // Tapping a sticker opens a dialog to rate it
        Listener = new MyPostRecyclerViewListener() {
            @Override
            public void onClick(View view, int position) {
                // Read from newlisting at the tapped position, which lines up with the adapter
                // because both use the same list.
                card_id=newlisting.get(position).getId().toString();
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View dialogView = inflater.inflate(R.layout.rating, null);
                RatingBar ratingBar = dialogView.findViewById(R.id.rating);
                builder.setView(dialogView);
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // Echoes the value onto the bar; the value sent is read from the bar only
                        // when OK is pressed.
                        ratingBar.setRating(rating);
                    }
                });
                builder.setPositiveButton(android.R.string.ok,(dialog1, which) -> {
                                // The float becomes text as Java prints it, e.g. 3.5 stars gives
                                // "3.5" and 4 stars gives "4.0", and that text is the rating sent.
                                rating_value=String.valueOf(ratingBar.getRating());
                                dialog1.dismiss();
                                try {
                                    // ratingApi only queues the request; the dialog is already
                                    // dismissed and nothing on screen changes with the server's
                                    // answer.
                                    ratingApi(rating_value,card_id);
                                } catch (JSONException e) {
                                }
                            });
                builder.setNegativeButton(android.R.string.cancel,(dialog1, which) -> dialog1.cancel());
                builder.show();
            }
        };

        // The scroll listener reads counts and positions from this manager, so it must be the one
        // set on the recycler view.
        mGridLayoutManager =new GridLayoutManager(getActivity(), 2);
        recyclerview.setLayoutManager(mGridLayoutManager);
        myAdapter =new GalleryAdapter(getContext(),newlisting,Listener,rating_value);
        recyclerview.setAdapter(myAdapter);
        recyclerview.setOnScrollListener(recyclerViewOnScrollListener);
        try {
            // First page, sent with skip 0.
            GalleryNewListingApi();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }

    // Loads the next page once the list is scrolled to its end
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            int visibleItemCount = mGridLayoutManager.getChildCount();
            int totalItemCount = mGridLayoutManager.getItemCount();
            int firstVisibleItemPosition = mGridLayoutManager.findFirstVisibleItemPosition();
            // Example: 10 items loaded, 6 laid out, first visible at 4: 6 + 4 = 10 ≥ 10, so the
            // end is reached. An empty list gives a first position of -1, which keeps this false
            // before the first page arrives.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                // PAGE_SIZE equals the loaded count, so this passes whenever the adapter holds
                // everything received so far and no page is on its way.
                if (totalItemCount >= PAGE_SIZE) {
                    // With 10 loaded PAGE_SIZE becomes 11, so the check stays false until the
                    // response or a failure brings it back to the list size.
                    PAGE_SIZE = totalItemCount + 1;
                    // Raised before the call because GalleryNewListingApi reads skip when it
                    // builds the body.
                    skip++;
                    try {
                        GalleryNewListingApi();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Builds a JSON body from the cached user id and the given sticker id and rating, then queues
     * it on the rating endpoint; the reply is only logged.
     */
    final void ratingApi(String rating_value,String card_id) throws JSONException {
        MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");
        JSONObject myselection=new JSONObject();
        try {
            myselection.put("userId",id);
            myselection.put("stickerId",card_id);
            myselection.put("rating",rating_value);
            Log.e("myselection",String.valueOf(myselection));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSONObject's text becomes the body, labelled as UTF-8 JSON.
        RequestBody requestbody =  RequestBody.create(JSON, String.valueOf(myselection) );
        ApiInterface apiinterface = ApiClient.getClient().create(ApiInterface.class);
        Call<RatingPojo> call = apiinterface.rating(requestbody);
        // enqueue returns at once; Retrofit runs the callbacks later, on the main thread on
        // Android.
        call.enqueue(new Callback<RatingPojo>() {
            @Override
            public void onResponse(Call<RatingPojo> call, Response<RatingPojo> response) {
                Log.e("Rating Response", call.request().toString());

                try {
                    // Any exception while reading the reply, such as a missing body or status, is
                    // caught and dropped here.
                    if (response.isSuccessful()) {
                        Log.e("RatingResponse", new Gson().toJson(response));
                        Log.e("RatingResponse", new Gson().toJson(response.body().getMessage()));
                        String status = response.body().getStatus().toString();
                        if (status.equals("1")) {

                        }
                    }
                } catch (Exception e) {

                }
            }
            @Override
            public void onFailure(Call<RatingPojo> call, Throwable t) {
                Log.e("errror", String.valueOf(t));
            }
        });



    }

    /**
     * Asks for page skip of the "new" listing for the cached user; the callback appends to
     * newlisting and updates PAGE_SIZE, which with skip drives the scroll listener.
     */
    private void GalleryNewListingApi() throws JSONException {
        MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");
        JSONObject myselection=new JSONObject();
        try {
            myselection.put("userId",id);
            // Sent as text, e.g. "2" for the third request.
            myselection.put("skip",String.valueOf(skip));
            myselection.put("type","new");
            Log.e("myselection",String.valueOf(myselection));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestbody =  RequestBody.create(JSON, String.valueOf(myselection) );
        ApiInterface apiinterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GalleryPojo> call = apiinterface.getgallery(requestbody);
        call.enqueue(new Callback<GalleryPojo>() {
            @Override
            public void onResponse(Call<GalleryPojo> call, Response<GalleryPojo> response) {
                if (response.isSuccessful()) {
                    Log.e("NewListingResponse", new Gson().toJson(response));
                    Log.e("NewListingResponse", new Gson().toJson(response.body().getMessage()));
                    String status = response.body().getStatus().toString();
                    // Only status "1" appends and resets PAGE_SIZE; any other reply, or an HTTP
                    // error, leaves PAGE_SIZE one above the list size, so scrolling asks for no
                    // more pages.
                    if (status.equals("1")) {
                        newlisting.addAll(response.body().getData().getSticker());
                        // Tracks the total loaded, e.g. 20 after two pages of 10, for the scroll
                        // check. An empty page ends the list.
                        if (!response.body().getData().getSticker().isEmpty()) PAGE_SIZE=newlisting.size();
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onFailure(Call<GalleryPojo> call, Throwable t) {
                Log.e("errror", String.valueOf(t));
                // The next scroll to the end asks for this page again.
                skip--;
                // Example: with 20 loaded and skip 2 asked for, PAGE_SIZE was 21; failure sets
                // skip to 1 and PAGE_SIZE to 20, so the next scroll to the end asks for skip 2
                // again.
                PAGE_SIZE=newlisting.size();
            }
        });
    }
}
