/*
 * HTTP request for temporary AWS credentials, sent to the URL in the carpool.tvm system property
 * or a built-in default and parsed into a TvmCredentialsResponse. Its forceRefresh flag decides
 * only whether the connection may use the HTTP cache.
 */
package com.cytadex.carpool.aws.credentials;

import android.content.Context;
import android.net.Uri;

import java.net.HttpURLConnection;

public class TvmCredentialsRequest extends com.cytadex.commons.request.BaseRequest<TvmCredentialsRequest, TvmCredentialsResponse>
{
	private static final Uri TVM_URL = Uri.parse(System.getProperty("carpool.tvm", "https://tvm.example/"));

	private final boolean forceRefresh;

	public TvmCredentialsRequest(Context context, boolean forceRefresh)
	{
		super(context, TVM_URL, false, TvmCredentialsResponse.class);
		this.forceRefresh = forceRefresh;
	}

	@Override
	protected void configureConnection(HttpURLConnection urlConnection)
	{
		super.configureConnection(urlConnection);

		// The base setup runs first, so this cache setting is applied last and is the one in
		// effect.
		urlConnection.setUseCaches(!forceRefresh);
	}
}
