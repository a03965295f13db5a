/*
 * Registers the feature's Koin singletons, each built lazily on first lookup, with constructor
 * arguments resolved by type through get().
 */
package kz.dorvovik.feature_qna.di

import kz.dorvovik.feature_qna.data.network.api.QnaApiClient
import kz.dorvovik.feature_qna.data.repository.QnaRepository
import kz.dorvovik.feature_qna.data.repository.QnaRepositoryImpl
import kz.dorvovik.feature_qna.data.store.QnaRestDataStore
import kz.dorvovik.feature_qna.domain.GetQnaInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val qnaModule = module {
    // androidContext() needs the Android context to be supplied when Koin starts.
    single { QnaApiClient(get(), get(), androidContext()) }
    single { QnaRestDataStore(get()) }
    single { GetQnaInteractor(get()) }
    // Binding under the interface type makes get() requests for QnaRepository receive this
    // implementation; declaration order doesn't matter because resolution happens at lookup time.
    single<QnaRepository> { QnaRepositoryImpl(get()) }
}
