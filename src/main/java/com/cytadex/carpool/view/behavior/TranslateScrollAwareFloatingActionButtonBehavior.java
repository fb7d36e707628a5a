/*
 * Replaces the base behavior's show and hide with a slide. Hiding moves the button down past the
 * bottom of the parent and marks it INVISIBLE when the slide ends; showing slides it back to its
 * laid-out position. Both slides use the same 200 ms fast-out-slow-in animation, and scroll and
 * page handling stay in the parent class.
 */
package com.cytadex.carpool.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class TranslateScrollAwareFloatingActionButtonBehavior extends ScrollAwareFloatingActionButtonBehavior
{
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    /**
     * True from the start of a hide slide until that slide ends or is canceled. While it is set,
     * further hideButton calls return at once.
     */
    private boolean animating = false;

    public TranslateScrollAwareFloatingActionButtonBehavior()
    {
        super();
    }

    public TranslateScrollAwareFloatingActionButtonBehavior(Context context, AttributeSet attrs)
    {
        super();
    }

    @Override
    protected void showButton(final CoordinatorLayout parent, final FloatingActionButton child)
    {
        // Made visible before animating, since hideButton leaves the button INVISIBLE.
        child.setVisibility(View.VISIBLE);
        ViewPropertyAnimatorCompat animate = ViewCompat.animate(child);
        animate.translationY(0);
        animate.withLayer();
        animate.setInterpolator(interpolator);
        animate.setDuration(200);
        // Clears the listener set by hideButton, since the view's animator keeps its listener.
        // Otherwise the show slide would end by making the button INVISIBLE.
        animate.setListener(null);
        animate.start();
    }

    @Override
    protected void hideButton(final CoordinatorLayout parent, final FloatingActionButton child)
    {
        if (animating)
        {
            return;
        }

        animating = true;
        ViewPropertyAnimatorCompat animate = ViewCompat.animate(child);
        // The distance from the button's top to the parent's bottom edge. For example, a parent
        // 1920 px high and a button top of 1700 px give 220 px, which moves the button just below
        // the parent.
        animate.translationY(parent.getHeight()-child.getTop());
        animate.withLayer();
        animate.setInterpolator(interpolator);
        animate.setDuration(200);
        animate.setListener(new ViewPropertyAnimatorListener()
        {
            @Override
            public void onAnimationCancel(View view)
            {
                // Both callbacks clear animating; only the one below also sets the view INVISIBLE.
                animating = false;
            }

            @Override
            public void onAnimationEnd(View view)
            {
                animating = false;
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationStart(View view)
            {

            }
        });
        animate.start();
    }
}
