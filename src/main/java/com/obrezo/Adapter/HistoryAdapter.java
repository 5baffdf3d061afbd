/*
 * Shows a user's saved cards in a RecyclerView and lets each row be enlarged, shared or deleted.
 * Rows load the card link with Picasso, and tapping the image opens a dialog with a larger copy
 * and its own share button. Sharing downloads the image on an AsyncTask, saves it as a PNG in a
 * TCG folder on external storage, and starts a send chooser through a FileProvider URI. Deleting
 * sends the user id and sticker id as JSON through Retrofit and removes the row locally at once.
 * Fields such as image, imageUri, sticker_id and card_file are shared by all rows and hold
 * whatever the last click set.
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
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrezo.Api.ApiClient;
import com.obrezo.Api.ApiInterface;
import com.obrezo.Fragment.CardMakerBasic;
import com.obrezo.Interface.RecyclerViewClickListener;
import com.obrezo.Pojo.DeletePojo;
import com.obrezo.Pojo.HistorySticker;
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

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {
    private Context mContext;
    CardMakerBasic cardMaker = new CardMakerBasic();
    String image, imageee;
    Uri imageUri;
    /**
     * Replaced by the list passed to the constructor. The adapter keeps that same object, so
     * removals on delete also change the caller's list.
     */
    List<HistorySticker> list_history = new ArrayList<>();
    /**
     * Holds the most recent enlarge dialog so its cross button can dismiss it.
     */
    AlertDialog dialog;
    Shared_PrefrenceTCG shared_prefrenceTCG;
    /**
     * User id read in onCreateViewHolder and sent by delete(). It stays null until the first
     * holder is created.
     */
    String id;
    /**
     * Set from the tapped row just before delete() runs, which reads it to build the request body.
     */
    String sticker_id;
    RecyclerViewClickListener recyclerViewClickListener;

    public HistoryAdapter(Context context, List<HistorySticker> list_history, RecyclerViewClickListener recyclerViewClickListener) {
        mContext = context;
        this.recyclerViewClickListener = recyclerViewClickListener;
        this.list_history = list_history;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_history_layout, parent, false);
        // The user id is re-read each time a holder is created. getUserid() must not return null,
        // or the toString call throws.
        shared_prefrenceTCG= Shared_PrefrenceTCG.getInstance(mContext);//SHARED PREFRENCE
        id= shared_prefrenceTCG.getUserid().toString();

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        if (!list_history.isEmpty() && list_history != null) {
            // The card link is parsed into a Uri for Picasso, which shows the placeholder until
            // the image arrives.
            image = list_history.get(position).getCardLink().toString();
            imageUri = Uri.parse(image);
            Picasso.with(mContext).load(imageUri).placeholder(R.drawable.placeholder_image).into(holder.iv_historycard_one);

            holder.iv_historycard_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured when the row was bound, so the link is
                    // re-read from the list at that index.
                    imageee = list_history.get(position).getCardLink().toString();
                    imageUri = Uri.parse(imageee);

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                    LayoutInflater factory = LayoutInflater.from(mContext);
                    // Inflated without a parent because the builder attaches it through setView.
                    final View view = factory.inflate(R.layout.enlarge_image, null);

                    ImageView iv_cross = view.findViewById(R.id.iv_cross);
                    ImageView iv_sharee = view.findViewById(R.id.iv_sharee);
                    ImageView iv_flag=view.findViewById(R.id.iv_flag);
                    // The enlarge layout's flag icon is not used for history cards, so it is
                    // hidden.
                    iv_flag.setVisibility(View.GONE);
                    SimpleDraweeView iv_imagee = view.findViewById(R.id.iv_imagee);
                    Picasso.with(mContext).load(imageUri).placeholder(R.drawable.placeholder_image).into(iv_imagee);
                    builder.setView(view);
                    dialog = builder.create();
                    // A transparent window background means only the inflated layout shows,
                    // without the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    iv_cross.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    iv_sharee.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageee = list_history.get(position).getCardLink().toString();

                            // Uses the same download-and-share path as the row's own share button.
                            mMyTask = new DownloadTask().execute(stringToURL(imageee));
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            holder.iv_historycard_one.setVisibility(View.GONE);
            holder.iv_share.setVisibility(View.GONE);
            holder.iv_delete.setVisibility(View.GONE);
        }
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured before delete() so that the request carries this row's sticker id.
                sticker_id=list_history.get(position).getId().toString();
                try {
                    // delete() only enqueues the request, so the row below is removed before the
                    // server answers, whatever the outcome.
                    delete();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                list_history.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position,list_history.size());
                // The full refresh rebinds every row, so each listener captures its new position
                // after the shift.
                notifyDataSetChanged();
            }
        });
        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageee = list_history.get(position).getCardLink().toString();

                mMyTask =new DownloadTask().execute(stringToURL(imageee));
            }
        });
    }
    /**
     * Returns null for a malformed link instead of throwing. DownloadTask then returns null
     * without opening a connection.
     */
    protected URL stringToURL(String _uri) {
        URL url;
        try {
            url = new URL(_uri);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        return url;
    }
    ///delete
    private void delete() throws JSONException {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            // The body is {userId, stickerId}, taken from the shared fields set when holders are
            // created and when delete is clicked.
            json.put("userId", id);
            json.put("stickerId",sticker_id);
            Log.e("myselection", String.valueOf(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON,String.valueOf(json));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<DeletePojo> deleteRequestCall=apiService.delete(body);
        // The callback arrives after delete() has returned, by which time the row is already gone
        // from the list.
        deleteRequestCall.enqueue(new Callback<DeletePojo>() {
            @Override
            public void onResponse(final Call<DeletePojo> call, final Response<DeletePojo> response) {
                Log.e("Delete Response",call.request().toString());
                try {
                    if (response.isSuccessful()) {
                        Log.e("DeleteResponse", new Gson().toJson(response));
                        Log.e("DeleteResponse", new Gson().toJson(response.body().getMessage()));

                        // Status "1" counts as success. The row was removed earlier, so this only
                        // refreshes the list.
                        if (response.body().getStatus().toString().equals("1")) {
                            notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void onFailure(Call<DeletePojo> call, Throwable t) {
                // A network failure is only logged, and the removed row is not restored.
                Log.e("errror", String.valueOf(t));
            }
        });
    }
    /**
     * Holds one row's card image, share, delete and progress views. ButterKnife binds them in the
     * constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_historycard_one)
        SimpleDraweeView iv_historycard_one;
        @BindView(R.id.iv_share)
        ImageView iv_share;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.simpleProgressBar)
        ProgressBar simpleProgressBar;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            simpleProgressBar.setVisibility(View.VISIBLE);
            // new Handler() uses the looper of the thread creating the holder, so the hide runs on
            // that thread 4000 ms later, whether or not the image has loaded by then.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    simpleProgressBar.setVisibility(View.GONE);
                }
            }, 4000);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) when the holder is not tied to a current
            // item. That value is passed on unchanged.
            int position = getAdapterPosition();
            recyclerViewClickListener.recyclerViewListClicked(this.itemView, position);
        }


    }

    @Override
    public int getItemCount() {
        return list_history.size();
    }

    /**
     * The last started download task. Each share click replaces it.
     */
    private AsyncTask mMyTask;
    /**
     * Downloads one URL into a Bitmap, saves it as a PNG and opens a share chooser for the file.
     * It returns the bitmap, or null on a null URL, an IO error or a failed write.
     */
    private class DownloadTask extends AsyncTask<URL, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(URL... params) {
            URL url = params[0];
            if (url == null) return null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream input = connection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(input);
                Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);
                // Passing null makes getFilename build a timestamped name, so each share writes a
                // new file.
                card_file = getFilename(null);
                try (FileOutputStream outputStream = new FileOutputStream(card_file)) {
                    int quality = 100;
                    // PNG is lossless, so the quality value does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                // getUriForFile throws unless a FileProvider with this authority covers the file's
                // directory.
                String authority = mContext.getPackageName() + ".provider";
                Uri uri = FileProvider.getUriForFile(mContext, authority, new File(card_file));
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                // The read grant lets the app chosen in the chooser open the content URI.
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharingIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharingIntent.setType("image/png");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                mContext.startActivity(Intent.createChooser(sharingIntent, "Share using"));
                return bitmap;

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit path, including the early return after a failed write.
                if (connection != null) connection.disconnect();
            }
            return null;
        }

    }

    /**
     * card_file is the path the last download was written to. uriSting_basics is the last path
     * built by getFilename.
     */
    String card_file, uriSting_basics;
    private ArrayList<File> cardlist = new ArrayList<>();
    File images;

    /**
     * Builds a PNG path in a TCG folder at the root of external storage and creates the folder if
     * needed. A null name gives TCG_ followed by the current time in milliseconds and .png. Any
     * other name gives that name plus .png, which overwrites an existing file of that name.
     */
    private String getFilename(String stickername) {
        File mediaStorage = new File(Environment.getExternalStorageDirectory() + File.separator + "TCG");

        if (!mediaStorage.exists()) {
            mediaStorage.mkdirs();
        }
        if (stickername == null) {
            uriSting_basics = (mediaStorage.getAbsolutePath() + "/" + "TCG" + "_" + System.currentTimeMillis() + ".png");

        } else {
            uriSting_basics = (mediaStorage.getAbsolutePath() + "/" + stickername + ".png");

        }
        return uriSting_basics;
    }
}
