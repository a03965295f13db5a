/*
 * Wires the referral and QnA features into Koin: each get() is filled by type from definitions
 * loaded into the container, resolved on first request, so order here does not matter.
 */
package kz.dorvovik.referral.presentation.di

import kz.dorvovik.feature_qna.data.network.api.QnaApiClient
import kz.dorvovik.feature_qna.data.repository.QnaRepository
import kz.dorvovik.feature_qna.data.repository.QnaRepositoryImpl
import kz.dorvovik.feature_qna.data.store.QnaRestDataStore
import kz.dorvovik.feature_qna.domain.GetQnaInteractor
import kz.dorvovik.referral.data.api.repository.ReferralRepository
import kz.dorvovik.referral.data.impl.netowrk.ReferralApiClient
import kz.dorvovik.referral.data.impl.repository.ReferralRepositoryImpl
import kz.dorvovik.referral.data.impl.store.ReferralRestDataStore
import kz.dorvovik.referral.domain.interactors.GetInfoInteractor
import kz.dorvovik.referral.domain.interactors.GetRequirementsInteractor
import kz.dorvovik.referral.domain.interactors.LinkReferralInteractor
import kz.dorvovik.referral.presentation.viewmodel.ReferralViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val referralModule = module {
    // Created per view model owner; its four constructor arguments are each resolved by parameter
    // type.
    viewModel { ReferralViewModel(get(), get(), get(), get()) }

    // androidContext() fails unless Koin was started with an Android context.
    single { ReferralApiClient(get(), get(), androidContext()) }
    single { ReferralRestDataStore(get()) }
    // Bound to the interface type, so requests for ReferralRepository get this implementation;
    // QnaRepository below works the same way.
    single<ReferralRepository> { ReferralRepositoryImpl(get()) }

    single { GetQnaInteractor(get()) }
    single<QnaRepository> { QnaRepositoryImpl(get()) }
    single { GetInfoInteractor(get()) }
    single { QnaRestDataStore(get()) }
    single { LinkReferralInteractor(get()) }
    single { GetRequirementsInteractor(get()) }
    single { QnaApiClient(get(), get(), androidContext()) }
}
