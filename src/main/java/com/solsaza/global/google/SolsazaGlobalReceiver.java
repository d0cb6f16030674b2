package com.solsaza.global.google;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solsaza.global.google.common.LogUtil;

import java.util.HashMap;

/**
 * Receives broadcast intents. The handler only logs the intent and keeps the context returned by
 * AppController.Companion.getGlobalAppController(), not the one passed to onReceive.
 */
public class SolsazaGlobalReceiver extends BroadcastReceiver {
	/**
	 * Referrer 정보 구분자 : 세션 key
	 */
	private static final String SPLIT_KEY = "=";
	
	/**
	 * Referrer 정보 구분자 : 세션 그룹 구분자
	 */
	private static final String SPLIT_REFERRER = "&";
	
	private static final String KEY_PID = "pid";
	private static final String KEY_SUBPID = "subpid";
	private static final String KEY_CHANNEL = "channel";
	
	private Context mContext;
	private HashMap<String, String> refValue = new HashMap<String, String>();
	
	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.INSTANCE.d("onReceive :: intent :: " + intent);
		mContext = AppController.Companion.getGlobalAppController();
	}
}
