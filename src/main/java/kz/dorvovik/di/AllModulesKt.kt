/*
 * Gathers every feature's Koin module into one aggregate, so a caller can load them all through a
 * single value. includes merges the definitions of all listed modules, nested aggregates included,
 * into one container, so a definition from any listed module can be injected into classes of any
 * other.
 */
package kz.dorvovik.di

import kz.dorvovik.address.presentation.di.addressModule
import kz.dorvovik.attachbalance.presentation.di.attachBalanceModule
import kz.dorvovik.auth.presentation.di.authModule
import kz.dorvovik.bonus.presentation.di.bonusModule
import kz.dorvovik.card.presentation.di.cardModule
import kz.dorvovik.card.presentation.di.pinModule
import kz.dorvovik.code_word.presentation.di.codeWordModule
import kz.dorvovik.contacts.presentation.di.contactsModule
import kz.dorvovik.dashboard.presentation.di.dashboardModule
import kz.dorvovik.developer_page.di.postModule
import kz.dorvovik.feature_analytics.di.analyticsModule
import kz.dorvovik.feature_locale.di.localeModule
import kz.dorvovik.feature_mainpage.myModule
import kz.dorvovik.feature_qna.di.qnaModule
import kz.dorvovik.featuretoggleimpl.di.featureToggleModule
import kz.dorvovik.flutter.main.di.flutterModule
import kz.dorvovik.history.presentation.di.historyModule
import kz.dorvovik.issue.card.presentation.di.issueCardModule
import kz.dorvovik.limits.presentation.di.limitsModule
import kz.dorvovik.notifications.presentation.di.notificationsModule
import kz.dorvovik.otp.presentation.di.otpModule
import kz.dorvovik.payments.presentation.di.paymentModule
import kz.dorvovik.pin.presentation.di.pinCodeModule
import kz.dorvovik.receipt.presentation.di.receiptModule
import kz.dorvovik.referral.presentation.di.referralModule
import kz.dorvovik.requestToPay.presentation.di.rtpModule
import kz.dorvovik.settings.presentation.di.settingsModule
import kz.dorvovik.topup.presentation.di.topupModule
import kz.dorvovik.transfers.presentation.di.transferModule
import kz.dorvovik.visaAliasImpl.di.visaAliasModule
import kz.dorvovik.webview.presentation.di.webViewModule
import org.koin.dsl.module

/**
 * Listing order does not limit which definitions a module can use, because Koin resolves each
 * definition when it is requested, after all of these are loaded.
 */
val allModules = module {
    includes(
        addressModule,
        analyticsModule,
        attachBalanceModule,
        authModule,
        bonusModule,
        cardModule(),
        pinModule,
        codeWordModule,
        contactsModule,
        dashboardModule,
        postModule,
        featureToggleModule,
        flutterModule,
        historyModule,
        allIdentificationModules,
        issueCardModule,
        limitsModule,
        localeModule,
        myModule,
        notificationsModule,
        otpModule,
        paymentModule,
        pinCodeModule,
        appModules,
        qnaModule,
        receiptModule,
        referralModule,
        rtpModule,
        settingsModule,
        topupModule,
        transferModule,
        visaAliasModule,
        webViewModule
    )
}
