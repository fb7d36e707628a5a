/*
 * Shows a full-screen popup of another user, built from intent extras: the name, a round photo or
 * placeholder, and toolbar actions to text or call when a phone number is given. On entry the root
 * background transitions forward. On Lollipop and later the toolbar appears by circular reveal
 * once the window enter transition ends, and on older versions it fades in after a delay; a
 * restored instance shows it at once. Back, or a tap on the root, reverses the background and then
 * either shrinks the toolbar in a circle and finishes after the transition, or fades it out and
 * finishes.
 */
package com.cytadex.carpool.profile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytadex.carpool.R;
import com.cytadex.commons.utils.AndroidCompat;
import com.cytadex.commons.utils.FileUtils;
import com.cytadex.commons.utils.StringUtils;
import com.cytadex.commons.view.listeners.SimpleTransitionListener;

import java.util.Collections;

public class ProfilePopupActivity extends AppCompatActivity {

    /**
     * Set once from the extras in readIntentExtras, before any view setup reads them.
     */
    private String imageUrl;
    private int placeholderRes;
    private String phoneNumber;
    private ImageView profileImage;
    private String userName;
    private TextView nameView;
    private Toolbar toolbar;
    private ViewGroup rootView;
    /**
     * Kept so that the end of the reveal can remove the same listener that was added.
     */
    private Transition.TransitionListener enterTransitionListener;

    /**
     * A null image URL shows the placeholder; a null or empty phone number hides the SMS and call
     * actions.
     */
    public static Intent createIntent(Context context, String userName, String imageUrl,
                                      @DrawableRes int placeholderRes, String phoneNumber) {
        // These keys must match readIntentExtras; placeholderRes is used only when imageUrl is
        // null.
        return new Intent(context, ProfilePopupActivity.class)
                .putExtra("profile.image.url_extra", imageUrl)
                .putExtra("profile.image.url.placeholder.drawable_extra", placeholderRes)
                .putExtra("profile.user.phone.number_extra", phoneNumber)
                .putExtra("profile.user.name_extra", userName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_popup);
        // Extras must be read before initViews, which shows the name and builds the menu from
        // them.
        readIntentExtras();
        // A saved state means the enter transition will not run again, so setupMenu shows the
        // toolbar directly.
        initViews(savedInstanceState != null);
    }

    @Override
    public void onBackPressed() {
        // Both branches end by finishing the activity, so the background reversal runs alongside
        // the toolbar's exit.
        animateBackground(true);
        if (AndroidCompat.isApiLevelAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            hideToolbarCircular();
        } else {
            fadeOutAndFinish();
        }

    }

    private void initViews(boolean restored) {
        nameView = findViewById(R.id.profile_name);
        profileImage = findViewById(R.id.profile_image);
        toolbar = findViewById(R.id.toolbar);
        rootView = findViewById(R.id.root);

        // setupMenu reads phoneNumber, and setupRootClick needs rootView, which is looked up just
        // above.
        showName();
        loadProfileImage();
        setupMenu(restored);
        setupRootClick();
    }

