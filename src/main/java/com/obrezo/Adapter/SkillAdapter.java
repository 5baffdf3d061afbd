/*
 * Shows a list of drawable names as a row of tappable icons and lets the user replace or delete
 * each one through a dialog. onCreateViewHolder inflates rv_skill, and onBindViewHolder turns the
 * name at a position into an image. A tap on an icon opens showDialog for that position. The
 * dialog writes straight into the list given to the constructor, so the caller sees every change.
 * It then calls notifyDataSetChanged so all rows rebind from the edited list, which means every
 * stored name must match a drawable resource name.
 */
package com.obrezo.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrezo.R;

import java.util.ArrayList;

public class SkillAdapter  extends RecyclerView.Adapter<SkillAdapter.MyViewHolder> {

    /**
     * Supplies the resources and the package name for resolving drawables, and is the context
     * onBindViewHolder hands to showDialog.
     */
    private Context context;
    /**
     * The caller's own list, stored by reference: deletes and replacements in the dialog change it
     * in place, and its size is the item count.
     */
    private ArrayList<String>skillset;
    public SkillAdapter(FragmentActivity activity, ArrayList<String> skillset_) {

        context = activity;
        skillset = skillset_;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_skill, parent, false);
        SkillAdapter.MyViewHolder vh = new SkillAdapter.MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        if (skillset.size()!=0){
            // Each entry is the name of a drawable resource
            int i = context.getResources().getIdentifier(skillset.get(position), "drawable", context.getPackageName());
            Drawable d = context.getResources().getDrawable(i);
            holder.iv_icon.setImageDrawable(d);

            // The listener captures the position given at bind time together with this holder's
            // image view, and the dialog edits that index and that view.
            holder.iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(context, position, holder.iv_icon);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return skillset.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        AppCompatImageView iv_icon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs the generated binding, which assigns iv_icon from itemView; this has to happen
            // before onBindViewHolder touches iv_icon.
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Builds a dialog from dialog_delete_energy with one delete area and twelve icon choices. Each
     * listener acts on entry Pos, refreshes the adapter and closes the dialog. The dialog is
     * cancelable, so backing out leaves the list unchanged.
     */
    public void showDialog(Context context, final int Pos, final ImageView imageView) {

        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_delete_energy);
        RelativeLayout rl_delete=dialog.findViewById(R.id.rl_delete);
        ImageView icon1=dialog.findViewById(R.id.icon1);
        ImageView icon2=dialog.findViewById(R.id.icon2);
        ImageView icon3=dialog.findViewById(R.id.icon3);
        ImageView icon4=dialog.findViewById(R.id.icon4);
        ImageView icon5=dialog.findViewById(R.id.icon5);
        ImageView icon6=dialog.findViewById(R.id.icon6);
        ImageView icon7=dialog.findViewById(R.id.icon7);
        ImageView icon8=dialog.findViewById(R.id.icon8);
        ImageView icon9=dialog.findViewById(R.id.icon9);
        ImageView icon10=dialog.findViewById(R.id.icon10);
        ImageView icon11=dialog.findViewById(R.id.icon11);
        ImageView icon12=dialog.findViewById(R.id.icon12);

        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing an entry shifts later entries down by one: with [a, b, c] and Pos 1 the
                // list becomes [a, c] and getItemCount drops to 2. The full refresh rebinds every
                // row, so each icon matches its new index.
                skillset.remove(Pos);
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored string must equal the drawable's resource name, because the rebind
                // triggered below resolves it again through getIdentifier. The direct
                // setImageDrawable only updates the tapped view right away.
                skillset.set(Pos,"icon_one");
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_one));
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        icon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skillset.set(Pos,"icon_two");
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_two));
                notifyDataSetChanged();
                dialog.dismiss();

            }
        });
        icon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skillset.set(Pos,"icon_three");
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_three));
                notifyDataSetChanged();
                dialog.dismiss();

            }
        });
        icon4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skillset.set(Pos,"icon_four");
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_four));
                notifyDataSetChanged();
                dialog.dismiss();

            }
        });
        icon5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skillset.set(Pos,"icon_five");
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_five));
                notifyDataSetChanged();
                dialog.dismiss();

            }
        });
        icon6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skillset.set(Pos,"icon_six");
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_six));
                notifyDataSetChanged();
                dialog.dismiss();

            }
        });
        icon7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skillset.set(Pos,"icon_seven");
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_seven));
                notifyDataSetChanged();
                dialog.dismiss();

            }
        });
        icon8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skillset.set(Pos,"icon_eight");
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_eight));
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        icon9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From here on the names no longer follow the icon_N pattern, but the same rule
                // holds: each is the exact name of the drawable set on the next line.
                skillset.set(Pos,"eye_icon");
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.eye_icon));
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        icon10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skillset.set(Pos,"fire_icon");
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.fire_icon));
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        icon11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skillset.set(Pos,"power_icon");
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.power_icon));
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        icon12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skillset.set(Pos,"star_icon");
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.star_icon));
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });


        // show returns at once; the list only changes later, inside whichever listener the user
        // triggers.
        dialog.show();

    }

}
