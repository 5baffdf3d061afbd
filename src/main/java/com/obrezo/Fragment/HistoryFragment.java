/*
 * Lists the current user's sticker history in a two-column grid. onCreateView binds the grid and
 * reads the user id from shared preferences. It then calls historyStrickers, which posts that id
 * to the server. When the reply has status "1", a new adapter is built from the returned stickers
 * and attached to the grid. Until that reply arrives, the grid has no adapter and shows nothing.
 */
package com.obrezo.Fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrezo.Adapter.HistoryAdapter;
import com.obrezo.Api.ApiClient;
import com.obrezo.Api.ApiInterface;
import com.obrezo.Interface.RecyclerViewClickListener;
import com.obrezo.Pojo.HistoryPojo;
import com.obrezo.Pojo.HistorySticker;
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

public class HistoryFragment extends Fragment {

    @BindView(R.id.recyclerview_history)
    RecyclerView recyclerview_history;

    /**
     * Replaced by the server's list on each successful reply rather than filled in place.
     */
    List<HistorySticker> history = new ArrayList<>();
    String id;

    Shared_PrefrenceTCG shared_prefrenceTCG;

    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this,view);

        shared_prefrenceTCG = Shared_PrefrenceTCG.getInstance(getContext());
        // Must be read before historyStrickers runs, because the request body is built from this
        // field.
        id = shared_prefrenceTCG.getUserid().toString();

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerview_history.setLayoutManager(mGridLayoutManager);

        try {
            historyStrickers();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }


    /**
     * Sends only the user id and shows the returned stickers; nothing is paged.
     */
    private void historyStrickers() throws JSONException {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();

        try
        {


            json.put("userId", id);

            Log.e("myselection", String.valueOf(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is the JSON text, for example {"userId":"7"}.
        RequestBody body = RequestBody.create(JSON, String.valueOf(json));

        ApiClient.getClient().create(ApiInterface.class).getstickers(body).enqueue(new Callback<HistoryPojo>() {
            @Override
            public void onResponse(Call<HistoryPojo> call, Response<HistoryPojo> response) {
                Log.e("History Response", call.request().toString());
                // Errors while reading the reply, such as a null body, are caught and dropped, so
                // the grid stays empty.
                try {
                    if (response.isSuccessful())
                    {
                        Log.e("HistoryResponse",(new Gson().toJson(response)));
                        Log.e("HistoryResponse",new Gson().toJson(response.body().getMessage()));
                        // The status is compared as text, so only a value whose string form is "1"
                        // fills the grid.
                        if (response.body().getStatus().toString().equals("1"))
                        {

                            history = response.body().getData().getSticker();
                            // A fresh adapter is made for each reply, so there is no need to
                            // notify an existing one; taps on items do nothing.
                            HistoryAdapter myAdapter = new HistoryAdapter(getContext(), history,new RecyclerViewClickListener() {
                                @Override
                                public void recyclerViewListClicked(View v, int position) {
                                }
                            });
                            recyclerview_history.setAdapter(myAdapter);

                        }
                    }
                }catch (Exception e){}
            }
            @Override
            public void onFailure(Call<HistoryPojo> call, Throwable t) {
                // Only logged; the grid keeps whatever it showed before.
                Log.e("errror", String.valueOf(t));
            }
        });
    }

}