    private void setupMenu(boolean restoredState) {
        toolbar.inflateMenu(R.menu.activity_profile_popup);
        // A null or empty number hides both actions, so sendSms and callPhone are only reachable
        // when a number is present.
        boolean hasPhone = !StringUtils.isEmpty(phoneNumber);
        Menu menu = toolbar.getMenu();
        menu.findItem(R.id.action_sms).setVisible(hasPhone);
        menu.findItem(R.id.action_call).setVisible(hasPhone);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_sms:
                        sendSms();
                        return true;
                    case R.id.action_call:
                        callPhone();
                        return true;
                }
                return false;
            }
        });

        // Before Lollipop there is no enter transition to wait for, so the toolbar fades in with a
        // delay instead.
        if (AndroidCompat.isApiLevelAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            if (!restoredState) {
                listenEnterTransition();
            } else {
                toolbar.setVisibility(View.VISIBLE);
            }
        } else {
            fadeInToolbar();
        }
    }

    private void setupRootClick() {
        // Starts the background transition forward; animateBackground(true) in onBackPressed
        // reverses it.
        animateBackground(false);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the root behaves exactly like Back.
                onBackPressed();
            }
        });
    }

    private void sendSms() {
        Intent smsIntent = FileUtils.createSmsIntent(Collections.singletonList(phoneNumber), null);
        // resolveActivity returns null when no app can handle the intent; in that case the tap
        // does nothing instead of starting an activity that cannot be found.
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
        }
    }

    private void callPhone() {
        Intent phoneCallIntent = FileUtils.createCallIntent(phoneNumber);
        if (phoneCallIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(phoneCallIntent);
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without an intent every field keeps its default: null strings and a placeholder of 0.
        if (intent == null) {
            return;
        }

        imageUrl = intent.getStringExtra("profile.image.url_extra");
        placeholderRes = intent.getIntExtra("profile.image.url.placeholder.drawable_extra", 0);
        phoneNumber = intent.getStringExtra("profile.user.phone.number_extra");
        userName = intent.getStringExtra("profile.user.name_extra");
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressWarnings("deprecation")
    private void listenEnterTransition() {
        // The reveal waits for the enter transition to end, so the circle animates a toolbar that
        // has already been measured.
        enterTransitionListener = new SimpleTransitionListener() {
            @Override
            public void onTransitionEnd(Transition transition) {
                revealToolbar();
            }
        };
        getWindow().getEnterTransition().addListener(enterTransitionListener);
    }

    private void showName() {
        nameView.setText(userName);
    }

    private void loadProfileImage() {
        if (imageUrl == null) {
            profileImage.setImageResource(placeholderRes);
        } else {
            RequestOptions options = new RequestOptions()
                    .circleCrop();
            Glide.with(this)
                    .load(imageUrl)
                    .apply(options)
                    .into(profileImage);
        }
    }

    private void animateBackground(boolean out) {

        // The root background must be a TransitionDrawable or this cast fails; both directions use
        // the platform's short animation time.
        TransitionDrawable background = (TransitionDrawable) rootView.getBackground();
        if (out) {
            background.reverseTransition(getResources().getInteger(android.R.integer.config_shortAnimTime));
        } else {
            background.startTransition(getResources().getInteger(android.R.integer.config_shortAnimTime));
        }
    }

    private void fadeInToolbar() {
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setAlpha(0);
        // The 250 ms start delay begins the fade after the activity has appeared.
        toolbar.animate()
                .alpha(1.0f)
                .setStartDelay(250);
    }

    private void fadeOutAndFinish() {
        toolbar.animate()
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        finish();
                    }
                });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void revealToolbar() {
        // The reveal is centred in the toolbar and grows to half its larger side: a 1080 by 168
        // toolbar gives the centre (540, 84) and a final radius of 540.
        final int cx = toolbar.getMeasuredWidth() / 2;
        final int cy = toolbar.getMeasuredHeight() / 2;
        final int maxDim = Math.max(toolbar.getWidth(), toolbar.getHeight());
        final int initialRadius = 0;
        final int finalRadius = maxDim / 2;

        Animator anim =
                ViewAnimationUtils.createCircularReveal(toolbar, cx, cy, initialRadius, finalRadius);
        anim.addListener(new AnimatorListenerAdapter() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationEnd(Animator animation) {
                //noinspection deprecation
                getWindow().getEnterTransition().removeListener(enterTransitionListener);
            }
        });

        // The toolbar is made visible just before the animation starts, because the reveal
        // animates a view that must be shown.
        toolbar.setVisibility(View.VISIBLE);
        anim.start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void hideToolbarCircular() {
        int x = toolbar.getMeasuredWidth() / 2;
        int y = toolbar.getMeasuredHeight() / 2;
        int startRadius = toolbar.getWidth() / 2;
        // Shrinks the circle from half the width to zero around the centre. When it ends, the
        // toolbar is hidden and the activity finishes after its transition.
        Animator anim = ViewAnimationUtils.createCircularReveal(toolbar, x, y, startRadius, 0);

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                toolbar.setVisibility(View.INVISIBLE);
                supportFinishAfterTransition();
            }
        });

        anim.start();
    }

}
