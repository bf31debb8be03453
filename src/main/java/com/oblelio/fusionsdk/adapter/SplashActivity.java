/*
 * Splash screen built on the QuickSDK splash base with a black background. When the splash ends it
 * reads the game activity class name from the FS_GAME_ACTIVITY_NAME manifest meta-data, falling
 * back to x1.MainActivity, starts that activity in a new task and then finishes itself.
 */
package com.oblelio.fusionsdk.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import com.oblelio.fusionsdk.util.JyLog;
import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * SplashActivity背景色
	 *
	 * @return 包含Alpha值的背景色
	 */
	@Override
	public int getBackgroundColor() {

		// 黑色
		return Color.BLACK;
	}

	/**
	 * SplashActivity停留结束
	 */
	@Override
	public void onSplashStop() {
		String gameActivityName = "x1.MainActivity";
		try {
			ApplicationInfo appInfo =  getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// Missing meta-data or a missing key keeps the default class name.
			String gameName = appInfo.metaData == null ? null : appInfo.metaData.getString("FS_GAME_ACTIVITY_NAME");
			if (gameName != null)           //判空操作
				gameActivityName = gameName;

			// FLAG_ACTIVITY_NEW_TASK is set because the launch uses the application context, not
			// this activity.
			Intent in = new Intent();
			//构造并指定游戏的activity
			in.setClassName(getApplicationContext(), gameActivityName);
			//设置标识符
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			//启动游戏
			getApplicationContext().startActivity(in);

		} catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
			JyLog.e("未找到对应游戏Activity类:" + gameActivityName, e);
		} finally {
			// Runs in finally, so the splash closes even when the lookup or the launch throws.
			finish(); //无论是否找到启动项，都应该结束引导页
		}
	}
}
