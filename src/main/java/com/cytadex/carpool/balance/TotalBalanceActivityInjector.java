/*
 * Injects a CarpoolRequestFactory into a TotalBalanceActivity by assigning it directly to the
 * activity's balanceLoader field.
 */
package com.cytadex.carpool.balance;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.request2.CarpoolRequestFactory;

public final class TotalBalanceActivityInjector {

    public static void injectCarpoolRequestFactory(@NonNull TotalBalanceActivity activity,
                                        @NonNull CarpoolRequestFactory requestFactory) {
        activity.balanceLoader = requestFactory;
    }
}
