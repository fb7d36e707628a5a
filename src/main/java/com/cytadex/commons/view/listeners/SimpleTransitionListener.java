/*
 * Gives all five transition callbacks empty bodies, so a subclass overrides only the events it
 * handles, for example onTransitionEnd to act once a transition finishes.
 */
package com.cytadex.commons.view.listeners;

import android.transition.Transition;

/**
 * A {@link Transition.TransitionListener} that does nothing; subclasses override what they need.
 */
public abstract class SimpleTransitionListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
