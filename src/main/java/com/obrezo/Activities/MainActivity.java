/*
 * Runs the card editor screen: a toolbar with set picker, Type and Stage dropdowns, Save and
 * Share, a drawer and a tutorial overlay. Each card set has one fragment instance, added into
 * containerMain under a fixed tag; toolbar handlers ask getVisibleFragment for the shown tag and
 * call the matching instance. changeCardSet pops the back stack, adds the chosen set's fragment
 * and shows only that set's rows. Saving renders the card in that fragment, uploads it with
 * Cloudinary's MediaManager, then posts a blurred thumbnail link to the app's API via Retrofit.
 */
package com.obrezo.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrezo.Api.ApiClient;
import com.obrezo.Api.ApiInterface;
import com.obrezo.Fragment.CardMakerAncient;
import com.obrezo.Fragment.CardMakerBasic;
import com.obrezo.Fragment.CardMakerEseries;
import com.obrezo.Fragment.CardMakerMega;
import com.obrezo.Fragment.CardMakerNeo;
import com.obrezo.Fragment.CardMakerRainbow;
import com.obrezo.Fragment.SelectSetFragment;
import com.obrezo.Pojo.LogoutPojo;
import com.obrezo.Pojo.SaveCardPOJO;
import com.obrezo.R;
import com.obrezo.Utils.Shared_PrefrenceTCG;
import com.cloudinary.android.MediaManager;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.iv_navigation)
    ImageView iv_navigation;
    @BindView(R.id.navigation_drawer)
    NavigationView navigation_drawer;
    @BindView(R.id.ll_new)
    LinearLayout ll_new;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * The Type toolbar button. Its enabled state is saved in its own tag when the set picker
     * opens, and back restores it from there, because Rainbow and Ancient leave it disabled.
     */
    @BindView(R.id.select_type)
    LinearLayout select_type;
    /**
     * Opened by select_type and closed by any type row, by a tap on header or containerMain, or
     * when the set picker opens.
     */
    @BindView(R.id.type_dropdown)
    LinearLayout type_dropdown;
    /**
     * Type rows, each passing one type name to the shown card maker. changeCardSet shows rl_text7
     * and rl_text8 for Neo, E-series and Mega, rl_text9 and rl_text10 only for Mega, and hides all
     * four for Basic.
     */
    @BindView(R.id.rl_text)
    RelativeLayout rl_text;
    @BindView(R.id.rl_text1)
    RelativeLayout rl_text1;
    @BindView(R.id.rl_text2)
    RelativeLayout rl_text2;
    @BindView(R.id.rl_text3)
    RelativeLayout rl_text3;
    @BindView(R.id.rl_text4)
    RelativeLayout rl_text4;
    @BindView(R.id.rl_text5)
    RelativeLayout rl_text5;
    @BindView(R.id.rl_text6)
    RelativeLayout rl_text6;
    @BindView(R.id.rl_text7)
    RelativeLayout rl_text7;
    @BindView(R.id.rl_text8)
    RelativeLayout rl_text8;
    @BindView(R.id.rl_text9)
    RelativeLayout rl_text9;
    @BindView(R.id.rl_text10)
    RelativeLayout rl_text10;
    @BindView(R.id.ll_gallery)
    LinearLayout ll_gallery;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.ll_profile)
    LinearLayout ll_profile;
    @BindView(R.id.ll_logout)
    LinearLayout ll_logout;
    @BindView(R.id.ll_rateApp)
    LinearLayout ll_rateApp;
    @BindView(R.id.ll_privacyPolicy)
    LinearLayout ll_privacyPolicy;
    @BindView(R.id.ll_tutorial)
    LinearLayout ll_tutorial;
    @BindView(R.id.containerMain)
    FrameLayout containerMain;
    /**
     * Opens the set picker. It is made unclickable while the picker is up and made clickable again
     * by back or changeCardSet.
     */
    @BindView(R.id.iv_down_arrow)
    LinearLayout iv_down_arrow;
    /**
     * Shown in place of iv_navigation only while the set picker is on top; its handler relies on
     * tags the down-arrow handler stores.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_arror)
    AppCompatImageView iv_arror;
    @BindView(R.id.header)
    RelativeLayout header;
    /**
     * Stage rows: basic, stage, stage_two, and gold. changeCardSet shows gold only for Mega and
     * hides the stage and stage_two rows for Mega.
     */
    @BindView(R.id.rl_text_stage)
    RelativeLayout rl_text_stage;
    @BindView(R.id.rl_text1_stage)
    RelativeLayout rl_text1_stage;
    @BindView(R.id.rl_text2_stage)
    RelativeLayout rl_text2_stage;
    @BindView(R.id.rl_text3_stage)
    RelativeLayout rl_text3_stage;
    @BindView(R.id.ll_stage)
    LinearLayout ll_stage;
    /**
     * Opened by ll_stage and closed by any stage row, by header or containerMain, or when the set
     * picker opens.
     */
    @BindView(R.id.stage_dropdown)
    RelativeLayout stage_dropdown;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    /**
     * Made visible right after an upload is dispatched; the upload and save callbacks hide it
     * again.
     */
    @BindView(R.id.simpleProgressBarr)
    RelativeLayout simpleProgressBar;
    /**
     * Tutorial overlays, steps one to four. Each rl_nextstep button shows the next overlay and
     * hides the others.
     */
    @BindView(R.id.rel_trans1)
    RelativeLayout rel_trans1;
    @BindView(R.id.rl_nextstep)
    RelativeLayout rl_nextstep;
    @BindView(R.id.rel_trans2)
    RelativeLayout rel_trans2;
    @BindView(R.id.rl_nextstep2)
    RelativeLayout rl_nextstep2;
    @BindView(R.id.rel_trans3)
    RelativeLayout rel_trans3;
    @BindView(R.id.rl_nextstep3)
    RelativeLayout rl_nextstep3;
    @BindView(R.id.rel_trans4)
    RelativeLayout rel_trans4;
    @BindView(R.id.rl_nextstep4)
    RelativeLayout rl_nextstep4;
    /**
     * Disabled while a tutorial overlay is up and enabled again by the last step.
     */
    @BindView(R.id.rel_main_home)
    RelativeLayout rel_main_home;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * changeCardSet toggles these images together with the stage and type rows.
     */
    @BindView(R.id.view_stage)
    ImageView view_stage;
    @BindView(R.id.view1_stage)
    ImageView view1_stage;
    @BindView(R.id.view6)
    ImageView view6;
    @BindView(R.id.view7)
    ImageView view7;
    @BindView(R.id.view9)
    ImageView view9;
    @BindView(R.id.view8)
    ImageView view8;
    /**
     * Toolbar icon and label pairs. An alpha of 0.5 marks the button whose menu is open or which
     * is disabled; 1 restores it. Most handlers reset all eight before dimming their own.
     */
    @BindView(R.id.iv_selectsave)
    AppCompatImageView iv_selectsave;
    @BindView(R.id.history_seperator)
    View history_seperator;
    @BindView(R.id.text_save)
    AppCompatTextView text_save;
    @BindView(R.id.iv_selectshare)
    AppCompatImageView iv_selectshare;
    @BindView(R.id.text_share)
    AppCompatTextView text_share;
    @BindView(R.id.iv_selecttype)
    AppCompatImageView iv_selecttype;
    @BindView(R.id.text_select_type)
    AppCompatTextView text_select_type;
    @BindView(R.id.iv_selectstage)
    AppCompatImageView iv_selectstage;
    @BindView(R.id.text_select_stage)
    AppCompatTextView text_select_stage;
    /**
     * Title of the current set. Its text is stashed in its tag while the picker shows and put back
     * by back.
     */
    @BindView(R.id.tv_basic_text)
    AppCompatTextView tv_basic_text;
    /**
     * The fragment instances live as long as the activity and are added again after being popped,
     * so a card maker keeps its object across set switches. Each is added with a lowercase tag
     * that getVisibleFragment returns and handlers compare case-insensitively.
     */
    CardMakerBasic cardMakerBasic = new CardMakerBasic();
    CardMakerNeo cardMakerNeo = new CardMakerNeo();
    CardMakerEseries cardMakerEseries = new CardMakerEseries();
    CardMakerRainbow cardMakerRainbow = new CardMakerRainbow();
    CardMakerAncient cardMakerAncient = new CardMakerAncient();
    CardMakerMega cardMakerMega = new CardMakerMega();
    /**
     * Added under the tag "selectSetFragment", which none of the card-maker branches match.
     */
    SelectSetFragment selectSetFragment = new SelectSetFragment();
    /**
     * Never passed to checkPermission in this class.
     */
    private static final int CAMERA_PERMISSION_CODE = 100;
    /**
     * Both storage permission requests use this one code.
     */
    private static final int STORAGE_PERMISSION_CODE = 101;
    /**
     * Holds the dialog built by ShowSaveDialog so its button handlers can dismiss it; each call
     * replaces it.
     */
    AlertDialog dialog;
    /**
     * Both are read once in onCreate. id is sent as userId in the logout and save requests;
     * prem_status equal to "1" turns ads off.
     */
    String id, prem_status;
    Shared_PrefrenceTCG shared_prefrenceTCG;

    /**
     * Created for every user in onCreate but loaded only for non-premium users; the save flow
     * reloads it after each show event.
     */
    RewardedAd rewardedAd;
    /**
     * Assigned only in the non-premium branch of onCreate, so it stays null for premium users,
     * whose rewardedAd is never loaded.
     */
    RewardedAdLoadCallback adLoadCallback;

    /**
     * Opens the store details page for this app's own package name with ACTION_VIEW; ButterKnife
     * binds this to ll_rateApp.
     */
    @OnClick(R.id.ll_rateApp)
    public void RateApp(View view) {
        String packageName = getPackageName();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }

    /**
     * Hands the policy address to the Privacy activity as the "privacy_policy" extra rather than
     * opening it directly; parsing and then calling toString yields the same string.
     */
    @OnClick(R.id.ll_privacyPolicy)
    public void Privacypolicy(View view) {
        Uri uri = Uri.parse("https://cardmaker.example/privacy");
        Intent intent = new Intent(MainActivity.this, Privacy.class);
        intent.putExtra("privacy_policy", uri.toString());
        startActivity(intent);
    }

    /**
     * Binds the views, reads the login state, sets up ads and every click handler, and finally
     * adds the Basic card maker as the first fragment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the bound views up in this
        // layout.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        shared_prefrenceTCG = Shared_PrefrenceTCG.getInstance(this);
        // toString is called on the stored values, so both getters must return non-null values
        // here.
        id = shared_prefrenceTCG.getUserid().toString();
        prem_status = shared_prefrenceTCG.getIsprem().toString();
        // The object exists for everyone, so later code can call isLoaded on it; for premium users
        // it is never loaded.
        rewardedAd = new RewardedAd(this,
                "ca-app-pub-0000000000000000/0000000000");
        // Each call asks only when the permission is currently denied. onCreate does not wait for
        // the user's answer and carries on at once.
        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSION_CODE);
        checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE,STORAGE_PERMISSION_CODE);
        // prem_status "1" hides the banner and skips the rewarded ad load; any other value shows
        // the banner and starts loading a rewarded ad.
        if (prem_status.equals("1")) {
            adView.setVisibility(View.GONE);
        }else {
            adView.setVisibility(View.VISIBLE);
            // Both load handlers are empty; whether an ad is shown is decided later by
            // rewardedAd.isLoaded in the save dialog.
            adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    // Ad successfully loaded.
                }
                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    // Ad failed to load.
                }
            };
            rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        }
        // A guest launch, signalled by the "guest" extra, greys out Save and hides History with
        // its separator. back and changeCardSet read the same extra again to keep Save disabled.
        Boolean gues = getIntent().getBooleanExtra("guest", false);
        if (gues) {
            ll_save.setEnabled(false);
            iv_selectsave.setAlpha(0.5f);
            text_save.setAlpha(0.5f);
            ll_history.setVisibility(View.GONE);
            history_seperator.setVisibility(View.GONE);
        }
        // The "tcg" file holds the first-run flag. Its default of true shows tutorial step one on
        // a fresh install; the editor created here is captured by the last tutorial step, which
        // writes false.
        SharedPreferences sharedPreferences = getSharedPreferences("tcg", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (sharedPreferences.getBoolean("isFirstRun", true)) {
            rel_trans1.setVisibility(View.VISIBLE);
        }
        // The completion listener is empty and the banner request below is made without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The banner request is made for all users; for premium ones adView was set GONE above.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        iv_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.openDrawer(navigation_drawer);
            }
        });
        // Opens the set picker over the current card maker after closing any open dropdown, saving
        // the toolbar state in view tags and disabling every toolbar action.
        iv_down_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open dropdowns are closed first so they do not stay over the picker.
                if (type_dropdown.getVisibility() == View.VISIBLE) {
                    type_dropdown.setVisibility(View.GONE);
                }
                if (stage_dropdown.getVisibility() == View.VISIBLE) {
                    stage_dropdown.setVisibility(View.GONE);
                }
                // The set's title, and whether Type and Stage are on, are kept in the views' tags
                // for back to restore.
                tv_basic_text.setTag(tv_basic_text.getText());
                select_type.setTag(select_type.isEnabled());
                ll_stage.setTag(ll_stage.isEnabled());
                tv_basic_text.setText("Select Set");
                // Keeps the same selectSetFragment instance from being added a second time while
                // it is still attached; back and changeCardSet make the arrow clickable again.
                iv_down_arrow.setClickable(false);
                select_type.setEnabled(false);
                ll_stage.setEnabled(false);
                // Save and Share are disabled while the picker shows; back re-enables them, with
                // Save still tied to the guest extra.
                ll_save.setEnabled(false);
                ll_share.setEnabled(false);
                iv_selectsave.setAlpha(0.5f);
                iv_selectshare.setAlpha(0.5f);
                iv_selecttype.setAlpha(0.5f);
                iv_selectstage.setAlpha(0.5f);
                text_select_type.setAlpha(0.5f);
                text_select_stage.setAlpha(0.5f);
                text_share.setAlpha(0.5f);
                text_save.setAlpha(0.5f);
                // The drawer button is swapped for back, which is the way out of the picker
                // without choosing a set.
                iv_navigation.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                iv_arror.setVisibility(View.GONE);
                // Added on top with add, not replace, and put on the back stack, so a single
                // popBackStackImmediate removes just the picker.
                loadFragment(selectSetFragment, "selectSetFragment");
            }
        });
        // Leaves the set picker without choosing a set. It restores the toolbar, Type and Stage as
        // they were, and pops the picker, revealing the card maker still attached below, and that
        // set's title.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The casts assume the down-arrow handler stored these tags first; back is made
                // visible in this class only by that handler.
                tv_basic_text.setText((CharSequence) tv_basic_text.getTag());
                iv_down_arrow.setClickable(true);
                select_type.setEnabled((Boolean) select_type.getTag());
                ll_stage.setEnabled((Boolean) ll_stage.getTag());
                // Save is not restored from a tag but from the guest extra, so guests never get it
                // enabled.
                ll_save.setEnabled(!getIntent().getBooleanExtra("guest", false));
                ll_share.setEnabled(true);
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                // Icon alphas follow the restored enabled state. For example, after Rainbow,
                // select_type is false, so the Type icon and label go back to 0.5.
                iv_selecttype.setAlpha(select_type.isEnabled() ? 1f : 0.5f);
                iv_selectstage.setAlpha(ll_stage.isEnabled() ? 1f : 0.5f);
                text_select_type.setAlpha(select_type.isEnabled() ? 1f : 0.5f);
                text_select_stage.setAlpha(ll_stage.isEnabled() ? 1f : 0.5f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                iv_navigation.setVisibility(View.VISIBLE);
                back.setVisibility(View.GONE);
                iv_arror.setVisibility(View.VISIBLE);
                // Pops only the picker's transaction, leaving the card maker that was below it.
                getSupportFragmentManager().popBackStackImmediate();
            }
        });
        // Opens the stage dropdown and closes the type one; Stage is dimmed to mark its menu as
        // open, and the others are reset to 1.
        ll_stage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(0.5f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(0.5f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                type_dropdown.setVisibility(View.GONE);
                stage_dropdown.setVisibility(View.VISIBLE);
            }
        });
        ll_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops whatever is on top, then sets up Basic as choosing it in the set picker
                // does, so cardMakerBasic is added again with fresh views and Basic's rows.
                mDrawerLayout.closeDrawer(GravityCompat.START);
                getSupportFragmentManager().popBackStackImmediate();
                changeCardSet("definitive");
            }
        });
        // Gallery is opened on top of this activity, which stays alive underneath.
        ll_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(MainActivity.this, GalleryActivity.class));
            }
        });
        // This activity is finished after starting the profile screen, so it is not left below it.
        ll_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(MainActivity.this, MyProfileActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // logout only sends the request; the drawer stays open and the screen changes only when
        // the server confirms.
        ll_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    logout();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Replays the tutorial from step one. Finishing it again writes the first-run flag as
        // false a second time, with no other effect.
        ll_tutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                rel_trans1.setVisibility(View.VISIBLE);
                rel_main_home.setEnabled(false);
            }
        });
        // Hidden for guests in onCreate, so this handler runs only for logged-in users.
        ll_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(MainActivity.this, HistoryActivity.class);
                startActivity(intent);
            }
        });
        // Opens the type dropdown and closes the stage one; Type is dimmed to mark its menu as
        // open.
        select_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(0.5f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(0.5f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                type_dropdown.setVisibility(View.VISIBLE);
                stage_dropdown.setVisibility(View.GONE);
            }
        });
        // Type row pattern: reset the toolbar alphas, call cardTypeChange on whichever of Basic,
        // Neo, E-series or Mega is shown, then close the dropdown. Rainbow and Ancient get no
        // call, matching changeCardSet, which disables Type for them.
        rl_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                // getVisibleFragment is called anew for each comparison, and each call walks the
                // fragment list again; it must not return null here because equalsIgnoreCase is
                // called on its result.
                if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                    cardMakerBasic.cardTypeChange("water");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                    cardMakerNeo.cardTypeChange("water");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                    cardMakerEseries.cardTypeChange("water");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakermega")) {
                    cardMakerMega.cardTypeChange("water");
                }
                type_dropdown.setVisibility(View.GONE);
            }
        });
        // Same dispatch as the water row, passing "fire".
        rl_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                    cardMakerBasic.cardTypeChange("fire");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                    cardMakerNeo.cardTypeChange("fire");
                }  else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                    cardMakerEseries.cardTypeChange("fire");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakermega")) {
                    cardMakerMega.cardTypeChange("fire");
                }
                type_dropdown.setVisibility(View.GONE);
            }
        });
        // Same dispatch as the water row, passing "lightning".
        rl_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                    cardMakerBasic.cardTypeChange("lightning");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                    cardMakerNeo.cardTypeChange("lightning");
                }   else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                    cardMakerEseries.cardTypeChange("lightning");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakermega")) {
                    cardMakerMega.cardTypeChange("lightning");
                }
                type_dropdown.setVisibility(View.GONE);
            }
        });
        // Same dispatch as the water row, passing "grass".
        rl_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                    cardMakerBasic.cardTypeChange("grass");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                    cardMakerNeo.cardTypeChange("grass");
                }  else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                    cardMakerEseries.cardTypeChange("grass");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakermega")) {
                    cardMakerMega.cardTypeChange("grass");
                }
                type_dropdown.setVisibility(View.GONE);
            }
        });
        // Same dispatch as the water row, passing "psychic".
        rl_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                    cardMakerBasic.cardTypeChange("psychic");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                    cardMakerNeo.cardTypeChange("psychic");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                    cardMakerEseries.cardTypeChange("psychic");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakermega")) {
                    cardMakerMega.cardTypeChange("psychic");
                }
                type_dropdown.setVisibility(View.GONE);
            }
        });
        // Same dispatch as the water row, passing "colorless".
        rl_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                    cardMakerBasic.cardTypeChange("colorless");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                    cardMakerNeo.cardTypeChange("colorless");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                    cardMakerEseries.cardTypeChange("colorless");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakermega")) {
                    cardMakerMega.cardTypeChange("colorless");
                }
                type_dropdown.setVisibility(View.GONE);
            }
        });
        // Same dispatch as the water row, passing "fighting".
        rl_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                    cardMakerBasic.cardTypeChange("fighting");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                    cardMakerNeo.cardTypeChange("fighting");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                    cardMakerEseries.cardTypeChange("fighting");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakermega")) {
                    cardMakerMega.cardTypeChange("fighting");
                }
                type_dropdown.setVisibility(View.GONE);
            }
        });
        rl_text7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                // For Basic the handler returns before the dropdown is closed; changeCardSet hides
                // this row for Basic, so the branch is reached only if the row is visible there.
                if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                    return;
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                    cardMakerNeo.cardTypeChange("darkness");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                    cardMakerEseries.cardTypeChange("darkness");
                }  else if (getVisibleFragment().equalsIgnoreCase("cardmakermega")) {
                    cardMakerMega.cardTypeChange("darkness");
                }type_dropdown.setVisibility(View.GONE);
            }
        });
        rl_text8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                // Same early return for Basic as the darkness row; Neo, E-series and Mega receive
                // "metal".
                if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                    return;
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                    cardMakerNeo.cardTypeChange("metal");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                    cardMakerEseries.cardTypeChange("metal");
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakermega")) {
                    cardMakerMega.cardTypeChange("metal");
                }
                type_dropdown.setVisibility(View.GONE);
            }
        });
        rl_text9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                    // Calls Mega without checking the shown fragment; changeCardSet makes this row
                    // visible only in its Mega branch.
                    cardMakerMega.cardTypeChange("dragon");
                type_dropdown.setVisibility(View.GONE);
            }
        });
        rl_text10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                    // Likewise Mega-only by visibility: changeCardSet shows this row only for
                    // Mega.
                    cardMakerMega.cardTypeChange("fairy");
                type_dropdown.setVisibility(View.GONE);
            }
        });
        // Stage row pattern: reset alphas, call cardStageChange on the shown card maker with the
        // stage name and two null arguments, then close the dropdown. This row serves Basic, Neo,
        // E-series, Rainbow and Mega; Ancient has Stage disabled.
        rl_text_stage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                    cardMakerBasic.cardStageChange("basic",null,null);
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                    cardMakerNeo.cardStageChange("basic",null,null);
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                    cardMakerEseries.cardStageChange("basic",null,null);
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerrainbow")) {
                    cardMakerRainbow.cardStageChange("basic",null,null);
                }else if (getVisibleFragment().equalsIgnoreCase("cardmakermega")) {
                    cardMakerMega.cardStageChange("basic",null,null);
                }
                stage_dropdown.setVisibility(View.GONE);
            }
        });
        // No Mega branch: changeCardSet hides this row when Mega is loaded.
        rl_text1_stage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                    cardMakerBasic.cardStageChange("stage",null,null);
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                    cardMakerNeo.cardStageChange("stage",null,null);
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                    cardMakerEseries.cardStageChange("stage",null,null);
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerrainbow")) {
                    cardMakerRainbow.cardStageChange("stage",null,null);
                }
                stage_dropdown.setVisibility(View.GONE);
            }
        });
        // Same sets as the "stage" row, passing "stage_two"; also hidden for Mega.
        rl_text2_stage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                    cardMakerBasic.cardStageChange("stage_two",null,null);
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                    cardMakerNeo.cardStageChange("stage_two",null,null);
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                    cardMakerEseries.cardStageChange("stage_two",null,null);
                }else if (getVisibleFragment().equalsIgnoreCase("cardmakerrainbow")) {
                    cardMakerRainbow.cardStageChange("stage_two",null,null);
                }
                stage_dropdown.setVisibility(View.GONE);
            }
        });
        // Shown only in changeCardSet's Mega branch, so Mega is called directly without a tag
        // check.
        rl_text3_stage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                cardMakerMega.cardStageChange("gold",null,null);

                stage_dropdown.setVisibility(View.GONE);
            }
        });
        // A tap on the card area acts as a tap outside: both dropdowns close and every toolbar
        // item returns to full alpha.
        containerMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                type_dropdown.setVisibility(View.GONE);
                stage_dropdown.setVisibility(View.GONE);
            }
        });
        // Same dismissal as containerMain, for taps on the header.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                type_dropdown.setVisibility(View.GONE);
                stage_dropdown.setVisibility(View.GONE);
            }
        });
        // Asks for a card name, then renders and uploads the card as "private", showing a rewarded
        // ad beside the upload when one is loaded. Save is dimmed while the dialog is up; OK and
        // Cancel restore it.
        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_selectsave.setAlpha(0.5f);
                iv_selectshare.setAlpha(1f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(1f);
                text_save.setAlpha(1f);
                // The permission requests are repeated on every save; the dialog is built and
                // shown without waiting for the result.
                checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSION_CODE);
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE,STORAGE_PERMISSION_CODE);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                View dialo = LayoutInflater.from(MainActivity.this).inflate(R.layout.text_inpu_password, null);
                TextView text_addcard = dialo.findViewById(R.id.tv_addcard);
                text_addcard.setText("Add card name to save");
                final EditText input = dialo.findViewById(R.id.input);
                // The name field accepts at most 25 characters; longer input is cut off as it is
                // typed.
                int maxLength = 25;
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(maxLength);
                input.setFilters(fArray);
                builder.setView(dialo);
                // The dialog is dismissed first, then the name is checked, the card rendered and
                // the upload dispatched.
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    iv_selectsave.setAlpha(1f);
                    iv_selectshare.setAlpha(1f);
                    iv_selecttype.setAlpha(1f);
                    iv_selectstage.setAlpha(1f);
                    text_select_type.setAlpha(1f);
                    text_select_stage.setAlpha(1f);
                    text_share.setAlpha(1f);
                    text_save.setAlpha(1f);
                    dialog.dismiss();
                    // With an ad loaded, the upload starts before the ad is shown, so the save
                    // does not depend on the ad being watched.
                    if (rewardedAd.isLoaded()) {
                        // A blank or whitespace-only name skips the save, but the ad below is
                        // still shown when loaded.
                        if (!input.getText().toString().trim().isEmpty()) {
                            if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                                // getBitmapFromView gets the typed name untrimmed, and cardFile is
                                // read right after it returns; that value is the path handed to
                                // the upload.
                                cardMakerBasic.getBitmapFromView(input.getText().toString());
                                uploadToCloudinary(cardMakerBasic.cardFile, "private");
                                // The progress bar goes up after dispatch; uploadToCloudinary's
                                // callbacks take it down.
                                simpleProgressBar.setVisibility(View.VISIBLE);
                            } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                                cardMakerNeo.getBitmapFromView(input.getText().toString());
                                uploadToCloudinary(cardMakerNeo.cardFile, "private");
                                simpleProgressBar.setVisibility(View.VISIBLE);
                            } else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                                cardMakerEseries.getBitmapFromView(input.getText().toString());
                                uploadToCloudinary(cardMakerEseries.cardFile, "private");
                                simpleProgressBar.setVisibility(View.VISIBLE);
                            }   else if (getVisibleFragment().equalsIgnoreCase("cardmakerrainbow")) {
                                cardMakerRainbow.getBitmapFromView(input.getText().toString());
                                uploadToCloudinary(cardMakerRainbow.cardFile, "private");
                                simpleProgressBar.setVisibility(View.VISIBLE);
                            } else if (getVisibleFragment().equalsIgnoreCase("cardmakermega")) {
                                cardMakerMega.getBitmapFromView(input.getText().toString());
                                uploadToCloudinary(cardMakerMega.cardFile, "private");
                                simpleProgressBar.setVisibility(View.VISIBLE);
                            } else if (getVisibleFragment().equalsIgnoreCase("cardmakerancient")) {
                                cardMakerAncient.getBitmapFromView(input.getText().toString());
                                uploadToCloudinary(cardMakerAncient.cardFile, "private");
                                simpleProgressBar.setVisibility(View.VISIBLE);
                            }

                        }
                        // Each of these handlers requests a fresh ad into the same rewardedAd with
                        // adLoadCallback, so one can be ready for the next save.
                        RewardedAdCallback adCallback = new RewardedAdCallback() {
                            @Override
                            public void onRewardedAdOpened() {
                                // Ad opened.
                                rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
                            }

                            @Override
                            public void onRewardedAdClosed() {
                                // Ad closed.
                                rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
                                // On close the toolbar alphas are reset again, because the ad
                                // covered the screen while the upload ran.
                                iv_selectsave.setAlpha(1f);
                                iv_selectshare.setAlpha(1f);
                                iv_selecttype.setAlpha(1f);
                                iv_selectstage.setAlpha(1f);
                                text_select_type.setAlpha(1f);
                                text_select_stage.setAlpha(1f);
                                text_share.setAlpha(1f);
                                text_save.setAlpha(1f);

                            }

                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem reward) {
                                // User earned reward.
                                rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
                            }

                            @Override
                            public void onRewardedAdFailedToShow(int errorCode) {
                                // Ad failed to display.
                                iv_selectsave.setAlpha(1f);
                                iv_selectshare.setAlpha(1f);
                                iv_selecttype.setAlpha(1f);
                                iv_selectstage.setAlpha(1f);
                                text_select_type.setAlpha(1f);
                                text_select_stage.setAlpha(1f);
                                text_share.setAlpha(1f);
                                text_save.setAlpha(1f);
                                rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
                            }
                        };
                        // Shows the ad over this activity; adCallback receives its open, reward,
                        // close and failure events.
                        rewardedAd.show(MainActivity.this, adCallback);
                    }else{
                        // Same per-set render and upload as the ad branch, without any ad; premium
                        // users always take this path, since their ad is never loaded.
                        if (!input.getText().toString().trim().isEmpty()) {
                            if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                                cardMakerBasic.getBitmapFromView(input.getText().toString());
                                uploadToCloudinary(cardMakerBasic.cardFile, "private");
                                simpleProgressBar.setVisibility(View.VISIBLE);
                            } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                                cardMakerNeo.getBitmapFromView(input.getText().toString());
                                uploadToCloudinary(cardMakerNeo.cardFile, "private");
                                simpleProgressBar.setVisibility(View.VISIBLE);
                            }else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                                cardMakerEseries.getBitmapFromView(input.getText().toString());
                                uploadToCloudinary(cardMakerEseries.cardFile, "private");
                                simpleProgressBar.setVisibility(View.VISIBLE);
                            } else if (getVisibleFragment().equalsIgnoreCase("cardmakerrainbow")) {
                                cardMakerRainbow.getBitmapFromView(input.getText().toString());
                                uploadToCloudinary(cardMakerRainbow.cardFile, "private");
                                simpleProgressBar.setVisibility(View.VISIBLE);
                            }  else if (getVisibleFragment().equalsIgnoreCase("cardmakermega")) {
                                cardMakerMega.getBitmapFromView(input.getText().toString());
                                uploadToCloudinary(cardMakerMega.cardFile, "private");
                                simpleProgressBar.setVisibility(View.VISIBLE);
                            } else if (getVisibleFragment().equalsIgnoreCase("cardmakerancient")) {
                                cardMakerAncient.getBitmapFromView(input.getText().toString());
                                uploadToCloudinary(cardMakerAncient.cardFile, "private");
                                simpleProgressBar.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // Cancel restores the toolbar alphas dimmed when the dialog opened and closes the
                // dialog without saving.
                builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    iv_selectsave.setAlpha(1f);
                    iv_selectshare.setAlpha(1f);
                    iv_selecttype.setAlpha(1f);
                    iv_selectstage.setAlpha(1f);
                    text_select_type.setAlpha(1f);
                    text_select_stage.setAlpha(1f);
                    text_share.setAlpha(1f);
                    text_save.setAlpha(1f);
                    dialog.cancel();
                });
                builder.show();

            }
        });
        // Renders the shown card, then shares it, in that order. The Share icon and label are left
        // at 0.5 until another handler resets them.
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_selectsave.setAlpha(1f);
                iv_selectshare.setAlpha(0.5f);
                iv_selecttype.setAlpha(1f);
                iv_selectstage.setAlpha(1f);
                text_select_type.setAlpha(1f);
                text_select_stage.setAlpha(1f);
                text_share.setAlpha(0.5f);
                text_save.setAlpha(1f);
                if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                    cardMakerBasic.getBitmapFromViewshare(null);
                    cardMakerBasic.shareCard();
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                    cardMakerNeo.getBitmapFromViewshare(null);
                    cardMakerNeo.shareCard();
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                    cardMakerEseries.getBitmapFromViewshare(null);
                    cardMakerEseries.shareCard();
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerrainbow")) {
                    cardMakerRainbow.getBitmapFromViewshare(null);
                    cardMakerRainbow.shareCard();
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakermega")) {
                    cardMakerMega.getBitmapFromViewshare(null);
                    cardMakerMega.shareCard();
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerancient")) {
                    cardMakerAncient.getBitmapFromViewshare(null);
                    cardMakerAncient.shareCard();
                }
            }
        });
        // Step one to two. Every step re-sets all four overlays, so only the next one shows
        // whichever was up before.
        rl_nextstep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_trans2.setVisibility(View.VISIBLE);
                rel_main_home.setEnabled(false);
                rel_trans1.setVisibility(View.GONE);
                rel_trans3.setVisibility(View.GONE);
                rel_trans4.setVisibility(View.GONE);
            }
        });
        // Step two to three.
        rl_nextstep2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_trans2.setVisibility(View.GONE);
                rel_main_home.setEnabled(false);
                rel_trans1.setVisibility(View.GONE);
                rel_trans3.setVisibility(View.VISIBLE);
                rel_trans4.setVisibility(View.GONE);
            }
        });
        // Step three to four.
        rl_nextstep3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_main_home.setEnabled(false);
                rel_trans2.setVisibility(View.GONE);
                rel_trans1.setVisibility(View.GONE);
                rel_trans3.setVisibility(View.GONE);
                rel_trans4.setVisibility(View.VISIBLE);
            }
        });
        // Last step: all overlays hide, the home layout is enabled again, and the first-run flag
        // is written false. Leaving before this step shows the tutorial again on the next launch.
        rl_nextstep4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_main_home.setEnabled(true);
                rel_trans2.setVisibility(View.GONE);
                rel_trans1.setVisibility(View.GONE);
                rel_trans3.setVisibility(View.GONE);
                rel_trans4.setVisibility(View.GONE);
                editor.putBoolean("isFirstRun", false);
                editor.apply();
            }
        });
        // The first card maker is Basic under the tag "cardmakerbasic"; since commit is
        // asynchronous, it shows once the transaction runs.
        loadFragment(cardMakerBasic, "cardmakerbasic");
    }
    /**
     * Requests one permission only when it is currently denied; when it is granted, nothing
     * happens.
     */
    public void checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(MainActivity.this, permission)
                == PackageManager.PERMISSION_DENIED) {

            // Requesting the permission
            ActivityCompat.requestPermissions(MainActivity.this, new String[] { permission }, requestCode);
        }
    }

    /**
     * Posts {"userId": id} to the logout endpoint and, on status "1", clears the stored login,
     * opens LoginActivity and closes this task's activities.
     */
    private void logout() throws JSONException {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", id);
            Log.e("myselection", String.valueOf(obj));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // OkHttp 3's create(MediaType, String) builds a UTF-8 JSON body from the object's string
        // form.
        RequestBody body = RequestBody.create(mediaType, String.valueOf(obj));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<LogoutPojo> call = apiInterface.logout(body);
        call.enqueue(new Callback<LogoutPojo>() {
            @Override
            public void onResponse(Call<LogoutPojo> call, Response<LogoutPojo> response2) {
                Log.e("Signup Response", call.request().toString());
                try {
                    // Only an HTTP success whose body status is "1" logs the user out; any other
                    // answer leaves the app as it is.
                    if (response2.isSuccessful()) {
                        Log.e("SignupResponse", new Gson().toJson(response2));
                        Log.e("SignupResponse", new Gson().toJson(response2.body().getMessage()));
                        if (response2.body().getStatus().toString().equals("1")) {
                            shared_prefrenceTCG.clearPreference();
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                            // finishAffinity closes this activity and those below it in the task,
                            // so back cannot return to the logged-in screens.
                            finishAffinity();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<LogoutPojo> call, Throwable t) {
                // A network failure is only logged; the user stays logged in and nothing is shown.
                Log.e("errror", String.valueOf(t));
            }
        });

    }

    /**
     * Back first closes an open drawer; otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    /**
     * KEYCODE_BACK is marked as handled here and not passed to the superclass; other keys go
     * through as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds the given fragment over containerMain with add, not replace, so earlier fragments stay
     * attached below, and pushes one back-stack entry per call. Null returns false and changes
     * nothing.
     */
    private boolean loadFragment(Fragment selectSetFragment, String tag) {
        if (selectSetFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.containerMain, selectSetFragment, tag)
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        return false;
    }

    /**
     * Switches to a set: resets the toolbar and stage rows, pops the picker, then in each set's
     * branch pops the old card maker and adds the new one. Names are matched case-insensitively;
     * any unknown name falls into the Basic branch.
     */
    public void changeCardSet(String set_name) {
        iv_down_arrow.setClickable(true);
        select_type.setEnabled(true);
        ll_stage.setEnabled(true);
        // Save follows the guest extra here too, so choosing a set never enables it for guests.
        ll_save.setEnabled(!getIntent().getBooleanExtra("guest", false));
        ll_share.setEnabled(true);
        iv_selectsave.setAlpha(1f);
        iv_selectshare.setAlpha(1f);
        iv_selecttype.setAlpha(1f);
        iv_selectstage.setAlpha(1f);
        text_select_type.setAlpha(1f);
        text_select_stage.setAlpha(1f);
        text_share.setAlpha(1f);
        text_save.setAlpha(1f);
        iv_navigation.setVisibility(View.VISIBLE);
        back.setVisibility(View.GONE);
        iv_arror.setVisibility(View.VISIBLE);
        // Defaults for all sets: gold hidden, the other three stage rows and both stage images
        // shown; the Mega branch overrides them.
        rl_text3_stage.setVisibility(View.GONE);
        rl_text2_stage.setVisibility(View.VISIBLE);
        rl_text1_stage.setVisibility(View.VISIBLE);
        rl_text_stage.setVisibility(View.VISIBLE);
        view_stage.setVisibility(View.VISIBLE);
        view1_stage.setVisibility(View.VISIBLE);
        // The first pop removes the picker's entry. popBackStackImmediate runs synchronously, so
        // the next check sees the result.
        getSupportFragmentManager().popBackStackImmediate();
        // Rainbow keeps Stage but disables Type; its type rows are left as the previous set set
        // them, behind a disabled button.
        if (set_name.equalsIgnoreCase("rainbow")) {
            tv_basic_text.setText("Rainbow");
            select_type.setEnabled(false);
            iv_selecttype.setAlpha(0.5f);
            text_select_type.setAlpha(0.5f);
            // The second pop removes the previous card maker before the new one is added. For
            // example, Neo to Rainbow: stack [neo, picker], then [neo], then empty, then
            // [rainbow].
            getSupportFragmentManager().popBackStackImmediate();
            loadFragment(cardMakerRainbow, "cardmakerrainbow");
        } else if (set_name.equalsIgnoreCase("neo")) {
            tv_basic_text.setText("Neo");
            view6.setVisibility(View.VISIBLE);
            view7.setVisibility(View.VISIBLE);
            view8.setVisibility(View.GONE);
            view9.setVisibility(View.GONE);
            rl_text7.setVisibility(View.VISIBLE);
            rl_text8.setVisibility(View.VISIBLE);
            rl_text9.setVisibility(View.GONE);
            rl_text10.setVisibility(View.GONE);
            getSupportFragmentManager().popBackStackImmediate();
            loadFragment(cardMakerNeo, "cardmakerneo");
        } else if (set_name.equalsIgnoreCase("eseries")) {
            tv_basic_text.setText("E-series");
            view6.setVisibility(View.VISIBLE);
            view7.setVisibility(View.VISIBLE);
            view8.setVisibility(View.GONE);
            view9.setVisibility(View.GONE);
            rl_text7.setVisibility(View.VISIBLE);
            rl_text8.setVisibility(View.VISIBLE);
            rl_text9.setVisibility(View.GONE);
            rl_text10.setVisibility(View.GONE);
            getSupportFragmentManager().popBackStackImmediate();
            loadFragment(cardMakerEseries, "cardmakereseries");
        } else if (set_name.equalsIgnoreCase("ancient")) {
            tv_basic_text.setText("Ancient");
            select_type.setEnabled(false);
            iv_selecttype.setAlpha(0.5f);
            text_select_type.setAlpha(0.5f);
            ll_stage.setEnabled(false);
            iv_selectstage.setAlpha(0.5f);
            text_select_stage.setAlpha(0.5f);
            getSupportFragmentManager().popBackStackImmediate();
            loadFragment(cardMakerAncient, "cardmakerancient");
        } else if (set_name.equalsIgnoreCase("mega")) {
            tv_basic_text.setText("Mega");
            view6.setVisibility(View.VISIBLE);
            view7.setVisibility(View.VISIBLE);
            view8.setVisibility(View.VISIBLE);
            view9.setVisibility(View.VISIBLE);
            rl_text7.setVisibility(View.VISIBLE);
            rl_text8.setVisibility(View.VISIBLE);
            rl_text9.setVisibility(View.VISIBLE);
            rl_text10.setVisibility(View.VISIBLE);
            rl_text3_stage.setVisibility(View.VISIBLE);
            rl_text2_stage.setVisibility(View.GONE);
            rl_text1_stage.setVisibility(View.GONE);
            view1_stage.setVisibility(View.GONE);
            getSupportFragmentManager().popBackStackImmediate();
            loadFragment(cardMakerMega, "cardmakermega");
        } else{
            tv_basic_text.setText("Basic");
            view6.setVisibility(View.GONE);
            view7.setVisibility(View.GONE);
            view9.setVisibility(View.GONE);
            view8.setVisibility(View.GONE);
            rl_text7.setVisibility(View.GONE);
            rl_text8.setVisibility(View.GONE);
            rl_text9.setVisibility(View.GONE);
            rl_text10.setVisibility(View.GONE);
            // The constant is on the left so a null result compares false. Trace: picking Basic
            // while Basic is shown pops the picker, finds "cardmakerbasic" and keeps the current
            // card; from Neo, it pops Neo and adds Basic.
            if (!"cardmakerbasic".equalsIgnoreCase(getVisibleFragment())) {
                getSupportFragmentManager().popBackStackImmediate();
                loadFragment(cardMakerBasic, "cardmakerbasic");
            }
        }
    }
    /**
     * Results are forwarded to the fragment that findFragmentById returns for containerMain, the
     * topmost one added there, before the default handling runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.containerMain);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Returns the tag of the first visible fragment in the manager's list, or null when none is
     * visible. Handlers call equalsIgnoreCase on the result, so they assume a fragment is shown.
     */
    final String getVisibleFragment() {
        FragmentManager fragmentManager = MainActivity.this.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment.getTag();
            }
        }
        return null;
    }
    /**
     * Builds a dialog offering to open an image picker, upload the given file as "public", share
     * the shown card, or cancel; the dialog is kept in the dialog field so each button can close
     * it.
     */
    public void ShowSaveDialog(String filepath) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_save, null);
        Button btn_open = view.findViewById(R.id.btn_open);
        Button btn_upload = view.findViewById(R.id.btn_upload);
        Button btn_share = view.findViewById(R.id.btn_share);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        builder.setView(view);
        dialog = builder.create();
        btn_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens any app that supplies an image as a new task; the dialog stays open.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same upload path as Save, but with the type "public"; the progress bar is shown
                // and the dialog closed right after dispatch.
                uploadToCloudinary(filepath, "public");
                simpleProgressBar.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same render-then-share dispatch as the Share toolbar button, then the dialog
                // closes.
                if (getVisibleFragment().equalsIgnoreCase("cardmakerbasic")) {
                    cardMakerBasic.getBitmapFromViewshare(null);
                    cardMakerBasic.shareCard();
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerneo")) {
                    cardMakerNeo.getBitmapFromViewshare(null);
                    cardMakerNeo.shareCard();
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakereseries")) {
                    cardMakerEseries.getBitmapFromViewshare(null);
                    cardMakerEseries.shareCard();
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerrainbow")) {
                    cardMakerRainbow.getBitmapFromViewshare(null);
                    cardMakerRainbow.shareCard();
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakermega")) {
                    cardMakerMega.getBitmapFromViewshare(null);
                    cardMakerMega.shareCard();
                } else if (getVisibleFragment().equalsIgnoreCase("cardmakerancient")) {
                    cardMakerAncient.getBitmapFromViewshare(null);
                    cardMakerAncient.shareCard();
                }
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Uploads the file, turns the returned secure_url into a blurred thumbnail link, and posts
     * {userId, cardLink, type} to the save endpoint. privateData becomes "type"; the callers pass
     * "private" or "public". The callbacks are attached first and dispatch starts the upload.
     */
    public void uploadToCloudinary(String filePath, String privateData) {
        MediaManager.get().upload(filePath).callback(new UploadCallback() {
            @Override
            public void onStart(String requestId) {
                Log.e("onStart", "requestId: " + requestId);
            }

            @Override
            public void onProgress(String requestId, long bytes, long totalBytes) {
                Log.e("onProgress", "requestId: " + requestId + " progress: " + bytes + "/" + totalBytes);
            }

            @Override
            public void onSuccess(String requestId, Map resultData) {
                Log.e("onSuccess", " requestId: " + requestId + " resultData: " + resultData);
                String fullurl;
                String prefix = "";
                String postfix = "";
                // secure_url is read from Cloudinary's result map and must be present for the
                // split below.
                String secure_url = (String) resultData.get("secure_url");
                Log.e("URL......", secure_url);
                String patStr = "upload/";
                Pattern pattern = Pattern.compile(patStr);
                Matcher matcher = pattern.matcher(secure_url);
                // Splits at the first "upload/", which holds no regex metacharacters and so
                // matches literally. For example, ".../image/upload/v12/a.png" gives prefix
                // ".../image/" and postfix "v12/a.png". With no match both stay empty and the link
                // is just the inserted segment.
                if (matcher.find()) {
                    prefix = secure_url.substring(0, matcher.start());
                    postfix = secure_url.substring(matcher.end());
                }
                // Low-quality blurred thumbnail variant of the uploaded image
                fullurl = prefix + "upload/q_5/e_blur:50/" + postfix;
                Log.e("THUMB...........", fullurl);
                // The server stores the thumbnail link, not secure_url itself.
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                JSONObject obj = new JSONObject();
                try {
                    obj.put("userId", id);
                    obj.put("cardLink", fullurl);
                    obj.put("type", privateData);
                    Log.e("myselection", String.valueOf(obj));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(mediaType, String.valueOf(obj));
                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                Call<SaveCardPOJO> call = apiInterface.postSticker(body);
                call.enqueue(new Callback<SaveCardPOJO>() {
                    @Override
                    public void onResponse(Call<SaveCardPOJO> call, Response<SaveCardPOJO> response2) {
                        // Retrofit delivers this callback on the main thread, so the views and the
                        // Handler below can be used directly.
                        Log.e("SaveCard Response", call.request().toString());
                        try {
                            if (response2.isSuccessful()) {
                                Log.e("SavecardResponse", new Gson().toJson(response2));


                                // Status "1" is the only success case; it returns early, so the
                                // failure toast below runs only when it is not met.
                                if ((response2.body().getStatus().toString()).equals("1")) {
                                    // The progress bar is kept up 3000 ms after the server accepts
                                    // the card, then hidden on this thread's looper.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            simpleProgressBar.setVisibility(View.GONE);

                                        }
                                    }, 3000);
                                    // Asks the media scanner to scan the root of external storage.
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                                    Toast.makeText(MainActivity.this, "Save card successfully", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                        } catch (Exception e) {
                        }
                        // Reached for an HTTP error, a status other than "1", or an exception such
                        // as a null body.
                        simpleProgressBar.setVisibility(View.GONE);
                        Toast.makeText(MainActivity.this, "Upload Unsuccessful", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<SaveCardPOJO> call, Throwable t) {
                        simpleProgressBar.setVisibility(View.GONE);
                        Toast.makeText(MainActivity.this, "Upload Unsuccessful", Toast.LENGTH_SHORT).show();
                        Log.e("errror", String.valueOf(t));
                    }
                });
            }

            @Override
            public void onError(String requestId, ErrorInfo error) {
                Log.e("onReschedule", " requestId: " + requestId + " ErrorInfo: " + error.getDescription());
                simpleProgressBar.setVisibility(View.GONE);
                Toast.makeText(MainActivity.this, "Upload Unsuccessful", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReschedule(String requestId, ErrorInfo error) {
                Log.e("onReschedule", " requestId: " + requestId + " ErrorInfo: " + error.getDescription());
            }
        }).dispatch();
    }

}
