/*
 * Feeds a RecyclerView of gallery stickers: each row shows the card image loaded with Picasso, the
 * average rating on a RatingBar and the owner's user name. Tapping the image opens an enlarged
 * dialog with share and flag controls, and tapping the star area fetches the user's saved rating,
 * shows a rating dialog and posts the chosen value. Network calls go through Retrofit via
 * ApiClient, write the server's answer back into the list item and then call notifyDataSetChanged
 * so the rows rebind. Several fields (card_id, flag_value, dialog and the two flag icons) are
 * shared by all rows and hold the state of the dialog opened last, so reportApi works on whatever
 * card was tapped most recently.
 */
package com.obrezo.Adapter;

import android.annotation.SuppressLint;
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
import com.obrezo.Pojo.GetStickerRatingPojo;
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

public class GalleryAdapterTopListing extends RecyclerView.Adapter<GalleryAdapterTopListing.MyViewHolder> {
    Shared_PrefrenceTCG shared_prefrenceTCG;
    /**
     * Replaced by the caller's list in the constructor, so the caller's list and this adapter
     * share the items; setAverageRating and setFlagStatus changes made here are visible to the
     * caller.
     */
    List<GallerySticker> gallery_toplist = new ArrayList<>();
    private MyPostRecyclerViewListener Listener;
    Context mContext;
    Fragment frg = null;
    String uriSting_basics;
    String rating_response;
    String rating_value;
    String card_file;
    /**
     * id is the current user id, read in onCreateViewHolder and sent as userId in every request;
     * card_id is set by the latest image or star tap and is what reportApi sends as stickerId.
     */
    String id, card_id;
    Uri imageUrii;
    AlertDialog dialog;
    /**
     * Point at the icons of the most recently built enlarge dialog; reportApi's callback toggles
     * them, so they must belong to the dialog still on screen.
     */
    ImageView iv_flag, iv_flag_reported;
    /**
     * flag_value is the flag status, as a string, of the card shown in the open dialog; "1" means
     * the reported icon is shown.
     */
    String image, imageee, flag, flag_value;
    private AsyncTask mMyTask;
    OnBottomReachedListener onBottomReachedListener;
    String api_rating;
    /**
     * The rating argument only seeds rating_value, which is overwritten whenever the user confirms
     * a rating dialog.
     */
    public GalleryAdapterTopListing(Context context, List<GallerySticker> galleryTopList, MyPostRecyclerViewListener myPostRecyclerViewListener, String rating) {
        this.mContext = context;
        this.gallery_toplist = galleryTopList;
        this.Listener = myPostRecyclerViewListener;
        this.rating_value = rating;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_gallery_layout, parent, false);
        // Refreshes the user id on every holder creation, so id is set before any row's click
        // handler can send a request.
        shared_prefrenceTCG = Shared_PrefrenceTCG.getInstance(mContext);
        id = shared_prefrenceTCG.getUserid().toString();
        return new MyViewHolder(v, Listener);

    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {

        this.onBottomReachedListener = onBottomReachedListener;

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Rows are bound only while the list has items; otherwise the image is just made visible.
        if (gallery_toplist.size() != 0 && gallery_toplist != null) {
            image = gallery_toplist.get(position).getCardLink().toString();
            // The average rating goes through a string before parseFloat, e.g. a Double of 3.5
            // becomes "3.5" and then 3.5f on the bar.
            rating_response = gallery_toplist.get(position).getAverageRating().toString();
            imageUrii = Uri.parse(image);
            Picasso.with(mContext).load(imageUrii).placeholder(R.drawable.placeholder_image).into(holder.iv_gallerycard_one);
            holder.rating.setRating(Float.parseFloat(rating_response));
            holder.tv_gallerytext.setText((gallery_toplist.get(position).getUserId().getUserName().toString()));
            // The handlers capture this bound position and read the list at that index only when
            // they fire.
            holder.iv_gallerycard_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Card link, id and flag status are copied into shared fields at tap time so
                    // the flag handlers and reportApi below use this card.
                    imageee = gallery_toplist.get(position).getCardLink().toString();
                    card_id = gallery_toplist.get(position).getId().toString();
                    flag_value = gallery_toplist.get(position).getFlagStatus().toString();
                    Log.e("Selected_Card", gallery_toplist.get(position).getId().toString());
                    imageUrii = Uri.parse(imageee);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    View dialogLayout = inflater.inflate(R.layout.enlarge_image, null);
                    ImageView back = dialogLayout.findViewById(R.id.iv_cross);
                    iv_flag = dialogLayout.findViewById(R.id.iv_flag);
                    iv_flag_reported = dialogLayout.findViewById(R.id.iv_flag_reported);
                    SimpleDraweeView imagee = dialogLayout.findViewById(R.id.iv_imagee);
                    ImageView iv_share = dialogLayout.findViewById(R.id.iv_sharee);
                    // Only the status "1" shows the reported icon; any other value shows the plain
                    // flag icon.
                    if (flag_value.equals("1")) {
                        iv_flag.setVisibility(View.GONE);
                        iv_flag_reported.setVisibility(View.VISIBLE);
                    } else {
                        iv_flag.setVisibility(View.VISIBLE);
                        iv_flag_reported.setVisibility(View.GONE);
                    }
                    Picasso.with(mContext).load(imageUrii).placeholder(R.drawable.placeholder_image).into(imagee);
                    builder.setView(dialogLayout);
                    dialog = builder.create();
                    // Makes the dialog window background transparent so only the enlarge_image
                    // layout is drawn; getWindow is called after create() so the window exists.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    iv_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view5) {
                            imageee = gallery_toplist.get(position).getCardLink().toString();
                            // stringToURL returns null for a malformed link, and DownloadTask then
                            // returns at once without sharing; the running task is kept in
                            // mMyTask.
                            mMyTask = new DownloadTask().execute(stringToURL(imageee));


                        }
                    });
                    iv_flag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both flag icons send the opposite of the status captured when the
                            // dialog opened, or last returned by reportApi: "1" sends "0",
                            // anything else sends "1".
                            if (flag_value.equals("1")) {
                                flag = "0";
                            } else {
                                flag = "1";
                            }
                            try {
                                reportApi(flag, position);
                            } catch (JSONException e) {

                            }
                        }
                    });
                    // Same toggle as the plain flag icon; since this icon is visible only when
                    // flag_value is "1", tapping it normally sends "0".
                    iv_flag_reported.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (flag_value.equals("1")) {
                                flag = "0";
                            } else {
                                flag = "1";
                            }
                            try {
                                reportApi(flag, position);
                            } catch (JSONException e) {

                            }

                        }
                    });
                    dialog.show();
                }
            });
            holder.rl_ratingstar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Also overwrites the shared card_id, so a later reportApi call would send
                    // this card's id.
                    card_id = gallery_toplist.get(position).getId().toString();
                    // Body is a JSON object with userId and stickerId, e.g.
                    // {"userId":"u1","stickerId":"c9"}.
                    MediaType JSONObjects = MediaType.parse("application/json; charset=utf-8");
                    JSONObject jsonBody = new JSONObject();
                    try {
                        jsonBody.put("userId", id);
                        jsonBody.put("stickerId", card_id);
                        Log.e("myselection", String.valueOf(jsonBody));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody fileToUploads = RequestBody.create(JSONObjects, String.valueOf(jsonBody));

                    // Enqueued asynchronously; Retrofit on Android delivers the callbacks on the
                    // main thread, which is why dialogs can be built inside them.
                    Call<GetStickerRatingPojo> call = ApiClient.getClient().create(ApiInterface.class).getstickerrating(fileToUploads);
                    call.enqueue(new Callback<GetStickerRatingPojo>() {

                        @Override
                        public void onResponse(Call<GetStickerRatingPojo> call, Response<GetStickerRatingPojo> response) {
                            Log.e("getsticker Response", call.request().toString());
                            try {

                                // A non-successful HTTP response shows no dialog, and any
                                // exception in building it, such as a null body or unparsable
                                // rating, is caught by the outer catch.
                                if (response.isSuccessful()) {
                                    Log.e("getstickerResponse", new Gson().toJson(response));
                                    Log.e("getstickerResponse", new Gson().toJson(response.body().getMessage()));
                                    // Status "1" means the user already rated this sticker, so the
                                    // bar is prefilled with that rating; any other status uses the
                                    // branch below starting at 0.
                                    if (response.body().getStatus().toString().equals("1")) {
                                        // The nested rating object holds the user's earlier
                                        // rating, parsed to a float for the bar.
                                        String saved_rating = response.body().getData().getRating().getRating().toString();
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        LayoutInflater inflater = LayoutInflater.from(mContext);
                                        View dialogLayout = inflater.inflate(R.layout.rating, null);
                                        final RatingBar ratingbar = dialogLayout.findViewById(R.id.ratingg);
                                        builder.setView(dialogLayout);
                                        ratingbar.setRating(Float.parseFloat(saved_rating));

                                        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                            @Override
                                            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                                                // Echoes the touched value back into the bar,
                                                // keeping what the user picked.
                                                ratingbar.setRating(v);

                                            }
                                        });
                                        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                            // The float is turned into text, e.g. 4.5f becomes
                                            // "4.5", then sent with the card id read again from
                                            // the list at position.
                                            rating_value = String.valueOf(ratingbar.getRating());
                                            dialog.dismiss();
                                            try {
                                                ratingApi(rating_value, gallery_toplist.get(position).getId().toString(), position);
                                            } catch (JSONException e) {

                                            }

                                        });
                                        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                            dialog.cancel();
                                        });
                                        // create and show the alert dialog
                                        AlertDialog dialog = builder.create();
                                        dialog.show();
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        LayoutInflater inflater = LayoutInflater.from(mContext);
                                        View dialogLayout = inflater.inflate(R.layout.rating, null);
                                        final RatingBar ratingbar = dialogLayout.findViewById(R.id.ratingg);
                                        builder.setView(dialogLayout);
                                        ratingbar.setRating(0);

                                        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                            @Override
                                            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                                                ratingbar.setRating(v);

                                            }
                                        });
                                        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                            rating_value = String.valueOf(ratingbar.getRating());
                                            dialog.dismiss();
                                            try {
                                                ratingApi(rating_value, gallery_toplist.get(position).getId().toString(), position);
                                            } catch (JSONException e) {

                                            }

                                        });
                                        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                            dialog.cancel();
                                        });
                                        // create and show the alert dialog
                                        AlertDialog dialog = builder.create();
                                        dialog.show();
                                    }

                                }

                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFailure(Call<GetStickerRatingPojo> call, Throwable t) {
                            Log.e("errror", String.valueOf(t));

                        }
                    });


                }
            });
        } else {
            holder.iv_gallerycard_one.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts userId, stickerId and rating; when the server answers with status "1" it writes the
     * returned average into the item at position and rebinds all rows so that row's bar shows the
     * new average.
     */
    final void ratingApi(String rati, String cardId, int position) throws JSONException {
        // Body is JSON such as {"userId":"u1","stickerId":"c9","rating":"4.5"}.
        MediaType JSONObjects = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", id);
            jsonBody.put("stickerId", cardId);
            jsonBody.put("rating", rati);
            Log.e("myselection", String.valueOf(jsonBody));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody fileToUploads = RequestBody.create(JSONObjects, String.valueOf(jsonBody));

        Call<RatingPojo> call = ApiClient.getClient().create(ApiInterface.class).rating(fileToUploads);
        call.enqueue(new Callback<RatingPojo>() {

            @Override
            public void onResponse(Call<RatingPojo> call, Response<RatingPojo> response) {
                Log.e("Rating Response", call.request().toString());
                try {

                    if (response.isSuccessful()) {
                        Log.e("RatingResponse", new Gson().toJson(response));
                        Log.e("RatingResponse", new Gson().toJson(response.body().getMessage()));
                        // Any status other than "1" leaves the list unchanged.
                        if (response.body().getStatus().toString().equals("1")) {
                            api_rating = response.body().getData().getAverageRating().toString();
                            // The returned average is parsed with Double.valueOf, e.g. "3.5"
                            // becomes 3.5; a parse failure lands in the catch below and nothing is
                            // updated.
                            gallery_toplist.get(position).setAverageRating(Double.valueOf(api_rating));
                            notifyDataSetChanged();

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
     * Sends the requested flag status for card_id, the card of the last tap, while pos only picks
     * the list item to update; on status "1" it toasts, syncs the dialog's icons and flag_value
     * with the server's flag and rebinds.
     */
    private void reportApi(String flag, int pos) throws JSONException {
        MediaType JSONObjects = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", id);
            jsonBody.put("stickerId", card_id);
            jsonBody.put("flagStatus", flag);
            Log.e("myselection", String.valueOf(jsonBody));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody fileToUploads = RequestBody.create(JSONObjects, String.valueOf(jsonBody));
        Call<FlagPojo> call = ApiClient.getClient().create(ApiInterface.class).report(fileToUploads);
        call.enqueue(new Callback<FlagPojo>() {

            @Override
            public void onResponse(Call<FlagPojo> call, Response<FlagPojo> response) {
                Log.e("Report Response", call.request().toString());
                try {

                    if (response.isSuccessful()) {
                        Log.e("ReportResponse", new Gson().toJson(response));
                        Log.e("ReportResponse", new Gson().toJson(response.body().getMessage()));
                        if (response.body().getStatus().toString().equals("1")) {
                            Toast.makeText(mContext, "Reported Successfully", Toast.LENGTH_SHORT).show();
                         // The server's flag, not the requested one, decides the icons: 1 shows
                         // the reported icon, anything else the plain flag.
                         Integer f_status =  Integer.valueOf(response.body().getData().getFlag());
                         if(f_status==1){
                             // These icons belong to the last enlarge dialog built, which is still
                             // showing when the response arrives.
                             iv_flag.setVisibility(View.GONE);
                             iv_flag_reported.setVisibility(View.VISIBLE);
                         }else {
                             iv_flag.setVisibility(View.VISIBLE);
                             iv_flag_reported.setVisibility(View.GONE);
                         }
                         gallery_toplist.get(pos).setFlagStatus(f_status);
                         // Keeping flag_value in step with the server makes the next tap in the
                         // same dialog send the opposite of the new status.
                         flag_value = String.valueOf(f_status);
                         // Rebinding lets the next dialog opened for this card read the updated
                         // status from the list.
                         notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<FlagPojo> call, Throwable t) {
                Log.e("errror", String.valueOf(t));

            }
        });

    }

    @Override
    public int getItemCount() {
        return gallery_toplist.size();
    }


    /**
     * Returns null instead of throwing on a malformed string; DownloadTask treats a null URL as
     * nothing to download.
     */
    protected URL stringToURL(String urlString) {
        try {
            URL url = new URL(urlString);
            return url;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a PNG path inside a "TCG" folder under external storage, creating the folder if
     * missing; a null name gives "TCG_" plus the current milliseconds, otherwise the name plus
     * ".png". The path is also left in uriSting_basics.
     */
    private String getFilename(String imagename) {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "TCG");
        if (!file.exists()) {
            file.mkdirs();
        }
        if (imagename == null) {
            uriSting_basics = (file.getAbsolutePath() + "/TCG_" + System.currentTimeMillis() + ".png");
        } else {
            uriSting_basics = (file.getAbsolutePath() + "/" + imagename + ".png");
        }
        return uriSting_basics;

    }

    /**
     * Runs off the main thread: downloads the card image, saves it as a PNG file, wraps it in a
     * content URI and opens a share chooser, returning the bitmap or null on any failure.
     */
    private class DownloadTask extends AsyncTask<URL, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(URL... urls) {

            URL url = urls[0];

            if (url == null) return null;
            HttpURLConnection connection = null;

            try {
                // The connection is disconnected in the finally block on every path, including the
                // early returns.
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                InputStream inputStream = connection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

                // decodeStream returns null for data it cannot decode; compress then throws, the
                // catch below returns null and no chooser opens.
                Bitmap bmp = BitmapFactory.decodeStream(bufferedInputStream);

                // A null name makes each share write a new timestamped file instead of replacing
                // the last one.
                card_file = getFilename(null);
                try (FileOutputStream out = new FileOutputStream(card_file)) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out); // bmp is your Bitmap instance
                    // PNG is a lossless format, the compression factor (100) is ignored
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

                // The authority is the package name plus ".provider" and has to match a
                // FileProvider declared for the app, or getUriForFile throws
                // IllegalArgumentException.
                Uri bmpUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", new File(card_file));

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The read grant lets the receiving app open the content URI for the shared file.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.setType("image/png");
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                // The chooser lets the user pick the target app; the intent carries the PNG as
                // EXTRA_STREAM.
                mContext.startActivity(Intent.createChooser(shareIntent, "Share using"));
                return bmp;


            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) connection.disconnect();
            }

            return null;


        }
    }

    /**
     * Row holder whose four view fields are filled by Butter Knife; its onClick forwards the
     * clicked view and the row's adapter position to the listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_gallerycard_one)
        SimpleDraweeView iv_gallerycard_one;
        @BindView(R.id.tv_gallerytext)
        TextView tv_gallerytext;
        @BindView(R.id.rl_ratingstar)
        RelativeLayout rl_ratingstar;
        @BindView(R.id.rating)
        RatingBar rating;
        private MyPostRecyclerViewListener Listener;

        public MyViewHolder(@NonNull View itemView, MyPostRecyclerViewListener myPostRecyclerViewListener) {
            super(itemView);
            this.Listener = myPostRecyclerViewListener;
            // Runs the generated MyViewHolder_ViewBinding, which fills the @BindView fields from
            // itemView and throws if an id is missing.
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position, or RecyclerView.NO_POSITION
            // (-1) if the item was removed or layout is pending.
            this.Listener.onClick(v, getAdapterPosition());
        }

    }
}
