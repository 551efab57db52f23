/*
 * Holds the number of unread notifications, which Gson maps from the key
 * "unreadNotificationCount".
 */
package com.fenlanix.apisdk.response.mahindraforyou.notificationCount

data class MFUGetUnreadNotificationCountResponse(val unreadNotificationCount: Int)
