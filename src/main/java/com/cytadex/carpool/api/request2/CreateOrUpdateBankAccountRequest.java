/*
 * Sends the driver's bank account to the server for creation or update. One static helper converts
 * the app's BankAccount model into the protocol MVBankAccount, and that object becomes the request
 * body.
 */
package com.cytadex.carpool.api.request2;

import androidx.annotation.NonNull;

import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.carpool.bank.BankAccount;
import com.cytadex.commons.utils.StringUtils;
import com.telmezo.cytadex.protocol.carpool.MVBankAccount;
import com.telmezo.cytadex.protocol.carpool.MVCreateOrUpdateBankAccountRequest;

@RequestName("CarPoolDriver/CreateOrUpdateBankAccount")
public class CreateOrUpdateBankAccountRequest extends ThriftRequest<CreateOrUpdateBankAccountRequest, CreateOrUpdateBankAccountResponse, MVCreateOrUpdateBankAccountRequest> {

    public CreateOrUpdateBankAccountRequest(@NonNull RequestContext requestContext, @NonNull BankAccount bankAccount) {
        super(requestContext, CreateOrUpdateBankAccountRequest.class, CreateOrUpdateBankAccountResponse.class);
        setBody(new MVCreateOrUpdateBankAccountRequest(toProtocolBankAccount(bankAccount)));
    }

    /**
     * The five required values (bank code, branch, account number, first and last name) go through
     * the MVBankAccount constructor; the optional ones are set afterwards.
     */
    private static @NonNull MVBankAccount toProtocolBankAccount(@NonNull BankAccount bankAccount) {
        String bankCode = bankAccount.getBankCode();
        String branchNumber = bankAccount.getBranchNumber();
        String accountNumber = bankAccount.getAccountNumber();
        String firstName = bankAccount.getFirstName();
        String middleName = bankAccount.getMiddleName();
        String lastName = bankAccount.getLastName();
        String ibanNumber = bankAccount.getIbanNumber();
        String cpfNumber = bankAccount.getCpfNumber();

        MVBankAccount mvBankAccount = new MVBankAccount(bankCode, branchNumber, accountNumber, firstName, lastName);
        // The middle name is set only when StringUtils.isEmpty says it is not empty, so "" leaves
        // the field unset.
        if (!StringUtils.isEmpty(middleName)) {
            mvBankAccount.setMiddleName(middleName);
        }
        // IBAN and CPF are set whatever value the model holds, unlike the middle name.
        mvBankAccount.setIbanNumber(ibanNumber);
        mvBankAccount.setCpfNumber(cpfNumber);

        return mvBankAccount;
    }
}
