/*
 * Row count comes from names alone, so images must hold at least as many entries, in the same
 * order: row i shows images[i] beside names[i], and a row past the end of images fails to bind.
 * Both lists are raw ArrayLists; names are shown through toString() and images must hold Integer
 * drawable ids. The click reports a value taken from the row, not its position.
 */
package com.obrezo.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obrezo.ClickListener;
import com.obrezo.R;

import java.util.ArrayList;

/**
 * The card type icons, one row per type: its icon and name. A tap hands the row's drawable id to
 * the ClickListener.
 */
public class Enery_DropdownAdapter extends RecyclerView.Adapter<Enery_DropdownAdapter.MyViewHolder> {
    private final ArrayList names;
    /**
     * Each element must be an Integer drawable id, since onBindViewHolder casts it.
     */
    private final ArrayList images;
    private final ClickListener clickListener;

    public Enery_DropdownAdapter(FragmentActivity activity, ArrayList names, ArrayList images, ClickListener clickListener) {
        this.names = names;
        this.images = images;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_energy_dropdown, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Captured per bind, so the click reports this row's drawable; every rebind of a recycled
        // holder sets a fresh listener with the new value.
        int drawable = (Integer) images.get(position);
        holder.iv_energy.setImageResource(drawable);
        holder.tv_energy.setText(names.get(position).toString());
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(drawable));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_energy;
        final TextView tv_energy;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_energy = itemView.findViewById(R.id.iv_energy);
            tv_energy = itemView.findViewById(R.id.tv_energy);
        }
    }
}
