/*
 * One static setter that stores a TaskExecutor into a PermissionActivity's permissionManager
 * field, the same field that activity's own onCreate injection fills.
 */
package com.mibenor.psdconverter.activities;

import dagger.MembersInjector;

import unnamed.TaskExecutor;

public abstract class PermissionActivityInjector implements MembersInjector<PermissionActivity> {

    public static void injectPermissionManager(PermissionActivity instance, TaskExecutor permissionManager) {
        instance.permissionManager = permissionManager;
    }
}
