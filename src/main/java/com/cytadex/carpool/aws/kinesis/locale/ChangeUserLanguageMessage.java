/*
 * Server message that reports the user's chosen locale. createPayload converts the Locale given at
 * construction into an MVLocale and wraps it in a change-user-language request.
 */
package com.cytadex.carpool.aws.kinesis.locale;

import android.content.Context;

import com.cytadex.carpool.aws.kinesis.ServerMessageRecord;
import com.telmezo.cytadex.protocol.kinesis.MVServerMessage;
import com.telmezo.cytadex.protocol.users.MVChangeUserLangRequest;
import com.telmezo.cytadex.protocol.users.MVLocale;

import java.util.Locale;

public class ChangeUserLanguageMessage extends ServerMessageRecord
{
	/**
	 * Not null-checked; a null locale makes createPayload throw NullPointerException.
	 */
	private Locale userLocale;

	public ChangeUserLanguageMessage(Context context, Locale userLocale)
	{
		super(context);

		this.userLocale = userLocale;
	}

	/**
	 * Copies language, country and variant; Locale returns an empty string for any part it lacks,
	 * e.g. Locale.FRENCH gives "fr", "", "".
	 */
	private MVLocale toMvLocale(Locale locale)
	{
		MVLocale mvLocale = new MVLocale();
		mvLocale.setLanguage(locale.getLanguage());
		mvLocale.setCountry(locale.getCountry());
		mvLocale.setVariant(locale.getVariant());

		return mvLocale;
	}

	@Override
	protected MVServerMessage createPayload()
	{
		return MVServerMessage.changeUserLangRequest(new MVChangeUserLangRequest(toMvLocale(userLocale)));
	}
}
