package com.obrezo.Fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.karumi.dexter.Dexter;
import com.obrezo.Activities.MainActivity;
import com.obrezo.R;

/**
 * The Ancient set's card, which has neither type nor stage to choose: it is saved and shared as
 * it shows.
 */
public class CardMakerAncient extends Fragment {
    /** Path of the most recently written card PNG; MainActivity reads it after a save. */
    public static String cardFile;
    private View rel_main;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cardmakerancient, container, false);
        rel_main = view.findViewById(R.id.rel_main);
        return view;
    }

    /** Writes the card as TCG/<name>.png, then offers the save popup 3 s later. */
    public void getBitmapFromView(String idp) {
        Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new CardMakerBase.Permissions(this, () -> {
                    if (CardMakerBase.writePng(rel_main, cardFile = CardMakerBase.cardPath(idp))) {
                        MainActivity host = (MainActivity) getActivity();
                        new Handler().postDelayed(() -> host.ShowSaveDialog(cardFile), 3000);
                    }
                })).check();
    }

    /** Writes the card as TCG/TCG_<millis>.png (null name) for sharing. */
    public void getBitmapFromViewshare(String idp) {
        Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new CardMakerBase.Permissions(this,
                        () -> CardMakerBase.writePng(rel_main, cardFile = CardMakerBase.cardPath(idp)))).check();
    }

    public void shareCard() {
        CardMakerBase.share(this, cardFile);
    }
}
