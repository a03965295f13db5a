package kz.dorvovik.payments

import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.find
import kz.dorvovik.payments.presentation.fragments.PaymentFragment
import kz.dorvovik.payments.presentation.fragments.PaymentsCatalogFragment
import kz.dorvovik.screen
import kz.dorvovik.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The payments catalog (PM1). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PaymentsTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun theCatalogLeadsThroughSubCategoriesToAMerchant() {
        val main = session.unlock()
        session.waitFor("the home tab's buttons") { main.screen?.view?.find("Payments") }.tap()
        val top = session.waitFor("the catalog") { main.screen as? PaymentsCatalogFragment }
        session.waitFor("its categories") { top.view?.find("Mobile") }
        session.waitFor { top.view?.find("Utilities") }.tap()
        val utilities = session.waitFor("the sub-categories") { (main.screen as? PaymentsCatalogFragment)?.takeIf { it !== top } }
        session.waitFor { utilities.view?.find("Water") }
        session.waitFor { utilities.view?.find("Electricity") }.tap()
        val electricity = session.waitFor("the merchants") { (main.screen as? PaymentsCatalogFragment)?.takeIf { it !== utilities } }
        session.waitFor { electricity.view?.find("City Power") }.tap()
        val payment = session.waitFor("the merchant's form") { main.screen as? PaymentFragment }
        assertEquals(201L, payment.arguments?.getLong("arg_merchant_id"))
        assertEquals(listOf("City Power"), backend.state.payments.catalog.filter { it.parentId == 3L }.map { it.title })
    }

}
