/*
 * Registers the payment mappers listed here in a Koin module as singles, so each is built once on
 * first request and then reused. Mappers with no arguments stand alone; the rest receive their
 * collaborators through get(), which Koin resolves from the constructor parameter's declared type
 * when the mapper is created. Because that resolution is lazy, the listing order here does not
 * have to follow the order of dependencies.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.common.impl.mapper.OtpParamsMapper
import kz.dorvovik.payments.domain.mapper.CalculateCommissionMapper
import kz.dorvovik.payments.domain.mapper.OtpISOParamsMapper
import kz.dorvovik.payments.domain.mapper.merchant.GetMerchantMapper
import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldAttributeDefaultMapper
import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldAttributeHiddenMapper
import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldAttributeKeyValueMapper
import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldAttributeTypeValueMapper
import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldAttributeValuesMapper
import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldAttributesMapper
import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldMapper
import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldMaskMapper
import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldValidationMapper
import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldValidationParamsMapper
import kz.dorvovik.payments.domain.mapper.payment.CreatePaymentConfirmOtpMapper
import kz.dorvovik.payments.domain.mapper.payment.CreatePaymentMapper
import kz.dorvovik.payments.domain.mapper.payment.CreatePaymentOtpMapper
import kz.dorvovik.payments.domain.mapper.payment.CreatedPaymentMapper
import kz.dorvovik.payments.domain.mapper.payment.PaymentAmountMapper
import kz.dorvovik.payments.domain.mapper.payment.PaymentCatalogMapper
import kz.dorvovik.payments.domain.mapper.payment.PaymentSourceMapper
import kz.dorvovik.payments.domain.mapper.payment.PaymentTargetMapper
import kz.dorvovik.payments.domain.mapper.payment.ValidationPaymentErrorMapper

import org.koin.dsl.module

/**
 * Each constructor dependency must be declared in some module loaded into the same Koin
 * application. Otherwise get() throws when the dependent mapper is first created, not at startup.
 * LocalizedMessageMapper and OtpParamsMapper come from a common package but are registered here.
 */
val moduleMapper = module {
    single { CalculateCommissionMapper() }
    single { CreatePaymentConfirmOtpMapper() }
    single { MerchantFieldAttributeDefaultMapper() }
    single { MerchantFieldAttributeHiddenMapper() }
    single { MerchantFieldMaskMapper() }
    single { OtpISOParamsMapper() }
    single { PaymentAmountMapper() }
    single { LocalizedMessageMapper() }
    single { MerchantFieldValidationParamsMapper() }
    single { OtpParamsMapper() }
    single { PaymentSourceMapper(get()) }
    single { PaymentTargetMapper(get()) }
    // Each of the three get() calls resolves the type of the parameter in its position. Two
    // parameters of the same type would receive the same singleton.
    single { CreatedPaymentMapper(get(), get(), get()) }
    single { CreatePaymentMapper(get(), get(), get()) }
    single { CreatePaymentOtpMapper(get()) }
    single { GetMerchantMapper(get(), get()) }
    single { MerchantFieldAttributeKeyValueMapper(get()) }
    single { MerchantFieldAttributeTypeValueMapper() }
    single { MerchantFieldAttributeValuesMapper(get()) }
    single { PaymentCatalogMapper(get()) }
    single { ValidationPaymentErrorMapper(get()) }
    single { MerchantFieldValidationMapper(get(), get()) }
    single { MerchantFieldAttributesMapper(get(), get(), get()) }
    // If a mapper deep in this chain has no definition, resolving any mapper that depends on it
    // fails on first use, not only the missing one.
    single { MerchantFieldMapper(get(), get(), get(), get()) }
}
