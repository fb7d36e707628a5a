/*
 * Turns the JSON reply to a TvmCredentialsRequest into AWS session credentials. onJsonResponse
 * reads the access key id, secret key and session token and stores them as
 * BasicSessionCredentials, which CredentialsProvider then reads through getCredentials.
 */
package com.cytadex.carpool.aws.credentials;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.cytadex.carpool.api.request.JsonRequest2;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class TvmCredentialsResponse extends JsonRequest2<TvmCredentialsRequest, TvmCredentialsResponse>
{
	/**
	 * Stays null until onJsonResponse has run to the end without an exception.
	 */
	private AWSCredentials credentials = null;

	public AWSCredentials getCredentials()
	{
		return credentials;
	}

	@Override
	protected void onJsonResponse(TvmCredentialsRequest request, HttpURLConnection httpURLConnection, JSONObject response) throws JSONException
	{
		// getString throws JSONException if any of the three keys is missing, so credentials is
		// not assigned for that reply.
		String accessKeyId = response.getString("AccessKeyId");
		String secretAccessKey = response.getString("SecretAccessKey");
		String sessionToken = response.getString("SessionToken");
		String debugInfo = "X-Android-Response-Source: " + httpURLConnection.getHeaderField("X-Android-Response-Source") + "\n" +
				           "Cache-Control: " + httpURLConnection.getHeaderField("Cache-Control") + "\n" +
					       "AccessKeyId: " + accessKeyId + "\n" +
				           "SecretAccessKey: " + secretAccessKey + "\n" +
				           "SessionToken: " + sessionToken;

		credentials = new BasicSessionCredentials(accessKeyId, secretAccessKey, sessionToken);
	}
}
