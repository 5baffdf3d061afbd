/*
 * Shows the current user's own stickers, the gallery listing of type "my", in a paged two-column
 * grid and lets the user rate any of them through a dialog. onCreateView binds the views, caches
 * the user id, puts the shared list mylisting behind the adapter and fetches the first page with
 * skip 0. Scrolling to the last loaded item raises skip and fetches the next page when PAGE_SIZE
 * permits. The listing callback appends results, moves PAGE_SIZE to the new total and refreshes
 * the grid, and a failed call rolls skip back. Pressing OK in the dialog sends user id, sticker id
 * and rating as JSON to the rating endpoint.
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

import com.obrezo.Adapter.GalleryAdapterMyListing;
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

public class GalleryFragmentMyListing extends Fragment {
    /**
     * Reads mylisting directly, so each append must be followed by notifyDataSetChanged for the
     * grid to show it.
     */
    GalleryAdapterMyListing myAdapter;
    /**
     * Only ever appended to, page after page, so a tapped position keeps pointing at the same
     * sticker.
     */
    List<GallerySticker> mylisting=new ArrayList<>();
    Shared_PrefrenceTCG shared_prefrenceTCG;
    @BindView(R.id.recyclerview_toplistting)
    RecyclerView recyclerview_mylistting;
    /**
     * Cached user id, sent as "userId" with every listing and rating request; set in onCreateView
     * before the first fetch.
     */
    String id;
    GridLayoutManager mGridLayoutManager;
    @BindView(R.id.simpleProgressBarr)
    RelativeLayout simpleProgressBar;
    /**
     * Holds the list size after the latest load that brought cards and stays 0 before the first
     * one; one above it while a page is asked for or once an empty page has ended the list.
     */
    int PAGE_SIZE;
    /**
     * Set by the dialog: card_id on tap, rating_value on OK.
     */
    String rating_value,card_id;
    /**
     * Value sent as "skip": 0 at first, plus one before each further page, minus one after a
     * failed request.
     */
    int skip=0;
    private MyPostRecyclerViewListener Listener;

    public GalleryFragmentMyListing() {

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_gallerytoplisting, container, false);
        ButterKnife.bind(this, view);
        shared_prefrenceTCG= Shared_PrefrenceTCG.getInstance(getContext());
        id=shared_prefrenceTCG.getUserid().toString();
        // Tapping a sticker opens a dialog to rate it
        Listener = new MyPostRecyclerViewListener() {
            @Override
            public void onClick(View view, int position) {
                // Looks up the sticker at the tapped position in mylisting, the same list the
                // adapter draws from.
                card_id=mylisting.get(position).getId().toString();
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View dialogView = inflater.inflate(R.layout.rating, null);
                RatingBar ratingBar = dialogView.findViewById(R.id.rating);
                builder.setView(dialogView);
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // Only mirrors the value on the bar; what is sent is read when OK is
                        // pressed.
                        ratingBar.setRating(rating);
                    }
                });
                builder.setPositiveButton(android.R.string.ok,(dialog1, which) -> {
                            // Converted with String.valueOf, so 2.5 stars is sent as "2.5" and 3
                            // stars as "3.0".
                            rating_value=String.valueOf(ratingBar.getRating());
                            dialog1.dismiss();
                            try {
                                // Queues the rating call after the dialog closes; the grid is not
                                // refreshed by its result.
                                ratingApi(rating_value,card_id);
                            } catch (JSONException e) {
                            }
                        });
                builder.setNegativeButton(android.R.string.cancel,(dialog1, which) -> dialog1.cancel());
                builder.show();
            }
        };
        // The scroll listener queries this manager for counts and positions, so it has to be the
        // manager attached here.
        mGridLayoutManager =new GridLayoutManager(getActivity(), 2);
        recyclerview_mylistting.setLayoutManager(mGridLayoutManager);
        myAdapter =new GalleryAdapterMyListing(getContext(),mylisting,Listener,rating_value);
        recyclerview_mylistting.setAdapter(myAdapter);
        recyclerview_mylistting.setOnScrollListener(recyclerViewOnScrollListener);
        try {
            // First fetch, with skip still 0.
            GalleryMyListingApi();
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
            // Example: 20 items loaded, 8 laid out, first visible at 12: 8 + 12 = 20 ≥ 20, so the
            // end is shown. While the list is empty the first position is -1 and no extra fetch
            // starts.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                // Because PAGE_SIZE tracks the loaded count, this holds whenever the adapter shows
                // all received items and no page is on its way.
                if (totalItemCount >= PAGE_SIZE) {
                    // Raising PAGE_SIZE past the count, e.g. 20 to 21, keeps further scrolls from
                    // asking again until the callback or a failure resets it.
                    PAGE_SIZE = totalItemCount + 1;
                    // Incremented first because GalleryMyListingApi puts the current skip into the
                    // body.
                    skip++;
                    try {
                        GalleryMyListingApi();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Sends the cached user id with the given sticker id and rating as a JSON body to the rating
     * endpoint; the reply is logged and nothing else.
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

        // The JSON text is wrapped as the request body with a UTF-8 JSON media type.
        RequestBody requestbody =  RequestBody.create(JSON, String.valueOf(myselection) );
        ApiInterface apiinterface = ApiClient.getClient().create(ApiInterface.class);
        Call<RatingPojo> call = apiinterface.rating(requestbody);
        // Queued and returns at once; Retrofit calls back later on Android's main thread.
        call.enqueue(new Callback<RatingPojo>() {
            @Override
            public void onResponse(Call<RatingPojo> call, Response<RatingPojo> response) {
                Log.e("Rating Response", call.request().toString());

                try {
                    // A missing body or status throws inside this block and is swallowed by the
                    // catch below.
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
     * Fetches page skip of the "my" listing for the cached user; its callback updates mylisting
     * and PAGE_SIZE, which the scroll listener then checks.
     */
    private void GalleryMyListingApi() throws JSONException {
        MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");
        JSONObject myselection=new JSONObject();
        try {
            myselection.put("userId",id);
            // Text form of the counter, e.g. "1" for the second fetch.
            myselection.put("skip",String.valueOf(skip));
            // Selects the user's own stickers; the other gallery fragment sends "new" to the same
            // endpoint.
            myselection.put("type","my");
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
                Log.e("My Listing Response", call.request().toString());
                // Unlike a bare callback, any exception while reading the reply is caught here,
                // leaving the list and PAGE_SIZE unchanged.
                try {
                    if (response.isSuccessful()) {
                        Log.e("MyListingResponse", new Gson().toJson(response));
                        Log.e("MyListingResponse", new Gson().toJson(response.body().getMessage()));
                        String status = response.body().getStatus().toString();
                        // Any status but "1", or a failed HTTP reply, leaves PAGE_SIZE one above
                        // the count, so scrolling fetches nothing more.
                        if (status.equals("1")) {
                            mylisting.addAll(response.body().getData().getSticker());
                            // Equals the running total, e.g. 30 after three pages of 10, which the
                            // scroll check compares against. An empty page ends the list.
                            if (!response.body().getData().getSticker().isEmpty()) PAGE_SIZE=mylisting.size();
                            myAdapter.notifyDataSetChanged();
                        }
                    }

                }catch (Exception e){

                }
            }
            @Override
            public void onFailure(Call<GalleryPojo> call, Throwable t) {
                Log.e("errror", String.valueOf(t));
                // The next scroll to the end asks for this page again.
                skip--;
                // Example: 30 loaded, skip 3 requested, PAGE_SIZE 31; failure sets skip to 2 and
                // PAGE_SIZE to 30, so the next scroll to the end requests skip 3 again.
                PAGE_SIZE=mylisting.size();
            }
        });
    }
}
