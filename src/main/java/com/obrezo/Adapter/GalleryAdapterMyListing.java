/*
 * Feeds a RecyclerView from a list of GallerySticker items; each row shows the card image loaded
 * by Picasso, its average rating and the owner's user name. Tapping the image opens a dialog with
 * the enlarged card, a share button that runs DownloadTask to save the picture as a PNG and open a
 * share chooser, and a flag button wired to reportApi. A click on the rating row opens a rating
 * dialog whose value goes to ratingApi, which on success writes the new average back into the list
 * and rebinds all rows. Fields such as card_id, imageee, dialog and the flag icons are shared by
 * every row and hold the values of the card tapped last.
 */
package com.obrezo.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrezo.Api.ApiClient;
import com.obrezo.Api.ApiInterface;
import com.obrezo.Interface.MyPostRecyclerViewListener;
import com.obrezo.Interface.OnBottomReachedListener;
import com.obrezo.Pojo.FlagPojo;
import com.obrezo.Pojo.GallerySticker;
import com.obrezo.Pojo.RatingPojo;
import com.obrezo.R;
import com.obrezo.Utils.Shared_PrefrenceTCG;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryAdapterMyListing extends RecyclerView.Adapter<GalleryAdapterMyListing.MyViewHolder> {

    Context mContext;
    /**
     * id is filled in onCreateViewHolder from the stored preferences and is sent as userId by both
     * ratingApi and reportApi.
     */
    String image,id;
    Fragment frg = null;
    List<GallerySticker> gallery_newlist = new ArrayList<>();
    /**
     * These are overwritten on every tap, not kept per row; reportApi reads card_id, so it reports
     * whichever card was opened most recently.
     */
    String imageee,flag_value,card_id,rating_response,api_rating,rating_value;
    /**
     * Point at the flag icons of the most recently built enlarge dialog; reportApi's callback
     * hides these, not those of any earlier dialog.
     */
    ImageView iv_flag,iv_flag_reported;
    Shared_PrefrenceTCG shared_prefrenceTCG;
    Uri imageUrii;
    /**
     * Only the last created dialog is held here, and the close button of any dialog dismisses this
     * one.
     */
    AlertDialog dialog;
    /**
     * card_file is the path that DownloadTask gets from getFilename, which also writes it into
     * uriSting_basics.
     */
    String card_file,uriSting_basics;
    private AsyncTask mMyTask;
    /**
     * The caller's list is kept by reference, replacing the empty list from the field initializer,
     * so item updates made by ratingApi land in that same list.
     */
    public GalleryAdapterMyListing(Context mContext, List<GallerySticker> gallery_list, MyPostRecyclerViewListener Listener,String rating_value) {
        this.mContext = mContext;
        this.gallery_newlist = gallery_list;
        this.Listener = Listener;
        this.rating_value = rating_value;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_gallery_layout, viewGroup, false);
        shared_prefrenceTCG = Shared_PrefrenceTCG.getInstance(mContext);
        // Read each time a holder is created, so id is set before any bound row can trigger an API
        // call.
        id = shared_prefrenceTCG.getUserid().toString();
        return new MyViewHolder(view, Listener);
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    OnBottomReachedListener onBottomReachedListener;
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        if (!gallery_newlist.isEmpty() && gallery_newlist!=null) {

            // The rating row is hidden on every bind.
            holder.rl_ratingstar.setVisibility(View.GONE);
            image = gallery_newlist.get(position).getCardLink().toString();
            rating_response = gallery_newlist.get(position).getAverageRating().toString();
            imageUrii = Uri.parse(image);
            // The placeholder shows until Picasso finishes; a new load into a recycled view
            // replaces the previous request for that view.
            Picasso.with(mContext).load(imageUrii).placeholder(R.drawable.placeholder_image).into(holder.iv_gallerycard_one);
            // The average rating's text, for example "3.5", is parsed to 3.5f; text that is not a
            // number makes parseFloat throw.
            holder.rating.setRating(Float.parseFloat(rating_response));
            holder.tv_gallerytext.setText(gallery_newlist.get(position).getUserId().getUserName().toString());

            holder.iv_gallerycard_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler re-reads the item at the captured position at click time
                    // and copies its link, id and flag status into the shared fields used by
                    // reportApi.
                    imageee = gallery_newlist.get(position).getCardLink().toString();
                    card_id = gallery_newlist.get(position).getId().toString();
                    flag_value = gallery_newlist.get(position).getFlagStatus().toString();
                    Log.e("Selected_Card",gallery_newlist.get(position).getId().toString());
                    imageUrii = Uri.parse(imageee);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    LayoutInflater i = LayoutInflater.from(mContext);
                    // Inflated with no parent because the dialog gives the layout its own window.
                    final View view = i.inflate(R.layout.enlarge_image, null);

                    ImageView iv_cross = view.findViewById(R.id.iv_cross);
                    iv_flag = view.findViewById(R.id.iv_flag);
                    iv_flag_reported = view.findViewById(R.id.iv_flag_reported);
                    SimpleDraweeView imageview = view.findViewById(R.id.iv_imagee);
                    ImageView shareview = view.findViewById(R.id.iv_sharee);

                    // Both flag icons start hidden, and both branches of the flag status check
                    // keep them hidden.
                    iv_flag.setVisibility(View.GONE);
                    iv_flag_reported.setVisibility(View.GONE);
                    if (flag_value.equals("1")) {
                        iv_flag.setVisibility(View.GONE);
                        iv_flag_reported.setVisibility(View.GONE);
                    } else {
                        iv_flag.setVisibility(View.GONE);
                        iv_flag_reported.setVisibility(View.GONE);
                    }

                    Picasso.with(mContext).load(imageUrii).placeholder(R.drawable.placeholder_image).into(imageview);

                    builder.setView(view);
                    dialog = builder.create();
                    // Called after create() so the window exists; the transparent background
                    // leaves only the inflated layout visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    iv_cross.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                    shareview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageee = gallery_newlist.get(position).getCardLink().toString();
                            // For a malformed link, stringToURL returns null and DownloadTask ends
                            // without opening a connection.
                            mMyTask = new GalleryAdapterMyListing.DownloadTask().execute(stringToURL(imageee));
                        }
                    });
                    iv_flag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // reportApi catches its own JSON errors, and anything else it declares
                            // is ignored here.
                            try {
                                reportApi();
                            } catch (JSONException ignored) {

                            }
                        }
                    });
                    dialog.show();
                }
            });

            holder.rl_ratingstar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This row's id is passed to ratingApi explicitly, along with the position
                    // whose item the callback updates.
                    card_id = gallery_newlist.get(position).getId().toString();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    View layout_dialog = inflater.inflate(R.layout.rating, null);
                    RatingBar bar = layout_dialog.findViewById(R.id.ratingg);

                    builder.setView(layout_dialog);

                    bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar raRatingBar, float rating, boolean fromUser) {
                            bar.setRating(rating);
                        }
                    });

                    builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        // A bar showing three and a half stars gives "3.5", which is sent as text.
                        rating_value = String.valueOf(bar.getRating());

                        dialog.dismiss();
                        try {
                            ratingApi(rating_value,card_id,position);
                        } catch (JSONException ignored) {

                        }

                    });

                    // Cancel closes the dialog without sending a request.
                    builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
                    builder.show();
                }
            });

        } else {
            // With no items, the row's image and rating area are hidden.
            holder.iv_gallerycard_one.setVisibility(View.GONE);
            holder.rl_ratingstar.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the user id, sticker id and rating as a JSON body and handles the reply
     * asynchronously. On an HTTP success whose status text is "1", it stores the returned average,
     * for example "4.25" as 4.25, into the item at position and rebinds every row. Other replies
     * are ignored, any exception in the callback is swallowed, and network failures are only
     * logged.
     */
    final void ratingApi(String rating, String stickerId, final int position) throws JSONException {
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

        JSONObject postdata = new JSONObject();
        try {
            postdata.put("userId", id);
            postdata.put("stickerId", stickerId);
            postdata.put("rating", rating);
            Log.e("myselection", String.valueOf(postdata));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON object's text becomes the request body with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MEDIA_TYPE, String.valueOf(postdata));
        // A new service proxy is built from the shared client on each call.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<RatingPojo> call = apiService.rating(body);
        // enqueue returns at once; Retrofit on Android delivers the callback on the main thread,
        // where notifyDataSetChanged runs.
        call.enqueue(new Callback<RatingPojo>() {
            @Override
            public void onResponse(Call<RatingPojo> call, Response<RatingPojo> response) {
                Log.e("Rating Response", call.request().toString());
                try {
                    if (response.isSuccessful()) {
                        Log.e("RatingResponse", new Gson().toJson(response));
                        Log.e("RatingResponse",new Gson().toJson(response.body().getMessage()));

                        // The status is compared as text, so only a value whose string form is
                        // exactly "1" counts as success.
                        if (response.body().getStatus().toString().equals("1")) {
                            api_rating = response.body().getData().getAverageRating().toString();
                            gallery_newlist.get(position).setAverageRating(Double.valueOf(api_rating));

                            notifyDataSetChanged();

                        }

                    }
                } catch (Exception ignored) {
                }
            }
            @Override
            public void onFailure(Call<RatingPojo> call, Throwable t) {
                Log.e("errror",String.valueOf(t));

            }
        });
    }
    /**
     * Sends a flag for the card in the shared card_id with flagStatus "1", so it reports the card
     * last opened in the enlarge dialog. A reply with status "1" shows a toast and hides both flag
     * icons of the last built dialog. Other replies, callback exceptions and failures produce no
     * visible effect beyond logging.
     */
    private void reportApi() throws JSONException {
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

        JSONObject postdata = new JSONObject();
        try {
            postdata.put("userId", id);
            postdata.put("stickerId", card_id);
            postdata.put("flagStatus", "1");
            Log.e("myselection", String.valueOf(postdata));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Built the same way as in ratingApi.
        RequestBody body = RequestBody.create(MEDIA_TYPE, String.valueOf(postdata));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<FlagPojo> call = apiService.report(body);
        call.enqueue(new Callback<FlagPojo>() {
            @Override
            public void onResponse(Call<FlagPojo> call, Response<FlagPojo> response) {
                Log.e("Report Response", call.request().toString());
                try {
                    if (response.isSuccessful()) {
                        Log.e("ReportResponse", new Gson().toJson(response));
                        Log.e("ReportResponse",new Gson().toJson(response.body().getMessage()));
                        if (response.body().getStatus().toString().equals("1")) {
                            Toast.makeText(mContext, "Reported Successfully", Toast.LENGTH_SHORT).show();
                            iv_flag_reported.setVisibility(View.GONE);
                            iv_flag.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception ignored) {
                }
            }
            @Override
            public void onFailure(Call<FlagPojo> call, Throwable t) {
                Log.e("errror",String.valueOf(t));

            }
        });
    }
    /**
     * Handed to every holder this adapter creates.
     */
    private MyPostRecyclerViewListener Listener;

    @Override
    public int getItemCount() {
        return gallery_newlist.size();
    }

    /**
     * Its four widget fields are filled by ButterKnife.bind, which uses the generated binding
     * class. Its onClick forwards the view and its adapter position to the listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.iv_gallerycard_one) SimpleDraweeView iv_gallerycard_one;
        @BindView(R.id.tv_gallerytext) TextView tv_gallerytext;
        @BindView(R.id.rl_ratingstar) RelativeLayout rl_ratingstar;
        @BindView(R.id.rating) RatingBar rating;
        private MyPostRecyclerViewListener Listener;

        public MyViewHolder(@NonNull View itemView, MyPostRecyclerViewListener mListener) {
            super(itemView);
            this.Listener = mListener;
            // Must run after super so the fields point into this holder's itemView; a missing id
            // makes the binding throw.
            ButterKnife.bind(this, itemView);

        }
        @Override
        public void onClick(View view) {
            // getAdapterPosition gives NO_POSITION (-1) if the item was removed and the layout has
            // not yet been updated.
            Listener.onClick(view, getAdapterPosition());
        }
    }
    /**
     * Returns null instead of throwing, for example for "not a url", and DownloadTask checks for
     * that null.
     */
    protected URL stringToURL(String urlString){
        try{
            URL url = new URL(urlString);
            return url;
        }
        catch(MalformedURLException ex){
            ex.printStackTrace();
        }
        return null;
    }
    /**
     * Builds a PNG path in a folder under the external storage root, creating the folder if
     * needed. A null cardNum uses the clock, so a time of 12345 ms gives ".../TCG/TCG_12345.png".
     * A cardNum of "42" gives ".../TCG/42.png". The result is also stored in uriSting_basics.
     */
    private String getFilename(String cardNum) {
        File myDir = new File(Environment.getExternalStorageDirectory() + File.separator + "TCG");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        if(cardNum==null){
            uriSting_basics = (myDir.getAbsolutePath() + "/TCG_" + System.currentTimeMillis() + ".png");
        }else{
            uriSting_basics = (myDir.getAbsolutePath() + "/" +cardNum + ".png");
        }
        return uriSting_basics;
    }
    /**
     * Runs off the main thread. It fetches the image, decodes it, writes it as a PNG to a new file
     * and opens a share chooser for that file through a FileProvider URI. The task returns the
     * bitmap, or null if any step fails.
     */
    private class DownloadTask extends AsyncTask<URL, Void, Bitmap>{
        @Override
        protected Bitmap doInBackground(URL... urls) {
            URL url = urls[0];
            if (url == null) return null;
            HttpURLConnection connection = null;

            try{
                /* Open a connection to that URL. */
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream is = connection.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(is);

                /* Decode the downloaded image and save it to external storage. */
                Bitmap bm = BitmapFactory.decodeStream(bis);
                // A null name gives each share a fresh clock-based file name.
                card_file = getFilename(null);

                try (FileOutputStream out = new FileOutputStream(card_file)) {
                    bm.compress(Bitmap.CompressFormat.PNG, 100, out);
                    // PNG is a lossless format, the compression factor (100) is ignored
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

                // The authority must match a FileProvider declared for this package, or
                // getUriForFile throws.
                Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider",new File(card_file));
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // The grant flags let the chosen app open the content URI without storage
                // permission.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sendIntent.setType("image/png");
                sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                mContext.startActivity(Intent.createChooser(sendIntent, "Share using"));

                return bm;
            } catch(IOException e) {
                e.printStackTrace();
            } finally {
                // The connection is closed on success and on failure alike.
                if (connection != null) connection.disconnect();
            }
            // Reached only after an IOException while connecting or reading.
            return null;
        }
    }
}
