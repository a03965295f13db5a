/*
 * Declares the Retrofit endpoints for notification categories, paged notification lists, the
 * unread count and marking notifications read. Paths are relative to the client's base URL, and
 * Retrofit omits any query parameter whose argument is null.
 */
package kz.dorvovik.notifications.data.api.network.api

import kz.dorvovik.notifications.data.api.network.dto.NotificationCategoryResponse
import kz.dorvovik.notifications.data.api.network.dto.NotificationsResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface INotificationsApiClient {

    @GET("user/notification/category")
    suspend fun getNotificationCategories(@Query("parentId") parentId: Long?): List<NotificationCategoryResponse>

    /**
     * Sends the id list as the request body and returns the raw response body unparsed.
     */
    @PUT("user/notification/read")
    suspend fun readNotificationsByIds(@Body array: List<Long>): ResponseBody

    @PUT("user/notification/read/all")
    suspend fun readAllNotifications(): ResponseBody

    @GET("user/notification/unread/count")
    suspend fun getUnReadCount(): Number

    @GET("user/notification")
    suspend fun getNotifications(
        @Query("pageSize") pageSize: Int?,
        @Query("pageNumber") pageNumber: Int?,
        @Query("category") categoryId: Long?
    ): NotificationsResponse
}
