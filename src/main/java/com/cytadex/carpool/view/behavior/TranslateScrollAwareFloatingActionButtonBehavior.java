package com.cytadex.carpool.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import d.h.l.a0;
import d.h.l.v;
import d.h.l.z;
import d.m.a.a.b;

public class TranslateScrollAwareFloatingActionButtonBehavior extends ScrollAwareFloatingActionButtonBehavior
{
    /**
     * One interpolator instance shared by every behavior of this class.
     */
    private static final Interpolator interpolator = new b();
    /**
     * Set while a hide is running so repeated scroll events don't start it again.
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
        // Made visible before animating, since hideButton leaves the button GONE.
        child.setVisibility(View.VISIBLE);
        z animate = v.b(child);
        animate.k(0);
        animate.l();
        animate.e(interpolator);
        animate.d(200);
        animate.f(null);
        animate.j();
    }

    @Override
    protected void hideButton(final CoordinatorLayout parent, final FloatingActionButton child)
    {
        if (animating)
        {
            return;
        }

        animating = true;
        z animate = v.b(child);
        // Offset is the distance from the button's top to the parent's bottom, e.g. parent 1200 px
        // tall, button top at 1100 gives 100.
        animate.k(parent.getHeight()-child.getTop());
        animate.l();
        animate.e(interpolator);
        animate.d(200);
        animate.f(new a0()
        {
            @Override
            public void a(View view)
            {
                // Both callbacks clear animating; only the one below also sets the view GONE.
                animating = false;
            }

            @Override
            public void b(View view)
            {
                animating = false;
                view.setVisibility(View.GONE);
            }

            @Override
            public void c(View view)
            {

            }
        });
        animate.j();
    }
}
