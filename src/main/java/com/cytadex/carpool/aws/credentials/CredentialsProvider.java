/*
 * Supplies AWS credentials to the AWS SDK by sending a TvmCredentialsRequest each time they are
 * asked for, through one shared instance returned by getInstance. Any failure during the request
 * is rethrown as an AmazonClientException whose cause is an IOException, so SDK callers see the
 * SDK's own exception type.
 */
package com.cytadex.carpool.aws.credentials;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.cytadex.carpool.CarpoolApplication;

import java.io.IOException;

public class CredentialsProvider implements AWSCredentialsProvider
{
	private static final CredentialsProvider INSTANCE = new CredentialsProvider();

	public static CredentialsProvider getInstance()
	{
		return INSTANCE;
	}

	private CredentialsProvider()
	{
	}

	private AWSCredentials sendAndReadCredentials(boolean forceRefresh)
	{
		try
		{
			// With forceRefresh false the connection may be answered from the HTTP cache; true
			// makes TvmCredentialsRequest turn caching off for this call.
			return new TvmCredentialsRequest(CarpoolApplication.getInstance(), forceRefresh).sendAndReadResponse().getCredentials();
		}
		catch (Exception e)
		{
			// An IOException is kept as is and any other exception is wrapped, so the cause is
			// always an IOException.
			IOException ioe = (e instanceof IOException) ? (IOException)e : new IOException(e);
			throw new AmazonClientException("sendAndReadAwsCredentials(" + forceRefresh + ") failure.", ioe);
		}
	}

	@Override
	public AWSCredentials getCredentials()
	{
		return sendAndReadCredentials(false);
	}

	@Override
	public void refresh()
	{
		// Sends an uncached request; the credentials it returns are not stored by this class.
		sendAndReadCredentials(true);
	}
}
