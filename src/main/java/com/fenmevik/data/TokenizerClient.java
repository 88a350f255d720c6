/*
 * Binds on demand to a tokenizer service in the com.fenmevik.data.tokenizer package, calls its
 * tokenize method, and unbinds again after a delay. tokenize holds the instance lock while connect
 * binds and then blocks on a queue until onServiceConnected hands over the service interface. Once
 * the tokenizer field is set, later calls reuse it. A background thread sleeps UNBIND_DELAY_MS and
 * then calls disconnect, which unbinds and clears tokenizer so the next call binds again. A
 * service disconnect clears it the same way.
 */
package com.fenmevik.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Process;
import android.util.Log;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class TokenizerClient {

	private static final boolean DEBUG = true;

	private static final String TAG = "O000OOo0";

	/**
	 * DEBUG is true, so this is 60 * 1000 = 60000 ms. With DEBUG false it would be 2 * 60 * 1000 =
	 * 120000 ms.
	 */
	private static final long UNBIND_DELAY_MS = (DEBUG ? 60 * 1000 : 2 * 60 * 1000);

	private volatile ITokenizerService tokenizer;

	private ServiceConnection serviceConnection;

	private final Context mContext;

	public TokenizerClient(Context context) {
		mContext = context;
	}

	/**
	 * Returns null when binding fails or is interrupted, or when the remote call throws. Because
	 * the method is synchronized, other callers wait while connect blocks for the service.
	 */
	public synchronized List<String> tokenize(String authority) {
		connect();
		if (tokenizer == null) {
			return null;
		}
		try {
			return tokenizer.tokenize(authority);
		} catch (Exception e) {
			Log.e(TAG, "Exception in tokenizer", e);
		}
		return null;
	}

	private void connect() {
		if (tokenizer != null) {
			return; // Already connected. Do nothing.
		}

		// A fresh queue for each attempt, so a binder delivered by an earlier connection's
		// callback cannot be taken here.
		final BlockingQueue<ITokenizerService> queue = new LinkedBlockingQueue<ITokenizerService>();
		serviceConnection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				try {
					Log.d(TAG, "Connected to the tokenizer service");
					queue.put(ITokenizerService.Stub.asInterface(service));
				} catch (InterruptedException e) {
					Log.e(TAG, "Exception in tokenizer", e);
				}
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				Log.d(TAG, "Disconnected from the tokenizer service");
				disconnect();
			}

		};
		Log.d(TAG, "Connecting to the tokenizer service");
		Intent intent = new Intent();
		intent.setClassName("com.fenmevik.data.tokenizer",
				"com.fenmevik.data.tokenizer.TokenizerService");
		boolean ok = mContext.bindServiceAsUser(intent, serviceConnection, Context.BIND_AUTO_CREATE,
				Process.myUserHandle());
		try {
			// Blocks until onServiceConnected puts the binder in the queue. A false
			// bindServiceAsUser result skips the wait and is unbound below.
			tokenizer = (ok ? queue.take() : null);
			queue.clear();
		} catch (InterruptedException ie) {
			mContext.unbindService(serviceConnection);
			return;
		}

		// Unbind the service again after a fixed delay.
		if (tokenizer != null) {
			new Thread() {
				@Override
				public void run() {
					try {
						Thread.sleep(UNBIND_DELAY_MS);
					} catch (InterruptedException e) {
					} finally {
						// Called from finally, so an interrupted sleep still unbinds.
						disconnect();
					}
				}
			}.start();
		} else {
			mContext.unbindService(serviceConnection);
		}
	}

	private synchronized void disconnect() {
		// Both checks must hold before unbinding. A second call after tokenizer has been cleared
		// therefore does nothing.
		if ((tokenizer != null) & (serviceConnection != null)) {
			Log.d(TAG, "Disconnecting from the tokenizer service");
			mContext.unbindService(serviceConnection);
			tokenizer = null;
		}
	}
}
