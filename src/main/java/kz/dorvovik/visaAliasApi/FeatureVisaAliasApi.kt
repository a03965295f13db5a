/*
 * Declares an empty marker interface with no members of its own.
 */
package kz.dorvovik.visaAliasApi

interface FeatureVisaAliasApi
