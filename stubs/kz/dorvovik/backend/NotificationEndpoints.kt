// Stands in for the bank's backend: the notification centre (INotificationsApiClient) that
// MainActivity's badge, NotificationsCategoriesFragment and NotificationsFragment call -- the
// categories with their unread counts, a category's notifications page by page, marking them read
// and the unread count -- each for the user whose access token the request carries.
package kz.dorvovik.backend

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The categories and each user's notifications. */
class NotificationState {

    class Category(val id: Long, val parentId: Long?, val title: String, val description: String, val priority: Int)

    class Notice(val id: Long, val phone: String, val categoryId: Long, val title: String, val message: String, val created: LocalDateTime) {
        var read = false
    }

    val categories = mutableListOf(
        Category(1, null, "Operations", "Payments, transfers and top-ups", 1),
        Category(2, null, "Offers", "Bonuses and promotions", 2),
    )

    val notices: MutableList<Notice> = run {
        val now = LocalDateTime.now(ZoneOffset.UTC)
        mutableListOf(
            Notice(11, "77011234567", 1, "Top-up", "Your card was topped up by 5 000 ₸", now.minusHours(1)),
            Notice(12, "77011234567", 1, "Transfer", "You sent 2 000 ₸ to Aliya K.", now.minusDays(1)),
            Notice(13, "77011234567", 1, "Payment", "Mobile payment of 1 500 ₸", now.minusDays(3)),
            Notice(21, "77011234567", 2, "Cashback", "You earned 350 bonus points", now.minusDays(2)),
        )
    }

    fun unread(phone: String, categoryId: Long? = null) =
        notices.count { it.phone == phone && !it.read && (categoryId == null || it.categoryId == categoryId) }
}

private val created = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")

fun Routes.notificationEndpoints(state: BankState) {
    val centre = state.notifications

    get("user/notification/category") {
        val user = user(state) ?: return@get unauthorized()
        val parent = query("parentId")?.toLong()
        json(centre.categories.filter { it.parentId == parent }.map {
            mapOf(
                "id" to it.id,
                "title" to mapOf("key" to null, "message" to it.title),
                "description" to mapOf("key" to null, "message" to it.description),
                "image" to null,
                "newMessages" to centre.unread(user.phone, it.id),
                "priority" to it.priority,
            )
        })
    }

    get("user/notification") {
        val user = user(state) ?: return@get unauthorized()
        val size = query("pageSize")?.toInt() ?: 30
        val number = query("pageNumber")?.toInt() ?: 0
        val category = query("category")?.toLong()?.takeIf { it != 0L }
        val all = centre.notices
            .filter { it.phone == user.phone && (category == null || it.categoryId == category) }
            .sortedByDescending { it.created }
        json(mapOf(
            "data" to all.drop(number * size).take(size).map {
                mapOf("id" to it.id, "title" to it.title, "message" to it.message, "read" to it.read, "created" to created.format(it.created))
            },
            "pageNumber" to number,
            "pageSize" to size,
            "total" to all.size,
        ))
    }

    put("user/notification/read") {
        val user = user(state) ?: return@put unauthorized()
        val ids = body.asJsonArray.map { it.asLong }.toSet()
        centre.notices.filter { it.phone == user.phone && it.id in ids }.forEach { it.read = true }
        json(true)
    }

    put("user/notification/read/all") {
        val user = user(state) ?: return@put unauthorized()
        centre.notices.filter { it.phone == user.phone }.forEach { it.read = true }
        json(true)
    }

    get("user/notification/unread/count") {
        val user = user(state) ?: return@get unauthorized()
        json(centre.unread(user.phone))
    }
}
