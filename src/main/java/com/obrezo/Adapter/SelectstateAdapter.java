/*
 * Lists state choices as rows with a drawable background and a title, and reports the tapped item
 * to a ClickListener. The adapter keeps the list it is given, so that list's size at each layout
 * pass sets the row count. Rows are inflated from recycler_selectstate, and their views are bound
 * once per holder.
 */
package com.obrezo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrezo.ClickListener;
import com.obrezo.Pojo.SelectSet;
import com.obrezo.R;

import java.util.List;

public class SelectstateAdapter extends RecyclerView.Adapter<SelectstateAdapter.MyViewHolder> {
    private Context mContext;
    private List<SelectSet> selectstate_list;

    private final ClickListener clickListener;

    public SelectstateAdapter(Context mContext, List<SelectSet> selectstate_list, ClickListener clickListener) {
        this.mContext = mContext;
        this.selectstate_list = selectstate_list;
        this.clickListener=clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_selectstate, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final SelectSet product = selectstate_list.get(position);
        // getImage() is used as a drawable resource id. An id that does not resolve makes
        // getDrawable throw.
        holder.iv_selectstate_one.setBackground(mContext.getResources().getDrawable(product.getImage()));
        holder.tv_gallerytext.setText(product.getTitle());

        // Only the background layout reacts to taps. The click passes on the SelectSet captured at
        // bind time rather than a position, so the listener gets the item itself.
        holder.iv_selectstate_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickListener.onItemClick(product);

            }
        });

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_selectstate_one)
        RelativeLayout iv_selectstate_one;
        @BindView(R.id.tv_gallerytext)
        TextView tv_gallerytext;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds both fields before any onBindViewHolder call uses them.
            ButterKnife.bind(this, itemView);

        }


    }

    @Override
    public int getItemCount() {
        return selectstate_list.size();
    }

}
