/*
 * Shows gallery cards in a RecyclerView; each row has an image, a user name and an average star
 * rating. Tapping the image opens an enlarged dialog, where the user can share the picture through
 * DownloadTask or toggle a report flag through reportApi. Tapping the star area fetches the user's
 * earlier rating, shows a rating dialog and posts the choice through ratingApi. Every request is
 * an asynchronous Retrofit call with a JSON body that includes the user id loaded in
 * onCreateViewHolder. Fields such as card_id, flag_value, iv_flag and dialog are shared by all
 * rows and hold values from the most recent tap. Successful replies change gallery_newlist and
 * redraw the whole list.
 */
package com.obrezo.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.obrezo.Pojo.GetStickerRatingPojo;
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

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {
    /**
     * Absolute path most recently built by getFilename.
     */
    String uriSting_basics;
    Context mContext;
    Uri imageUrii;
    String image;
    String imageee;
    /**
     * User id sent as "userId" in every request body; it stays null until onCreateViewHolder first
     * runs.
     */
    String id;
    String api_rating;
    /**
     * Id of the card last tapped, through its image or its star area; reportApi sends this field,
     * not the id at its position argument.
     */
    String card_id;
    /**
     * Path of the PNG most recently written by DownloadTask.
     */
    String card_file;
    String flag;
    /**
     * Flag status of the card in the open image dialog, where "1" means already reported.
     */
    String flag_value;
    /**
     * These two icons belong to the most recently opened image dialog; reportApi switches their
     * visibility after a reply.
     */
    ImageView iv_flag;
    ImageView iv_flag_reported;
    Shared_PrefrenceTCG shared_prefrenceTCG;
    /**
     * The list passed to the constructor; ratingApi and reportApi change its items in place.
     */
    List<GallerySticker> gallery_newlist = new ArrayList<>();
    /**
     * Starts as the constructor argument and is replaced by the bar value each time OK is pressed
     * in a rating dialog.
     */
    String rating_value;
    Fragment frg = null;
    OnBottomReachedListener onBottomReachedListener;
    /**
     * The most recently created image dialog; the cross icon dismisses whatever this holds when it
     * is tapped.
     */
    AlertDialog dialog;
    String rating_response;
    private MyPostRecyclerViewListener Listener;
    /**
     * The DownloadTask started by the latest share tap.
     */
    private AsyncTask mMyTask;

    public GalleryAdapter(Context mContext, List<GallerySticker> gallery_newlist, MyPostRecyclerViewListener myPostRecyclerViewListener, String rating_value) {
        this.mContext = mContext;
        this.gallery_newlist = gallery_newlist;
        this.Listener = myPostRecyclerViewListener;
        this.rating_value = rating_value;
    }

    @NonNull
    @Override
    public MyViewHolder  onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached (false), because
        // RecyclerView adds row views itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_gallery_layout,parent,false);
        shared_prefrenceTCG = Shared_PrefrenceTCG.getInstance(mContext);
        // The id is read again every time a holder is created, so requests use the stored user at
        // that moment.
        id = shared_prefrenceTCG.getUserid().toString();
        return new MyViewHolder(v,Listener);
    }


    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // When the list is empty, the else branch only hides the card image.
        if (!gallery_newlist.isEmpty() && gallery_newlist != null) {
            image = gallery_newlist.get(position).getCardLink().toString();
            // The average rating arrives as a Double; its text is parsed back into stars, so 3.5
            // becomes "3.5" and then 3.5f on the bar.
            rating_response = gallery_newlist.get(position).getAverageRating().toString();
            imageUrii = Uri.parse(image);
            Picasso.with(mContext).load(imageUrii).placeholder(R.drawable.placeholder_image).into(holder.iv_gallerycard_one);
            holder.rating.setRating(Float.parseFloat(rating_response));
            holder.tv_gallerytext.setText(gallery_newlist.get(position).getUserId().getUserName().toString());

            // position is captured at bind time; the click handlers read the item at that index
            // when they run.
            holder.iv_gallerycard_one.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // These values are copied into shared fields so that reportApi and the flag
                    // toggles work on this card.
                    imageee = gallery_newlist.get(position).getCardLink().toString();
                    card_id = gallery_newlist.get(position).getId().toString();
                    flag_value = gallery_newlist.get(position).getFlagStatus().toString();
                    Log.e("Selected_Card", gallery_newlist.get(position).getId().toString());
                    imageUrii = Uri.parse(imageee);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    View v = LayoutInflater.from(mContext).inflate(R.layout.enlarge_image, null);
                    ImageView iv_cross = v.findViewById(R.id.iv_cross);
                    iv_flag = v.findViewById(R.id.iv_flag);
                    iv_flag_reported = v.findViewById(R.id.iv_flag_reported);
                    SimpleDraweeView iv_imagee = v.findViewById(R.id.iv_imagee);
                    ImageView iv_sharee = v.findViewById(R.id.iv_sharee);
                    // A status of "1" shows the reported icon; any other value shows the plain
                    // flag icon.
                    if (flag_value.equals("1")) {
                        iv_flag.setVisibility(View.GONE);
                        iv_flag_reported.setVisibility(View.VISIBLE);
                    } else {
                        iv_flag.setVisibility(View.VISIBLE);
                        iv_flag_reported.setVisibility(View.GONE);
                    }
                    Picasso.with(mContext).load(imageUrii).placeholder(R.drawable.placeholder_image).into(iv_imagee);
                    builder.setView(v);
                    dialog = builder.create();
                    // The transparent window background leaves only the inflated layout visible;
                    // getWindow is called after create, when the dialog window exists.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    iv_cross.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    iv_sharee.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            imageee = gallery_newlist.get(position).getCardLink().toString();
                            // stringToURL gives null for a malformed link, and doInBackground then
                            // returns at once without a network call.
                            mMyTask = new DownloadTask().execute(stringToURL(imageee));
                        }
                    });
                    // Sends the opposite of flag_value: "1" becomes "0", anything else becomes
                    // "1". flag_value is read when the dialog opens and set again by reportApi
                    // from the returned flag, so the next tap sends its opposite.
                    iv_flag.setOnClickListener(new View.OnClickListener() {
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
                    // Same toggle as iv_flag.
                    iv_flag_reported.setOnClickListener(new View.OnClickListener() {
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
                public void onClick(View view) {
                    card_id = gallery_newlist.get(position).getId().toString();

                    // The body takes the form {"userId":…, "stickerId":…} and asks whether this
                    // user has already rated this card.
                    final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
                    JSONObject postdata = new JSONObject();
                    try {
                        postdata.put("userId", id);
                        postdata.put("stickerId", card_id);
                        Log.e("myselection", String.valueOf(postdata));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    RequestBody body = RequestBody.create(MEDIA_TYPE, String.valueOf(postdata));
                    ApiInterface apiService =
                            ApiClient.getClient().create(ApiInterface.class);
                    Call<GetStickerRatingPojo> call = apiService.getstickerrating(body);
                    // enqueue runs the request off the main thread, and Retrofit on Android
                    // delivers the callback on the main thread, so dialogs can be built there.
                    call.enqueue(new Callback<GetStickerRatingPojo>() {

                        public void onResponse(Call<GetStickerRatingPojo> call, Response<GetStickerRatingPojo> response) {

                            Log.e("getsticker Response", call.request().toString());

                            try {

                                // Non-success HTTP codes are ignored; a missing body or field
                                // throws into the empty catch, so no dialog appears.
                                if (response.isSuccessful()) {

                                    Log.e("getstickerResponse", new Gson().toJson(response));

                                    Log.e("getstickerResponse", new Gson().toJson(response.body().getMessage()));
                                    if (response.body().getStatus().toString().equals("1")) {
                                        // The user has rated this card before: start from their rating
                                        String my_getresponse = response.body().getData().getRating().getRating().toString();
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                                        View v = LayoutInflater.from(mContext).inflate(R.layout.rating, null);
                                        final RatingBar bar = v.findViewById(R.id.ratingg);
                                        alertDialog.setView(v);
                                        bar.setRating(Float.parseFloat(my_getresponse));

                                        bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

                                            public void onRatingChanged(RatingBar ratingBar, float ratingValue, boolean fromUser) {
                                                bar.setRating(ratingValue);

                                            }
                                        });
                                        // The card is this row's, whichever star area was tapped
                                        // last.
                                        alertDialog.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                            // String.valueOf on the bar's float sends values like
                                            // "4.0" or "2.5".
                                            rating_value = String.valueOf(bar.getRating());

                                            dialog.dismiss();
                                            try {
                                                ratingApi(rating_value, gallery_newlist.get(position).getId().toString(), position);
                                            } catch (JSONException e) {
                                            }

                                        });
                                        alertDialog.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                            dialog.cancel();
                                        });
                                        alertDialog.show();
                                    } else {
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                                        View v = LayoutInflater.from(mContext).inflate(R.layout.rating, null);
                                        final RatingBar bar = v.findViewById(R.id.ratingg);
                                        alertDialog.setView(v);
                                        // Any status other than "1" means no earlier rating, so
                                        // the bar starts empty.
                                        bar.setRating(0);

                                        bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

                                            public void onRatingChanged(RatingBar ratingBar, float ratingValue, boolean fromUser) {
                                                bar.setRating(ratingValue);

                                            }
                                        });
                                        alertDialog.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                            rating_value = String.valueOf(bar.getRating());

                                            dialog.dismiss();
                                            try {
                                                ratingApi(rating_value, gallery_newlist.get(position).getId().toString(), position);
                                            } catch (JSONException e) {
                                            }

                                        });
                                        alertDialog.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                            dialog.cancel();
                                        });
                                        alertDialog.show();
                                    }
                                }

                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onFailure(Call<GetStickerRatingPojo> call, Throwable t) {
                            // Network failures are only logged; the user sees no dialog.
                            Log.e("errror", String.valueOf(t));
                        }
                    });
                }
            });


        } else {
            holder.iv_gallerycard_one.setVisibility(View.GONE);
        }
    }

    /**
     * Posts {"userId", "stickerId": card, "rating"} and, when the reply status is "1", stores the
     * server's new average on the item at position. For example, a reply average of 4.5 becomes
     * "4.5", then Double 4.5, and that row shows 4.5 stars at its next bind.
     */
    final void ratingApi(String rating_value, String card, int position) throws JSONException {
        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("userId", id);
            postdata.put("stickerId", card);
            postdata.put("rating", rating_value);
            Log.e("myselection", String.valueOf(postdata));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MEDIA_TYPE, String.valueOf(postdata));
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<RatingPojo> call = apiService.rating(body);
        call.enqueue(new Callback<RatingPojo>() {

            public void onResponse(Call<RatingPojo> call, Response<RatingPojo> response) {

                Log.e("Rating Response", call.request().toString());

                try {

                    if (response.isSuccessful()) {

                        Log.e("RatingResponse", new Gson().toJson(response));

                        Log.e("RatingResponse", new Gson().toJson(response.body().getMessage()));
                        if (response.body().getStatus().toString().equals("1")) {

                            api_rating = response.body().getData().getAverageRating().toString();
                            gallery_newlist.get(position).setAverageRating(Double.valueOf(api_rating));
                            // notifyDataSetChanged rebinds every row, not only position, and so
                            // also refreshes the listeners' captured state.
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
     * Sends the shared card_id with the requested flagStatus ("0" or "1"). position is used only
     * to store the returned flag on that list item. On status "1" it updates the open dialog's
     * icons and flag_value from the server's flag, not from the flag that was sent.
     */
    private void reportApi(String flag, int position) throws JSONException {
        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        JSONObject postdata = new JSONObject();
        try {
            postdata.put("userId", id);
            postdata.put("stickerId", card_id);
            postdata.put("flagStatus", flag);
            Log.e("myselection", String.valueOf(postdata));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MEDIA_TYPE, String.valueOf(postdata));
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<FlagPojo> call = apiService.report(body);
        call.enqueue(new Callback<FlagPojo>() {

            public void onResponse(Call<FlagPojo> call, Response<FlagPojo> response) {

                Log.e("Report Response", call.request().toString());

                try {

                    if (response.isSuccessful()) {

                        Log.e("ReportResponse", new Gson().toJson(response));

                        Log.e("ReportResponse", new Gson().toJson(response.body().getMessage()));
                        if (response.body().getStatus().toString().equals("1")) {
                            // This toast appears for any status "1" reply, including when the flag
                            // was turned off.
                            Toast.makeText(mContext, "Reported Successfully", Toast.LENGTH_SHORT).show();
                            Integer flag_data = Integer.valueOf(response.body().getData().getFlag());


                            // A server flag of 1 shows the reported icon in the dialog that was
                            // opened last.
                            if (flag_data == 1) {
                                iv_flag.setVisibility(View.GONE);
                                iv_flag_reported.setVisibility(View.VISIBLE);
                            } else {
                                iv_flag.setVisibility(View.VISIBLE);
                                iv_flag_reported.setVisibility(View.GONE);
                            }
                            gallery_newlist.get(position).setFlagStatus(flag_data);
                            flag_value = String.valueOf(flag_data);
                            // Redraws all rows so that the next dialog opened from this card reads
                            // the new flag status.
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
        // RecyclerView binds only the positions below this count, so the list size limits every
        // index used in onBindViewHolder.
        return gallery_newlist.size();
    }

    /**
     * Returns null instead of throwing when the text is not a valid URL, for example a link with
     * no protocol.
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
     * Creates a "TCG" folder under external storage if it is missing. A null name gives "TCG_"
     * plus the current milliseconds plus ".png", so each call makes a new name. Otherwise the name
     * gets ".png" added, so "card" gives ".../TCG/card.png". The result is also stored in
     * uriSting_basics.
     */
    private String getFilename(String exsistingImageFileName) {
        File file = new File(Environment.getExternalStorageDirectory()
                + File.separator + "TCG");

        if (!file.exists()) {
            file.mkdirs();
        }

        if (exsistingImageFileName == null) {
            uriSting_basics = (file.getAbsolutePath() + "/" + "TCG_" + System
                    .currentTimeMillis() + ".png");
        } else {
            uriSting_basics = (file.getAbsolutePath() + "/"
                    + exsistingImageFileName + ".png");
        }

        return uriSting_basics;
    }

    // Downloads the card image, saves it as a PNG and opens the share chooser
    private class DownloadTask extends AsyncTask<URL, Void, Bitmap> {

        /**
         * Only the first URL is used. The steps run in this order: download the image, decode it,
         * write it as a PNG to a new file from getFilename(null), then start a share chooser with
         * a FileProvider URI. It returns null if the URL is null or any step fails.
         */
        protected Bitmap doInBackground(URL... urls) {
            URL url = urls[0];
            if (url == null) return null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();

                connection.connect();
                InputStream inputStream = connection.getInputStream();

                BufferedInputStream bufferedInputStream = new BufferedInputStream(
                        inputStream);

                Bitmap bmp = BitmapFactory.decodeStream(bufferedInputStream);
                card_file = getFilename(null);

                try (FileOutputStream bos = new FileOutputStream(card_file)) {
                    // For PNG the quality value 100 has no effect, because PNG compression is
                    // lossless.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // If the write fails, no chooser is started; the finally block still
                    // disconnects.
                    return null;
                }
                // The authority is the package name plus ".provider", and it must match the
                // FileProvider declared for the app, or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(mContext,
                        mContext.getPackageName() + ".provider",
                        new File(card_file));
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The grant flags let the app chosen in the chooser open the content URI without
                // needing storage permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                mContext.startActivity(Intent.createChooser(intent, "Share using"));

                return bmp;

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit path, including the early return after a failed write and the
                // successful return.
                if (connection != null) connection.disconnect();
            }
            return null;
        }
    }

    /**
     * Holds the views of one row; the adapter sets their content and click handlers in
     * onBindViewHolder.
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
            Listener = myPostRecyclerViewListener;
            // ButterKnife.bind fills the @BindView fields through
            // GalleryAdapter$MyViewHolder_ViewBinding; this needs itemView, so it runs after
            // super.
            ButterKnife.bind(this, itemView);


        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an adapter change is
            // still waiting for layout.
            Listener.onClick(v, getAdapterPosition());
        }
    }
}
