/*
 * Static helpers that write a NotificationHelper and an AppPreferences straight into the
 * package-visible fields of a ViewerMessageListenerService, in the shape of Dagger's
 * MembersInjector.
 */
package com.mibenor.psdconverter.notifications.service;

import dagger.MembersInjector;

import unnamed.AppPreferences;
import unnamed.NotificationHelper;

public abstract class ViewerMessageListenerInjector implements MembersInjector<ViewerMessageListenerService> {
	public static void injectNotificationHelper(ViewerMessageListenerService viewerMessageListenerService, NotificationHelper notificationHelper) {
		viewerMessageListenerService.notificationHelper = notificationHelper;
	}

	public static void injectPrefs(ViewerMessageListenerService viewerMessageListenerService, AppPreferences appPreferences) {
		viewerMessageListenerService.prefs = appPreferences;
	}
}
