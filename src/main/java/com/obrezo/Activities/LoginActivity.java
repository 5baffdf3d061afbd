package com.obrezo.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrezo.Fragment.LoginFragment;
import com.obrezo.R;

/**
 * The app's start: hosts LoginFragment, and SignupFragment over it, in loginsignupContainer.
 */
public class LoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.loginsignupContainer, new LoginFragment(), "loginfragment")
                    .commit();
        }
    }

    /**
     * Facebook's sign-in answers the activity that started it, so results are handed to the
     * fragment shown in the container.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.loginsignupContainer);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
