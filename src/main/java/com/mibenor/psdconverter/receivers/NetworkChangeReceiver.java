/*
 * Re-broadcasts connectivity changes inside the app: on each broadcast it reads the current state
 * from NetworkUtils and sends a local "internetStatusChange" intent with a boolean
 * "internetStatus" extra.
 */
package com.mibenor.psdconverter.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.NetworkUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		boolean isConnected = NetworkUtils.isConnected();
		Intent netIntent = new Intent("internetStatusChange");
		netIntent.putExtra("internetStatus", isConnected);
		LocalBroadcastManager.getInstance(context).sendBroadcast(netIntent);
	}


}
