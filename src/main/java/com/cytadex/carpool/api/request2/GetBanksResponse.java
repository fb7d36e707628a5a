/*
 * Turns the server's bank list into app Bank objects. handleResponse maps each MVBank through
 * BANK_CONVERTER and keeps the list for getBanks.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.request.ThriftResponse;
import com.cytadex.carpool.bank.Bank;
import com.cytadex.commons.utils.collections.CollectionTransforms;
import com.cytadex.commons.utils.collections.NonThrowingTransformer;
import com.telmezo.cytadex.protocol.carpool.MVBank;
import com.telmezo.cytadex.protocol.carpool.MVGetBanksResponse;

import java.util.List;

public class GetBanksResponse extends ThriftResponse<GetAllBanksRequest, GetBanksResponse, MVGetBanksResponse> {

    /**
     * Public, so other code can reuse the same MVBank-to-Bank mapping.
     */
    public static final NonThrowingTransformer<MVBank, Bank> BANK_CONVERTER = new NonThrowingTransformer<MVBank, Bank>() {
        @NonNull
        @Override
        public Bank transform(MVBank obj) {
            return toBank(obj);
        }
    };

    /**
     * Stays null until a reply has been handled.
     */
    private List<Bank> banks = null;

    public GetBanksResponse() {
        super(MVGetBanksResponse.class);
    }

    private static @NonNull Bank toBank(@NonNull MVBank mvBank) {
        String bankCode = mvBank.getBankCode();
        String name = mvBank.getName();
        // The branch and account length limits stay bytes, as the protocol delivers them.
        byte maxBranchNumberLength = mvBank.getMaxBranchNumberLength();
        byte maxAccountNumberLength = mvBank.getMaxAccountNumberLength();
        return new Bank(bankCode, name, maxBranchNumberLength, maxAccountNumberLength);
    }

    public List<Bank> getBanks() {
        return banks;
    }

    @Override
    protected void handleResponse(@NonNull GetAllBanksRequest request, @NonNull MVGetBanksResponse mvResponse) {
        banks = CollectionTransforms.transformAll(mvResponse.getBanks(), BANK_CONVERTER);
    }
}
