/*
 * Shows the Facebook login button and passes its outcomes to whatever hosts this fragment.
 * onCreateView sets up the button with its permissions and registers it with callbackManager, with
 * this fragment as the callback. onActivityResult hands each result to callbackManager, which then
 * calls onSuccess, onError or onCancel. Each outcome, and the button click itself, goes out to the
 * target fragment, the parent fragment and the activity, and each of these is called only when it
 * implements the matching listener interface.
 */
package com.cytadex.carpool.social.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolFragment;
import com.cytadex.carpool.R;

/**
 * UI fragment for connect via Facebook.
 */
public class FacebookLoginFragment extends CarpoolFragment<CarpoolActivity>
        implements FacebookCallback<LoginResult> {

    /**
     * Receives the exception passed to onError when the target fragment, parent fragment or
     * activity implements it.
     */
    public interface LoginErrorListener {
        void onLoginFailed(FacebookException exception);
    }

    /**
     * Implemented by a host to hear of button clicks through onConnectRequested and of a
     * successful login, with its token, through onLoginSucceeded.
     */
    public interface LoginListener {
        void onConnectRequested();

        void onLoginSucceeded(AccessToken token);
    }

    /**
     * Created once per fragment instance. The button registers against it in onCreateView and
     * onActivityResult feeds it, so both must use this same instance.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public FacebookLoginFragment() {
        super(CarpoolActivity.class);
    }

    private void onFacebookConnectClicked(View v) {
        notifyConnectRequested();
        logScreenView("fb_connect_clicked");
    }

    /**
     * Each of the three hosts is checked on its own, so an object in two roles, such as a parent
     * that is also the target, is called twice.
     */
    private void notifyConnectRequested() {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof LoginListener) {
            ((LoginListener) targetFragment).onConnectRequested();
        }

        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LoginListener) {
            ((LoginListener) parentFragment).onConnectRequested();
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof LoginListener) {
            ((LoginListener) activity).onConnectRequested();
        }
    }

    @Override
    public void onError(FacebookException exception) {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof LoginErrorListener) {
            ((LoginErrorListener) targetFragment).onLoginFailed(exception);
        }

        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LoginErrorListener) {
            ((LoginErrorListener) parentFragment).onLoginFailed(exception);
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof LoginErrorListener) {
            ((LoginErrorListener) activity).onLoginFailed(exception);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this hand-off the login result never reaches onSuccess, onError or onCancel.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_facebook_login, container, false);

        LoginButton loginButton = rootView.findViewById(R.id.login_button);

        loginButton.setPermissions("public_profile", "user_friends", "email");
        // Starts the login flow from this fragment, so its result arrives in this fragment's
        // onActivityResult.
        loginButton.setFragment(this);
        loginButton.registerCallback(callbackManager, this);

        // A click runs onFacebookConnectClicked, which tells the hosts that a connection was
        // requested and logs a screen view.
        loginButton.setOnClickListener(this::onFacebookConnectClicked);

        return rootView;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        AccessToken accessToken = loginResult.getAccessToken();

        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof LoginListener) {
            ((LoginListener) targetFragment).onLoginSucceeded(accessToken);
        }

        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LoginListener) {
            ((LoginListener) parentFragment).onLoginSucceeded(accessToken);
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof LoginListener) {
            ((LoginListener) activity).onLoginSucceeded(accessToken);
        }
    }

    @Override
    public void onCancel() {
    }
}
