/*
 * Static setters that assign a user context and a request factory into a
 * CreateBankAccountFragment's package-private fields; the factory is stored in the field
 * bankAccountController.
 */
package com.cytadex.carpool.bank;

import com.cytadex.carpool.api.request2.CarpoolRequestFactory;
import com.cytadex.carpool.di.UserContext;

public final class BankFragmentInjector {

    public static void injectUserContext(CreateBankAccountFragment createBankAccountFragment, UserContext userContext) {
        createBankAccountFragment.userContext = userContext;
    }

    public static void injectCarpoolRequestFactory(CreateBankAccountFragment createBankAccountFragment, CarpoolRequestFactory bankAccountController) {
        createBankAccountFragment.bankAccountController = bankAccountController;
    }

}
