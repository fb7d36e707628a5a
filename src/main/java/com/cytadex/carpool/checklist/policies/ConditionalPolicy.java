/*
 * Wraps another message bar and adds one condition: the bar is enabled only when the subclass's
 * condition holds and the wrapped bar is enabled too. The type name is prefixed with the condition
 * name, and subclasses use it as their preference key.
 */
package com.cytadex.carpool.checklist.policies;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.messagebar.DelegatingMessageBar;
import com.cytadex.carpool.messagebar.MessageBar;

public abstract class ConditionalPolicy extends DelegatingMessageBar {

    protected ConditionalPolicy(CarpoolActivity activity, MessageBar bar) {
        super(activity, bar);
    }

    public abstract boolean isConditionMet();

    @Override
    public String getTypeName() {
        // The prefix keeps the keys for the same bar under different policies apart.
        return getConditionName() + "_" + super.getTypeName();
    }

    @Override
    public boolean isEnabled() {
        // isConditionMet runs first, and the wrapped check runs only if it passes.
        return isConditionMet() && super.isEnabled();
    }

    public abstract String getConditionName();

}
