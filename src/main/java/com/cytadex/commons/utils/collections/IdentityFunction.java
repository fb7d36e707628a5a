/*
 * Singleton raw transformer that returns each input unchanged; the private constructor keeps
 * INSTANCE the only one.
 */
package com.cytadex.commons.utils.collections;

public final class IdentityFunction implements NonThrowingTransformer {

    public static final IdentityFunction INSTANCE = new IdentityFunction();

    private IdentityFunction() {
    }

    @Override
    public final Object transform(Object input) {
        return input;
    }
}
